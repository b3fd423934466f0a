/*
 * Converts ContactDetail to and from a flat serializable form, where the name's value and its
 * element data sit in separate name and _name fields. Lists go out as null when empty and come
 * back empty when null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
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
   * The name is rebuilt by passing both name and _name to String.of.
   */
  fun toModel(): ContactDetail =
    ContactDetail(
      id = id,
      extension = extension ?: emptyList(),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      telecom = telecom ?: emptyList(),
    )

  companion object {
    // A null model name leaves both name and _name null.
    fun fromModel(model: ContactDetail): ContactDetailSurrogate {
      return ContactDetailSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        telecom = model.telecom.ifEmpty { null },
      )
    }
  }
}
