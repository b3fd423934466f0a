/*
 * Converts a MeasureReport.Group.Population to and from a flat serializable form in which the
 * count is split into a plain Int value and a separate _count Element. Decoding fills the
 * surrogate and toModel rebuilds the model, while fromModel flattens a model before encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.MeasureReport
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable version of MeasureReport.Group.Population
 */
@Serializable
data class MeasureReportGroupPopulationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  var count: Int? = null,
  var _count: Element? = null,
  @Serializable(ReferenceSerializer::class)
  var subjectResults: Reference? = null,
) {
  /**
   * Null extension lists become empty lists, and Integer.of rejoins count with _count into one
   * model value.
   */
  fun toModel() =
    MeasureReport.Group.Population(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      count = Integer.of(count, _count),
      subjectResults = subjectResults,
    )

  /**
   * Holds the model-to-surrogate factory, so it is called without an existing surrogate.
   */
  companion object {

    // Empty lists become null, the reverse of orEmpty in toModel, and a null model count leaves
    // both count and _count null.
    fun fromModel(model: MeasureReport.Group.Population) =
      MeasureReportGroupPopulationSurrogate(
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
