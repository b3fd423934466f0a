/*
 * Models one medication-dispense record with the same pairing of an immutable data class and a
 * mutable Builder. toBuilder converts each nested element into its builder, build converts back,
 * and choice fields are sealed wrappers chosen by a companion from. Only status and medication are
 * required here, so the top-level Builder takes just those two, and subject, unlike in the
 * administration record, is optional. The choice values, the status reason and the medication,
 * have no builders and pass between record and builder as the same objects. Substitution is a
 * nested element with its own required flag and builder, and dosage instructions use the
 * package-level Dosage element rather than a nested one.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MedicationDispenseMedicationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationDispensePerformerSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationDispenseSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationDispenseStatusReasonSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationDispenseSubstitutionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Indicates that a medication product is to be or has been dispensed for a named person/patient.  This includes a description of the medication product (supply) provided and the instructions for administering the medication.  The medication dispense is the result of a pharmacy system responding to a medication order.
 */
@Serializable(with = MedicationDispenseSerializer::class)
@SerialName("MedicationDispense")
public data class MedicationDispense(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val partOf: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val status: Enumeration<MedicationDispense.MedicationDispenseStatusCodes>,
  public val statusReason: MedicationDispense.StatusReason? = null,
  public val category: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val medication: MedicationDispense.Medication,
  public val subject: dev.ohs.fhir.model.r4.Reference? = null,
  public val context: dev.ohs.fhir.model.r4.Reference? = null,
  public val supportingInformation: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val performer: List<MedicationDispense.Performer> = emptyList(),
  public val location: dev.ohs.fhir.model.r4.Reference? = null,
  public val authorizingPrescription: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val quantity: Quantity? = null,
  public val daysSupply: Quantity? = null,
  public val whenPrepared: DateTime? = null,
  public val whenHandedOver: DateTime? = null,
  public val destination: dev.ohs.fhir.model.r4.Reference? = null,
  public val receiver: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val dosageInstruction: List<Dosage> = emptyList(),
  public val substitution: MedicationDispense.Substitution? = null,
  public val detectedIssue: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val eventHistory: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
) : DomainResource() {
  // Performer is shaped like the administration performer: actor has no default, so its builder is
  // a constructor argument and is rebuilt on every build.
  @Serializable(with = MedicationDispensePerformerSerializer::class)
  public data class Performer(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val function: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val actor: dev.ohs.fhir.model.r4.Reference,
  ) : BackboneElement() {
    /**
     * Starts from the actor's builder, then copies the optional parts. Each extension list is
     * mapped into a new MutableList, so edits to the builder leave this Performer's lists alone,
     * and a null function stays null.
     */
    public fun toBuilder(): Builder =
      Builder(actor.toBuilder()).apply {
        id = this@Performer.id
        extension = this@Performer.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Performer.modifierExtension.map { it.toBuilder() }.toMutableList()
        function = this@Performer.function?.toBuilder()
      }

    /**
     * actor is a var, so the required actor can be swapped before build, but its type does not
     * allow null.
     */
    public class Builder(
      public var actor: dev.ohs.fhir.model.r4.Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var function: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Converts each builder back in turn; an empty extension list builds to an empty list, and a
       * null function builder to a null function.
       */
      public fun build(): MedicationDispense.Performer =
        MedicationDispense.Performer(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          function = function?.build(),
          actor = actor.build(),
        )
    }
  }

  // wasSubstituted is the one field without a default, so it must be supplied and becomes the
  // Builder's constructor argument; type, reason and responsibleParty default to null or empty.
  @Serializable(with = MedicationDispenseSubstitutionSerializer::class)
  public data class Substitution(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val wasSubstituted: Boolean,
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val reason: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val responsibleParty: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * wasSubstituted is the model's Boolean element, not kotlin.Boolean, which is why it has
     * toBuilder. Its builder seeds the Builder, and the reason and responsibleParty lists are
     * copied into new MutableLists.
     */
    public fun toBuilder(): Builder =
      Builder(wasSubstituted.toBuilder()).apply {
        id = this@Substitution.id
        extension = this@Substitution.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Substitution.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Substitution.type?.toBuilder()
        reason = this@Substitution.reason.map { it.toBuilder() }.toMutableList()
        responsibleParty = this@Substitution.responsibleParty.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Holds a Boolean.Builder for the required flag, so the flag is rebuilt each time build runs.
     */
    public class Builder(
      public var wasSubstituted: Boolean.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var reason: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var responsibleParty: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      /**
       * Produces a Substitution from the current builder state. An untouched Builder(flagBuilder)
       * yields only the flag, with null type and empty reason and responsibleParty lists.
       */
      public fun build(): MedicationDispense.Substitution =
        MedicationDispense.Substitution(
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

  // The status reason is either a coded concept or a reference, held as one of two wrappers so
  // never both. The record field is optional, so a record may have no reason at all.
  @Serializable(with = MedicationDispenseStatusReasonSerializer::class)
  public sealed interface StatusReason {
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : StatusReason

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : StatusReason

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * The concept is checked first: from(c, r) gives CodeableConcept(c) and ignores r,
       * from(null, r) gives Reference(r), and two nulls give null, which fits the optional
       * statusReason field.
       */
      internal fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): StatusReason? =
        when {
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  // The same two-wrapper choice as the status reason, but the record's medication field has no
  // default, so a record always holds one of the two forms.
  @Serializable(with = MedicationDispenseMedicationSerializer::class)
  public sealed interface Medication {
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Medication

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Medication

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      internal fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): Medication? =
        when {
          // With both inputs present the coded concept wins. With neither, the result is null,
          // which cannot be used where the required medication is expected.
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  // Nine status codes, each with its wire code, the shared code-system URI and a display label.
  // Records store the status wrapped in Enumeration.
  public enum class MedicationDispenseStatusCodes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Preparation("preparation", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Preparation"),
    InProgress("in-progress", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "In Progress"),
    Cancelled("cancelled", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Cancelled"),
    OnHold("on-hold", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "On Hold"),
    Completed("completed", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Completed"),
    EnteredInError("entered-in-error", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Entered in Error"),
    Stopped("stopped", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Stopped"),
    Declined("declined", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Declined"),
    Unknown("unknown", "http://terminology.hl7.org/CodeSystem/medicationdispense-status", "Unknown");

    /**
     * Prints the wire code, so Declined.toString() gives declined, not the constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * An exact, case-sensitive match on the wire code: fromCode("cancelled") gives Cancelled,
       * but "Cancelled" or "canceled" throws IllegalArgumentException with the code in its
       * message.
       */
      public fun fromCode(code: kotlin.String): MedicationDispenseStatusCodes =
        when (code) {
          "preparation" -> Preparation
          "in-progress" -> InProgress
          "cancelled" -> Cancelled
          "on-hold" -> OnHold
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "stopped" -> Stopped
          "declined" -> Declined
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationDispenseStatusCodes")
        }
    }
  }

  // Only status and medication go to the Builder constructor, unchanged because they are immutable
  // values without builders. Every other field is copied afterwards: nullable elements through
  // ?.toBuilder(), and lists into new MutableLists of builders.
  public override fun toBuilder(): Builder =
    Builder(status, medication).apply {
      id = this@MedicationDispense.id
      meta = this@MedicationDispense.meta?.toBuilder()
      implicitRules = this@MedicationDispense.implicitRules?.toBuilder()
      language = this@MedicationDispense.language?.toBuilder()
      text = this@MedicationDispense.text?.toBuilder()
      contained = this@MedicationDispense.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MedicationDispense.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MedicationDispense.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@MedicationDispense.identifier.map { it.toBuilder() }.toMutableList()
      partOf = this@MedicationDispense.partOf.map { it.toBuilder() }.toMutableList()
      // statusReason is a sealed choice value with no builder, so the builder receives the same
      // object, and a null reason stays null.
      statusReason = this@MedicationDispense.statusReason
      category = this@MedicationDispense.category?.toBuilder()
      // subject is optional here, so it is converted only when present.
      subject = this@MedicationDispense.subject?.toBuilder()
      context = this@MedicationDispense.context?.toBuilder()
      supportingInformation = this@MedicationDispense.supportingInformation.map { it.toBuilder() }.toMutableList()
      performer = this@MedicationDispense.performer.map { it.toBuilder() }.toMutableList()
      location = this@MedicationDispense.location?.toBuilder()
      authorizingPrescription = this@MedicationDispense.authorizingPrescription.map { it.toBuilder() }.toMutableList()
      type = this@MedicationDispense.type?.toBuilder()
      quantity = this@MedicationDispense.quantity?.toBuilder()
      daysSupply = this@MedicationDispense.daysSupply?.toBuilder()
      whenPrepared = this@MedicationDispense.whenPrepared?.toBuilder()
      whenHandedOver = this@MedicationDispense.whenHandedOver?.toBuilder()
      destination = this@MedicationDispense.destination?.toBuilder()
      receiver = this@MedicationDispense.receiver.map { it.toBuilder() }.toMutableList()
      note = this@MedicationDispense.note.map { it.toBuilder() }.toMutableList()
      // Each instruction goes through the package-level Dosage.toBuilder, not the nested Dosage of
      // the administration record.
      dosageInstruction = this@MedicationDispense.dosageInstruction.map { it.toBuilder() }.toMutableList()
      // substitution is converted as a whole, including its required flag, so the resulting
      // builder already has a wasSubstituted builder to build from.
      substitution = this@MedicationDispense.substitution?.toBuilder()
      detectedIssue = this@MedicationDispense.detectedIssue.map { it.toBuilder() }.toMutableList()
      eventHistory = this@MedicationDispense.eventHistory.map { it.toBuilder() }.toMutableList()
    }

  // With only status and medication required, Builder(status, medication).build() yields a record
  // that satisfies the constructor, with every other field null or empty.
  public class Builder(
    public var status: Enumeration<MedicationDispense.MedicationDispenseStatusCodes>,
    public var medication: MedicationDispense.Medication,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain kotlin.String, while every other optional element is held as a builder or a
     * choice value.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var partOf: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Holds a finished StatusReason wrapper; set it to a CodeableConcept or Reference wrapper, or
     * to null for no reason.
     */
    public var statusReason: MedicationDispense.StatusReason? = null

    public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var subject: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var context: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var supportingInformation: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var performer: MutableList<MedicationDispense.Performer.Builder> = mutableListOf()

    public var location: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var authorizingPrescription: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    /**
     * quantity and daysSupply both use the builder of the package-level Quantity element.
     */
    public var quantity: Quantity.Builder? = null

    public var daysSupply: Quantity.Builder? = null

    public var whenPrepared: DateTime.Builder? = null

    public var whenHandedOver: DateTime.Builder? = null

    public var destination: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var receiver: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Unqualified Dosage resolves to the package-level Dosage element, since MedicationDispense
     * declares no nested Dosage type.
     */
    public var dosageInstruction: MutableList<Dosage.Builder> = mutableListOf()

    public var substitution: MedicationDispense.Substitution.Builder? = null

    public var detectedIssue: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var eventHistory: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Builds a new MedicationDispense on each call. status, medication and statusReason pass
     * through as the same objects, while every other element is built from its builder, so the
     * builder can be edited and built again for another record.
     */
    public override fun build(): MedicationDispense =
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
}
