/*
 * Serializes MedicationKnowledge.Ingredient.Item by converting to
 * MedicationKnowledgeIngredientItemSurrogate with fromModel and back with toModel, with the
 * surrogate's generated serializer doing the reading and writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeIngredientItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeIngredientItemSerializer : KSerializer<MedicationKnowledge.Ingredient.Item> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeIngredientItemSurrogate> by lazy { MedicationKnowledgeIngredientItemSurrogate.serializer() }

  /**
   * Exposes the surrogate's structure under the serial name "Item", built lazily.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Ingredient.Item = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Writing always goes through fromModel first, so the surrogate determines the output fields.
   */
  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Ingredient.Item) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeIngredientItemSurrogate.fromModel(value))
  }
}
