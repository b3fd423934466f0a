/*
 * Serializes InsurancePlan.Coverage through its surrogate. The surrogate serializer does all
 * encoding and decoding, with fromModel and toModel converting at either end.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.surrogates.InsurancePlanCoverageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanCoverageSerializer : KSerializer<InsurancePlan.Coverage> {
  internal val surrogateSerializer: KSerializer<InsurancePlanCoverageSurrogate> by lazy { InsurancePlanCoverageSurrogate.serializer() }

  /**
   * The surrogate's elements are reused under the name Coverage. It is created lazily on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Coverage", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InsurancePlan.Coverage = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan.Coverage) {
    surrogateSerializer.serialize(encoder, InsurancePlanCoverageSurrogate.fromModel(value))
  }
}
