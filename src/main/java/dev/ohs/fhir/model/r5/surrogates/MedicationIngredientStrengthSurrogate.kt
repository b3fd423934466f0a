/*
 * Converts a Medication ingredient strength into a flat serializable form and back, with one
 * nullable field for each of the ratio, codeable concept and quantity alternatives. fromModel
 * copies each as*() accessor's value into its field, and toModel hands all three fields to
 * Strength.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Medication
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationIngredientStrengthSurrogate(
  @Serializable(with = RatioSerializer::class) var strengthRatio: Ratio? = null,
  @Serializable(with = CodeableConceptSerializer::class) var strengthCodeableConcept: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var strengthQuantity: Quantity? = null,
) {
   /**
    * If Strength.from returns null, the !! makes toModel throw NullPointerException instead of
    * returning a null strength.
    */
   fun toModel(): Medication.Ingredient.Strength = Medication.Ingredient.Strength.from(
    strengthRatio,
    strengthCodeableConcept,
    strengthQuantity,
  )!!

  companion object {
    /**
     * An accessor that returns null leaves its field null, which is also the constructor default.
     */
    fun fromModel(model: Medication.Ingredient.Strength): MedicationIngredientStrengthSurrogate = with(model) {
      MedicationIngredientStrengthSurrogate(
        strengthRatio = asRatio()?.value,
        strengthCodeableConcept = asCodeableConcept()?.value,
        strengthQuantity = asQuantity()?.value,
      )
    }
  }
}
