/*
 * Converts a medicinal product characteristic value, which holds one of several alternative types,
 * to and from a flat serializable shape with one nullable field per alternative. Date and boolean
 * alternatives each get a paired underscore field carrying their Element data separately from the
 * primitive value. toModel rebuilds the value from these fields, and fromModel splits a value back
 * into them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer

import kotlinx.serialization.Serializable

@Serializable
public data class MedicinalProductDefinitionCharacteristicValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  public var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  public var valueQuantity: Quantity? = null,
  public var valueDate: String? = null,
  public var _valueDate: Element? = null,
  public var valueBoolean: Boolean? = null,
  public var _valueBoolean: Element? = null,
  @Serializable(with = AttachmentSerializer::class)
  public var valueAttachment: Attachment? = null,
) {
  /**
   * Date.of and Boolean.of rejoin each primitive with its underscore Element before all five
   * fields go to from; the !! throws if from returns null.
   */
  public fun toModel(): MedicinalProductDefinition.Characteristic.Value =
      MedicinalProductDefinition.Characteristic.Value.from(
          valueCodeableConcept = valueCodeableConcept,
          valueQuantity = valueQuantity,
          valueDate = Date.of(FhirDate.fromString(valueDate), _valueDate),
          valueBoolean = dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
          valueAttachment = valueAttachment,
      )!!

  public companion object {
    /**
     * Safe calls leave a field null whenever the matching asX() returns null; a date is written as
     * its string form, with its Element in _valueDate.
     */
    public fun fromModel(model: MedicinalProductDefinition.Characteristic.Value):
        MedicinalProductDefinitionCharacteristicValueSurrogate =
        MedicinalProductDefinitionCharacteristicValueSurrogate(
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
