/*
 * Converts MedicationKnowledge.IndicationGuideline to and from a flat serializable surrogate whose
 * list fields are nullable. fromModel and toModel mirror each other: empty lists become null going
 * out, and null lists become empty coming back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import kotlinx.serialization.Serializable

@Serializable
data class MedicationKnowledgeIndicationGuidelineSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,

  var indication: List<CodeableReference>? = null,
  var dosingGuideline: List<MedicationKnowledge.IndicationGuideline.DosingGuideline>? = null
) {
  companion object {
    /**
     * Each empty list maps to null. For example, a guideline with no indications yields indication
     * = null, while id is copied unchanged.
     */
    fun fromModel(
      model: MedicationKnowledge.IndicationGuideline
    ): MedicationKnowledgeIndicationGuidelineSurrogate =
      MedicationKnowledgeIndicationGuidelineSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        indication = model.indication.ifEmpty { null },
        dosingGuideline = model.dosingGuideline.ifEmpty { null },
      )
  }

  /**
   * Each null list becomes an empty list. A surrogate with every field null therefore gives a
   * guideline with a null id and four empty lists.
   */
  fun toModel(): MedicationKnowledge.IndicationGuideline =
    MedicationKnowledge.IndicationGuideline(
      id = id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      indication = indication ?: emptyList(),
      dosingGuideline = dosingGuideline ?: emptyList(),
    )
}
