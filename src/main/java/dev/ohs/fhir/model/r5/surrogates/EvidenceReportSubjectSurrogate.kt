/*
 * Converts EvidenceReport.Subject to and from a serializable surrogate whose fields are an id plus
 * optional lists. Characteristic entries are written by
 * EvidenceReportSubjectCharacteristicSerializer, and notes by AnnotationSerializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceReportSubjectCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceReportSubjectSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var characteristic: List<@Serializable(with = EvidenceReportSubjectCharacteristicSerializer::class) EvidenceReport.Subject.Characteristic>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  /**
   * Absent lists become empty lists here, and fromModel turns empty lists back into null, so a
   * subject with no characteristics or notes round-trips unchanged.
   */
  fun toModel(): EvidenceReport.Subject =
    EvidenceReport.Subject(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      characteristic = characteristic.orEmpty(),
      note = note.orEmpty(),
    )

  companion object {
    // Inverse of toModel; the id passes through as a plain string.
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
