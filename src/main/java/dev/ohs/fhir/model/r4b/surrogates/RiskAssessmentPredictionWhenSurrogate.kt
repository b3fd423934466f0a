/*
 * Maps the when choice of a prediction, a Period or a Range, to and from a surrogate with one
 * nullable property for each form; both go to When.from, and the !! throws NullPointerException if
 * it yields null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.RiskAssessment
import kotlinx.serialization.Serializable

@Serializable
data class RiskAssessmentPredictionWhenSurrogate(
  var whenPeriod: Period? = null,
  var whenRange: Range? = null,
) {
  fun toModel(): RiskAssessment.Prediction.When = RiskAssessment.Prediction.When.from(
    whenPeriod,
    whenRange,
  )!!

  companion object {
    fun fromModel(model: RiskAssessment.Prediction.When): RiskAssessmentPredictionWhenSurrogate = RiskAssessmentPredictionWhenSurrogate(
      whenPeriod = model.asPeriod()?.value,
      whenRange = model.asRange()?.value,
    )
  }
}
