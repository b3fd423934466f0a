/*
 * Maps DocumentReference.Content.Profile.Value through
 * DocumentReferenceContentProfileValueSurrogate, applying fromModel before writing and toModel
 * after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DocumentReference
import dev.ohs.fhir.model.r5.surrogates.DocumentReferenceContentProfileValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentReferenceContentProfileValueSerializer : KSerializer<DocumentReference.Content.Profile.Value> {
  internal val surrogateSerializer by lazy { DocumentReferenceContentProfileValueSurrogate.serializer() }

  /**
   * The serial name Value is also used by DeviceRequestParameterValueSerializer; the two
   * descriptors differ only in the surrogate elements they wrap.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Format-independent: there is no JsonDecoder check and no tree reshaping.
   */
  override fun deserialize(decoder: Decoder): DocumentReference.Content.Profile.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DocumentReference.Content.Profile.Value) {
    surrogateSerializer.serialize(encoder, DocumentReferenceContentProfileValueSurrogate.fromModel(value))
  }
}
