/*
 * Encodes and decodes Attachment by converting it to and from AttachmentSurrogate and handing the
 * format work to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.surrogates.AttachmentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AttachmentSerializer : KSerializer<Attachment> {
  /**
   * Created lazily, so the surrogate serializer is obtained only when this object first serializes
   * a value or its descriptor is read.
   */
  internal val surrogateSerializer by lazy { AttachmentSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Attachment", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Attachment {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: Attachment,
  ) {
    val surrogate = AttachmentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
