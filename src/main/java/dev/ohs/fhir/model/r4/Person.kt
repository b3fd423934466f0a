/*
 * Models the person resource as an immutable data class with a mutable Builder. Nested pieces are
 * a Link class and an assurance-level enum. No top-level field is required, so Person.Builder
 * starts empty and toBuilder copies every field. Link requires a target, which becomes its
 * builder's constructor argument. Nested elements and list entries turn into builders on the way
 * out and are built again in build, while Enumeration values pass through as the same instances.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.PersonLinkSerializer
import dev.ohs.fhir.model.r4.serializers.PersonSerializer
import dev.ohs.fhir.model.r4.terminologies.AdministrativeGender
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Demographics and administrative information about a person independent of a specific health-related context.
 */
@Serializable(with = PersonSerializer::class)
@SerialName("Person")
public data class Person(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val name: List<HumanName> = emptyList(),
  public val telecom: List<ContactPoint> = emptyList(),
  public val gender: Enumeration<AdministrativeGender>? = null,
  public val birthDate: Date? = null,
  public val address: List<Address> = emptyList(),
  public val photo: Attachment? = null,
  public val managingOrganization: Reference? = null,
  public val active: Boolean? = null,
  public val link: List<Person.Link> = emptyList(),
) : DomainResource() {
  /**
   * target is required and assurance is optional. The Builder therefore takes only a target
   * builder in its constructor and leaves assurance null until set.
   */
  @Serializable(with = PersonLinkSerializer::class)
  public data class Link(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val target: Reference,
    public val assurance: Enumeration<Person.IdentityAssuranceLevel>? = null,
  ) : BackboneElement() {
    /**
     * Converts the target into a builder for the constructor. The assurance Enumeration is kept as
     * the same instance, and a null assurance stays null.
     */
    public fun toBuilder(): Builder =
      Builder(target.toBuilder()).apply {
        id = this@Link.id
        extension = this@Link.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Link.modifierExtension.map { it.toBuilder() }.toMutableList()
        assurance = this@Link.assurance
      }

    /**
     * target cannot be null in the builder, so build can always produce it.
     */
    public class Builder(
      public var target: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var assurance: Enumeration<Person.IdentityAssuranceLevel>? = null

      /**
       * Builds the target and both extension lists from the builder's current values. assurance
       * goes into the result unchanged.
       */
      public fun build(): Person.Link =
        Person.Link(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          target = target.build(),
          assurance = assurance,
        )
    }
  }

  /**
   * Each constant carries a wire code, a code system and a display label. toString yields the
   * code, so Level3 prints as level3.
   */
  public enum class IdentityAssuranceLevel(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Level1("level1", "http://hl7.org/fhir/identity-assuranceLevel", "Level 1"),
    Level2("level2", "http://hl7.org/fhir/identity-assuranceLevel", "Level 2"),
    Level3("level3", "http://hl7.org/fhir/identity-assuranceLevel", "Level 3"),
    Level4("level4", "http://hl7.org/fhir/identity-assuranceLevel", "Level 4");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Only the four exact lower-case codes match. Anything else, such as Level1 with a capital
       * L, throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): IdentityAssuranceLevel =
        when (code) {
          "level1" -> Level1
          "level2" -> Level2
          "level3" -> Level3
          "level4" -> Level4
          else -> throw IllegalArgumentException("Unknown code $code for enum IdentityAssuranceLevel")
        }
    }
  }

  /**
   * With no required field the builder starts empty. Nested elements become builders, each list
   * becomes a new MutableList, and the gender Enumeration is shared rather than converted.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@Person.id
      meta = this@Person.meta?.toBuilder()
      implicitRules = this@Person.implicitRules?.toBuilder()
      language = this@Person.language?.toBuilder()
      text = this@Person.text?.toBuilder()
      contained = this@Person.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Person.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Person.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Person.identifier.map { it.toBuilder() }.toMutableList()
      name = this@Person.name.map { it.toBuilder() }.toMutableList()
      telecom = this@Person.telecom.map { it.toBuilder() }.toMutableList()
      gender = this@Person.gender
      birthDate = this@Person.birthDate?.toBuilder()
      address = this@Person.address.map { it.toBuilder() }.toMutableList()
      // photo is a single optional Attachment here, so it goes through ?.toBuilder rather than a
      // list mapping.
      photo = this@Person.photo?.toBuilder()
      managingOrganization = this@Person.managingOrganization?.toBuilder()
      // active is the model's own Boolean type from this package, not kotlin.Boolean, since it has
      // a builder. A null active stays null.
      active = this@Person.active?.toBuilder()
      link = this@Person.link.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Every field is a public var with a null or empty default, so a Person can be built with
   * nothing set. The result then has all single fields null and all lists empty.
   */
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var name: MutableList<HumanName.Builder> = mutableListOf()

    public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    public var gender: Enumeration<AdministrativeGender>? = null

    public var birthDate: Date.Builder? = null

    public var address: MutableList<Address.Builder> = mutableListOf()

    public var photo: Attachment.Builder? = null

    public var managingOrganization: Reference.Builder? = null

    /**
     * The unqualified Boolean resolves to the package's own Boolean type, as its Builder shows.
     */
    public var active: Boolean.Builder? = null

    public var link: MutableList<Person.Link.Builder> = mutableListOf()

    /**
     * Builds each optional builder only when set and maps every list into a new list. Changes made
     * to the builder after this call do not reach the returned Person.
     */
    public override fun build(): Person =
      Person(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        name = name.map { it.build() },
        telecom = telecom.map { it.build() },
        gender = gender,
        birthDate = birthDate?.build(),
        address = address.map { it.build() },
        photo = photo?.build(),
        managingOrganization = managingOrganization?.build(),
        active = active?.build(),
        link = link.map { it.build() },
      )
  }
}
