/*
 * Converts the choice-typed When of an explanation-of-benefit event to and from a flat
 * serializable form, with the date-time choice carried as a string plus its underscore-prefixed
 * Element and the period choice as a Period.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit.Event.When
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitEventWhenSurrogate(
  @SerialName("whenDateTime") var whenDateTime: String? = null,
  @SerialName("_whenDateTime") var _whenDateTime: Element? = null,
  @SerialName("whenPeriod")
  @Serializable(with = PeriodSerializer::class)
  var whenPeriod: Period? = null,
) {
  /**
   * Builds a DateTime from the parsed string and its Element, then lets When.from choose between
   * it and whenPeriod; the !! throws if that returns null.
   */
  fun toModel(): When =
    When.from(DateTime.of(FhirDateTime.fromString(whenDateTime), _whenDateTime), whenPeriod)!!

  companion object {
    /**
     * Each field stays null when its asDateTime or asPeriod call returns null.
     */
    fun fromModel(model: When) =
      ExplanationOfBenefitEventWhenSurrogate(
        whenDateTime = model.asDateTime()?.value?.value?.toString(),
        _whenDateTime = model.asDateTime()?.value?.toElement(),
        whenPeriod = model.asPeriod()?.value,
      )
  }
}
