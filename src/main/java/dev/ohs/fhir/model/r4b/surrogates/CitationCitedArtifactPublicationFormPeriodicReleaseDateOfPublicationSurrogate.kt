/*
 * Converts between a flat serializable form of a citation's periodic-release publication date and
 * the nested model type. Each primitive field is stored as a pair: a plain value and an
 * underscore-prefixed Element holding that value's own metadata. toModel joins each pair into one
 * model value, and the companion's fromModel splits them apart again. Extension lists are empty in
 * the model but null in the surrogate, so both absent and empty lists map to the same result.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so any key missing from the input deserializes
 * to null rather than failing.
 */
@Serializable
data class CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var date: String? = null,
  var _date: Element? = null,
  var year: String? = null,
  var _year: Element? = null,
  var month: String? = null,
  var _month: Element? = null,
  var day: String? = null,
  var _day: Element? = null,
  var season: String? = null,
  var _season: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
) {
  /**
   * Builds the model by pairing each value with its underscore Element. The date string is parsed
   * through FhirDate.fromString before Date.of wraps it, while year, month, day, season and text
   * stay plain strings passed to String.of. Null extension lists become empty lists, so the model
   * never holds null for them.
   */
  fun toModel() =
    Citation.CitedArtifact.PublicationForm.PeriodicRelease.DateOfPublication(
      id = this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate.id,
      extension = this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate.extension
          ?: listOf(),
      modifierExtension = this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate.modifierExtension
          ?: listOf(),
      date = Date.of(value =
        FhirDate.fromString(this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate.date),
          element = this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate._date),
      year = dev.ohs.fhir.model.r4b.String.of(value =
        this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate.year, element =
          this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate._year),
      month = dev.ohs.fhir.model.r4b.String.of(value =
        this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate.month,
          element =
        this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate._month),
      day = dev.ohs.fhir.model.r4b.String.of(value =
        this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate.day,
          element =
            this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate._day),
      season = dev.ohs.fhir.model.r4b.String.of(value =
        this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate.season,
          element =
        this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate._season),
      text = dev.ohs.fhir.model.r4b.String.of(value =
        this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate.text,
          element =
            this@CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate._text),
    )

  companion object {
    // The safe calls mean a null model field leaves both halves of its pair null. The date goes
    // back to text through toString, the reverse of the parse in toModel.
    fun fromModel(model: Citation.CitedArtifact.PublicationForm.PeriodicRelease.DateOfPublication) =
        CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty {
              // Turns an empty list into null, so the surrogate stores no value instead of an
              // empty list.
              null
            },
            modifierExtension = model.modifierExtension.ifEmpty {
              // Same empty-to-null rule as for extension.
              null
            },
            date = model.date?.value?.toString(),
            _date = model.date?.toElement(),
            year = model.year?.value,
            _year = model.year?.toElement(),
            month = model.month?.value,
            _month = model.month?.toElement(),
            day = model.day?.value,
            _day = model.day?.toElement(),
            season = model.season?.value,
            _season = model.season?.toElement(),
            text = model.text?.value,
            _text = model.text?.toElement(),
          )
  }
}
