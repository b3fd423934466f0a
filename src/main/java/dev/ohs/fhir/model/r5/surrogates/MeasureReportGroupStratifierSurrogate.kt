/*
 * Converts a MeasureReport group stratifier between its model class and a flat serializable form.
 * The linkId primitive is carried as two fields: its plain value and an Element in _linkId.
 * toModel rebuilds the model from those fields, and fromModel splits the model back into them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MeasureReport
import kotlinx.serialization.Serializable

@Serializable
data class MeasureReportGroupStratifierSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var linkId: String? = null,
  var _linkId: Element? = null,
  var code: CodeableConcept? = null,
  var stratum: List<MeasureReport.Group.Stratifier.Stratum>? = null,
) {
  /**
   * Missing lists become empty lists, and linkId is rebuilt by combining the value with its
   * _linkId element.
   */
  fun toModel(): MeasureReport.Group.Stratifier =
    MeasureReport.Group.Stratifier(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      linkId = dev.ohs.fhir.model.r5.String.of(this.linkId, this._linkId),
      code = this.code,
      stratum = this.stratum ?: emptyList(),
    )

  companion object {
    // Empty lists become null here, so in the surrogate an empty list looks the same as a missing
    // one.
    fun fromModel(model: MeasureReport.Group.Stratifier) =
      MeasureReportGroupStratifierSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        linkId = model.linkId?.value,
        _linkId = model.linkId?.toElement(),
        code = model.code,
        stratum = model.stratum.ifEmpty { null },
      )
  }
}
