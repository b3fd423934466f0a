/*
 * Converts MedicationKnowledge.Monograph through MedicationKnowledgeMonographSurrogate. Serialize
 * calls fromModel and then the surrogate serializer, and deserialize reverses that with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeMonographSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeMonographSerializer : KSerializer<MedicationKnowledge.Monograph> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeMonographSurrogate> by lazy {
    MedicationKnowledgeMonographSurrogate.serializer()
  }

  /**
   * Gives the surrogate's descriptor the serial name Monograph; it stays lazy so
   * surrogateSerializer is resolved first.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Monograph", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Monograph {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Monograph) {
    val surrogate = MedicationKnowledgeMonographSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
