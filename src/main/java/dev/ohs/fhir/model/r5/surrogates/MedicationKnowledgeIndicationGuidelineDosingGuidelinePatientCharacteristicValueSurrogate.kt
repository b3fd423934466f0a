/*
 * Converts the PatientCharacteristic Value choice type to and from a flat serializable form with
 * one nullable field per allowed type. Each field uses its named serializer. fromModel spreads a
 * model value into these fields, and toModel rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var valueRange: Range? = null,
) {

  /**
   * Passes all three fields to Value.from. The !! turns a null result into a NullPointerException,
   * so conversion fails instead of returning a missing value.
   */
  fun toModel(): MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic.Value {
    return MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic.Value.from(
      valueCodeableConcept,
      valueQuantity,
      valueRange,
    )!!
  }

  companion object {
    fun fromModel(
      model: MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic.Value,
    ): MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicValueSurrogate {
      // Each field is filled only when the matching as…() accessor returns non-null; otherwise the
      // safe call leaves it null.
      return MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicValueSurrogate(
        model.asCodeableConcept()?.value,
        model.asQuantity()?.value,
        model.asRange()?.value,
      )
    }
  }
}
