/*
 * Models a medication dispensed to a patient as an immutable data class that is changed through a
 * mutable Builder. The nested Performer and Substitution elements follow the same pattern. At the
 * resource level only status and medication are required, and the Builder constructor takes
 * exactly those two as values. The medication and the status reason are sealed choices between a
 * coded concept and a reference. Each is built by a from factory that prefers the concept, and
 * both pass into and out of builders unchanged. The status enum converts between constants and
 * code strings, and each type serializes through the serializer its annotation names.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MedicationDispenseMedicationSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationDispensePerformerSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationDispenseSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationDispenseStatusReasonSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationDispenseSubstitutionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Dispensing a medication to a named patient. */
@SerialName("MedicationDispense")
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
  val partOf: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val status: Enumeration<MedicationDispense.MedicationDispenseStatusCodes>,
  val statusReason: MedicationDispense.StatusReason? = null,
  val category: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val medication: MedicationDispense.Medication,
  val subject: dev.ohs.fhir.model.r4b.Reference? = null,
  val context: dev.ohs.fhir.model.r4b.Reference? = null,
  val supportingInformation: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val performer: List<MedicationDispense.Performer> = emptyList(),
  val location: dev.ohs.fhir.model.r4b.Reference? = null,
  val authorizingPrescription: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val quantity: Quantity? = null,
  val daysSupply: Quantity? = null,
  val whenPrepared: DateTime? = null,
  val whenHandedOver: DateTime? = null,
  val destination: dev.ohs.fhir.model.r4b.Reference? = null,
  val receiver: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val dosageInstruction: List<Dosage> = emptyList(),
  val substitution: MedicationDispense.Substitution? = null,
  val detectedIssue: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val eventHistory: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
) : DomainResource() {
  // Only status and medication go to the constructor. statusReason, like those two, is assigned as
  // the same sealed value instead of a builder. Every other nested element, and each element of
  // every list, becomes a new builder in a new list.
  override fun toBuilder(): Builder = Builder(status, medication).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.partOf = partOf.map { it.toBuilder() }.toMutableList()
    b.statusReason = statusReason
    b.category = category?.toBuilder()
    b.subject = subject?.toBuilder()
    b.context = context?.toBuilder()
    b.supportingInformation = supportingInformation.map { it.toBuilder() }.toMutableList()
    b.performer = performer.map { it.toBuilder() }.toMutableList()
    b.location = location?.toBuilder()
    b.authorizingPrescription = authorizingPrescription.map { it.toBuilder() }.toMutableList()
    b.type = type?.toBuilder()
    b.quantity = quantity?.toBuilder()
    b.daysSupply = daysSupply?.toBuilder()
    b.whenPrepared = whenPrepared?.toBuilder()
    b.whenHandedOver = whenHandedOver?.toBuilder()
    b.destination = destination?.toBuilder()
    b.receiver = receiver.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.dosageInstruction = dosageInstruction.map { it.toBuilder() }.toMutableList()
    b.substitution = substitution?.toBuilder()
    b.detectedIssue = detectedIssue.map { it.toBuilder() }.toMutableList()
    b.eventHistory = eventHistory.map { it.toBuilder() }.toMutableList()
  }

  // Both constructor arguments are values, not builders. The status Enumeration and the Medication
  // choice are therefore the same objects in the resource and in any builder made from it.
  open class Builder(
    open var status: Enumeration<MedicationDispense.MedicationDispenseStatusCodes>,
    open var medication: MedicationDispense.Medication,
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
    open var partOf: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    /**
     * Holds the sealed value directly. Set it with StatusReason.from or by wrapping a concept or
     * reference, and leave it null for no reason.
     */
    open var statusReason: MedicationDispense.StatusReason? = null
    open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    /**
     * Nullable, unlike in MedicationAdministration where subject is a constructor argument, so a
     * dispense can be built without a subject.
     */
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var context: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var supportingInformation: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var performer: MutableList<MedicationDispense.Performer.Builder> = mutableListOf()
    open var location: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var authorizingPrescription: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var quantity: Quantity.Builder? = null
    open var daysSupply: Quantity.Builder? = null
    open var whenPrepared: DateTime.Builder? = null
    open var whenHandedOver: DateTime.Builder? = null
    open var destination: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var receiver: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    /**
     * Dosage here is the package type. MedicationDispense has no nested Dosage, so this list holds
     * the shared dosage element.
     */
    open var dosageInstruction: MutableList<Dosage.Builder> = mutableListOf()
    open var substitution: MedicationDispense.Substitution.Builder? = null
    open var detectedIssue: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var eventHistory: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

    /**
     * statusReason and medication pass through as set. The lists are rebuilt element by element,
     * so an empty builder list gives an empty list on the resource.
     */
    override fun build(): MedicationDispense = MedicationDispense(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      partOf = partOf.map { it.build() },
      status = status,
      statusReason = statusReason,
      category = category?.build(),
      medication = medication,
      subject = subject?.build(),
      context = context?.build(),
      supportingInformation = supportingInformation.map { it.build() },
      performer = performer.map { it.build() },
      location = location?.build(),
      authorizingPrescription = authorizingPrescription.map { it.build() },
      type = type?.build(),
      quantity = quantity?.build(),
      daysSupply = daysSupply?.build(),
      whenPrepared = whenPrepared?.build(),
      whenHandedOver = whenHandedOver?.build(),
      destination = destination?.build(),
      receiver = receiver.map { it.build() },
      note = note.map { it.build() },
      dosageInstruction = dosageInstruction.map { it.build() },
      substitution = substitution?.build(),
      detectedIssue = detectedIssue.map { it.build() },
      eventHistory = eventHistory.map { it.build() },
    )
  }

  // Inside Medication the nested CodeableConcept and Reference shadow the package types, which is
  // why each wrapped value is typed with the full package path.
  @Serializable(with = MedicationDispenseMedicationSerializer::class)
  sealed interface Medication {
    fun asCodeableConcept(): MedicationDispense.Medication.CodeableConcept? = this as? MedicationDispense.Medication.CodeableConcept
    fun asReference(): MedicationDispense.Medication.Reference? = this as? MedicationDispense.Medication.Reference

    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : MedicationDispense.Medication
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : MedicationDispense.Medication

    companion object {
      /**
       * If both arguments are given, the concept is kept and the reference dropped, so from(cc,
       * ref) equals Medication.CodeableConcept(cc). from(null, null) is null and must be resolved
       * before calling the Builder, which needs a non-null medication.
       */
      fun from(
        medicationCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        medicationReference: dev.ohs.fhir.model.r4b.Reference?,
      ): MedicationDispense.Medication? = when {
        medicationCodeableConcept != null -> MedicationDispense.Medication.CodeableConcept(medicationCodeableConcept)
        medicationReference != null -> MedicationDispense.Medication.Reference(medicationReference)
        else -> null
      }
    }
  }

  // Nine statuses share one code system. toString gives the code, and fromCode maps each of the
  // nine codes back to its own constant.
  enum class MedicationDispenseStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Preparation("preparation", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Preparation"),
    In_Progress("in-progress", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "In Progress"),
    Cancelled("cancelled", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Cancelled"),
    On_Hold("on-hold", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "On Hold"),
    Completed("completed", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Entered in Error"),
    Stopped("stopped", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Stopped"),
    Declined("declined", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Declined"),
    Unknown("unknown", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * This is an exact string match. "declined" gives Declined, while "Declined" or any code
       * outside the nine throws IllegalArgumentException with the code in its message.
       */
      fun fromCode(code: kotlin.String): MedicationDispenseStatusCodes =
        when (code) {
          "preparation" -> Preparation
          "in-progress" -> In_Progress
          "cancelled" -> Cancelled
          "on-hold" -> On_Hold
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "stopped" -> Stopped
          "declined" -> Declined
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationDispenseStatusCodes")
        }
    }
  }

  // Has the same shape as MedicationAdministration.Performer but is a separate type with its own
  // serializer. actor is required and function is optional.
  @Serializable(with = MedicationDispensePerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val actor: dev.ohs.fhir.model.r4b.Reference,
  ) : BackboneElement() {
    /**
     * actor.toBuilder() supplies the required constructor argument, so a copy never leaves the
     * builder without an actor.
     */
    open fun toBuilder(): Builder = Builder(actor.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.function = function?.toBuilder()
    }

    open class Builder(
      open var actor: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var function: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * The actor builder is built on every call. function stays null when it was never set.
       */
      open fun build(): MedicationDispense.Performer = MedicationDispense.Performer(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        function = function?.build(),
        actor = actor.build(),
      )
    }
  }

  // The status reason is either a coded concept or a reference. Unlike medication, it is optional
  // on the resource, so a null from the factory is acceptable.
  @Serializable(with = MedicationDispenseStatusReasonSerializer::class)
  sealed interface StatusReason {
    fun asCodeableConcept(): MedicationDispense.StatusReason.CodeableConcept? = this as? MedicationDispense.StatusReason.CodeableConcept
    fun asReference(): MedicationDispense.StatusReason.Reference? = this as? MedicationDispense.StatusReason.Reference

    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : MedicationDispense.StatusReason
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : MedicationDispense.StatusReason

    companion object {
      /**
       * The concept argument takes precedence: with both non-null, only the concept is wrapped.
       * Both null yields null, which is a valid value for statusReason.
       */
      fun from(
        statusReasonCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        statusReasonReference: dev.ohs.fhir.model.r4b.Reference?,
      ): MedicationDispense.StatusReason? = when {
        statusReasonCodeableConcept != null -> MedicationDispense.StatusReason.CodeableConcept(statusReasonCodeableConcept)
        statusReasonReference != null -> MedicationDispense.StatusReason.Reference(statusReasonReference)
        else -> null
      }
    }
  }

  // wasSubstituted is required and uses the model's Boolean type, not kotlin.Boolean, which is why
  // it has toBuilder and a nested Builder.
  @Serializable(with = MedicationDispenseSubstitutionSerializer::class)
  data class Substitution(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val wasSubstituted: Boolean,
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val reason: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val responsibleParty: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * The required wasSubstituted is converted to a builder for the constructor. The reason and
     * responsibleParty lists are copied into fresh builder lists.
     */
    open fun toBuilder(): Builder = Builder(wasSubstituted.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.reason = reason.map { it.toBuilder() }.toMutableList()
      b.responsibleParty = responsibleParty.map { it.toBuilder() }.toMutableList()
    }

    /**
     * A substitution builder cannot be made without a wasSubstituted builder, which matches the
     * non-null field on Substitution.
     */
    open class Builder(
      open var wasSubstituted: Boolean.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var reason: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var responsibleParty: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

      /**
       * wasSubstituted.build() runs on every call because its builder is non-null. type stays null
       * when unset, and the two lists are mapped element by element.
       */
      open fun build(): MedicationDispense.Substitution = MedicationDispense.Substitution(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        wasSubstituted = wasSubstituted.build(),
        type = type?.build(),
        reason = reason.map { it.build() },
        responsibleParty = responsibleParty.map { it.build() },
      )
    }
  }
}
