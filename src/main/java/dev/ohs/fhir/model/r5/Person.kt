/*
 * Models the FHIR R5 Person resource as an immutable data class with a mutable Builder. Alongside
 * it are the nested Communication and Link elements, the Deceased choice type and the
 * IdentityAssuranceLevel code enum. Every top-level field is optional, so Builder() takes no
 * arguments and an empty build() is a valid Person. toBuilder and build move between the two forms
 * by turning each element that has a builder into that builder and back. gender, deceased,
 * communication and link are handed across as the same values.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.PersonCommunicationSerializer
import dev.ohs.fhir.model.r5.serializers.PersonDeceasedSerializer
import dev.ohs.fhir.model.r5.serializers.PersonLinkSerializer
import dev.ohs.fhir.model.r5.serializers.PersonSerializer
import dev.ohs.fhir.model.r5.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Boolean here is this package's model type, as the Boolean.Builder used in the Builder shows, not
 * kotlin.Boolean; id alone is a kotlin.String. No field is required.
 */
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
  val active: Boolean? = null,
  val name: List<HumanName> = emptyList(),
  val telecom: List<ContactPoint> = emptyList(),
  val gender: Enumeration<AdministrativeGender>? = null,
  val birthDate: Date? = null,
  val deceased: Person.Deceased? = null,
  val address: List<Address> = emptyList(),
  val maritalStatus: CodeableConcept? = null,
  val photo: List<Attachment> = emptyList(),
  val communication: List<Person.Communication> = emptyList(),
  val managingOrganization: Reference? = null,
  val link: List<Person.Link> = emptyList(),
) : DomainResource() {
  /**
   * Fills a fresh Builder field by field. Nullable single elements become builders through
   * ?.toBuilder(), so null stays null. Lists are mapped into new MutableLists, so adding or
   * removing entries in the builder leaves this Person's lists as they were.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.active = active?.toBuilder()
      it.name = name.map { item -> item.toBuilder() }.toMutableList()
      it.telecom = telecom.map { item -> item.toBuilder() }.toMutableList()
      it.gender = gender
      it.birthDate = birthDate?.toBuilder()
      // Deceased, Communication and Link have no builders, so the same instances are placed into
      // the builder. To change one, replace it, for example with copy().
      it.deceased = deceased
      it.address = address.map { item -> item.toBuilder() }.toMutableList()
      it.maritalStatus = maritalStatus?.toBuilder()
      it.photo = photo.map { item -> item.toBuilder() }.toMutableList()
      it.communication = communication.toMutableList()
      it.managingOrganization = managingOrganization?.toBuilder()
      it.link = link.toMutableList()
    }

  /**
   * All vars start null or empty, so unlike the Permission and PlanDefinition builders this one
   * needs no constructor arguments.
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var active: Boolean.Builder? = null
    var name: MutableList<HumanName.Builder> = mutableListOf()
    var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
    var gender: Enumeration<AdministrativeGender>? = null
    var birthDate: Date.Builder? = null
    var deceased: Person.Deceased? = null
    var address: MutableList<Address.Builder> = mutableListOf()
    var maritalStatus: CodeableConcept.Builder? = null
    var photo: MutableList<Attachment.Builder> = mutableListOf()
    var communication: MutableList<Person.Communication> = mutableListOf()
    var managingOrganization: Reference.Builder? = null
    var link: MutableList<Person.Link> = mutableListOf()

    /**
     * Builds each held builder and copies each list into a new read-only list. The returned Person
     * therefore does not follow later edits to the builder's lists, and build can be called
     * repeatedly.
     */
    override fun build(): Person =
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
        active = active?.build(),
        name = name.map { it.build() },
        telecom = telecom.map { it.build() },
        gender = gender,
        birthDate = birthDate?.build(),
        deceased = deceased,
        address = address.map { it.build() },
        maritalStatus = maritalStatus?.build(),
        photo = photo.map { it.build() },
        communication = communication.toList(),
        managingOrganization = managingOrganization?.build(),
        link = link.toList(),
      )
  }

  /**
   * language has no default, so each communication entry must carry one; preferred may be left
   * null.
   */
  @Serializable(with = PersonCommunicationSerializer::class)
  data class Communication(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val language: CodeableConcept,
    val preferred: Boolean? = null,
  ) : BackboneElement()

  /**
   * Inside this interface the short names Boolean and DateTime mean the nested wrappers, so the
   * wrapped values are spelled with the package path. asBoolean and asDateTime are safe casts that
   * return null when the instance is the other variant.
   */
  @Serializable(with = PersonDeceasedSerializer::class)
  sealed interface Deceased {
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Person.Deceased
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Person.Deceased

    fun asBoolean(): Boolean? = this as? Boolean
    fun asDateTime(): DateTime? = this as? DateTime

    companion object {
      /**
       * Returns the first non-null input in parameter order. With both set, from(b, dt) gives
       * Boolean(b) and drops dt. With only dt set it gives DateTime(dt), and with neither it
       * returns null. Being internal, it can be called only from within this module.
       */
      internal fun from(
        deceasedBoolean: dev.ohs.fhir.model.r5.Boolean?,
        deceasedDateTime: dev.ohs.fhir.model.r5.DateTime?,
      ): Person.Deceased? =
        when {
          deceasedBoolean != null -> Boolean(deceasedBoolean)
          deceasedDateTime != null -> DateTime(deceasedDateTime)
          else -> null
        }
    }
  }

  enum class IdentityAssuranceLevel(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Level1("level1", "http://hl7.org/fhir/identity-assuranceLevel", "Level 1"),
    Level2("level2", "http://hl7.org/fhir/identity-assuranceLevel", "Level 2"),
    Level3("level3", "http://hl7.org/fhir/identity-assuranceLevel", "Level 3"),
    Level4("level4", "http://hl7.org/fhir/identity-assuranceLevel", "Level 4");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Looks up an exact, case-sensitive match on code: fromCode("level3") gives Level3, while
       * the display "Level 3" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): IdentityAssuranceLevel =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum IdentityAssuranceLevel")
    }
  }

  /**
   * target is the only field without a default. assurance, typed with IdentityAssuranceLevel
   * above, may be left null.
   */
  @Serializable(with = PersonLinkSerializer::class)
  data class Link(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val target: Reference,
    val assurance: Enumeration<Person.IdentityAssuranceLevel>? = null,
  ) : BackboneElement()
}
