/*
 * Converts a medicine classification between the domain model and a kotlinx-serializable data
 * class, with fromModel copying fields out and toModel building a new model from them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [MedicationKnowledge.MedicineClassification].
 *
 * Empty lists of the model are stored as `null` here and turned back into empty lists by [toModel].
 */
@Serializable
public data class MedicationKnowledgeMedicineClassificationSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var type: CodeableConcept,
  public var classification: List<CodeableConcept>? = null
) {
  /**
   * Each absent list becomes emptyList(), so the model never gets null lists, while type has no
   * default and must already be set.
   */
  public fun toModel(): MedicationKnowledge.MedicineClassification =
      MedicationKnowledge.MedicineClassification(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          type = type,
          classification = classification ?: emptyList()
      )

  public companion object {
    // takeIf returns the model's own list when it has at least one element and null otherwise, so
    // a model with zero extensions yields a surrogate whose extension is null.
    public fun fromModel(model: MedicationKnowledge.MedicineClassification):
        MedicationKnowledgeMedicineClassificationSurrogate =
        MedicationKnowledgeMedicineClassificationSurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            type = model.type,
            classification = model.classification.takeIf { it.isNotEmpty() }
        )
  }
}
