/*
 * Delegates Count serialization to CountSurrogate. It calls fromModel before encoding and toModel
 * after decoding, and the surrogate's generated serializer handles the format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Count
import dev.ohs.fhir.model.r4.surrogates.CountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CountSerializer : KSerializer<Count> {
  internal val surrogateSerializer: KSerializer<CountSurrogate> by lazy {
    CountSurrogate.serializer()
  }

  /**
   * Reports the serial name Count with the surrogate's element structure.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Count", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Count {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Count) {
    val surrogate = CountSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
