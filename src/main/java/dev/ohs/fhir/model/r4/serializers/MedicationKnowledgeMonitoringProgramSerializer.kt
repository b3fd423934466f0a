/*
 * Converts MedicationKnowledge.MonitoringProgram by mapping it to and from
 * MedicationKnowledgeMonitoringProgramSurrogate. The surrogate's generated serializer handles the
 * wire format for whatever encoder or decoder is supplied.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeMonitoringProgramSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeMonitoringProgramSerializer : KSerializer<MedicationKnowledge.MonitoringProgram> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeMonitoringProgramSurrogate> by lazy {
    MedicationKnowledgeMonitoringProgramSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MonitoringProgram", surrogateSerializer.descriptor)
  }

  /**
   * Delegates decoding to the surrogate serializer and then converts the result; no JSON-specific
   * handling happens here.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.MonitoringProgram {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.MonitoringProgram) {
    val surrogate = MedicationKnowledgeMonitoringProgramSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
