/*
 * Serializes DocumentReference.Content by building a DocumentReferenceContentSurrogate with
 * fromModel and writing it, and deserializes by reading that surrogate and calling toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DocumentReference
import dev.ohs.fhir.model.r5.surrogates.DocumentReferenceContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentReferenceContentSerializer : KSerializer<DocumentReference.Content> {
  internal val surrogateSerializer by lazy { DocumentReferenceContentSurrogate.serializer() }

  /**
   * Named Content but shaped by the surrogate's descriptor, which matches what serialize writes.
   */
  override val descriptor by lazy { SerialDescriptor("Content", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DocumentReference.Content =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DocumentReference.Content) {
    surrogateSerializer.serialize(encoder, DocumentReferenceContentSurrogate.fromModel(value))
  }
}
