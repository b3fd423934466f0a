/*
 * Converts DocumentReference.RelatesTo to and from any serial format via
 * DocumentReferenceRelatesToSurrogate. Serializing maps the model with fromModel and writes the
 * surrogate with its generated serializer; deserializing reads that surrogate back and rebuilds
 * the model with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DocumentReference
import dev.ohs.fhir.model.r4.surrogates.DocumentReferenceRelatesToSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentReferenceRelatesToSerializer : KSerializer<DocumentReference.RelatesTo> {
  internal val surrogateSerializer: KSerializer<DocumentReferenceRelatesToSurrogate> by lazy {
    DocumentReferenceRelatesToSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Lazily wraps the surrogate descriptor under the serial name "RelatesTo", so formats see the
    // surrogate's elements.
    SerialDescriptor("RelatesTo", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DocumentReference.RelatesTo {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DocumentReference.RelatesTo) {
    val surrogate = DocumentReferenceRelatesToSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
