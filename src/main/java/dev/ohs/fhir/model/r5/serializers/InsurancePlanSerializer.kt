/*
 * Serializes InsurancePlan through its surrogate: fromModel before writing, toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.surrogates.InsurancePlanSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanSerializer : KSerializer<InsurancePlan> {
  /**
   * Lazily created and reused for all later calls.
   */
  internal val surrogateSerializer by lazy { InsurancePlanSurrogate.serializer() }

  /**
   * The descriptor is named "InsurancePlan" and keeps the surrogate's element list.
   */
  override val descriptor by lazy { SerialDescriptor("InsurancePlan", surrogateSerializer.descriptor) }

  /**
   * Produces the model from a fully decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): InsurancePlan =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan) {
    surrogateSerializer.serialize(encoder, InsurancePlanSurrogate.fromModel(value))
  }
}
