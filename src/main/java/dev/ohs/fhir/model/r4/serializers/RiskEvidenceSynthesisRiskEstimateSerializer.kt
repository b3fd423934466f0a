/*
 * Serializes RiskEvidenceSynthesis.RiskEstimate via a surrogate, with no format-specific handling.
 * Output uses fromModel and the generated surrogate serializer; input uses the surrogate
 * serializer and toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RiskEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.RiskEvidenceSynthesisRiskEstimateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RiskEvidenceSynthesisRiskEstimateSerializer : KSerializer<RiskEvidenceSynthesis.RiskEstimate> {
  internal val surrogateSerializer: KSerializer<RiskEvidenceSynthesisRiskEstimateSurrogate> by lazy {
    RiskEvidenceSynthesisRiskEstimateSurrogate.serializer()
  }

  /**
   * Serial name "RiskEstimate"; the elements and kinds come from the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("RiskEstimate", surrogateSerializer.descriptor)
  }

  /**
   * Exceptions from the surrogate serializer propagate to the caller unchanged.
   */
  override fun deserialize(decoder: Decoder): RiskEvidenceSynthesis.RiskEstimate {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: RiskEvidenceSynthesis.RiskEstimate) {
    val surrogate = RiskEvidenceSynthesisRiskEstimateSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
