/*
 * Maps a medicinal product ingredient's specified-substance strength between its model class and a
 * flat form that kotlinx.serialization can encode and decode. On decoding, the serializer fills
 * this class and toModel builds the model; on encoding, fromModel flattens the model first. Lists
 * are null here but empty in the model, and the measurement point's value and element travel as
 * two separate fields, following FHIR JSON's underscore-prefixed convention for primitive
 * extensions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductIngredient
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductIngredientSpecifiedSubstanceStrengthReferenceStrengthSerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import kotlinx.serialization.Serializable

/**
 * Only presentation has no default, so decoding input that lacks it fails with a missing-field
 * error instead of producing a surrogate.
 */
@Serializable
internal data class MedicinalProductIngredientSpecifiedSubstanceStrengthSurrogate(
  var id: String? = null,

  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,

  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,

  @Serializable(RatioSerializer::class)
  var presentation: Ratio,

  @Serializable(RatioSerializer::class)
  var presentationLowLimit: Ratio? = null,

  @Serializable(RatioSerializer::class)
  var concentration: Ratio? = null,

  @Serializable(RatioSerializer::class)
  var concentrationLowLimit: Ratio? = null,

  var measurementPoint: String? = null,

  var _measurementPoint: Element? = null,

  var country: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,

  var referenceStrength: List<@Serializable(MedicinalProductIngredientSpecifiedSubstanceStrengthReferenceStrengthSerializer::class) MedicinalProductIngredient.SpecifiedSubstance.Strength.ReferenceStrength>? = null,
) {
  /**
   * Turns each null list into an empty list and recombines measurementPoint with its
   * _measurementPoint element through String.of; the Ratio fields pass through unchanged.
   */
  fun toModel(): MedicinalProductIngredient.SpecifiedSubstance.Strength =
    MedicinalProductIngredient.SpecifiedSubstance.Strength(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      presentation = presentation,
      presentationLowLimit = presentationLowLimit,
      concentration = concentration,
      concentrationLowLimit = concentrationLowLimit,
      measurementPoint = dev.ohs.fhir.model.r4.String.of(value = measurementPoint, element = _measurementPoint),
      country = country ?: emptyList(),
      referenceStrength = referenceStrength ?: emptyList(),
    )

  companion object {
    // Reverses toModel: an empty country list, for example, becomes null here and comes back as an
    // empty list. A null measurementPoint leaves both of its fields null.
    fun fromModel(model: MedicinalProductIngredient.SpecifiedSubstance.Strength):
        MedicinalProductIngredientSpecifiedSubstanceStrengthSurrogate =
      MedicinalProductIngredientSpecifiedSubstanceStrengthSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        presentation = model.presentation,
        presentationLowLimit = model.presentationLowLimit,
        concentration = model.concentration,
        concentrationLowLimit = model.concentrationLowLimit,
        measurementPoint = model.measurementPoint?.value,
        _measurementPoint = model.measurementPoint?.toElement(),
        country = model.country.ifEmpty { null },
        referenceStrength = model.referenceStrength.ifEmpty { null },
      )
  }
}
