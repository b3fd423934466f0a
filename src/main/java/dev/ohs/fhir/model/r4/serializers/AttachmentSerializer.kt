/*
 * Converts attachments through their surrogate. Serializing turns the model into a surrogate and
 * encodes it, and deserializing decodes a surrogate and turns it back into the model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.surrogates.AttachmentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AttachmentSerializer : KSerializer<Attachment> {
  internal val surrogateSerializer by lazy { AttachmentSurrogate.serializer() }

  /**
   * Shares the surrogate's elements but is named "Attachment", and is built lazily on first use.
   */
  override val descriptor by lazy { SerialDescriptor("Attachment", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Attachment =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Attachment) =
    surrogateSerializer.serialize(encoder, AttachmentSurrogate.fromModel(value))
}
