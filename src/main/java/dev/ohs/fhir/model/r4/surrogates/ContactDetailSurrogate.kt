/*
 * Converts a ContactDetail to and from a flat serializable form, carrying the name's value and its
 * element data in separate fields (name, _name); toModel and fromModel reverse each other's list
 * handling.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class ContactDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var telecom: List<ContactPoint>? = null,
) {

  /**
   * Null lists become empty lists, and name and _name are merged back into one value by String.of.
   */
  fun toModel(): ContactDetail {
    return ContactDetail(
      id = id,
      extension = extension.orEmpty(),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      telecom = telecom.orEmpty(),
    )
  }

  companion object {
    fun fromModel(model: ContactDetail): ContactDetailSurrogate {
      return with(model) {
        ContactDetailSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          name = name?.value,
          _name = name?.toElement(),
          telecom = telecom.ifEmpty { null },
        )
      }
    }
  }
}
