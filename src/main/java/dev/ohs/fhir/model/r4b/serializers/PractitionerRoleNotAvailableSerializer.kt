/*
 * Handles PractitionerRole.NotAvailable by translating it through
 * PractitionerRoleNotAvailableSurrogate in both directions. The surrogate's serializer does all
 * the reading and writing, while toModel and fromModel convert between the surrogate and the
 * model. No format check is made.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PractitionerRole
import dev.ohs.fhir.model.r4b.surrogates.PractitionerRoleNotAvailableSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerRoleNotAvailableSerializer : KSerializer<PractitionerRole.NotAvailable> {
  internal val surrogateSerializer: KSerializer<PractitionerRoleNotAvailableSurrogate> by lazy { PractitionerRoleNotAvailableSurrogate.serializer() }

  /**
   * Shares the surrogate's element structure but reports the serial name "NotAvailable".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("NotAvailable", surrogateSerializer.descriptor) }

  /**
   * Errors thrown by the surrogate decoder or by toModel are not handled here.
   */
  override fun deserialize(decoder: Decoder): PractitionerRole.NotAvailable = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PractitionerRole.NotAvailable) {
    surrogateSerializer.serialize(encoder, PractitionerRoleNotAvailableSurrogate.fromModel(value))
  }
}
