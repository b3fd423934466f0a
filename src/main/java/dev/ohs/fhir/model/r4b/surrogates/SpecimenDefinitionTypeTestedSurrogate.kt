/*
 * Converts a specimen type-tested model to and from a flat serializable form. Each primitive is
 * split into a plain value field and an underscore-named Element companion. toModel recombines
 * each pair, and fromModel in the companion object splits them again. Lists go from empty to null
 * on the way out and back to empty on the way in. Nested complex values pass through unchanged and
 * are encoded by their own serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.SpecimenDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenDefinitionTypeTestedContainerSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenDefinitionTypeTestedHandlingSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so an input that lacks a key still decodes and
 * the field stays null.
 */
@Serializable
data class SpecimenDefinitionTypeTestedSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var isDerived: Boolean? = null,
  var _isDerived: Element? = null,
  @Serializable(CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var preference: String? = null,
  var _preference: Element? = null,
  @Serializable(SpecimenDefinitionTypeTestedContainerSerializer::class)
  var container: SpecimenDefinition.TypeTested.Container? = null,
  var requirement: String? = null,
  var _requirement: Element? = null,
  @Serializable(DurationSerializer::class) var retentionTime: Duration? = null,
  var rejectionCriterion: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var handling: List<@Serializable(SpecimenDefinitionTypeTestedHandlingSerializer::class) SpecimenDefinition.TypeTested.Handling>? = null
) {
  /**
   * Null lists become empty lists, so a round trip of an empty handling list gives an empty list
   * again. Boolean.of and String.of get the value and its Element even when both are null.
   * Preference is the only field forced with !!, so a surrogate without a preference code throws
   * here.
   */
  fun toModel(): SpecimenDefinition.TypeTested {
    return SpecimenDefinition.TypeTested(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      isDerived = dev.ohs.fhir.model.r4b.Boolean.of(value = isDerived, element = _isDerived),
      type = type,
      preference = Enumeration.of(
        value = SpecimenDefinition.SpecimenContainedPreference.fromCode(code = preference!!),
        element = _preference
      ),
      container = container,
      requirement = dev.ohs.fhir.model.r4b.String.of(value = requirement, element = _requirement),
      retentionTime = retentionTime,
      rejectionCriterion = rejectionCriterion ?: emptyList(),
      handling = handling ?: emptyList()
    )
  }

  companion object {
    /**
     * The model's preference is read without a safe call, so it is always present. Its value may
     * still be null, and then the preference code here is null.
     */
    fun fromModel(model: SpecimenDefinition.TypeTested): SpecimenDefinitionTypeTestedSurrogate {
      return SpecimenDefinitionTypeTestedSurrogate(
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
        handling = model.handling.takeIf { it.isNotEmpty() }
      )
    }
  }
}
