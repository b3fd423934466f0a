/*
 * Serializes Patient.MultipleBirth through PatientMultipleBirthSurrogate; this object does no
 * format-specific work and simply converts between model and surrogate around the generated
 * serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Patient
import dev.ohs.fhir.model.r4b.surrogates.PatientMultipleBirthSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientMultipleBirthSerializer : KSerializer<Patient.MultipleBirth> {
  internal val surrogateSerializer: KSerializer<PatientMultipleBirthSurrogate> by lazy { PatientMultipleBirthSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("MultipleBirth", surrogateSerializer.descriptor) }

  /**
   * The same decoder is handed on, so the surrogate reads exactly the value this serializer was
   * asked for, and toModel only sees a fully decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): Patient.MultipleBirth = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Patient.MultipleBirth) {
    surrogateSerializer.serialize(encoder, PatientMultipleBirthSurrogate.fromModel(value))
  }
}
