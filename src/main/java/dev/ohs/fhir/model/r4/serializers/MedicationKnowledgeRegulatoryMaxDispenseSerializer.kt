/*
 * Converts MedicationKnowledge.Regulatory.MaxDispense through
 * MedicationKnowledgeRegulatoryMaxDispenseSurrogate. The model is mapped with fromModel before
 * encoding, and toModel is applied to the decoded surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeRegulatoryMaxDispenseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeRegulatoryMaxDispenseSerializer : KSerializer<MedicationKnowledge.Regulatory.MaxDispense> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeRegulatoryMaxDispenseSurrogate> by lazy {
    MedicationKnowledgeRegulatoryMaxDispenseSurrogate.serializer()
  }

  /**
   * Uses the serial name MaxDispense over the surrogate's layout, and is lazy because it depends
   * on surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MaxDispense", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Regulatory.MaxDispense {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Regulatory.MaxDispense) {
    val surrogate = MedicationKnowledgeRegulatoryMaxDispenseSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
