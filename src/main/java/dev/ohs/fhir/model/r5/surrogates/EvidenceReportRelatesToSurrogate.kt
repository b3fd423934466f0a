/*
 * Converts an EvidenceReport.RelatesTo to and from a flat serializable form. The relationship code
 * is carried as a plain string `code` plus a sibling `_code` element, and `target` is encoded by
 * its own serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.EvidenceReportRelatesToTargetSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceReportRelatesToSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  @Serializable(with = EvidenceReportRelatesToTargetSerializer::class)
  var target: EvidenceReport.RelatesTo.Target,
) {
  /**
   * Null extension lists become empty lists. `code!!` throws when the code string is absent, and
   * the string is then resolved through ReportRelationshipType.fromCode.
   */
  fun toModel() =
    EvidenceReport.RelatesTo(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code =
        Enumeration.of(
          EvidenceReport.ReportRelationshipType.fromCode(code!!),
          _code,
        ),
      target = target,
    )

  internal companion object {
    // Reverses toModel: empty extension lists are stored as null, and the code's value and its
    // element are split into `code` and `_code`.
    fun fromModel(model: EvidenceReport.RelatesTo) =
      EvidenceReportRelatesToSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.value?.code,
        _code = model.code.toElement(),
        target = model.target,
      )
  }
}
