/*
 * Turns Encounter.Diagnosis into EncounterDiagnosisSurrogate for writing and back for reading; the
 * format is left entirely to the surrogate serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.surrogates.EncounterDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterDiagnosisSerializer : KSerializer<Encounter.Diagnosis> {
  internal val surrogateSerializer: KSerializer<EncounterDiagnosisSurrogate> by lazy { EncounterDiagnosisSurrogate.serializer() }

  /**
   * The surrogate's layout under the serial name "Diagnosis", created on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Diagnosis", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Encounter.Diagnosis = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter.Diagnosis) {
    // Converts with fromModel, then writes with the surrogate serializer.
    surrogateSerializer.serialize(encoder, EncounterDiagnosisSurrogate.fromModel(value))
  }
}
