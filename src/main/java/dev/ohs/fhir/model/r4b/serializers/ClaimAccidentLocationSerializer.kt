/*
 * Converts Claim.Accident.Location in any format by going through its surrogate: decode then
 * toModel when reading, fromModel then encode when writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimAccidentLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimAccidentLocationSerializer : KSerializer<Claim.Accident.Location> {
  internal val surrogateSerializer: KSerializer<ClaimAccidentLocationSurrogate> by lazy { ClaimAccidentLocationSurrogate.serializer() }

  /**
   * The serial name Location is also used by ClaimResponseAddItemLocationSerializer; the elements
   * are the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  /**
   * Unlike ClaimAccidentSerializer, this path applies no JSON check.
   */
  override fun deserialize(decoder: Decoder): Claim.Accident.Location = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Accident.Location) {
    surrogateSerializer.serialize(encoder, ClaimAccidentLocationSurrogate.fromModel(value))
  }
}
