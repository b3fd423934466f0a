/*
 * Converts a medication knowledge dosing guideline between its model form and a serializable
 * surrogate with nullable fields. toModel turns absent lists into empty ones, and fromModel turns
 * empty lists back into null. The id, treatmentIntent and administrationTreatment values are
 * copied across unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a field missing from the decoded input becomes
 * null rather than failing.
 */
@Serializable
internal data class MedicationKnowledgeIndicationGuidelineDosingGuidelineSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var treatmentIntent: CodeableConcept? = null,
  var dosage: List<MedicationKnowledge.IndicationGuideline.DosingGuideline.Dosage>? = null,
  var administrationTreatment: CodeableConcept? = null,
  var patientCharacteristic:
    List<MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic>? =
    null,
) {
  /**
   * Each null list becomes an empty list, so the model never receives a null list; scalar fields
   * pass through as they are, null included.
   */
  fun toModel(): MedicationKnowledge.IndicationGuideline.DosingGuideline {
    return MedicationKnowledge.IndicationGuideline.DosingGuideline(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      treatmentIntent = treatmentIntent,
      dosage = dosage.orEmpty(),
      administrationTreatment = administrationTreatment,
      patientCharacteristic = patientCharacteristic.orEmpty(),
    )
  }

  companion object {
    fun fromModel(
      model: MedicationKnowledge.IndicationGuideline.DosingGuideline,
    ): MedicationKnowledgeIndicationGuidelineDosingGuidelineSurrogate {
      // Inside with, unqualified names read the model's properties. An empty dosage list becomes
      // null here and is restored to empty by toModel, so a round trip keeps the same lists.
      return with(model) {
        MedicationKnowledgeIndicationGuidelineDosingGuidelineSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          treatmentIntent = treatmentIntent,
          dosage = dosage.ifEmpty { null },
          administrationTreatment = administrationTreatment,
          patientCharacteristic = patientCharacteristic.ifEmpty { null },
        )
      }
    }
  }
}
