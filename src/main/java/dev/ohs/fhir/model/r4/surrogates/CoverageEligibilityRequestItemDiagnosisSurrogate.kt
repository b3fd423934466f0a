/*
 * Maps a coverage eligibility request item diagnosis between its serialized surrogate and its
 * model type. kotlinx.serialization reads and writes the surrogate, and the diagnosis field uses
 * its own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageEligibilityRequestItemDiagnosisSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer::class)
  var diagnosis: CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2? = null,
) {
  /**
   * A missing extension or modifierExtension list becomes an empty list, so the model never holds
   * null there.
   */
  fun toModel() =
    CoverageEligibilityRequest.Item.Diagnosis(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      diagnosis = diagnosis,
    )

  companion object {
    // Empty lists become null, undoing toModel. An empty list and a missing one therefore encode
    // alike.
    fun fromModel(model: CoverageEligibilityRequest.Item.Diagnosis) =
      CoverageEligibilityRequestItemDiagnosisSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        diagnosis = model.diagnosis,
      )
  }
}
