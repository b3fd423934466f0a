/*
 * Serializes Organization.Contact through OrganizationContactSurrogate, with the surrogate's
 * serializer doing all reading and writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Organization
import dev.ohs.fhir.model.r4b.surrogates.OrganizationContactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrganizationContactSerializer : KSerializer<Organization.Contact> {
  internal val surrogateSerializer: KSerializer<OrganizationContactSurrogate> by lazy { OrganizationContactSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the name "Contact" and is created lazily on first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Contact", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Organization.Contact = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Organization.Contact) {
    surrogateSerializer.serialize(encoder, OrganizationContactSurrogate.fromModel(value))
  }
}
