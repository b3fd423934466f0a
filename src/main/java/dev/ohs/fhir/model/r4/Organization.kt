/*
 * Holds an organization resource as a data class whose properties all default to null or an empty
 * list, so an instance can be made from any subset of fields. Editing goes through a round trip:
 * toBuilder turns every field into its builder counterpart, mapping each list element by element
 * into a new mutable list, and Builder.build turns each one back. The two functions mirror each
 * other field by field, and Contact repeats the same pattern one level down. Encoding is delegated
 * to the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.OrganizationContactSerializer
import dev.ohs.fhir.model.r4.serializers.OrganizationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A formally or informally recognized grouping of people or organizations formed for the purpose of achieving some form of collective action.  Includes companies, institutions, corporations, departments, community groups, healthcare practice groups, payer/insurer, etc.
 */
@Serializable(with = OrganizationSerializer::class)
@SerialName("Organization")
public data class Organization(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val active: Boolean? = null,
  public val type: List<CodeableConcept> = emptyList(),
  public val name: String? = null,
  public val alias: List<String> = emptyList(),
  public val telecom: List<ContactPoint> = emptyList(),
  public val address: List<Address> = emptyList(),
  public val partOf: Reference? = null,
  public val contact: List<Organization.Contact> = emptyList(),
  public val endpoint: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * One contact entry of an organization; its toBuilder and Builder mirror each other field by
   * field, and it is serialized by its own serializer class.
   */
  @Serializable(with = OrganizationContactSerializer::class)
  public data class Contact(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val purpose: CodeableConcept? = null,
    public val name: HumanName? = null,
    public val telecom: List<ContactPoint> = emptyList(),
    public val address: Address? = null,
  ) : BackboneElement() {
    /**
     * Returns a new Builder holding a builder for every field that is set; null single fields stay
     * null, and each list becomes a new mutable list, so adding to the builder's lists leaves this
     * Contact's lists untouched.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Contact.id
        extension = this@Contact.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Contact.modifierExtension.map { it.toBuilder() }.toMutableList()
        // The ?. keeps an absent purpose absent instead of creating a builder for it.
        purpose = this@Contact.purpose?.toBuilder()
        name = this@Contact.name?.toBuilder()
        telecom = this@Contact.telecom.map { it.toBuilder() }.toMutableList()
        // Contact has a single optional address, so it uses ?. here, while Organization holds a
        // list of addresses and maps it.
        address = this@Contact.address?.toBuilder()
      }

    /**
     * Mutable counterpart of Contact; every property starts as null or an empty list, so
     * Builder().build() gives a Contact with all defaults.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var purpose: CodeableConcept.Builder? = null

      public var name: HumanName.Builder? = null

      public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

      public var address: Address.Builder? = null

      /**
       * Calls build on each nested builder; a null builder gives a null field and an empty list
       * gives an empty list, matching the constructor defaults.
       */
      public fun build(): Organization.Contact =
        Organization.Contact(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          purpose = purpose?.build(),
          name = name?.build(),
          telecom = telecom.map { it.build() },
          address = address?.build(),
        )
    }
  }

  /**
   * Overrides the DomainResource version, so a value typed only as the base class can still be
   * turned into this class's own Builder.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@Organization.id
      meta = this@Organization.meta?.toBuilder()
      implicitRules = this@Organization.implicitRules?.toBuilder()
      language = this@Organization.language?.toBuilder()
      text = this@Organization.text?.toBuilder()
      // contained holds Resource values of any kind, and each element's toBuilder is called
      // through Resource, yielding a Resource.Builder.
      contained = this@Organization.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Organization.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Organization.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Organization.identifier.map { it.toBuilder() }.toMutableList()
      // active and name use the package's own Boolean and String types, which shadow the Kotlin
      // ones by simple name; that is why they have toBuilder and why id has to be written as
      // kotlin.String.
      active = this@Organization.active?.toBuilder()
      type = this@Organization.type.map { it.toBuilder() }.toMutableList()
      name = this@Organization.name?.toBuilder()
      alias = this@Organization.alias.map { it.toBuilder() }.toMutableList()
      telecom = this@Organization.telecom.map { it.toBuilder() }.toMutableList()
      address = this@Organization.address.map { it.toBuilder() }.toMutableList()
      partOf = this@Organization.partOf?.toBuilder()
      // Each contact goes through Contact.toBuilder defined above.
      contact = this@Organization.contact.map { it.toBuilder() }.toMutableList()
      endpoint = this@Organization.endpoint.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of Organization, extending DomainResource.Builder so it can stand in
   * wherever a base builder is expected.
   */
  public class Builder : DomainResource.Builder() {
    /**
     * A plain kotlin.String, unlike name, so it passes between the Organization and the builder
     * without conversion.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Typed to the base Resource.Builder so a resource of any kind can be contained; build() on
     * each element yields the matching Resource.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    /**
     * Left null, active stays absent in the built Organization.
     */
    public var active: Boolean.Builder? = null

    public var type: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var name: String.Builder? = null

    public var alias: MutableList<String.Builder> = mutableListOf()

    public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    public var address: MutableList<Address.Builder> = mutableListOf()

    public var partOf: Reference.Builder? = null

    /**
     * Holds Contact builders, each turned back into a Contact by build().
     */
    public var contact: MutableList<Organization.Contact.Builder> = mutableListOf()

    public var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Fields never set keep the data class defaults: null builders give null, empty lists give
     * empty lists, and list order is kept because map preserves it.
     */
    public override fun build(): Organization =
      Organization(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        active = active?.build(),
        type = type.map { it.build() },
        name = name?.build(),
        alias = alias.map { it.build() },
        telecom = telecom.map { it.build() },
        address = address.map { it.build() },
        partOf = partOf?.build(),
        contact = contact.map { it.build() },
        endpoint = endpoint.map { it.build() },
      )
  }
}
