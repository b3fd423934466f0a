/*
 * Serializes Patient.MultipleBirth through a generated surrogate. toModel and fromModel bridge the
 * model and surrogate types, and the surrogate serializer does the actual reading and writing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Patient
import dev.ohs.fhir.model.r4.surrogates.PatientMultipleBirthSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientMultipleBirthSerializer : KSerializer<Patient.MultipleBirth> {
  internal val surrogateSerializer: KSerializer<PatientMultipleBirthSurrogate> by lazy {
    PatientMultipleBirthSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's descriptor under the name "MultipleBirth"; evaluating it creates
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MultipleBirth", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Patient.MultipleBirth {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Writes whatever the surrogate serializer emits; "multipleBirth" is reshaped by
   * PatientSerializer's flatten step, not here.
   */
  override fun serialize(encoder: Encoder, value: Patient.MultipleBirth) {
    val surrogate = PatientMultipleBirthSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
