/*
 * Models an FHIR R5 practitioner resource as an immutable data class, paired with a mutable
 * Builder for edits. toBuilder turns each nested element into its own builder, and Builder.build
 * turns those builders back into values. Deceased is a sealed choice between a boolean flag and a
 * date-time. Communication and Qualification are nested backbone elements. JSON handling for the
 * resource and each nested type is delegated to the serializer classes named in the @Serializable
 * annotations.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.PractitionerCommunicationSerializer
import dev.ohs.fhir.model.r5.serializers.PractitionerDeceasedSerializer
import dev.ohs.fhir.model.r5.serializers.PractitionerQualificationSerializer
import dev.ohs.fhir.model.r5.serializers.PractitionerSerializer
import dev.ohs.fhir.model.r5.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = PractitionerSerializer::class)
data class Practitioner(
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
  val deceased: Practitioner.Deceased? = null,
  val address: List<Address> = emptyList(),
  val photo: List<Attachment> = emptyList(),
  val qualification: List<Practitioner.Qualification> = emptyList(),
  val communication: List<Practitioner.Communication> = emptyList(),
) : DomainResource() {
  /**
   * Each list field is copied into a new mutable list, so adding to or removing from the builder's
   * lists leaves this instance unchanged.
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
      // gender has no builder form, so the builder holds the same Enumeration instance.
      it.gender = gender
      it.birthDate = birthDate?.toBuilder()
      // The Deceased value is handed over as is, because the sealed choice type has no builder of
      // its own.
      it.deceased = deceased
      it.address = address.map { item -> item.toBuilder() }.toMutableList()
      it.photo = photo.map { item -> item.toBuilder() }.toMutableList()
      // These lists are copied, but they still hold the same Qualification and Communication
      // instances, because neither nested class is converted to a builder.
      it.qualification = qualification.toMutableList()
      it.communication = communication.toMutableList()
    }

  /**
   * Every field starts as null or as an empty list, so calling build() on a fresh builder gives a
   * Practitioner with every field empty.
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
    var deceased: Practitioner.Deceased? = null
    var address: MutableList<Address.Builder> = mutableListOf()
    var photo: MutableList<Attachment.Builder> = mutableListOf()
    var qualification: MutableList<Practitioner.Qualification> = mutableListOf()
    var communication: MutableList<Practitioner.Communication> = mutableListOf()

    /**
     * Each nested builder is built again, and each plain list is copied with toList(). As a
     * result, changing the builder after build() does not affect the Practitioner that was
     * returned.
     */
    override fun build(): Practitioner =
      Practitioner(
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
        photo = photo.map { it.build() },
        qualification = qualification.toList(),
        communication = communication.toList(),
      )
  }

  /**
   * language has no default value, so every Communication must be given one.
   */
  @Serializable(with = PractitionerCommunicationSerializer::class)
  data class Communication(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val language: CodeableConcept,
    val preferred: Boolean? = null,
  ) : BackboneElement()

  /**
   * Inside this interface the nested names Boolean and DateTime hide the model types with the same
   * names. That is why each value property spells out the full package path.
   */
  @Serializable(with = PractitionerDeceasedSerializer::class)
  sealed interface Deceased {
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Practitioner.Deceased
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Practitioner.Deceased

    /**
     * The result is the nested Deceased.Boolean wrapper, not a kotlin.Boolean. It is null when the
     * value holds a date-time.
     */
    fun asBoolean(): Boolean? = this as? Boolean
    fun asDateTime(): DateTime? = this as? DateTime

    companion object {
      /**
       * Converts the two separate deceased inputs into one choice value, and the boolean takes
       * priority. If both are non-null, the result is Boolean and the date-time is dropped. If
       * only deceasedDateTime is set, the result is DateTime. If both are null, the result is
       * null.
       */
      internal fun from(
        deceasedBoolean: dev.ohs.fhir.model.r5.Boolean?,
        deceasedDateTime: dev.ohs.fhir.model.r5.DateTime?,
      ): Practitioner.Deceased? =
        when {
          deceasedBoolean != null -> Boolean(deceasedBoolean)
          deceasedDateTime != null -> DateTime(deceasedDateTime)
          else -> null
        }
    }
  }

  /**
   * code has no default value, so every Qualification must be given one. The identifier list
   * defaults to empty.
   */
  @Serializable(with = PractitionerQualificationSerializer::class)
  data class Qualification(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<Identifier> = emptyList(),
    val code: CodeableConcept,
    val period: Period? = null,
    val issuer: Reference? = null,
  ) : BackboneElement()
}
