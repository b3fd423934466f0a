/*
 * Converts a related-artifact model to and from a flat shape that kotlinx.serialization can encode
 * directly. The surrogate holds each primitive as a plain string. Beside it sits an
 * underscore-prefixed Element for that primitive's id and extensions, following FHIR JSON's split
 * of primitive values from their metadata. Deserialized data fills the surrogate, and toModel
 * rebuilds the model from it; fromModel takes a model apart for encoding. Lists are null in the
 * surrogate when empty and empty lists in the model, so neither side meets a null list where the
 * other expects one.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Nested types such as Extension, CodeableConcept, Attachment and Reference name their own
 * serializers, so each is encoded with its dedicated serializer rather than a generated one.
 */
@Serializable
data class RelatedArtifactSurrogate(
  /** Unique id for inter-element referencing */
  var id: String? = null,
  /** Additional content defined by implementations */
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  /** Code of the relationship type */
  var type: String? = null,
  /** Extensions for type */
  var _type: Element? = null,
  /** Additional classifiers */
  var classifier: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  /** Short label */
  var label: String? = null,
  /** Extensions for label */
  var _label: Element? = null,
  /** Brief description of the related artifact */
  var display: String? = null,
  /** Extensions for display */
  var _display: Element? = null,
  /** Bibliographic citation for the artifact */
  var citation: String? = null,
  /** Extensions for citation */
  var _citation: Element? = null,
  /** What document is being referenced */
  @Serializable(AttachmentSerializer::class) var document: Attachment? = null,
  /** What resource is being referenced */
  var resource: String? = null,
  /** Extensions for resource */
  var _resource: Element? = null,
  /** What artifact is being referenced */
  @Serializable(ReferenceSerializer::class) var resourceReference: Reference? = null,
  /** Code of the publication status */
  var publicationStatus: String? = null,
  /** Extensions for publicationStatus */
  var _publicationStatus: Element? = null,
  /** Date of publication of the artifact being referred to */
  var publicationDate: String? = null,
  /** Extensions for publicationDate */
  var _publicationDate: Element? = null,
) {
  /**
   * Rebuilds the model by pairing each value string with its matching underscore Element. A
   * missing type code makes the non-null assertion throw, so type is required input.
   */
  fun toModel(): RelatedArtifact {
    return RelatedArtifact(
      id = this@RelatedArtifactSurrogate.id,
      extension = this@RelatedArtifactSurrogate.extension.orEmpty(),
      type = this@RelatedArtifactSurrogate.type!!
        .let {
          // The code is looked up with fromCode and wrapped together with _type, so any extensions
          // on the type carry into the model.
          Enumeration
            .of(RelatedArtifact.RelatedArtifactType.fromCode(it),
            _type)
        },
      classifier = this@RelatedArtifactSurrogate.classifier.orEmpty(),
      label = dev.ohs.fhir.model.r5.String.of(this@RelatedArtifactSurrogate.label, _label),
      display = dev.ohs.fhir.model.r5.String.of(this@RelatedArtifactSurrogate.display, _display),
      citation = Markdown.of(this@RelatedArtifactSurrogate.citation, _citation),
      document = this@RelatedArtifactSurrogate.document,
      resource = Canonical.of(this@RelatedArtifactSurrogate.resource, _resource),
      resourceReference = this@RelatedArtifactSurrogate.resourceReference,
      publicationStatus = this@RelatedArtifactSurrogate.publicationStatus?.let {
          // Unlike type, the status is optional: a null code yields a null enumeration, and
          // _publicationStatus is not consulted.
          Enumeration
            .of(PublicationStatus.fromCode(it),
            _publicationStatus)
        },
      publicationDate = Date.of(
        FhirDate.fromString(this@RelatedArtifactSurrogate.publicationDate),
        _publicationDate,
      ),
    )
  }

  companion object {
    /**
     * Mirrors toModel: each wrapped primitive splits into its raw value and its Element, with
     * enumerations giving their code and the date its toString. Empty lists become null; for
     * example, a model with no classifiers gives classifier = null.
     */
    fun fromModel(model: RelatedArtifact): RelatedArtifactSurrogate {
      return RelatedArtifactSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        classifier = model.classifier.ifEmpty { null },
        label = model.label?.value,
        _label = model.label?.toElement(),
        display = model.display?.value,
        _display = model.display?.toElement(),
        citation = model.citation?.value,
        _citation = model.citation?.toElement(),
        document = model.document,
        resource = model.resource?.value,
        _resource = model.resource?.toElement(),
        resourceReference = model.resourceReference,
        publicationStatus = model.publicationStatus?.value?.code,
        _publicationStatus = model.publicationStatus?.toElement(),
        publicationDate = model.publicationDate?.value?.toString(),
        _publicationDate = model.publicationDate?.toElement(),
      )
    }
  }
}
