/*
 * Serializes EffectEvidenceSynthesis.ResultsByExposure by delegation. The model never reaches the
 * encoder directly, only its surrogate form. Decoding produces a surrogate first and then builds
 * the model from it.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.EffectEvidenceSynthesisResultsByExposureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EffectEvidenceSynthesisResultsByExposureSerializer :
  KSerializer<EffectEvidenceSynthesis.ResultsByExposure> {
  /**
   * Lazy, so the generated surrogate serializer is only obtained on first access to this property,
   * the descriptor or either method.
   */
  internal val surrogateSerializer by lazy { EffectEvidenceSynthesisResultsByExposureSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("ResultsByExposure", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EffectEvidenceSynthesis.ResultsByExposure {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EffectEvidenceSynthesis.ResultsByExposure) {
    surrogateSerializer.serialize(encoder, EffectEvidenceSynthesisResultsByExposureSurrogate.fromModel(value))
  }
}
