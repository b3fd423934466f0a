/*
 * Converts MedicationDispense.StatusReason to and from any serialization format through
 * MedicationDispenseStatusReasonSurrogate, with toModel after decoding and fromModel before
 * encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationDispense
import dev.ohs.fhir.model.r4.surrogates.MedicationDispenseStatusReasonSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationDispenseStatusReasonSerializer : KSerializer<MedicationDispense.StatusReason> {
  internal val surrogateSerializer: KSerializer<MedicationDispenseStatusReasonSurrogate> by lazy {
    MedicationDispenseStatusReasonSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Wraps the surrogate's descriptor under the serial name "StatusReason". Formats that inspect
    // the descriptor see the surrogate's elements, and building it triggers the lazy surrogate
    // serializer.
    SerialDescriptor("StatusReason", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationDispense.StatusReason {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationDispense.StatusReason) {
    val surrogate = MedicationDispenseStatusReasonSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
