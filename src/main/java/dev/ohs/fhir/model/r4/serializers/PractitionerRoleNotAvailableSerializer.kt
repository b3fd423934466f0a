/*
 * Bridges PractitionerRole.NotAvailable and PractitionerRoleNotAvailableSurrogate for
 * kotlinx.serialization. serialize converts with fromModel and writes through the surrogate
 * serializer, while deserialize reads the surrogate first and then converts it with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PractitionerRole
import dev.ohs.fhir.model.r4.surrogates.PractitionerRoleNotAvailableSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerRoleNotAvailableSerializer : KSerializer<PractitionerRole.NotAvailable> {
  /**
   * Held lazily and reused by descriptor, deserialize and serialize, so all three share the same
   * generated serializer.
   */
  internal val surrogateSerializer: KSerializer<PractitionerRoleNotAvailableSurrogate> by lazy {
    PractitionerRoleNotAvailableSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("NotAvailable", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): PractitionerRole.NotAvailable {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: PractitionerRole.NotAvailable) {
    val surrogate = PractitionerRoleNotAvailableSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
