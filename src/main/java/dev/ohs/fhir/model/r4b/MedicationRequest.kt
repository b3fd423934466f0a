/*
 * Models a medication order as immutable data classes, each with a mutable builder used for
 * editing. toBuilder copies a value into a builder: nested elements become their own builders and
 * lists become fresh mutable lists. build reverses this by calling build on every nested builder.
 * Fields that accept one of several types (medication, reported, substitution allowed) are sealed
 * interfaces with one wrapper per type and a from factory that keeps the first non-null input.
 * Coded fields use enums whose fromCode turns a wire code back into a constant and throws on any
 * other string, and each serializable type names a custom serializer in its annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MedicationRequestDispenseRequestInitialFillSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationRequestDispenseRequestSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationRequestMedicationSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationRequestReportedSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationRequestSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationRequestSubstitutionAllowedSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationRequestSubstitutionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Ordering of medication for patient or group. */
@SerialName("MedicationRequest")
@Serializable(with = MedicationRequestSerializer::class)
data class MedicationRequest(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<MedicationRequest.MedicationRequestStatus>,
  val statusReason: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val intent: Enumeration<MedicationRequest.MedicationRequestIntent>,
  val category: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val priority: Enumeration<MedicationRequest.MedicationRequestPriority>? = null,
  val doNotPerform: dev.ohs.fhir.model.r4b.Boolean? = null,
  val reported: MedicationRequest.Reported? = null,
  val medication: MedicationRequest.Medication,
  val subject: dev.ohs.fhir.model.r4b.Reference,
  val encounter: dev.ohs.fhir.model.r4b.Reference? = null,
  val supportingInformation: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val authoredOn: DateTime? = null,
  val requester: dev.ohs.fhir.model.r4b.Reference? = null,
  val performer: dev.ohs.fhir.model.r4b.Reference? = null,
  val performerType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val recorder: dev.ohs.fhir.model.r4b.Reference? = null,
  val reasonCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val reasonReference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val instantiatesCanonical: List<Canonical> = emptyList(),
  val instantiatesUri: List<Uri> = emptyList(),
  val basedOn: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val groupIdentifier: Identifier? = null,
  val courseOfTherapyType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val insurance: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val dosageInstruction: List<Dosage> = emptyList(),
  val dispenseRequest: MedicationRequest.DispenseRequest? = null,
  val substitution: MedicationRequest.Substitution? = null,
  val priorPrescription: dev.ohs.fhir.model.r4b.Reference? = null,
  val detectedIssue: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val eventHistory: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
) : DomainResource() {
  // Passes the four required fields (status, intent, medication, subject) to the Builder
  // constructor, then copies the rest. Each list goes through map and then toMutableList, so the
  // builder gets a new list. Adding to or removing from it never changes this instance's lists.
  // Round trip: toBuilder().build() passes every field back through the matching builder.
  override fun toBuilder(): Builder = Builder(status, intent, medication, subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each contained resource becomes its own builder through the element's toBuilder, so the
    // builder's list holds builders, not resources.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.statusReason = statusReason?.toBuilder()
    b.category = category.map { it.toBuilder() }.toMutableList()
    // The priority enumeration has no builder form and is assigned as-is, so the builder and this
    // instance refer to the same object.
    b.priority = priority
    b.doNotPerform = doNotPerform?.toBuilder()
    // The reported choice is copied as the sealed value itself, not as a builder, so it can only
    // be replaced as a whole.
    b.reported = reported
    b.encounter = encounter?.toBuilder()
    b.supportingInformation = supportingInformation.map { it.toBuilder() }.toMutableList()
    b.authoredOn = authoredOn?.toBuilder()
    b.requester = requester?.toBuilder()
    b.performer = performer?.toBuilder()
    b.performerType = performerType?.toBuilder()
    b.recorder = recorder?.toBuilder()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.instantiatesCanonical = instantiatesCanonical.map { it.toBuilder() }.toMutableList()
    b.instantiatesUri = instantiatesUri.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.groupIdentifier = groupIdentifier?.toBuilder()
    b.courseOfTherapyType = courseOfTherapyType?.toBuilder()
    b.insurance = insurance.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.dosageInstruction = dosageInstruction.map { it.toBuilder() }.toMutableList()
    b.dispenseRequest = dispenseRequest?.toBuilder()
    b.substitution = substitution?.toBuilder()
    b.priorPrescription = priorPrescription?.toBuilder()
    b.detectedIssue = detectedIssue.map { it.toBuilder() }.toMutableList()
    b.eventHistory = eventHistory.map { it.toBuilder() }.toMutableList()
  }

  // Takes through its constructor the four fields that have no default in the data class, so an
  // incomplete builder cannot be created. Every other property starts null or empty. For example,
  // Builder(status, intent, medication, subjectBuilder).build() yields a request with only those
  // four set and every list empty. Medication is held as the finished choice value, not a builder.
  open class Builder(
    open var status: Enumeration<MedicationRequest.MedicationRequestStatus>,
    open var intent: Enumeration<MedicationRequest.MedicationRequestIntent>,
    open var medication: MedicationRequest.Medication,
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * The id is a plain string with no builder wrapper, so it is copied directly in both
     * directions.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * The list properties are vars, so they can be mutated in place or replaced wholesale, as
     * toBuilder does.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var statusReason: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var category: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    /**
     * Priority is held as the finished enumeration value, so it passes straight through build
     * unchanged.
     */
    open var priority: Enumeration<MedicationRequest.MedicationRequestPriority>? = null
    open var doNotPerform: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    /**
     * Reported is held as the sealed value, so build passes it through unchanged.
     */
    open var reported: MedicationRequest.Reported? = null
    open var encounter: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var supportingInformation: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var authoredOn: DateTime.Builder? = null
    open var requester: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var performer: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var performerType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var recorder: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var reasonCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    open var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    open var basedOn: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var groupIdentifier: Identifier.Builder? = null
    open var courseOfTherapyType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var insurance: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var dosageInstruction: MutableList<Dosage.Builder> = mutableListOf()
    /**
     * Holds a nested builder, so the dispense details can be edited in place before build.
     */
    open var dispenseRequest: MedicationRequest.DispenseRequest.Builder? = null
    open var substitution: MedicationRequest.Substitution.Builder? = null
    open var priorPrescription: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var detectedIssue: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var eventHistory: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

    /**
     * Builds every nested builder and maps every list to built elements. Each call creates new
     * lists, so the builder can be built again or changed later without altering a request it
     * already produced. Named arguments make the order of the lines irrelevant to the result.
     */
    override fun build(): MedicationRequest = MedicationRequest(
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

  // Holds the dispensing details of the order. Every field is optional, so its Builder needs no
  // constructor arguments and an empty builder builds an element with all fields null or empty.
  @Serializable(with = MedicationRequestDispenseRequestSerializer::class)
  data class DispenseRequest(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val initialFill: MedicationRequest.DispenseRequest.InitialFill? = null,
    val dispenseInterval: Duration? = null,
    val validityPeriod: Period? = null,
    val numberOfRepeatsAllowed: UnsignedInt? = null,
    val quantity: Quantity? = null,
    val expectedSupplyDuration: Duration? = null,
    val performer: dev.ohs.fhir.model.r4b.Reference? = null,
  ) : BackboneElement() {
    /**
     * Starts from an empty Builder and copies each field. Single values that are set become
     * builders, and lists become new mutable lists of builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // The nested initial-fill element is converted through its own toBuilder, so it stays
      // editable as a builder.
      b.initialFill = initialFill?.toBuilder()
      b.dispenseInterval = dispenseInterval?.toBuilder()
      b.validityPeriod = validityPeriod?.toBuilder()
      b.numberOfRepeatsAllowed = numberOfRepeatsAllowed?.toBuilder()
      b.quantity = quantity?.toBuilder()
      b.expectedSupplyDuration = expectedSupplyDuration?.toBuilder()
      b.performer = performer?.toBuilder()
    }

    /**
     * Mirrors the data class field by field, with builder types in place of values. Every property
     * defaults to null or an empty list.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var initialFill: MedicationRequest.DispenseRequest.InitialFill.Builder? = null
      open var dispenseInterval: Duration.Builder? = null
      open var validityPeriod: Period.Builder? = null
      open var numberOfRepeatsAllowed: UnsignedInt.Builder? = null
      open var quantity: Quantity.Builder? = null
      open var expectedSupplyDuration: Duration.Builder? = null
      open var performer: dev.ohs.fhir.model.r4b.Reference.Builder? = null

      /**
       * Converts each set builder back to a value and each list to built elements. Null builders
       * stay null, so fields that were never set stay absent.
       */
      open fun build(): MedicationRequest.DispenseRequest = MedicationRequest.DispenseRequest(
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

    /**
     * Describes the first fill of the dispense with an optional quantity and duration. As with its
     * parent, every field is optional.
     */
    @Serializable(with = MedicationRequestDispenseRequestInitialFillSerializer::class)
    data class InitialFill(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val quantity: Quantity? = null,
      val duration: Duration? = null,
    ) : BackboneElement() {
      /**
       * Copies this element into a fresh Builder, turning the quantity and duration into builders
       * when present.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.quantity = quantity?.toBuilder()
        b.duration = duration?.toBuilder()
      }

      /**
       * Holds the editable form of the initial fill. Every property starts null or empty.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var quantity: Quantity.Builder? = null
        open var duration: Duration.Builder? = null

        /**
         * Rebuilds the initial fill, keeping null for any quantity or duration builder left unset.
         */
        open fun build(): MedicationRequest.DispenseRequest.InitialFill = MedicationRequest.DispenseRequest.InitialFill(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          quantity = quantity?.build(),
          duration = duration?.build(),
        )
      }
    }
  }

  // Represents the medication as exactly one of two forms, a coded concept or a reference. The
  // request field is non-null, so one form must always be chosen.
  @Serializable(with = MedicationRequestMedicationSerializer::class)
  sealed interface Medication {
    /**
     * The safe cast returns null when the value is the other form, so callers can test the form
     * without a type check. For example, asCodeableConcept on a Reference wrapper gives null.
     */
    fun asCodeableConcept(): MedicationRequest.Medication.CodeableConcept? = this as? MedicationRequest.Medication.CodeableConcept
    fun asReference(): MedicationRequest.Medication.Reference? = this as? MedicationRequest.Medication.Reference

    /**
     * Inside this interface the nested names CodeableConcept and Reference shadow the model types,
     * which is why the wrapped types are written with the full package path.
     */
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : MedicationRequest.Medication
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : MedicationRequest.Medication

    companion object {
      /**
       * Picks the form from two nullable inputs in a fixed order: the concept is checked first. If
       * both are given, the reference is ignored, and if both are null the result is null. A
       * caller filling the required medication field must handle that null.
       */
      fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
      ): MedicationRequest.Medication? = when {
        codeableConceptValue != null -> MedicationRequest.Medication.CodeableConcept(codeableConceptValue)
        referenceValue != null -> MedicationRequest.Medication.Reference(referenceValue)
        else -> null
      }
    }
  }

  // Each intent carries its wire code, the code system it belongs to, and a display label.
  enum class MedicationRequestIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Constant names use underscores where the codes use hyphens, so original-order maps to
     * Original_Order.
     */
    Proposal("proposal", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Plan"),
    Order("order", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Order"),
    Original_Order("original-order", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/CodeSystem/medicationrequest-intent", "Option"),
    ;

    /**
     * Returns the wire code, so string templates and logging show original-order rather than the
     * constant name Original_Order.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and is case-sensitive, so Order or a code with spaces around it
       * throws IllegalArgumentException instead of returning a constant. Each branch is the
       * reverse of the code given in that constant's constructor.
       */
      fun fromCode(code: kotlin.String): MedicationRequestIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "order" -> Order
          "original-order" -> Original_Order
          "reflex-order" -> Reflex_Order
          "filler-order" -> Filler_Order
          "instance-order" -> Instance_Order
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationRequestIntent")
        }
    }
  }

  // Each priority carries its wire code, code system and display label. The labels differ from the
  // codes in case, for example asap and ASAP.
  enum class MedicationRequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT"),
    ;

    /**
     * Returns the lowercase wire code, not the display label, so Asap prints as asap.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only the four lowercase codes. Any other input, including the display label STAT,
       * throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): MedicationRequestPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationRequestPriority")
        }
    }
  }

  // Each status carries its wire code, code system and display label. The request requires a
  // status, so one of these values must always be present.
  enum class MedicationRequestStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Active"),
    On_Hold("on-hold", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "On Hold"),
    Cancelled("cancelled", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Cancelled"),
    Completed("completed", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Entered in Error"),
    Stopped("stopped", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Stopped"),
    Draft("draft", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Draft"),
    Unknown("unknown", "http://hl7.org/fhir/CodeSystem/medicationrequest-status", "Unknown"),
    ;

    /**
     * Returns the wire code, so On_Hold prints as on-hold.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps a hyphenated code back to its constant, for example entered-in-error to
       * Entered_In_Error. Any unlisted string throws IllegalArgumentException, and there is no
       * fallback to Unknown.
       */
      fun fromCode(code: kotlin.String): MedicationRequestStatus =
        when (code) {
          "active" -> Active
          "on-hold" -> On_Hold
          "cancelled" -> Cancelled
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "stopped" -> Stopped
          "draft" -> Draft
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationRequestStatus")
        }
    }
  }

  // Represents the reported flag as either a boolean value or a reference. The request field is
  // nullable, so it may also be absent.
  @Serializable(with = MedicationRequestReportedSerializer::class)
  sealed interface Reported {
    /**
     * Returns null when the value holds a reference instead of a boolean.
     */
    fun asBoolean(): MedicationRequest.Reported.Boolean? = this as? MedicationRequest.Reported.Boolean
    fun asReference(): MedicationRequest.Reported.Reference? = this as? MedicationRequest.Reported.Reference

    /**
     * Within this interface the nested names Boolean and Reference shadow the model types of the
     * same name, so the wrapped types are written with full package paths.
     */
    data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : MedicationRequest.Reported
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : MedicationRequest.Reported

    companion object {
      /**
       * Checks the boolean first, so it wins when both inputs are non-null. Null is returned only
       * when both inputs are null.
       */
      fun from(
        booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
      ): MedicationRequest.Reported? = when {
        booleanValue != null -> MedicationRequest.Reported.Boolean(booleanValue)
        referenceValue != null -> MedicationRequest.Reported.Reference(referenceValue)
        else -> null
      }
    }
  }

  // Holds whether substitution is allowed and why. The allowed field has no default, so the
  // element cannot exist without it.
  @Serializable(with = MedicationRequestSubstitutionSerializer::class)
  data class Substitution(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val allowed: MedicationRequest.Substitution.Allowed,
    val reason: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Passes the required allowed choice to the Builder constructor and converts the optional
     * fields. The list fields become new mutable lists.
     */
    open fun toBuilder(): Builder = Builder(allowed).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.reason = reason?.toBuilder()
    }

    /**
     * Takes allowed in its constructor because the data class requires it. The property stays a
     * finished choice value, not a builder.
     */
    open class Builder(
      open var allowed: MedicationRequest.Substitution.Allowed,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var reason: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * Passes allowed through unchanged and builds the extensions and reason. A reason builder
       * that is still null yields a null reason.
       */
      open fun build(): MedicationRequest.Substitution = MedicationRequest.Substitution(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        allowed = allowed,
        reason = reason?.build(),
      )
    }

    /**
     * Represents the substitution permission as either a boolean or a coded concept, and the field
     * always holds exactly one of them.
     */
    @Serializable(with = MedicationRequestSubstitutionAllowedSerializer::class)
    sealed interface Allowed {
      /**
       * Safe casts return null for the other form, so only one of the two accessors is ever
       * non-null.
       */
      fun asBoolean(): MedicationRequest.Substitution.Allowed.Boolean? = this as? MedicationRequest.Substitution.Allowed.Boolean
      fun asCodeableConcept(): MedicationRequest.Substitution.Allowed.CodeableConcept? = this as? MedicationRequest.Substitution.Allowed.CodeableConcept

      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : MedicationRequest.Substitution.Allowed
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : MedicationRequest.Substitution.Allowed

      companion object {
        /**
         * Prefers the boolean: if both are given, the concept is dropped. If both are null the
         * result is null, which Substitution cannot accept for allowed, so the caller must check
         * before building.
         */
        fun from(
          booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
        ): MedicationRequest.Substitution.Allowed? = when {
          booleanValue != null -> MedicationRequest.Substitution.Allowed.Boolean(booleanValue)
          codeableConceptValue != null -> MedicationRequest.Substitution.Allowed.CodeableConcept(codeableConceptValue)
          else -> null
        }
      }
    }
  }
}
