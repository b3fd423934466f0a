/*
 * Converts MedicationKnowledge.Regulatory.Schedule by delegation to
 * MedicationKnowledgeRegulatoryScheduleSurrogate. The generated surrogate serializer reads and
 * writes the data, and fromModel and toModel bridge it to the model type.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeRegulatoryScheduleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeRegulatoryScheduleSerializer : KSerializer<MedicationKnowledge.Regulatory.Schedule> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeRegulatoryScheduleSurrogate> by lazy {
    MedicationKnowledgeRegulatoryScheduleSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Schedule", surrogateSerializer.descriptor)
  }

  /**
   * Decodes with the decoder that was passed in and then maps the result; no key removal or
   * unflattening is applied.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.Regulatory.Schedule {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Regulatory.Schedule) {
    val surrogate = MedicationKnowledgeRegulatoryScheduleSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
