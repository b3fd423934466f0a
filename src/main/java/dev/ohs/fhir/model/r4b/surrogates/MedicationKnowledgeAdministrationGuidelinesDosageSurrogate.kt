/*
 * Converts a MedicationKnowledge.AdministrationGuidelines.Dosage to and from its serializable
 * surrogate, carrying type and the dosage list as model objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import kotlinx.serialization.Serializable

@Serializable
data class MedicationKnowledgeAdministrationGuidelinesDosageSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var dosage: List<Dosage>? = null,
) {
  /**
   * type is required: the !! throws a NullPointerException when it was absent. A null dosage or
   * extension list becomes an empty list.
   */
  fun toModel(): MedicationKnowledge.AdministrationGuidelines.Dosage = MedicationKnowledge.AdministrationGuidelines.Dosage(
    id = this@MedicationKnowledgeAdministrationGuidelinesDosageSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type!!,
    dosage = dosage.orEmpty(),
  )

  companion object {
    // Empty dosage and extension lists are stored as null, matching orEmpty in toModel.
    fun fromModel(model: MedicationKnowledge.AdministrationGuidelines.Dosage): MedicationKnowledgeAdministrationGuidelinesDosageSurrogate = MedicationKnowledgeAdministrationGuidelinesDosageSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      dosage = model.dosage.ifEmpty { null },
    )
  }
}
