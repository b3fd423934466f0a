/*
 * Maps one MeasureReport stratum population between the domain model and a flat serializable shape
 * that kotlinx.serialization can encode. fromModel flattens the model, and toModel rebuilds it.
 * The count is carried as two fields, the plain value in count and its element data in _count,
 * following FHIR JSON's underscore convention for primitives.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class MeasureReportGroupStratifierStratumPopulationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept? = null,
  var count: Int? = null,
  var _count: Element? = null,
  var subjectResults: Reference? = null,
) {
  /**
   * Null extension lists become empty lists, and Integer.of merges count with _count into one
   * model value.
   */
  fun toModel(): MeasureReport.Group.Stratifier.Stratum.Population =
    MeasureReport.Group.Stratifier.Stratum.Population(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code,
      count = dev.ohs.fhir.model.r4b.Integer.of(count, _count),
      subjectResults = subjectResults,
    )

  companion object {
    // Empty extension lists become null here, and toModel turns them back into empty lists, so
    // they round-trip. Both count fields come from the same model value, so a null count leaves
    // both null.
    fun fromModel(
      model: MeasureReport.Group.Stratifier.Stratum.Population,
    ): MeasureReportGroupStratifierStratumPopulationSurrogate =
      MeasureReportGroupStratifierStratumPopulationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        count = model.count?.value,
        _count = model.count?.toElement(),
        subjectResults = model.subjectResults,
      )
  }
}
