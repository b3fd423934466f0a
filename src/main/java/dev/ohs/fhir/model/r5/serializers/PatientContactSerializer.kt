/*
 * Encodes and decodes Patient.Contact with no format logic of its own. Each direction goes through
 * PatientContactSurrogate, converting with fromModel before writing and with toModel after
 * reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Patient
import dev.ohs.fhir.model.r5.surrogates.PatientContactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientContactSerializer : KSerializer<Patient.Contact> {
  /**
   * Created once, lazily, and then used by the descriptor, deserialize and serialize alike.
   */
  internal val surrogateSerializer by lazy { PatientContactSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Contact", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Patient.Contact =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Patient.Contact) {
    surrogateSerializer.serialize(encoder, PatientContactSurrogate.fromModel(value))
  }
}
