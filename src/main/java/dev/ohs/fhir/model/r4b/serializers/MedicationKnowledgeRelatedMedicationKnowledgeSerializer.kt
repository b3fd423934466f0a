/*
 * Serializes MedicationKnowledge.RelatedMedicationKnowledge by converting it to
 * MedicationKnowledgeRelatedMedicationKnowledgeSurrogate before encoding and converting the
 * decoded surrogate back, leaving all field handling to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeRelatedMedicationKnowledgeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeRelatedMedicationKnowledgeSerializer : KSerializer<MedicationKnowledge.RelatedMedicationKnowledge> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeRelatedMedicationKnowledgeSurrogate> by lazy { MedicationKnowledgeRelatedMedicationKnowledgeSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the name RelatedMedicationKnowledge; the elements
   * listed are the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("RelatedMedicationKnowledge", surrogateSerializer.descriptor) }

  /**
   * Uses the incoming decoder directly, so no particular format is required here.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.RelatedMedicationKnowledge = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.RelatedMedicationKnowledge) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeRelatedMedicationKnowledgeSurrogate.fromModel(value))
  }
}
