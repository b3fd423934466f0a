/*
 * Converts an ingredient substance strength between its model type and a flat serializable form.
 * Decoding fills the surrogate and then calls toModel; encoding calls fromModel and then
 * serializes the result. Each string field is split into a raw value and an underscore-prefixed
 * Element, and the two are joined again on the way back. Lists that are null on one side become
 * empty on the other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Ingredient
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IngredientSubstanceStrengthConcentrationSerializer
import dev.ohs.fhir.model.r4b.serializers.IngredientSubstanceStrengthPresentationSerializer
import dev.ohs.fhir.model.r4b.serializers.IngredientSubstanceStrengthReferenceStrengthSerializer
import kotlinx.serialization.Serializable

/**
 * Nested model types are written by the named serializers on each field or list element. Each
 * underscore field holds the Element that goes with the string of the same name.
 */
@Serializable
internal data class IngredientSubstanceStrengthSurrogate(
  var id: kotlin.String? = null,
  var extension: kotlin.collections.List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: kotlin.collections.List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(IngredientSubstanceStrengthPresentationSerializer::class)
  var presentation: Ingredient.Substance.Strength.Presentation? = null,
  var textPresentation: kotlin.String? = null,
  var _textPresentation: Element? = null,
  @Serializable(IngredientSubstanceStrengthConcentrationSerializer::class)
  var concentration: Ingredient.Substance.Strength.Concentration? = null,
  var textConcentration: kotlin.String? = null,
  var _textConcentration: Element? = null,
  var measurementPoint: kotlin.String? = null,
  var _measurementPoint: Element? = null,
  var country: kotlin.collections.List<@Serializable(CodeableConceptSerializer::class)
  CodeableConcept>? = null,
  var referenceStrength: kotlin.collections.List<@Serializable(IngredientSubstanceStrengthReferenceStrengthSerializer::class)
  Ingredient.Substance.Strength.ReferenceStrength>? = null,
) {
  /**
   * Null lists become empty lists, so the model never sees a null list. For example, extension =
   * null gives an empty extension list. Each text value and its Element are passed together to
   * String.of.
   */
  fun toModel(): Ingredient.Substance.Strength = Ingredient.Substance.Strength(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    presentation = presentation,
    textPresentation = dev.ohs.fhir.model.r4b.String.of(textPresentation,
    _textPresentation),
    concentration = concentration,
    textConcentration = dev.ohs.fhir.model.r4b.String.of(textConcentration,
    _textConcentration),
    measurementPoint = dev.ohs.fhir.model.r4b.String.of(measurementPoint,
    _measurementPoint),
    country = country ?: listOf(),
    referenceStrength = referenceStrength ?: listOf(),
  )

  /**
   * This is the inverse of toModel. An empty model list is stored as null, and toModel turns it
   * back into an empty list. Each string's value and toElement() fill the plain field and its
   * underscore partner.
   */
  companion object {public fun fromModel(model: Ingredient.Substance.Strength): IngredientSubstanceStrengthSurrogate
      = IngredientSubstanceStrengthSurrogate(
    id = model.id,
    extension = model.extension.ifEmpty { null },
    modifierExtension = model.modifierExtension.ifEmpty { null },
    presentation = model.presentation,
    textPresentation = model.textPresentation?.value,
    _textPresentation = model.textPresentation?.toElement(),
    concentration = model.concentration,
    textConcentration = model.textConcentration?.value,
    _textConcentration = model.textConcentration?.toElement(),
    measurementPoint = model.measurementPoint?.value,
    _measurementPoint = model.measurementPoint?.toElement(),
    country = model.country.ifEmpty { null },
    referenceStrength = model.referenceStrength.ifEmpty { null },
  )}
}
