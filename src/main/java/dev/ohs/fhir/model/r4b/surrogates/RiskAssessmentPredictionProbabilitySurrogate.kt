/*
 * Maps the probability choice of a RiskAssessment prediction between its model type and a flat
 * surrogate that has one property for each allowed form, a decimal or a Range.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.RiskAssessment
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

@Serializable
data class RiskAssessmentPredictionProbabilitySurrogate(
  @Serializable(with = DoubleSerializer::class) var probabilityDecimal: Double? = null,
  var _probabilityDecimal: Element? = null,
  var probabilityRange: Range? = null,
) {
  /**
   * Both forms are passed to from by position, so their order must match its parameters. The
   * trailing !! throws NullPointerException when from yields null.
   */
  fun toModel(): RiskAssessment.Prediction.Probability = RiskAssessment.Prediction.Probability.from(
    Decimal.of(probabilityDecimal, _probabilityDecimal),
    probabilityRange,
  )!!

  companion object {
    /**
     * A decimal reaches Double through its string form, so a value that prints as 0.25 becomes
     * 0.25. The element part comes from a second asDecimal() call.
     */
    fun fromModel(model: RiskAssessment.Prediction.Probability): RiskAssessmentPredictionProbabilitySurrogate = RiskAssessmentPredictionProbabilitySurrogate(
      probabilityDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
      _probabilityDecimal = model.asDecimal()?.value?.toElement(),
      probabilityRange = model.asRange()?.value,
    )
  }
}
