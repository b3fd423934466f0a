/*
 * Serializes MedicineClassification.Source with any format by delegating to its surrogate, mapping
 * with fromModel on encode and toModel on decode.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeMedicineClassificationSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeMedicineClassificationSourceSerializer : KSerializer<MedicationKnowledge.MedicineClassification.Source> {
  /**
   * Lazy, so the surrogate serializer is built on first use rather than when this object loads.
   * descriptor reads it, so touching descriptor builds it too.
   */
  internal val surrogateSerializer by lazy { MedicationKnowledgeMedicineClassificationSourceSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Source", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.MedicineClassification.Source =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.MedicineClassification.Source) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeMedicineClassificationSourceSurrogate.fromModel(value))
  }
}
