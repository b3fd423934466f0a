/*
 * Models the dispensing of a medication as an immutable data class with a mutable Builder.
 * toBuilder converts nested values into builders, and build converts them back while copying each
 * list. status, medication and subject have no defaults, so they are Builder constructor
 * arguments; every other field defaults to empty or null. Performer and Substitution stay as plain
 * values in both forms, and status uses a single enum whose fromCode rejects unknown codes.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MedicationDispensePerformerSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationDispenseSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationDispenseSubstitutionSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * There is no required occurrence choice here; timing is held in the optional DateTime fields
 * statusChanged, recorded, whenPrepared and whenHandedOver.
 */
@Serializable(with = MedicationDispenseSerializer::class)
data class MedicationDispense(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val partOf: List<Reference> = emptyList(),
  val status: Enumeration<MedicationDispense.MedicationDispenseStatus>,
  val notPerformedReason: CodeableReference? = null,
  val statusChanged: DateTime? = null,
  val category: List<CodeableConcept> = emptyList(),
  val medication: CodeableReference,
  val subject: Reference,
  val encounter: Reference? = null,
  val supportingInformation: List<Reference> = emptyList(),
  val performer: List<MedicationDispense.Performer> = emptyList(),
  val location: Reference? = null,
  val authorizingPrescription: List<Reference> = emptyList(),
  val type: CodeableConcept? = null,
  val quantity: Quantity? = null,
  val daysSupply: Quantity? = null,
  val recorded: DateTime? = null,
  val whenPrepared: DateTime? = null,
  val whenHandedOver: DateTime? = null,
  val destination: Reference? = null,
  val receiver: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val renderedDosageInstruction: Markdown? = null,
  val dosageInstruction: List<Dosage> = emptyList(),
  val substitution: MedicationDispense.Substitution? = null,
  val eventHistory: List<Reference> = emptyList(),
) : DomainResource() {
  // Passes the three required values to the Builder constructor first, turning medication and
  // subject into builders, while status is shared as the same Enumeration. Each list then becomes
  // a new MutableList.
  override fun toBuilder(): Builder =
    Builder(status, medication.toBuilder(), subject.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.notPerformedReason = notPerformedReason?.toBuilder()
      it.statusChanged = statusChanged?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      it.supportingInformation = supportingInformation.map { item -> item.toBuilder() }.toMutableList()
      // Performer items keep their immutable instances in a new list instead of becoming builders.
      it.performer = performer.toMutableList()
      it.location = location?.toBuilder()
      it.authorizingPrescription = authorizingPrescription.map { item -> item.toBuilder() }.toMutableList()
      it.type = type?.toBuilder()
      it.quantity = quantity?.toBuilder()
      it.daysSupply = daysSupply?.toBuilder()
      it.recorded = recorded?.toBuilder()
      it.whenPrepared = whenPrepared?.toBuilder()
      it.whenHandedOver = whenHandedOver?.toBuilder()
      it.destination = destination?.toBuilder()
      it.receiver = receiver.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.renderedDosageInstruction = renderedDosageInstruction?.toBuilder()
      // Dosage here resolves to the package-level Dosage type, which has a Builder, because
      // MedicationDispense declares no nested Dosage. Each instruction is therefore converted like
      // any other element.
      it.dosageInstruction = dosageInstruction.map { item -> item.toBuilder() }.toMutableList()
      // substitution has no builder form and is carried over as the same instance.
      it.substitution = substitution
      it.eventHistory = eventHistory.map { item -> item.toBuilder() }.toMutableList()
    }

  // The required values are non-null constructor parameters, so a builder can only be created with
  // all three. They remain var so they can be replaced later.
  class Builder(
    var status: Enumeration<MedicationDispense.MedicationDispenseStatus>,
    var medication: CodeableReference.Builder,
    var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * The optional fields start empty or null and may be set in any order.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var notPerformedReason: CodeableReference.Builder? = null
    var statusChanged: DateTime.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var encounter: Reference.Builder? = null
    var supportingInformation: MutableList<Reference.Builder> = mutableListOf()
    /**
     * performer holds finished Performer values, mirroring toBuilder.
     */
    var performer: MutableList<MedicationDispense.Performer> = mutableListOf()
    var location: Reference.Builder? = null
    var authorizingPrescription: MutableList<Reference.Builder> = mutableListOf()
    var type: CodeableConcept.Builder? = null
    var quantity: Quantity.Builder? = null
    var daysSupply: Quantity.Builder? = null
    var recorded: DateTime.Builder? = null
    var whenPrepared: DateTime.Builder? = null
    var whenHandedOver: DateTime.Builder? = null
    var destination: Reference.Builder? = null
    var receiver: MutableList<Reference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var renderedDosageInstruction: Markdown.Builder? = null
    var dosageInstruction: MutableList<Dosage.Builder> = mutableListOf()
    /**
     * substitution is likewise a finished value, not a builder.
     */
    var substitution: MedicationDispense.Substitution? = null
    var eventHistory: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Each build creates new values from the builder's current state, and lists are mapped or
     * copied with toList. Editing the builder after build therefore leaves the returned resource
     * unchanged. medication and subject are built unconditionally because they are required.
     */
    override fun build(): MedicationDispense =
      MedicationDispense(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        basedOn = basedOn.map { it.build() },
        partOf = partOf.map { it.build() },
        status = status,
        notPerformedReason = notPerformedReason?.build(),
        statusChanged = statusChanged?.build(),
        category = category.map { it.build() },
        medication = medication.build(),
        subject = subject.build(),
        encounter = encounter?.build(),
        supportingInformation = supportingInformation.map { it.build() },
        performer = performer.toList(),
        location = location?.build(),
        authorizingPrescription = authorizingPrescription.map { it.build() },
        type = type?.build(),
        quantity = quantity?.build(),
        daysSupply = daysSupply?.build(),
        recorded = recorded?.build(),
        whenPrepared = whenPrepared?.build(),
        whenHandedOver = whenHandedOver?.build(),
        destination = destination?.build(),
        receiver = receiver.map { it.build() },
        note = note.map { it.build() },
        renderedDosageInstruction = renderedDosageInstruction?.build(),
        dosageInstruction = dosageInstruction.map { it.build() },
        substitution = substitution,
        eventHistory = eventHistory.map { it.build() },
      )
  }

  // This is the only status enum in this resource and is used through Enumeration for the required
  // status field. Its nine entries include states such as preparation, declined and unknown.
  enum class MedicationDispenseStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Preparation("preparation", "http://hl7.org/fhir/CodeSystem/medicationdispense-status", "Preparation"),
    In_Progress("in-progress", "http://hl7.org/fhir/CodeSystem/medicationdispense-status", "In Progress"),
    Cancelled("cancelled", "http://hl7.org/fhir/CodeSystem/medicationdispense-status", "Cancelled"),
    On_Hold("on-hold", "http://hl7.org/fhir/CodeSystem/medicationdispense-status", "On Hold"),
    Completed("completed", "http://hl7.org/fhir/CodeSystem/medicationdispense-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/medicationdispense-status", "Entered in Error"),
    Stopped("stopped", "http://hl7.org/fhir/CodeSystem/medicationdispense-status", "Stopped"),
    Declined("declined", "http://hl7.org/fhir/CodeSystem/medicationdispense-status", "Declined"),
    Unknown("unknown", "http://hl7.org/fhir/CodeSystem/medicationdispense-status", "Unknown");

    /**
     * toString returns the code, so In_Progress prints as in-progress.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and case-sensitively. "declined" gives Declined, while "Declined"
       * or an unknown code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): MedicationDispenseStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum MedicationDispenseStatus")
    }
  }

  // Describes one dispense performer. actor is a required plain Reference, and function is
  // optional.
  @Serializable(with = MedicationDispensePerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement()

  // Records whether a substitution happened. wasSubstituted has no default and must be given; type
  // and responsibleParty may be null, and reason defaults to an empty list.
  @Serializable(with = MedicationDispenseSubstitutionSerializer::class)
  data class Substitution(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val wasSubstituted: Boolean,
    val type: CodeableConcept? = null,
    val reason: List<CodeableConcept> = emptyList(),
    val responsibleParty: Reference? = null,
  ) : BackboneElement()
}
