/*
 * Converts a MeasureReport stratum population to and from a flat, serializable form used for
 * encoding. Each FHIR primitive (linkId, count) is split into a plain value field and an
 * underscore-prefixed Element sibling, following the FHIR JSON convention for primitives. toModel
 * joins these pairs back into model values, and fromModel splits them apart again.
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
 * Nested FHIR types are encoded through the serializers named in the with annotations, including
 * the elements inside lists.
 */
@Serializable
data class MeasureReportGroupStratifierStratumPopulationSurrogate
constructor(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var linkId: String? = null,
  var _linkId: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  var count: Int? = null,
  var _count: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subjectResults: Reference? = null,
  var subjectReport: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subjects: Reference? = null
) {
  // Null lists become empty lists, and each plain value is rejoined with its Element sibling
  // through that type's of factory.
  fun toModel() =
    MeasureReport.Group.Stratifier.Stratum.Population(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      dev.ohs.fhir.model.r5.String.of(linkId, _linkId),
      code,
      dev.ohs.fhir.model.r5.Integer.of(count, _count),
      subjectResults,
      subjectReport ?: listOf(),
      subjects
    )
  companion object {
    // Empty lists become null, so a round trip turns them back into empty lists. An absent linkId
    // or count leaves both of its fields null.
    fun fromModel(model: MeasureReport.Group.Stratifier.Stratum.Population) =
      MeasureReportGroupStratifierStratumPopulationSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.linkId?.value,
        model.linkId?.toElement(),
        model.code,
        model.count?.value,
        model.count?.toElement(),
        model.subjectResults,
        model.subjectReport.ifEmpty { null },
        model.subjects
      )
  }
}
