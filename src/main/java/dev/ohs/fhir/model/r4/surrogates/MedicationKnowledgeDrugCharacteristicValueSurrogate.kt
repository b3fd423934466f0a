/*
 * Maps the flat serialized form of a MedicationKnowledge drug characteristic value to and from its
 * model type. The value has several alternative types, and each alternative gets its own property.
 * String and base64Binary alternatives are split into a raw value plus an underscore-prefixed
 * Element. toModel merges these pairs back through the primitive factories, and fromModel splits
 * them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Base64Binary
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicationKnowledgeDrugCharacteristicValueSurrogate(
  var valueCodeableConcept: @Serializable(with = CodeableConceptSerializer::class)
  CodeableConcept? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueQuantity: @Serializable(with = QuantitySerializer::class)
  Quantity? = null,
  var valueBase64Binary: String? = null,
  var _valueBase64Binary: Element? = null,
) {
  /**
   * The !! operator throws a NullPointerException whenever Value.from returns null.
   */
  fun toModel(): MedicationKnowledge.DrugCharacteristic.Value {
    return MedicationKnowledge.DrugCharacteristic.Value.from(
      valueCodeableConcept = valueCodeableConcept,
      valueString = dev.ohs.fhir.model.r4.String.of(value = valueString, element = _valueString),
      valueQuantity = valueQuantity,
      valueBase64Binary = Base64Binary.of(value = valueBase64Binary, element = _valueBase64Binary),
    )!!
  }

  companion object {
    fun fromModel(
      model: MedicationKnowledge.DrugCharacteristic.Value,
    ): MedicationKnowledgeDrugCharacteristicValueSurrogate {
      // Any property whose as* accessor returns null is left null, so only the alternatives that
      // the model yields appear in the surrogate.
      return MedicationKnowledgeDrugCharacteristicValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueString = model.asString()?.value?.value,
        _valueString = model.asString()?.value?.toElement(),
        valueQuantity = model.asQuantity()?.value,
        valueBase64Binary = model.asBase64Binary()?.value?.value,
        _valueBase64Binary = model.asBase64Binary()?.value?.toElement(),
      )
    }
  }
}
