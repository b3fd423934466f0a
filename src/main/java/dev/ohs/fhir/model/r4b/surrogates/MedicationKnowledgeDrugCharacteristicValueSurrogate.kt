/*
 * Converts a medication drug characteristic value, which holds one of several value types, to and
 * from a flat serializable record with one nullable field per type. The string and base64Binary
 * types are split into a raw value field and an underscore-prefixed Element field. toModel
 * rebuilds the value from these fields, and fromModel fills them from a model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Base64Binary
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MedicationKnowledgeDrugCharacteristicValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  @SerialName("valueCodeableConcept")
  var valueCodeableConcept: CodeableConcept? = null,
  @SerialName("valueString")
  var valueString: String? = null,
  @SerialName("_valueString")
  var _valueString: Element? = null,
  @Serializable(with = QuantitySerializer::class)
  @SerialName("valueQuantity")
  var valueQuantity: Quantity? = null,
  @SerialName("valueBase64Binary")
  var valueBase64Binary: String? = null,
  @SerialName("_valueBase64Binary")
  var _valueBase64Binary: Element? = null,
) {
  /**
   * String.of and Base64Binary.of merge each raw value with its Element, and !! throws if
   * Value.from returns null.
   */
  fun toModel(): MedicationKnowledge.DrugCharacteristic.Value =
    MedicationKnowledge.DrugCharacteristic.Value.from(
      valueCodeableConcept,
      dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
      valueQuantity,
      Base64Binary.of(valueBase64Binary, _valueBase64Binary),
    )!!

  companion object {
    /**
     * Every accessor is null-chained, so any value type whose accessor returns null leaves its
     * fields null.
     */
    fun fromModel(model: MedicationKnowledge.DrugCharacteristic.Value) =
      MedicationKnowledgeDrugCharacteristicValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueString = model.asString()?.value?.value,
        _valueString = model.asString()?.value?.toElement(),
        valueQuantity = model.asQuantity()?.value,
        valueBase64Binary = model.asBase64Binary()?.value?.value,
        _valueBase64Binary = model.asBase64Binary()?.value?.toElement(),
      )
  }
}
