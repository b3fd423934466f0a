/*
 * Converts Basic to BasicSurrogate and back, and the surrogate's serializer does all encoding and
 * decoding, in any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Basic
import dev.ohs.fhir.model.r4.surrogates.BasicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BasicSerializer : KSerializer<Basic> {
  internal val surrogateSerializer: KSerializer<BasicSurrogate> by lazy {
    BasicSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Keeps the surrogate's structure under the name Basic.
    SerialDescriptor("Basic", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Basic {
    val surrogate = surrogateSerializer.deserialize(decoder)
    // toModel runs only after the surrogate decodes successfully.
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Basic) {
    val surrogate = BasicSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
