/*
 * Converts MedicationKnowledge.Ingredient.Item through MedicationKnowledgeIngredientItemSurrogate.
 * Serialize calls fromModel and then the surrogate's generated serializer, and deserialize runs
 * the reverse path and ends in toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeIngredientItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeIngredientItemSerializer : KSerializer<MedicationKnowledge.Ingredient.Item> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeIngredientItemSurrogate> by lazy {
    MedicationKnowledgeIngredientItemSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Item", surrogateSerializer.descriptor)
  }

  /**
   * Hands the decoder straight to the surrogate serializer, so no resourceType removal or
   * flattening takes place for this type.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.Ingredient.Item {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Ingredient.Item) {
    val surrogate = MedicationKnowledgeIngredientItemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
