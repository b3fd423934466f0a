package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.PractitionerQualificationSerializer
import dev.ohs.fhir.model.r4b.serializers.PractitionerSerializer
import dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A person with a  formal responsibility in the provisioning of healthcare or related services.
 */
@Serializable(with = PractitionerSerializer::class)
@SerialName("Practitioner")
public data class Practitioner(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = listOf(),
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  /**
   * An identifier that applies to this person in this role.
   */
  val identifier: List<Identifier> = listOf(),
  /**
   * Whether this practitioner's record is in active use.
   */
  val active: Boolean? = null,
  /**
   * The name(s) associated with the practitioner.
   */
  val name: List<HumanName> = listOf(),
  /**
   * A contact detail for the practitioner (that apply to all roles).
   */
  val telecom: List<ContactPoint> = listOf(),
  /**
   * Address(es) of the practitioner that are not role specific (typically home address).
   */
  val address: List<Address> = listOf(),
  /**
   * Administrative Gender.
   */
  val gender: Enumeration<AdministrativeGender>? = null,
  /**
   * The date on which the practitioner was born.
   */
  val birthDate: Date? = null,
  /**
   * Image of the person.
   */
  val photo: List<Attachment> = listOf(),
  /**
   * Certification, licenses, or training pertaining to the provision of care.
   */
  val qualification: List<Qualification> = listOf(),
  /**
   * A language the practitioner can use in patient communication.
   */
  val communication: List<CodeableConcept> = listOf(),
) : DomainResource() {
  public companion object {
    // serializer() returning PractitionerSerializer is synthesized by the serialization plugin from the class annotation.
  }

  /**
   * Each nested value is turned into its own builder, and every list is a fresh mutable list, so
   * adding or removing entries on the returned builder leaves this instance's lists unchanged.
   */
  override fun toBuilder(): Builder {
    val _builder = Builder()
    _builder.id = id
    _builder.meta = meta?.toBuilder()
    _builder.implicitRules = implicitRules?.toBuilder()
    _builder.language = language?.toBuilder()
    _builder.text = text?.toBuilder()
    _builder.contained = contained.map { _item -> _item.toBuilder() }.toMutableList()
    _builder.extension = extension.map { _item -> _item.toBuilder() }.toMutableList()
    _builder.modifierExtension = modifierExtension.map { _item -> _item.toBuilder() }.toMutableList()
    _builder.identifier = identifier.map { _item -> _item.toBuilder() }.toMutableList()
    _builder.active = active?.toBuilder()
    _builder.name = name.map { _item -> _item.toBuilder() }.toMutableList()
    _builder.telecom = telecom.map { _item -> _item.toBuilder() }.toMutableList()
    _builder.address = address.map { _item -> _item.toBuilder() }.toMutableList()
    // The enumeration has no builder form here, so the builder and this resource hold the same
    // gender instance.
    _builder.gender = gender
    _builder.birthDate = birthDate?.toBuilder()
    _builder.photo = photo.map { _item -> _item.toBuilder() }.toMutableList()
    _builder.qualification = qualification.map { _item -> _item.toBuilder() }.toMutableList()
    _builder.communication = communication.map { _item -> _item.toBuilder() }.toMutableList()
    return _builder
  }

  /**
   * All fields start empty or null. build() can be called more than once, and each call makes a
   * new Practitioner from the current state.
   */
  public class Builder : DomainResource.Builder() {
    public var active: Boolean.Builder? = null

    public var birthDate: Date.Builder? = null

    /**
     * This holds the enumeration itself rather than a builder, unlike the other single-valued
     * fields.
     */
    public var gender: Enumeration<AdministrativeGender>? = null

    public var id: kotlin.String? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var meta: Meta.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var name: MutableList<HumanName.Builder> = mutableListOf()

    public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    public var address: MutableList<Address.Builder> = mutableListOf()

    public var photo: MutableList<Attachment.Builder> = mutableListOf()

    public var qualification: MutableList<Qualification.Builder> = mutableListOf()

    public var communication: MutableList<CodeableConcept.Builder> = mutableListOf()

    /**
     * Null single-valued builders stay null and empty lists build to empty lists. Named arguments
     * make the order of the fields above irrelevant to the constructor call.
     */
    override fun build(): Practitioner = Practitioner(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { _item -> _item.build() },
        extension = extension.map { _item -> _item.build() },
        modifierExtension = modifierExtension.map { _item -> _item.build() },
        identifier = identifier.map { _item -> _item.build() },
        active = active?.build(),
        name = name.map { _item -> _item.build() },
        telecom = telecom.map { _item -> _item.build() },
        address = address.map { _item -> _item.build() },
        gender = gender,
        birthDate = birthDate?.build(),
        photo = photo.map { _item -> _item.build() },
        qualification = qualification.map { _item -> _item.build() },
        communication = communication.map { _item -> _item.build() },
    )
  }

  /**
   * Certification, licenses, or training pertaining to the provision of care.
   */
  @Serializable(with = PractitionerQualificationSerializer::class)
  public data class Qualification(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    /**
     * An identifier for this qualification for the practitioner.
     */
    val identifier: List<Identifier> = listOf(),
    /**
     * Coded representation of the qualification.
     */
    val code: CodeableConcept,
    /**
     * Period during which the qualification is valid.
     */
    val period: Period? = null,
    /**
     * Organization that regulates and issues the qualification.
     */
    val issuer: Reference? = null,
  ) : BackboneElement() {
    public companion object {
      // serializer() returning PractitionerQualificationSerializer is synthesized by the serialization plugin from the class annotation.
    }

    /**
     * This is not an override because Qualification.Builder has no base builder type.
     */
    public fun toBuilder(): Builder {
      // The code is required by the Builder constructor, so it is converted first. The optional
      // fields are then assigned afterwards.
      val _builder = Builder(code = code.toBuilder())
      _builder.id = id
      _builder.extension = extension.map { _item -> _item.toBuilder() }.toMutableList()
      _builder.modifierExtension = modifierExtension.map { _item -> _item.toBuilder() }.toMutableList()
      _builder.identifier = identifier.map { _item -> _item.toBuilder() }.toMutableList()
      _builder.period = period?.toBuilder()
      _builder.issuer = issuer?.toBuilder()
      return _builder
    }

    /**
     * The code is a constructor parameter because Qualification.code is non-null. A builder
     * therefore cannot exist without it, and build() always has a value to pass.
     */
    public class Builder(
      /**
       * Coded representation of the qualification.
       */
      public var code: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      /**
       * Period during which the qualification is valid.
       */
      public var period: Period.Builder? = null

      /**
       * Organization that regulates and issues the qualification.
       */
      public var issuer: Reference.Builder? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: MutableList<Identifier.Builder> = mutableListOf()

      /**
       * Each call builds the nested builders again, producing new lists and elements on every
       * call.
       */
      public fun build(): Qualification = Qualification(
          id = id,
          extension = extension.map { _item -> _item.build() },
          modifierExtension = modifierExtension.map { _item -> _item.build() },
          identifier = identifier.map { _item -> _item.build() },
          code = code.build(),
          period = period?.build(),
          issuer = issuer?.build(),
      )
    }
  }
}
