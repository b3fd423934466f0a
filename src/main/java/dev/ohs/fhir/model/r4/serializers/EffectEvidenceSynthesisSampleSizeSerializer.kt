/*
 * Bridges EffectEvidenceSynthesis.SampleSize and its surrogate class for kotlinx.serialization.
 * Each direction is one conversion call plus one call into the surrogate's generated serializer,
 * so all field-level encoding rules live in the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.EffectEvidenceSynthesisSampleSizeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EffectEvidenceSynthesisSampleSizeSerializer :
  KSerializer<EffectEvidenceSynthesis.SampleSize> {
  internal val surrogateSerializer by lazy { EffectEvidenceSynthesisSampleSizeSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("SampleSize", surrogateSerializer.descriptor) }

  /**
   * Order matters here: the surrogate is decoded in full before toModel turns it into the model
   * value.
   */
  override fun deserialize(decoder: Decoder): EffectEvidenceSynthesis.SampleSize {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EffectEvidenceSynthesis.SampleSize) {
    surrogateSerializer.serialize(encoder, EffectEvidenceSynthesisSampleSizeSurrogate.fromModel(value))
  }
}
