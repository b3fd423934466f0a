/*
 * Gives the Group characteristic's choice-typed value a flat, serializable shape with one nullable
 * property per alternative, and converts it to and from the model type. Boolean is split across
 * valueBoolean and _valueBoolean, following FHIR JSON's split of a primitive and its element
 * metadata.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Boolean
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Group
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

@Serializable
public data class GroupCharacteristicValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  public var valueCodeableConcept: CodeableConcept? = null,
  public var valueBoolean: kotlin.Boolean? = null,
  public var _valueBoolean: Element? = null,
  @Serializable(with = QuantitySerializer::class)
  public var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  public var valueRange: Range? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var valueReference: Reference? = null,
) {
  /**
   * Passes every alternative to Group.Characteristic.Value.from, rejoining the boolean halves
   * first; the !! throws NullPointerException if from returns null.
   */
  public fun toModel(): Group.Characteristic.Value = Group.Characteristic.Value.from(
    valueCodeableConcept,
    Boolean.of(valueBoolean, _valueBoolean),
    valueQuantity,
    valueRange,
    valueReference
  )!!

  public companion object {
    /**
     * Each as* accessor that returns null leaves its property null. The boolean accessor is read
     * twice to fill both its raw value and its element part.
     */
    public fun fromModel(model: Group.Characteristic.Value): GroupCharacteristicValueSurrogate =
        with(model) {
      GroupCharacteristicValueSurrogate(
        valueCodeableConcept = asCodeableConcept()?.value,
        valueBoolean = asBoolean()?.value?.value,
        _valueBoolean = asBoolean()?.value?.toElement(),
        valueQuantity = asQuantity()?.value,
        valueRange = asRange()?.value,
        valueReference = asReference()?.value
      )
    }
  }
}
