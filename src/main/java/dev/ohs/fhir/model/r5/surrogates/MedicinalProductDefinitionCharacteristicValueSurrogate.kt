/*
 * Holds the seven possible variants of a characteristic's value in separate nullable fields, so
 * the choice can be serialized as whichever property is set. The primitive variants (markdown,
 * integer, date and boolean) each pair a plain value with an underscore Element field. toModel
 * rebuilds typed candidates and passes all of them to Value.from. fromModel fills only the fields
 * whose accessor yields a value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicinalProductDefinitionCharacteristicValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
  var valueMarkdown: String? = null,
  var _valueMarkdown: Element? = null,
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  var valueDate: String? = null,
  var _valueDate: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  @Serializable(with = AttachmentSerializer::class) var valueAttachment: Attachment? = null,
) {
  /**
   * Rebuilds each primitive with its type's of factory; the date is first parsed from text by
   * FhirDate.fromString. The model's Boolean is named by package because the bare name means
   * kotlin.Boolean. The !! throws NullPointerException when Value.from returns null.
   */
  fun toModel(): MedicinalProductDefinition.Characteristic.Value =
    MedicinalProductDefinition.Characteristic.Value.from(
      valueCodeableConcept,
      Markdown.of(valueMarkdown, _valueMarkdown),
      valueQuantity,
      Integer.of(valueInteger, _valueInteger),
      Date.of(FhirDate.fromString(valueDate), _valueDate),
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      valueAttachment,
    )!!

  companion object {
    /**
     * Writes a date variant as its toString text and an integer as the Int held in its value, each
     * next to its Element. Fields whose accessor returns null stay null.
     */
    fun fromModel(model: MedicinalProductDefinition.Characteristic.Value): MedicinalProductDefinitionCharacteristicValueSurrogate =
      MedicinalProductDefinitionCharacteristicValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueMarkdown = model.asMarkdown()?.value?.value,
        _valueMarkdown = model.asMarkdown()?.value?.toElement(),
        valueQuantity = model.asQuantity()?.value,
        valueInteger = model.asInteger()?.value?.value,
        _valueInteger = model.asInteger()?.value?.toElement(),
        valueDate = model.asDate()?.value?.value?.toString(),
        _valueDate = model.asDate()?.value?.toElement(),
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueAttachment = model.asAttachment()?.value,
      )
  }
}
