/*
 * Converts DocumentReference.Content to and from any serial format by way of
 * DocumentReferenceContentSurrogate. Encoding passes the model through fromModel and then the
 * surrogate's generated serializer; decoding reverses that and ends in toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DocumentReference
import dev.ohs.fhir.model.r4.surrogates.DocumentReferenceContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentReferenceContentSerializer : KSerializer<DocumentReference.Content> {
  internal val surrogateSerializer: KSerializer<DocumentReferenceContentSurrogate> by lazy {
    DocumentReferenceContentSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Wraps the surrogate descriptor under the serial name "Content", so the encoded shape is the
    // surrogate's.
    SerialDescriptor("Content", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DocumentReference.Content {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DocumentReference.Content) {
    val surrogate = DocumentReferenceContentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
