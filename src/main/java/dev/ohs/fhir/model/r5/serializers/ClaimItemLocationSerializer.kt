/*
 * Converts Claim.Item.Location through ClaimItemLocationSurrogate for any format, using toModel
 * after decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimItemLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimItemLocationSerializer : KSerializer<Claim.Item.Location> {
  /**
   * Lazily resolved and shared by every member.
   */
  internal val surrogateSerializer by lazy { ClaimItemLocationSurrogate.serializer() }

  /**
   * Surrogate elements under the serial name "Location".
   */
  override val descriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.Item.Location =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Item.Location) {
    surrogateSerializer.serialize(encoder, ClaimItemLocationSurrogate.fromModel(value))
  }
}
