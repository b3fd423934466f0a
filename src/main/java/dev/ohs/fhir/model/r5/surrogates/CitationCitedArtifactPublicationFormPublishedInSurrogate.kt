package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Serializable mirror of PublishedIn in which each primitive is split into a value field and an
 * underscore-prefixed Element field holding its extra content.
 */
@Serializable
data class CitationCitedArtifactPublicationFormPublishedInSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    /** Kind of publication */
    var type: CodeableConcept? = null,
    /** Journal identifiers include ISSN, ISO Abbreviation and NLMuniqueID; Book identifiers include ISBN; Dissertation identifiers include university abbreviation and dissertation number */
    var identifier: List<Identifier>? = null,
    /** Name of the publisher or journal or book or database or database section */
    var title: String? = null,
    /** Extra content for title */
    var _title: Element? = null,
    /** Organization responsible for publication */
    var publisher: Reference? = null,
    /** Geographic location associated with publisher */
    var publisherLocation: String? = null,
    /** Extra content for publisherLocation */
    var _publisherLocation: Element? = null,
) {
  /**
   * Absent lists become empty lists, so the model never holds null for extension,
   * modifierExtension or identifier. Title and publisherLocation are rebuilt from their value and
   * Element pairs.
   */
  fun toModel(): Citation.CitedArtifact.PublicationForm.PublishedIn =
      Citation.CitedArtifact.PublicationForm.PublishedIn(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          type = type,
          identifier = identifier ?: emptyList(),
          title = dev.ohs.fhir.model.r5.String.of(title, _title),
          publisher = publisher,
          publisherLocation = dev.ohs.fhir.model.r5.String.of(publisherLocation, _publisherLocation),
      )

  companion object {
    // Reverse of toModel: empty lists turn back into null, so an empty list and a missing one give
    // the same surrogate. Each primitive is split again into its value and its Element.
    fun fromModel(model: Citation.CitedArtifact.PublicationForm.PublishedIn) =
        with(model) {
          CitationCitedArtifactPublicationFormPublishedInSurrogate(
              id = id,
              extension = extension.ifEmpty { null },
              modifierExtension = modifierExtension.ifEmpty { null },
              type = type,
              identifier = identifier.ifEmpty { null },
              title = title?.value,
              _title = title?.toElement(),
              publisher = publisher,
              publisherLocation = publisherLocation?.value,
              _publisherLocation = publisherLocation?.toElement(),
          )
        }
  }
}
