/*
 * Maps Ingredient.Manufacturer to IngredientManufacturerSurrogate and back, with the surrogate's
 * serializer doing the encoding in both directions.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.surrogates.IngredientManufacturerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IngredientManufacturerSerializer : KSerializer<Ingredient.Manufacturer> {
  internal val surrogateSerializer by lazy { IngredientManufacturerSurrogate.serializer() }

  /**
   * The descriptor is named "Manufacturer" and mirrors the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("Manufacturer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Ingredient.Manufacturer =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Ingredient.Manufacturer) {
    surrogateSerializer.serialize(encoder, IngredientManufacturerSurrogate.fromModel(value))
  }
}
