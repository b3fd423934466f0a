/*
 * Holds a MeasureReport group population in a flat JSON shape, where each primitive's value and
 * its Element are kept in paired fields (linkId with _linkId, count with _count). toModel joins
 * each pair back into one typed primitive and turns absent lists into empty ones. fromModel splits
 * the pairs apart again and turns empty lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that leaves out any key still decodes. The list elements
 * and the complex fields use the named custom serializers.
 */
@Serializable
public data class MeasureReportGroupPopulationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var linkId: String? = null,
  public var _linkId: Element? = null,
  @Serializable(CodeableConceptSerializer::class)
  public var code: CodeableConcept? = null,
  public var count: Int? = null,
  public var _count: Element? = null,
  @Serializable(ReferenceSerializer::class)
  public var subjectResults: Reference? = null,
  public var subjectReport: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  @Serializable(ReferenceSerializer::class)
  public var subjects: Reference? = null
) {
  /**
   * Each value/element pair goes to String.of or Integer.of together. For example, "count": 5 with
   * no "_count" passes value 5 and a null element. Null lists become empty lists, so the model
   * never sees a null collection.
   */
  public fun toModel(): MeasureReport.Group.Population =
      MeasureReport.Group.Population(
        id = this@MeasureReportGroupPopulationSurrogate.id,
        extension = this@MeasureReportGroupPopulationSurrogate.extension ?: emptyList(),
        modifierExtension = this@MeasureReportGroupPopulationSurrogate.modifierExtension
                ?: emptyList(),
        linkId = dev.ohs.fhir.model.r5.String.of(value = linkId, element = _linkId),
        code = this@MeasureReportGroupPopulationSurrogate.code,
        count = dev.ohs.fhir.model.r5.Integer.of(value = this@MeasureReportGroupPopulationSurrogate.count, element =
                _count),
        subjectResults = this@MeasureReportGroupPopulationSurrogate.subjectResults,
        subjectReport = this@MeasureReportGroupPopulationSurrogate.subjectReport ?: emptyList(),
        subjects = this@MeasureReportGroupPopulationSurrogate.subjects
      )

  public companion object {
    // takeIf maps an empty list to null, so a population with no extensions gets extension = null.
    // A null linkId or count leaves both of its paired fields null.
    public fun fromModel(model: MeasureReport.Group.Population):
        MeasureReportGroupPopulationSurrogate =
        MeasureReportGroupPopulationSurrogate(
          id = model.id,
          extension = model.extension.takeIf { it.isNotEmpty() },
          modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
          linkId = model.linkId?.value,
          _linkId = model.linkId?.toElement(),
          code = model.code,
          count = model.count?.value,
          _count = model.count?.toElement(),
          subjectResults = model.subjectResults,
          subjectReport = model.subjectReport.takeIf { it.isNotEmpty() },
          subjects = model.subjects
        )
  }
}
