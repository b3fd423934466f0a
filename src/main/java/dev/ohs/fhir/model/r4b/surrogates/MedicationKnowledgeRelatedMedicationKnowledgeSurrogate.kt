/*
 * Converts between the serializable form of a related-medication-knowledge element and the
 * MedicationKnowledge.RelatedMedicationKnowledge model. Decoded data goes through toModel, and a
 * model goes through fromModel before it is encoded. The two directions swap between absent lists
 * and empty lists, and type is copied as is.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a null default except type, so decoding fails when type is missing.
 */
@Serializable
internal data class MedicationKnowledgeRelatedMedicationKnowledgeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  var reference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * Null lists become empty lists, so the model never holds a null list, while id stays nullable.
   */
  fun toModel() =
    MedicationKnowledge.RelatedMedicationKnowledge(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      reference = reference ?: emptyList(),
    )

  companion object {
    // Empty lists become null to match the field defaults; for example, an empty extension list
    // turns into null and comes back as an empty list through toModel.
    fun fromModel(model: MedicationKnowledge.RelatedMedicationKnowledge) =
      MedicationKnowledgeRelatedMedicationKnowledgeSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        reference = model.reference.takeIf { it.isNotEmpty() },
      )
  }
}
