/*
 * Serializes Encounter.Admission via EncounterAdmissionSurrogate: fromModel runs before encoding,
 * toModel after decoding, and the surrogate's serializer handles the format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Encounter
import dev.ohs.fhir.model.r5.surrogates.EncounterAdmissionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterAdmissionSerializer : KSerializer<Encounter.Admission> {
  internal val surrogateSerializer by lazy { EncounterAdmissionSurrogate.serializer() }

  /**
   * Lazy, so the surrogate serializer is created on first use of either this property or
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Admission", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Encounter.Admission =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter.Admission) {
    surrogateSerializer.serialize(encoder, EncounterAdmissionSurrogate.fromModel(value))
  }
}
