/*
 * Converts a care team participant to and from a serializable form whose fields are all nullable
 * and default to null, with the named serializers handling each nested type. fromModel builds this
 * form from the model and toModel rebuilds the model, so a round trip keeps every field while
 * treating an empty list and an absent list alike.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CareTeam
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CareTeamParticipantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var role: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(ReferenceSerializer::class) var member: Reference? = null,
  @Serializable(ReferenceSerializer::class) var onBehalfOf: Reference? = null,
  @Serializable(PeriodSerializer::class) var period: Period? = null,
) {
  /**
   * Null lists become empty lists, so the participant built here holds empty lists rather than
   * null for extension, modifierExtension and role; the other fields pass through unchanged, null
   * included.
   */
  fun toModel(): CareTeam.Participant {
    return CareTeam.Participant(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      role = role ?: emptyList(),
      member = member,
      onBehalfOf = onBehalfOf,
      period = period,
    )
  }

  companion object {
    /**
     * Each empty list is stored as null, the default. For example, a participant with no roles
     * yields role = null, which toModel turns back into an empty list.
     */
    fun fromModel(model: CareTeam.Participant): CareTeamParticipantSurrogate {
      return with(model) {
        CareTeamParticipantSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          role = role.ifEmpty { null },
          member = member,
          onBehalfOf = onBehalfOf,
          period = period,
        )
      }
    }
  }
}
