/*
 * Serializes Claim.Item.Location through ClaimItemLocationSurrogate. Encoding runs fromModel and
 * then the surrogate serializer. Decoding runs the surrogate serializer and then toModel. There is
 * no JSON-only branch.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimItemLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimItemLocationSerializer : KSerializer<Claim.Item.Location> {
  internal val surrogateSerializer: KSerializer<ClaimItemLocationSurrogate> by lazy {
    ClaimItemLocationSurrogate.serializer()
  }

  /**
   * Shares the bare name "Location" with ClaimAccidentLocationSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Location", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim.Item.Location {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim.Item.Location) {
    val surrogate = ClaimItemLocationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
