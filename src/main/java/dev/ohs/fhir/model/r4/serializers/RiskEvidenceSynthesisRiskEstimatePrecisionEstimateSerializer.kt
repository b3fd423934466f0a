/*
 * Handles RiskEvidenceSynthesis.RiskEstimate.PrecisionEstimate by translating between the model
 * and its surrogate. The generated surrogate serializer performs the actual encoding and decoding,
 * in whatever format is in use.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RiskEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.RiskEvidenceSynthesisRiskEstimatePrecisionEstimateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RiskEvidenceSynthesisRiskEstimatePrecisionEstimateSerializer : KSerializer<RiskEvidenceSynthesis.RiskEstimate.PrecisionEstimate> {
  internal val surrogateSerializer: KSerializer<RiskEvidenceSynthesisRiskEstimatePrecisionEstimateSurrogate> by lazy {
    RiskEvidenceSynthesisRiskEstimatePrecisionEstimateSurrogate.serializer()
  }

  /**
   * Because it is lazy, the descriptor is built on first request, which also initializes
   * surrogateSerializer if it has not been used yet.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("PrecisionEstimate", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): RiskEvidenceSynthesis.RiskEstimate.PrecisionEstimate {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * No output is produced until fromModel has returned.
   */
  override fun serialize(encoder: Encoder, value: RiskEvidenceSynthesis.RiskEstimate.PrecisionEstimate) {
    val surrogate = RiskEvidenceSynthesisRiskEstimatePrecisionEstimateSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
