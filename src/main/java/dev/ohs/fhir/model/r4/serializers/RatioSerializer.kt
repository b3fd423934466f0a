/*
 * Maps Ratio to RatioSurrogate and back, and leaves the actual encoding and decoding to the
 * surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.surrogates.RatioSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RatioSerializer : KSerializer<Ratio> {
  /**
   * Created on first access through by lazy, which synchronizes by default, so concurrent first
   * use still builds a single instance.
   */
  internal val surrogateSerializer: KSerializer<RatioSurrogate> by lazy {
    RatioSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Ratio", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Ratio {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The model is converted first; nothing reaches the encoder until fromModel has returned.
   */
  override fun serialize(encoder: Encoder, value: Ratio) {
    val surrogate = RatioSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
