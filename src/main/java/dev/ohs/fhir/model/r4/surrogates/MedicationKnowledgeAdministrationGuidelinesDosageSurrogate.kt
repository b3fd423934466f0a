/*
 * Converts a medication knowledge administration-guideline dosage between its serializable
 * surrogate form and its model class; `toModel` turns missing lists into empty ones, and
 * `fromModel` turns empty lists back into null, while `type` is always required.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationKnowledgeAdministrationGuidelinesDosageSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var type: CodeableConcept,
    var dosage: List<Dosage>? = null,
) {
  /**
   * Null lists become empty lists, so the model never holds a null `extension`,
   * `modifierExtension` or `dosage`.
   */
  fun toModel(): MedicationKnowledge.AdministrationGuidelines.Dosage {
    return MedicationKnowledge.AdministrationGuidelines.Dosage(
        id,
        extension.orEmpty(),
        modifierExtension.orEmpty(),
        type,
        dosage.orEmpty(),
    )
  }

  companion object {
    fun fromModel(
        model: MedicationKnowledge.AdministrationGuidelines.Dosage,
    ): MedicationKnowledgeAdministrationGuidelinesDosageSurrogate {
      return MedicationKnowledgeAdministrationGuidelinesDosageSurrogate(
          id = model.id,
          extension = model.extension.takeIf { it.isNotEmpty() },
          modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
          type = model.type,
          dosage = model.dosage.takeIf { it.isNotEmpty() },
      )
    }
  }
}
