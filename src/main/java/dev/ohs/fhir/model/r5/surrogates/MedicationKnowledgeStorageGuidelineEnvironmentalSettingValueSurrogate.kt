/*
 * Converts a medication storage environmental-setting value to and from a flat serializable form
 * with one nullable field per variant: quantity, range or codeable concept. toModel rebuilds the
 * model through Value.from, and fromModel fills the field of whichever variant the model reports.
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
data class MedicationKnowledgeStorageGuidelineEnvironmentalSettingValueSurrogate(
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var valueRange: Range? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var valueCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Passes all three fields to Value.from; if it returns null for that combination, the !! throws
   * a NullPointerException.
   */
  fun toModel(): MedicationKnowledge.StorageGuideline.EnvironmentalSetting.Value =
    MedicationKnowledge.StorageGuideline.EnvironmentalSetting.Value.from(
      valueQuantity = valueQuantity,
      valueRange = valueRange,
      valueCodeableConcept = valueCodeableConcept,
    )!!
  companion object {
    /**
     * Each ?.value yields null when its accessor returns null, so fields for the other variants
     * stay null.
     */
    fun fromModel(
      model: MedicationKnowledge.StorageGuideline.EnvironmentalSetting.Value
    ): MedicationKnowledgeStorageGuidelineEnvironmentalSettingValueSurrogate =
      MedicationKnowledgeStorageGuidelineEnvironmentalSettingValueSurrogate(
        valueQuantity = model.asQuantity()?.value,
        valueRange = model.asRange()?.value,
        valueCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
