package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class MeasureReportGroupStratifierStratumValueSurrogate(
  var valueCodeableConcept: CodeableConcept? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueQuantity: Quantity? = null,
  var valueRange: Range? = null,
  var valueReference: Reference? = null,
) {
  companion object {
    /**
     * Each asX call yields null unless the model holds that type, so the matching property is
     * filled and the others stay null; a boolean fills both valueBoolean and _valueBoolean.
     */
    fun fromModel(
      model: MeasureReport.Group.Stratifier.Stratum.Value
    ): MeasureReportGroupStratifierStratumValueSurrogate =
      MeasureReportGroupStratifierStratumValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueQuantity = model.asQuantity()?.value,
        valueRange = model.asRange()?.value,
        valueReference = model.asReference()?.value,
      )
  }

  /**
   * Boolean.of rejoins the split boolean before Value.from picks the populated choice; the !!
   * throws NullPointerException if from returns null.
   */
  fun toModel(): MeasureReport.Group.Stratifier.Stratum.Value =
    MeasureReport.Group.Stratifier.Stratum.Value.from(
      valueCodeableConcept,
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      valueQuantity,
      valueRange,
      valueReference,
    )!!
}
