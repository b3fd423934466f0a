/*
 * Converts a SpecimenDefinition resource to and from a flat, serializable form in which each
 * primitive field is split into a raw value and a sibling underscore-prefixed Element. Element is
 * the FHIR JSON convention for carrying a primitive's id and extensions. fromModel flattens the
 * model into the surrogate for encoding, and toModel rebuilds the model after decoding. Nested
 * types go through their own serializers, named in the field annotations. Absent and empty lists
 * are treated alike in both directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.SpecimenDefinition
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionTypeTestedSerializer
import kotlinx.serialization.Serializable

/**
 * Each field's default is null, so any property missing from the input decodes as null instead of
 * failing. Nested values are delegated to the serializer named on that field or list element.
 */
@Serializable
internal data class SpecimenDefinitionSurrogate(
    var id: String? = null,
    @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = IdentifierSerializer::class)
    var identifier: Identifier? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var typeCollected: CodeableConcept? = null,
    var patientPreparation:
        List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var timeAspect: String? = null,
    var _timeAspect: Element? = null,
    var collection: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var typeTested:
        List<
            @Serializable(with = SpecimenDefinitionTypeTestedSerializer::class)
            SpecimenDefinition.TypeTested>? =
        null
) {

  /**
   * Rejoins each value/element pair into one typed primitive through Uri.of, Code.of and the model
   * String.of. Null lists become empty lists, so the model never holds a null collection.
   */
  fun toModel(): SpecimenDefinition {
    return SpecimenDefinition(
        id,
        meta,
        Uri.of(implicitRules, _implicitRules),
        Code.of(language, _language),
        text,
        contained ?: listOf(),
        extension ?: listOf(),
        modifierExtension ?: listOf(),
        identifier,
        typeCollected,
        patientPreparation ?: listOf(),
        dev.ohs.fhir.model.r4.String.of(timeAspect, _timeAspect),
        collection ?: listOf(),
        typeTested ?: listOf())
  }

  companion object {
    /**
     * Splits each primitive into its value and its toElement() form, carrying a null primitive
     * through as null in both halves.
     */
    fun fromModel(model: SpecimenDefinition): SpecimenDefinitionSurrogate {
      // takeIf maps an empty list to null, and toModel turns that null back into an empty list.
      // For example, an empty contained list comes back empty after the round trip.
      return SpecimenDefinitionSurrogate(
          model.id,
          model.meta,
          model.implicitRules?.value,
          model.implicitRules?.toElement(),
          model.language?.value,
          model.language?.toElement(),
          model.text,
          model.contained.takeIf { it.isNotEmpty() },
          model.extension.takeIf { it.isNotEmpty() },
          model.modifierExtension.takeIf { it.isNotEmpty() },
          model.identifier,
          model.typeCollected,
          model.patientPreparation.takeIf { it.isNotEmpty() },
          model.timeAspect?.value,
          model.timeAspect?.toElement(),
          model.collection.takeIf { it.isNotEmpty() },
          model.typeTested.takeIf { it.isNotEmpty() })
    }
  }
}
