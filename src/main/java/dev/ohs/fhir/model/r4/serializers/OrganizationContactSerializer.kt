/*
 * Converts Organization.Contact to and from its surrogate, so that the surrogate's generated
 * serializer can do the encoding and decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Organization
import dev.ohs.fhir.model.r4.surrogates.OrganizationContactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrganizationContactSerializer : KSerializer<Organization.Contact> {
  /**
   * Lazy, and the same instance serves both directions.
   */
  internal val surrogateSerializer: KSerializer<OrganizationContactSurrogate> by lazy {
    OrganizationContactSurrogate.serializer()
  }

  /**
   * Named "Contact", with the surrogate's structure.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Contact", surrogateSerializer.descriptor)
  }

  /**
   * Errors from decoding or from toModel pass through.
   */
  override fun deserialize(decoder: Decoder): Organization.Contact {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate exists in full before encoding begins.
   */
  override fun serialize(encoder: Encoder, value: Organization.Contact) {
    val surrogate = OrganizationContactSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
