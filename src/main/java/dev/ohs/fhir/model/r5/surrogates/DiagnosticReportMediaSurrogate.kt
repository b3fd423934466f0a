/*
 * Converts a diagnostic report's media entry to and from a flat serializable form. toModel turns
 * absent lists into empty ones and joins the comment value with its sibling element. fromModel
 * splits the comment back apart and stores empty lists as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DiagnosticReport
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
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
    fun toModel(): DiagnosticReport.Media {
        return DiagnosticReport.Media(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            comment = dev.ohs.fhir.model.r5.String.of(comment, _comment),
            link = link,
        )
    }

    companion object {
        fun fromModel(model: DiagnosticReport.Media): DiagnosticReportMediaSurrogate {
            return DiagnosticReportMediaSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                comment = model.comment?.value,
                _comment = model.comment?.toElement(),
                link = model.link,
            )
        }
    }
}
