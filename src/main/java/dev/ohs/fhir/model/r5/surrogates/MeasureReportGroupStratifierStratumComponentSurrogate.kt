/*
 * Converts a measure report stratum component between its model form and a flat serializable
 * shape, in which linkId is split into a raw string value and a separate element. toModel and
 * fromModel run in opposite directions, and code and value are passed across unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MeasureReport
import kotlinx.serialization.Serializable

/** The surrogate class for [MeasureReport.Group.Stratifier.Stratum.Component]. */
@Serializable
internal data class MeasureReportGroupStratifierStratumComponentSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var linkId: String? = null,
  var _linkId: Element? = null,
  var code: CodeableConcept,
  var value: MeasureReport.Group.Stratifier.Stratum.Component.Value,
) {
  /**
   * Rebuilds linkId from both the plain linkId string and its _linkId element, and turns null
   * extension lists back into empty lists.
   */
  fun toModel() =
    MeasureReport.Group.Stratifier.Stratum.Component(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      linkId = dev.ohs.fhir.model.r5.String.of(linkId, _linkId),
      code = code,
      value = value,
    )

  internal companion object {
    // Empty extension lists are stored as null, and a null linkId leaves both linkId and _linkId
    // null.
    fun fromModel(model: MeasureReport.Group.Stratifier.Stratum.Component) =
      MeasureReportGroupStratifierStratumComponentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        linkId = model.linkId?.value,
        _linkId = model.linkId?.toElement(),
        code = model.code,
        value = model.value,
      )
  }
}
