/*
 * Represents the performed choice of a Procedure as five optional fields, one per alternative. A
 * date-time or a string is held as a value plus its Element; a period, age or range is held as a
 * model object through its serializer. toModel builds a candidate for every alternative and lets
 * Procedure.Performed.from choose the result. fromModel fills each field from the matching
 * as-accessor.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Age
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Procedure
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.serializers.AgeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ProcedurePerformedSurrogate(
  var performedDateTime: String? = null,
  var _performedDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var performedPeriod: Period? = null,
  var performedString: String? = null,
  var _performedString: Element? = null,
  @Serializable(with = AgeSerializer::class)
  var performedAge: Age? = null,
  @Serializable(with = RangeSerializer::class)
  var performedRange: Range? = null,
) {
  /**
   * The date-time and string candidates are built even when their fields are absent, and from
   * receives all five. A null result from from makes the !! throw NullPointerException.
   */
  fun toModel(): Procedure.Performed =
    Procedure.Performed.from(
      DateTime.of(FhirDateTime.fromString(performedDateTime), _performedDateTime),
      performedPeriod,
      dev.ohs.fhir.model.r4.String.of(performedString, _performedString),
      performedAge,
      performedRange,
    )!!

  companion object {
    /**
     * The date-time is written as the FhirDateTime's toString, which toModel reads back through
     * FhirDateTime.fromString. An alternative whose accessor returns null leaves its fields null.
     */
    fun fromModel(model: Procedure.Performed): ProcedurePerformedSurrogate =
      ProcedurePerformedSurrogate(
        performedDateTime = model.asDateTime()?.value?.value?.toString(),
        _performedDateTime = model.asDateTime()?.value?.toElement(),
        performedPeriod = model.asPeriod()?.value,
        performedString = model.asString()?.value?.value,
        _performedString = model.asString()?.value?.toElement(),
        performedAge = model.asAge()?.value,
        performedRange = model.asRange()?.value,
      )
  }
}
