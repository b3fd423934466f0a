/*
 * Gives CareTeam.Participant a serializable shape for kotlinx.serialization, with fromModel and
 * toModel to convert each way. fromModel stores empty extension lists as null, the same as an
 * absent list, and toModel turns null back into empty lists. A round trip therefore keeps the
 * model's lists non-null, and each nested value is encoded by its own serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CareTeam
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CareTeamParticipantCoverageSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CareTeamParticipantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var role: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var member: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var onBehalfOf: Reference? = null,
  @Serializable(with = CareTeamParticipantCoverageSerializer::class)
  var coverage: CareTeam.Participant.Coverage? = null,
) {
  /**
   * Absent extension lists become empty lists; every other field passes through unchanged.
   */
  fun toModel(): CareTeam.Participant = CareTeam.Participant(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    role = role,
    member = member,
    onBehalfOf = onBehalfOf,
    coverage = coverage,
  )

  companion object {
    // For example, a participant with no modifier extensions gives modifierExtension = null, which
    // toModel maps back to emptyList().
    fun fromModel(model: CareTeam.Participant): CareTeamParticipantSurrogate {
      return CareTeamParticipantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        role = model.role,
        member = model.member,
        onBehalfOf = model.onBehalfOf,
        coverage = model.coverage,
      )
    }
  }
}
