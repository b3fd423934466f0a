/*
 * Serializes InsurancePlan.Contact via InsurancePlanContactSurrogate. Encoding converts with
 * fromModel and decoding rebuilds with toModel. The decoder and encoder are forwarded as they are.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.surrogates.InsurancePlanContactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanContactSerializer : KSerializer<InsurancePlan.Contact> {
  internal val surrogateSerializer: KSerializer<InsurancePlanContactSurrogate> by lazy { InsurancePlanContactSurrogate.serializer() }

  /**
   * The surrogate's structure is reused under the name Contact. It is lazy, so nothing is created
   * before first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Contact", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InsurancePlan.Contact = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan.Contact) {
    surrogateSerializer.serialize(encoder, InsurancePlanContactSurrogate.fromModel(value))
  }
}
