/*
 * Converts a family member history condition between its domain model and a flat serializable
 * form. fromModel replaces empty lists with null and splits contributedToDeath into a plain value
 * and its element data. toModel reverses both steps, so changes to one direction must be matched
 * in the other.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Boolean
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FamilyMemberHistory
import kotlinx.serialization.Serializable

/**
 * Only code has no default, so it must be present when decoding.
 */
@Serializable
internal data class FamilyMemberHistoryConditionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept,
  var outcome: CodeableConcept? = null,
  var contributedToDeath: kotlin.Boolean? = null,
  var _contributedToDeath: Element? = null,
  var onset: FamilyMemberHistory.Condition.Onset? = null,
  var note: List<Annotation>? = null,
) {
  /**
   * A null list becomes an empty list, and Boolean.of rejoins the value with its element data.
   */
  fun toModel(): FamilyMemberHistory.Condition =
    FamilyMemberHistory.Condition(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code = code,
      outcome = outcome,
      contributedToDeath = Boolean.of(contributedToDeath, _contributedToDeath),
      onset = onset,
      note = note ?: listOf(),
    )

  companion object {
    // An empty note list, for example, is stored as null.
    fun fromModel(model: FamilyMemberHistory.Condition): FamilyMemberHistoryConditionSurrogate =
      FamilyMemberHistoryConditionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        outcome = model.outcome,
        contributedToDeath = model.contributedToDeath?.value,
        _contributedToDeath = model.contributedToDeath?.toElement(),
        onset = model.onset,
        note = model.note.ifEmpty { null },
      )
  }
}
