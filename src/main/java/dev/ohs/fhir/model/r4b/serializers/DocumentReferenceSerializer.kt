/*
 * Converts DocumentReference to and from any kotlinx format through DocumentReferenceSurrogate:
 * decoding reads a surrogate and calls toModel on it, encoding builds one with fromModel and
 * writes that instead.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DocumentReference
import dev.ohs.fhir.model.r4b.surrogates.DocumentReferenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentReferenceSerializer : KSerializer<DocumentReference> {
  internal val surrogateSerializer: KSerializer<DocumentReferenceSurrogate> by lazy { DocumentReferenceSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout but renames it "DocumentReference"; reading this forces
   * the lazy surrogate serializer to be created first.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DocumentReference", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DocumentReference = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DocumentReference) {
    surrogateSerializer.serialize(encoder, DocumentReferenceSurrogate.fromModel(value))
  }
}
