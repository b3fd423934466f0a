/*
 * Maps a MeasureReport.Group to and from a kotlinx-serializable form where each list field is
 * nullable and the other fields pass straight through. fromModel stores empty lists as null, and
 * toModel turns null lists back into empty ones, so an empty list and a missing one come out the
 * same after a round trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MeasureReport
import dev.ohs.fhir.model.r4.Quantity
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that lacks any key still decodes.
 */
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
  fun toModel(): MeasureReport.Group =
    MeasureReport.Group(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code,
      population = population ?: emptyList(),
      measureScore = measureScore,
      stratifier = stratifier ?: emptyList(),
    )

  companion object {
    // For example, a group with no stratifiers gives stratifier = null rather than an empty list.
    fun fromModel(model: MeasureReport.Group) =
      MeasureReportGroupSurrogate(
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
