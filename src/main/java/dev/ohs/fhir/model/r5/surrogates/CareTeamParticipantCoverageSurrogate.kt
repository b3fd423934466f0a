/*
 * Flattens a CareTeam participant coverage choice into one nullable field per alternative, so it
 * can be serialized as either coveragePeriod or coverageTiming; toModel rebuilds the choice and
 * fromModel fills the fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CareTeam.Participant.Coverage
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CareTeamParticipantCoverageSurrogate(
  @Serializable(with = PeriodSerializer::class) var coveragePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class) var coverageTiming: Timing? = null,
) {
  /**
   * The !! turns a null result from Coverage.from into a NullPointerException.
   */
  fun toModel(): Coverage =
    Coverage.from(
      coveragePeriod,
      coverageTiming,
    )!!

  companion object {
    /**
     * A field stays null when its matching accessor returns null.
     */
    fun fromModel(model: Coverage): CareTeamParticipantCoverageSurrogate =
      CareTeamParticipantCoverageSurrogate(
        model.asPeriod()?.value,
        model.asTiming()?.value,
      )
  }
}
