/*
 * Maps Ingredient.Substance.Strength to and from a flat kotlinx-serializable shape. fromModel
 * turns the model into this surrogate, and toModel rebuilds the model from it. Each FHIR string
 * primitive is split into a plain value field and an underscore-prefixed Element field. Lists that
 * are empty in the model are held as null here, and nested types are encoded with the serializers
 * named in the annotations.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientSubstanceStrengthConcentrationSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientSubstanceStrengthPresentationSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientSubstanceStrengthReferenceStrengthSerializer
import kotlinx.serialization.Serializable

/**
 * The plain string fields and their underscore Element partners are independent properties.
 * toModel must recombine each pair, and fromModel must fill both fields from the same model value.
 */
@Serializable
internal data class IngredientSubstanceStrengthSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = IngredientSubstanceStrengthPresentationSerializer::class)
  var presentation: Ingredient.Substance.Strength.Presentation? = null,
  var textPresentation: String? = null,
  var _textPresentation: dev.ohs.fhir.model.r5.Element? = null,
  @Serializable(with = IngredientSubstanceStrengthConcentrationSerializer::class)
  var concentration: Ingredient.Substance.Strength.Concentration? = null,
  var textConcentration: String? = null,
  var _textConcentration: dev.ohs.fhir.model.r5.Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var basis: dev.ohs.fhir.model.r5.CodeableConcept? = null,
  var measurementPoint: String? = null,
  var _measurementPoint: dev.ohs.fhir.model.r5.Element? = null,
  var country:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var referenceStrength:
    List<@Serializable(with = IngredientSubstanceStrengthReferenceStrengthSerializer::class)
    Ingredient.Substance.Strength.ReferenceStrength>? =
    null
) {
  fun toModel(): Ingredient.Substance.Strength {
    // Null lists become empty lists, so the model never sees null collections. Each value and
    // Element pair is merged through String.of. For example, textPresentation "10 mg" with a null
    // _textPresentation is passed to String.of as value "10 mg" and element null.
    return Ingredient.Substance.Strength(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      presentation = presentation,
      textPresentation =
        dev.ohs.fhir.model.r5.String.of(
          value = textPresentation,
          element = _textPresentation
        ),
      concentration = concentration,
      textConcentration =
        dev.ohs.fhir.model.r5.String.of(
          value = textConcentration,
          element = _textConcentration
        ),
      basis = basis,
      measurementPoint =
        dev.ohs.fhir.model.r5.String.of(value = measurementPoint, element = _measurementPoint),
      country = country.orEmpty(),
      referenceStrength = referenceStrength.orEmpty()
    )
  }

  companion object {
    /**
     * Empty lists are stored as null, and toModel's orEmpty turns them back into empty lists. For
     * example, an extension of [] becomes null here and then [] again. A null string primitive
     * leaves both its value field and its Element field null, through the safe calls.
     */
    fun fromModel(model: Ingredient.Substance.Strength): IngredientSubstanceStrengthSurrogate {
      return IngredientSubstanceStrengthSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        presentation = model.presentation,
        textPresentation = model.textPresentation?.value,
        _textPresentation = model.textPresentation?.toElement(),
        concentration = model.concentration,
        textConcentration = model.textConcentration?.value,
        _textConcentration = model.textConcentration?.toElement(),
        basis = model.basis,
        measurementPoint = model.measurementPoint?.value,
        _measurementPoint = model.measurementPoint?.toElement(),
        country = model.country.takeIf { it.isNotEmpty() },
        referenceStrength = model.referenceStrength.takeIf { it.isNotEmpty() }
      )
    }
  }
}
