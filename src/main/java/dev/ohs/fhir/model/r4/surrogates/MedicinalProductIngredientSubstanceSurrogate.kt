/*
 * Holds the serialized form of a medicinal product ingredient substance and converts it to and
 * from the model type. Here each list field is nullable, and toModel hands the model non-null
 * lists, so the two forms differ only in how they represent an absent list.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductIngredient
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductIngredientSpecifiedSubstanceStrengthSerializer
import kotlinx.serialization.Serializable

/**
 * The code field has no default, so kotlinx serialization rejects input that lacks it.
 */
@Serializable
public data class MedicinalProductIngredientSubstanceSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) public var code: CodeableConcept,
  public var strength:
    List<@Serializable(with = MedicinalProductIngredientSpecifiedSubstanceStrengthSerializer::class)
    MedicinalProductIngredient.SpecifiedSubstance.Strength>? =
    null
) {
  /**
   * Null lists become empty lists, while id and code pass through unchanged.
   */
  public fun toModel(): MedicinalProductIngredient.Substance =
    MedicinalProductIngredient.Substance(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code = code,
      strength = strength ?: listOf(),
    )

  public companion object {
    // Empty model lists are stored as null, so a missing list survives a round trip as null rather
    // than an empty array.
    public fun fromModel(
      model: MedicinalProductIngredient.Substance
    ): MedicinalProductIngredientSubstanceSurrogate =
      MedicinalProductIngredientSubstanceSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        code = model.code,
        strength = model.strength.takeUnless { it.isEmpty() },
      )
  }
}
