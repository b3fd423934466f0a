/*
 * Reads and writes Patient.Deceased by delegating to PatientDeceasedSurrogate's generated
 * serializer and converting with fromModel and toModel; it works with any encoder or decoder,
 * since nothing here checks for JSON.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Patient
import dev.ohs.fhir.model.r4b.surrogates.PatientDeceasedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PatientDeceasedSerializer : KSerializer<Patient.Deceased> {
  internal val surrogateSerializer: KSerializer<PatientDeceasedSurrogate> by lazy { PatientDeceasedSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Deceased", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Patient.Deceased = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel's result is passed straight to the surrogate serializer on the same encoder, so the
   * surrogate's fields are written where this value belongs.
   */
  override fun serialize(encoder: Encoder, value: Patient.Deceased) {
    surrogateSerializer.serialize(encoder, PatientDeceasedSurrogate.fromModel(value))
  }
}
