/*
 * Converts a prediction's timing, held in the model as either a period or a range, to and from a
 * flat serializable form with one nullable property per alternative; fromModel fills only the
 * property matching the model's variant.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.RiskAssessment
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer

import kotlinx.serialization.Serializable

@Serializable
public data class RiskAssessmentPredictionWhenSurrogate(
  @Serializable(with = PeriodSerializer::class)
  public var whenPeriod: Period? = null,
  @Serializable(with = RangeSerializer::class)
  public var whenRange: Range? = null,
) {

  public fun toModel(): RiskAssessment.Prediction.When {
    // The !! throws NullPointerException whenever from yields null for these two values.
    return RiskAssessment.Prediction.When.from(
      whenPeriod,
      whenRange,
    )!!
  }

  public companion object {
    public fun fromModel(model: RiskAssessment.Prediction.When):
      RiskAssessmentPredictionWhenSurrogate {
      return RiskAssessmentPredictionWhenSurrogate(
        whenPeriod = model.asPeriod()?.value,
        whenRange = model.asRange()?.value,
      )
    }
  }
}
