/*
 * Converts MedicationRequest.DispenseRequest.InitialFill through
 * MedicationRequestDispenseRequestInitialFillSurrogate. Writing maps the model with fromModel and
 * passes it to the surrogate serializer; reading runs that serializer and then calls toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationRequest
import dev.ohs.fhir.model.r4.surrogates.MedicationRequestDispenseRequestInitialFillSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationRequestDispenseRequestInitialFillSerializer : KSerializer<MedicationRequest.DispenseRequest.InitialFill> {
  internal val surrogateSerializer: KSerializer<MedicationRequestDispenseRequestInitialFillSurrogate> by lazy {
    MedicationRequestDispenseRequestInitialFillSurrogate.serializer()
  }

  /**
   * Uses the serial name InitialFill over the surrogate's layout; it is lazy so that
   * surrogateSerializer is created first.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("InitialFill", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationRequest.DispenseRequest.InitialFill {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationRequest.DispenseRequest.InitialFill) {
    val surrogate = MedicationRequestDispenseRequestInitialFillSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
