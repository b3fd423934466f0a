/*
 * Holds the prediction probability choice, a decimal or a Range, as flat fields so that it can be
 * serialized.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.RiskAssessment
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RiskAssessmentPredictionProbabilitySurrogate(
  @Serializable(with = DoubleSerializer::class) var probabilityDecimal: Double? = null,
  var _probabilityDecimal: Element? = null,
  @Serializable(with = RangeSerializer::class)
  var probabilityRange: Range? = null,
) {
  /**
   * Joins probabilityDecimal and its Element into a Decimal and lets Probability.from pick the
   * variant. The !! throws if from returns null.
   */
  fun toModel(): RiskAssessment.Prediction.Probability =
    RiskAssessment.Prediction.Probability.from(
      Decimal.of(probabilityDecimal, _probabilityDecimal),
      probabilityRange,
    )!!

  companion object {
    fun fromModel(model: RiskAssessment.Prediction.Probability): RiskAssessmentPredictionProbabilitySurrogate =
      RiskAssessmentPredictionProbabilitySurrogate(
        probabilityDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
        _probabilityDecimal = model.asDecimal()?.value?.toElement(),
        probabilityRange = model.asRange()?.value,
      )
  }
}
