/*
 * Converts an Organization model to and from a flat serializable shape. In that shape each
 * primitive field is split into a raw value and an underscore-prefixed Element, and complex fields
 * name their own serializers. fromModel flattens the model and turns empty lists into null.
 * toModel rebuilds the model, turns null lists back into empty ones and recombines each value with
 * its Element through the matching type's of factory.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Organization
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AddressSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.OrganizationContactSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * fromModel fills these properties by position, so reordering or inserting a property here shifts
 * every later value into the wrong slot.
 */
@Serializable
public data class OrganizationSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)
      Extension>? = null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  public var active: Boolean? = null,
  public var _active: Element? = null,
  public var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
      null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var alias: List<String?>? = null,
  public var _alias: List<Element?>? = null,
  public var telecom: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? =
      null,
  public var address: List<@Serializable(with = AddressSerializer::class) Address>? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var partOf: Reference? = null,
  public var contact: List<@Serializable(with = OrganizationContactSerializer::class)
      Organization.Contact>? = null,
  public var endpoint: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  public companion object {
    /**
     * Keeps the alias value list only if at least one alias has a non-null value. It keeps the
     * element list only if at least one alias has an element, and fills that list's gaps with an
     * empty Element() so both lists stay aligned by index. For aliases A (value "x", toElement()
     * null) and B (value null, element present), alias is ["x", null] and _alias is [Element(),
     * B's element].
     */
    public fun fromModel(model: Organization): OrganizationSurrogate {
      val id = model.id
      val meta = model.meta
      val implicitRules = model.implicitRules
      val language = model.language
      // Arguments are positional and must follow the constructor's property order exactly.
      return OrganizationSurrogate(
        id,
        meta,
        implicitRules?.value,
        implicitRules?.toElement(),
        language?.value,
        language?.toElement(),
        model.text,
        model.contained.takeIf { it.isNotEmpty() },
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.identifier.takeIf { it.isNotEmpty() },
        model.active?.value,
        model.active?.toElement(),
        model.type.takeIf { it.isNotEmpty() },
        model.name?.value,
        model.name?.toElement(),
        model.alias.map { it.value }.takeIf { it.any { value -> value != null } },
        model.alias.map { it.toElement() }.takeIf { it.any { element -> element != null } }?.map { it ?: Element() },
        model.telecom.takeIf { it.isNotEmpty() },
        model.address.takeIf { it.isNotEmpty() },
        model.partOf,
        model.contact.takeIf { it.isNotEmpty() },
        model.endpoint.takeIf { it.isNotEmpty() },
      )
    }
  }

  // Each value and underscore Element pair is merged back into one typed primitive through that
  // type's of factory.
  public fun toModel(): Organization = Organization(
    this.id,
    this.meta,
    Uri.Companion.of(this.implicitRules, this._implicitRules),
    Code.Companion.of(this.language, this._language),
    this.text,
    this.contained ?: emptyList(),
    this.extension ?: emptyList(),
    this.modifierExtension ?: emptyList(),
    this.identifier ?: emptyList(),
    dev.ohs.fhir.model.r4b.Boolean.Companion.of(this.active, this._active),
    this.type ?: emptyList(),
    dev.ohs.fhir.model.r4b.String.Companion.of(this.name, this._name),
    if (this.alias == null && this._alias == null) {
      // With neither list present, the organization gets no aliases.
      emptyList()
    } else {
      // When only one list is present, the missing one is replaced by nulls of the same length so
      // zip pairs every entry. If both are present, zip stops at the shorter list.
      val aliasValues = this.alias ?: List(this._alias!!.size) { null }
      val aliasElements = this._alias ?: List(this.alias!!.size) { null }
      // Each value and element pair must give a non-null String, or the !! throws a
      // NullPointerException.
      aliasValues.zip(aliasElements) { aliasValue, aliasElement ->
        dev.ohs.fhir.model.r4b.String.Companion.of(aliasValue, aliasElement)!!
      }
    },
    this.telecom ?: emptyList(),
    this.address ?: emptyList(),
    this.partOf,
    this.contact ?: emptyList(),
    this.endpoint ?: emptyList(),
  )
}
