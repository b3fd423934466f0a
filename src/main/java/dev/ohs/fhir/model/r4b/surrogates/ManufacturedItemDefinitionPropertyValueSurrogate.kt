/*
 * Flattens a manufactured item property's choice-typed value into one nullable field per allowed
 * type, so kotlinx.serialization can map it to JSON keys such as valueDate and _valueDate.
 * fromModel fills fields from whichever variant the model holds, and toModel rebuilds the choice
 * from those fields. Date and boolean values are split into a plain value plus a companion Element
 * field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.ManufacturedItemDefinition
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class ManufacturedItemDefinitionPropertyValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  var valueQuantity: Quantity? = null,
  var valueDate: String? = null,
  var _valueDate: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  @Serializable(with = AttachmentSerializer::class)
  var valueAttachment: Attachment? = null,
) {
  companion object {
    /**
     * The date is written as its string form and the boolean as its raw value, each paired with
     * the Element from toElement().
     */
    fun fromModel(model: ManufacturedItemDefinition.Property.Value) =
      ManufacturedItemDefinitionPropertyValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueQuantity = model.asQuantity()?.value,
        valueDate = model.asDate()?.value?.value?.toString(),
        _valueDate = model.asDate()?.value?.toElement(),
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueAttachment = model.asAttachment()?.value,
      )
  }

  /**
   * from receives all five candidates; if it returns null, the !! throws NullPointerException.
   */
  fun toModel() =
    ManufacturedItemDefinition.Property.Value.from(
      valueCodeableConcept,
      valueQuantity,
      Date.of(FhirDate.fromString(valueDate), _valueDate),
      dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
      valueAttachment,
    )!!
}
