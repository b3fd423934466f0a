/*
 * Models a person related to a patient as an immutable resource whose only required field is the
 * patient reference, with a nested Communication element for the languages the person uses. Each
 * type pairs with a Builder: toBuilder converts every nested value and list element into its
 * builder form, and build reverses that, so a value can be copied, edited through its builder and
 * rebuilt. Required fields are constructor parameters of each Builder, so no instance can be built
 * without them. The outer Builder extends DomainResource.Builder and overrides build to return
 * this concrete type.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.RelatedPersonCommunicationSerializer
import dev.ohs.fhir.model.r4.serializers.RelatedPersonSerializer
import dev.ohs.fhir.model.r4.terminologies.AdministrativeGender
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Information about a person that is involved in the care for a patient, but who is not the target of healthcare, nor has a formal responsibility in the care process.
 */
@Serializable(with = RelatedPersonSerializer::class)
@SerialName("RelatedPerson")
public data class RelatedPerson(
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
  public val patient: Reference,
  public val relationship: List<CodeableConcept> = emptyList(),
  public val name: List<HumanName> = emptyList(),
  public val telecom: List<ContactPoint> = emptyList(),
  public val gender: Enumeration<AdministrativeGender>? = null,
  public val birthDate: Date? = null,
  public val address: List<Address> = emptyList(),
  public val photo: List<Attachment> = emptyList(),
  public val period: Period? = null,
  public val communication: List<RelatedPerson.Communication> = emptyList(),
) : DomainResource() {
  /**
   * One language entry with an optional preferred flag; language is required and has no default.
   */
  @Serializable(with = RelatedPersonCommunicationSerializer::class)
  public data class Communication(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val language: CodeableConcept,
    public val preferred: Boolean? = null,
  ) : BackboneElement() {
    /**
     * Starts the builder from a builder of language, because the Builder constructor requires it;
     * preferred is the model Boolean type from this package and goes through its own builder.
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

      public var preferred: Boolean.Builder? = null

      /**
       * The result reflects the builder's fields at the time of the call; the extension lists are
       * new lists made by map, so later edits to the builder do not reach a Communication already
       * built.
       */
      public fun build(): RelatedPerson.Communication =
        RelatedPerson.Communication(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          language = language.build(),
          preferred = preferred?.build(),
        )
    }
  }

  /**
   * Returns the outer Builder seeded from patient. Besides id, gender is the only field carried
   * over as the same object; each other present value and each list element goes through its own
   * toBuilder. Lists become new mutable lists, so adding or removing entries on the builder leaves
   * this resource's lists unchanged.
   */
  public override fun toBuilder(): Builder =
    Builder(patient.toBuilder()).apply {
      id = this@RelatedPerson.id
      meta = this@RelatedPerson.meta?.toBuilder()
      implicitRules = this@RelatedPerson.implicitRules?.toBuilder()
      language = this@RelatedPerson.language?.toBuilder()
      text = this@RelatedPerson.text?.toBuilder()
      // contained holds Resource values of any kind; each goes through its own toBuilder, so the
      // element's runtime type decides which builder comes back.
      contained = this@RelatedPerson.contained.map { it.toBuilder() }.toMutableList()
      extension = this@RelatedPerson.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@RelatedPerson.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@RelatedPerson.identifier.map { it.toBuilder() }.toMutableList()
      active = this@RelatedPerson.active?.toBuilder()
      relationship = this@RelatedPerson.relationship.map { it.toBuilder() }.toMutableList()
      name = this@RelatedPerson.name.map { it.toBuilder() }.toMutableList()
      telecom = this@RelatedPerson.telecom.map { it.toBuilder() }.toMutableList()
      gender = this@RelatedPerson.gender
      birthDate = this@RelatedPerson.birthDate?.toBuilder()
      address = this@RelatedPerson.address.map { it.toBuilder() }.toMutableList()
      photo = this@RelatedPerson.photo.map { it.toBuilder() }.toMutableList()
      period = this@RelatedPerson.period?.toBuilder()
      communication = this@RelatedPerson.communication.map { it.toBuilder() }.toMutableList()
    }

  /**
   * patient is required up front, while all other fields start null or empty; overriding the
   * parent's build means a caller holding this as a DomainResource.Builder still gets a
   * RelatedPerson.
   */
  public class Builder(
    public var patient: Reference.Builder,
  ) : DomainResource.Builder() {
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

    public var relationship: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var name: MutableList<HumanName.Builder> = mutableListOf()

    public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    /**
     * gender is held as a finished Enumeration, not a builder, so it is set directly and passed
     * through build unchanged.
     */
    public var gender: Enumeration<AdministrativeGender>? = null

    public var birthDate: Date.Builder? = null

    public var address: MutableList<Address.Builder> = mutableListOf()

    public var photo: MutableList<Attachment.Builder> = mutableListOf()

    public var period: Period.Builder? = null

    public var communication: MutableList<RelatedPerson.Communication.Builder> = mutableListOf()

    /**
     * Builds nested values in field order; null optional builders give null and empty lists give
     * empty lists, so a builder with only patient set yields a RelatedPerson with every other
     * field absent.
     */
    public override fun build(): RelatedPerson =
      RelatedPerson(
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
        patient = patient.build(),
        relationship = relationship.map { it.build() },
        name = name.map { it.build() },
        telecom = telecom.map { it.build() },
        gender = gender,
        birthDate = birthDate?.build(),
        address = address.map { it.build() },
        photo = photo.map { it.build() },
        period = period?.build(),
        communication = communication.map { it.build() },
      )
  }
}
