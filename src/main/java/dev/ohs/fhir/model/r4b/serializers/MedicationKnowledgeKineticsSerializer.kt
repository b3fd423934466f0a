/*
 * Converts MedicationKnowledge.Kinetics via MedicationKnowledgeKineticsSurrogate, using fromModel
 * before writing and toModel after reading, while the surrogate's generated serializer does the
 * format work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeKineticsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeKineticsSerializer : KSerializer<MedicationKnowledge.Kinetics> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeKineticsSurrogate> by lazy { MedicationKnowledgeKineticsSurrogate.serializer() }

  /**
   * Named "Kinetics" but structurally the surrogate's descriptor; lazy, so it is created on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Kinetics", surrogateSerializer.descriptor) }

  /**
   * No JSON-specific step runs here, so any decoder is accepted.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.Kinetics = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Kinetics) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeKineticsSurrogate.fromModel(value))
  }
}
