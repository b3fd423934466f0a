/*
 * Converts MedicationRequest.Reported by delegation to MedicationRequestReportedSurrogate. Both
 * directions pass the caller's encoder or decoder straight to the surrogate's generated
 * serializer, with fromModel and toModel mapping between the two types.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationRequest
import dev.ohs.fhir.model.r4.surrogates.MedicationRequestReportedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationRequestReportedSerializer : KSerializer<MedicationRequest.Reported> {
  internal val surrogateSerializer: KSerializer<MedicationRequestReportedSurrogate> by lazy {
    MedicationRequestReportedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Reported", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationRequest.Reported {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The model is mapped first, so the surrogate serializer only ever sees the surrogate type.
   */
  override fun serialize(encoder: Encoder, value: MedicationRequest.Reported) {
    val surrogate = MedicationRequestReportedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
