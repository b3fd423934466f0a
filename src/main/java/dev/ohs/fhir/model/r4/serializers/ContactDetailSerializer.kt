/*
 * Serializes ContactDetail by mapping it to ContactDetailSurrogate, whose generated serializer
 * defines the fields that are read and written.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.surrogates.ContactDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContactDetailSerializer : KSerializer<ContactDetail> {
  internal val surrogateSerializer: KSerializer<ContactDetailSurrogate> by lazy {
    ContactDetailSurrogate.serializer()
  }

  /**
   * Uses the serial name "ContactDetail" over the surrogate's element structure.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ContactDetail", surrogateSerializer.descriptor)
  }

  /**
   * Format-neutral: the surrogate serializer reads from the given decoder directly, and toModel
   * turns the result into a ContactDetail.
   */
  override fun deserialize(decoder: Decoder): ContactDetail {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ContactDetail) {
    val surrogate = ContactDetailSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
