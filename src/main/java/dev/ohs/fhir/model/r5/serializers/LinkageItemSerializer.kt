/*
 * Serializes Linkage.Item by converting it to LinkageItemSurrogate with fromModel and back with
 * toModel. No format-specific step is taken, so any Encoder or Decoder works.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Linkage
import dev.ohs.fhir.model.r5.surrogates.LinkageItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LinkageItemSerializer : KSerializer<Linkage.Item> {
  internal val surrogateSerializer by lazy { LinkageItemSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  /**
   * The whole surrogate is decoded first, so the model is built only after all its fields are
   * read.
   */
  override fun deserialize(decoder: Decoder): Linkage.Item =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Linkage.Item) {
    surrogateSerializer.serialize(encoder, LinkageItemSurrogate.fromModel(value))
  }
}
