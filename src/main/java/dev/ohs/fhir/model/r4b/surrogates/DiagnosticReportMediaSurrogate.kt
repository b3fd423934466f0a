/*
 * Converts DiagnosticReport.Media, an optional comment plus a required link Reference, to and from
 * a serializable form. The comment is split into its value and its Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DiagnosticReport
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class DiagnosticReportMediaSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var link: Reference? = null,
) {
  /**
   * link!! throws a NullPointerException when the input has no link. Absent extension lists become
   * empty, and the model's String is fully qualified to avoid a clash with Kotlin's String.
   */
  fun toModel(): DiagnosticReport.Media = DiagnosticReport.Media(
    id = this@DiagnosticReportMediaSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    comment = dev.ohs.fhir.model.r4b.String.of(comment, _comment),
    link = link!!,
  )

  companion object {
    // Empty extension lists are written as null, the form toModel maps back to empty.
    fun fromModel(model: DiagnosticReport.Media): DiagnosticReportMediaSurrogate = DiagnosticReportMediaSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      comment = model.comment?.value,
      _comment = model.comment?.toElement(),
      link = model.link,
    )
  }
}
