/*
 * Converts InsurancePlan to and from any kotlinx format through InsurancePlanSurrogate. fromModel
 * runs before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.surrogates.InsurancePlanSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanSerializer : KSerializer<InsurancePlan> {
  internal val surrogateSerializer: KSerializer<InsurancePlanSurrogate> by lazy { InsurancePlanSurrogate.serializer() }

  /**
   * The serial name InsurancePlan wraps the surrogate's structure. It is built lazily on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("InsurancePlan", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InsurancePlan = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan) {
    surrogateSerializer.serialize(encoder, InsurancePlanSurrogate.fromModel(value))
  }
}
