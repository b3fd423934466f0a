/*
 * Converts a Citation periodic-release model to and from a flat serializable shape and back. Each
 * string field is stored as two properties: a raw value, and an underscore-prefixed Element.
 * toModel passes both to String.of to rebuild the field. fromModel splits the field into its value
 * and toElement(). Extension lists are nullable here but non-null in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer for this class. Nested extensions, the cited
 * medium and the publication date are encoded with the custom serializers named in their
 * annotations.
 */
@Serializable
public data class CitationCitedArtifactPublicationFormPeriodicReleaseSurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var citedMedium: CodeableConcept? = null,
  public var volume: kotlin.String? = null,
  public var _volume: Element? = null,
  public var issue: kotlin.String? = null,
  public var _issue: Element? = null,
  @Serializable(with = CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSerializer::class)
  public var dateOfPublication: Citation.CitedArtifact.PublicationForm.PeriodicRelease.DateOfPublication?
      = null,
) {
  /**
   * A null extension list becomes empty through orEmpty. For example, volume "12" with a null
   * _volume is rebuilt as String.of("12", null).
   */
  public fun toModel(): Citation.CitedArtifact.PublicationForm.PeriodicRelease =
      Citation.CitedArtifact.PublicationForm.PeriodicRelease(
    id = this.id,
    extension = this.extension.orEmpty(),
    modifierExtension = this.modifierExtension.orEmpty(),
    citedMedium = this.citedMedium,
    volume = dev.ohs.fhir.model.r4b.String.of(this.volume, this._volume),
    issue = dev.ohs.fhir.model.r4b.String.of(this.issue, this._issue),
    dateOfPublication = this.dateOfPublication,
  )

  public companion object {
    // An empty extension list maps to null, so empty and absent lists both come back as empty
    // after toModel.
    public fun fromModel(model: Citation.CitedArtifact.PublicationForm.PeriodicRelease):
        CitationCitedArtifactPublicationFormPeriodicReleaseSurrogate {
      // A null volume or issue leaves both its value property and its underscore property null.
      return CitationCitedArtifactPublicationFormPeriodicReleaseSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        citedMedium = model.citedMedium,
        volume = model.volume?.value,
        _volume = model.volume?.toElement(),
        issue = model.issue?.value,
        _issue = model.issue?.toElement(),
        dateOfPublication = model.dateOfPublication,
      )
    }
  }
}
