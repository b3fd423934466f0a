/*
 * Converts a medicine classification source, which is either a string or a URI, to and from a flat
 * serializable form that keeps each option's value and its element data in separate fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.String as R5String
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Serializable
data class MedicationKnowledgeMedicineClassificationSourceSurrogate(
  var sourceString: String? = null,
  var _sourceString: Element? = null,
  var sourceUri: String? = null,
  var _sourceUri: Element? = null,
) {
  /**
   * Builds the model from both field pairs; the non-null assertion throws if from returns null.
   */
  fun toModel(): MedicationKnowledge.MedicineClassification.Source =
    MedicationKnowledge.MedicineClassification.Source.from(
      string = R5String.of(sourceString, _sourceString),
      uri = Uri.of(sourceUri, _sourceUri)
    )!!

  companion object {
    fun fromModel(model: MedicationKnowledge.MedicineClassification.Source) =
      with(receiver = model) {
        MedicationKnowledgeMedicineClassificationSourceSurrogate(
          sourceString = asString()?.value?.value,
          _sourceString = asString()?.value?.toElement(),
          sourceUri = asUri()?.value?.value,
          _sourceUri = asUri()?.value?.toElement()
        )
      }
  }
}
