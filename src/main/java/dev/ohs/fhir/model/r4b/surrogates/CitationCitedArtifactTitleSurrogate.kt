/*
 * Maps a citation's cited-artifact title between its serialized shape and the
 * Citation.CitedArtifact.Title model. The surrogate holds nullable lists and stores the markdown
 * text as a plain value string plus a separate _text Element. toModel reads that shape into the
 * model, and fromModel builds it back from a model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CitationCitedArtifactTitleSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var type: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
    @Serializable(CodeableConceptSerializer::class) var language: CodeableConcept? = null,
    // required
    var text: String? = null,
    var _text: Element? = null,
) {
  /**
   * Null lists become empty lists. Text is required, so the !! throws NullPointerException
   * whenever Markdown.of returns null for the text and _text pair.
   */
  fun toModel(): Citation.CitedArtifact.Title =
      Citation.CitedArtifact.Title(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          type = type ?: emptyList(),
          language = language,
          text = Markdown.of(text, _text)!!,
      )

  companion object {
    // Empty lists are turned back into null, the reverse of toModel. The text is split into its
    // value and its element part.
    fun fromModel(model: Citation.CitedArtifact.Title): CitationCitedArtifactTitleSurrogate =
        CitationCitedArtifactTitleSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            type = model.type.ifEmpty { null },
            language = model.language,
            text = model.text.value,
            _text = model.text.toElement(),
        )
  }
}
