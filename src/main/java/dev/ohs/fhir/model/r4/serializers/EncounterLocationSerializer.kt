/*
 * Handles Encounter.Location by converting it to and from EncounterLocationSurrogate, whose
 * generated serializer does the actual reading and writing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.surrogates.EncounterLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterLocationSerializer : KSerializer<Encounter.Location> {
  internal val surrogateSerializer: KSerializer<EncounterLocationSurrogate> by lazy {
    EncounterLocationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Publishes the surrogate's field structure under the short name "Location", so
    // descriptor-driven formats see the same elements the surrogate serializer writes.
    SerialDescriptor("Location", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Encounter.Location {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Encounter.Location) {
    val surrogate = EncounterLocationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
