/*
 * Converts the Citation cited-artifact publishedIn model to and from a flat serializable shape.
 * Each string field is held as a raw value plus an underscore-prefixed Element for its metadata.
 * Lists that are empty in the model are stored as null. The two conversion methods mirror each
 * other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * The list fields carry the serializer on the element type, so each Extension or Identifier is
 * encoded by its own serializer.
 */
@Serializable
internal data class CitationCitedArtifactPublicationFormPublishedInSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var title: String? = null,
  var _title: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var publisher: Reference? = null,
  var publisherLocation: String? = null,
  var _publisherLocation: Element? = null,
) {
  /**
   * A null list becomes an empty one, and String.of merges each value with its Element partner.
   */
  fun toModel() =
    Citation.CitedArtifact.PublicationForm.PublishedIn(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      type,
      identifier.orEmpty(),
      dev.ohs.fhir.model.r4b.String.of(title, _title),
      publisher,
      dev.ohs.fhir.model.r4b.String.of(publisherLocation, _publisherLocation),
    )

  companion object {
    // For example, an empty extension list gives null, and title "X" gives title "X" and _title
    // from toElement().
    fun fromModel(model: Citation.CitedArtifact.PublicationForm.PublishedIn) =
      CitationCitedArtifactPublicationFormPublishedInSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        identifier = model.identifier.ifEmpty { null },
        title = model.title?.value,
        _title = model.title?.toElement(),
        publisher = model.publisher,
        publisherLocation = model.publisherLocation?.value,
        _publisherLocation = model.publisherLocation?.toElement(),
      )
  }
}
