/*
 * Holds a NutritionOrder oral-diet nutrient in a form kotlinx.serialization can encode, with each
 * field going through its own serializer; toModel and fromModel convert between this form and the
 * model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
data class NutritionOrderOralDietNutrientSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var modifier: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var amount: Quantity? = null,
) {
  /**
   * A missing extension or modifierExtension list is passed to the model as an empty list, never
   * as null.
   */
  fun toModel(): NutritionOrder.OralDiet.Nutrient = NutritionOrder.OralDiet.Nutrient(id, extension.orEmpty(), modifierExtension.orEmpty(), modifier, amount)

  companion object {
    // Empty lists become null, the same as the defaults, and toModel turns them back into empty
    // lists.
    fun fromModel(model: NutritionOrder.OralDiet.Nutrient) = NutritionOrderOralDietNutrientSurrogate(model.id, model.extension.ifEmpty { null }, model.modifierExtension.ifEmpty { null }, model.modifier, model.amount)
  }
}
