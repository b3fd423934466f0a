/*
 * Models the patient resource as an immutable data class with a mutable Builder. Nested classes
 * cover contacts, languages, links, two either-or value types and a link-type enum. Data leaves a
 * built Patient through toBuilder, which turns each nested element and each list entry into its
 * own builder. It comes back through Builder.build, which calls build on each of them in turn.
 * Enumeration fields and the Deceased and MultipleBirth choices have no builder, so the same
 * instances pass through in both directions. Reading and writing go through the serializer classes
 * named in the annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.PatientCommunicationSerializer
import dev.ohs.fhir.model.r4.serializers.PatientContactSerializer
import dev.ohs.fhir.model.r4.serializers.PatientDeceasedSerializer
import dev.ohs.fhir.model.r4.serializers.PatientLinkSerializer
import dev.ohs.fhir.model.r4.serializers.PatientMultipleBirthSerializer
import dev.ohs.fhir.model.r4.serializers.PatientSerializer
import dev.ohs.fhir.model.r4.terminologies.AdministrativeGender
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Demographics and other administrative information about an individual or animal receiving care or other health-related services.
 */
@Serializable(with = PatientSerializer::class)
@SerialName("Patient")
public data class Patient(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val active: dev.ohs.fhir.model.r4.Boolean? = null,
  public val name: List<HumanName> = emptyList(),
  public val telecom: List<ContactPoint> = emptyList(),
  public val gender: Enumeration<AdministrativeGender>? = null,
  public val birthDate: Date? = null,
  public val deceased: Patient.Deceased? = null,
  public val address: List<Address> = emptyList(),
  public val maritalStatus: CodeableConcept? = null,
  public val multipleBirth: Patient.MultipleBirth? = null,
  public val photo: List<Attachment> = emptyList(),
  public val contact: List<Patient.Contact> = emptyList(),
  public val communication: List<Patient.Communication> = emptyList(),
  public val generalPractitioner: List<Reference> = emptyList(),
  public val managingOrganization: Reference? = null,
  public val link: List<Patient.Link> = emptyList(),
) : DomainResource() {
  /**
   * A contact has no required field, so its Builder takes no constructor arguments and every field
   * starts as null or as an empty list.
   */
  @Serializable(with = PatientContactSerializer::class)
  public data class Contact(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val relationship: List<CodeableConcept> = emptyList(),
    public val name: HumanName? = null,
    public val telecom: List<ContactPoint> = emptyList(),
    public val address: Address? = null,
    public val gender: Enumeration<AdministrativeGender>? = null,
    public val organization: Reference? = null,
    public val period: Period? = null,
  ) : BackboneElement() {
    /**
     * Copies this contact into a new builder. Optional single elements go through ?.toBuilder, so
     * a null stays null. Each list is mapped entry by entry into a new MutableList, so adding to
     * or removing from the builder's lists leaves this contact's lists as they were.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Contact.id
        extension = this@Contact.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Contact.modifierExtension.map { it.toBuilder() }.toMutableList()
        relationship = this@Contact.relationship.map { it.toBuilder() }.toMutableList()
        name = this@Contact.name?.toBuilder()
        telecom = this@Contact.telecom.map { it.toBuilder() }.toMutableList()
        address = this@Contact.address?.toBuilder()
        // The gender Enumeration has no builder, so the builder holds the same instance that this
        // contact holds.
        gender = this@Contact.gender
        organization = this@Contact.organization?.toBuilder()
        period = this@Contact.period?.toBuilder()
      }

    /**
     * All fields are public vars with null or empty defaults, so callers can set them in any order
     * before calling build.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var relationship: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var name: HumanName.Builder? = null

      public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

      public var address: Address.Builder? = null

      public var gender: Enumeration<AdministrativeGender>? = null

      public var organization: Reference.Builder? = null

      public var period: Period.Builder? = null

      /**
       * Reads the builder's current values on each call, so changing a field and calling build
       * again gives a contact with the new value. Unset optional fields come out as null and unset
       * lists come out empty.
       */
      public fun build(): Patient.Contact =
        Patient.Contact(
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
   * language has no default and is not nullable, so it becomes the one constructor argument of the
   * Builder. A Communication cannot be built without it.
   */
  @Serializable(with = PatientCommunicationSerializer::class)
  public data class Communication(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val language: CodeableConcept,
    public val preferred: dev.ohs.fhir.model.r4.Boolean? = null,
  ) : BackboneElement() {
    /**
     * Starts from a builder of the required language and then fills in the optional fields.
     * preferred stays null when this communication has none.
     */
    public fun toBuilder(): Builder =
      Builder(language.toBuilder()).apply {
        id = this@Communication.id
        extension = this@Communication.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Communication.modifierExtension.map { it.toBuilder() }.toMutableList()
        preferred = this@Communication.preferred?.toBuilder()
      }

    public class Builder(
      public var language: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var preferred: dev.ohs.fhir.model.r4.Boolean.Builder? = null

      /**
       * language.build() runs on every call with no null check, because the builder's language
       * property cannot be null.
       */
      public fun build(): Patient.Communication =
        Patient.Communication(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          language = language.build(),
          preferred = preferred?.build(),
        )
    }
  }

  /**
   * Both other and type are required, so Link.Builder takes both in its constructor. type is an
   * Enumeration and goes into the builder unchanged.
   */
  @Serializable(with = PatientLinkSerializer::class)
  public data class Link(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val other: Reference,
    public val type: Enumeration<Patient.LinkType>,
  ) : BackboneElement() {
    /**
     * The reference becomes a builder, but type is passed as the same Enumeration instance. Only
     * id and the two extension lists are left for the apply block.
     */
    public fun toBuilder(): Builder =
      Builder(other.toBuilder(), type).apply {
        id = this@Link.id
        extension = this@Link.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Link.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var other: Reference.Builder,
      public var type: Enumeration<Patient.LinkType>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): Patient.Link =
        Patient.Link(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          other = other.build(),
          type = type,
        )
    }
  }

  /**
   * Holds exactly one of two forms, a boolean or a date-time. The nested classes are named Boolean
   * and DateTime, so inside this interface their value types are written with the full package
   * name to avoid pointing back at the nested classes.
   */
  @Serializable(with = PatientDeceasedSerializer::class)
  public sealed interface Deceased {
    public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Deceased

    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Deceased

    /**
     * Returns this value when it is the Boolean form and null otherwise. asDateTime works the same
     * way for the other form, so a caller can test each form without a when.
     */
    public fun asBoolean(): Boolean? = this as? Boolean

    public fun asDateTime(): DateTime? = this as? DateTime

    public companion object {
      /**
       * Chooses the form from two nullable inputs, checking the boolean first. If both are set,
       * for example a flag and a date, the result is the Boolean form and the date is dropped. If
       * neither is set, the result is null.
       */
      internal fun from(
        booleanValue: dev.ohs.fhir.model.r4.Boolean?,
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
      ): Deceased? =
        when {
          booleanValue != null -> Boolean(booleanValue)
          dateTimeValue != null -> DateTime(dateTimeValue)
          else -> null
        }
    }
  }

  /**
   * Has the same shape as Deceased, but the two forms are a boolean flag and an integer.
   */
  @Serializable(with = PatientMultipleBirthSerializer::class)
  public sealed interface MultipleBirth {
    public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : MultipleBirth

    public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : MultipleBirth

    public fun asBoolean(): Boolean? = this as? Boolean

    public fun asInteger(): Integer? = this as? Integer

    public companion object {
      /**
       * The boolean wins when both inputs are given, so a flag plus an integer of 2 yields the
       * Boolean form. Two nulls give null.
       */
      internal fun from(
        booleanValue: dev.ohs.fhir.model.r4.Boolean?,
        integerValue: dev.ohs.fhir.model.r4.Integer?,
      ): MultipleBirth? =
        when {
          booleanValue != null -> Boolean(booleanValue)
          integerValue != null -> Integer(integerValue)
          else -> null
        }
    }
  }

  /**
   * Each constant carries its wire code, its code system and a display label. fromCode maps a code
   * back to a constant.
   */
  public enum class LinkType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    ReplacedBy("replaced-by", "http://hl7.org/fhir/link-type", "Replaced-by"),
    Replaces("replaces", "http://hl7.org/fhir/link-type", "Replaces"),
    Refer("refer", "http://hl7.org/fhir/link-type", "Refer"),
    Seealso("seealso", "http://hl7.org/fhir/link-type", "See also");

    /**
     * Returns the code rather than the constant name, so ReplacedBy prints as replaced-by in
     * string templates.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code text exactly, so case and punctuation must agree. An unknown code such as
       * Replaced-By throws IllegalArgumentException rather than returning null.
       */
      public fun fromCode(code: kotlin.String): LinkType =
        when (code) {
          "replaced-by" -> ReplacedBy
          "replaces" -> Replaces
          "refer" -> Refer
          "seealso" -> Seealso
          else -> throw IllegalArgumentException("Unknown code $code for enum LinkType")
        }
    }
  }

  /**
   * Patient has no required field, so the builder starts empty and every field is copied in.
   * Nested elements become builders, each list becomes a new MutableList of builders, and an empty
   * list stays empty.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@Patient.id
      meta = this@Patient.meta?.toBuilder()
      implicitRules = this@Patient.implicitRules?.toBuilder()
      language = this@Patient.language?.toBuilder()
      text = this@Patient.text?.toBuilder()
      contained = this@Patient.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Patient.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Patient.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Patient.identifier.map { it.toBuilder() }.toMutableList()
      active = this@Patient.active?.toBuilder()
      name = this@Patient.name.map { it.toBuilder() }.toMutableList()
      telecom = this@Patient.telecom.map { it.toBuilder() }.toMutableList()
      gender = this@Patient.gender
      birthDate = this@Patient.birthDate?.toBuilder()
      // deceased and multipleBirth are sealed choice values with no builder, so the builder keeps
      // the same instances. To change one, assign a new choice value.
      deceased = this@Patient.deceased
      address = this@Patient.address.map { it.toBuilder() }.toMutableList()
      maritalStatus = this@Patient.maritalStatus?.toBuilder()
      multipleBirth = this@Patient.multipleBirth
      photo = this@Patient.photo.map { it.toBuilder() }.toMutableList()
      contact = this@Patient.contact.map { it.toBuilder() }.toMutableList()
      communication = this@Patient.communication.map { it.toBuilder() }.toMutableList()
      generalPractitioner = this@Patient.generalPractitioner.map { it.toBuilder() }.toMutableList()
      managingOrganization = this@Patient.managingOrganization?.toBuilder()
      link = this@Patient.link.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Declares its own public var for every Patient field, including the shared resource ones such
   * as id, meta and contained. None of them is required, so the empty constructor is enough.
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

    public var active: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var name: MutableList<HumanName.Builder> = mutableListOf()

    public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    public var gender: Enumeration<AdministrativeGender>? = null

    public var birthDate: Date.Builder? = null

    /**
     * Unlike most fields here, this holds a finished choice value rather than a builder. Set it to
     * a Deceased.Boolean or a Deceased.DateTime.
     */
    public var deceased: Patient.Deceased? = null

    public var address: MutableList<Address.Builder> = mutableListOf()

    public var maritalStatus: CodeableConcept.Builder? = null

    public var multipleBirth: Patient.MultipleBirth? = null

    public var photo: MutableList<Attachment.Builder> = mutableListOf()

    public var contact: MutableList<Patient.Contact.Builder> = mutableListOf()

    public var communication: MutableList<Patient.Communication.Builder> = mutableListOf()

    public var generalPractitioner: MutableList<Reference.Builder> = mutableListOf()

    public var managingOrganization: Reference.Builder? = null

    public var link: MutableList<Patient.Link.Builder> = mutableListOf()

    /**
     * Builds every nested builder and list entry in field order. Each list is mapped into a new
     * list, so later changes to the builder's lists do not reach a Patient that has already been
     * built.
     */
    public override fun build(): Patient =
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
        contact = contact.map { it.build() },
        communication = communication.map { it.build() },
        generalPractitioner = generalPractitioner.map { it.build() },
        managingOrganization = managingOrganization?.build(),
        link = link.map { it.build() },
      )
  }
}
