/*
 * Converts InsurancePlan.Contact to and from any kotlinx.serialization format by mapping it
 * through InsurancePlanContactSurrogate and that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.surrogates.InsurancePlanContactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanContactSerializer : KSerializer<InsurancePlan.Contact> {
  /**
   * Lazy, so creating this object does not build the surrogate serializer; first access does.
   */
  internal val surrogateSerializer: KSerializer<InsurancePlanContactSurrogate> by lazy {
    InsurancePlanContactSurrogate.serializer()
  }

  /**
   * Surrogate's elements, renamed to "Contact".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Contact", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): InsurancePlan.Contact {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: InsurancePlan.Contact) {
    // fromModel runs first, so encoding follows the surrogate's layout.
    val surrogate = InsurancePlanContactSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
