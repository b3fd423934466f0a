/*
 * Converts the choice-typed stratum component value of a MeasureReport to and from a flat
 * serializable form with one nullable field per allowed type. fromModel fills only the field
 * matching the active choice, and toModel rebuilds the choice from whichever fields are set.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Reference

import kotlinx.serialization.Serializable

/**
 * The boolean choice is split into valueBoolean and _valueBoolean, following FHIR JSON's
 * underscore convention, so the primitive and its element data serialize separately.
 */
@Serializable
internal data class MeasureReportGroupStratifierStratumComponentValueSurrogate(
  var valueCodeableConcept: CodeableConcept? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueQuantity: Quantity? = null,
  var valueRange: Range? = null,
  var valueReference: Reference? = null,
) {
  companion object {
    fun fromModel(model: MeasureReport.Group.Stratifier.Stratum.Component.Value) =
      with(model) {
        MeasureReportGroupStratifierStratumComponentValueSurrogate(
          valueCodeableConcept = asCodeableConcept()?.value,
          valueBoolean = asBoolean()?.value?.value,
          _valueBoolean = asBoolean()?.value?.toElement(),
          valueQuantity = asQuantity()?.value,
          valueRange = asRange()?.value,
          valueReference = asReference()?.value,
        )
      }
  }

  /**
   * Boolean.of rejoins the split boolean, and if from returns null, the !! throws a
   * NullPointerException.
   */
  fun toModel() =
    MeasureReport.Group.Stratifier.Stratum.Component.Value.from(
      valueCodeableConcept = valueCodeableConcept,
      valueBoolean =
        dev.ohs.fhir.model.r5.Boolean.of(value = valueBoolean, element = _valueBoolean),
      valueQuantity = valueQuantity,
      valueRange = valueRange,
      valueReference = valueReference,
    )!!
}
