/*
 * Flattens the Procedure.Performed choice into one nullable field per alternative (dateTime,
 * Period, string, Age, Range) for serialization, and rebuilds the choice from them. Primitive
 * alternatives travel as a raw value plus an underscore-prefixed Element, following FHIR JSON's
 * convention for carrying a primitive's id and extensions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Procedure
import dev.ohs.fhir.model.r4b.Range
import kotlinx.serialization.Serializable

@Serializable
data class ProcedurePerformedSurrogate(
  var performedDateTime: String? = null,
  var _performedDateTime: Element? = null,
  var performedPeriod: Period? = null,
  var performedString: String? = null,
  var _performedString: Element? = null,
  var performedAge: Age? = null,
  var performedRange: Range? = null,
) {
  /**
   * Wraps each primitive with its Element, parsing the dateTime string first, and hands all five
   * alternatives to Performed.from; if from returns null, the !! throws NullPointerException.
   */
  fun toModel(): Procedure.Performed = Procedure.Performed.from(
    DateTime.of(FhirDateTime.fromString(performedDateTime), _performedDateTime),
    performedPeriod,
    dev.ohs.fhir.model.r4b.String.of(performedString, _performedString),
    performedAge,
    performedRange,
  )!!

  companion object {
    fun fromModel(model: Procedure.Performed): ProcedurePerformedSurrogate = ProcedurePerformedSurrogate(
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
