/*
 * Delegates serialization of MedicationRequest.DispenseRequest to
 * MedicationRequestDispenseRequestSurrogate, converting between model and surrogate around each
 * encode or decode call.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationRequest
import dev.ohs.fhir.model.r4b.surrogates.MedicationRequestDispenseRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationRequestDispenseRequestSerializer : KSerializer<MedicationRequest.DispenseRequest> {
  /**
   * Built on first access; the descriptor, serialize and deserialize all share this instance.
   */
  internal val surrogateSerializer: KSerializer<MedicationRequestDispenseRequestSurrogate> by lazy { MedicationRequestDispenseRequestSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DispenseRequest", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate has been fully decoded.
   */
  override fun deserialize(decoder: Decoder): MedicationRequest.DispenseRequest = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationRequest.DispenseRequest) {
    // fromModel runs first, so the encoder only ever receives a surrogate.
    surrogateSerializer.serialize(encoder, MedicationRequestDispenseRequestSurrogate.fromModel(value))
  }
}
