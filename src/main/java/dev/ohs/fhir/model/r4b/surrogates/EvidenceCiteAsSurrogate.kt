/*
 * Converts an Evidence.CiteAs choice value to and from a flat kotlinx.serialization form with
 * Reference and Markdown alternatives. The Markdown choice is split into its string and a
 * companion _citeAsMarkdown Element. toModel rejoins them with Markdown.of before calling
 * CiteAs.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/** Serialized form of the [Evidence.CiteAs] choice type, one property per choice. */
@Serializable
internal data class EvidenceCiteAsSurrogate(
  @Serializable(with = ReferenceSerializer::class) var citeAsReference: Reference? = null,
  var citeAsMarkdown: String? = null,
  var _citeAsMarkdown: Element? = null,
) {
  /**
   * The !! turns a null result from CiteAs.from into a NullPointerException.
   */
  fun toModel(): Evidence.CiteAs {
    return Evidence.CiteAs.from(
      this.citeAsReference,
      Markdown.of(this.citeAsMarkdown, this._citeAsMarkdown),
    )!!
  }

  companion object {
    /**
     * asMarkdown() is read twice, once per Markdown field, so a null result leaves both fields
     * null.
     */
    fun fromModel(model: Evidence.CiteAs): EvidenceCiteAsSurrogate {
      return EvidenceCiteAsSurrogate(
        citeAsReference = model.asReference()?.value,
        citeAsMarkdown = model.asMarkdown()?.value?.value,
        _citeAsMarkdown = model.asMarkdown()?.value?.toElement(),
      )
    }
  }
}
