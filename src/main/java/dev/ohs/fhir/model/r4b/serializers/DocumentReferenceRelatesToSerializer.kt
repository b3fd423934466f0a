/*
 * Maps DocumentReference.RelatesTo onto DocumentReferenceRelatesToSurrogate for writing and back
 * for reading, so the surrogate's generated serializer does the field work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DocumentReference
import dev.ohs.fhir.model.r4b.surrogates.DocumentReferenceRelatesToSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentReferenceRelatesToSerializer : KSerializer<DocumentReference.RelatesTo> {
  internal val surrogateSerializer: KSerializer<DocumentReferenceRelatesToSurrogate> by lazy { DocumentReferenceRelatesToSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("RelatesTo", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DocumentReference.RelatesTo = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before the surrogate is written, so the output holds exactly the fields the
   * surrogate declares.
   */
  override fun serialize(encoder: Encoder, value: DocumentReference.RelatesTo) {
    surrogateSerializer.serialize(encoder, DocumentReferenceRelatesToSurrogate.fromModel(value))
  }
}
