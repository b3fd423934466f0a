/*
 * Serializes Patient.Deceased by delegating to a generated surrogate. Decoding reads a surrogate
 * and converts it with toModel. Encoding builds one with fromModel and writes it with the same
 * surrogate serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Patient
import dev.ohs.fhir.model.r4.surrogates.PatientDeceasedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientDeceasedSerializer : KSerializer<Patient.Deceased> {
  internal val surrogateSerializer: KSerializer<PatientDeceasedSurrogate> by lazy {
    PatientDeceasedSurrogate.serializer()
  }

  /**
   * Named "Deceased" but laid out exactly like the surrogate; created lazily together with
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Deceased", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Patient.Deceased {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * There is no JSON-only check, unlike PatientSerializer, which reshapes "deceased" with
   * FhirJsonTransformer at the parent level.
   */
  override fun serialize(encoder: Encoder, value: Patient.Deceased) {
    val surrogate = PatientDeceasedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
