/*
 * Converts a Contributor to and from a flat serializable form in which each primitive's value and
 * its Element metadata sit in paired fields such as type/_type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.Contributor
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class ContributorSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var contact: List<ContactDetail>? = null,
) {

  /**
   * Needs type to be non-null and name to resolve to a non-null value, because each !! throws
   * NullPointerException otherwise; absent lists become empty lists.
   */
  fun toModel(): Contributor {
    return Contributor(
      id = id,
      extension = extension ?: emptyList(),
      type = Enumeration.of(Contributor.ContributorType.fromCode(type!!), _type),
      name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
      contact = contact ?: emptyList()
    )
  }

  companion object {
    /**
     * Empty extension and contact lists become null, and toModel turns those nulls back into empty
     * lists.
     */
    fun fromModel(model: Contributor): ContributorSurrogate {
      return ContributorSurrogate(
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
}
