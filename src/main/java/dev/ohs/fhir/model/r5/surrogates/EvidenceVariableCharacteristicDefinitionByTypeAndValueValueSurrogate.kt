/*
 * Converts the choice-typed characteristic Value to and from a flat serializable form with one
 * nullable field per alternative. Primitive alternatives (boolean, id) travel as a raw value plus
 * an underscore-prefixed Element sibling. toModel merges each such pair and builds the Value, and
 * fromModel splits it back apart.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceVariableCharacteristicDefinitionByTypeAndValueValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) val valueCodeableConcept: CodeableConcept? = null,
  val valueBoolean: Boolean? = null,
  val _valueBoolean: Element? = null,
  @Serializable(with = QuantitySerializer::class) val valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) val valueRange: Range? = null,
  @Serializable(with = ReferenceSerializer::class) val valueReference: Reference? = null,
  val valueId: String? = null,
  val _valueId: Element? = null,
) {

  /**
   * Each primitive is rebuilt from its raw value and its Element sibling together. If Value.from
   * returns null, the !! throws a NullPointerException rather than yielding a null Value.
   */
  fun toModel() = Value.from(
    valueCodeableConcept = valueCodeableConcept,
    valueBoolean = dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
    valueQuantity = valueQuantity,
    valueRange = valueRange,
    valueReference = valueReference,
    valueId = Id.of(valueId, _valueId),
  )!!

  companion object {

    /**
     * Each field is filled through its as* accessor, so only the alternative the model holds gets
     * set. For example, a boolean Value fills valueBoolean and _valueBoolean, and every other
     * field stays null.
     */
    fun fromModel(model: Value) = with(model) {
      EvidenceVariableCharacteristicDefinitionByTypeAndValueValueSurrogate(
        valueCodeableConcept = asCodeableConcept()?.value,
        valueBoolean = asBoolean()?.value?.value,
        _valueBoolean = asBoolean()?.value?.toElement(),
        valueQuantity = asQuantity()?.value,
        valueRange = asRange()?.value,
        valueReference = asReference()?.value,
        valueId = asId()?.value?.value,
        _valueId = asId()?.value?.toElement(),
      )
    }
  }
}
