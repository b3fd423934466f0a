/*
 * Converts a coverage eligibility request item diagnosis to and from a serializable shape, so that
 * empty extension lists in the model become null fields, and null fields become empty lists again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Extensions are serialized element by element with ExtensionSerializer, and the diagnosis choice
 * uses its own serializer.
 */
@Serializable
data class CoverageEligibilityRequestItemDiagnosisSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer::class)
    var diagnosis: CoverageEligibilityRequest.Item.Diagnosis.DiagnosisChoice? = null,
) {
  /**
   * orEmpty gives the model an empty list, never null, when input lacks either extension field.
   */
  fun toModel() =
      CoverageEligibilityRequest.Item.Diagnosis(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          diagnosis = diagnosis)

  companion object {
    // takeIf maps a zero-element list to null, so a model with no modifier extensions yields a
    // surrogate whose modifierExtension is null.
    fun fromModel(model: CoverageEligibilityRequest.Item.Diagnosis) =
        CoverageEligibilityRequestItemDiagnosisSurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            diagnosis = model.diagnosis)
  }
}
