/*
 * Serializes Claim.Insurance through ClaimInsuranceSurrogate. serialize converts with fromModel
 * and encodes. deserialize decodes and converts with toModel. The format is not checked.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimInsuranceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimInsuranceSerializer : KSerializer<Claim.Insurance> {
  internal val surrogateSerializer: KSerializer<ClaimInsuranceSurrogate> by lazy {
    ClaimInsuranceSurrogate.serializer()
  }

  /**
   * Renames the surrogate's descriptor to "Insurance"; lazy defers building it.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Insurance", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim.Insurance {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim.Insurance) {
    val surrogate = ClaimInsuranceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
