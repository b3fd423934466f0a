/*
 * Models a patient record as an immutable data class that converts to and from a mutable Builder,
 * with nested types for its repeating components, two choice-typed fields and the link-type code
 * list. toBuilder turns each nested element into its own builder, and Builder.build turns every
 * builder back into a value. A caller therefore edits a copy through the builder and then builds a
 * new Patient. Values that have no builder here are carried across by reference instead:
 * enumerations, the Deceased and MultipleBirth choices, and the Contact, Communication and Link
 * components.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.PatientCommunicationSerializer
import dev.ohs.fhir.model.r5.serializers.PatientContactSerializer
import dev.ohs.fhir.model.r5.serializers.PatientDeceasedSerializer
import dev.ohs.fhir.model.r5.serializers.PatientLinkSerializer
import dev.ohs.fhir.model.r5.serializers.PatientMultipleBirthSerializer
import dev.ohs.fhir.model.r5.serializers.PatientSerializer
import dev.ohs.fhir.model.r5.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Every property has a default, so Patient() with no arguments is a valid empty record. Lists
 * default to empty rather than null, so callers can iterate them without null checks.
 */
@Serializable(with = PatientSerializer::class)
data class Patient(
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
  val deceased: Patient.Deceased? = null,
  val address: List<Address> = emptyList(),
  val maritalStatus: CodeableConcept? = null,
  val multipleBirth: Patient.MultipleBirth? = null,
  val photo: List<Attachment> = emptyList(),
  val contact: List<Patient.Contact> = emptyList(),
  val communication: List<Patient.Communication> = emptyList(),
  val generalPractitioner: List<Reference> = emptyList(),
  val managingOrganization: Reference? = null,
  val link: List<Patient.Link> = emptyList(),
) : DomainResource() {
  /**
   * Creates a fresh Builder and fills each field, sending nested values that have builders through
   * toBuilder. List fields become new mutable lists, so adding to or removing from the builder's
   * lists never changes this Patient's own lists.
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
      // Boolean here resolves to the model type in this package rather than kotlin.Boolean, which
      // is why it has a builder.
      it.active = active?.toBuilder()
      it.name = name.map { item -> item.toBuilder() }.toMutableList()
      it.telecom = telecom.map { item -> item.toBuilder() }.toMutableList()
      // Enumeration values and the Deceased and MultipleBirth choices are passed over as the same
      // objects, with no builder step.
      it.gender = gender
      it.birthDate = birthDate?.toBuilder()
      it.deceased = deceased
      it.address = address.map { item -> item.toBuilder() }.toMutableList()
      it.maritalStatus = maritalStatus?.toBuilder()
      it.multipleBirth = multipleBirth
      it.photo = photo.map { item -> item.toBuilder() }.toMutableList()
      // Contact, Communication and Link have no builders, so only the list is copied and its
      // elements are shared with this Patient.
      it.contact = contact.toMutableList()
      it.communication = communication.toMutableList()
      it.generalPractitioner = generalPractitioner.map { item -> item.toBuilder() }.toMutableList()
      it.managingOrganization = managingOrganization?.toBuilder()
      it.link = link.toMutableList()
    }

  /**
   * Takes no constructor arguments because no Patient field is required, so any field can stay at
   * its null or empty default when build is called.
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
    var deceased: Patient.Deceased? = null
    var address: MutableList<Address.Builder> = mutableListOf()
    var maritalStatus: CodeableConcept.Builder? = null
    var multipleBirth: Patient.MultipleBirth? = null
    var photo: MutableList<Attachment.Builder> = mutableListOf()
    var contact: MutableList<Patient.Contact> = mutableListOf()
    var communication: MutableList<Patient.Communication> = mutableListOf()
    var generalPractitioner: MutableList<Reference.Builder> = mutableListOf()
    var managingOrganization: Reference.Builder? = null
    var link: MutableList<Patient.Link> = mutableListOf()

    /**
     * Builds each nested builder and snapshots list fields with map or toList, so later edits to
     * this builder do not reach a Patient it already returned. build can be called again to get
     * another instance.
     */
    override fun build(): Patient =
      Patient(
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
        multipleBirth = multipleBirth,
        photo = photo.map { it.build() },
        contact = contact.toList(),
        communication = communication.toList(),
        generalPractitioner = generalPractitioner.map { it.build() },
        managingOrganization = managingOrganization?.build(),
        link = link.toList(),
      )
  }

  /**
   * language has no default, so a Communication cannot be created without one.
   */
  @Serializable(with = PatientCommunicationSerializer::class)
  data class Communication(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val language: CodeableConcept,
    val preferred: Boolean? = null,
  ) : BackboneElement()

  @Serializable(with = PatientContactSerializer::class)
  data class Contact(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val relationship: List<CodeableConcept> = emptyList(),
    val name: HumanName? = null,
    val telecom: List<ContactPoint> = emptyList(),
    val address: Address? = null,
    val gender: Enumeration<AdministrativeGender>? = null,
    val organization: Reference? = null,
    val period: Period? = null,
  ) : BackboneElement()

  /**
   * Holds exactly one of two value types for the deceased choice. A missing value is represented
   * by a null Deceased, not by an empty variant.
   */
  @Serializable(with = PatientDeceasedSerializer::class)
  sealed interface Deceased {
    /**
     * Inside this interface the nested names Boolean and DateTime shadow the model types, so the
     * wrapped value types are written with the full package name.
     */
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Patient.Deceased
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Patient.Deceased

    /**
     * Returns this as the Boolean variant, or null when it is the DateTime variant; asDateTime
     * works the same way in reverse.
     */
    fun asBoolean(): Boolean? = this as? Boolean
    fun asDateTime(): DateTime? = this as? DateTime

    companion object {
      /**
       * Checks the two nullable candidates in order, and a non-null boolean wins even if dateTime
       * is also set. For example, from(b, dt) returns Boolean(b) and drops dt, while from(null,
       * null) returns null.
       */
      internal fun from(
        boolean: dev.ohs.fhir.model.r5.Boolean?,
        dateTime: dev.ohs.fhir.model.r5.DateTime?,
      ): Patient.Deceased? =
        when {
          boolean != null -> Boolean(boolean)
          dateTime != null -> DateTime(dateTime)
          else -> null
        }
    }
  }

  /**
   * other and type have no defaults, so each Link must name both its target and its link type.
   */
  @Serializable(with = PatientLinkSerializer::class)
  data class Link(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val other: Reference,
    val type: Enumeration<Patient.LinkType>,
  ) : BackboneElement()

  enum class LinkType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Replaced_By("replaced-by", "http://hl7.org/fhir/link-type", "Replaced-by"),
    Replaces("replaces", "http://hl7.org/fhir/link-type", "Replaces"),
    Refer("refer", "http://hl7.org/fhir/link-type", "Refer"),
    Seealso("seealso", "http://hl7.org/fhir/link-type", "See also");

    /**
     * Returns the code rather than the constant name, so Replaced_By prints as "replaced-by".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and case-sensitively against each entry, and display labels are
       * never matched. fromCode("seealso") returns Seealso, while fromCode("See also") or
       * fromCode("Replaced-by") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): LinkType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum LinkType")
    }
  }

  @Serializable(with = PatientMultipleBirthSerializer::class)
  sealed interface MultipleBirth {
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Patient.MultipleBirth
    data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Patient.MultipleBirth

    fun asBoolean(): Boolean? = this as? Boolean
    fun asInteger(): Integer? = this as? Integer

    companion object {
      /**
       * Follows the same pattern as Deceased.from: a non-null multipleBirthBoolean takes
       * precedence over multipleBirthInteger, and both null yields null.
       */
      internal fun from(
        multipleBirthBoolean: dev.ohs.fhir.model.r5.Boolean?,
        multipleBirthInteger: dev.ohs.fhir.model.r5.Integer?,
      ): Patient.MultipleBirth? =
        when {
          multipleBirthBoolean != null -> Boolean(multipleBirthBoolean)
          multipleBirthInteger != null -> Integer(multipleBirthInteger)
          else -> null
        }
    }
  }
}
