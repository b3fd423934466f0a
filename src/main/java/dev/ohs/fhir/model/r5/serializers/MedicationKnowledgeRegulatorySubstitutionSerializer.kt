/*
 * Serializes Regulatory.Substitution for any format by delegating to its surrogate serializer,
 * with fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeRegulatorySubstitutionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeRegulatorySubstitutionSerializer : KSerializer<MedicationKnowledge.Regulatory.Substitution> {
  internal val surrogateSerializer by lazy { MedicationKnowledgeRegulatorySubstitutionSurrogate.serializer() }

  /**
   * Uses the serial name Substitution, while structure and element names come from the surrogate
   * descriptor, which is built lazily on first read.
   */
  override val descriptor by lazy { SerialDescriptor("Substitution", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Regulatory.Substitution =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Nothing is written if fromModel throws.
   */
  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Regulatory.Substitution) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeRegulatorySubstitutionSurrogate.fromModel(value))
  }
}
