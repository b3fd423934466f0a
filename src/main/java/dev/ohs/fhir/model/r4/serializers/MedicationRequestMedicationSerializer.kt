/*
 * Converts MedicationRequest.Medication through MedicationRequestMedicationSurrogate. Encoding
 * maps the model with fromModel and writes it with the surrogate serializer; decoding reverses
 * those steps and ends in toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationRequest
import dev.ohs.fhir.model.r4.surrogates.MedicationRequestMedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationRequestMedicationSerializer : KSerializer<MedicationRequest.Medication> {
  internal val surrogateSerializer: KSerializer<MedicationRequestMedicationSurrogate> by lazy {
    MedicationRequestMedicationSurrogate.serializer()
  }

  /**
   * Gives the surrogate's descriptor the serial name Medication; it is lazy because it depends on
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Medication", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationRequest.Medication {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationRequest.Medication) {
    val surrogate = MedicationRequestMedicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
