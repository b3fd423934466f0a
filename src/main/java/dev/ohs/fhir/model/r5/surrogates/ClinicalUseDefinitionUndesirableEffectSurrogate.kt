/*
 * Converts the undesirable-effect part of a clinical use definition between its model type and a
 * serializable form whose fields are all nullable and default to null. toModel and fromModel only
 * reshape the two extension lists; every other field is copied as it is.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Nested FHIR types use their own named serializers, which are applied to the list elements for
 * both extension fields.
 */
@Serializable
internal data class ClinicalUseDefinitionUndesirableEffectSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  var symptomConditionEffect: CodeableReference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var classification: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var frequencyOfOccurrence: CodeableConcept? = null
) {
  /**
   * A null extension or modifierExtension list becomes an empty list, so the model never holds
   * null in those fields.
   */
  fun toModel(): ClinicalUseDefinition.UndesirableEffect = ClinicalUseDefinition.UndesirableEffect(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    symptomConditionEffect = symptomConditionEffect,
    classification = classification,
    frequencyOfOccurrence = frequencyOfOccurrence,
  )

  companion object {
    // Empty lists become null, which is the field default, so an empty model list and a missing
    // one both end up as null here.
    fun fromModel(model: ClinicalUseDefinition.UndesirableEffect): ClinicalUseDefinitionUndesirableEffectSurrogate =
      ClinicalUseDefinitionUndesirableEffectSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        symptomConditionEffect = model.symptomConditionEffect,
        classification = model.classification,
        frequencyOfOccurrence = model.frequencyOfOccurrence,
      )
  }
}
