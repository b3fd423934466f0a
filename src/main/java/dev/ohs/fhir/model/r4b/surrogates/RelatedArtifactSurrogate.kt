/*
 * Converts the RelatedArtifact model to and from a flat serializable form in which each primitive
 * field is split into a raw value and an underscore-prefixed Element holding that value's own
 * metadata. After decoding, toModel pairs each value with its Element to rebuild the typed
 * primitives. Before encoding, fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.Url
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Fields come in pairs: for example, label carries the text and _label carries the Element for
 * that same primitive.
 */
@Serializable
data class RelatedArtifactSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var label: String? = null,
  var _label: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var citation: String? = null,
  var _citation: Element? = null,
  var url: String? = null,
  var _url: Element? = null,
  @Serializable(with = AttachmentSerializer::class) var document: Attachment? = null,
  var resource: String? = null,
  var _resource: Element? = null,
) {

  /**
   * The type field is required: the `!!` throws NullPointerException when it is null, before
   * fromCode is reached.
   */
  fun toModel(): RelatedArtifact {
    // A null extension list becomes an empty list, so the model never holds null there.
    return RelatedArtifact(
      id = this.id,
      extension = this.extension ?: emptyList(),
      type = Enumeration.of(RelatedArtifact.RelatedArtifactType.fromCode(this.type!!), this._type),
      label = dev.ohs.fhir.model.r4b.String.of(this.label, this._label),
      display = dev.ohs.fhir.model.r4b.String.of(this.display, this._display),
      citation = Markdown.of(this.citation, this._citation),
      url = Url.of(this.url, this._url),
      document = this.document,
      resource = Canonical.of(this.resource, this._resource),
    )
  }

  companion object {

    fun fromModel(model: RelatedArtifact): RelatedArtifactSurrogate {
      // An empty extension list maps back to null, so a round trip keeps the surrogate's null. The
      // type Element is always produced, unlike the optional fields, which stay null when absent.
      return RelatedArtifactSurrogate(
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
}
