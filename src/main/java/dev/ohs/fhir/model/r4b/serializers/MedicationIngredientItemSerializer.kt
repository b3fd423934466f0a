/*
 * Bridges Medication.Ingredient.Item and MedicationIngredientItemSurrogate: every read and write
 * is delegated to the surrogate's generated serializer, with toModel and fromModel converting
 * between the two types.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Medication
import dev.ohs.fhir.model.r4b.surrogates.MedicationIngredientItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationIngredientItemSerializer : KSerializer<Medication.Ingredient.Item> {
  internal val surrogateSerializer: KSerializer<MedicationIngredientItemSurrogate> by lazy { MedicationIngredientItemSurrogate.serializer() }

  /**
   * Serial name "Item" over the surrogate's descriptor structure, resolved lazily on first read.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Medication.Ingredient.Item = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Medication.Ingredient.Item) {
    surrogateSerializer.serialize(encoder, MedicationIngredientItemSurrogate.fromModel(value))
  }
}
