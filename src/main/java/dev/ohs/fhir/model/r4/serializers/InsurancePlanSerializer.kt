/*
 * Converts InsurancePlan to and from any kotlinx.serialization format by way of
 * InsurancePlanSurrogate: serialize maps the model with fromModel and hands the result to the
 * surrogate's generated serializer, and deserialize runs that serializer and then toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.surrogates.InsurancePlanSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanSerializer : KSerializer<InsurancePlan> {
  internal val surrogateSerializer: KSerializer<InsurancePlanSurrogate> by lazy {
    InsurancePlanSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's element layout under the serial name InsurancePlan.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("InsurancePlan", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): InsurancePlan {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: InsurancePlan) {
    val surrogate = InsurancePlanSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
