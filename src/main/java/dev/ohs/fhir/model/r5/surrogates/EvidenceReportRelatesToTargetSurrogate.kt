/*
 * Converts one target of an EvidenceReport relatesTo entry between the domain model and a flat
 * serializable form. Each primitive is split into a plain value and a sibling Element under an
 * underscore-prefixed name. toModel joins each pair again with Uri.of and Markdown.of, and
 * fromModel splits them with value and toElement.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceReportRelatesToTargetSurrogate(
  var id: kotlin.String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: kotlin.String? = null,
  var _url: Element? = null,
  @Serializable(with = IdentifierSerializer::class)
  var identifier: Identifier? = null,
  var display: kotlin.String? = null,
  var _display: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var resource: Reference? = null,
) {
  /**
   * A null extension list becomes an empty list, so the model's lists are never null.
   */
  fun toModel(): EvidenceReport.RelatesTo.Target {
    return EvidenceReport.RelatesTo.Target(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url),
      identifier = identifier,
      display = Markdown.of(display, _display),
      resource = resource,
    )
  }

  companion object {
    /**
     * Empty extension lists become null here, the reverse of orEmpty in toModel. When url or
     * display is null, both halves of that pair stay null.
     */
    fun fromModel(model: EvidenceReport.RelatesTo.Target): EvidenceReportRelatesToTargetSurrogate {
      return EvidenceReportRelatesToTargetSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        url = model.url?.value,
        _url = model.url?.toElement(),
        identifier = model.identifier,
        display = model.display?.value,
        _display = model.display?.toElement(),
        resource = model.resource,
      )
    }
  }
}
