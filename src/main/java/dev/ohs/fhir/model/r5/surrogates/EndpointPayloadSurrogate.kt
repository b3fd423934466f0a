/*
 * Converts an endpoint payload between this serializable form and the Endpoint.Payload model. Each
 * mime type code is split into two parallel lists: raw strings in mimeType and their Element data
 * in _mimeType. toModel joins the two lists by index, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Endpoint
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

/**
 * A null list means the field is absent, and entries at the same index in mimeType and _mimeType
 * describe one code.
 */
@Serializable
data class EndpointPayloadSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: List<CodeableConcept>? = null,
  var mimeType: List<String?>? = null,
  var _mimeType: List<Element?>? = null,
) {
  /**
   * Absent lists become empty lists; for example, mimeType ["a","b"] with no _mimeType yields two
   * codes, each with a null element.
   */
  fun toModel(): Endpoint.Payload =
    Endpoint.Payload(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type.orEmpty(),
      mimeType =
        if (mimeType == null && _mimeType == null) {
          // Neither side present means the payload has no mime types.
          emptyList()
        } else {
          // A missing side is padded with nulls so values and elements pair up by index
          (mimeType ?: List(_mimeType!!.size) { null })
            .zip(_mimeType ?: List(mimeType!!.size) { null })
            .map { (value, element) -> Code.of(value, element)!! }
            .toList()
        },
    )

  companion object {
    // Empty lists become null, and a side whose entries are all null is dropped; in a kept
    // _mimeType list, null entries become Element() so indexes stay aligned.
    fun fromModel(model: Endpoint.Payload): EndpointPayloadSurrogate =
      EndpointPayloadSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.ifEmpty { null },
        mimeType = model.mimeType.map { it.value }.toList().takeUnless { list -> list.all { it == null } },
        _mimeType =
          model.mimeType
            .map { it.toElement() }
            .takeUnless { list -> list.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
      )
  }
}
