/*
 * Serializes Encounter.Diagnosis through EncounterDiagnosisSurrogate, converting with fromModel
 * when writing and toModel when reading, in any kotlinx format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Encounter
import dev.ohs.fhir.model.r5.surrogates.EncounterDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterDiagnosisSerializer : KSerializer<Encounter.Diagnosis> {
  internal val surrogateSerializer by lazy { EncounterDiagnosisSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Diagnosis", surrogateSerializer.descriptor) }

  /**
   * Any decoder works, since no JSON-specific handling happens here and everything goes through
   * the surrogate.
   */
  override fun deserialize(decoder: Decoder): Encounter.Diagnosis =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter.Diagnosis) {
    surrogateSerializer.serialize(encoder, EncounterDiagnosisSurrogate.fromModel(value))
  }
}
