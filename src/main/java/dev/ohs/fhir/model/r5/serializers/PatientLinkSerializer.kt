/*
 * Serializes Patient.Link by delegating to the generated serializer of PatientLinkSurrogate. The
 * value is converted with fromModel on the way out and with toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Patient
import dev.ohs.fhir.model.r5.surrogates.PatientLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientLinkSerializer : KSerializer<Patient.Link> {
  /**
   * Resolved on first use, so the surrogate serializer is not looked up until a Link is handled or
   * the descriptor is read.
   */
  internal val surrogateSerializer by lazy { PatientLinkSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Link", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Patient.Link =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Patient.Link) {
    surrogateSerializer.serialize(encoder, PatientLinkSurrogate.fromModel(value))
  }
}
