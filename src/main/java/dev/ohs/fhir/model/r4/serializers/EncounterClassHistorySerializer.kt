/*
 * Reads and writes Encounter.ClassHistory by way of EncounterClassHistorySurrogate, which carries
 * the serialized fields, so the model class is never handed to the format directly.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.surrogates.EncounterClassHistorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterClassHistorySerializer : KSerializer<Encounter.ClassHistory> {
  internal val surrogateSerializer: KSerializer<EncounterClassHistorySurrogate> by lazy {
    EncounterClassHistorySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Has the surrogate's elements but is renamed to "ClassHistory"; it is lazy because it needs
    // surrogateSerializer, which is itself built on first access.
    SerialDescriptor("ClassHistory", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Encounter.ClassHistory {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Encounter.ClassHistory) {
    val surrogate = EncounterClassHistorySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
