/*
 * Models a practitioner's role as an immutable data class paired with a mutable Builder, and the
 * annotation assigns it a custom serializer. To edit a role, call toBuilder, change fields on the
 * builder and call build: toBuilder turns each nested value into its own builder, and build turns
 * each back. Every property has a default of null or an empty list, so an empty Builder builds a
 * role with nothing set. Apart from id, availability is the only field that passes through both
 * directions as plain values instead of builders.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.PractitionerRoleSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Uses PractitionerRoleSerializer instead of a generated serializer. id is spelled kotlin.String
 * because a bare String in this package names the package's own String type, not Kotlin's.
 */
@Serializable(with = PractitionerRoleSerializer::class)
data class PractitionerRole(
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
  val period: Period? = null,
  val practitioner: Reference? = null,
  val organization: Reference? = null,
  val code: List<CodeableConcept> = emptyList(),
  val specialty: List<CodeableConcept> = emptyList(),
  val location: List<Reference> = emptyList(),
  val healthcareService: List<Reference> = emptyList(),
  val contact: List<ExtendedContactDetail> = emptyList(),
  val characteristic: List<CodeableConcept> = emptyList(),
  val communication: List<CodeableConcept> = emptyList(),
  val availability: List<Availability> = emptyList(),
  val endpoint: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * Returns a fresh Builder from this snapshot. Nullable single values go through ?.toBuilder(),
   * so null stays null. Each list is mapped element by element into a new MutableList, so adding
   * or removing entries on the builder leaves this instance's lists untouched.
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
      it.period = period?.toBuilder()
      it.practitioner = practitioner?.toBuilder()
      it.organization = organization?.toBuilder()
      it.code = code.map { item -> item.toBuilder() }.toMutableList()
      it.specialty = specialty.map { item -> item.toBuilder() }.toMutableList()
      it.location = location.map { item -> item.toBuilder() }.toMutableList()
      it.healthcareService = healthcareService.map { item -> item.toBuilder() }.toMutableList()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.characteristic = characteristic.map { item -> item.toBuilder() }.toMutableList()
      it.communication = communication.map { item -> item.toBuilder() }.toMutableList()
      // The same Availability objects go into the new list, not builders. To change an entry on
      // the builder, replace the whole element.
      it.availability = availability.toMutableList()
      it.endpoint = endpoint.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart whose public fields all start null or empty and can be set in any order.
   * Each call to build constructs a new PractitionerRole from the builder's state at that moment.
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
    var period: Period.Builder? = null
    var practitioner: Reference.Builder? = null
    var organization: Reference.Builder? = null
    var code: MutableList<CodeableConcept.Builder> = mutableListOf()
    var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()
    var location: MutableList<Reference.Builder> = mutableListOf()
    var healthcareService: MutableList<Reference.Builder> = mutableListOf()
    var contact: MutableList<ExtendedContactDetail.Builder> = mutableListOf()
    var characteristic: MutableList<CodeableConcept.Builder> = mutableListOf()
    var communication: MutableList<CodeableConcept.Builder> = mutableListOf()
    /**
     * Holds finished Availability values, which matches how toBuilder fills it.
     */
    var availability: MutableList<Availability> = mutableListOf()
    var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Calls build on each nested builder: a null builder gives a null field and an empty list
     * gives an empty list. toList copies availability, so changing the builder after build does
     * not alter the returned role.
     */
    override fun build(): PractitionerRole =
      PractitionerRole(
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
        period = period?.build(),
        practitioner = practitioner?.build(),
        organization = organization?.build(),
        code = code.map { it.build() },
        specialty = specialty.map { it.build() },
        location = location.map { it.build() },
        healthcareService = healthcareService.map { it.build() },
        contact = contact.map { it.build() },
        characteristic = characteristic.map { it.build() },
        communication = communication.map { it.build() },
        availability = availability.toList(),
        endpoint = endpoint.map { it.build() },
      )
  }
}
