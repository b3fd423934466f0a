/*
 * Maps a FHIR R5 MessageHeader.Source to and from a flat serializable shape in which each string
 * primitive is split into a value field and an underscore-named Element field. toModel merges each
 * pair back into one model value, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MessageHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The underscore fields are kept under their own JSON names so that a primitive's id and
 * extensions travel beside its plain value.
 */
@Serializable
internal data class MessageHeaderSourceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var endpoint: MessageHeader.Source.Endpoint? = null,
  var name: String? = null,
  @SerialName("_name") var _name: Element? = null,
  var software: String? = null,
  @SerialName("_software") var _software: Element? = null,
  var version: String? = null,
  @SerialName("_version") var _version: Element? = null,
  var contact: ContactPoint? = null,
) {

  /**
   * Absent extension lists become empty lists here, so the model never holds null for them.
   */
  fun toModel(): MessageHeader.Source =
    MessageHeader.Source(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      endpoint = endpoint,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      software = dev.ohs.fhir.model.r5.String.of(software, _software),
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      contact = contact,
    )

  internal companion object {
    // Empty extension lists turn into null, and null name, software or version leave both halves
    // of their pair null.
    fun fromModel(model: MessageHeader.Source): MessageHeaderSourceSurrogate {
      return MessageHeaderSourceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        endpoint = model.endpoint,
        name = model.name?.value,
        _name = model.name?.toElement(),
        software = model.software?.value,
        _software = model.software?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        contact = model.contact,
      )
    }
  }
}
