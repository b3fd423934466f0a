/*
 * Converts MedicationKnowledge.Regulatory.Substitution through
 * MedicationKnowledgeRegulatorySubstitutionSurrogate. Both directions delegate the wire format to
 * the surrogate's generated serializer, with fromModel and toModel doing the mapping.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeRegulatorySubstitutionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeRegulatorySubstitutionSerializer : KSerializer<MedicationKnowledge.Regulatory.Substitution> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeRegulatorySubstitutionSurrogate> by lazy {
    MedicationKnowledgeRegulatorySubstitutionSurrogate.serializer()
  }

  /**
   * Exposes the surrogate's element layout under the serial name Substitution; it is lazy so that
   * it waits for surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Substitution", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Regulatory.Substitution {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Regulatory.Substitution) {
    val surrogate = MedicationKnowledgeRegulatorySubstitutionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
