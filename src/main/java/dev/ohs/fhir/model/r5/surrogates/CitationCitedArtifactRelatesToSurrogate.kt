/*
 * Converts a FHIR R5 Citation cited-artifact relatesTo element between its domain model and a flat
 * serializable form. Each primitive appears as a value field plus an underscore-prefixed Element
 * holding that primitive's id and extensions, as FHIR JSON splits them. toModel joins each pair
 * back into one typed primitive, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so absent JSON keys decode. Complex fields such as
 * document, classifier and resourceReference have no underscore partner and use their own
 * serializers.
 */
@Serializable
data class CitationCitedArtifactRelatesToSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var classifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var label: String? = null,
  var _label: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var citation: String? = null,
  var _citation: Element? = null,
  @Serializable(with = AttachmentSerializer::class)
  var document: Attachment? = null,
  var resource: String? = null,
  var _resource: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var resourceReference: Reference? = null,
) {
  /**
   * type is dereferenced with !!, so a surrogate without a type code throws here; other absent
   * lists become empty lists. For example, type "cites" with a non-null _type yields an
   * Enumeration carrying both the looked-up code and that element's metadata.
   */
  fun toModel(): Citation.CitedArtifact.RelatesTo =
    Citation.CitedArtifact.RelatesTo(
      `id` = id,
      `extension` = extension.orEmpty(),
      `modifierExtension` = modifierExtension.orEmpty(),
      `type` = Enumeration.of(
        Citation.RelatedArtifactTypeExpanded.fromCode(type!!),
        _type,
      ),
      `classifier` = classifier.orEmpty(),
      `label` = dev.ohs.fhir.model.r5.String.of(label, _label),
      `display` = dev.ohs.fhir.model.r5.String.of(display, _display),
      `citation` = Markdown.of(citation, _citation),
      `document` = document,
      `resource` = Canonical.of(resource, _resource),
      `resourceReference` = resourceReference,
    )

  /**
   * Holds the reverse conversion, called without an existing surrogate.
   */
  companion object {
    // Empty model lists become null, the inverse of toModel's orEmpty. A type whose value is null
    // yields a null type code while _type still carries its element data.
    fun fromModel(model: Citation.CitedArtifact.RelatesTo): CitationCitedArtifactRelatesToSurrogate =
      CitationCitedArtifactRelatesToSurrogate(
        `id` = model.id,
        `extension` = model.extension.ifEmpty { null },
        `modifierExtension` = model.modifierExtension.ifEmpty { null },
        `type` = model.type.value?.code,
        `_type` = model.type.toElement(),
        `classifier` = model.classifier.ifEmpty { null },
        `label` = model.label?.value,
        `_label` = model.label?.toElement(),
        `display` = model.display?.value,
        `_display` = model.display?.toElement(),
        `citation` = model.citation?.value,
        `_citation` = model.citation?.toElement(),
        `document` = model.document,
        `resource` = model.resource?.value,
        `_resource` = model.resource?.toElement(),
        `resourceReference` = model.resourceReference,
      )
  }
}
