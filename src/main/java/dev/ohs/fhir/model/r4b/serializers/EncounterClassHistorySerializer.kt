/*
 * Serializes Encounter.ClassHistory through EncounterClassHistorySurrogate in either direction,
 * for any kotlinx format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.surrogates.EncounterClassHistorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterClassHistorySerializer : KSerializer<Encounter.ClassHistory> {
  /**
   * A single lazily created instance shared by descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer: KSerializer<EncounterClassHistorySurrogate> by lazy { EncounterClassHistorySurrogate.serializer() }

  /**
   * Renames the surrogate descriptor to "ClassHistory" without changing its elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ClassHistory", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Encounter.ClassHistory = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter.ClassHistory) {
    surrogateSerializer.serialize(encoder, EncounterClassHistorySurrogate.fromModel(value))
  }
}
