/*
 * Converts Patient.Communication to a surrogate with fromModel and back with toModel. The
 * generated surrogate serializer does the actual encoding and decoding, so any change in wire
 * shape belongs in the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Patient
import dev.ohs.fhir.model.r4.surrogates.PatientCommunicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientCommunicationSerializer : KSerializer<Patient.Communication> {
  internal val surrogateSerializer: KSerializer<PatientCommunicationSurrogate> by lazy {
    PatientCommunicationSurrogate.serializer()
  }

  /**
   * Same structure as the surrogate, renamed "Communication"; evaluating it initializes
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Communication", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Patient.Communication {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Each call builds a fresh surrogate from the model before handing it to the surrogate
   * serializer.
   */
  override fun serialize(encoder: Encoder, value: Patient.Communication) {
    val surrogate = PatientCommunicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
