/*
 * Converts between the Contributor model and its serialized form, where each primitive is split
 * into a plain value field and an underscore-prefixed Element field. fromModel flattens a model
 * before encoding, and toModel rebuilds one after decoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.Contributor
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContributorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
) {
  companion object {
    /**
     * Empty lists become null here and toModel turns null back into empty lists, so an empty list
     * and a missing one give the same model.
     */
    fun fromModel(model: Contributor): ContributorSurrogate =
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

  /**
   * A null type throws NullPointerException through the !! assertion. The name result is also
   * asserted non-null after its value and element are merged.
   */
  fun toModel(): Contributor =
    Contributor(
      id = this.id,
      extension = this.extension ?: emptyList(),
      type =
        Enumeration.of(
          Contributor.ContributorType.fromCode(this.type!!),
          this._type,
        ),
      name = dev.ohs.fhir.model.r4b.String.of(this.name, this._name)!!,
      contact = this.contact ?: emptyList(),
    )
}
