/*
 * Converts a FHIR R4 immunization recommendation date criterion between its model class and a flat
 * serializable shape. The date-time is split into a string `value` and a separate `_value`
 * element. `fromModel` flattens the model and `toModel` rebuilds it, so empty extension lists
 * become null going out and null lists become empty coming back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.ImmunizationRecommendation
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ImmunizationRecommendationRecommendationDateCriterionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var code: CodeableConcept,
  var value: String? = null,
  var _value: Element? = null,
) {
  /**
   * Rejoins the string and `_value` through `DateTime.of`; the `!!` throws if that yields null.
   */
  fun toModel() =
    ImmunizationRecommendation.Recommendation.DateCriterion(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code,
      value = DateTime.of(FhirDateTime.fromString(value), _value)!!,
    )

  companion object {
    // A missing date-time value becomes a null string, while its extra data still travels in
    // `_value`.
    fun fromModel(model: ImmunizationRecommendation.Recommendation.DateCriterion) =
      ImmunizationRecommendationRecommendationDateCriterionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code,
        value = model.value.value?.toString(),
        _value = model.value.toElement(),
      )
  }
}
