/*
 * Turns the EvidenceReport.CiteAs choice into flat nullable fields for serialization: a Reference,
 * or a markdown string with its separate Element. toModel rebuilds the choice and fromModel splits
 * it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class EvidenceReportCiteAsSurrogate(
  @Serializable(ReferenceSerializer::class) public var citeAsReference: Reference? = null,
  public var citeAsMarkdown: String? = null,
  public var _citeAsMarkdown: Element? = null,
) {
  /**
   * The markdown string and its Element are merged back through Markdown.of. The !! throws
   * whenever from returns null.
   */
  public fun toModel(): EvidenceReport.CiteAs =
    EvidenceReport.CiteAs.from(citeAsReference, Markdown.of(citeAsMarkdown, _citeAsMarkdown))!!

  public companion object {
    /**
     * Each field stays null unless the model holds that branch.
     */
    public fun fromModel(model: EvidenceReport.CiteAs): EvidenceReportCiteAsSurrogate =
      EvidenceReportCiteAsSurrogate(
        citeAsReference = model.asReference()?.value,
        citeAsMarkdown = model.asMarkdown()?.value?.value,
        _citeAsMarkdown = model.asMarkdown()?.value?.toElement(),
      )
  }
}
