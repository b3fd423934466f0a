/*
 * Converts a Citation.Summary model to and from a flat serializable form in which the markdown
 * text is split into a raw string and a sibling _text Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import kotlinx.serialization.Serializable

@Serializable
public data class CitationSummarySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var style: CodeableConcept? = null,
  var text: String? = null,
  var _text: Element? = null,
) {

  public fun toModel(): Citation.Summary =
    Citation.Summary(
      id = id,
      `extension` = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      style = style,
      text = Markdown.of(text, _text)!!,
    )

  public companion object {
    public fun fromModel(model: Citation.Summary): CitationSummarySurrogate =
      model.run {
        CitationSummarySurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          style = style,
          text = text.value,
          _text = text.toElement(),
        )
      }
  }
}
