/*
 * Models the Patient resource as an immutable data class paired with an open Builder, and
 * toBuilder and build convert between the two for the top-level patient and for its backbone
 * elements Communication, Contact and Link. Repeated elements are lists that become fresh mutable
 * lists of builders and back. Enumerations and the two choice types, Deceased and MultipleBirth,
 * are held as finished values instead of builders. Each choice type has a from factory that picks
 * the first non-null candidate. LinkType maps wire codes to enum constants and back, and JSON
 * mapping is delegated to the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.PatientCommunicationSerializer
import dev.ohs.fhir.model.r4b.serializers.PatientContactSerializer
import dev.ohs.fhir.model.r4b.serializers.PatientDeceasedSerializer
import dev.ohs.fhir.model.r4b.serializers.PatientLinkSerializer
import dev.ohs.fhir.model.r4b.serializers.PatientMultipleBirthSerializer
import dev.ohs.fhir.model.r4b.serializers.PatientSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Information about an individual or animal receiving health care services. */
@SerialName("Patient")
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
  val active: dev.ohs.fhir.model.r4b.Boolean? = null,
  val name: List<HumanName> = emptyList(),
  val telecom: List<ContactPoint> = emptyList(),
  val gender: Enumeration<dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender>? = null,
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
   * Fills a new Builder from this patient. Optional elements become nullable builders, every list
   * is mapped into a new mutable list in the same order, and values without a builder type are
   * assigned as they are.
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
    b.active = active?.toBuilder()
    b.name = name.map { it.toBuilder() }.toMutableList()
    b.telecom = telecom.map { it.toBuilder() }.toMutableList()
    // gender is an Enumeration value rather than a builder, so the builder shares this instance's
    // object instead of converting it.
    b.gender = gender
    b.birthDate = birthDate?.toBuilder()
    // deceased and multipleBirth are sealed choice values without builders. To change one, assign
    // a whole new variant such as Deceased.DateTime.
    b.deceased = deceased
    b.address = address.map { it.toBuilder() }.toMutableList()
    b.maritalStatus = maritalStatus?.toBuilder()
    b.multipleBirth = multipleBirth
    b.photo = photo.map { it.toBuilder() }.toMutableList()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.communication = communication.map { it.toBuilder() }.toMutableList()
    b.generalPractitioner = generalPractitioner.map { it.toBuilder() }.toMutableList()
    b.managingOrganization = managingOrganization?.toBuilder()
    b.link = link.map { it.toBuilder() }.toMutableList()
  }

  /**
   * None of the properties is required and all have defaults, so Builder().build() produces a
   * Patient whose single-valued fields are null and whose lists are empty.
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
    open var active: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var name: MutableList<HumanName.Builder> = mutableListOf()
    open var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
    open var gender: Enumeration<dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender>? = null
    open var birthDate: Date.Builder? = null
    open var deceased: Patient.Deceased? = null
    open var address: MutableList<Address.Builder> = mutableListOf()
    open var maritalStatus: CodeableConcept.Builder? = null
    open var multipleBirth: Patient.MultipleBirth? = null
    open var photo: MutableList<Attachment.Builder> = mutableListOf()
    open var contact: MutableList<Patient.Contact.Builder> = mutableListOf()
    open var communication: MutableList<Patient.Communication.Builder> = mutableListOf()
    open var generalPractitioner: MutableList<Reference.Builder> = mutableListOf()
    open var managingOrganization: Reference.Builder? = null
    open var link: MutableList<Patient.Link.Builder> = mutableListOf()

    /**
     * Builds every nested builder at the time of the call. Each list is a new list created by map,
     * so later edits to this builder do not reach a Patient that was already built.
     */
    override fun build(): Patient = Patient(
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
      contact = contact.map { it.build() },
      communication = communication.map { it.build() },
      generalPractitioner = generalPractitioner.map { it.build() },
      managingOrganization = managingOrganization?.build(),
      link = link.map { it.build() },
    )
  }

  /**
   * A language the patient uses. language has no default and is required, while preferred is
   * optional.
   */
  @Serializable(with = PatientCommunicationSerializer::class)
  data class Communication(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val language: CodeableConcept,
    val preferred: dev.ohs.fhir.model.r4b.Boolean? = null,
  ) : BackboneElement() {
    /**
     * The required language must go to the Builder constructor, so its builder is created first
     * and the optional fields are copied in afterwards.
     */
    open fun toBuilder(): Builder = Builder(language.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.preferred = preferred?.toBuilder()
    }

    /**
     * Requiring language as a constructor parameter guarantees that build always has a value to
     * pass.
     */
    open class Builder(
      open var language: CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var preferred: dev.ohs.fhir.model.r4b.Boolean.Builder? = null

      open fun build(): Patient.Communication = Patient.Communication(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        language = language.build(),
        preferred = preferred?.build(),
      )
    }
  }

  /**
   * A contact party for the patient. Every property is optional, so its Builder has a no-argument
   * constructor, unlike those of Communication and Link.
   */
  @Serializable(with = PatientContactSerializer::class)
  data class Contact(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val relationship: List<CodeableConcept> = emptyList(),
    val name: HumanName? = null,
    val telecom: List<ContactPoint> = emptyList(),
    val address: Address? = null,
    val gender: Enumeration<dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender>? = null,
    val organization: Reference? = null,
    val period: Period? = null,
  ) : BackboneElement() {
    /**
     * Same conversion pattern as for the patient: nullable elements stay null, lists become new
     * mutable lists, and gender is shared as it is.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.relationship = relationship.map { it.toBuilder() }.toMutableList()
      b.name = name?.toBuilder()
      b.telecom = telecom.map { it.toBuilder() }.toMutableList()
      b.address = address?.toBuilder()
      b.gender = gender
      b.organization = organization?.toBuilder()
      b.period = period?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var relationship: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var name: HumanName.Builder? = null
      open var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
      open var address: Address.Builder? = null
      open var gender: Enumeration<dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender>? = null
      open var organization: Reference.Builder? = null
      open var period: Period.Builder? = null

      open fun build(): Patient.Contact = Patient.Contact(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        relationship = relationship.map { it.build() },
        name = name?.build(),
        telecom = telecom.map { it.build() },
        address = address?.build(),
        gender = gender,
        organization = organization?.build(),
        period = period?.build(),
      )
    }
  }

  /**
   * Closed choice between a boolean flag and a date-time for whether, or when, the patient died.
   */
  @Serializable(with = PatientDeceasedSerializer::class)
  sealed interface Deceased {
    fun asBoolean(): Patient.Deceased.Boolean? = this as? Patient.Deceased.Boolean
    fun asDateTime(): Patient.Deceased.DateTime? = this as? Patient.Deceased.DateTime

    data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Patient.Deceased
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Patient.Deceased

    companion object {
      /**
       * booleanValue is checked first, so if both values are supplied the result is
       * Deceased.Boolean and the date-time is dropped. The result is null when neither value is
       * given.
       */
      fun from(
        booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
      ): Patient.Deceased? = when {
        booleanValue != null -> Patient.Deceased.Boolean(booleanValue)
        dateTimeValue != null -> Patient.Deceased.DateTime(dateTimeValue)
        else -> null
      }
    }
  }

  /**
   * Links this patient to another record. Both other and type are required, and type holds an
   * Enumeration of LinkType.
   */
  @Serializable(with = PatientLinkSerializer::class)
  data class Link(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val other: Reference,
    val type: Enumeration<Patient.LinkType>,
  ) : BackboneElement() {
    /**
     * Both required values go to the constructor. type is passed as it is because Enumeration has
     * no builder, while other is converted to its builder.
     */
    open fun toBuilder(): Builder = Builder(other.toBuilder(), type).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var other: Reference.Builder,
      open var type: Enumeration<Patient.LinkType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      open fun build(): Patient.Link = Patient.Link(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        other = other.build(),
        type = type,
      )
    }
  }

  /**
   * Each constant carries its wire code, its code system and a display text. The constant names
   * differ from the codes, for example Replaced_By has the code replaced-by.
   */
  enum class LinkType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Replaced_By("replaced-by", "http://hl7.org/fhir/link-type", "Replaced-by"),
    Replaces("replaces", "http://hl7.org/fhir/link-type", "Replaces"),
    Refer("refer", "http://hl7.org/fhir/link-type", "Refer"),
    Seealso("seealso", "http://hl7.org/fhir/link-type", "See also"),
    ;

    /**
     * Returns the wire code rather than the constant name, so string templates and concatenation
     * produce replaced-by, not Replaced_By.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Inverse of code: matches exactly and is case sensitive, so fromCode(x.code) returns x for
       * each of the four constants. Any other string, including Refer written with a capital
       * letter, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): LinkType =
        when (code) {
          "replaced-by" -> Replaced_By
          "replaces" -> Replaces
          "refer" -> Refer
          "seealso" -> Seealso
          else -> throw IllegalArgumentException("Unknown code $code for enum LinkType")
        }
    }
  }

  /**
   * Closed choice between a yes-or-no flag and an integer for whether the patient was part of a
   * multiple birth.
   */
  @Serializable(with = PatientMultipleBirthSerializer::class)
  sealed interface MultipleBirth {
    fun asBoolean(): Patient.MultipleBirth.Boolean? = this as? Patient.MultipleBirth.Boolean
    fun asInteger(): Patient.MultipleBirth.Integer? = this as? Patient.MultipleBirth.Integer

    data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Patient.MultipleBirth
    data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : Patient.MultipleBirth

    companion object {
      /**
       * booleanValue takes precedence, so passing both values yields MultipleBirth.Boolean and
       * drops the integer. Passing neither yields null.
       */
      fun from(
        booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
        integerValue: dev.ohs.fhir.model.r4b.Integer?,
      ): Patient.MultipleBirth? = when {
        booleanValue != null -> Patient.MultipleBirth.Boolean(booleanValue)
        integerValue != null -> Patient.MultipleBirth.Integer(integerValue)
        else -> null
      }
    }
  }
}
