/*
 * Serializes RiskAssessment.Prediction.When by converting it to its surrogate and back and leaving
 * all encoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.RiskAssessment
import dev.ohs.fhir.model.r4b.surrogates.RiskAssessmentPredictionWhenSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RiskAssessmentPredictionWhenSerializer : KSerializer<RiskAssessment.Prediction.When> {
  /**
   * Created lazily the first time it is used.
   */
  internal val surrogateSerializer: KSerializer<RiskAssessmentPredictionWhenSurrogate> by lazy { RiskAssessmentPredictionWhenSurrogate.serializer() }

  /**
   * The surrogate's elements are exposed under the name "When".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("When", surrogateSerializer.descriptor) }

  /**
   * Decodes a RiskAssessmentPredictionWhenSurrogate, then maps it with toModel.
   */
  override fun deserialize(decoder: Decoder): RiskAssessment.Prediction.When = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RiskAssessment.Prediction.When) {
    // No format check is made, so any encoder works.
    surrogateSerializer.serialize(encoder, RiskAssessmentPredictionWhenSurrogate.fromModel(value))
  }
}
