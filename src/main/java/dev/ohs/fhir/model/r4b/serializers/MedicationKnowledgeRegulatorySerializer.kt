/*
 * Converts MedicationKnowledge.Regulatory to and from its serialized form by routing every call
 * through MedicationKnowledgeRegulatorySurrogate, whose generated serializer does the field work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeRegulatorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeRegulatorySerializer : KSerializer<MedicationKnowledge.Regulatory> {
  /**
   * Resolved on first access and reused afterwards; the descriptor and both directions all go
   * through this one instance.
   */
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeRegulatorySurrogate> by lazy { MedicationKnowledgeRegulatorySurrogate.serializer() }

  /**
   * Same element structure as the surrogate, but published under the serial name Regulatory.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Regulatory", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Regulatory = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Regulatory) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeRegulatorySurrogate.fromModel(value))
  }
}
