/*
 * Serializes RiskAssessment.Prediction.Probability by delegating to the generated serializer of
 * RiskAssessmentPredictionProbabilitySurrogate. Writing converts the model with fromModel first;
 * reading converts the decoded surrogate with toModel afterwards, so the format never sees the
 * model type directly.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RiskAssessment
import dev.ohs.fhir.model.r5.surrogates.RiskAssessmentPredictionProbabilitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RiskAssessmentPredictionProbabilitySerializer : KSerializer<RiskAssessment.Prediction.Probability> {
  /**
   * Obtained lazily on first use.
   */
  internal val surrogateSerializer by lazy { RiskAssessmentPredictionProbabilitySurrogate.serializer() }

  /**
   * Surrogate descriptor renamed "Probability".
   */
  override val descriptor by lazy { SerialDescriptor("Probability", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RiskAssessment.Prediction.Probability =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RiskAssessment.Prediction.Probability) {
    surrogateSerializer.serialize(encoder, RiskAssessmentPredictionProbabilitySurrogate.fromModel(value))
  }
}
