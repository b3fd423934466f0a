/*
 * Bridges Encounter.Diagnosis and EncounterDiagnosisSurrogate for kotlinx.serialization,
 * delegating all field handling to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.surrogates.EncounterDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterDiagnosisSerializer : KSerializer<Encounter.Diagnosis> {
  internal val surrogateSerializer: KSerializer<EncounterDiagnosisSurrogate> by lazy {
    EncounterDiagnosisSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Diagnosis", surrogateSerializer.descriptor)
  }

  /**
   * Decoding runs in two steps: the surrogate serializer consumes the input into an
   * EncounterDiagnosisSurrogate, and toModel turns that into the model. Any decoding error comes
   * from the first step, before toModel runs.
   */
  override fun deserialize(decoder: Decoder): Encounter.Diagnosis {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Encounter.Diagnosis) {
    val surrogate = EncounterDiagnosisSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
