/*
 * Maps the EncounterHistory resource to and from EncounterHistorySurrogate for kotlinx
 * serialization; the surrogate's serializer does all reading and writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EncounterHistory
import dev.ohs.fhir.model.r5.surrogates.EncounterHistorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterHistorySerializer : KSerializer<EncounterHistory> {
  internal val surrogateSerializer by lazy { EncounterHistorySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("EncounterHistory", surrogateSerializer.descriptor) }

  /**
   * No resourceType key is removed here, unlike the JSON-based resource serializers in this
   * package; the surrogate receives the input as is.
   */
  override fun deserialize(decoder: Decoder): EncounterHistory =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EncounterHistory) {
    surrogateSerializer.serialize(encoder, EncounterHistorySurrogate.fromModel(value))
  }
}
