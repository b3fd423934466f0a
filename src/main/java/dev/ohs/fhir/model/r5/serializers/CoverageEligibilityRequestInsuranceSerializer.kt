/*
 * Serializes CoverageEligibilityRequest.Insurance by converting to
 * CoverageEligibilityRequestInsuranceSurrogate and delegating reading and writing to its generated
 * serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.surrogates.CoverageEligibilityRequestInsuranceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestInsuranceSerializer : KSerializer<CoverageEligibilityRequest.Insurance> {
  /**
   * Lazy, so the surrogate serializer is obtained once, on first use, and then shared by every
   * member.
   */
  internal val surrogateSerializer by lazy { CoverageEligibilityRequestInsuranceSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Insurance", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate with the given decoder, then toModel builds the model value.
   */
  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.Insurance =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.Insurance) {
    surrogateSerializer.serialize(encoder, CoverageEligibilityRequestInsuranceSurrogate.fromModel(value))
  }
}
