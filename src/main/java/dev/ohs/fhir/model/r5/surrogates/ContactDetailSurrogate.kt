/*
 * Holds ContactDetail in a flat serializable shape that splits the name into a plain value and its
 * `_name` element, converting both ways.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.String as FhirString
import dev.ohs.fhir.model.r5.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContactDetailSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var telecom: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
) {
  /**
   * Null lists become empty lists, and `FhirString.of` joins the name's value with its element
   * again.
   */
  fun toModel(): ContactDetail =
    ContactDetail(
      id,
      extension.orEmpty(),
      FhirString.of(name, _name),
      telecom.orEmpty(),
    )

  companion object {
    // Empty lists become null so that they drop out, and `toModel` restores them as empty lists; a
    // null name leaves both name fields null.
    fun fromModel(model: ContactDetail): ContactDetailSurrogate =
      ContactDetailSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        name = model.name?.value,
        _name = model.name?.toElement(),
        telecom = model.telecom.takeIf { it.isNotEmpty() },
      )
  }
}
