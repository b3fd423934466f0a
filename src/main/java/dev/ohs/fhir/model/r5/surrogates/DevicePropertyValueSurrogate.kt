/*
 * Converts a device property's choice-typed value between the model and a flat serializable form
 * with one nullable field per allowed type. fromModel fills only the fields whose as-accessor
 * matches the model's variant, and toModel passes all fields back to Value.from to choose the
 * variant again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import kotlinx.serialization.Serializable

/**
 * Each primitive choice is split, FHIR JSON style, into its raw value and an underscore-prefixed
 * Element that carries its id and extensions.
 */
@Serializable
internal data class DevicePropertyValueSurrogate(
  var valueQuantity: Quantity? = null,
  var valueCodeableConcept: CodeableConcept? = null,
  var valueString: kotlin.String? = null,
  var _valueString: Element? = null,
  var valueBoolean: kotlin.Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueInteger: kotlin.Int? = null,
  var _valueInteger: Element? = null,
  var valueRange: Range? = null,
  var valueAttachment: Attachment? = null,
) {
  fun toModel(): Device.Property.Value {
    // The !! throws a NullPointerException whenever from returns null for the given field
    // combination.
    return Device.Property.Value.from(
      valueQuantity = valueQuantity,
      valueCodeableConcept = valueCodeableConcept,
      valueString =
        dev.ohs.fhir.model.r5.String.of(
          value = valueString,
          element = _valueString,
        ),
      valueBoolean =
        dev.ohs.fhir.model.r5.Boolean.of(
          value = valueBoolean,
          element = _valueBoolean,
        ),
      valueInteger =
        dev.ohs.fhir.model.r5.Integer.of(
          value = valueInteger,
          element = _valueInteger,
        ),
      valueRange = valueRange,
      valueAttachment = valueAttachment,
    )!!
  }

  companion object {
    fun fromModel(model: Device.Property.Value): DevicePropertyValueSurrogate {
      // Accessors for other variants yield null, so a string value fills only valueString and
      // _valueString.
      return DevicePropertyValueSurrogate(
        valueQuantity = model.asQuantity()?.value,
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueString = model.asString()?.value?.value,
        _valueString = model.asString()?.value?.toElement(),
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueInteger = model.asInteger()?.value?.value,
        _valueInteger = model.asInteger()?.value?.toElement(),
        valueRange = model.asRange()?.value,
        valueAttachment = model.asAttachment()?.value,
      )
    }
  }
}
