/*
 * Converts the value choice of MedicationKnowledge.Definitional.DrugCharacteristic between the
 * model's single variant and five serializable candidate fields. Of these, only the String and
 * Base64Binary candidates carry an Element next to their text.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Base64Binary
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationKnowledgeDefinitionalDrugCharacteristicValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  var valueBase64Binary: String? = null,
  var _valueBase64Binary: Element? = null,
  @Serializable(with = AttachmentSerializer::class) var valueAttachment: Attachment? = null,
) {
  /**
   * Hands all five candidates to Value.from, first wrapping the two primitive ones with their
   * Elements through String.of and Base64Binary.of. The model type is written as
   * dev.ohs.fhir.model.r5.String because a bare String in this file means kotlin.String. If from
   * returns null, !! throws NullPointerException.
   */
  fun toModel(): MedicationKnowledge.Definitional.DrugCharacteristic.Value =
    MedicationKnowledge.Definitional.DrugCharacteristic.Value.from(
      valueCodeableConcept,
      dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
      valueQuantity,
      Base64Binary.of(valueBase64Binary, _valueBase64Binary),
      valueAttachment,
    )!!

  companion object {
    /**
     * Fills each field from its as-accessor. For the two primitive variants, both the raw value
     * and the toElement() result are taken. The ?. chains leave a field null whenever that
     * accessor yields null.
     */
    fun fromModel(model: MedicationKnowledge.Definitional.DrugCharacteristic.Value): MedicationKnowledgeDefinitionalDrugCharacteristicValueSurrogate =
      MedicationKnowledgeDefinitionalDrugCharacteristicValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueString = model.asString()?.value?.value,
        _valueString = model.asString()?.value?.toElement(),
        valueQuantity = model.asQuantity()?.value,
        valueBase64Binary = model.asBase64Binary()?.value?.value,
        _valueBase64Binary = model.asBase64Binary()?.value?.toElement(),
        valueAttachment = model.asAttachment()?.value,
      )
  }
}
