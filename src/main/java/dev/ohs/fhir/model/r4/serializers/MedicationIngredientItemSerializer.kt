/*
 * Converts Medication.Ingredient.Item to and from any serialization format through
 * MedicationIngredientItemSurrogate, using toModel after decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Medication
import dev.ohs.fhir.model.r4.surrogates.MedicationIngredientItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationIngredientItemSerializer : KSerializer<Medication.Ingredient.Item> {
  internal val surrogateSerializer: KSerializer<MedicationIngredientItemSurrogate> by lazy {
    MedicationIngredientItemSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Reports the serial name "Item" with the surrogate's elements; the descriptor is computed
    // once, on first access, and reused afterwards.
    SerialDescriptor("Item", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Medication.Ingredient.Item {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Medication.Ingredient.Item) {
    val surrogate = MedicationIngredientItemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
