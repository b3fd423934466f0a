/*
 * Converts an ImplementationGuide page source choice between its model form and a flat
 * serializable shape that splits each url, string or markdown alternative into a primitive value
 * and a companion Element. toModel rebuilds the choice from these pairs, and fromModel fills them
 * from the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Url

import kotlinx.serialization.Serializable

@Serializable
data class ImplementationGuideDefinitionPageSourceSurrogate(
  var sourceUrl: String? = null,
  var _sourceUrl: Element? = null,
  var sourceString: String? = null,
  var _sourceString: Element? = null,
  var sourceMarkdown: String? = null,
  var _sourceMarkdown: Element? = null,
) {
  /**
   * All three typed values go to Source.from, and the !! throws a NullPointerException if from
   * returns null.
   */
  fun toModel(): ImplementationGuide.Definition.Page.Source =
    ImplementationGuide.Definition.Page.Source.from(
      Url.of(sourceUrl, _sourceUrl),
      dev.ohs.fhir.model.r5.String.of(sourceString, _sourceString),
      Markdown.of(sourceMarkdown, _sourceMarkdown),
    )!!

  companion object {
    /**
     * Only the fields of the alternative that the model holds are set; the rest stay null.
     */
    fun fromModel(
      model: ImplementationGuide.Definition.Page.Source
    ): ImplementationGuideDefinitionPageSourceSurrogate =
      ImplementationGuideDefinitionPageSourceSurrogate(
        sourceUrl = model.asUrl()?.value?.value,
        _sourceUrl = model.asUrl()?.value?.toElement(),
        sourceString = model.asString()?.value?.value,
        _sourceString = model.asString()?.value?.toElement(),
        sourceMarkdown = model.asMarkdown()?.value?.value,
        _sourceMarkdown = model.asMarkdown()?.value?.toElement(),
      )
  }
}
