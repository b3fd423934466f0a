/*
 * Converts NutritionOrder.OralDiet.Nutrient through NutritionOrderOralDietNutrientSurrogate in any
 * format. Decoding ends with toModel(), and encoding starts with fromModel().
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.surrogates.NutritionOrderOralDietNutrientSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderOralDietNutrientSerializer : KSerializer<NutritionOrder.OralDiet.Nutrient> {
  internal val surrogateSerializer by lazy { NutritionOrderOralDietNutrientSurrogate.serializer() }

  /**
   * The serial name "Nutrient" is shared with NutritionProductNutrientSerializer, so the
   * descriptors for the two nutrient types carry the same name.
   */
  override val descriptor by lazy { SerialDescriptor("Nutrient", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.OralDiet.Nutrient =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder.OralDiet.Nutrient) {
    surrogateSerializer.serialize(encoder, NutritionOrderOralDietNutrientSurrogate.fromModel(value))
  }
}
