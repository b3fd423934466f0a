/*
 * Converts an immunization recommendation date criterion to and from a flat serializable form, in
 * which the date-time is split into a string `value` and a sibling `_value` Element; toModel
 * rebuilds the model and fromModel flattens it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.ImmunizationRecommendation
import kotlinx.serialization.Serializable

@Serializable
internal data class ImmunizationRecommendationRecommendationDateCriterionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept,
  var value: String? = null,
  var _value: Element? = null,
) {
  /**
   * Recombines the string and `_value` into one DateTime; the `!!` makes this throw if DateTime.of
   * returns null.
   */
  fun toModel(): ImmunizationRecommendation.Recommendation.DateCriterion =
    ImmunizationRecommendation.Recommendation.DateCriterion(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      value = DateTime.of(FhirDateTime.fromString(string = value), element = _value)!!,
    )

  companion object {
    // Empty extension lists become null here, and toModel turns them back into empty lists, so a
    // round trip keeps them empty.
    fun fromModel(
      model: ImmunizationRecommendation.Recommendation.DateCriterion,
    ): ImmunizationRecommendationRecommendationDateCriterionSurrogate =
      ImmunizationRecommendationRecommendationDateCriterionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        value = model.value.value?.toString(),
        _value = model.value.toElement(),
      )
  }
}
