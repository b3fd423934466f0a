/*
 * Converts the practitioner deceased choice, boolean or date-time, to and from a flat form in
 * which each variant has a value field and an underscore Element field. The date-time travels as
 * text: toModel parses it with FhirDateTime.fromString, and fromModel writes it back with
 * toString.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Practitioner
import kotlinx.serialization.Serializable

@Serializable
internal data class PractitionerDeceasedSurrogate(
  var deceasedBoolean: Boolean? = null,
  var _deceasedBoolean: Element? = null,
  var deceasedDateTime: String? = null,
  var _deceasedDateTime: Element? = null,
) {
  /**
   * `!!` throws a NullPointerException if Deceased.from returns null.
   */
  fun toModel(): Practitioner.Deceased =
    Practitioner.Deceased.from(
      dev.ohs.fhir.model.r5.Boolean.of(deceasedBoolean, _deceasedBoolean),
      DateTime.of(FhirDateTime.fromString(deceasedDateTime), _deceasedDateTime),
    )!!

  companion object {
    fun fromModel(model: Practitioner.Deceased): PractitionerDeceasedSurrogate =
      PractitionerDeceasedSurrogate(
        deceasedBoolean = model.asBoolean()?.value?.value,
        _deceasedBoolean = model.asBoolean()?.value?.toElement(),
        deceasedDateTime = model.asDateTime()?.value?.value?.toString(),
        _deceasedDateTime = model.asDateTime()?.value?.toElement(),
      )
  }
}
