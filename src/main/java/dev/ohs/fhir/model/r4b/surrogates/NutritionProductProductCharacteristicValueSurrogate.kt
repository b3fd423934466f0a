/*
 * Converts a nutrition product characteristic's choice-typed value between the model and a flat
 * serializable form, with one nullable field per alternative. String, base64 and boolean
 * alternatives are each split into a raw value and an underscore-prefixed Element that carries
 * that primitive's extra data. Complex alternatives go through their own serializers. fromModel
 * flattens a model, and toModel rebuilds the primitives from each value and Element pair before
 * passing all six candidates to Value.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Base64Binary
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.NutritionProduct
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
data class NutritionProductProductCharacteristicValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var valueCodeableConcept: CodeableConcept? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  @Serializable(with = QuantitySerializer::class)
  var valueQuantity: Quantity? = null,
  var valueBase64Binary: String? = null,
  var _valueBase64Binary: Element? = null,
  @Serializable(with = AttachmentSerializer::class)
  var valueAttachment: Attachment? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
) {
  /**
   * The non-null assertion makes this throw NullPointerException whenever Value.from returns null
   * for the given combination of fields.
   */
  fun toModel(): NutritionProduct.ProductCharacteristic.Value = NutritionProduct.ProductCharacteristic.Value.from(
    valueCodeableConcept,
    dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
    valueQuantity,
    Base64Binary.of(valueBase64Binary, _valueBase64Binary),
    valueAttachment,
    dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
  )!!

  companion object {
    /**
     * Each safe call leaves its field null when the matching as accessor returns null, so only the
     * fields for the alternative the model yields are filled.
     */
    fun fromModel(model: NutritionProduct.ProductCharacteristic.Value) = NutritionProductProductCharacteristicValueSurrogate(
      valueCodeableConcept = model.asCodeableConcept()?.value,
      valueString = model.asString()?.value?.value,
      _valueString = model.asString()?.value?.toElement(),
      valueQuantity = model.asQuantity()?.value,
      valueBase64Binary = model.asBase64Binary()?.value?.value,
      _valueBase64Binary = model.asBase64Binary()?.value?.toElement(),
      valueAttachment = model.asAttachment()?.value,
      valueBoolean = model.asBoolean()?.value?.value,
      _valueBoolean = model.asBoolean()?.value?.toElement(),
    )
  }
}
