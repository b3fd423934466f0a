/*
 * Mirrors the JSON shape of a Citation cited artifact so kotlinx.serialization can read and write
 * it, and converts between that shape and the Citation.CitedArtifact model. When reading JSON, the
 * surrogate is filled from the JSON first and toModel then builds the model; when writing,
 * fromModel builds the surrogate from the model. Both converters keep one rule in step: the model
 * holds lists, possibly empty, while the surrogate holds null where a list is empty or missing.
 * The dateAccessed primitive is split into two fields, its text value and an underscore-prefixed
 * Element, following the FHIR JSON convention for primitive metadata.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactAbstractSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactClassificationSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactContributorshipSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactPartSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactPublicationFormSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactRelatesToSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactStatusDateSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactTitleSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactVersionSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactWebLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key may be absent from the JSON. Each list item and each
 * single nested object is encoded by the serializer named in its annotation.
 */
@Serializable
internal data class CitationCitedArtifactSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var relatedIdentifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var dateAccessed: String? = null,
  var _dateAccessed: Element? = null,
  @Serializable(with = CitationCitedArtifactVersionSerializer::class)
  var version: Citation.CitedArtifact.Version? = null,
  var currentState:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var statusDate:
    List<@Serializable(with = CitationCitedArtifactStatusDateSerializer::class)
    Citation.CitedArtifact.StatusDate>? =
    null,
  var title:
    List<@Serializable(with = CitationCitedArtifactTitleSerializer::class) Citation.CitedArtifact.Title>? =
    null,
  var `abstract`:
    List<@Serializable(with = CitationCitedArtifactAbstractSerializer::class)
    Citation.CitedArtifact.Abstract>? =
    null,
  @Serializable(with = CitationCitedArtifactPartSerializer::class)
  var part: Citation.CitedArtifact.Part? = null,
  var relatesTo:
    List<@Serializable(with = CitationCitedArtifactRelatesToSerializer::class)
    Citation.CitedArtifact.RelatesTo>? =
    null,
  var publicationForm:
    List<@Serializable(with = CitationCitedArtifactPublicationFormSerializer::class)
    Citation.CitedArtifact.PublicationForm>? =
    null,
  var webLocation:
    List<@Serializable(with = CitationCitedArtifactWebLocationSerializer::class)
    Citation.CitedArtifact.WebLocation>? =
    null,
  var classification:
    List<@Serializable(with = CitationCitedArtifactClassificationSerializer::class)
    Citation.CitedArtifact.Classification>? =
    null,
  @Serializable(with = CitationCitedArtifactContributorshipSerializer::class)
  var contributorship: Citation.CitedArtifact.Contributorship? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Builds the model by replacing each null list with an empty one, so model code never sees null
  // for a repeated field. Version, part and contributorship stay nullable and are passed through
  // unchanged.
  fun toModel(): Citation.CitedArtifact {
    // DateTime.of receives both halves of dateAccessed: the value parsed by
    // FhirDateTime.fromString and the _dateAccessed Element read from the JSON.
    return Citation.CitedArtifact(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      relatedIdentifier = relatedIdentifier ?: listOf(),
      dateAccessed = DateTime.of(FhirDateTime.fromString(dateAccessed), _dateAccessed),
      version = version,
      currentState = currentState ?: listOf(),
      statusDate = statusDate ?: listOf(),
      title = title ?: listOf(),
      `abstract` = `abstract` ?: listOf(),
      part = part,
      relatesTo = relatesTo ?: listOf(),
      publicationForm = publicationForm ?: listOf(),
      webLocation = webLocation ?: listOf(),
      classification = classification ?: listOf(),
      contributorship = contributorship,
      note = note ?: listOf(),
    )
  }

  companion object {
    /**
     * Inverse of toModel: each empty list becomes null. For example, a model with an empty note
     * list and a model with no notes give the same surrogate, and toModel turns both back into an
     * empty list.
     */
    fun fromModel(
      model: Citation.CitedArtifact
    ): CitationCitedArtifactSurrogate {
      val id = model.id
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      val identifier = model.identifier.ifEmpty { null }
      val relatedIdentifier = model.relatedIdentifier.ifEmpty { null }
      // A null dateAccessed leaves both the text and its _dateAccessed Element null. Otherwise the
      // value is stored in its toString form, and the Element comes from toElement on the same
      // DateTime.
      val dateAccessed = model.dateAccessed?.value?.toString()
      val _dateAccessed = model.dateAccessed?.toElement()
      val version = model.version
      val currentState = model.currentState.ifEmpty { null }
      val statusDate = model.statusDate.ifEmpty { null }
      val title = model.title.ifEmpty { null }
      // The local is named abstracts because abstract is a Kotlin keyword and would need backticks
      // at every use. It is passed to the backticked constructor parameter below.
      val abstracts = model.`abstract`.ifEmpty { null }
      val part = model.part
      val relatesTo = model.relatesTo.ifEmpty { null }
      val publicationForm = model.publicationForm.ifEmpty { null }
      val webLocation = model.webLocation.ifEmpty { null }
      val classification = model.classification.ifEmpty { null }
      val contributorship = model.contributorship
      val note = model.note.ifEmpty { null }

      // Version, part and contributorship are handed over as the same objects, not converted.
      // Their own serializers handle them when the surrogate is encoded.
      return CitationCitedArtifactSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        identifier = identifier,
        relatedIdentifier = relatedIdentifier,
        dateAccessed = dateAccessed,
        _dateAccessed = _dateAccessed,
        version = version,
        currentState = currentState,
        statusDate = statusDate,
        title = title,
        `abstract` = abstracts,
        part = part,
        relatesTo = relatesTo,
        publicationForm = publicationForm,
        webLocation = webLocation,
        classification = classification,
        contributorship = contributorship,
        note = note,
      )
    }
  }
}
