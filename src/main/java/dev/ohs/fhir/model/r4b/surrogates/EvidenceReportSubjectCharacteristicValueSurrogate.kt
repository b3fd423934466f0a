/*
 * Converts an EvidenceReport subject characteristic value to and from a flat serializable form
 * with one nullable field per value type. fromModel spreads the model across these fields. toModel
 * rebuilds the model from them through the model's from factory.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * A boolean is carried in two fields, the raw value and its Element, and toModel joins them again
 * with Boolean.of.
 */
@Serializable
data class EvidenceReportSubjectCharacteristicValueSurrogate (
  @Serializable(with = ReferenceSerializer::class)
  var valueReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var valueCodeableConcept: CodeableConcept? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  @Serializable(with = QuantitySerializer::class)
  var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  var valueRange: Range? = null
) {
  fun toModel(): EvidenceReport.Subject.Characteristic.Value {
		// The !! turns a null result from from into a NullPointerException, so a failed rebuild
		// throws instead of returning null.
		return EvidenceReport.Subject.Characteristic.Value.from(
			valueReference,
			valueCodeableConcept,
			dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
			valueQuantity,
			valueRange
		)!!
  }
  companion object {
    fun fromModel(model: EvidenceReport.Subject.Characteristic.Value): EvidenceReportSubjectCharacteristicValueSurrogate {
      // Each field is set only when its matching as-call returns non-null, and both boolean fields
      // come from the same asBoolean result.
      return EvidenceReportSubjectCharacteristicValueSurrogate(
        model.asReference()?.value,
        model.asCodeableConcept()?.value,
        model.asBoolean()?.value?.value,
        model.asBoolean()?.value?.toElement(),
        model.asQuantity()?.value,
        model.asRange()?.value
      )
    }
  }
}
