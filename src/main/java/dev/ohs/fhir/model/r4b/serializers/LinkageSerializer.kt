/*
 * Delegates Linkage encoding and decoding to LinkageSurrogate's generated serializer, converting
 * with fromModel before writing and toModel after reading. It works with any Encoder or Decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Linkage
import dev.ohs.fhir.model.r4b.surrogates.LinkageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LinkageSerializer : KSerializer<Linkage> {
  internal val surrogateSerializer: KSerializer<LinkageSurrogate> by lazy {
    LinkageSurrogate.serializer()
  }
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(serialName = "Linkage", surrogateSerializer.descriptor)
  }

  override fun serialize(encoder: Encoder, value: Linkage) =
    surrogateSerializer.serialize(encoder, LinkageSurrogate.fromModel(value))

  /**
   * Any decoding error from the surrogate serializer propagates before toModel runs.
   */
  override fun deserialize(decoder: Decoder): Linkage = surrogateSerializer.deserialize(decoder).toModel()
}
