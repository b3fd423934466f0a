/*
 * Mirrors an Ingredient substance strength reference-strength for kotlinx.serialization, so the
 * model is encoded and decoded through this flat, serializable shape. toModel builds the model
 * from decoded fields, and fromModel flattens a model back into this shape.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Ingredient
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IngredientSubstanceStrengthReferenceStrengthStrengthSerializer
import kotlinx.serialization.Serializable

/**
 * strength has no default, so decoding input that lacks it fails, while every other field may be
 * absent.
 */
@Serializable
public data class IngredientSubstanceStrengthReferenceStrengthSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  public var substance: CodeableReference? = null,
  @Serializable(with = IngredientSubstanceStrengthReferenceStrengthStrengthSerializer::class)
  public var strength: Ingredient.Substance.Strength.ReferenceStrength.Strength,
  public var measurementPoint: String? = null,
  public var _measurementPoint: Element? = null,
  public var country: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  /**
   * Absent lists become empty, and measurementPoint is rebuilt from its value together with its
   * companion _measurementPoint element.
   */
  public fun toModel() = Ingredient.Substance.Strength.ReferenceStrength(
    id,
    extension.orEmpty(),
    modifierExtension.orEmpty(),
    substance,
    strength,
    dev.ohs.fhir.model.r4b.String.of(measurementPoint, _measurementPoint),
    country.orEmpty()
  )

  public companion object {
    // Empty lists become null, so an empty list and a missing one round-trip alike, and
    // measurementPoint is split into a value and an element.
    public fun fromModel(model: Ingredient.Substance.Strength.ReferenceStrength) = IngredientSubstanceStrengthReferenceStrengthSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      substance = model.substance,
      strength = model.strength,
      measurementPoint = model.measurementPoint?.value,
      _measurementPoint = model.measurementPoint?.toElement(),
      country = model.country.takeIf { it.isNotEmpty() },
    )
  }
}
