/*
 * Holds the value choice of a Group characteristic as one property per alternative:
 * CodeableConcept, boolean, Quantity, Range or Reference. It converts these to and from
 * Group.Characteristic.Value, and the boolean keeps its underscore element beside the raw value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Group
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * valueBoolean is a plain kotlin.Boolean. That is why toModel names the model's Boolean type by
 * its full package path.
 */
@Serializable
internal data class GroupCharacteristicValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var valueRange: Range? = null,
  @Serializable(with = ReferenceSerializer::class) var valueReference: Reference? = null,
) {
  /**
   * The boolean wrapper is rebuilt from valueBoolean and _valueBoolean. All five candidates then
   * go to Group.Characteristic.Value.from, and a null result makes !! throw NullPointerException.
   */
  fun toModel(): Group.Characteristic.Value =
    Group.Characteristic.Value.from(
      valueCodeableConcept,
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      valueQuantity,
      valueRange,
      valueReference,
    )!!

  companion object {
    /**
     * Each property is filled from its matching as-call and stays null when that call returns
     * null. The boolean is split into its raw value and its element.
     */
    fun fromModel(model: Group.Characteristic.Value): GroupCharacteristicValueSurrogate =
      GroupCharacteristicValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueQuantity = model.asQuantity()?.value,
        valueRange = model.asRange()?.value,
        valueReference = model.asReference()?.value,
      )
  }
}
