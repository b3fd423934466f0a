/*
 * Converts MedicationKnowledge.RelatedMedicationKnowledge by delegation to
 * MedicationKnowledgeRelatedMedicationKnowledgeSurrogate. The model is mapped to the surrogate
 * with fromModel for writing and back with toModel after reading, and the surrogate serializer
 * does the format work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeRelatedMedicationKnowledgeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeRelatedMedicationKnowledgeSerializer : KSerializer<MedicationKnowledge.RelatedMedicationKnowledge> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeRelatedMedicationKnowledgeSurrogate> by lazy {
    MedicationKnowledgeRelatedMedicationKnowledgeSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("RelatedMedicationKnowledge", surrogateSerializer.descriptor)
  }

  /**
   * Hands the decoder directly to the surrogate serializer, so the input is not restricted to JSON
   * and receives no preprocessing.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.RelatedMedicationKnowledge {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.RelatedMedicationKnowledge) {
    val surrogate = MedicationKnowledgeRelatedMedicationKnowledgeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
