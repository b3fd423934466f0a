/*
 * Converts a SubstanceDefinition.Property.Value, which holds one of a codeable concept, quantity,
 * date, boolean or attachment, to and from a flat serializable form with one nullable field per
 * choice. Date and boolean are each split into a raw value and an underscore-prefixed Element,
 * then rejoined on the way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes as null.
 */
@Serializable
internal data class SubstanceDefinitionPropertyValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  var valueDate: String? = null,
  var _valueDate: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  @Serializable(with = AttachmentSerializer::class) var valueAttachment: Attachment? = null,
) {
  /**
   * Value.from picks the variant from the given arguments; the !! makes a null result throw
   * instead. The model Boolean is fully qualified because the plain name means kotlin.Boolean
   * here.
   */
  fun toModel(): SubstanceDefinition.Property.Value =
    SubstanceDefinition.Property.Value.from(
      valueCodeableConcept,
      valueQuantity,
      Date.of(FhirDate.fromString(valueDate), _valueDate),
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      valueAttachment,
    )!!

  companion object {
    /**
     * Each asX() call yields null unless the model holds that variant, so only its fields are
     * filled. For example, a boolean true gives valueBoolean true plus its Element, with every
     * other field null.
     */
    fun fromModel(model: SubstanceDefinition.Property.Value): SubstanceDefinitionPropertyValueSurrogate =
      SubstanceDefinitionPropertyValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueQuantity = model.asQuantity()?.value,
        valueDate = model.asDate()?.value?.value?.toString(),
        _valueDate = model.asDate()?.value?.toElement(),
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueAttachment = model.asAttachment()?.value,
      )
  }
}
