/*
 * Carries a cited artifact's title in a serializable form and converts it to and from the Citation
 * model. toModel turns absent lists into empty ones and rebuilds the markdown text from the text
 * and _text pair, while fromModel does the reverse and maps empty lists to null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import kotlinx.serialization.Serializable

@Serializable
internal data class CitationCitedArtifactTitleSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: List<CodeableConcept>? = null,
  var language: CodeableConcept? = null,
  var text: String? = null,
  var _text: Element? = null,
) {
  /**
   * The !! throws when Markdown.of returns null, so a title without usable text cannot be
   * converted.
   */
  fun toModel(): Citation.CitedArtifact.Title =
    Citation.CitedArtifact.Title(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type.orEmpty(),
      language = language,
      text = Markdown.of(text, _text)!!,
    )

  companion object {
    // Text is split into its plain value and its element part, which toModel joins again.
    fun fromModel(model: Citation.CitedArtifact.Title): CitationCitedArtifactTitleSurrogate =
      CitationCitedArtifactTitleSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        type = model.type.takeUnless { it.isEmpty() },
        language = model.language,
        text = model.text.value,
        _text = model.text.toElement(),
      )
  }
}
