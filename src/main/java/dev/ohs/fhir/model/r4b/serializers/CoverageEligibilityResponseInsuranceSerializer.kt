/*
 * Translates CoverageEligibilityResponse.Insurance to and from its surrogate, so the surrogate's
 * generated serializer can read and write it in the format the encoder or decoder uses.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4b.surrogates.CoverageEligibilityResponseInsuranceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityResponseInsuranceSerializer : KSerializer<CoverageEligibilityResponse.Insurance> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityResponseInsuranceSurrogate> by lazy { CoverageEligibilityResponseInsuranceSurrogate.serializer() }

  /**
   * Carries the serial name Insurance over the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Insurance", surrogateSerializer.descriptor) }

  /**
   * Decodes the full surrogate, then builds the model from it with toModel.
   */
  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Insurance = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Insurance) {
    // Writes the surrogate produced by fromModel without further changes.
    surrogateSerializer.serialize(encoder, CoverageEligibilityResponseInsuranceSurrogate.fromModel(value))
  }
}
