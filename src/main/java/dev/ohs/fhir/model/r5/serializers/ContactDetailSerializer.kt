/*
 * Serializes ContactDetail by way of its surrogate, so field handling lives in the surrogate's
 * generated serializer and conversion lives in toModel and fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.surrogates.ContactDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContactDetailSerializer : KSerializer<ContactDetail> {
  /**
   * Looked up lazily and then reused.
   */
  internal val surrogateSerializer by lazy { ContactDetailSurrogate.serializer() }

  /**
   * Uses the serial name "ContactDetail" over the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("ContactDetail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ContactDetail =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Builds the surrogate first, so the encoder receives only the surrogate.
   */
  override fun serialize(encoder: Encoder, value: ContactDetail) {
    surrogateSerializer.serialize(encoder, ContactDetailSurrogate.fromModel(value))
  }
}
