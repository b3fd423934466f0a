/*
 * Converts a Condition abatement choice value to and from a flat serializable shape with one
 * nullable field per variant, where each underscore field carries the Element data of the
 * primitive beside it. toModel rebuilds the choice from these fields and fromModel fills them from
 * a model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.Condition
import dev.ohs.fhir.model.r5.Condition.Abatement
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Range

import kotlinx.serialization.Serializable

/** Flattened form of the [Condition.Abatement] choice type, one nullable field per variant. */
@Serializable
internal data class ConditionAbatementSurrogate(
  var abatementDateTime: String? = null,
  var _abatementDateTime: Element? = null,
  var abatementAge: Age? = null,
  var abatementPeriod: Period? = null,
  var abatementRange: Range? = null,
  var abatementString: String? = null,
  var _abatementString: Element? = null
) {
  /**
   * If Abatement.from returns null, the !! throws a NullPointerException here.
   */
  fun toModel(): Abatement =
    Abatement.from(
      DateTime.of(FhirDateTime.fromString(abatementDateTime), _abatementDateTime),
      abatementAge,
      abatementPeriod,
      abatementRange,
      dev.ohs.fhir.model.r5.String.of(abatementString, _abatementString)
    )!!
  companion object {
    fun fromModel(model: Abatement): ConditionAbatementSurrogate {
      // Whenever an asX() call returns null, its fields stay null. The date-time is written as a
      // string, which toModel parses back with FhirDateTime.fromString.
      return ConditionAbatementSurrogate(
        model.asDateTime()?.value?.value?.toString(),
        model.asDateTime()?.value?.toElement(),
        model.asAge()?.value,
        model.asPeriod()?.value,
        model.asRange()?.value,
        model.asString()?.value?.value,
        model.asString()?.value?.toElement()
      )
    }
  }
}
