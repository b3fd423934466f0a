/*
 * Converts a Person.Deceased choice to and from a flat serializable form that holds one pair of
 * nullable fields per alternative, a primitive value plus its Element. toModel rebuilds the choice
 * from these fields, and fromModel fills only the pair that matches the model's alternative.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Person
import kotlinx.serialization.Serializable

@Serializable
public data class PersonDeceasedSurrogate(
  public var deceasedBoolean: Boolean? = null,
  public var _deceasedBoolean: Element? = null,
  public var deceasedDateTime: String? = null,
  public var _deceasedDateTime: Element? = null,
) {
  /**
   * The !! throws if Person.Deceased.from returns null for these fields.
   */
  public fun toModel(): Person.Deceased = Person.Deceased.from(
    deceasedBoolean = dev.ohs.fhir.model.r5.Boolean.of(deceasedBoolean, _deceasedBoolean),
    deceasedDateTime = DateTime.of(
      value = FhirDateTime.fromString(deceasedDateTime), element = _deceasedDateTime
    ),
  )!!

  public companion object {
    /**
     * The date-time is written as text with toString, which toModel parses back with
     * FhirDateTime.fromString.
     */
    public fun fromModel(model: Person.Deceased): PersonDeceasedSurrogate =
      PersonDeceasedSurrogate(
        deceasedBoolean = model.asBoolean()?.value?.value,
        _deceasedBoolean = model.asBoolean()?.value?.toElement(),
        deceasedDateTime = model.asDateTime()?.value?.value?.toString(),
      _deceasedDateTime = model.asDateTime()?.value?.toElement())
  }
}
