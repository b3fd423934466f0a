/*
 * Serializes the Organization resource by converting it to OrganizationSurrogate and back, with
 * the surrogate's generated serializer doing the format work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Organization
import dev.ohs.fhir.model.r5.surrogates.OrganizationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrganizationSerializer : KSerializer<Organization> {
  internal val surrogateSerializer by lazy { OrganizationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Organization", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Organization =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Unlike the JSON-only resource serializers in this package, this one adds no resourceType
   * handling or flatten step.
   */
  override fun serialize(encoder: Encoder, value: Organization) {
    surrogateSerializer.serialize(encoder, OrganizationSurrogate.fromModel(value))
  }
}
