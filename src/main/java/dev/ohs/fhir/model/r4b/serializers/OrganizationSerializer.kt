/*
 * Serializes Organization by converting it to and from OrganizationSurrogate and delegating all
 * format work to that surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Organization
import dev.ohs.fhir.model.r4b.surrogates.OrganizationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrganizationSerializer : KSerializer<Organization> {
  internal val surrogateSerializer: KSerializer<OrganizationSurrogate> by lazy { OrganizationSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Organization", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded first, and toModel then turns it into the Organization that is
   * returned.
   */
  override fun deserialize(decoder: Decoder): Organization = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Organization) {
    surrogateSerializer.serialize(encoder, OrganizationSurrogate.fromModel(value))
  }
}
