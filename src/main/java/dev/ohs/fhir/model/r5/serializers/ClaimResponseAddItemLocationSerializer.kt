/*
 * Converts ClaimResponse.AddItem.Location to and from ClaimResponseAddItemLocationSurrogate. The
 * surrogate's generated serializer handles the encoder and decoder, and fromModel and toModel do
 * the mapping.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.surrogates.ClaimResponseAddItemLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseAddItemLocationSerializer : KSerializer<ClaimResponse.AddItem.Location> {
  internal val surrogateSerializer by lazy { ClaimResponseAddItemLocationSurrogate.serializer() }

  /**
   * The serial name "Location" wraps the surrogate descriptor. The lazy delegate defers both until
   * a descriptor is first requested.
   */
  override val descriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.AddItem.Location =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.AddItem.Location) {
    surrogateSerializer.serialize(encoder, ClaimResponseAddItemLocationSurrogate.fromModel(value))
  }
}
