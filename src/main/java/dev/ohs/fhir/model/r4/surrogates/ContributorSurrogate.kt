/*
 * Converts between the Contributor model and a flat serializable form. In that form each primitive
 * is split into a raw value field and an underscore-prefixed Element field. toModel and fromModel
 * are the two directions of that conversion, used around kotlinx serialization.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.Contributor
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContributorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
) {
  /**
   * Rebuilds the model. A null type throws at type!! before fromCode runs, so type must be
   * present, and null lists become empty lists.
   */
  fun toModel() =
    Contributor(
      id = id,
      extension = extension.orEmpty(),
      type =
        Enumeration.of<Contributor.ContributorType>(
          value = Contributor.ContributorType.fromCode(type!!),
          element = _type,
        ),
      name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
      contact = contact.orEmpty(),
    )

  companion object {
    // Empty lists become null here and orEmpty in toModel turns them back, so an empty contact
    // list comes back empty.
    fun fromModel(model: Contributor) =
      ContributorSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        name = model.name.value,
        _name = model.name.toElement(),
        contact = model.contact.ifEmpty { null },
      )
  }
}
