/*
 * Converts a citation's publication form between its model object and a flat, serializable form
 * that follows the FHIR JSON layout. In that layout each primitive field is split in two: the
 * plain value is kept as a string, and an underscore-prefixed Element holds the same field's id
 * and extensions. toModel rebuilds the typed model by passing each pair to the matching of
 * factory, and fromModel takes each model field apart again. Empty lists become null on the way
 * out and empty lists again on the way in, so a round trip keeps them equal.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation.CitedArtifact.PublicationForm
import dev.ohs.fhir.model.r4b.Citation.CitedArtifact.PublicationForm.PeriodicRelease
import dev.ohs.fhir.model.r4b.Citation.CitedArtifact.PublicationForm.PublishedIn
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.String as R4BString
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactPublicationFormPeriodicReleaseSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactPublicationFormPublishedInSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so input that lacks a field still decodes.
 * publishedIn and periodicRelease are not split into value and Element. They are encoded whole
 * through the serializers named in their annotations. The date fields hold text, which toModel
 * parses with FhirDateTime.fromString.
 */
@Serializable
data class CitationCitedArtifactPublicationFormSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = CitationCitedArtifactPublicationFormPublishedInSerializer::class)
  var publishedIn: PublishedIn? = null,
  @Serializable(with = CitationCitedArtifactPublicationFormPeriodicReleaseSerializer::class)
  var periodicRelease: PeriodicRelease? = null,
  var articleDate: String? = null,
  var _articleDate: Element? = null,
  var lastRevisionDate: String? = null,
  var _lastRevisionDate: Element? = null,
  var language: List<CodeableConcept>? = null,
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
  /** Converts this surrogate to its corresponding [PublicationForm] model object. */
  fun toModel(): PublicationForm =
    PublicationForm(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      publishedIn = publishedIn,
      periodicRelease = periodicRelease,
      articleDate = DateTime.of(FhirDateTime.fromString(articleDate), _articleDate),
      lastRevisionDate = DateTime.of(FhirDateTime.fromString(lastRevisionDate), _lastRevisionDate),
      language = language.orEmpty(),
      accessionNumber = R4BString.of(accessionNumber, _accessionNumber),
      pageString = R4BString.of(pageString, _pageString),
      firstPage = R4BString.of(firstPage, _firstPage),
      lastPage = R4BString.of(lastPage, _lastPage),
      pageCount = R4BString.of(pageCount, _pageCount),
      copyright = Markdown.of(copyright, _copyright),
    )

  /**
   * fromModel is the inverse of toModel, so a field added to one side must also be added to the
   * other.
   */
  companion object {
    /** Creates a surrogate from the given [PublicationForm] model object. */
    fun fromModel(model: PublicationForm): CitationCitedArtifactPublicationFormSurrogate {
      // Each primitive is written through value.toString, and articleDate and lastRevisionDate are
      // read back by FhirDateTime.fromString, so a round trip depends on that text parsing back.
      // For example, a model whose extension list is empty gets null here, and toModel turns that
      // null back into an empty list through orEmpty.
      return CitationCitedArtifactPublicationFormSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        publishedIn = model.publishedIn,
        periodicRelease = model.periodicRelease,
        articleDate = model.articleDate?.value?.toString(),
        _articleDate = model.articleDate?.toElement(),
        lastRevisionDate = model.lastRevisionDate?.value?.toString(),
        _lastRevisionDate = model.lastRevisionDate?.toElement(),
        language = model.language.takeIf { it.isNotEmpty() },
        accessionNumber = model.accessionNumber?.value?.toString(),
        _accessionNumber = model.accessionNumber?.toElement(),
        pageString = model.pageString?.value?.toString(),
        _pageString = model.pageString?.toElement(),
        firstPage = model.firstPage?.value?.toString(),
        _firstPage = model.firstPage?.toElement(),
        lastPage = model.lastPage?.value?.toString(),
        _lastPage = model.lastPage?.toElement(),
        pageCount = model.pageCount?.value?.toString(),
        _pageCount = model.pageCount?.toElement(),
        copyright = model.copyright?.value?.toString(),
        _copyright = model.copyright?.toElement(),
      )
    }
  }
}
