/*
 * Converts a citation contributorship summary between its model type and a flat serializable form.
 * The surrogate keeps the markdown text in `value` and its element metadata in `_value`. toModel
 * joins these two back into one value and turns absent extension lists into empty ones. fromModel
 * splits the value again and turns empty lists into null.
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
data class CitationCitedArtifactContributorshipSummarySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var style: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var source: CodeableConcept? = null,
  var value: String? = null,
  var _value: Element? = null,
) {
  /**
   * The result of Markdown.of is forced non-null, so this throws a NullPointerException whenever
   * Markdown.of returns null for the given value and _value.
   */
  fun toModel(): Citation.CitedArtifact.Contributorship.Summary {
    return Citation.CitedArtifact.Contributorship.Summary(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type,
      style = style,
      source = source,
      value = Markdown.of(value, _value)!!
    )
  }

  companion object {
    fun fromModel(model: Citation.CitedArtifact.Contributorship.Summary): CitationCitedArtifactContributorshipSummarySurrogate {
      // A model with an empty extension list yields extension = null here, and toModel turns that
      // back into an empty list.
      return CitationCitedArtifactContributorshipSummarySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        style = model.style,
        source = model.source,
        value = model.value.value,
        _value = model.value.toElement()
      )
    }
  }
}
