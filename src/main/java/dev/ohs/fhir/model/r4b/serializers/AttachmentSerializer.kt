/*
 * Serializes Attachment through AttachmentSurrogate. Encoding converts the value with fromModel
 * and decoding converts it back with toModel, with no format-specific handling.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.surrogates.AttachmentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AttachmentSerializer : KSerializer<Attachment> {
  internal val surrogateSerializer: KSerializer<AttachmentSurrogate> by lazy {
    AttachmentSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The descriptor uses the surrogate's elements under the name "Attachment", and it is built
    // lazily after the surrogate serializer.
    SerialDescriptor("Attachment", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Attachment {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Attachment) {
    surrogateSerializer.serialize(encoder, AttachmentSurrogate.fromModel(value))
  }
}
