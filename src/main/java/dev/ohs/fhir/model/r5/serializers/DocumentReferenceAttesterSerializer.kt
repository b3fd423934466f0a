/*
 * Converts DocumentReference.Attester to and from DocumentReferenceAttesterSurrogate, with the
 * surrogate's generated serializer doing all encoding and decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DocumentReference
import dev.ohs.fhir.model.r5.surrogates.DocumentReferenceAttesterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentReferenceAttesterSerializer : KSerializer<DocumentReference.Attester> {
  internal val surrogateSerializer by lazy { DocumentReferenceAttesterSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Attester", surrogateSerializer.descriptor) }

  /**
   * Any failure in the surrogate serializer or in toModel propagates unchanged; nothing here
   * catches or reshapes the input.
   */
  override fun deserialize(decoder: Decoder): DocumentReference.Attester =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DocumentReference.Attester) {
    surrogateSerializer.serialize(encoder, DocumentReferenceAttesterSurrogate.fromModel(value))
  }
}
