/*
 * Converts SpecimenDefinition.TypeTested, a nested backbone element, to and from a flat
 * serializable form in which each primitive is split into a value property and an underscore
 * Element. The nested container and handling parts go through their own serializers. fromModel
 * turns empty lists into null, and toModel restores them with orEmpty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SpecimenDefinition
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionTypeTestedContainerSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionTypeTestedHandlingSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding never fails on a missing key here. The required
 * preference is checked only when toModel runs, and it travels as the code string of
 * SpecimenContainedPreference.
 */
@Serializable
internal data class SpecimenDefinitionTypeTestedSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var isDerived: Boolean? = null,
  var _isDerived: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  var preference: String? = null,
  var _preference: Element? = null,
  @Serializable(with = SpecimenDefinitionTypeTestedContainerSerializer::class)
  var container: SpecimenDefinition.TypeTested.Container? = null,
  var requirement: String? = null,
  var _requirement: Element? = null,
  @Serializable(with = DurationSerializer::class)
  var retentionTime: Duration? = null,
  var rejectionCriterion: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var handling: List<@Serializable(with = SpecimenDefinitionTypeTestedHandlingSerializer::class) SpecimenDefinition.TypeTested.Handling>? = null,
) {
  /**
   * A null preference string makes !! throw NullPointerException before fromCode runs. isDerived
   * and requirement stay optional and are rebuilt from their value and Element with Boolean.of and
   * String.of.
   */
  fun toModel(): SpecimenDefinition.TypeTested =
    SpecimenDefinition.TypeTested(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      isDerived = dev.ohs.fhir.model.r4.Boolean.of(isDerived, _isDerived),
      type = type,
      preference = Enumeration.of(SpecimenDefinition.SpecimenContainedPreference.fromCode(preference!!), _preference),
      container = container,
      requirement = dev.ohs.fhir.model.r4.String.of(requirement, _requirement),
      retentionTime = retentionTime,
      rejectionCriterion = rejectionCriterion.orEmpty(),
      handling = handling.orEmpty(),
    )

  companion object {
    // preference is non-null on the model, so it is read without a safe call and written as its
    // code plus Element. isDerived and requirement use ?. so an absent one leaves both of its
    // surrogate fields null.
    fun fromModel(model: SpecimenDefinition.TypeTested): SpecimenDefinitionTypeTestedSurrogate =
      SpecimenDefinitionTypeTestedSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        isDerived = model.isDerived?.value,
        _isDerived = model.isDerived?.toElement(),
        type = model.type,
        preference = model.preference.value?.code,
        _preference = model.preference.toElement(),
        container = model.container,
        requirement = model.requirement?.value,
        _requirement = model.requirement?.toElement(),
        retentionTime = model.retentionTime,
        rejectionCriterion = model.rejectionCriterion.takeIf { it.isNotEmpty() },
        handling = model.handling.takeIf { it.isNotEmpty() },
      )
  }
}
