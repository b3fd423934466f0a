package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.RelatedPersonCommunicationSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedPersonSerializer
import dev.ohs.fhir.model.r5.terminologies.AdministrativeGender

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Information about a person that is involved in a patient's health or the care for a patient, but
 * who is not the target of healthcare, nor has a formal responsibility in the care process.
 * @param active Whether this related person record is in active use.
 * @param address Address where the related person can be contacted or visited.
 * @param birthDate The date on which the related person was born.
 * @param communication A language which may be used to communicate with the related person about
 * the patient's health.
 * @param gender Administrative Gender - the gender that the person is considered to have for
 * administration and record keeping purposes.
 * @param identifier Identifier for a person within a particular scope.
 * @param name A name associated with the person.
 * @param patient The patient this person is related to.
 * @param period The period of time during which this relationship is or was active. If there are
 * no dates defined, then the relationship is assumed to be active when the RelatedPerson is
 * included in the resource.
 * @param photo Image of the person.
 * @param relationship The nature of the relationship between a patient and the related person.
 * @param telecom A contact detail for the person, e.g. a telephone number or an email address.
 */
@Serializable(with = RelatedPersonSerializer::class)
@SerialName("RelatedPerson")
data class RelatedPerson(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: kotlin.collections.List<Resource> = emptyList(),
  override val extension: kotlin.collections.List<Extension> = emptyList(),
  override val modifierExtension: kotlin.collections.List<Extension> = emptyList(),
  val identifier: kotlin.collections.List<Identifier> = emptyList(),
  val active: Boolean? = null,
  val patient: Reference,
  val relationship: kotlin.collections.List<CodeableConcept> = emptyList(),
  val name: kotlin.collections.List<HumanName> = emptyList(),
  val telecom: kotlin.collections.List<ContactPoint> = emptyList(),
  val gender: Enumeration<AdministrativeGender>? = null,
  val birthDate: Date? = null,
  val address: kotlin.collections.List<Address> = emptyList(),
  val photo: kotlin.collections.List<Attachment> = emptyList(),
  val period: Period? = null,
  val communication: kotlin.collections.List<Communication> = emptyList(),
) : DomainResource() {

  /**
   * A language which may be used to communicate with the related person about the patient's
   * health.
   * @param language The ISO-639-1 alpha 2 code in lower case for the language, optionally followed
   * by a hyphen and the ISO-3166-1 alpha 2 code for the region in upper case; e.g. "en" for
   * English, or "en-US" for American English versus "en-EN" for England English.
   * @param preferred Indicates whether or not the person prefers this language (over other
   * languages he masters up a certain level).
   */
  @Serializable(with = RelatedPersonCommunicationSerializer::class)
  data class Communication(
    override val id: kotlin.String? = null,
    override val extension: kotlin.collections.List<Extension> = emptyList(),
    override val modifierExtension: kotlin.collections.List<Extension> = emptyList(),
    val language: CodeableConcept,
    val preferred: Boolean? = null,
  ) : BackboneElement() {
    fun toBuilder(): Builder {
      // Language is the one required field of Communication, so it goes through the constructor
      // and the rest is set afterwards.
      val builder = Builder(language = language.toBuilder())
      builder.id = this.id
      builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
      // Boolean here resolves to the model's own type, which has a builder, not to kotlin.Boolean;
      // that is also why kotlin.String is spelled out in full.
      builder.preferred = this.preferred?.toBuilder()
      return builder
    }

    /**
     * Use this to edit a Communication: start from toBuilder(), change fields, then call build().
     */
    class Builder(
      var language: CodeableConcept.Builder,
    ) {
      var id: kotlin.String? = null

      var extension: MutableList<Extension.Builder> = mutableListOf()

      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      var preferred: Boolean.Builder? = null

      /**
       * The result is a new Communication made from the builder's current state. The order of
       * fields in the call does not matter, because they are named arguments.
       */
      fun build(): Communication {
        return Communication(
          id = this.id,
          extension = this.extension.map { it.build() },
          modifierExtension = this.modifierExtension.map { it.build() },
          language = this.language.build(),
          preferred = this.preferred?.build(),
        )
      }
    }

    /**
     * An empty companion still lets extension functions be declared on Communication.Companion.
     */
    companion object {}
  }

  override fun toBuilder(): Builder {
    // The builder takes patient in its constructor because it is the one required field, so no
    // builder can exist without it and build() always yields a non-null patient.
    val builder = Builder(patient = patient.toBuilder())
    builder.id = this.id
    builder.meta = this.meta?.toBuilder()
    builder.implicitRules = this.implicitRules?.toBuilder()
    builder.language = this.language?.toBuilder()
    builder.text = this.text?.toBuilder()
    // Each list is mapped into a new MutableList, so adding or removing builders later never
    // changes this resource's own lists. An empty list stays empty and a null single value stays
    // null.
    builder.contained = this.contained.map { it.toBuilder() }.toMutableList()
    builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.identifier = this.identifier.map { it.toBuilder() }.toMutableList()
    builder.active = this.active?.toBuilder()
    builder.relationship = this.relationship.map { it.toBuilder() }.toMutableList()
    builder.name = this.name.map { it.toBuilder() }.toMutableList()
    builder.telecom = this.telecom.map { it.toBuilder() }.toMutableList()
    // Gender is passed through as the same Enumeration instance, not turned into a builder,
    // because there is no Enumeration builder here; the builder and this resource end up holding
    // one shared object.
    builder.gender = this.gender
    builder.birthDate = this.birthDate?.toBuilder()
    builder.address = this.address.map { it.toBuilder() }.toMutableList()
    builder.photo = this.photo.map { it.toBuilder() }.toMutableList()
    builder.period = this.period?.toBuilder()
    builder.communication = this.communication.map { it.toBuilder() }.toMutableList()
    return builder
  }

  /**
   * Every field mirrors a RelatedPerson property, but lists are mutable and values are builders,
   * so nested parts can be edited in place before build().
   */
  class Builder(
    var patient: Reference.Builder,
  ) : DomainResource.Builder() {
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

    var relationship: MutableList<CodeableConcept.Builder> = mutableListOf()

    var name: MutableList<HumanName.Builder> = mutableListOf()

    var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    var gender: Enumeration<AdministrativeGender>? = null

    var birthDate: Date.Builder? = null

    var address: MutableList<Address.Builder> = mutableListOf()

    var photo: MutableList<Attachment.Builder> = mutableListOf()

    var period: Period.Builder? = null

    var communication: MutableList<Communication.Builder> = mutableListOf()

    /**
     * Each builder field is turned back into its value with build() on its element. Optional
     * fields stay null, and lists keep their order and length.
     */
    override fun build(): RelatedPerson {
      return RelatedPerson(
        id = this.id,
        meta = this.meta?.build(),
        implicitRules = this.implicitRules?.build(),
        language = this.language?.build(),
        text = this.text?.build(),
        contained = this.contained.map { it.build() },
        extension = this.extension.map { it.build() },
        modifierExtension = this.modifierExtension.map { it.build() },
        identifier = this.identifier.map { it.build() },
        active = this.active?.build(),
        patient = this.patient.build(),
        relationship = this.relationship.map { it.build() },
        name = this.name.map { it.build() },
        telecom = this.telecom.map { it.build() },
        gender = this.gender,
        birthDate = this.birthDate?.build(),
        address = this.address.map { it.build() },
        photo = this.photo.map { it.build() },
        period = this.period?.build(),
        communication = this.communication.map { it.build() },
      )
    }
  }

  /**
   * An empty companion still lets extension functions be declared on RelatedPerson.Companion.
   */
  companion object {}
}
