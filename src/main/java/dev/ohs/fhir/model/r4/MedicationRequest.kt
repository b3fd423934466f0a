/*
 * Models a medication order as an immutable data class, with a mutable Builder at each level so
 * that changes can be made and a new instance produced. toBuilder() copies an instance into a
 * fresh builder, turning nested elements into their own builders. build() walks back down the same
 * tree and returns a new immutable instance. Choice-typed fields (medication, reported,
 * substitution.allowed) are sealed interfaces, and an internal from() picks the variant from
 * nullable inputs. Each enum carries a code, system and display, and its fromCode() maps strings
 * back to entries. Serialization goes through the serializer classes named in the @Serializable
 * annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MedicationRequestDispenseRequestInitialFillSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationRequestDispenseRequestSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationRequestMedicationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationRequestReportedSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationRequestSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationRequestSubstitutionAllowedSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationRequestSubstitutionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An order or request for both supply of the medication and the instructions for administration of the medication to a patient. The resource is called "MedicationRequest" rather than "MedicationPrescription" or "MedicationOrder" to generalize the use across inpatient and outpatient settings, including care plans, etc., and to harmonize with workflow patterns.
 */
@Serializable(with = MedicationRequestSerializer::class)
@SerialName("MedicationRequest")
public data class MedicationRequest(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<MedicationRequest.MedicationRequestStatus>,
  public val statusReason: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val intent: Enumeration<MedicationRequest.MedicationRequestIntent>,
  public val category: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val priority: Enumeration<MedicationRequest.MedicationRequestPriority>? = null,
  public val doNotPerform: dev.ohs.fhir.model.r4.Boolean? = null,
  public val reported: MedicationRequest.Reported? = null,
  public val medication: MedicationRequest.Medication,
  public val subject: dev.ohs.fhir.model.r4.Reference,
  public val encounter: dev.ohs.fhir.model.r4.Reference? = null,
  public val supportingInformation: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val authoredOn: DateTime? = null,
  public val requester: dev.ohs.fhir.model.r4.Reference? = null,
  public val performer: dev.ohs.fhir.model.r4.Reference? = null,
  public val performerType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val recorder: dev.ohs.fhir.model.r4.Reference? = null,
  public val reasonCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val reasonReference: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val instantiatesCanonical: List<Canonical> = emptyList(),
  public val instantiatesUri: List<Uri> = emptyList(),
  public val basedOn: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val groupIdentifier: Identifier? = null,
  public val courseOfTherapyType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val insurance: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val dosageInstruction: List<Dosage> = emptyList(),
  public val dispenseRequest: MedicationRequest.DispenseRequest? = null,
  public val substitution: MedicationRequest.Substitution? = null,
  public val priorPrescription: dev.ohs.fhir.model.r4.Reference? = null,
  public val detectedIssue: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val eventHistory: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
) : DomainResource() {
  // Every property here is nullable or defaults to an empty list, so DispenseRequest() with no
  // arguments is valid and its Builder takes no constructor arguments.
  @Serializable(with = MedicationRequestDispenseRequestSerializer::class)
  public data class DispenseRequest(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val initialFill: MedicationRequest.DispenseRequest.InitialFill? = null,
    public val dispenseInterval: Duration? = null,
    public val validityPeriod: Period? = null,
    public val numberOfRepeatsAllowed: UnsignedInt? = null,
    public val quantity: Quantity? = null,
    public val expectedSupplyDuration: Duration? = null,
    public val performer: dev.ohs.fhir.model.r4.Reference? = null,
  ) : BackboneElement() {
    /**
     * Holds the optional quantity and duration for the first fill. It is reached only through
     * DispenseRequest.initialFill and follows the same all-optional pattern as its parent.
     */
    @Serializable(with = MedicationRequestDispenseRequestInitialFillSerializer::class)
    public data class InitialFill(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val quantity: Quantity? = null,
      public val duration: Duration? = null,
    ) : BackboneElement() {
      /**
       * Nullable fields go through ?.toBuilder(), so a null stays null. Each list is mapped into a
       * new MutableList, so adding to or removing from the builder's lists leaves this instance's
       * lists untouched.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@InitialFill.id
          // An empty extension list becomes an empty mutable list, never null, so callers can add
          // to it without first assigning a list.
          extension = this@InitialFill.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@InitialFill.modifierExtension.map { it.toBuilder() }.toMutableList()
          quantity = this@InitialFill.quantity?.toBuilder()
          duration = this@InitialFill.duration?.toBuilder()
        }

      /**
       * Every property starts as null or an empty list, matching the data class defaults, so
       * Builder().build() equals InitialFill().
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var quantity: Quantity.Builder? = null

        public var duration: Duration.Builder? = null

        /**
         * Each call creates a new InitialFill from the builder's current values. Lists are rebuilt
         * element by element with map, and null builders become null fields.
         */
        public fun build(): MedicationRequest.DispenseRequest.InitialFill =
          MedicationRequest.DispenseRequest.InitialFill(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            quantity = quantity?.build(),
            duration = duration?.build(),
          )
      }
    }

    /**
     * Uses the same copy pattern as InitialFill.toBuilder(), and calls it for initialFill, so the
     * conversion recurses one level deeper.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@DispenseRequest.id
        extension = this@DispenseRequest.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@DispenseRequest.modifierExtension.map { it.toBuilder() }.toMutableList()
        initialFill = this@DispenseRequest.initialFill?.toBuilder()
        dispenseInterval = this@DispenseRequest.dispenseInterval?.toBuilder()
        validityPeriod = this@DispenseRequest.validityPeriod?.toBuilder()
        // The repeat count is kept as an UnsignedInt builder, not a Kotlin Int. Nothing in this
        // class checks its range.
        numberOfRepeatsAllowed = this@DispenseRequest.numberOfRepeatsAllowed?.toBuilder()
        quantity = this@DispenseRequest.quantity?.toBuilder()
        expectedSupplyDuration = this@DispenseRequest.expectedSupplyDuration?.toBuilder()
        performer = this@DispenseRequest.performer?.toBuilder()
      }

    /**
     * Needs no constructor arguments because DispenseRequest has no required fields. Every
     * property can be left at its null or empty default.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Stays null until set, for example to InitialFill.Builder(); with null, build() leaves
       * initialFill absent.
       */
      public var initialFill: MedicationRequest.DispenseRequest.InitialFill.Builder? = null

      public var dispenseInterval: Duration.Builder? = null

      public var validityPeriod: Period.Builder? = null

      public var numberOfRepeatsAllowed: UnsignedInt.Builder? = null

      public var quantity: Quantity.Builder? = null

      public var expectedSupplyDuration: Duration.Builder? = null

      public var performer: dev.ohs.fhir.model.r4.Reference.Builder? = null

      /**
       * Builds nested builders inside-out: initialFill is built through
       * InitialFill.Builder.build() before the DispenseRequest is constructed. Builders left null
       * produce null fields.
       */
      public fun build(): MedicationRequest.DispenseRequest =
        MedicationRequest.DispenseRequest(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          initialFill = initialFill?.build(),
          dispenseInterval = dispenseInterval?.build(),
          validityPeriod = validityPeriod?.build(),
          numberOfRepeatsAllowed = numberOfRepeatsAllowed?.build(),
          quantity = quantity?.build(),
          expectedSupplyDuration = expectedSupplyDuration?.build(),
          performer = performer?.build(),
        )
    }
  }

  // Here allowed is the only property without a default. A Substitution cannot be constructed
  // without it, while reason and the extension lists are optional.
  @Serializable(with = MedicationRequestSubstitutionSerializer::class)
  public data class Substitution(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val allowed: MedicationRequest.Substitution.Allowed,
    public val reason: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * A closed choice between two wrapped value kinds. Because the interface is sealed, a when
     * over it can be exhaustive with just the two variants and no else branch.
     */
    @Serializable(with = MedicationRequestSubstitutionAllowedSerializer::class)
    public sealed interface Allowed {
      /**
       * This nested class is named Boolean and shadows kotlin.Boolean inside Allowed. That is why
       * its value type is written fully qualified, and why the bare Boolean in asBoolean() means
       * this wrapper.
       */
      public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Allowed

      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Allowed

      /**
       * Uses as?, so when the variant is CodeableConcept it returns null instead of throwing a
       * ClassCastException.
       */
      public fun asBoolean(): Boolean? = this as? Boolean

      /**
       * Returns null when the variant is Boolean.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public companion object {
        /**
         * Chooses a variant by checking the arguments in order, and the first non-null one wins.
         * With both non-null the result is Boolean and the CodeableConcept is dropped; with both
         * null the result is null. Being internal, it can be called only from this module.
         */
        internal fun from(
          booleanValue: dev.ohs.fhir.model.r4.Boolean?,
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        ): Allowed? =
          when {
            booleanValue != null -> Boolean(booleanValue)
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            else -> null
          }
      }
    }

    /**
     * allowed is passed to the Builder constructor because the Builder requires it. The same
     * Allowed object is handed over rather than converted, since Allowed has no builder.
     */
    public fun toBuilder(): Builder =
      Builder(allowed).apply {
        id = this@Substitution.id
        extension = this@Substitution.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Substitution.modifierExtension.map { it.toBuilder() }.toMutableList()
        reason = this@Substitution.reason?.toBuilder()
      }

    /**
     * Taking allowed as a constructor parameter means build() always has a non-null value for the
     * required field.
     */
    public class Builder(
      public var allowed: MedicationRequest.Substitution.Allowed,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Stays null unless set, in which case build() leaves reason absent.
       */
      public var reason: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * allowed is passed through as it stands; only reason and the extension lists are converted
       * from builders.
       */
      public fun build(): MedicationRequest.Substitution =
        MedicationRequest.Substitution(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          allowed = allowed,
          reason = reason?.build(),
        )
    }
  }

  // A choice between a Boolean flag and a Reference, with the same shadowing of Boolean as in
  // Substitution.Allowed.
  @Serializable(with = MedicationRequestReportedSerializer::class)
  public sealed interface Reported {
    public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Reported

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Reported

    /**
     * Returns null instead of throwing when the variant is Reference.
     */
    public fun asBoolean(): Boolean? = this as? Boolean

    /**
     * Returns null when the variant is Boolean.
     */
    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * booleanValue takes precedence. If both arguments are non-null, the Reference is ignored;
       * if both are null, the result is null and reported stays absent.
       */
      internal fun from(
        booleanValue: dev.ohs.fhir.model.r4.Boolean?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): Reported? =
        when {
          booleanValue != null -> Boolean(booleanValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  // Backs the required medication property. Unlike the other choices, MedicationRequest has no
  // default for it, so one variant must always be supplied.
  @Serializable(with = MedicationRequestMedicationSerializer::class)
  public sealed interface Medication {
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Medication

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Medication

    /**
     * Returns null when the variant is Reference.
     */
    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    /**
     * Returns null when the variant is CodeableConcept.
     */
    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * codeableConceptValue is checked first, so it wins when both are present. A null result
       * cannot be stored in MedicationRequest.medication, which is non-nullable.
       */
      internal fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): Medication? =
        when {
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  // Each entry carries its wire code, the code system it belongs to and a display label. All eight
  // entries share one system value.
  public enum class MedicationRequestIntent(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Plan"),
    Order("order", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Order"),
    OriginalOrder("original-order", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Original Order"),
    ReflexOrder("reflex-order", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Reflex Order"),
    FillerOrder("filler-order", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Filler Order"),
    InstanceOrder("instance-order", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Option");

    /**
     * Returns the code, so string templates show the wire form: "$it" for OriginalOrder yields
     * "original-order", not "OriginalOrder".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches exactly and is case-sensitive, acting as the inverse of code:
       * fromCode(OriginalOrder.code) returns OriginalOrder. A string such as "Order" throws
       * IllegalArgumentException with the code in the message. A new entry also needs a branch
       * here, or fromCode throws for its code.
       */
      public fun fromCode(code: kotlin.String): MedicationRequestIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "order" -> Order
          "original-order" -> OriginalOrder
          "reflex-order" -> ReflexOrder
          "filler-order" -> FillerOrder
          "instance-order" -> InstanceOrder
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationRequestIntent")
        }
    }
  }

  // Same shape as MedicationRequestIntent, with four entries that share one system value.
  public enum class MedicationRequestPriority(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    /**
     * Returns the lower-case code, not the entry name or display.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches against code, not display, so "asap" returns Asap while "ASAP", the display text,
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): MedicationRequestPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationRequestPriority")
        }
    }
  }

  // Same shape as the other enums; backs the required status property.
  public enum class MedicationRequestStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Active"),
    OnHold("on-hold", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "On Hold"),
    Cancelled("cancelled", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Cancelled"),
    Completed("completed", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Entered in Error"),
    Stopped("stopped", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Stopped"),
    Draft("draft", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Draft"),
    Unknown("unknown", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Unknown");

    /**
     * "$status" for OnHold yields "on-hold".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Hyphenated codes must match exactly: "on-hold" returns OnHold, while "onhold" or "OnHold"
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): MedicationRequestStatus =
        when (code) {
          "active" -> Active
          "on-hold" -> OnHold
          "cancelled" -> Cancelled
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "stopped" -> Stopped
          "draft" -> Draft
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationRequestStatus")
        }
    }
  }

  // The four required values go to the Builder constructor. status, intent and medication are
  // passed as the same objects, and subject is converted with toBuilder(). Everything else is
  // assigned inside apply.
  public override fun toBuilder(): Builder =
    Builder(status, intent, medication, subject.toBuilder()).apply {
      id = this@MedicationRequest.id
      meta = this@MedicationRequest.meta?.toBuilder()
      implicitRules = this@MedicationRequest.implicitRules?.toBuilder()
      language = this@MedicationRequest.language?.toBuilder()
      text = this@MedicationRequest.text?.toBuilder()
      // Each contained resource becomes a Resource.Builder in a new list, so changing that list
      // does not touch this instance's contained list.
      contained = this@MedicationRequest.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MedicationRequest.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MedicationRequest.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@MedicationRequest.identifier.map { it.toBuilder() }.toMutableList()
      statusReason = this@MedicationRequest.statusReason?.toBuilder()
      category = this@MedicationRequest.category.map { it.toBuilder() }.toMutableList()
      // priority is held as the Enumeration value itself rather than a builder, matching the
      // Builder's property type. It is copied as is, and null stays null.
      priority = this@MedicationRequest.priority
      doNotPerform = this@MedicationRequest.doNotPerform?.toBuilder()
      // reported has no builder type, so the same Reported object is shared with the builder.
      reported = this@MedicationRequest.reported
      encounter = this@MedicationRequest.encounter?.toBuilder()
      supportingInformation = this@MedicationRequest.supportingInformation.map { it.toBuilder() }.toMutableList()
      authoredOn = this@MedicationRequest.authoredOn?.toBuilder()
      requester = this@MedicationRequest.requester?.toBuilder()
      performer = this@MedicationRequest.performer?.toBuilder()
      performerType = this@MedicationRequest.performerType?.toBuilder()
      recorder = this@MedicationRequest.recorder?.toBuilder()
      reasonCode = this@MedicationRequest.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@MedicationRequest.reasonReference.map { it.toBuilder() }.toMutableList()
      instantiatesCanonical = this@MedicationRequest.instantiatesCanonical.map { it.toBuilder() }.toMutableList()
      instantiatesUri = this@MedicationRequest.instantiatesUri.map { it.toBuilder() }.toMutableList()
      basedOn = this@MedicationRequest.basedOn.map { it.toBuilder() }.toMutableList()
      groupIdentifier = this@MedicationRequest.groupIdentifier?.toBuilder()
      courseOfTherapyType = this@MedicationRequest.courseOfTherapyType?.toBuilder()
      insurance = this@MedicationRequest.insurance.map { it.toBuilder() }.toMutableList()
      note = this@MedicationRequest.note.map { it.toBuilder() }.toMutableList()
      dosageInstruction = this@MedicationRequest.dosageInstruction.map { it.toBuilder() }.toMutableList()
      // Uses DispenseRequest.toBuilder(), which in turn calls InitialFill.toBuilder(), so the copy
      // reaches the deepest nested element.
      dispenseRequest = this@MedicationRequest.dispenseRequest?.toBuilder()
      // Uses Substitution.toBuilder(), which carries allowed over unchanged.
      substitution = this@MedicationRequest.substitution?.toBuilder()
      priorPrescription = this@MedicationRequest.priorPrescription?.toBuilder()
      detectedIssue = this@MedicationRequest.detectedIssue.map { it.toBuilder() }.toMutableList()
      eventHistory = this@MedicationRequest.eventHistory.map { it.toBuilder() }.toMutableList()
    }

  // The constructor takes exactly the four properties that MedicationRequest declares without
  // defaults. This makes build() unable to miss a required value, and it extends
  // DomainResource.Builder so its build() overrides the base one.
  public class Builder(
    public var status: Enumeration<MedicationRequest.MedicationRequestStatus>,
    public var intent: Enumeration<MedicationRequest.MedicationRequestIntent>,
    public var medication: MedicationRequest.Medication,
    public var subject: dev.ohs.fhir.model.r4.Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain String, not a builder, and is copied directly in both directions.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Holds builders for any Resource kind; each one's build() produces the contained resource.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var statusReason: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var category: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    /**
     * Holds the Enumeration value directly; build() passes it through unchanged.
     */
    public var priority: Enumeration<MedicationRequest.MedicationRequestPriority>? = null

    public var doNotPerform: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    /**
     * Holds the sealed Reported value directly, since the choice has no builder.
     */
    public var reported: MedicationRequest.Reported? = null

    public var encounter: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var supportingInformation: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var authoredOn: DateTime.Builder? = null

    public var requester: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var performer: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var performerType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var recorder: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var reasonCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()

    public var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()

    public var basedOn: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var groupIdentifier: Identifier.Builder? = null

    public var courseOfTherapyType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var insurance: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var dosageInstruction: MutableList<Dosage.Builder> = mutableListOf()

    /**
     * Stays null until set, for example to DispenseRequest.Builder(), and build() then leaves
     * dispenseRequest absent.
     */
    public var dispenseRequest: MedicationRequest.DispenseRequest.Builder? = null

    /**
     * Building a Substitution.Builder requires an Allowed value up front.
     */
    public var substitution: MedicationRequest.Substitution.Builder? = null

    public var priorPrescription: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var detectedIssue: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var eventHistory: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Every list is rebuilt with map, so empty builder lists give empty lists. Null builders give
     * null fields. subject.build() is always called because subject is required, while status,
     * intent, priority, reported and medication pass through as the same objects.
     */
    public override fun build(): MedicationRequest =
      MedicationRequest(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        status = status,
        statusReason = statusReason?.build(),
        intent = intent,
        category = category.map { it.build() },
        priority = priority,
        doNotPerform = doNotPerform?.build(),
        reported = reported,
        medication = medication,
        subject = subject.build(),
        encounter = encounter?.build(),
        supportingInformation = supportingInformation.map { it.build() },
        authoredOn = authoredOn?.build(),
        requester = requester?.build(),
        performer = performer?.build(),
        performerType = performerType?.build(),
        recorder = recorder?.build(),
        reasonCode = reasonCode.map { it.build() },
        reasonReference = reasonReference.map { it.build() },
        instantiatesCanonical = instantiatesCanonical.map { it.build() },
        instantiatesUri = instantiatesUri.map { it.build() },
        basedOn = basedOn.map { it.build() },
        groupIdentifier = groupIdentifier?.build(),
        courseOfTherapyType = courseOfTherapyType?.build(),
        insurance = insurance.map { it.build() },
        note = note.map { it.build() },
        dosageInstruction = dosageInstruction.map { it.build() },
        dispenseRequest = dispenseRequest?.build(),
        substitution = substitution?.build(),
        priorPrescription = priorPrescription?.build(),
        detectedIssue = detectedIssue.map { it.build() },
        eventHistory = eventHistory.map { it.build() },
      )
  }
}
