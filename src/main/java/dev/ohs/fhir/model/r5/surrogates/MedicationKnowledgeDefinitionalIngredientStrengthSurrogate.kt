/*
 * Carries a medication ingredient's strength as three nullable fields (ratio, codeable concept,
 * quantity) so kotlinx.serialization can encode it. fromModel copies each variant the model
 * exposes into its matching field, and toModel hands all three back to Strength.from to rebuild
 * the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import kotlinx.serialization.Serializable

/**
 * Each property name is its serialized key, and each property is encoded with the serializer named
 * on it.
 */
@Serializable
public data class MedicationKnowledgeDefinitionalIngredientStrengthSurrogate(
  @Serializable(with = RatioSerializer::class)
  public var strengthRatio: Ratio? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var strengthCodeableConcept: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  public var strengthQuantity: Quantity? = null,
) {
  /**
   * The !! turns a null from Strength.from into a NullPointerException, so a bad input fails here
   * instead of producing no strength.
   */
  public fun toModel(): MedicationKnowledge.Definitional.Ingredient.Strength =
    MedicationKnowledge.Definitional.Ingredient.Strength.from(strengthRatio, strengthCodeableConcept, strengthQuantity)!!

  public companion object {
    public fun fromModel(model: MedicationKnowledge.Definitional.Ingredient.Strength):
        MedicationKnowledgeDefinitionalIngredientStrengthSurrogate =
        MedicationKnowledgeDefinitionalIngredientStrengthSurrogate(
        strengthRatio = model.asRatio()?.value,
        strengthCodeableConcept = model.asCodeableConcept()?.value,
        strengthQuantity = model.asQuantity()?.value,
      )
  }
}
