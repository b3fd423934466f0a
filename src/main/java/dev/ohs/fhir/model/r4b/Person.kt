/*
 * Models a person record as an immutable data class, with a nested Link to another resource and an
 * IdentityAssuranceLevel enum that supplies the values of a link's assurance. Person has no
 * required fields, so its Builder takes no arguments, while a Link cannot be built without a
 * target. toBuilder turns each nested value into its builder and build turns them back, and
 * Enumeration fields are carried across by reference. Serialization goes through the custom
 * serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.PersonLinkSerializer
import dev.ohs.fhir.model.r4b.serializers.PersonSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A generic person record. */
@SerialName("Person")
@Serializable(with = PersonSerializer::class)
data class Person(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val name: List<HumanName> = emptyList(),
  val telecom: List<ContactPoint> = emptyList(),
  val gender: Enumeration<dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender>? = null,
  val birthDate: Date? = null,
  val address: List<Address> = emptyList(),
  val photo: Attachment? = null,
  val managingOrganization: Reference? = null,
  val active: Boolean? = null,
  val link: List<Person.Link> = emptyList(),
) : DomainResource() {
  /**
   * Every list field, inherited or own, becomes a new MutableList of element builders, and each
   * nullable single value converts only when present.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.name = name.map { it.toBuilder() }.toMutableList()
    b.telecom = telecom.map { it.toBuilder() }.toMutableList()
    // gender is an Enumeration with no builder, so the builder receives the same reference rather
    // than a copy.
    b.gender = gender
    b.birthDate = birthDate?.toBuilder()
    b.address = address.map { it.toBuilder() }.toMutableList()
    b.photo = photo?.toBuilder()
    b.managingOrganization = managingOrganization?.toBuilder()
    // active is the model's Boolean type, which has its own Builder, not kotlin.Boolean.
    b.active = active?.toBuilder()
    b.link = link.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Empty constructor because no Person field is mandatory; a bare Builder().build() gives a
   * Person with every field null or empty.
   */
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var name: MutableList<HumanName.Builder> = mutableListOf()
    open var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
    open var gender: Enumeration<dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender>? = null
    open var birthDate: Date.Builder? = null
    open var address: MutableList<Address.Builder> = mutableListOf()
    open var photo: Attachment.Builder? = null
    open var managingOrganization: Reference.Builder? = null
    open var active: Boolean.Builder? = null
    open var link: MutableList<Person.Link.Builder> = mutableListOf()

    /**
     * Each list builder is mapped into a new read-only List in the same order; for example three
     * name builders give three HumanName values in that order.
     */
    override fun build(): Person = Person(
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

  /**
   * Codes level1 through level4, used as the value type of Link.assurance; all four entries share
   * one system string.
   */
  enum class IdentityAssuranceLevel(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Level1("level1", "http://hl7.org/fhir/identity-assuranceLevel", "Level 1"),
    Level2("level2", "http://hl7.org/fhir/identity-assuranceLevel", "Level 2"),
    Level3("level3", "http://hl7.org/fhir/identity-assuranceLevel", "Level 3"),
    Level4("level4", "http://hl7.org/fhir/identity-assuranceLevel", "Level 4"),
    ;

    /**
     * Returns the code, so interpolating Level2 into a string yields "level2" rather than the
     * constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only the four lower-case codes are accepted; "Level1" or "level5" throws
       * IllegalArgumentException, so callers parsing outside input must handle it.
       */
      fun fromCode(code: kotlin.String): IdentityAssuranceLevel =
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
   * A link from this person to another resource; target has no default and so is the Builder's
   * constructor argument, while assurance is optional.
   */
  @Serializable(with = PersonLinkSerializer::class)
  data class Link(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val target: Reference,
    val assurance: Enumeration<Person.IdentityAssuranceLevel>? = null,
  ) : BackboneElement() {
    /**
     * Turns target into the builder's required argument and hands assurance over unchanged as an
     * Enumeration.
     */
    open fun toBuilder(): Builder = Builder(target.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.assurance = assurance
    }

    open class Builder(
      open var target: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var assurance: Enumeration<Person.IdentityAssuranceLevel>? = null

      /**
       * target is non-null in the builder, so it is built unconditionally; assurance passes
       * through as is.
       */
      open fun build(): Person.Link = Person.Link(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        target = target.build(),
        assurance = assurance,
      )
    }
  }
}
