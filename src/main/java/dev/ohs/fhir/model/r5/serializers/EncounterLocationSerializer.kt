/*
 * Serializes Encounter.Location through EncounterLocationSurrogate: fromModel runs before encoding
 * and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Encounter
import dev.ohs.fhir.model.r5.surrogates.EncounterLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterLocationSerializer : KSerializer<Encounter.Location> {
  internal val surrogateSerializer by lazy { EncounterLocationSurrogate.serializer() }

  /**
   * Uses the bare serial name Location, the same one EncounterHistoryLocationSerializer uses for
   * EncounterHistory.Location.
   */
  override val descriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Encounter.Location =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter.Location) {
    surrogateSerializer.serialize(encoder, EncounterLocationSurrogate.fromModel(value))
  }
}
