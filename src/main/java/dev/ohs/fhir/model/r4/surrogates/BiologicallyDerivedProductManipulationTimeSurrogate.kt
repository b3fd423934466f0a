/*
 * Converts the manipulation time choice both ways between the model type and a serializable form
 * that keeps the dateTime text, its element and the period as separate nullable fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BiologicallyDerivedProductManipulationTimeSurrogate(
  var timeDateTime: String? = null,
  var _timeDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var timePeriod: Period? = null,
) {
  /**
   * Parses the text and rejoins it with its element to rebuild the dateTime branch; the !! throws
   * if from returns null.
   */
  fun toModel(): BiologicallyDerivedProduct.Manipulation.Time =
    BiologicallyDerivedProduct.Manipulation.Time.from(
      DateTime.of(FhirDateTime.fromString(timeDateTime), _timeDateTime),
      timePeriod,
    )!!

  companion object {
    /**
     * Whichever branch the model is not leaves its fields null.
     */
    fun fromModel(
      model: BiologicallyDerivedProduct.Manipulation.Time
    ): BiologicallyDerivedProductManipulationTimeSurrogate =
      BiologicallyDerivedProductManipulationTimeSurrogate(
        model.asDateTime()?.value?.value?.toString(),
        model.asDateTime()?.value?.toElement(),
        model.asPeriod()?.value,
      )
  }
}
