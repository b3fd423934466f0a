/*
 * Converts the choice-typed property value to and from a flat serializable form with one nullable
 * field per alternative. kotlinx.serialization encodes this surrogate, toModel builds the model
 * Value, and fromModel reads it back through the as* accessors. Date and boolean also carry an
 * underscore Element beside the raw value.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AdministrableProductDefinition
import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON keys that are absent decode as null.
 */
@Serializable
data class AdministrableProductDefinitionPropertyValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  var valueDate: String? = null,
  var _valueDate: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  @Serializable(with = AttachmentSerializer::class) var valueAttachment: Attachment? = null
) {
  /**
   * The date string is parsed by FhirDate.fromString and joined with _valueDate. The !! turns a
   * null result from from into a NullPointerException.
   */
  fun toModel(): AdministrableProductDefinition.Property.Value =
    AdministrableProductDefinition.Property.Value.from(
      valueCodeableConcept = valueCodeableConcept,
      valueQuantity = valueQuantity,
      valueDate = Date.of(
        value = FhirDate.fromString(valueDate),
        element = _valueDate
      ),
      valueBoolean = dev.ohs.fhir.model.r4b.Boolean.of(value = valueBoolean, element = _valueBoolean),
      valueAttachment = valueAttachment
    )!!


  companion object {
    /**
     * Any field whose as* accessor yields null stays null. A Boolean value, for example, fills
     * only valueBoolean and _valueBoolean. The date is written through toString, which toModel
     * parses again.
     */
    fun fromModel(model: AdministrableProductDefinition.Property.Value) =
      AdministrableProductDefinitionPropertyValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueQuantity = model.asQuantity()?.value,
        valueDate = model.asDate()?.value?.value?.toString(),
        _valueDate = model.asDate()?.value?.toElement(),
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueAttachment = model.asAttachment()?.value
      )
  }
}
