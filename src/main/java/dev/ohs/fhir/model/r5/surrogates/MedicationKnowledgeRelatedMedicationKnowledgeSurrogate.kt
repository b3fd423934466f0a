/*
 * Converts a related-medication-knowledge entry between its model form and a flat serializable
 * form. fromModel copies the fields and turns each empty list into null. toModel turns null lists
 * back into empty ones, so an absent list and an empty list both become an empty list in the
 * model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * type has no default, so kotlinx.serialization rejects input that lacks it. Every other property
 * may be missing and then falls back to null.
 */
@Serializable
internal data class MedicationKnowledgeRelatedMedicationKnowledgeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  var reference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  fun toModel(): MedicationKnowledge.RelatedMedicationKnowledge =
    MedicationKnowledge.RelatedMedicationKnowledge(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      reference = reference.orEmpty(),
    )

  companion object {
    fun fromModel(model: MedicationKnowledge.RelatedMedicationKnowledge): MedicationKnowledgeRelatedMedicationKnowledgeSurrogate =
      MedicationKnowledgeRelatedMedicationKnowledgeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        reference = model.reference.ifEmpty { null },
      )
  }
}
