/*
 * Serializes Patient.Communication through PatientCommunicationSurrogate, so both directions share
 * the surrogate's format. Encoding converts the model with fromModel before delegating to the
 * surrogate's serializer. Decoding delegates first and then calls toModel on the decoded
 * surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Patient
import dev.ohs.fhir.model.r5.surrogates.PatientCommunicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientCommunicationSerializer : KSerializer<Patient.Communication> {
  internal val surrogateSerializer by lazy { PatientCommunicationSurrogate.serializer() }

  /**
   * The layout is copied from the surrogate under the name "Communication", which
   * PersonCommunicationSerializer also uses.
   */
  override val descriptor by lazy { SerialDescriptor("Communication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Patient.Communication =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Patient.Communication) {
    surrogateSerializer.serialize(encoder, PatientCommunicationSurrogate.fromModel(value))
  }
}
