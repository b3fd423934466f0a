/*
 * Converts EffectEvidenceSynthesis.EffectEstimate values to and from a serialized form by going
 * through EffectEvidenceSynthesisEffectEstimateSurrogate. On encoding, fromModel maps the model to
 * the surrogate and hands it to the surrogate's generated serializer. On decoding, that serializer
 * runs first and toModel maps the result back.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.EffectEvidenceSynthesisEffectEstimateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EffectEvidenceSynthesisEffectEstimateSerializer :
  KSerializer<EffectEvidenceSynthesis.EffectEstimate> {
  internal val surrogateSerializer by lazy { EffectEvidenceSynthesisEffectEstimateSurrogate.serializer() }

  /**
   * Reuses the surrogate descriptor's structure under the serial name "EffectEstimate", so the
   * format sees the surrogate's fields under this type's name.
   */
  override val descriptor by lazy { SerialDescriptor("EffectEstimate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EffectEvidenceSynthesis.EffectEstimate {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EffectEvidenceSynthesis.EffectEstimate) {
    surrogateSerializer.serialize(encoder, EffectEvidenceSynthesisEffectEstimateSurrogate.fromModel(value))
  }
}
