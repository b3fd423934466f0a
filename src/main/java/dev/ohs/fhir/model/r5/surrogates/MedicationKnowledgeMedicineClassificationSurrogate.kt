/*
 * Converts a medicine classification between its model form and a serializable surrogate in both
 * directions, swapping empty lists for null on the way out and null lists for empty ones on the
 * way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationKnowledgeMedicineClassificationSurrogate(
  var id: kotlin.String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept,
  var source: MedicationKnowledge.MedicineClassification.Source? = null,
  var classification: List<CodeableConcept>? = null,
) {
  /**
   * Null lists become empty lists, so a list field missing from the input reaches the model as an
   * empty list.
   */
  fun toModel() =
      MedicationKnowledge.MedicineClassification(
          id = id,
          extension = extension ?: listOf(),
          modifierExtension = modifierExtension ?: listOf(),
          type = type,
          source = source,
          classification = classification ?: listOf(),
      )

  companion object {
    // Empty lists become null, so an empty list and an absent one both come back as an empty list
    // after a round trip.
    fun fromModel(model: MedicationKnowledge.MedicineClassification) =
        MedicationKnowledgeMedicineClassificationSurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            type = model.type,
            source = model.source,
            classification = model.classification.takeIf { it.isNotEmpty() },
        )
  }
}
