/*
 * Converts an EvidenceReport.RelatesTo to and from a flat serializable shape: fromModel flattens
 * the model before encoding, and toModel rebuilds it after decoding. The code enumeration is split
 * into its plain string and a separate _code Element, following the FHIR JSON pattern for
 * primitive extensions. The target is handled by its own serializer.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportRelatesToTargetSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceReportRelatesToSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  @Serializable(EvidenceReportRelatesToTargetSerializer::class) var target: EvidenceReport.RelatesTo.Target
) {
  /**
   * Null extension lists become empty lists. A missing code throws at the !!, so decoded input
   * must carry one, and fromCode resolves that string to the enum.
   */
  fun toModel(): EvidenceReport.RelatesTo {
    return EvidenceReport.RelatesTo(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code =
        Enumeration.of(
          value = EvidenceReport.ReportRelationshipType.fromCode(code!!),
          element = _code
        ),
      target = target
    )
  }

  companion object {
    /**
     * Empty extension lists become null, and toModel restores them as empty lists. A code with no
     * value gives a null code string, while its Element still goes to _code.
     */
    fun fromModel(model: EvidenceReport.RelatesTo) =
      EvidenceReportRelatesToSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.value?.code,
        _code = model.code.toElement(),
        target = model.target
      )
  }
}
