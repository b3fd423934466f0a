/*
 * Turns a PlanDefinition action timing into four nullable fields that kotlinx.serialization can
 * encode, one per kind (Age, Duration, Range, Timing), each with its own serializer. After
 * decoding, toModel hands all four back to Timing.from to rebuild the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.AgeSerializer
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PlanDefinitionActionTimingSurrogate(
  @Serializable(with = AgeSerializer::class) var timingAge: Age? = null,
  @Serializable(with = DurationSerializer::class) var timingDuration: Duration? = null,
  @Serializable(with = RangeSerializer::class) var timingRange: Range? = null,
  @Serializable(with = TimingSerializer::class) var timingTiming: Timing? = null,
) {
  /**
   * Whenever Timing.from returns null for the given fields, the !! throws NullPointerException and
   * decoding fails.
   */
  fun toModel(): PlanDefinition.Action.Timing {
    return PlanDefinition.Action.Timing.from(timingAge, timingDuration, timingRange, timingTiming)!!
  }

  companion object {
    /**
     * Each asX accessor that returns null leaves its field null.
     */
    fun fromModel(model: PlanDefinition.Action.Timing): PlanDefinitionActionTimingSurrogate {
      return PlanDefinitionActionTimingSurrogate(
        timingAge = model.asAge()?.value,
        timingDuration = model.asDuration()?.value,
        timingRange = model.asRange()?.value,
        timingTiming = model.asTiming()?.value,
      )
    }
  }
}
