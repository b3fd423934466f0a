/*
 * Converts MedicinalProductAuthorization.JurisdictionalAuthorization through
 * MedicinalProductAuthorizationJurisdictionalAuthorizationSurrogate. fromModel maps the model
 * before the surrogate's generated serializer writes it, and toModel maps the decoded surrogate
 * back. The same encoder or decoder is used throughout, so no JSON-specific restriction applies.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductAuthorization
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductAuthorizationJurisdictionalAuthorizationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductAuthorizationJurisdictionalAuthorizationSerializer : KSerializer<MedicinalProductAuthorization.JurisdictionalAuthorization> {
  internal val surrogateSerializer: KSerializer<MedicinalProductAuthorizationJurisdictionalAuthorizationSurrogate> by lazy {
    MedicinalProductAuthorizationJurisdictionalAuthorizationSurrogate.serializer()
  }

  /**
   * Exposes the surrogate's fields under the serial name JurisdictionalAuthorization; it is lazy
   * because it reads surrogateSerializer.descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("JurisdictionalAuthorization", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicinalProductAuthorization.JurisdictionalAuthorization {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductAuthorization.JurisdictionalAuthorization) {
    val surrogate = MedicinalProductAuthorizationJurisdictionalAuthorizationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
