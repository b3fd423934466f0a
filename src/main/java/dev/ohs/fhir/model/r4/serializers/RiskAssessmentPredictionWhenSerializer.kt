/*
 * Converts the When choice of a risk assessment prediction to and from JSON through a surrogate.
 * deserialize decodes the surrogate and calls toModel, while serialize builds one with fromModel
 * and then encodes it. The descriptor reuses the surrogate's structure under the name "When".
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RiskAssessment
import dev.ohs.fhir.model.r4.surrogates.RiskAssessmentPredictionWhenSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RiskAssessmentPredictionWhenSerializer : KSerializer<RiskAssessment.Prediction.When> {
  /**
   * The surrogate serializer is made on first use and then shared by the descriptor and both
   * directions.
   */
  internal val surrogateSerializer: KSerializer<RiskAssessmentPredictionWhenSurrogate> by lazy {
    RiskAssessmentPredictionWhenSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("When", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): RiskAssessment.Prediction.When {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: RiskAssessment.Prediction.When) {
    val surrogate = RiskAssessmentPredictionWhenSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
