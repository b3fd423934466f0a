/*
 * Converts a dosing guideline dosage between the domain model and a serializable form in which
 * missing lists are null: toModel turns null lists into empty ones, and fromModel turns empty
 * lists back into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import kotlinx.serialization.Serializable

/**
 * type is the only property with no default, so decoding needs a value for it; every other
 * property defaults to null.
 */
@Serializable
internal data class MedicationKnowledgeIndicationGuidelineDosingGuidelineDosageSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept,
  var dosage: List<Dosage>? = null
) {
  /**
   * The model gets empty lists in place of nulls, while id is passed through and may stay null.
   */
  fun toModel(): MedicationKnowledge.IndicationGuideline.DosingGuideline.Dosage =
      MedicationKnowledge.IndicationGuideline.DosingGuideline.Dosage(
          id = id,
          extension = extension ?: listOf(),
          modifierExtension = modifierExtension ?: listOf(),
          type = type,
          dosage = dosage ?: listOf(),
      )

  companion object {
    // Empty lists map to null, so an empty list and an absent one look the same once serialized.
    fun fromModel(model: MedicationKnowledge.IndicationGuideline.DosingGuideline.Dosage) =
        MedicationKnowledgeIndicationGuidelineDosingGuidelineDosageSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            type = model.type,
            dosage = model.dosage.ifEmpty { null },
        )
  }
}
