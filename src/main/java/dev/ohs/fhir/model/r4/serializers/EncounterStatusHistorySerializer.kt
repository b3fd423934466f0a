/*
 * Converts Encounter.StatusHistory to and from EncounterStatusHistorySurrogate. The surrogate's
 * generated serializer owns the field format, and this object only adds the conversion step on
 * each side.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.surrogates.EncounterStatusHistorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterStatusHistorySerializer : KSerializer<Encounter.StatusHistory> {
  internal val surrogateSerializer: KSerializer<EncounterStatusHistorySurrogate> by lazy {
    EncounterStatusHistorySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("StatusHistory", surrogateSerializer.descriptor)
  }

  /**
   * No format check is made, so this works with any decoder the surrogate serializer accepts; the
   * returned model is whatever toModel builds from the decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): Encounter.StatusHistory {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Encounter.StatusHistory) {
    val surrogate = EncounterStatusHistorySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
