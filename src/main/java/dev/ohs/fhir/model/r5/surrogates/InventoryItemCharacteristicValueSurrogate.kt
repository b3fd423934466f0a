/*
 * Maps an inventory item characteristic's single value, which may be any one of the types listed
 * here, to and from a flat serializable form with one nullable field per alternative type.
 * Primitive types are each split into a plain value field and an underscore-prefixed Element field
 * that carries that value's extension data. Complex types are stored whole, each with its own
 * serializer. toModel rebuilds the model value from these fields, and fromModel fills them back
 * from a model value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.serializers.AddressSerializer
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization uses this class's property names as keys. For example, a string value appears as
 * valueString, and its element data appears as _valueString.
 */
@Serializable
public data class InventoryItemCharacteristicValueSurrogate(
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  @Serializable(DoubleSerializer::class)
  var valueDecimal: Double? = null,
  var _valueDecimal: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueUrl: String? = null,
  var _valueUrl: Element? = null,
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  @Serializable(QuantitySerializer::class)
  var valueQuantity: Quantity? = null,
  @Serializable(RangeSerializer::class)
  var valueRange: Range? = null,
  @Serializable(RatioSerializer::class)
  var valueRatio: Ratio? = null,
  @Serializable(AnnotationSerializer::class)
  var valueAnnotation: Annotation? = null,
  @Serializable(AddressSerializer::class)
  var valueAddress: Address? = null,
  @Serializable(DurationSerializer::class)
  var valueDuration: Duration? = null,
  @Serializable(CodeableConceptSerializer::class)
  var valueCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Each primitive value is wrapped together with its Element through the matching of factory.
   * Complex fields pass through unchanged, and Value.from builds the result. The dateTime text is
   * parsed by FhirDateTime.fromString before it is wrapped. Because of the trailing !!, a
   * NullPointerException is thrown whenever Value.from returns null, rather than a null model
   * being returned.
   */
  public fun toModel(): InventoryItem.Characteristic.Value = InventoryItem.Characteristic.Value.from(
    valueString = dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
    valueInteger = dev.ohs.fhir.model.r5.Integer.of(valueInteger, _valueInteger),
    valueDecimal = Decimal.of(valueDecimal, _valueDecimal),
    valueBoolean = dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
    valueUrl = Url.of(valueUrl, _valueUrl),
    valueDateTime = DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
    valueQuantity = valueQuantity,
    valueRange = valueRange,
    valueRatio = valueRatio,
    valueAnnotation = valueAnnotation,
    valueAddress = valueAddress,
    valueDuration = valueDuration,
    valueCodeableConcept = valueCodeableConcept,
  )!!

  public companion object {
    /**
     * Each as-accessor that yields null leaves its pair of fields null. A decimal passes through
     * its string form to a Double, so a value like 1.50 is stored as 1.5. A dateTime is stored as
     * the text from toString, which toModel parses again.
     */
    public fun fromModel(model: InventoryItem.Characteristic.Value): InventoryItemCharacteristicValueSurrogate =
        InventoryItemCharacteristicValueSurrogate(
          valueString = model.asString()?.value?.value,
          _valueString = model.asString()?.value?.toElement(),
          valueInteger = model.asInteger()?.value?.value,
          _valueInteger = model.asInteger()?.value?.toElement(),
          valueDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
          _valueDecimal = model.asDecimal()?.value?.toElement(),
          valueBoolean = model.asBoolean()?.value?.value,
          _valueBoolean = model.asBoolean()?.value?.toElement(),
          valueUrl = model.asUrl()?.value?.value,
          _valueUrl = model.asUrl()?.value?.toElement(),
          valueDateTime = model.asDateTime()?.value?.value?.toString(),
          _valueDateTime = model.asDateTime()?.value?.toElement(),
          valueQuantity = model.asQuantity()?.value,
          valueRange = model.asRange()?.value,
          valueRatio = model.asRatio()?.value,
          valueAnnotation = model.asAnnotation()?.value,
          valueAddress = model.asAddress()?.value,
          valueDuration = model.asDuration()?.value,
          valueCodeableConcept = model.asCodeableConcept()?.value,
        )
  }
}
