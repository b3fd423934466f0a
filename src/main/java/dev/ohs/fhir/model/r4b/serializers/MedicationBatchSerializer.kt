/*
 * Serializes Medication.Batch by converting it to MedicationBatchSurrogate with fromModel and
 * letting that type's generated serializer write it. Reading decodes the surrogate and calls
 * toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Medication
import dev.ohs.fhir.model.r4b.surrogates.MedicationBatchSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationBatchSerializer : KSerializer<Medication.Batch> {
  internal val surrogateSerializer: KSerializer<MedicationBatchSurrogate> by lazy { MedicationBatchSurrogate.serializer() }

  /**
   * The serial name "Batch" is applied to the surrogate's layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Batch", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Medication.Batch = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Medication.Batch) {
    surrogateSerializer.serialize(encoder, MedicationBatchSurrogate.fromModel(value))
  }
}
