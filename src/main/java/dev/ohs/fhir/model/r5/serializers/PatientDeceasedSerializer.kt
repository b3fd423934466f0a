/*
 * Maps Patient.Deceased onto PatientDeceasedSurrogate for serialization. Writing converts the
 * value with fromModel and passes it to the surrogate's serializer, and reading decodes a
 * surrogate and turns it back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Patient
import dev.ohs.fhir.model.r5.surrogates.PatientDeceasedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientDeceasedSerializer : KSerializer<Patient.Deceased> {
  internal val surrogateSerializer by lazy { PatientDeceasedSurrogate.serializer() }

  /**
   * The reported fields are exactly those of PatientDeceasedSurrogate, only named "Deceased".
   */
  override val descriptor by lazy { SerialDescriptor("Deceased", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Patient.Deceased =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Patient.Deceased) {
    surrogateSerializer.serialize(encoder, PatientDeceasedSurrogate.fromModel(value))
  }
}
