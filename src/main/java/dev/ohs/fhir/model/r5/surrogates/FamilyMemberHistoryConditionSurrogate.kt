/*
 * Maps a family member's condition between the FamilyMemberHistory.Condition model and a flat
 * serializable form. toModel builds the model, and the companion's fromModel does the reverse. The
 * contributedToDeath Boolean is carried as a raw value plus a separate _contributedToDeath
 * element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryConditionOnsetSerializer
import kotlinx.serialization.Serializable

/**
 * code has no default, so it is the only property that decoding requires.
 */
@Serializable
internal data class FamilyMemberHistoryConditionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept,
  var outcome: CodeableConcept? = null,
  var contributedToDeath: Boolean? = null,
  var _contributedToDeath: Element? = null,
  @Serializable(with = FamilyMemberHistoryConditionOnsetSerializer::class)
  var onset: FamilyMemberHistory.Condition.Onset? = null,
  var note: List<Annotation>? = null,
) {
  /**
   * Null lists become empty lists. Boolean.of merges contributedToDeath with its
   * _contributedToDeath element back into one value.
   */
  fun toModel(): FamilyMemberHistory.Condition =
    FamilyMemberHistory.Condition(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      outcome = outcome,
      contributedToDeath = dev.ohs.fhir.model.r5.Boolean.of(contributedToDeath, _contributedToDeath),
      onset = onset,
      note = note.orEmpty(),
    )

  internal companion object {
    // Empty lists become null, so toModel later restores them as empty. If contributedToDeath is
    // absent, both its value and its element are null.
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
