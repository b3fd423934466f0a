/*
 * Holds a flat, serializable form of RelatedArtifact that follows FHIR JSON, where each primitive
 * is split into a raw value field and an underscore-prefixed Element carrying that value's id and
 * extensions. toModel joins each pair back into a typed primitive, and fromModel splits them
 * again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The document field has no underscore partner because Attachment is a complex type, serialized
 * whole by AttachmentSerializer.
 */
@Serializable
public data class RelatedArtifactSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var label: String? = null,
  public var _label: Element? = null,
  public var display: String? = null,
  public var _display: Element? = null,
  public var citation: String? = null,
  public var _citation: Element? = null,
  public var url: String? = null,
  public var _url: Element? = null,
  @Serializable(AttachmentSerializer::class) public var document: Attachment? = null,
  public var resource: String? = null,
  public var _resource: Element? = null,
) {
  /**
   * A null type throws at the !! because the model's type is required. A null extension list
   * becomes an empty list. Each other value and Element pair is passed to the matching of factory.
   */
  public fun toModel(): RelatedArtifact = RelatedArtifact(
    id = id,
    `extension` = extension ?: emptyList(),
    type = Enumeration.of(RelatedArtifact.RelatedArtifactType.fromCode(type!!), _type),
    label = dev.ohs.fhir.model.r4.String.of(label, _label),
    display = dev.ohs.fhir.model.r4.String.of(display, _display),
    citation = Markdown.of(citation, _citation),
    url = Url.of(url, _url),
    document = document,
    resource = Canonical.of(resource, _resource),
  )

  public companion object {
    // An empty extension list is stored as null, so the null-to-empty mapping in toModel converts
    // back the same way.
    public fun fromModel(model: RelatedArtifact): RelatedArtifactSurrogate = RelatedArtifactSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      type = model.type.value?.code,
      _type = model.type.toElement(),
      label = model.label?.value,
      _label = model.label?.toElement(),
      display = model.display?.value,
      _display = model.display?.toElement(),
      citation = model.citation?.value,
      _citation = model.citation?.toElement(),
      url = model.url?.value,
      _url = model.url?.toElement(),
      document = model.document,
      resource = model.resource?.value,
      _resource = model.resource?.toElement(),
    )
  }
}
