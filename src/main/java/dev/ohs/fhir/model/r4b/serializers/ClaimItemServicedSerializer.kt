/*
 * Serializes the Claim.Item.Serviced choice value through the generated ClaimItemServicedSurrogate
 * serializer. It converts with fromModel before encoding and with toModel after decoding, and it
 * works with any encoder or decoder format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimItemServicedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ClaimItemServicedSerializer : KSerializer<Claim.Item.Serviced> {
  internal val surrogateSerializer by lazy { ClaimItemServicedSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Serviced", surrogateSerializer.descriptor)
  }

  /**
   * The decoded surrogate is converted immediately, so callers only ever receive a
   * Claim.Item.Serviced and never see the surrogate.
   */
  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Item.Serviced) {
    surrogateSerializer.serialize(encoder, ClaimItemServicedSurrogate.fromModel(value))
  }
}
