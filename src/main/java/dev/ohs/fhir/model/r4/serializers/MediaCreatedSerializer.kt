/*
 * Converts Media.Created to and from any serialization format through MediaCreatedSurrogate:
 * decoded surrogates become models via toModel, and models become surrogates via fromModel before
 * encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Media
import dev.ohs.fhir.model.r4.surrogates.MediaCreatedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MediaCreatedSerializer : KSerializer<Media.Created> {
  internal val surrogateSerializer: KSerializer<MediaCreatedSurrogate> by lazy {
    MediaCreatedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Has the same element layout as the surrogate's descriptor but the serial name "Created";
    // reading it initializes the lazy surrogate serializer.
    SerialDescriptor("Created", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Media.Created {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Media.Created) {
    val surrogate = MediaCreatedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
