/*
 * Holds the prediction timing choice, a Period or a Range, as two nullable fields; neither is a
 * primitive, so there are no Element siblings.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.RiskAssessment
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RiskAssessmentPredictionWhenSurrogate(
  @Serializable(with = PeriodSerializer::class)
  var whenPeriod: Period? = null,
  @Serializable(with = RangeSerializer::class)
  var whenRange: Range? = null,
) {
  /**
   * Hands both candidates to When.from and asserts a non-null result with !!.
   */
  fun toModel(): RiskAssessment.Prediction.When =
    RiskAssessment.Prediction.When.from(
      whenPeriod,
      whenRange,
    )!!

  companion object {
    /**
     * asPeriod and asRange fill whichever side matches the model's variant.
     */
    fun fromModel(model: RiskAssessment.Prediction.When): RiskAssessmentPredictionWhenSurrogate =
      RiskAssessmentPredictionWhenSurrogate(
        whenPeriod = model.asPeriod()?.value,
        whenRange = model.asRange()?.value,
      )
  }
}
