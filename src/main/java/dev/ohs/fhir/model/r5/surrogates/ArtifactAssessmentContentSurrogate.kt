/*
 * Maps the FHIR ArtifactAssessment content element between its domain model, Content, and a flat
 * serializable form. Each primitive is held as a raw value beside an underscore-prefixed Element
 * carrying its id and extensions. toModel joins each such pair into one typed value, and the
 * companion's fromModel splits them apart again. Empty model lists and null surrogate lists stand
 * for each other in both directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ArtifactAssessment.ArtifactAssessmentInformationType
import dev.ohs.fhir.model.r5.ArtifactAssessment.Content
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ArtifactAssessmentContentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent JSON keys decode cleanly; nested components reuse the
 * same serializer recursively.
 */
@Serializable
public data class ArtifactAssessmentContentSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var informationType: String? = null,
  public var _informationType: Element? = null,
  public var summary: String? = null,
  public var _summary: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept? = null,
  public var classifier:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = QuantitySerializer::class)
  public var quantity: Quantity? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var author: Reference? = null,
  public var path: List<String?>? = null,
  public var _path: List<Element?>? = null,
  public var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class)
  RelatedArtifact>? = null,
  public var freeToShare: Boolean? = null,
  public var _freeToShare: Element? = null,
  public var component:
    List<@Serializable(with = ArtifactAssessmentContentSerializer::class) Content>? = null
) {
  /**
   * Null lists become empty lists, and each value/element pair is merged through its type's of
   * factory.
   */
  public fun toModel(): Content =
    Content(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      informationType =
        this@ArtifactAssessmentContentSurrogate
          .informationType
          ?.let {
            // The code is parsed only when informationType is present, so a lone _informationType
            // with no code is dropped.
            Enumeration.of(
              ArtifactAssessmentInformationType.fromCode(it),
              this@ArtifactAssessmentContentSurrogate._informationType
            )
          },
      summary =
        Markdown.of(this@ArtifactAssessmentContentSurrogate.summary, this._summary),
      type = this.type,
      classifier = this.classifier.orEmpty(),
      quantity = this.quantity,
      author = this.author,
      path =
        if (this.path != null || this._path != null) {
          // Pair each value with its element; a missing side is padded with nulls.
          (this.path ?: List(this._path!!.size) { null })
            .zip(this._path ?: List(this.path!!.size) { null })
            .map { (value, element) ->
              Uri.of(
                value = value,
                element = element
              )!!
            }
        } else {
          // Both sides absent yields no paths; with values ["a","b"] and no _path, two Uris
          // without elements result, while zip stops at the shorter list if both sides are present
          // but differ in length.
          emptyList()
        },
      relatedArtifact = this.relatedArtifact.orEmpty(),
      freeToShare =
        dev.ohs.fhir.model.r5.Boolean.of(
          this@ArtifactAssessmentContentSurrogate.freeToShare,
          this._freeToShare
        ),
      component = this.component.orEmpty()
    )

  /**
   * Holds the factory for the reverse direction, since a surrogate is built from a model rather
   * than from JSON.
   */
  public companion object {
    // A path list is emitted only if some entry is non-null; in _path, null slots become Element()
    // to keep positions aligned, so three paths where only the second has an element give
    // [Element(), e, Element()].
    public fun fromModel(model: Content): ArtifactAssessmentContentSurrogate =
      ArtifactAssessmentContentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        informationType = model.informationType?.value?.code,
        _informationType = model.informationType?.toElement(),
        summary = model.summary?.value,
        _summary = model.summary?.toElement(),
        type = model.type,
        classifier = model.classifier.ifEmpty { null },
        quantity = model.quantity,
        author = model.author,
        path =
          model.path.map { it.value }.takeIf { list -> list.any { it != null } },
        _path =
          model.path
            .map { it.toElement() }
            .takeIf { list -> list.any { it != null } }
            ?.map { it ?: Element() },
        relatedArtifact = model.relatedArtifact.ifEmpty { null },
        freeToShare = model.freeToShare?.value,
        _freeToShare = model.freeToShare?.toElement(),
        component = model.component.ifEmpty { null }
      )
  }
}
