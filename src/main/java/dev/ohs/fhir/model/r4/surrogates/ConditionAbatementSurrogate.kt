/*
 * Converts between the flat serialized form of a condition's abatement, with one nullable field
 * per variant plus underscore Element siblings, and the Condition.Abatement model. toModel wraps
 * the value and element pairs and hands every field to Abatement.from, and fromModel splits each
 * variant accessor's result back into fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Age
import dev.ohs.fhir.model.r4.Condition
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Range
import kotlinx.serialization.Serializable

@Serializable
data class ConditionAbatementSurrogate(
  var abatementDateTime: String? = null,
  var _abatementDateTime: Element? = null,
  var abatementAge: Age? = null,
  var abatementPeriod: Period? = null,
  var abatementRange: Range? = null,
  var abatementString: String? = null,
  var _abatementString: Element? = null
) {
  fun toModel(): Condition.Abatement {
    // The trailing !! throws a NullPointerException whenever from returns null.
    return Condition.Abatement.from(
      DateTime.of( FhirDateTime.fromString(abatementDateTime), _abatementDateTime),
      abatementAge, abatementPeriod, abatementRange,
      dev.ohs.fhir.model.r4.String.of( abatementString, _abatementString)
    )!!
  }

  companion object {
    fun fromModel(model: Condition.Abatement): ConditionAbatementSurrogate {
      return ConditionAbatementSurrogate(
        model.asDateTime()?.value?.value?.toString(),
        model.asDateTime()?.value?.toElement(),
        model.asAge()?. value,
        model.asPeriod(). let { it?.value },
        model.asRange(). let{  it?.value },
        model.asString(). let{  it?. value?. value },
        model.asString()?. let { it.value?. toElement() }
      )
    }
  }
}
