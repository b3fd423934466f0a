/*
 * Converts an evidence report's cite-as choice between its serialized form (a reference, or
 * markdown text with its Element) and the model's CiteAs type: toModel rebuilds it and fromModel
 * splits it back into fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
public data class EvidenceReportCiteAsSurrogate(
  public var citeAsReference: Reference? = null,
  public var citeAsMarkdown: String? = null,
  public var _citeAsMarkdown: Element? = null,
) {
  public fun toModel(): EvidenceReport.CiteAs {
    // The !! turns a null result from CiteAs.from into a NullPointerException.
    val citeAs =
      EvidenceReport.CiteAs.from(
        citeAsReference,
        Markdown.of(
          citeAsMarkdown,
          _citeAsMarkdown,
        ),
      )!!
    return citeAs
  }

  public companion object {
    /**
     * Markdown text and its Element both come from the one Markdown value.
     */
    public fun fromModel(model: EvidenceReport.CiteAs): EvidenceReportCiteAsSurrogate =
      EvidenceReportCiteAsSurrogate(
        model.asReference()?.value,
        model.asMarkdown()?.value?.value,
        model.asMarkdown()?.value?.toElement(),
      )
  }
}
