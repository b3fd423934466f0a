/*
 * Converts Media.Created to and from MediaCreatedSurrogate, letting the surrogate's generated
 * serializer handle the encoding in any format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Media
import dev.ohs.fhir.model.r4b.surrogates.MediaCreatedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MediaCreatedSerializer : KSerializer<Media.Created> {
  internal val surrogateSerializer: KSerializer<MediaCreatedSurrogate> by lazy { MediaCreatedSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Created", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded completely before toModel builds the model value.
   */
  override fun deserialize(decoder: Decoder): Media.Created = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Media.Created) {
    surrogateSerializer.serialize(encoder, MediaCreatedSurrogate.fromModel(value))
  }
}
