/*
 * Delegates Encounter.Location serialization to EncounterLocationSurrogate, converting with
 * fromModel when writing and toModel when reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.surrogates.EncounterLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterLocationSerializer : KSerializer<Encounter.Location> {
  internal val surrogateSerializer: KSerializer<EncounterLocationSurrogate> by lazy { EncounterLocationSurrogate.serializer() }

  /**
   * Elements come from the surrogate and the serial name is "Location"; this is computed lazily.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded completely before conversion to the model.
   */
  override fun deserialize(decoder: Decoder): Encounter.Location = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter.Location) {
    surrogateSerializer.serialize(encoder, EncounterLocationSurrogate.fromModel(value))
  }
}
