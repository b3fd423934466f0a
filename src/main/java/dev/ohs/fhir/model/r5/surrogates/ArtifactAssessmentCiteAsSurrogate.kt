/*
 * Converts the ArtifactAssessment.CiteAs choice to and from a serializable form that holds a
 * reference, a markdown string and that string's sibling element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ArtifactAssessment
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ArtifactAssessmentCiteAsSurrogate(
  var citeAsReference: Reference? = null,
  var citeAsMarkdown: String? = null,
  var _citeAsMarkdown: Element? = null,
) {
  fun toModel(): ArtifactAssessment.CiteAs {
    // The markdown string and its element are merged back into one Markdown value, and if
    // CiteAs.from returns null, the !! throws a NullPointerException.
    return ArtifactAssessment.CiteAs.from(
      citeAsReference,
      Markdown.of(citeAsMarkdown, _citeAsMarkdown),
    )!!
  }

  companion object {
    fun fromModel(model: ArtifactAssessment.CiteAs): ArtifactAssessmentCiteAsSurrogate {
      // If an accessor returns null, its fields stay null in the surrogate.
      val citeAsReference = model.asReference()?.value
      val citeAsMarkDown =
        model.asMarkdown()?.value?.value
      val _citeAsMarkDown =
        model.asMarkdown()?.value?.toElement()
      return ArtifactAssessmentCiteAsSurrogate(citeAsReference, citeAsMarkDown, _citeAsMarkDown)
    }
  }
}
