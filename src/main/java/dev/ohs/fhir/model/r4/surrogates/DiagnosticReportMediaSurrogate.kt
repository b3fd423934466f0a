/*
 * Converts a DiagnosticReport.Media model to and from a flat serializable shape, where the
 * comment's text and its element data travel separately as comment and _comment; fromModel and
 * toModel are inverses of each other.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DiagnosticReport
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class DiagnosticReportMediaSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var link: Reference,
) {
  internal companion object {
    /**
     * Empty extension lists become null here, and toModel turns null back into an empty list.
     */
    fun fromModel(model: DiagnosticReport.Media): DiagnosticReportMediaSurrogate =
      DiagnosticReportMediaSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        link = model.link,
      )
  }

  /**
   * String.of rebuilds the comment from the separate value and element fields.
   */
  fun toModel(): DiagnosticReport.Media = DiagnosticReport.Media(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    comment = dev.ohs.fhir.model.r4.String.of(comment, _comment),
    link = link,
  )
}
