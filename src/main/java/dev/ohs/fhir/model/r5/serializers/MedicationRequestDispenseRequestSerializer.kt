/*
 * Encodes and decodes DispenseRequest with any format by delegating to its surrogate and
 * converting with fromModel and toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationRequest
import dev.ohs.fhir.model.r5.surrogates.MedicationRequestDispenseRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationRequestDispenseRequestSerializer : KSerializer<MedicationRequest.DispenseRequest> {
  internal val surrogateSerializer by lazy { MedicationRequestDispenseRequestSurrogate.serializer() }

  /**
   * Descriptor named DispenseRequest with the surrogate's structure, and reading it creates
   * surrogateSerializer if needed.
   */
  override val descriptor by lazy { SerialDescriptor("DispenseRequest", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate has been fully decoded.
   */
  override fun deserialize(decoder: Decoder): MedicationRequest.DispenseRequest =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationRequest.DispenseRequest) {
    surrogateSerializer.serialize(encoder, MedicationRequestDispenseRequestSurrogate.fromModel(value))
  }
}
