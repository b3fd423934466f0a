/*
 * Converts DocumentReference.Content to and from DocumentReferenceContentSurrogate and delegates
 * all field reading and writing to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DocumentReference
import dev.ohs.fhir.model.r4b.surrogates.DocumentReferenceContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentReferenceContentSerializer : KSerializer<DocumentReference.Content> {
  internal val surrogateSerializer: KSerializer<DocumentReferenceContentSurrogate> by lazy { DocumentReferenceContentSurrogate.serializer() }

  /**
   * Named Content, with the element layout taken from the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Content", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DocumentReference.Content = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DocumentReference.Content) {
    surrogateSerializer.serialize(encoder, DocumentReferenceContentSurrogate.fromModel(value))
  }
}
