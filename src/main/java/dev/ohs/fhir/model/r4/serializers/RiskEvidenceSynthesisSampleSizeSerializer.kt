/*
 * Converts RiskEvidenceSynthesis.SampleSize to and from RiskEvidenceSynthesisSampleSizeSurrogate
 * and lets the surrogate's generated serializer read and write it, so it is not tied to JSON.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RiskEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.RiskEvidenceSynthesisSampleSizeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RiskEvidenceSynthesisSampleSizeSerializer : KSerializer<RiskEvidenceSynthesis.SampleSize> {
  internal val surrogateSerializer: KSerializer<RiskEvidenceSynthesisSampleSizeSurrogate> by lazy {
    RiskEvidenceSynthesisSampleSizeSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's descriptor with the name "SampleSize", so the descriptor matches what is
   * actually encoded.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SampleSize", surrogateSerializer.descriptor)
  }

  /**
   * toModel is applied to the freshly decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): RiskEvidenceSynthesis.SampleSize {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: RiskEvidenceSynthesis.SampleSize) {
    val surrogate = RiskEvidenceSynthesisSampleSizeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
