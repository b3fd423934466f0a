/*
 * Serializes Linkage.Item by swapping it for a LinkageItemSurrogate on encode and converting the
 * decoded surrogate back with toModel. Field names and order come from the surrogate's generated
 * serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Linkage
import dev.ohs.fhir.model.r4b.surrogates.LinkageItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LinkageItemSerializer : KSerializer<Linkage.Item> {
  internal val surrogateSerializer: KSerializer<LinkageItemSurrogate> by lazy {
    LinkageItemSurrogate.serializer()
  }
  /**
   * Wraps the surrogate descriptor under the serial name Item; both vals initialize lazily.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(serialName = "Item", surrogateSerializer.descriptor)
  }

  override fun serialize(encoder: Encoder, value: Linkage.Item) =
    surrogateSerializer.serialize(encoder, LinkageItemSurrogate.fromModel(value))

  override fun deserialize(decoder: Decoder): Linkage.Item = surrogateSerializer.deserialize(decoder).toModel()
}
