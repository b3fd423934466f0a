/*
 * Serializes Organization.Qualification by mapping it through OrganizationQualificationSurrogate,
 * whose generated serializer does the encoding and decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Organization
import dev.ohs.fhir.model.r5.surrogates.OrganizationQualificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrganizationQualificationSerializer : KSerializer<Organization.Qualification> {
  /**
   * Built lazily on first access and shared by the descriptor and both methods below.
   */
  internal val surrogateSerializer by lazy { OrganizationQualificationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Qualification", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded first and only then converted to the model type with toModel.
   */
  override fun deserialize(decoder: Decoder): Organization.Qualification =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Organization.Qualification) {
    surrogateSerializer.serialize(encoder, OrganizationQualificationSurrogate.fromModel(value))
  }
}
