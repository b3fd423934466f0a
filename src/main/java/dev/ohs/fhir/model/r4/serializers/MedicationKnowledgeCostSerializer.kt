/*
 * Converts MedicationKnowledge.Cost to and from any format the surrogate supports. Serialize maps
 * the model with MedicationKnowledgeCostSurrogate.fromModel and writes it with the surrogate's
 * generated serializer; deserialize reads the surrogate the same way and finishes with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeCostSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeCostSerializer : KSerializer<MedicationKnowledge.Cost> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeCostSurrogate> by lazy {
    MedicationKnowledgeCostSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's element layout under the serial name Cost, and is lazy because it
   * depends on surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Cost", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Cost {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Cost) {
    val surrogate = MedicationKnowledgeCostSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
