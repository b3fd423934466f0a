/*
 * Converts an evidence report subject between its model form and a serializable form. The model
 * keeps lists that are never null, while the serializable form holds null for any empty list. A
 * round trip that starts from the model keeps its contents.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
data class EvidenceReportSubjectSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var characteristic: List<EvidenceReport.Subject.Characteristic>? = null,
  var note: List<Annotation>? = null,
) {
  /**
   * Each absent list becomes an empty one, so the model never holds null lists; id passes through
   * as is, null included.
   */
  fun toModel(): EvidenceReport.Subject =
    EvidenceReport.Subject(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      characteristic = characteristic ?: emptyList(),
      note = note ?: emptyList(),
    )

  companion object {
    // ifEmpty turns each empty list into null, so a subject with no notes yields note = null
    // rather than an empty list.
    fun fromModel(model: EvidenceReport.Subject): EvidenceReportSubjectSurrogate =
      EvidenceReportSubjectSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        characteristic = model.characteristic.ifEmpty { null },
        note = model.note.ifEmpty { null },
      )
  }
}
