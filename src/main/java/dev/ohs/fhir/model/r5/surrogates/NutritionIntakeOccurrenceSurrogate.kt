/*
 * Converts a nutrition intake occurrence choice between its model form and a flat serializable
 * shape. A date-time occurrence is split into a string value plus a companion Element, while a
 * period is carried through unchanged. fromModel fills only the fields of the variant present, and
 * toModel rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.NutritionIntake
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class NutritionIntakeOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var occurrencePeriod: Period? = null,
) {
  companion object {
    fun fromModel(model: NutritionIntake.Occurrence): NutritionIntakeOccurrenceSurrogate {
      return NutritionIntakeOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
      )
    }
  }

  /**
   * Both candidates go to Occurrence.from, and !! turns a null result into a NullPointerException.
   */
  fun toModel(): NutritionIntake.Occurrence {
    return NutritionIntake.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod,
    )!!
  }
}
