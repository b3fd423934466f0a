/*
 * Round-trips Encounter.StatusHistory through EncounterStatusHistorySurrogate, decoding into the
 * surrogate before toModel and encoding the fromModel result.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.surrogates.EncounterStatusHistorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterStatusHistorySerializer : KSerializer<Encounter.StatusHistory> {
  internal val surrogateSerializer: KSerializer<EncounterStatusHistorySurrogate> by lazy { EncounterStatusHistorySurrogate.serializer() }

  /**
   * Keeps the surrogate's elements but names them "StatusHistory"; both lazy properties are built
   * only when first needed.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("StatusHistory", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Encounter.StatusHistory = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter.StatusHistory) {
    // Writes the surrogate with the same serializer that deserialize reads it with.
    surrogateSerializer.serialize(encoder, EncounterStatusHistorySurrogate.fromModel(value))
  }
}
