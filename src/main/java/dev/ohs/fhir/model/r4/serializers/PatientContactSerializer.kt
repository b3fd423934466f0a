/*
 * Handles Patient.Contact through a surrogate. fromModel and toModel convert between the two
 * types, and the generated surrogate serializer does all reading and writing, in whatever format
 * the caller uses.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Patient
import dev.ohs.fhir.model.r4.surrogates.PatientContactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientContactSerializer : KSerializer<Patient.Contact> {
  internal val surrogateSerializer: KSerializer<PatientContactSurrogate> by lazy {
    PatientContactSurrogate.serializer()
  }

  /**
   * Serial name "Contact" over the surrogate's element layout; built on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Contact", surrogateSerializer.descriptor)
  }

  /**
   * The decoded surrogate is turned into the model only after the whole element has been read.
   */
  override fun deserialize(decoder: Decoder): Patient.Contact {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Patient.Contact) {
    val surrogate = PatientContactSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
