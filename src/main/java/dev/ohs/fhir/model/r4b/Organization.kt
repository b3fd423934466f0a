/*
 * Models an R4B Organization resource as an immutable data class with a nested Contact element,
 * and pairs each with a mutable Builder for editing. To change a value, call toBuilder to get a
 * Builder holding a builder for every nested value, alter its fields, then call build, which
 * rebuilds each nested value and returns a new instance. Both classes serialize through the custom
 * serializers named in their annotations.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.OrganizationContactSerializer
import dev.ohs.fhir.model.r4b.serializers.OrganizationSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Organization
 *
 * A formally or informally recognized grouping of people or organizations formed for the purpose
 * of achieving some form of collective action. Includes companies, institutions, corporations,
 * departments, community groups, healthcare practice groups, etc.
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
  public val contact: List<Contact> = emptyList(),
  public val endpoint: List<Reference> = emptyList(),
) : DomainResource() {

  /**
   * Extends DomainResource.Builder so code holding the base builder type can call build and get an
   * Organization back. Every field starts null or as an empty list, so build on a fresh Builder
   * gives an Organization with all defaults.
   */
  public class Builder : DomainResource.Builder() {
    /**
     * The id stays a plain kotlin.String with no builder, while name and alias below use this
     * package's String type, which has its own Builder.
     */
    public var id: kotlin.String? = null
    public var meta: Meta.Builder? = null
    public var implicitRules: Uri.Builder? = null
    public var language: Code.Builder? = null
    public var text: Narrative.Builder? = null
    public var contained: MutableList<Resource.Builder> = mutableListOf()
    public var extension: MutableList<Extension.Builder> = mutableListOf()
    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    public var identifier: MutableList<Identifier.Builder> = mutableListOf()
    public var active: Boolean.Builder? = null
    public var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    public var name: String.Builder? = null
    public var alias: MutableList<String.Builder> = mutableListOf()
    public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
    public var address: MutableList<Address.Builder> = mutableListOf()
    public var partOf: Reference.Builder? = null
    public var contact: MutableList<Contact.Builder> = mutableListOf()
    public var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Calls build on each nested builder. A null single builder stays null, and each list is
     * mapped element by element in order, so three Identifier builders yield three Identifiers and
     * an empty list yields an empty list.
     */
    public override fun build(): Organization = Organization(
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

  /**
   * Single-valued fields that are null are skipped, leaving the builder's null default. Lists are
   * always replaced with new mutable lists of builders, so adding to builder.type does not touch
   * this instance's type list. For example, an Organization with two aliases gives a builder whose
   * alias list holds two String builders in the same order.
   */
  public override fun toBuilder(): Builder = Builder().also { builder ->
    id?.let { builder.id = it }
    meta?.let { builder.meta = it.toBuilder() }
    implicitRules?.let { builder.implicitRules = it.toBuilder() }
    language?.let { builder.language = it.toBuilder() }
    text?.let { builder.text = it.toBuilder() }
    // Each contained resource becomes a Resource.Builder, whose build yields a resource for the
    // rebuilt contained list.
    builder.contained = contained.map { it.toBuilder() }.toMutableList()
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.identifier = identifier.map { it.toBuilder() }.toMutableList()
    active?.let { builder.active = it.toBuilder() }
    builder.type = type.map { it.toBuilder() }.toMutableList()
    name?.let { builder.name = it.toBuilder() }
    builder.alias = alias.map { it.toBuilder() }.toMutableList()
    builder.telecom = telecom.map { it.toBuilder() }.toMutableList()
    builder.address = address.map { it.toBuilder() }.toMutableList()
    partOf?.let { builder.partOf = it.toBuilder() }
    builder.contact = contact.map { it.toBuilder() }.toMutableList()
    builder.endpoint = endpoint.map { it.toBuilder() }.toMutableList()
  }

  public companion object {
    // serializer() returning OrganizationSerializer is synthesized by the serialization plugin from the class annotation.
  }

  /**
   * A contact for the organization, serialized through its own serializer; its fields use the same
   * null-or-empty defaults as the outer class.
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
     * Unlike the outer Builder, this one extends no base builder, so its build is a plain method
     * rather than an override.
     */
    public class Builder  {
      public var id: kotlin.String? = null
      public var extension: MutableList<Extension.Builder> = mutableListOf()
      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      public var purpose: CodeableConcept.Builder? = null
      public var name: HumanName.Builder? = null
      public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
      public var address: Address.Builder? = null

      /**
       * Same mapping as the outer build: null builders give null fields, and each list keeps its
       * order and length.
       */
      public fun build(): Contact = Contact(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          purpose = purpose?.build(),
          name = name?.build(),
          telecom = telecom.map { it.build() },
          address = address?.build(),
        )
    }

    /**
     * Mirrors the outer toBuilder: purpose, name and address are copied only when present, while
     * extension, modifierExtension and telecom always get fresh mutable lists, empty if the source
     * list is empty.
     */
    public fun toBuilder(): Builder = Builder().also { builder ->
      id?.let { builder.id = it }
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      purpose?.let { builder.purpose = it.toBuilder() }
      name?.let { builder.name = it.toBuilder() }
      builder.telecom = telecom.map { it.toBuilder() }.toMutableList()
      address?.let { builder.address = it.toBuilder() }
    }

    public companion object {
      // serializer() returning OrganizationContactSerializer is synthesized by the serialization plugin from the class annotation.
    }
  }
}
