/*
 * Converts Linkage.Item to and from LinkageItemSurrogate so the surrogate's generated serializer
 * can handle every field; the two overrides mirror each other.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Linkage
import dev.ohs.fhir.model.r4.surrogates.LinkageItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LinkageItemSerializer : KSerializer<Linkage.Item> {
  internal val surrogateSerializer: KSerializer<LinkageItemSurrogate> by lazy {
    LinkageItemSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Item", surrogateSerializer.descriptor)
  }

  /**
   * Decodes the whole surrogate first, then builds the model from it with toModel.
   */
  override fun deserialize(decoder: Decoder): Linkage.Item {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Linkage.Item) {
    val surrogate = LinkageItemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
