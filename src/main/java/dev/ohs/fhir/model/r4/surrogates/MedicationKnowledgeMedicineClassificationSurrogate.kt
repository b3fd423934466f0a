/*
 * Converts a MedicationKnowledge.MedicineClassification to and from a kotlinx-serializable shape
 * that uses custom serializers for its extensions and concepts. Empty lists become null on the way
 * out and null lists become empty on the way in.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Only type has no default, so kotlinx decoding fails with a missing-field error when it is
 * absent.
 */
@Serializable
internal data class MedicationKnowledgeMedicineClassificationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  var classification:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
) {
  /**
   * Uses emptyList for each absent list, so the model never holds a null list.
   */
  fun toModel() =
    MedicationKnowledge.MedicineClassification(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      classification = classification ?: emptyList(),
    )

  companion object {
    // Maps empty lists to null, so toModel turns them back into equal empty lists.
    fun fromModel(model: MedicationKnowledge.MedicineClassification) =
      with(model) {
        MedicationKnowledgeMedicineClassificationSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          type = type,
          classification = classification.ifEmpty { null },
        )
      }
  }
}
