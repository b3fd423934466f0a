/*
 * Converts a FHIR R5 Attachment to and from a flat serializable form in which each primitive field
 * is split into a raw value and an underscore-prefixed Element, following FHIR JSON's "_field"
 * convention for a primitive's id and extensions. fromModel splits each model field into its value
 * and toElement(). toModel puts each pair back together through that type's of(value, element)
 * factory. Size, creation and duration change representation on the way; extension lists map
 * between empty and null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Base64Binary
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Integer64
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class AttachmentSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var contentType: String? = null,
  public var _contentType: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var data: String? = null,
  public var _data: Element? = null,
  public var url: String? = null,
  public var _url: Element? = null,
  public var size: String? = null,
  public var _size: Element? = null,
  public var hash: String? = null,
  public var _hash: Element? = null,
  public var title: String? = null,
  public var _title: Element? = null,
  public var creation: String? = null,
  public var _creation: Element? = null,
  public var height: Int? = null,
  public var _height: Element? = null,
  public var width: Int? = null,
  public var _width: Element? = null,
  public var frames: Int? = null,
  public var _frames: Element? = null,
  public var duration: @Serializable(with = DoubleSerializer::class) Double? = null,
  public var _duration: Element? = null,
  public var pages: Int? = null,
  public var _pages: Element? = null,
) {
  /**
   * Each of() gets both halves, so a field that has only an Element, with no value, can still be
   * carried through. size is parsed with toLong(), so a non-numeric string such as "12a" throws
   * NumberFormatException here.
   */
  public fun toModel(): Attachment = Attachment(
        id = id,
        extension = extension ?: emptyList(),
        contentType = Code.of(contentType,_contentType),
        language = Code.of(language,_language),
        data = Base64Binary.of(data,_data),
        url = Url.of(url,_url),
        size = Integer64.of(size?.toLong(),_size),
        hash = Base64Binary.of(hash,_hash),
        title = dev.ohs.fhir.model.r5.String.of(title,_title),
        creation = DateTime.of(FhirDateTime.fromString(creation),_creation),
        height = PositiveInt.of(height,_height),
        width = PositiveInt.of(width,_width),
        frames = PositiveInt.of(frames,_frames),
        duration = Decimal.of(duration,_duration),
        pages = PositiveInt.of(pages,_pages),
      )

  public companion object {
    public fun fromModel(model: Attachment): AttachmentSurrogate {
      val id = model.id
      // An empty list becomes null so that it is left out when serialized; toModel turns null back
      // into an empty list, so a round trip keeps it empty.
      val extension = model.extension.takeIf { it.isNotEmpty() }
      val contentType = model.contentType?.value
      val _contentType = model.contentType?.toElement()
      val language = model.language?.value
      val _language = model.language?.toElement()
      val data = model.data?.value
      val _data = model.data?.toElement()
      val url = model.url?.value
      val _url = model.url?.toElement()
      // The Long is stored as text (1024L becomes "1024") and is parsed back with toLong() in
      // toModel.
      val size = model.size?.value?.toString()
      val _size = model.size?.toElement()
      val hash = model.hash?.value
      val _hash = model.hash?.toElement()
      val title = model.title?.value
      val _title = model.title?.toElement()
      // The text is given to FhirDateTime.fromString in toModel.
      val creation = model.creation?.value?.toString()
      val _creation = model.creation?.toElement()
      val height = model.height?.value
      val _height = model.height?.toElement()
      val width = model.width?.value
      val _width = model.width?.toElement()
      val frames = model.frames?.value
      val _frames = model.frames?.toElement()
      // The value goes through its string form into Double; for example "2.5" becomes 2.5.
      val duration = model.duration?.value?.toString()?.toDouble()
      val _duration = model.duration?.toElement()
      val pages = model.pages?.value
      val _pages = model.pages?.toElement()
      // Arguments are positional and must follow the constructor's order, so any added field has
      // to be placed at the same position here.
      return AttachmentSurrogate(id, extension, contentType, _contentType, language, _language,
          data, _data, url, _url, size, _size, hash, _hash, title, _title, creation, _creation,
          height, _height, width, _width, frames, _frames, duration, _duration, pages,
          _pages)
    }
}
}
