/*
 * Holds a citation abstract in a flat serializable form, with each markdown field split into a raw
 * string and an underscore-prefixed Element sibling. toModel rebuilds the model by joining each
 * pair through Markdown.of, and fromModel splits the model back into pairs. Null extension lists
 * turn into empty lists in one direction and back into null in the other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CitationCitedArtifactAbstractSurrogate(
  val id: String? = null,
  val extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  val modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) val type: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) val language: CodeableConcept? = null,
  val text: String? = null,
  val _text: Element? = null,
  val copyright: String? = null,
  val _copyright: Element? = null,
) {
  fun toModel() =
    Citation.CitedArtifact.Abstract(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      language = language,
      text = Markdown.of(text, _text)!!,
      copyright = Markdown.of(copyright, _copyright),
    )

  companion object {
    fun fromModel(model: Citation.CitedArtifact.Abstract) =
      with(model) {
        // Empty extension lists become null here, and toModel's orEmpty turns them back into empty
        // lists on the return trip.
        CitationCitedArtifactAbstractSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          type = type,
          language = language,
          text = text.value,
          _text = text.toElement(),
          copyright = copyright?.value,
          _copyright = copyright?.toElement(),
        )
      }
  }
}
