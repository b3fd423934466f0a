/*
 * Maps MedicationKnowledge.Regulatory.Substitution onto
 * MedicationKnowledgeRegulatorySubstitutionSurrogate and back, so the surrogate's generated
 * serializer handles the wire form in either direction.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeRegulatorySubstitutionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeRegulatorySubstitutionSerializer : KSerializer<MedicationKnowledge.Regulatory.Substitution> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeRegulatorySubstitutionSurrogate> by lazy { MedicationKnowledgeRegulatorySubstitutionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Substitution", surrogateSerializer.descriptor) }

  /**
   * Reads a whole surrogate from the decoder first, then builds the model with toModel, so any
   * decoding failure surfaces before conversion.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.Regulatory.Substitution = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Regulatory.Substitution) {
    // fromModel builds the surrogate before anything is written to the encoder.
    surrogateSerializer.serialize(encoder, MedicationKnowledgeRegulatorySubstitutionSurrogate.fromModel(value))
  }
}
