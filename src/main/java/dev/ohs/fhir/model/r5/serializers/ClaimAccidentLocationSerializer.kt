/*
 * Reads and writes Claim.Accident.Location by delegating to ClaimAccidentLocationSurrogate's
 * serializer, with toModel after decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimAccidentLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimAccidentLocationSerializer : KSerializer<Claim.Accident.Location> {
  /**
   * Not created until first used, then reused.
   */
  internal val surrogateSerializer by lazy { ClaimAccidentLocationSurrogate.serializer() }

  /**
   * Surrogate elements, serial name "Location".
   */
  override val descriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.Accident.Location =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Accident.Location) {
    surrogateSerializer.serialize(encoder, ClaimAccidentLocationSurrogate.fromModel(value))
  }
}
