/*
 * Serializes Claim.Payee through ClaimPayeeSurrogate. Encoding maps with fromModel and then
 * encodes. Decoding decodes and then maps with toModel. Any format is accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimPayeeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimPayeeSerializer : KSerializer<Claim.Payee> {
  internal val surrogateSerializer: KSerializer<ClaimPayeeSurrogate> by lazy {
    ClaimPayeeSurrogate.serializer()
  }

  /**
   * Uses the surrogate's element layout under the name "Payee".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Payee", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim.Payee {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim.Payee) {
    val surrogate = ClaimPayeeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
