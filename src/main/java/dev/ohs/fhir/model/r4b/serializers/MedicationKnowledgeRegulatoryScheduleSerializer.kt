/*
 * Serializes MedicationKnowledge.Regulatory.Schedule through
 * MedicationKnowledgeRegulatoryScheduleSurrogate, delegating all format handling to that
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeRegulatoryScheduleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeRegulatoryScheduleSerializer : KSerializer<MedicationKnowledge.Regulatory.Schedule> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeRegulatoryScheduleSurrogate> by lazy { MedicationKnowledgeRegulatoryScheduleSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements under the serial name "Schedule", evaluated lazily on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Schedule", surrogateSerializer.descriptor) }

  /**
   * The decoded surrogate becomes the model through toModel.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.Regulatory.Schedule = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Regulatory.Schedule) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeRegulatoryScheduleSurrogate.fromModel(value))
  }
}
