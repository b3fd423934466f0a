/*
 * Converts EffectEvidenceSynthesis.EffectEstimate.PrecisionEstimate to and from any serial format
 * via EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSurrogate. On output, fromModel builds
 * the surrogate that the generated serializer writes; on input, that serializer reads a surrogate
 * and toModel turns it into the model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSerializer : KSerializer<EffectEvidenceSynthesis.EffectEstimate.PrecisionEstimate> {
  internal val surrogateSerializer: KSerializer<EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSurrogate> by lazy {
    EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Wraps the surrogate descriptor under the serial name "PrecisionEstimate", so formats see the
    // surrogate's field layout unchanged.
    SerialDescriptor("PrecisionEstimate", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EffectEvidenceSynthesis.EffectEstimate.PrecisionEstimate {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: EffectEvidenceSynthesis.EffectEstimate.PrecisionEstimate) {
    val surrogate = EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
