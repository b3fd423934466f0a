/*
 * Converts an administration guideline between its model form and this serializable form. The
 * model keeps absent lists as empty lists, while this form keeps them as null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationKnowledgeAdministrationGuidelinesSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var dosage: List<MedicationKnowledge.AdministrationGuidelines.Dosage>? = null,
  var indication: MedicationKnowledge.AdministrationGuidelines.Indication? = null,
  var patientCharacteristics: List<MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics>? = null,
) {
  /**
   * Each null list becomes an empty list, and id and indication pass through as they are. For
   * example, a surrogate with dosage null gives a model whose dosage is an empty list.
   */
  fun toModel(): MedicationKnowledge.AdministrationGuidelines {
    return MedicationKnowledge.AdministrationGuidelines(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      dosage = dosage ?: listOf(),
      indication = indication,
      patientCharacteristics = patientCharacteristics ?: listOf()
    )
  }

  companion object {
    /**
     * Each empty list is stored as null, the reverse of toModel, so a round trip keeps the same
     * list contents. A model with no patientCharacteristics gives null there.
     */
    fun fromModel(model: MedicationKnowledge.AdministrationGuidelines): MedicationKnowledgeAdministrationGuidelinesSurrogate =
      with(model) {
        MedicationKnowledgeAdministrationGuidelinesSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          dosage = dosage.ifEmpty { null },
          indication = indication,
          patientCharacteristics = patientCharacteristics.ifEmpty { null },
        )
      }
  }
}
