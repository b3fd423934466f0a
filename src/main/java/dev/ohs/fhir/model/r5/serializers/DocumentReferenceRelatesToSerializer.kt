/*
 * Converts DocumentReference.RelatesTo through DocumentReferenceRelatesToSurrogate in both
 * directions, leaving field-level encoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DocumentReference
import dev.ohs.fhir.model.r5.surrogates.DocumentReferenceRelatesToSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentReferenceRelatesToSerializer : KSerializer<DocumentReference.RelatesTo> {
  /**
   * One lazily built instance is shared by the descriptor, serialize and deserialize; Kotlin's
   * lazy is synchronized by default, so concurrent first use builds it only once.
   */
  internal val surrogateSerializer by lazy { DocumentReferenceRelatesToSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("RelatesTo", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DocumentReference.RelatesTo =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DocumentReference.RelatesTo) {
    surrogateSerializer.serialize(encoder, DocumentReferenceRelatesToSurrogate.fromModel(value))
  }
}
