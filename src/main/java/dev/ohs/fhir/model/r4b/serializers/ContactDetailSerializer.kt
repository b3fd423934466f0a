/*
 * Serializes ContactDetail by mapping it onto ContactDetailSurrogate with fromModel and back with
 * toModel. Encoding itself is delegated to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.surrogates.ContactDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContactDetailSerializer : KSerializer<ContactDetail> {
  /**
   * Resolved once on first access, then shared by descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer: KSerializer<ContactDetailSurrogate> by lazy { ContactDetailSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ContactDetail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ContactDetail = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ContactDetail) {
    surrogateSerializer.serialize(encoder, ContactDetailSurrogate.fromModel(value))
  }
}
