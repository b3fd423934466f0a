/*
 * Converts DocumentReference to and from any serial format through DocumentReferenceSurrogate. On
 * writing, fromModel produces the surrogate that its generated serializer emits. On reading, that
 * serializer decodes a surrogate and toModel turns it into the model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DocumentReference
import dev.ohs.fhir.model.r4.surrogates.DocumentReferenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentReferenceSerializer : KSerializer<DocumentReference> {
  internal val surrogateSerializer: KSerializer<DocumentReferenceSurrogate> by lazy {
    DocumentReferenceSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Carries the serial name "DocumentReference" over the surrogate's field layout.
    SerialDescriptor("DocumentReference", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DocumentReference {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DocumentReference) {
    val surrogate = DocumentReferenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
