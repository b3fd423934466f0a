/*
 * Converts a medication storage guideline between its model form and a flat serializable shape in
 * which the reference URI is split into a raw string and a separate `_reference` Element.
 * `fromModel` builds the surrogate from a model, and `toModel` turns it back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationKnowledgeStorageGuidelineSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var reference: String? = null,
  var _reference: Element? = null,
  var note: List<Annotation>? = null,
  var stabilityDuration: Duration? = null,
  var environmentalSetting: List<MedicationKnowledge.StorageGuideline.EnvironmentalSetting>? = null,
) {
  /**
   * A list that is null here becomes an empty list, and `Uri.of` rebuilds the reference by pairing
   * the string value with its element again.
   */
  fun toModel(): MedicationKnowledge.StorageGuideline =
    MedicationKnowledge.StorageGuideline(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      reference =
        Uri.of(
          value = reference,
          element = _reference,
        ),
      note = note.orEmpty(),
      stabilityDuration = stabilityDuration,
      environmentalSetting = environmentalSetting.orEmpty(),
    )

  companion object {
    // Empty model lists are stored as null, so `toModel` gives them back as empty lists. A null
    // reference leaves both `reference` and `_reference` null.
    fun fromModel(model: MedicationKnowledge.StorageGuideline) =
      MedicationKnowledgeStorageGuidelineSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        reference = model.reference?.value,
        _reference = model.reference?.toElement(),
        note = model.note.ifEmpty { null },
        stabilityDuration = model.stabilityDuration,
        environmentalSetting = model.environmentalSetting.ifEmpty { null },
      )
  }
}
