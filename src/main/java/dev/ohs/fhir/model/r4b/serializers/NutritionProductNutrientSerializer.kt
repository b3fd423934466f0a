/*
 * Converts NutritionProduct.Nutrient to and from NutritionProductNutrientSurrogate around its
 * generated serializer, so the field layout is set by the surrogate.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.NutritionProduct
import dev.ohs.fhir.model.r4b.surrogates.NutritionProductNutrientSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionProductNutrientSerializer : KSerializer<NutritionProduct.Nutrient> {
  /**
   * Created on first access through lazy and reused.
   */
  internal val surrogateSerializer: KSerializer<NutritionProductNutrientSurrogate> by lazy { NutritionProductNutrientSurrogate.serializer() }

  /**
   * Uses the same serial name, "Nutrient", as NutritionOrderOralDietNutrientSerializer, with
   * elements from its own surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Nutrient", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder, not only JSON.
   */
  override fun deserialize(decoder: Decoder): NutritionProduct.Nutrient = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionProduct.Nutrient) {
    surrogateSerializer.serialize(encoder, NutritionProductNutrientSurrogate.fromModel(value))
  }
}
