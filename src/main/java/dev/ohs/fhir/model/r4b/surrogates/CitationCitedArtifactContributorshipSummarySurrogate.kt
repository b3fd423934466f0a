/*
 * Converts a Citation cited-artifact contributorship summary to and from a flat serializable form,
 * with toModel and fromModel as inverse mappings. The markdown value is split into a plain string
 * field and an underscore-prefixed Element companion, the FHIR JSON layout for a primitive's extra
 * data.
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
data class CitationCitedArtifactContributorshipSummarySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var style: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var source: CodeableConcept? = null,
  var value: String? = null,
  var _value: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and the !! makes a null result from Markdown.of fail
   * with NullPointerException rather than build a Summary without a value.
   */
  fun toModel(): Citation.CitedArtifact.Contributorship.Summary =
    Citation.CitedArtifact.Contributorship.Summary(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type,
      style = style,
      source = source,
      value = Markdown.of(value, _value)!!,
    )

  companion object {
    // Empty lists become null, so a round trip through toModel gives back empty lists; model.value
    // is split into its string and its Element part.
    fun fromModel(
      model: Citation.CitedArtifact.Contributorship.Summary,
    ): CitationCitedArtifactContributorshipSummarySurrogate =
      CitationCitedArtifactContributorshipSummarySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        style = model.style,
        source = model.source,
        value = model.value.value,
        _value = model.value.toElement(),
      )
  }
}
