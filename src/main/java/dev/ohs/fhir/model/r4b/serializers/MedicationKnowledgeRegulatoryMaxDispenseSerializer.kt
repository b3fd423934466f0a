/*
 * Converts MedicationKnowledge.Regulatory.MaxDispense to and from
 * MedicationKnowledgeRegulatoryMaxDispenseSurrogate, with the surrogate's generated serializer
 * performing the reading and writing for any format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeRegulatoryMaxDispenseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeRegulatoryMaxDispenseSerializer : KSerializer<MedicationKnowledge.Regulatory.MaxDispense> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeRegulatoryMaxDispenseSurrogate> by lazy { MedicationKnowledgeRegulatoryMaxDispenseSurrogate.serializer() }

  /**
   * The surrogate's descriptor with serial name "MaxDispense"; lazy, so the generated serializer
   * is looked up on first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("MaxDispense", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Regulatory.MaxDispense = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Writing converts with fromModel first and encodes only the surrogate.
   */
  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Regulatory.MaxDispense) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeRegulatoryMaxDispenseSurrogate.fromModel(value))
  }
}
