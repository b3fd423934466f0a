/*
 * Gives CareTeam.Participant a serializable mirror form and converts between the two. fromModel
 * turns empty lists into null, and toModel turns null lists back into empty ones. After a round
 * trip, the list contents are kept, and the surrogate stores an empty list and a missing list the
 * same way.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CareTeam
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each Extension, CodeableConcept, Reference and Period, including list elements, goes through its
 * own named serializer. Every field defaults to null, so input that lacks a key still decodes.
 */
@Serializable
internal data class CareTeamParticipantSurrogate (
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var role: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var member: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var onBehalfOf: Reference? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null
) {

  // Convert the surrogate to the actual model (CareTeam.Participant).
  fun toModel(): CareTeam.Participant {
    // The three single-value fields pass through unchanged, so a null member, onBehalfOf or period
    // stays null in the model.
    return CareTeam.Participant(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      role = role ?: listOf(),
      member = member,
      onBehalfOf = onBehalfOf,
      period = period
    )
  }


  companion object {
    // Convert the model (CareTeam.Participant) to the surrogate.
    fun fromModel(model: CareTeam.Participant): CareTeamParticipantSurrogate {
      // ifEmpty { null } keeps non-empty lists as they are; for example, a participant with role =
      // [] gives role = null here, and toModel later restores it as [].
      return CareTeamParticipantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        role = model.role.ifEmpty { null },
        member = model.member,
        onBehalfOf = model.onBehalfOf,
        period = model.period
      )
    }
  }
}
