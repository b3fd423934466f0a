/*
 * Converts MedicationRequest.DispenseRequest by delegation to
 * MedicationRequestDispenseRequestSurrogate. fromModel and toModel do the mapping, and the
 * generated surrogate serializer handles the supplied encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationRequest
import dev.ohs.fhir.model.r4.surrogates.MedicationRequestDispenseRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationRequestDispenseRequestSerializer : KSerializer<MedicationRequest.DispenseRequest> {
  internal val surrogateSerializer: KSerializer<MedicationRequestDispenseRequestSurrogate> by lazy {
    MedicationRequestDispenseRequestSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("DispenseRequest", surrogateSerializer.descriptor)
  }

  /**
   * Decoding delegates entirely to the surrogate serializer, so it accepts whatever format the
   * decoder reads.
   */
  override fun deserialize(decoder: Decoder): MedicationRequest.DispenseRequest {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationRequest.DispenseRequest) {
    val surrogate = MedicationRequestDispenseRequestSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
