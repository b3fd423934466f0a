/*
 * Serializes InsurancePlan.Coverage by converting it to and from a surrogate, whose generated
 * serializer handles the format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.surrogates.InsurancePlanCoverageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanCoverageSerializer : KSerializer<InsurancePlan.Coverage> {
  /**
   * Lazy, so the surrogate serializer is obtained once on first use.
   */
  internal val surrogateSerializer by lazy { InsurancePlanCoverageSurrogate.serializer() }

  /**
   * Renames the surrogate descriptor to "Coverage" without changing its elements.
   */
  override val descriptor by lazy { SerialDescriptor("Coverage", surrogateSerializer.descriptor) }

  /**
   * Surrogate decode first, then toModel produces the Coverage.
   */
  override fun deserialize(decoder: Decoder): InsurancePlan.Coverage =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan.Coverage) {
    surrogateSerializer.serialize(encoder, InsurancePlanCoverageSurrogate.fromModel(value))
  }
}
