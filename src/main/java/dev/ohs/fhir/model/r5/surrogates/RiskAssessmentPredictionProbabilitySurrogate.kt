/*
 * Converts a prediction probability, held in the model as either a decimal or a range, to and from
 * a flat serializable form with one nullable property per alternative and the decimal's element
 * data in _probabilityDecimal. fromModel fills only the property matching the model's variant.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.RiskAssessment
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer

import kotlinx.serialization.Serializable

@Serializable
public data class RiskAssessmentPredictionProbabilitySurrogate(
  @Serializable(with = DoubleSerializer::class)
  public var probabilityDecimal: Double? = null,
  public var _probabilityDecimal: Element? = null,

  @Serializable(with = RangeSerializer::class)
  public var probabilityRange: Range? = null,
) {

  public fun toModel(): RiskAssessment.Prediction.Probability {
    // The !! throws NullPointerException whenever from yields null for the given decimal and
    // range.
    return RiskAssessment.Prediction.Probability.from(
      Decimal.of(probabilityDecimal, _probabilityDecimal),
      probabilityRange,
    )!!
  }

  public companion object {
    public fun fromModel(model: RiskAssessment.Prediction.Probability):
      RiskAssessmentPredictionProbabilitySurrogate {
      return RiskAssessmentPredictionProbabilitySurrogate(
        probabilityDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
        _probabilityDecimal = model.asDecimal()?.value?.toElement(),
        probabilityRange = model.asRange()?.value,
      )
    }
  }
}
