/*
 * Top-level serializer for MedicationRequest that delegates all format work to the surrogate
 * serializer and converts with fromModel and toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationRequest
import dev.ohs.fhir.model.r5.surrogates.MedicationRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationRequestSerializer : KSerializer<MedicationRequest> {
  internal val surrogateSerializer by lazy { MedicationRequestSurrogate.serializer() }

  /**
   * Uses the serial name MedicationRequest over the surrogate layout.
   */
  override val descriptor by lazy { SerialDescriptor("MedicationRequest", surrogateSerializer.descriptor) }

  /**
   * There is no resourceType handling here, and the decoder is passed straight to the surrogate
   * serializer.
   */
  override fun deserialize(decoder: Decoder): MedicationRequest =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationRequest) {
    surrogateSerializer.serialize(encoder, MedicationRequestSurrogate.fromModel(value))
  }
}
