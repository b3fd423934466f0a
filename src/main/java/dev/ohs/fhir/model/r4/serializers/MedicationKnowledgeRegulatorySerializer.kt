/*
 * Converts MedicationKnowledge.Regulatory through MedicationKnowledgeRegulatorySurrogate.
 * Serialize runs fromModel and then the surrogate serializer, and deserialize runs the surrogate
 * serializer and then toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeRegulatorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeRegulatorySerializer : KSerializer<MedicationKnowledge.Regulatory> {
  /**
   * Resolved on first access, so that loading this object does not require the generated
   * serializer.
   */
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeRegulatorySurrogate> by lazy {
    MedicationKnowledgeRegulatorySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Regulatory", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Regulatory {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Regulatory) {
    val surrogate = MedicationKnowledgeRegulatorySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
