/*
 * Converts a MeasureReport.Group.Stratifier to and from a serializable flat form, with the same
 * five fields in both. toModel and fromModel are inverses for lists: the model always holds lists,
 * while the surrogate holds null wherever the model's list is empty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MeasureReport
import kotlinx.serialization.Serializable

@Serializable
internal data class MeasureReportGroupStratifierSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: List<CodeableConcept>? = null,
  var stratum: List<MeasureReport.Group.Stratifier.Stratum>? = null,
) {
  /**
   * Each null list becomes an empty list and id passes through unchanged, so code = null yields
   * code = emptyList().
   */
  fun toModel() =
    MeasureReport.Group.Stratifier(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code ?: emptyList(),
      stratum = stratum ?: emptyList(),
    )

  companion object {
    // ifEmpty { null } maps an empty list to null and returns a non-empty list as it is.
    fun fromModel(model: MeasureReport.Group.Stratifier): MeasureReportGroupStratifierSurrogate =
      with(model) {
        MeasureReportGroupStratifierSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          code = code.ifEmpty { null },
          stratum = stratum.ifEmpty { null },
        )
      }
  }
}
