/*
 * Reads and writes Patient.MultipleBirth through PatientMultipleBirthSurrogate. A model value
 * becomes a surrogate via fromModel before encoding. A decoded surrogate becomes a model value via
 * toModel, so the wire shape is whatever the surrogate declares.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Patient
import dev.ohs.fhir.model.r5.surrogates.PatientMultipleBirthSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientMultipleBirthSerializer : KSerializer<Patient.MultipleBirth> {
  internal val surrogateSerializer by lazy { PatientMultipleBirthSurrogate.serializer() }

  /**
   * The surrogate's structure is reused as is and only renamed to "MultipleBirth".
   */
  override val descriptor by lazy { SerialDescriptor("MultipleBirth", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Patient.MultipleBirth =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Patient.MultipleBirth) {
    surrogateSerializer.serialize(encoder, PatientMultipleBirthSurrogate.fromModel(value))
  }
}
