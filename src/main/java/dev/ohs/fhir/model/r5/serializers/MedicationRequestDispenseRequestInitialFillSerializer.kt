/*
 * Serializes MedicationRequest.DispenseRequest.InitialFill through its surrogate. deserialize
 * decodes a surrogate and calls toModel, and serialize calls fromModel and encodes the result.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationRequest
import dev.ohs.fhir.model.r5.surrogates.MedicationRequestDispenseRequestInitialFillSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationRequestDispenseRequestInitialFillSerializer : KSerializer<MedicationRequest.DispenseRequest.InitialFill> {
  /**
   * Lazy, so the generated surrogate serializer is only built on first use and is then reused.
   */
  internal val surrogateSerializer by lazy { MedicationRequestDispenseRequestInitialFillSurrogate.serializer() }

  /**
   * Uses the name InitialFill over the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("InitialFill", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationRequest.DispenseRequest.InitialFill =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationRequest.DispenseRequest.InitialFill) {
    surrogateSerializer.serialize(encoder, MedicationRequestDispenseRequestInitialFillSurrogate.fromModel(value))
  }
}
