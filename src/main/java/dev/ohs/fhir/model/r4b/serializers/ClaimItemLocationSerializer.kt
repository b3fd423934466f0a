/*
 * Serializes Claim.Item.Location by converting it to a ClaimItemLocationSurrogate with fromModel
 * and encoding that. Decoding reads the surrogate and turns it back into the model with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimItemLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ClaimItemLocationSerializer : KSerializer<Claim.Item.Location> {
  internal val surrogateSerializer by lazy { ClaimItemLocationSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Location", surrogateSerializer.descriptor)
  }

  /**
   * This accepts any Decoder with no JSON check, unlike ClaimItemSerializer, so it works wherever
   * the surrogate serializer does.
   */
  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Item.Location) {
    surrogateSerializer.serialize(encoder, ClaimItemLocationSurrogate.fromModel(value))
  }
}
