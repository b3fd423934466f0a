/*
 * Flattens the seven-way value choice of a device definition property into one nullable property
 * per alternative. Those alternatives are Quantity, CodeableConcept, string, boolean, integer,
 * Range and Attachment, and the three primitives also keep an Element. toModel and fromModel
 * convert this shape to and from the model's choice type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/**
 * The string, boolean and integer alternatives each take two fields: the raw value and an
 * underscore-named Element for its id and extensions.
 */
@Serializable
internal data class DeviceDefinitionPropertyValueSurrogate(
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(with = CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  @Serializable(with = RangeSerializer::class) var valueRange: Range? = null,
  @Serializable(with = AttachmentSerializer::class) var valueAttachment: Attachment? = null,
) {
  /**
   * Each primitive is rebuilt from its value and Element before all seven alternatives go to from.
   * The model String and Boolean types use their full package because the bare names here mean the
   * Kotlin types used by the fields. A null from from makes the !! throw.
   */
  fun toModel(): DeviceDefinition.Property.Value =
    DeviceDefinition.Property.Value.from(
      valueQuantity,
      valueCodeableConcept,
      dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      Integer.of(valueInteger, _valueInteger),
      valueRange,
      valueAttachment,
    )!!

  companion object {
    /**
     * Each alternative is read through its as- accessor, and when an accessor returns null its
     * fields stay null.
     */
    fun fromModel(model: DeviceDefinition.Property.Value): DeviceDefinitionPropertyValueSurrogate =
      DeviceDefinitionPropertyValueSurrogate(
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
