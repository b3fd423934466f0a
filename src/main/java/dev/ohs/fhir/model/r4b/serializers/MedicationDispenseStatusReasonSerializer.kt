/*
 * Maps MedicationDispense.StatusReason onto MedicationDispenseStatusReasonSurrogate and lets that
 * surrogate's generated serializer do the actual encoding and decoding, for any format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationDispense
import dev.ohs.fhir.model.r4b.surrogates.MedicationDispenseStatusReasonSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationDispenseStatusReasonSerializer : KSerializer<MedicationDispense.StatusReason> {
  internal val surrogateSerializer: KSerializer<MedicationDispenseStatusReasonSurrogate> by lazy { MedicationDispenseStatusReasonSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("StatusReason", surrogateSerializer.descriptor) }

  /**
   * Reading builds the surrogate first and toModel turns it into the model; serialize below goes
   * the other way via fromModel.
   */
  override fun deserialize(decoder: Decoder): MedicationDispense.StatusReason = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationDispense.StatusReason) {
    surrogateSerializer.serialize(encoder, MedicationDispenseStatusReasonSurrogate.fromModel(value))
  }
}
