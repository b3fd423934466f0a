/*
 * Reads and writes Claim.Insurance through ClaimInsuranceSurrogate's generated serializer,
 * converting with toModel and fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimInsuranceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimInsuranceSerializer : KSerializer<Claim.Insurance> {
  /**
   * Built on first use and reused for every call.
   */
  internal val surrogateSerializer by lazy { ClaimInsuranceSurrogate.serializer() }

  /**
   * Keeps the surrogate layout under the serial name "Insurance".
   */
  override val descriptor by lazy { SerialDescriptor("Insurance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.Insurance =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Insurance) {
    surrogateSerializer.serialize(encoder, ClaimInsuranceSurrogate.fromModel(value))
  }
}
