/*
 * Serializes EncounterHistory.Location through EncounterHistoryLocationSurrogate, converting with
 * fromModel on write and toModel on read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EncounterHistory
import dev.ohs.fhir.model.r5.surrogates.EncounterHistoryLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterHistoryLocationSerializer : KSerializer<EncounterHistory.Location> {
  internal val surrogateSerializer by lazy { EncounterHistoryLocationSurrogate.serializer() }

  /**
   * The serial name is the bare Location, the same one EncounterLocationSerializer gives
   * Encounter.Location, so the descriptor name alone does not distinguish the two.
   */
  override val descriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EncounterHistory.Location =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EncounterHistory.Location) {
    surrogateSerializer.serialize(encoder, EncounterHistoryLocationSurrogate.fromModel(value))
  }
}
