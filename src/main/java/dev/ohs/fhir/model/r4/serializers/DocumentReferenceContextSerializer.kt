/*
 * Converts DocumentReference.Context to and from any serial format through
 * DocumentReferenceContextSurrogate. On output fromModel builds the surrogate that the generated
 * serializer writes; on input the generated serializer reads a surrogate that toModel turns into
 * the model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DocumentReference
import dev.ohs.fhir.model.r4.surrogates.DocumentReferenceContextSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentReferenceContextSerializer : KSerializer<DocumentReference.Context> {
  internal val surrogateSerializer: KSerializer<DocumentReferenceContextSurrogate> by lazy {
    DocumentReferenceContextSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The descriptor reports the name "Context" while keeping every element of the surrogate's
    // descriptor.
    SerialDescriptor("Context", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DocumentReference.Context {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DocumentReference.Context) {
    val surrogate = DocumentReferenceContextSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
