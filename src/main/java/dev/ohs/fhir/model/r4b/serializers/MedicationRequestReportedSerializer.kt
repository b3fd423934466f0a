/*
 * Routes MedicationRequest.Reported through MedicationRequestReportedSurrogate: fromModel before
 * encoding, toModel after decoding, with the surrogate's generated serializer doing the format
 * work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationRequest
import dev.ohs.fhir.model.r4b.surrogates.MedicationRequestReportedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationRequestReportedSerializer : KSerializer<MedicationRequest.Reported> {
  /**
   * Obtained lazily and then reused for every call.
   */
  internal val surrogateSerializer: KSerializer<MedicationRequestReportedSurrogate> by lazy { MedicationRequestReportedSurrogate.serializer() }

  /**
   * Serial name Reported, element structure copied from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Reported", surrogateSerializer.descriptor) }

  /**
   * Any decoder is accepted; there is no JSON-only check here.
   */
  override fun deserialize(decoder: Decoder): MedicationRequest.Reported = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationRequest.Reported) {
    surrogateSerializer.serialize(encoder, MedicationRequestReportedSurrogate.fromModel(value))
  }
}
