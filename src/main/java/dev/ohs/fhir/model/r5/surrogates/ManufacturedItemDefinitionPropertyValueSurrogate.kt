/*
 * Converts the value choice of a manufactured item property between its model form and a flat
 * serializable shape that has one nullable field per alternative type. For the date, boolean and
 * markdown alternatives, the raw value and its element data sit in separate fields, the latter
 * prefixed with an underscore. toModel rebuilds the choice from these fields, and fromModel fills
 * them from a model value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.ManufacturedItemDefinition
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Complex alternatives are encoded through their dedicated serializers; strings, booleans and the
 * underscore elements use default serialization.
 */
@Serializable
internal data class ManufacturedItemDefinitionPropertyValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  var valueQuantity: dev.ohs.fhir.model.r5.Quantity? = null,
  var valueDate: kotlin.String? = null,
  var _valueDate: dev.ohs.fhir.model.r5.Element? = null,
  var valueBoolean: kotlin.Boolean? = null,
  var _valueBoolean: dev.ohs.fhir.model.r5.Element? = null,
  var valueMarkdown: kotlin.String? = null,
  var _valueMarkdown: dev.ohs.fhir.model.r5.Element? = null,
  @Serializable(with = AttachmentSerializer::class)
  var valueAttachment: dev.ohs.fhir.model.r5.Attachment? = null,
  @Serializable(with = ReferenceSerializer::class)
  var valueReference: dev.ohs.fhir.model.r5.Reference? = null
) {
  /**
   * The trailing !! turns a null result from from into a NullPointerException.
   */
  fun toModel(): ManufacturedItemDefinition.Property.Value {
    // Each primitive alternative is rebuilt by passing its raw value and its underscore element
    // together to that type's of method; the date string is first parsed with FhirDate.fromString.
    return ManufacturedItemDefinition.Property.Value.from(
      valueCodeableConcept = valueCodeableConcept,
      valueQuantity = valueQuantity,
      valueDate = Date.of(FhirDate.fromString(valueDate), _valueDate),
      valueBoolean = dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      valueMarkdown = Markdown.of(valueMarkdown, _valueMarkdown),
      valueAttachment = valueAttachment,
      valueReference = valueReference
    )!!
  }
  companion object {
    /**
     * Every field is read through a safe-call chain on the matching accessor, so a null at any
     * step leaves that field null; primitives are split into the raw value (the date as its string
     * form) and toElement output.
     */
    fun fromModel(model: ManufacturedItemDefinition.Property.Value): ManufacturedItemDefinitionPropertyValueSurrogate {
      return ManufacturedItemDefinitionPropertyValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueQuantity = model.asQuantity()?.value,
        valueDate = model.asDate()?.value?.value?.toString(),
        _valueDate = model.asDate()?.value?.toElement(),
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueMarkdown = model.asMarkdown()?.value?.value,
        _valueMarkdown = model.asMarkdown()?.value?.toElement(),
        valueAttachment = model.asAttachment()?.value,
        valueReference = model.asReference()?.value
      )
    }
  }
}
