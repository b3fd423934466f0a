/*
 * Converts OrganizationAffiliation to and from OrganizationAffiliationSurrogate and leaves reading
 * and writing to that surrogate's generated serializer. The encoder and decoder are passed on
 * unchanged.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.OrganizationAffiliation
import dev.ohs.fhir.model.r5.surrogates.OrganizationAffiliationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrganizationAffiliationSerializer : KSerializer<OrganizationAffiliation> {
  internal val surrogateSerializer by lazy { OrganizationAffiliationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("OrganizationAffiliation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): OrganizationAffiliation =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Only the surrogate is written, so the model value itself never reaches the encoder, and
   * fromModel is evaluated before encoding starts.
   */
  override fun serialize(encoder: Encoder, value: OrganizationAffiliation) {
    surrogateSerializer.serialize(encoder, OrganizationAffiliationSurrogate.fromModel(value))
  }
}
