/*
 * Converts Claim.Insurance for any format via its surrogate: decoding reads the surrogate and
 * calls toModel, and encoding calls fromModel and writes the result.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimInsuranceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimInsuranceSerializer : KSerializer<Claim.Insurance> {
  internal val surrogateSerializer: KSerializer<ClaimInsuranceSurrogate> by lazy { ClaimInsuranceSurrogate.serializer() }

  /**
   * Carries the surrogate's elements under the serial name Insurance.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Insurance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.Insurance = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Insurance) {
    // The surrogate serializer accepts only the surrogate type, so fromModel runs first.
    surrogateSerializer.serialize(encoder, ClaimInsuranceSurrogate.fromModel(value))
  }
}
