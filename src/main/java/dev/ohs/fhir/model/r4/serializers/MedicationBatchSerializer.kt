/*
 * Converts Medication.Batch to and from any serialization format by way of
 * MedicationBatchSurrogate, using toModel after decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Medication
import dev.ohs.fhir.model.r4.surrogates.MedicationBatchSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationBatchSerializer : KSerializer<Medication.Batch> {
  /**
   * Obtained lazily, so the surrogate serializer is not built until the descriptor or either
   * conversion method first needs it, and it is reused from then on.
   */
  internal val surrogateSerializer: KSerializer<MedicationBatchSurrogate> by lazy {
    MedicationBatchSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Batch", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Medication.Batch {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Medication.Batch) {
    val surrogate = MedicationBatchSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
