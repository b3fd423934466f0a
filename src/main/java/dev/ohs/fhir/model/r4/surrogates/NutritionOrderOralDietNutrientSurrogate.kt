/*
 * Maps a nutrient line of a NutritionOrder oral diet between the model and a serializable form.
 * modifier and amount go through their own serializers unchanged, so toModel and fromModel only
 * move the extension lists between null and empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class NutritionOrderOralDietNutrientSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var modifier: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  var amount: Quantity? = null,
) {
  /**
   * orEmpty turns absent extension arrays into empty lists, which matches what fromModel writes as
   * null.
   */
  fun toModel(): NutritionOrder.OralDiet.Nutrient =
    NutritionOrder.OralDiet.Nutrient(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      modifier = modifier,
      amount = amount,
    )

  companion object {
    // takeIf replaces empty extension lists with null, so toModel treats an empty list and an
    // absent one the same way.
    fun fromModel(model: NutritionOrder.OralDiet.Nutrient): NutritionOrderOralDietNutrientSurrogate =
      NutritionOrderOralDietNutrientSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        modifier = model.modifier,
        amount = model.amount,
      )
  }
}
