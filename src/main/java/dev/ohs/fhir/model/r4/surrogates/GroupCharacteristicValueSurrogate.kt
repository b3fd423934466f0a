/*
 * Converts a Group characteristic value, which holds one of several value types, to and from a
 * flat serializable form with one nullable field per type, so that kotlinx.serialization can read
 * and write it. fromModel fills the fields from the model, and toModel rebuilds the model from
 * whichever fields are set. A boolean is split into its raw value and an Element, kept in
 * _valueBoolean.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Group
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/** Serialization surrogate for [Group.Characteristic.Value]. */
@Serializable
internal data class GroupCharacteristicValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var valueRange: Range? = null,
  @Serializable(with = ReferenceSerializer::class) var valueReference: Reference? = null,
) {
  companion object {
    /**
     * Each field comes from the matching asX() accessor, so a null accessor leaves that field
     * null.
     */
    fun fromModel(model: Group.Characteristic.Value) : GroupCharacteristicValueSurrogate = GroupCharacteristicValueSurrogate(
      valueCodeableConcept = model.asCodeableConcept()?.value,
      valueBoolean = model.asBoolean()?.value?.value,
      _valueBoolean = model.asBoolean()?.value?.toElement(),
      valueQuantity = model.asQuantity()?.value,
      valueRange = model.asRange()?.value,
      valueReference = model.asReference()?.value,
    )
  }

  /**
   * Boolean.of joins the raw value with its Element, and the !! throws NullPointerException if
   * from returns null.
   */
  fun toModel(): Group.Characteristic.Value = Group.Characteristic.Value.from(
    valueCodeableConcept = valueCodeableConcept,
    valueBoolean = dev.ohs.fhir.model.r4.Boolean.of(valueBoolean, _valueBoolean),
    valueQuantity = valueQuantity,
    valueRange = valueRange,
    valueReference = valueReference
  )!!

}
