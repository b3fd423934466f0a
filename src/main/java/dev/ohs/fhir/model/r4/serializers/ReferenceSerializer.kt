/*
 * Serializes Reference through ReferenceSurrogate, converting with fromModel and toModel around
 * calls to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.surrogates.ReferenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ReferenceSerializer : KSerializer<Reference> {
  internal val surrogateSerializer: KSerializer<ReferenceSurrogate> by lazy {
    ReferenceSurrogate.serializer()
  }

  /**
   * Uses the serial name "Reference" with the surrogate's element descriptors.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Reference", surrogateSerializer.descriptor)
  }

  /**
   * The decoder is handed on unchanged, so this serializer works in any format the surrogate
   * serializer supports, not only JSON.
   */
  override fun deserialize(decoder: Decoder): Reference {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Reference) {
    val surrogate = ReferenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
