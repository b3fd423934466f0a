/*
 * Converts InsurancePlan.Coverage to and from any kotlinx.serialization format by mapping it
 * through InsurancePlanCoverageSurrogate and that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.surrogates.InsurancePlanCoverageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanCoverageSerializer : KSerializer<InsurancePlan.Coverage> {
  /**
   * Lazy; the descriptor and both methods read this instance, built on first access.
   */
  internal val surrogateSerializer: KSerializer<InsurancePlanCoverageSurrogate> by lazy {
    InsurancePlanCoverageSurrogate.serializer()
  }

  /**
   * Surrogate's layout under the serial name "Coverage".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Coverage", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): InsurancePlan.Coverage {
    // No format check, so any decoder the surrogate serializer accepts works here.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: InsurancePlan.Coverage) {
    val surrogate = InsurancePlanCoverageSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
