/*
 * Mirrors FamilyMemberHistory.Participant as a kotlinx-serializable class, with fromModel and
 * toModel converting between the two.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Because actor has no default, decoding fails when it is absent, while every other field may be
 * missing.
 */
@Serializable
data class FamilyMemberHistoryParticipantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var function: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var actor: Reference,
) {
  companion object {
    /**
     * Empty extension lists become null here, so a participant without extensions carries nulls
     * rather than empty lists.
     */
    fun fromModel(model: FamilyMemberHistory.Participant) =
      FamilyMemberHistoryParticipantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        function = model.function,
        actor = model.actor,
      )
  }

  /**
   * Null lists turn back into empty lists, so a fromModel then toModel round trip keeps them
   * empty.
   */
  fun toModel() =
    FamilyMemberHistory.Participant(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      function = function,
      actor = actor,
    )
}
