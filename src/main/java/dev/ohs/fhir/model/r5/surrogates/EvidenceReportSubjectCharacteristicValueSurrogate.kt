/*
 * Converts an EvidenceReport subject characteristic value between its model choice type and a flat
 * serializable shape with one nullable field per choice option. fromModel reads the model through
 * its as… accessors, and toModel rebuilds it with Value.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * The boolean option is split across valueBoolean, which holds the raw value, and _valueBoolean,
 * which holds its element data.
 */
@Serializable
internal data class EvidenceReportSubjectCharacteristicValueSurrogate(
  @Serializable(with = ReferenceSerializer::class) var valueReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var valueCodeableConcept: CodeableConcept? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var valueRange: Range? = null
) {

  /**
   * Boolean.of rejoins the raw value and element; the !! throws a NullPointerException whenever
   * Value.from returns null for these fields.
   */
  fun toModel(): EvidenceReport.Subject.Characteristic.Value =
    EvidenceReport.Subject.Characteristic.Value.from(
      valueReference = valueReference,
      valueCodeableConcept = valueCodeableConcept,
      valueBoolean = dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      valueQuantity = valueQuantity,
      valueRange = valueRange
    )!!

  companion object {
    /**
     * Each accessor returns null unless the model holds that option, so only the held option's
     * fields are filled.
     */
    fun fromModel(
      model: EvidenceReport.Subject.Characteristic.Value
    ): EvidenceReportSubjectCharacteristicValueSurrogate =
      EvidenceReportSubjectCharacteristicValueSurrogate(
        valueReference = model.asReference()?.value,
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueQuantity = model.asQuantity()?.value,
        valueRange = model.asRange()?.value,
      )
  }
}
