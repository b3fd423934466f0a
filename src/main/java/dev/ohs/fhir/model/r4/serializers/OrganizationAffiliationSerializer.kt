/*
 * Serializes OrganizationAffiliation via its surrogate. It calls fromModel before encoding and
 * toModel after decoding, while the surrogate's generated serializer handles the fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.OrganizationAffiliation
import dev.ohs.fhir.model.r4.surrogates.OrganizationAffiliationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrganizationAffiliationSerializer : KSerializer<OrganizationAffiliation> {
  /**
   * Initialized on first access, then reused.
   */
  internal val surrogateSerializer: KSerializer<OrganizationAffiliationSurrogate> by lazy {
    OrganizationAffiliationSurrogate.serializer()
  }

  /**
   * The surrogate descriptor, renamed to "OrganizationAffiliation".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("OrganizationAffiliation", surrogateSerializer.descriptor)
  }

  /**
   * Exceptions from the surrogate serializer or from toModel are not handled here.
   */
  override fun deserialize(decoder: Decoder): OrganizationAffiliation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Works with any encoder.
   */
  override fun serialize(encoder: Encoder, value: OrganizationAffiliation) {
    val surrogate = OrganizationAffiliationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
