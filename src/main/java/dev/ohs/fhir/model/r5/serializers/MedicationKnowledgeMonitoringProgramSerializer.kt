/*
 * Encodes and decodes MonitoringProgram by converting it to and from its surrogate, whose
 * generated serializer does the actual format work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeMonitoringProgramSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeMonitoringProgramSerializer : KSerializer<MedicationKnowledge.MonitoringProgram> {
  internal val surrogateSerializer by lazy { MedicationKnowledgeMonitoringProgramSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("MonitoringProgram", surrogateSerializer.descriptor) }

  /**
   * There is no JSON-specific handling here, so any resourceType key reaches the surrogate decoder
   * as is.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.MonitoringProgram =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before any output is written.
   */
  override fun serialize(encoder: Encoder, value: MedicationKnowledge.MonitoringProgram) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeMonitoringProgramSurrogate.fromModel(value))
  }
}
