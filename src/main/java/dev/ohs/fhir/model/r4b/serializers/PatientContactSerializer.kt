/*
 * Serializes Patient.Contact by converting it to PatientContactSurrogate with fromModel and
 * letting that surrogate's serializer write it; reading runs the same path backwards.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Patient
import dev.ohs.fhir.model.r4b.surrogates.PatientContactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientContactSerializer : KSerializer<Patient.Contact> {
  internal val surrogateSerializer: KSerializer<PatientContactSurrogate> by lazy { PatientContactSurrogate.serializer() }

  /**
   * The wrapped descriptor keeps the surrogate's elements under the name "Contact", which the
   * format sees as this type's name.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Contact", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Patient.Contact = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Patient.Contact) {
    surrogateSerializer.serialize(encoder, PatientContactSurrogate.fromModel(value))
  }
}
