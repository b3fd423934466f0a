/*
 * Serializes Consent.Source via ConsentSourceSurrogate. It calls toModel after decoding and
 * fromModel before encoding, with the generated surrogate serializer doing the format work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Consent
import dev.ohs.fhir.model.r4.surrogates.ConsentSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentSourceSerializer : KSerializer<Consent.Source> {
  internal val surrogateSerializer: KSerializer<ConsentSourceSurrogate> by lazy {
    ConsentSourceSurrogate.serializer()
  }

  /**
   * Wraps the surrogate descriptor under the serial name "Source" and keeps its element names and
   * kinds unchanged.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Source", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Consent.Source {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Consent.Source) {
    val surrogate = ConsentSourceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
