/*
 * Converts an ingredient reference strength to and from a flat serializable form in which the
 * measurementPoint primitive is stored as two fields: its plain value and a separate
 * underscore-prefixed Element. The substance and strength fields pass through unchanged in both
 * directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Ingredient
import kotlinx.serialization.Serializable

@Serializable
internal data class IngredientSubstanceStrengthReferenceStrengthSurrogate(
  val id: String? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  val substance: CodeableReference,
  val strength: Ingredient.Substance.Strength.ReferenceStrength.Strength,
  val measurementPoint: String? = null,
  val _measurementPoint: Element? = null,
  val country: List<CodeableConcept>? = null,
) {
  /**
   * Null lists become empty lists, so the model never holds null collections. measurementPoint is
   * rebuilt from both stored fields through String.of.
   */
  fun toModel() =
    Ingredient.Substance.Strength.ReferenceStrength(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      substance = substance,
      strength = strength,
      measurementPoint = dev.ohs.fhir.model.r5.String.of(measurementPoint, _measurementPoint),
      country = country.orEmpty(),
    )

  companion object {
    // Empty lists become null, the reverse of toModel. For example, model.extension = [] gives
    // extension = null, which toModel turns back into []. A null measurementPoint leaves both of
    // its fields null.
    fun fromModel(model: Ingredient.Substance.Strength.ReferenceStrength) =
      IngredientSubstanceStrengthReferenceStrengthSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        substance = model.substance,
        strength = model.strength,
        measurementPoint = model.measurementPoint?.value,
        _measurementPoint = model.measurementPoint?.toElement(),
        country = model.country.takeUnless { it.isEmpty() },
      )
  }
}
