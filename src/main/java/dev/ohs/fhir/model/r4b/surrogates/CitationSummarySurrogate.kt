/*
 * Converts Citation.Summary to and from a serializable record, keeping the markdown text as a
 * plain string plus an _text Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import kotlinx.serialization.Serializable

@Serializable
data class CitationSummarySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var style: CodeableConcept? = null,
  var text: String? = null,
  var _text: Element? = null,
) {
  /**
   * text is required: the !! throws NullPointerException when Markdown.of returns null for the
   * text and _text pair.
   */
  fun toModel(): Citation.Summary = Citation.Summary(
    id = this@CitationSummarySurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    style = style,
    text = Markdown.of(text, _text)!!,
  )

  companion object {
    // model.text is read without ?., so text and _text are both filled from the summary text the
    // model always holds.
    fun fromModel(model: Citation.Summary): CitationSummarySurrogate = CitationSummarySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      style = model.style,
      text = model.text.value,
      _text = model.text.toElement(),
    )
  }
}
