/*
 * Serializes DocumentReference.Context through DocumentReferenceContextSurrogate, using fromModel
 * when encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DocumentReference
import dev.ohs.fhir.model.r4b.surrogates.DocumentReferenceContextSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentReferenceContextSerializer : KSerializer<DocumentReference.Context> {
  internal val surrogateSerializer: KSerializer<DocumentReferenceContextSurrogate> by lazy { DocumentReferenceContextSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Context", surrogateSerializer.descriptor) }

  /**
   * No JSON cast is made, so any format's Decoder works, and the surrogate determines which fields
   * are read.
   */
  override fun deserialize(decoder: Decoder): DocumentReference.Context = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DocumentReference.Context) {
    surrogateSerializer.serialize(encoder, DocumentReferenceContextSurrogate.fromModel(value))
  }
}
