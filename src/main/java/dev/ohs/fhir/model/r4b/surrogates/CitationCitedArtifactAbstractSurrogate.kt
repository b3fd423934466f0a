/*
 * Holds a citation abstract in a flat serializable form and converts it to and from the model,
 * splitting each markdown field into a raw string and a sibling underscore Element. fromModel
 * turns empty extension lists into null, and toModel turns null back into empty lists, so a round
 * trip keeps the same content.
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
public data class CitationCitedArtifactAbstractSurrogate(
  public var id: kotlin.String? = null,
  public var extension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class)
  Extension>? = null,
  public var modifierExtension: kotlin.collections.List<@Serializable(with =
      ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var language: CodeableConcept? = null,
  public var text: kotlin.String? = null,
  public var _text: Element? = null,
  public var copyright: kotlin.String? = null,
  public var _copyright: Element? = null,
) {
  public fun toModel(): Citation.CitedArtifact.Abstract = Citation.CitedArtifact.Abstract(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type,
    language = language,
    text = Markdown.of(text, _text)!!,
    copyright = Markdown.of(copyright, _copyright)
  )

  public companion object {
    public fun fromModel(model: Citation.CitedArtifact.Abstract): CitationCitedArtifactAbstractSurrogate =
        with(model) {
      CitationCitedArtifactAbstractSurrogate(
        id = id,
        extension = extension.ifEmpty { null },
        modifierExtension = modifierExtension.ifEmpty { null },
        type = type,
        language = language,
        text = text.value,
        _text = text.toElement(),
        copyright = copyright?.value,
        _copyright = copyright?.toElement()
      )
    }
  }
}
