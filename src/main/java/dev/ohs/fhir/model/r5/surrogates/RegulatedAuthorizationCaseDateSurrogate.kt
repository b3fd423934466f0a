/*
 * Translates the Case.Date choice of a regulated authorization between the model and a surrogate.
 * The Period form and the dateTime form sit in separate fields, and the dateTime is split into its
 * text and its underscore element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.RegulatedAuthorization
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RegulatedAuthorizationCaseDateSurrogate(
  @Serializable(with = PeriodSerializer::class) var datePeriod: Period? = null,
  var dateDateTime: String? = null,
  var _dateDateTime: Element? = null,
) {
  fun toModel(): RegulatedAuthorization.Case.Date =
    RegulatedAuthorization.Case.Date.from(
      datePeriod,
      DateTime.of(FhirDateTime.fromString(dateDateTime), _dateDateTime),
    )!!

  companion object {
    /**
     * The dateTime travels as the text that toString gives for the stored value, and toModel
     * passes that text back through FhirDateTime.fromString.
     */
    fun fromModel(model: RegulatedAuthorization.Case.Date): RegulatedAuthorizationCaseDateSurrogate =
      RegulatedAuthorizationCaseDateSurrogate(
        datePeriod = model.asPeriod()?.value,
        dateDateTime = model.asDateTime()?.value?.value?.toString(),
        _dateDateTime = model.asDateTime()?.value?.toElement(),
      )
  }
}
