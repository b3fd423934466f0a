/*
 * Models a person tied to a patient. The patient reference is the only field without a default;
 * the rest is optional identity, contact, demographic and communication data. The immutable data
 * class and its Builder mirror each other field for field: toBuilder converts each present value
 * or list element into a builder, callers edit the open vars, and build calls build on each one to
 * make a new RelatedPerson. Languages the person uses are held in the nested Communication type,
 * which follows the same pattern with language as its required field.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.RelatedPersonCommunicationSerializer
import dev.ohs.fhir.model.r4b.serializers.RelatedPersonSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A person that is related to a patient, but who is not a direct target of care. */
@SerialName("RelatedPerson")
@Serializable(with = RelatedPersonSerializer::class)
data class RelatedPerson(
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
  val patient: Reference,
  val relationship: List<CodeableConcept> = emptyList(),
  val name: List<HumanName> = emptyList(),
  val telecom: List<ContactPoint> = emptyList(),
  val gender: Enumeration<dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender>? = null,
  val birthDate: Date? = null,
  val address: List<Address> = emptyList(),
  val photo: List<Attachment> = emptyList(),
  val period: Period? = null,
  val communication: List<RelatedPerson.Communication> = emptyList(),
) : DomainResource() {
  /**
   * Overrides the DomainResource version, so callers holding the base type still get this Builder.
   * The patient goes to the constructor since the Builder requires it. Every list becomes a new
   * mutable list of builders, so adding to b.name or b.address leaves this instance untouched.
   */
  override fun toBuilder(): Builder = Builder(patient.toBuilder()).also { b ->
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
    b.relationship = relationship.map { it.toBuilder() }.toMutableList()
    b.name = name.map { it.toBuilder() }.toMutableList()
    b.telecom = telecom.map { it.toBuilder() }.toMutableList()
    // gender is an Enumeration with no builder form, so this value and the builder share the same
    // instance.
    b.gender = gender
    b.birthDate = birthDate?.toBuilder()
    b.address = address.map { it.toBuilder() }.toMutableList()
    b.photo = photo.map { it.toBuilder() }.toMutableList()
    b.period = period?.toBuilder()
    b.communication = communication.map { it.toBuilder() }.toMutableList()
  }

  /**
   * patient is a constructor argument, so build can always supply the non-null reference the data
   * class needs. Every other var starts null or empty, matching the data class defaults, so fields
   * never touched come out absent.
   */
  open class Builder(
    open var patient: Reference.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var active: Boolean.Builder? = null
    open var relationship: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var name: MutableList<HumanName.Builder> = mutableListOf()
    open var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
    open var gender: Enumeration<dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender>? = null
    open var birthDate: Date.Builder? = null
    open var address: MutableList<Address.Builder> = mutableListOf()
    open var photo: MutableList<Attachment.Builder> = mutableListOf()
    open var period: Period.Builder? = null
    open var communication: MutableList<RelatedPerson.Communication.Builder> = mutableListOf()

    /**
     * Makes a new value on each call. Lists are produced by map, so two calls give two objects
     * with distinct lists, and later edits to this builder's lists do not reach results already
     * built. Any exception from a nested build call propagates out of this one.
     */
    override fun build(): RelatedPerson = RelatedPerson(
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

  /**
   * One language the person can use, with an optional preferred flag. language is required and has
   * no default.
   */
  @Serializable(with = RelatedPersonCommunicationSerializer::class)
  data class Communication(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val language: CodeableConcept,
    val preferred: Boolean? = null,
  ) : BackboneElement() {
    /**
     * language is taken by the Builder constructor, so only the optional fields are assigned
     * afterwards. preferred stays null when absent.
     */
    open fun toBuilder(): Builder = Builder(language.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.preferred = preferred?.toBuilder()
    }

    open class Builder(
      open var language: CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var preferred: Boolean.Builder? = null

      /**
       * Builds language unconditionally because the Builder always holds one; preferred is built
       * only when set.
       */
      open fun build(): RelatedPerson.Communication = RelatedPerson.Communication(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        language = language.build(),
        preferred = preferred?.build(),
      )
    }
  }
}
