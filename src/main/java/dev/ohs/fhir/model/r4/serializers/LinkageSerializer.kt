/*
 * Serializes Linkage by delegating to the generated LinkageSurrogate serializer, converting with
 * fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Linkage
import dev.ohs.fhir.model.r4.surrogates.LinkageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LinkageSerializer : KSerializer<Linkage> {
  /**
   * Lazy initialisation defers the generated-serializer lookup until descriptor, serialize or
   * deserialize first needs it.
   */
  internal val surrogateSerializer: KSerializer<LinkageSurrogate> by lazy {
    LinkageSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Linkage", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Linkage {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Linkage) {
    val surrogate = LinkageSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
