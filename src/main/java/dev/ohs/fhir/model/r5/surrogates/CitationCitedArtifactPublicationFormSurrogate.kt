/*
 * Converts a citation's publication form between the domain model and a flat, serializable shape
 * for kotlinx.serialization. Each FHIR primitive field is split into a raw value property and an
 * underscore-prefixed Element property, following the FHIR JSON convention for primitive ids and
 * extensions. toModel rebuilds the model from the surrogate, and fromModel goes the other way. The
 * two conversions are meant to be used as a pair, so any field added to one must also be added to
 * the other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactPublicationFormPublishedInSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CitationCitedArtifactPublicationFormSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CitationCitedArtifactPublicationFormPublishedInSerializer::class)
  var publishedIn: Citation.CitedArtifact.PublicationForm.PublishedIn? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var citedMedium: CodeableConcept? = null,
  var volume: String? = null,
  var _volume: Element? = null,
  var issue: String? = null,
  var _issue: Element? = null,
  var articleDate: String? = null,
  var _articleDate: Element? = null,
  var publicationDateText: String? = null,
  var _publicationDateText: Element? = null,
  var publicationDateSeason: String? = null,
  var _publicationDateSeason: Element? = null,
  var lastRevisionDate: String? = null,
  var _lastRevisionDate: Element? = null,
  var language: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var accessionNumber: String? = null,
  var _accessionNumber: Element? = null,
  var pageString: String? = null,
  var _pageString: Element? = null,
  var firstPage: String? = null,
  var _firstPage: Element? = null,
  var lastPage: String? = null,
  var _lastPage: Element? = null,
  var pageCount: String? = null,
  var _pageCount: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
) {
  fun toModel(): Citation.CitedArtifact.PublicationForm =
    Citation.CitedArtifact.PublicationForm(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      publishedIn = publishedIn,
      citedMedium = citedMedium,
      volume = dev.ohs.fhir.model.r5.String.of(volume, _volume),
      issue = dev.ohs.fhir.model.r5.String.of(issue, _issue),
      articleDate = DateTime.of(FhirDateTime.fromString(articleDate), _articleDate),
      publicationDateText = dev.ohs.fhir.model.r5.String.of(publicationDateText, _publicationDateText),
      publicationDateSeason = dev.ohs.fhir.model.r5.String.of(publicationDateSeason, _publicationDateSeason),
      lastRevisionDate = DateTime.of(FhirDateTime.fromString(lastRevisionDate), _lastRevisionDate),
      language = language ?: emptyList(),
      accessionNumber = dev.ohs.fhir.model.r5.String.of(accessionNumber, _accessionNumber),
      pageString = dev.ohs.fhir.model.r5.String.of(pageString, _pageString),
      firstPage = dev.ohs.fhir.model.r5.String.of(firstPage, _firstPage),
      lastPage = dev.ohs.fhir.model.r5.String.of(lastPage, _lastPage),
      pageCount = dev.ohs.fhir.model.r5.String.of(pageCount, _pageCount),
      copyright = Markdown.of(copyright, _copyright),
    )

  // Holds the model-to-surrogate direction, so callers can build a surrogate without an existing
  // instance.
  companion object {
    // Empty lists become null so the two directions round-trip: an empty extension list is stored
    // as null, and toModel turns it back into an empty list. Each primitive fills two properties,
    // its value and its toElement result. If the model field is null, both stay null. Dates are
    // written with toString on the parsed value, which toModel later parses again with fromString.
    fun fromModel(model: Citation.CitedArtifact.PublicationForm): CitationCitedArtifactPublicationFormSurrogate =
      CitationCitedArtifactPublicationFormSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        publishedIn = model.publishedIn,
        citedMedium = model.citedMedium,
        volume = model.volume?.value,
        _volume = model.volume?.toElement(),
        issue = model.issue?.value,
        _issue = model.issue?.toElement(),
        articleDate = model.articleDate?.value?.toString(),
        _articleDate = model.articleDate?.toElement(),
        publicationDateText = model.publicationDateText?.value,
        _publicationDateText = model.publicationDateText?.toElement(),
        publicationDateSeason = model.publicationDateSeason?.value,
        _publicationDateSeason = model.publicationDateSeason?.toElement(),
        lastRevisionDate = model.lastRevisionDate?.value?.toString(),
        _lastRevisionDate = model.lastRevisionDate?.toElement(),
        language = model.language.ifEmpty { null },
        accessionNumber = model.accessionNumber?.value,
        _accessionNumber = model.accessionNumber?.toElement(),
        pageString = model.pageString?.value,
        _pageString = model.pageString?.toElement(),
        firstPage = model.firstPage?.value,
        _firstPage = model.firstPage?.toElement(),
        lastPage = model.lastPage?.value,
        _lastPage = model.lastPage?.toElement(),
        pageCount = model.pageCount?.value,
        _pageCount = model.pageCount?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
      )
  }
}
