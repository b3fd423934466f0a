/*
 * Converts an Attachment to and from a flat form for serialization, in which each FHIR primitive
 * is split into a raw value field and an underscore-prefixed Element field. toModel joins each
 * pair back into a typed primitive through that type's of factory, and fromModel splits each
 * primitive with value and toElement. The two are meant as inverses, and neither keeps state
 * between calls.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Base64Binary
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.CommonLanguages
import kotlinx.serialization.Serializable

// Serializable form of Attachment: each primitive value and its element are kept in separate fields.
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
  public var size: Int? = null,
  public var _size: Element? = null,
  public var hash: String? = null,
  public var _hash: Element? = null,
  public var title: String? = null,
  public var _title: Element? = null,
  public var creation: String? = null,
  public var _creation: Element? = null,
) {

  /**
   * Builds a typed primitive from each value/element pair. A null extension list becomes an empty
   * list. The title type is written fully qualified so it is not read as kotlin.String.
   */
  public fun toModel(): Attachment =
    Attachment(
      id = id,
      extension = extension ?: listOf(),
      contentType = Code.of(value = contentType, element = _contentType),
      language =
        language?.let {
          // Runs only when a language code string is present, so a _language element with no code
          // yields a null language. The string is mapped to a CommonLanguages entry before
          // wrapping.
          Enumeration.of(
            value = CommonLanguages.fromCode(code = it),
            element = _language,
          )
        },
      data = Base64Binary.of(value = data, element = _data),
      url = Url.of(value = url, element = _url),
      size = UnsignedInt.of(value = size, element = _size),
      hash = Base64Binary.of(value = hash, element = _hash),
      title = dev.ohs.fhir.model.r4.String.of(value = title, element = _title),
      creation =
        DateTime.of(
          value = FhirDateTime.fromString(string = creation),
          element = _creation,
        ),
    )

  public companion object {
    // An empty extension list is stored as null, and toModel turns null back into an empty list.
    // So [] becomes null in the surrogate and [] again in the model. Creation is kept as its
    // string form, which toModel parses with FhirDateTime.fromString.
    public fun fromModel(model: Attachment): AttachmentSurrogate =
      AttachmentSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        contentType = model.contentType?.value,
        _contentType = model.contentType?.toElement(),
        language = model.language?.value?.code,
        _language = model.language?.toElement(),
        data = model.data?.value,
        _data = model.data?.toElement(),
        url = model.url?.value,
        _url = model.url?.toElement(),
        size = model.size?.value,
        _size = model.size?.toElement(),
        hash = model.hash?.value,
        _hash = model.hash?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        creation = model.creation?.value?.toString(),
        _creation = model.creation?.toElement(),
      )
  }
}
