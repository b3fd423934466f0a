/*
 * Serializes Claim.Item.Serviced through ClaimItemServicedSurrogate. The model is mapped with
 * fromModel before encoding and rebuilt with toModel after decoding. All format handling is left
 * to the surrogate serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimItemServicedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimItemServicedSerializer : KSerializer<Claim.Item.Serviced> {
  internal val surrogateSerializer: KSerializer<ClaimItemServicedSurrogate> by lazy {
    ClaimItemServicedSurrogate.serializer()
  }

  /**
   * Gives the surrogate's descriptor the serial name "Serviced", built on first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Serviced", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim.Item.Serviced {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim.Item.Serviced) {
    val surrogate = ClaimItemServicedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
