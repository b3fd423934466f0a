/*
 * Top-level serializer for Organization. It converts between the model and its surrogate and
 * leaves field encoding to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Organization
import dev.ohs.fhir.model.r4.surrogates.OrganizationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrganizationSerializer : KSerializer<Organization> {
  /**
   * Created on first use.
   */
  internal val surrogateSerializer: KSerializer<OrganizationSurrogate> by lazy {
    OrganizationSurrogate.serializer()
  }

  /**
   * Serial name "Organization" over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Organization", surrogateSerializer.descriptor)
  }

  /**
   * Any decoder is accepted, and nothing is caught.
   */
  override fun deserialize(decoder: Decoder): Organization {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs before the encoder is used.
   */
  override fun serialize(encoder: Encoder, value: Organization) {
    val surrogate = OrganizationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
