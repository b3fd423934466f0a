/*
 * Converts Patient.Link to and from a generated surrogate. All encoding and decoding is left to
 * that surrogate's serializer, with toModel and fromModel bridging the types.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Patient
import dev.ohs.fhir.model.r4.surrogates.PatientLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientLinkSerializer : KSerializer<Patient.Link> {
  internal val surrogateSerializer: KSerializer<PatientLinkSurrogate> by lazy {
    PatientLinkSurrogate.serializer()
  }

  /**
   * The serial name is the bare "Link", not qualified by Patient; the element layout comes from
   * the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Link", surrogateSerializer.descriptor)
  }

  /**
   * Any decoder accepted by the surrogate serializer works here; the model is built from the
   * finished surrogate.
   */
  override fun deserialize(decoder: Decoder): Patient.Link {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Patient.Link) {
    val surrogate = PatientLinkSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
