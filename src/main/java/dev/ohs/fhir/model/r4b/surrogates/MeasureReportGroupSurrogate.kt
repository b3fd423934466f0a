/*
 * Converts a MeasureReport.Group to and from a serializable form whose fields are all nullable, so
 * empty lists and missing lists serialize the same way.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.Quantity
import kotlinx.serialization.Serializable

@Serializable
data class MeasureReportGroupSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept? = null,
  var population: List<MeasureReport.Group.Population>? = null,
  var measureScore: Quantity? = null,
  var stratifier: List<MeasureReport.Group.Stratifier>? = null,
) {
  /**
   * Passes arguments by position, so their order must match the MeasureReport.Group constructor;
   * null lists become empty lists.
   */
  fun toModel(): MeasureReport.Group {
    return MeasureReport.Group(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      code,
      population ?: listOf(),
      measureScore,
      stratifier ?: listOf(),
    )
  }

  companion object {
    /**
     * takeIf stores an empty list as null; for example, a group with zero populations gets
     * population = null, which toModel turns back into an empty list.
     */
    fun fromModel(model: MeasureReport.Group): MeasureReportGroupSurrogate {
      return MeasureReportGroupSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code,
        population = model.population.takeIf { it.isNotEmpty() },
        measureScore = model.measureScore,
        stratifier = model.stratifier.takeIf { it.isNotEmpty() },
      )
    }
  }
}
