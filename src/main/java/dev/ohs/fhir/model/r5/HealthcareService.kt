/*
 * Models the R5 HealthcareService resource as an immutable data class with a mutable Builder and
 * one nested Eligibility element. Every field has a default, so the Builder takes no arguments,
 * and an untouched Builder builds a service whose lists are empty and whose other fields are null.
 * toBuilder converts nested values into their builders, while Eligibility and Availability items
 * are carried across as the same objects in new lists. build reverses the conversion and snapshots
 * every list.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.HealthcareServiceEligibilitySerializer
import dev.ohs.fhir.model.r5.serializers.HealthcareServiceSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Serialized through HealthcareServiceSerializer. Repeating fields default to empty lists rather
 * than null, so callers should check isEmpty instead of testing for null.
 */
@Serializable(with = HealthcareServiceSerializer::class)
data class HealthcareService(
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
  val providedBy: Reference? = null,
  val offeredIn: List<Reference> = emptyList(),
  val category: List<CodeableConcept> = emptyList(),
  val type: List<CodeableConcept> = emptyList(),
  val specialty: List<CodeableConcept> = emptyList(),
  val location: List<Reference> = emptyList(),
  val name: String? = null,
  val comment: Markdown? = null,
  val extraDetails: Markdown? = null,
  val photo: Attachment? = null,
  val contact: List<ExtendedContactDetail> = emptyList(),
  val coverageArea: List<Reference> = emptyList(),
  val serviceProvisionCode: List<CodeableConcept> = emptyList(),
  val eligibility: List<HealthcareService.Eligibility> = emptyList(),
  val program: List<CodeableConcept> = emptyList(),
  val characteristic: List<CodeableConcept> = emptyList(),
  val communication: List<CodeableConcept> = emptyList(),
  val referralMethod: List<CodeableConcept> = emptyList(),
  val appointmentRequired: Boolean? = null,
  val availability: List<Availability> = emptyList(),
  val endpoint: List<Reference> = emptyList(),
) : DomainResource() {
  // Produces a Builder with the same content. Single values go through a safe call, so null stays
  // null. Each list is mapped into a new MutableList of builders, so edits to the builder's lists
  // do not affect this instance.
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
      it.providedBy = providedBy?.toBuilder()
      // offeredIn, location, coverageArea and endpoint all hold Reference values and are converted
      // the same way, keeping item order.
      it.offeredIn = offeredIn.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.type = type.map { item -> item.toBuilder() }.toMutableList()
      it.specialty = specialty.map { item -> item.toBuilder() }.toMutableList()
      it.location = location.map { item -> item.toBuilder() }.toMutableList()
      it.name = name?.toBuilder()
      it.comment = comment?.toBuilder()
      it.extraDetails = extraDetails?.toBuilder()
      it.photo = photo?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.coverageArea = coverageArea.map { item -> item.toBuilder() }.toMutableList()
      it.serviceProvisionCode = serviceProvisionCode.map { item -> item.toBuilder() }.toMutableList()
      // Eligibility items are copied as they are, not turned into builders. To change one, replace
      // it in the list.
      it.eligibility = eligibility.toMutableList()
      it.program = program.map { item -> item.toBuilder() }.toMutableList()
      it.characteristic = characteristic.map { item -> item.toBuilder() }.toMutableList()
      it.communication = communication.map { item -> item.toBuilder() }.toMutableList()
      it.referralMethod = referralMethod.map { item -> item.toBuilder() }.toMutableList()
      it.appointmentRequired = appointmentRequired?.toBuilder()
      // Availability values are also carried as finished objects: the list is new, but its items
      // are shared with this instance.
      it.availability = availability.toMutableList()
      it.endpoint = endpoint.map { item -> item.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of HealthcareService. Every field starts as null or an empty list, so
  // build() is valid on a fresh Builder.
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
    var providedBy: Reference.Builder? = null
    var offeredIn: MutableList<Reference.Builder> = mutableListOf()
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()
    var location: MutableList<Reference.Builder> = mutableListOf()
    var name: String.Builder? = null
    var comment: Markdown.Builder? = null
    var extraDetails: Markdown.Builder? = null
    var photo: Attachment.Builder? = null
    var contact: MutableList<ExtendedContactDetail.Builder> = mutableListOf()
    var coverageArea: MutableList<Reference.Builder> = mutableListOf()
    var serviceProvisionCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    /**
     * Unlike most list fields here, eligibility and availability hold finished values rather than
     * builders.
     */
    var eligibility: MutableList<HealthcareService.Eligibility> = mutableListOf()
    var program: MutableList<CodeableConcept.Builder> = mutableListOf()
    var characteristic: MutableList<CodeableConcept.Builder> = mutableListOf()
    var communication: MutableList<CodeableConcept.Builder> = mutableListOf()
    var referralMethod: MutableList<CodeableConcept.Builder> = mutableListOf()
    var appointmentRequired: Boolean.Builder? = null
    var availability: MutableList<Availability> = mutableListOf()
    var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Calls build on each nested builder and copies each list, so later edits to this Builder do
     * not change the returned value. Named arguments make the order of the constructor call
     * irrelevant.
     */
    override fun build(): HealthcareService =
      HealthcareService(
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
        providedBy = providedBy?.build(),
        offeredIn = offeredIn.map { it.build() },
        category = category.map { it.build() },
        type = type.map { it.build() },
        specialty = specialty.map { it.build() },
        location = location.map { it.build() },
        name = name?.build(),
        comment = comment?.build(),
        extraDetails = extraDetails?.build(),
        photo = photo?.build(),
        contact = contact.map { it.build() },
        coverageArea = coverageArea.map { it.build() },
        serviceProvisionCode = serviceProvisionCode.map { it.build() },
        eligibility = eligibility.toList(),
        program = program.map { it.build() },
        characteristic = characteristic.map { it.build() },
        communication = communication.map { it.build() },
        referralMethod = referralMethod.map { it.build() },
        appointmentRequired = appointmentRequired?.build(),
        availability = availability.toList(),
        endpoint = endpoint.map { it.build() },
      )
  }

  // An eligibility condition made of an optional coded criterion and an optional Markdown comment.
  @Serializable(with = HealthcareServiceEligibilitySerializer::class)
  data class Eligibility(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept? = null,
    val comment: Markdown? = null,
  ) : BackboneElement()
}
