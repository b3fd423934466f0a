/*
 * Models a care plan resource as an immutable data class, with nested activity and activity-detail
 * elements, choice-type wrappers for the detail's schedule and product, and enums for the coded
 * values. Each data class here has a matching mutable Builder. toBuilder turns each nested value
 * and list element into its own builder, and build walks back down, calling build on each one to
 * produce a new immutable tree. Fields with no default (status, intent, subject, and the detail's
 * status) are constructor parameters of the builders, so a builder cannot exist without them.
 * Serialization of each annotated type goes through its named custom serializer instead of a
 * generated one.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.CarePlanActivityDetailProductSerializer
import dev.ohs.fhir.model.r4.serializers.CarePlanActivityDetailScheduledSerializer
import dev.ohs.fhir.model.r4.serializers.CarePlanActivityDetailSerializer
import dev.ohs.fhir.model.r4.serializers.CarePlanActivitySerializer
import dev.ohs.fhir.model.r4.serializers.CarePlanSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes the intention of how one or more practitioners intend to deliver care for a particular patient, group or community for a period of time, possibly limited to care for a specific condition or set of conditions.
 */
@Serializable(with = CarePlanSerializer::class)
@SerialName("CarePlan")
public data class CarePlan(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val instantiatesCanonical: List<Canonical> = emptyList(),
  public val instantiatesUri: List<Uri> = emptyList(),
  public val basedOn: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val replaces: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val partOf: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val status: Enumeration<CarePlan.RequestStatus>,
  public val intent: Enumeration<CarePlan.CarePlanIntent>,
  public val category: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val title: dev.ohs.fhir.model.r4.String? = null,
  public val description: dev.ohs.fhir.model.r4.String? = null,
  public val subject: dev.ohs.fhir.model.r4.Reference,
  public val encounter: dev.ohs.fhir.model.r4.Reference? = null,
  public val period: dev.ohs.fhir.model.r4.Period? = null,
  public val created: DateTime? = null,
  public val author: dev.ohs.fhir.model.r4.Reference? = null,
  public val contributor: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val careTeam: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val addresses: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val supportingInfo: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val goal: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val activity: List<CarePlan.Activity> = emptyList(),
  public val note: List<Annotation> = emptyList(),
) : DomainResource() {
  // One action within the plan. Every field has a default, so an Activity can be created with no
  // arguments, and its Builder takes none. Both reference and detail can describe the action, and
  // this type does not check which one is set or whether both are.
  @Serializable(with = CarePlanActivitySerializer::class)
  public data class Activity(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val outcomeCodeableConcept: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val outcomeReference: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
    public val progress: List<Annotation> = emptyList(),
    public val reference: dev.ohs.fhir.model.r4.Reference? = null,
    public val detail: CarePlan.Activity.Detail? = null,
  ) : BackboneElement() {
    /**
     * Inline description of an activity. status is its only field without a default, so it is also
     * the only constructor parameter of its Builder. scheduled and product are choice values held
     * as sealed wrappers rather than builders, so toBuilder and build pass them through unchanged.
     */
    @Serializable(with = CarePlanActivityDetailSerializer::class)
    public data class Detail(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val kind: Enumeration<CarePlan.CarePlanActivityKind>? = null,
      public val instantiatesCanonical: List<Canonical> = emptyList(),
      public val instantiatesUri: List<Uri> = emptyList(),
      public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val reasonCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
      public val reasonReference: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
      public val goal: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
      public val status: Enumeration<CarePlan.CarePlanActivityStatus>,
      public val statusReason: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val doNotPerform: Boolean? = null,
      public val scheduled: CarePlan.Activity.Detail.Scheduled? = null,
      public val location: dev.ohs.fhir.model.r4.Reference? = null,
      public val performer: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
      public val product: CarePlan.Activity.Detail.Product? = null,
      public val dailyAmount: Quantity? = null,
      public val quantity: Quantity? = null,
      public val description: dev.ohs.fhir.model.r4.String? = null,
    ) : BackboneElement() {
      /**
       * Choice value for when the activity happens; each instance wraps exactly one of three model
       * types. Inside this interface the bare names Timing, Period and String mean the nested
       * wrappers, which is why the wrapped model types are written fully qualified.
       */
      @Serializable(with = CarePlanActivityDetailScheduledSerializer::class)
      public sealed interface Scheduled {
        public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Scheduled

        public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Scheduled

        public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Scheduled

        /**
         * The as-functions use safe casts and return null instead of throwing for a different
         * variant. For example, a Period instance gives null from asTiming and itself from
         * asPeriod.
         */
        public fun asTiming(): Timing? = this as? Timing

        public fun asPeriod(): Period? = this as? Period

        public fun asString(): String? = this as? String

        public companion object {
          /**
           * Builds the wrapper from up to three optional values. The checks run in the order
           * timing, period, string, and the first non-null value wins, so any further non-null
           * arguments are silently dropped. Example: timing null, period P and string S gives
           * Period(P); all three null gives null. Internal visibility limits callers to this
           * module.
           */
          internal fun from(
            timingValue: dev.ohs.fhir.model.r4.Timing?,
            periodValue: dev.ohs.fhir.model.r4.Period?,
            stringValue: dev.ohs.fhir.model.r4.String?,
          ): Scheduled? =
            when {
              timingValue != null -> Timing(timingValue)
              periodValue != null -> Period(periodValue)
              stringValue != null -> String(stringValue)
              else -> null
            }
        }
      }

      /**
       * Choice value for the detail's product, either a coded concept or a reference. As in
       * Scheduled, the nested names shadow the model types, which are therefore written fully
       * qualified.
       */
      @Serializable(with = CarePlanActivityDetailProductSerializer::class)
      public sealed interface Product {
        public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Product

        public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Product

        public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

        public fun asReference(): Reference? = this as? Reference

        public companion object {
          /**
           * Follows the same first-non-null rule as Scheduled.from. A non-null concept wins over a
           * reference, both null yields null, and a wrapper never holds two values.
           */
          internal fun from(
            codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
            referenceValue: dev.ohs.fhir.model.r4.Reference?,
          ): Product? =
            when {
              codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
              referenceValue != null -> Reference(referenceValue)
              else -> null
            }
        }
      }

      /**
       * Copies this detail into a new Builder seeded with the required status. Each single
       * optional value becomes a builder through its own toBuilder, or stays null. Each list
       * element becomes a builder collected into a new MutableList, so adding or removing entries
       * in the builder leaves this instance's lists untouched.
       */
      public fun toBuilder(): Builder =
        Builder(status).apply {
          id = this@Detail.id
          extension = this@Detail.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Detail.modifierExtension.map { it.toBuilder() }.toMutableList()
          // kind is an Enumeration with no builder form here, so the builder keeps the same
          // object.
          kind = this@Detail.kind
          instantiatesCanonical = this@Detail.instantiatesCanonical.map { it.toBuilder() }.toMutableList()
          instantiatesUri = this@Detail.instantiatesUri.map { it.toBuilder() }.toMutableList()
          code = this@Detail.code?.toBuilder()
          reasonCode = this@Detail.reasonCode.map { it.toBuilder() }.toMutableList()
          reasonReference = this@Detail.reasonReference.map { it.toBuilder() }.toMutableList()
          goal = this@Detail.goal.map { it.toBuilder() }.toMutableList()
          statusReason = this@Detail.statusReason?.toBuilder()
          // doNotPerform is the model package's Boolean, not kotlin.Boolean, so it has a toBuilder
          // method and a Builder type.
          doNotPerform = this@Detail.doNotPerform?.toBuilder()
          // The builder keeps the same wrapper instance, so it and this detail refer to one
          // Scheduled value. The same holds for product below.
          scheduled = this@Detail.scheduled
          location = this@Detail.location?.toBuilder()
          performer = this@Detail.performer.map { it.toBuilder() }.toMutableList()
          product = this@Detail.product
          dailyAmount = this@Detail.dailyAmount?.toBuilder()
          quantity = this@Detail.quantity?.toBuilder()
          description = this@Detail.description?.toBuilder()
        }

      /**
       * Mutable counterpart of Detail. All properties are public vars and can be set in any order
       * before build. status has no default and must be given at construction, because it fills a
       * non-null field.
       */
      public class Builder(
        public var status: Enumeration<CarePlan.CarePlanActivityStatus>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var kind: Enumeration<CarePlan.CarePlanActivityKind>? = null

        public var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()

        public var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()

        public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var reasonCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

        public var reasonReference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

        public var goal: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

        public var statusReason: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var doNotPerform: Boolean.Builder? = null

        /**
         * Stored as a finished wrapper, not a builder. To change the schedule, assign a new
         * Timing, Period or String wrapper.
         */
        public var scheduled: CarePlan.Activity.Detail.Scheduled? = null

        public var location: dev.ohs.fhir.model.r4.Reference.Builder? = null

        public var performer: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

        public var product: CarePlan.Activity.Detail.Product? = null

        public var dailyAmount: Quantity.Builder? = null

        public var quantity: Quantity.Builder? = null

        public var description: dev.ohs.fhir.model.r4.String.Builder? = null

        /**
         * Creates a new Detail from the current builder state. Each list is mapped element by
         * element through build into a new list, and each nullable builder is built only when
         * present. The builder remains usable afterwards, and a later call reflects any changes
         * made in between.
         */
        public fun build(): CarePlan.Activity.Detail =
          CarePlan.Activity.Detail(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            kind = kind,
            instantiatesCanonical = instantiatesCanonical.map { it.build() },
            instantiatesUri = instantiatesUri.map { it.build() },
            code = code?.build(),
            reasonCode = reasonCode.map { it.build() },
            reasonReference = reasonReference.map { it.build() },
            goal = goal.map { it.build() },
            status = status,
            statusReason = statusReason?.build(),
            doNotPerform = doNotPerform?.build(),
            scheduled = scheduled,
            location = location?.build(),
            performer = performer.map { it.build() },
            product = product,
            dailyAmount = dailyAmount?.build(),
            quantity = quantity?.build(),
            description = description?.build(),
          )
      }
    }

    /**
     * Copies this activity into a new Builder. A present detail is converted through
     * Detail.toBuilder, so the whole subtree becomes editable at once; a null detail stays null.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Activity.id
        extension = this@Activity.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Activity.modifierExtension.map { it.toBuilder() }.toMutableList()
        outcomeCodeableConcept = this@Activity.outcomeCodeableConcept.map { it.toBuilder() }.toMutableList()
        outcomeReference = this@Activity.outcomeReference.map { it.toBuilder() }.toMutableList()
        progress = this@Activity.progress.map { it.toBuilder() }.toMutableList()
        reference = this@Activity.reference?.toBuilder()
        detail = this@Activity.detail?.toBuilder()
      }

    /**
     * Mutable counterpart of Activity. Its constructor takes no arguments because every Activity
     * field has a default.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var outcomeCodeableConcept: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var outcomeReference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public var progress: MutableList<Annotation.Builder> = mutableListOf()

      public var reference: dev.ohs.fhir.model.r4.Reference.Builder? = null

      /**
       * Held as a builder so the detail can be edited through the activity builder. build converts
       * it with Detail.Builder.build.
       */
      public var detail: CarePlan.Activity.Detail.Builder? = null

      /**
       * Builds the activity and recurses into detail, so a nested builder tree becomes a model
       * tree in a single call.
       */
      public fun build(): CarePlan.Activity =
        CarePlan.Activity(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          outcomeCodeableConcept = outcomeCodeableConcept.map { it.build() },
          outcomeReference = outcomeReference.map { it.build() },
          progress = progress.map { it.build() },
          reference = reference?.build(),
          detail = detail?.build(),
        )
    }
  }

  // Kinds of resource a detail can describe. Each constant carries its code, its code system and
  // an optional display, and display is null for every constant in this enum.
  public enum class CarePlanActivityKind(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Appointment("Appointment", "http://hl7.org/fhir/resource-types", null),
    CommunicationRequest("CommunicationRequest", "http://hl7.org/fhir/resource-types", null),
    DeviceRequest("DeviceRequest", "http://hl7.org/fhir/resource-types", null),
    MedicationRequest("MedicationRequest", "http://hl7.org/fhir/resource-types", null),
    NutritionOrder("NutritionOrder", "http://hl7.org/fhir/resource-types", null),
    Task("Task", "http://hl7.org/fhir/resource-types", null),
    ServiceRequest("ServiceRequest", "http://hl7.org/fhir/resource-types", null),
    VisionPrescription("VisionPrescription", "http://hl7.org/fhir/resource-types", null);

    /**
     * Returns the wire code, not the constant name: "Task" for Task here, and "in-progress" for
     * InProgress in the status enum below.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps a code back to its constant by exact, case-sensitive match. Any other string throws
       * IllegalArgumentException naming the code and the enum; for example "task" throws, because
       * only "Task" matches.
       */
      public fun fromCode(code: kotlin.String): CarePlanActivityKind =
        when (code) {
          "Appointment" -> Appointment
          "CommunicationRequest" -> CommunicationRequest
          "DeviceRequest" -> DeviceRequest
          "MedicationRequest" -> MedicationRequest
          "NutritionOrder" -> NutritionOrder
          "Task" -> Task
          "ServiceRequest" -> ServiceRequest
          "VisionPrescription" -> VisionPrescription
          else -> throw IllegalArgumentException("Unknown code $code for enum CarePlanActivityKind")
        }
    }
  }

  // Status values for an activity detail. Unlike CarePlanActivityKind, the codes are lower-case
  // and hyphenated, and every constant has a display text.
  public enum class CarePlanActivityStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    NotStarted("not-started", "http://hl7.org/fhir/care-plan-activity-status", "Not Started"),
    /**
     * This constant belongs to the enum and is unrelated to the Detail.Scheduled choice interface;
     * the two names live in different scopes.
     */
    Scheduled("scheduled", "http://hl7.org/fhir/care-plan-activity-status", "Scheduled"),
    InProgress("in-progress", "http://hl7.org/fhir/care-plan-activity-status", "In Progress"),
    OnHold("on-hold", "http://hl7.org/fhir/care-plan-activity-status", "On Hold"),
    Completed("completed", "http://hl7.org/fhir/care-plan-activity-status", "Completed"),
    Cancelled("cancelled", "http://hl7.org/fhir/care-plan-activity-status", "Cancelled"),
    Stopped("stopped", "http://hl7.org/fhir/care-plan-activity-status", "Stopped"),
    Unknown("unknown", "http://hl7.org/fhir/care-plan-activity-status", "Unknown"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/care-plan-activity-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Inverse of code: fromCode(x.code) returns x for each of the nine constants. "In Progress"
       * or "InProgress" throws, because only the code is matched, not the display or the constant
       * name.
       */
      public fun fromCode(code: kotlin.String): CarePlanActivityStatus =
        when (code) {
          "not-started" -> NotStarted
          "scheduled" -> Scheduled
          "in-progress" -> InProgress
          "on-hold" -> OnHold
          "completed" -> Completed
          "cancelled" -> Cancelled
          "stopped" -> Stopped
          "unknown" -> Unknown
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum CarePlanActivityStatus")
        }
    }
  }

  // Intent values for the plan. display is null for all four constants.
  public enum class CarePlanIntent(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", null),
    Plan("plan", "http://hl7.org/fhir/request-intent", null),
    Order("order", "http://hl7.org/fhir/request-intent", null),
    Option("option", "http://hl7.org/fhir/request-intent", null);

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses the same exact-match rule: "plan" gives Plan, while "Plan" throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): CarePlanIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "order" -> Order
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum CarePlanIntent")
        }
    }
  }

  // Overall status of the care plan. Codes such as "on-hold", "completed", "unknown" and
  // "entered-in-error" also appear in CarePlanActivityStatus, but they belong to a different
  // system and enum, so each fromCode returns only its own enum's constants.
  public enum class RequestStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    OnHold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses the same exact, case-sensitive lookup as the other enums; unknown codes throw
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): RequestStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "on-hold" -> OnHold
          "revoked" -> Revoked
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestStatus")
        }
    }
  }

  // Overrides the DomainResource contract to return this type's Builder. The three required values
  // go to the constructor: subject is converted to a builder, and status and intent are passed as
  // the same Enumeration objects. All other fields are copied as in Detail.toBuilder, and
  // activities recurse through Activity.toBuilder down to their details.
  public override fun toBuilder(): Builder =
    Builder(status, intent, subject.toBuilder()).apply {
      id = this@CarePlan.id
      meta = this@CarePlan.meta?.toBuilder()
      implicitRules = this@CarePlan.implicitRules?.toBuilder()
      language = this@CarePlan.language?.toBuilder()
      text = this@CarePlan.text?.toBuilder()
      // contained can hold resources of any type. Each one's own toBuilder produces a
      // Resource.Builder, so the list keeps the general builder type.
      contained = this@CarePlan.contained.map { it.toBuilder() }.toMutableList()
      extension = this@CarePlan.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@CarePlan.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@CarePlan.identifier.map { it.toBuilder() }.toMutableList()
      instantiatesCanonical = this@CarePlan.instantiatesCanonical.map { it.toBuilder() }.toMutableList()
      instantiatesUri = this@CarePlan.instantiatesUri.map { it.toBuilder() }.toMutableList()
      basedOn = this@CarePlan.basedOn.map { it.toBuilder() }.toMutableList()
      replaces = this@CarePlan.replaces.map { it.toBuilder() }.toMutableList()
      partOf = this@CarePlan.partOf.map { it.toBuilder() }.toMutableList()
      category = this@CarePlan.category.map { it.toBuilder() }.toMutableList()
      title = this@CarePlan.title?.toBuilder()
      description = this@CarePlan.description?.toBuilder()
      encounter = this@CarePlan.encounter?.toBuilder()
      period = this@CarePlan.period?.toBuilder()
      created = this@CarePlan.created?.toBuilder()
      author = this@CarePlan.author?.toBuilder()
      contributor = this@CarePlan.contributor.map { it.toBuilder() }.toMutableList()
      careTeam = this@CarePlan.careTeam.map { it.toBuilder() }.toMutableList()
      addresses = this@CarePlan.addresses.map { it.toBuilder() }.toMutableList()
      supportingInfo = this@CarePlan.supportingInfo.map { it.toBuilder() }.toMutableList()
      goal = this@CarePlan.goal.map { it.toBuilder() }.toMutableList()
      activity = this@CarePlan.activity.map { it.toBuilder() }.toMutableList()
      note = this@CarePlan.note.map { it.toBuilder() }.toMutableList()
    }

  public class Builder(
    public var status: Enumeration<CarePlan.RequestStatus>,
    public var intent: Enumeration<CarePlan.CarePlanIntent>,
    public var subject: dev.ohs.fhir.model.r4.Reference.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()

    public var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()

    public var basedOn: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var replaces: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var partOf: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var category: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var title: dev.ohs.fhir.model.r4.String.Builder? = null

    public var description: dev.ohs.fhir.model.r4.String.Builder? = null

    public var encounter: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var period: dev.ohs.fhir.model.r4.Period.Builder? = null

    public var created: DateTime.Builder? = null

    public var author: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var contributor: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var careTeam: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var addresses: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var supportingInfo: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var goal: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Each entry is an Activity.Builder, which can in turn hold a Detail.Builder, so activities
     * and their details can be edited in place before build.
     */
    public var activity: MutableList<CarePlan.Activity.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds the whole resource. Each list is mapped through its elements' build into a new list,
     * and nullable builders are built only when set. subject.build() is always called because
     * subject is required, so the resulting CarePlan always has a subject.
     */
    public override fun build(): CarePlan =
      CarePlan(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        instantiatesCanonical = instantiatesCanonical.map { it.build() },
        instantiatesUri = instantiatesUri.map { it.build() },
        basedOn = basedOn.map { it.build() },
        replaces = replaces.map { it.build() },
        partOf = partOf.map { it.build() },
        status = status,
        intent = intent,
        category = category.map { it.build() },
        title = title?.build(),
        description = description?.build(),
        subject = subject.build(),
        encounter = encounter?.build(),
        period = period?.build(),
        created = created?.build(),
        author = author?.build(),
        contributor = contributor.map { it.build() },
        careTeam = careTeam.map { it.build() },
        addresses = addresses.map { it.build() },
        supportingInfo = supportingInfo.map { it.build() },
        goal = goal.map { it.build() },
        activity = activity.map { it.build() },
        note = note.map { it.build() },
      )
  }
}
