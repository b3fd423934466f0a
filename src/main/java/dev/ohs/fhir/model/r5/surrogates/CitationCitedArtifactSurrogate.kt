/*
 * Converts Citation.CitedArtifact between its model class and a surrogate that
 * kotlinx.serialization handles. Apart from dateAccessed, every field is either a list or a nested
 * Citation.CitedArtifact part with its own named serializer. These pass through unchanged, so the
 * real work is swapping null and empty lists and splitting dateAccessed into text and an element.
 * toModel and fromModel reverse each other field by field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactAbstractSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactClassificationSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactContributorshipSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactPartSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactPublicationFormSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactRelatesToSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactStatusDateSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactTitleSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactVersionSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactWebLocationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is optional and defaults to null. version, part and contributorship hold at most one
 * value each, while the other nested parts are lists whose elements are encoded by the serializer
 * given in the type argument.
 */
@Serializable
internal data class CitationCitedArtifactSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var relatedIdentifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var dateAccessed: String? = null,
  var _dateAccessed: Element? = null,
  @Serializable(with = CitationCitedArtifactVersionSerializer::class) var version: Citation.CitedArtifact.Version? = null,
  var currentState: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var statusDate: List<@Serializable(with = CitationCitedArtifactStatusDateSerializer::class) Citation.CitedArtifact.StatusDate>? = null,
  var title: List<@Serializable(with = CitationCitedArtifactTitleSerializer::class) Citation.CitedArtifact.Title>? = null,
  var abstract: List<@Serializable(with = CitationCitedArtifactAbstractSerializer::class) Citation.CitedArtifact.Abstract>? = null,
  @Serializable(with = CitationCitedArtifactPartSerializer::class) var part: Citation.CitedArtifact.Part? = null,
  var relatesTo: List<@Serializable(with = CitationCitedArtifactRelatesToSerializer::class) Citation.CitedArtifact.RelatesTo>? = null,
  var publicationForm: List<@Serializable(with = CitationCitedArtifactPublicationFormSerializer::class) Citation.CitedArtifact.PublicationForm>? = null,
  var webLocation: List<@Serializable(with = CitationCitedArtifactWebLocationSerializer::class) Citation.CitedArtifact.WebLocation>? = null,
  var classification: List<@Serializable(with = CitationCitedArtifactClassificationSerializer::class) Citation.CitedArtifact.Classification>? = null,
  @Serializable(with = CitationCitedArtifactContributorshipSerializer::class) var contributorship: Citation.CitedArtifact.Contributorship? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // dateAccessed is parsed with FhirDateTime.fromString and wrapped together with _dateAccessed
  // through DateTime.of. Each nullable list becomes an empty list, so the model never holds a null
  // list. The single nested parts pass through as they are.
  fun toModel(): Citation.CitedArtifact =
    Citation.CitedArtifact(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      relatedIdentifier = relatedIdentifier.orEmpty(),
      dateAccessed = DateTime.of(FhirDateTime.fromString(dateAccessed), _dateAccessed),
      version = version,
      currentState = currentState.orEmpty(),
      statusDate = statusDate.orEmpty(),
      title = title.orEmpty(),
      abstract = abstract.orEmpty(),
      part = part,
      relatesTo = relatesTo.orEmpty(),
      publicationForm = publicationForm.orEmpty(),
      webLocation = webLocation.orEmpty(),
      classification = classification.orEmpty(),
      contributorship = contributorship,
      note = note.orEmpty(),
    )

  // Companion exposing fromModel on the class itself.
  companion object {
    // dateAccessed is written as the toString text of its value, with its element kept beside it.
    // Both stay null when the model has no dateAccessed. Each list goes through ifEmpty, so an
    // empty model list is stored as null, and toModel later restores it as empty.
    fun fromModel(model: Citation.CitedArtifact): CitationCitedArtifactSurrogate =
      CitationCitedArtifactSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        relatedIdentifier = model.relatedIdentifier.ifEmpty { null },
        dateAccessed = model.dateAccessed?.value?.toString(),
        _dateAccessed = model.dateAccessed?.toElement(),
        version = model.version,
        currentState = model.currentState.ifEmpty { null },
        statusDate = model.statusDate.ifEmpty { null },
        title = model.title.ifEmpty { null },
        abstract = model.abstract.ifEmpty { null },
        part = model.part,
        relatesTo = model.relatesTo.ifEmpty { null },
        publicationForm = model.publicationForm.ifEmpty { null },
        webLocation = model.webLocation.ifEmpty { null },
        classification = model.classification.ifEmpty { null },
        contributorship = model.contributorship,
        note = model.note.ifEmpty { null },
      )
  }
}
