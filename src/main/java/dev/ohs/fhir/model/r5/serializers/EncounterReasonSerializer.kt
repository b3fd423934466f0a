/*
 * Converts Encounter.Reason through EncounterReasonSurrogate, with the surrogate's generated
 * serializer doing the actual encoding and decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Encounter
import dev.ohs.fhir.model.r5.surrogates.EncounterReasonSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterReasonSerializer : KSerializer<Encounter.Reason> {
  internal val surrogateSerializer by lazy { EncounterReasonSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Reason", surrogateSerializer.descriptor) }

  /**
   * Whatever toModel builds from the decoded surrogate is returned directly.
   */
  override fun deserialize(decoder: Decoder): Encounter.Reason =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter.Reason) {
    surrogateSerializer.serialize(encoder, EncounterReasonSurrogate.fromModel(value))
  }
}
