/*
 * Models a care plan resource as an immutable data class with nested Activity and Detail elements,
 * each paired with a mutable Builder. toBuilder turns a model value into a builder tree by
 * converting each nested element into its own builder, and Builder.build walks the same tree back
 * into immutable values. Required fields are constructor parameters of the builders, so they can't
 * be left out: status, intent and subject for the plan, and status for a detail. Serialization is
 * delegated to the serializer classes named in the annotations. Choice fields are sealed
 * interfaces whose from factories pick one variant by a fixed precedence, and four enums map wire
 * codes to constants through fromCode and back through toString.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CarePlanActivityDetailProductSerializer
import dev.ohs.fhir.model.r4b.serializers.CarePlanActivityDetailScheduledSerializer
import dev.ohs.fhir.model.r4b.serializers.CarePlanActivityDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.CarePlanActivitySerializer
import dev.ohs.fhir.model.r4b.serializers.CarePlanSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Healthcare plan for patient or group. */
@SerialName("CarePlan")
@Serializable(with = CarePlanSerializer::class)
data class CarePlan(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val instantiatesCanonical: List<Canonical> = emptyList(),
  val instantiatesUri: List<Uri> = emptyList(),
  val basedOn: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val replaces: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val partOf: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val status: Enumeration<CarePlan.CarePlanStatus>,
  val intent: Enumeration<CarePlan.CarePlanIntent>,
  val category: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val title: dev.ohs.fhir.model.r4b.String? = null,
  val description: dev.ohs.fhir.model.r4b.String? = null,
  val subject: dev.ohs.fhir.model.r4b.Reference,
  val encounter: dev.ohs.fhir.model.r4b.Reference? = null,
  val period: dev.ohs.fhir.model.r4b.Period? = null,
  val created: DateTime? = null,
  val author: dev.ohs.fhir.model.r4b.Reference? = null,
  val contributor: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val careTeam: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val addresses: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val supportingInfo: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val goal: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val activity: List<CarePlan.Activity> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  // Starts the builder from the three required values, converting subject to its builder, then
  // copies every optional field. A nullable element becomes its builder or stays null. Each list
  // is mapped element by element into a new MutableList of builders, so edits made through the
  // builder's lists don't touch this instance's lists. status and intent are handed over as they
  // are, because the builder holds them as the same Enumeration type.
  override fun toBuilder(): Builder = Builder(status, intent, subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.instantiatesCanonical = instantiatesCanonical.map { it.toBuilder() }.toMutableList()
    b.instantiatesUri = instantiatesUri.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.replaces = replaces.map { it.toBuilder() }.toMutableList()
    b.partOf = partOf.map { it.toBuilder() }.toMutableList()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.title = title?.toBuilder()
    b.description = description?.toBuilder()
    b.encounter = encounter?.toBuilder()
    b.period = period?.toBuilder()
    b.created = created?.toBuilder()
    b.author = author?.toBuilder()
    b.contributor = contributor.map { it.toBuilder() }.toMutableList()
    b.careTeam = careTeam.map { it.toBuilder() }.toMutableList()
    b.addresses = addresses.map { it.toBuilder() }.toMutableList()
    b.supportingInfo = supportingInfo.map { it.toBuilder() }.toMutableList()
    b.goal = goal.map { it.toBuilder() }.toMutableList()
    b.activity = activity.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart of CarePlan. status, intent and subject have no defaults, so a builder
  // can't exist without them. Every other property starts as null or an empty list, which build
  // turns into the matching null or empty value on the model. All properties are open, so
  // subclasses can override them.
  open class Builder(
    open var status: Enumeration<CarePlan.CarePlanStatus>,
    open var intent: Enumeration<CarePlan.CarePlanIntent>,
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Lists are mutable so callers can add elements in place, e.g.
     * builder.activity.add(activityBuilder), before calling build.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    open var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    open var basedOn: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var replaces: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var partOf: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var category: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var title: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var description: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var encounter: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var period: dev.ohs.fhir.model.r4b.Period.Builder? = null
    open var created: DateTime.Builder? = null
    open var author: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var contributor: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var careTeam: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var addresses: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var supportingInfo: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var goal: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var activity: MutableList<CarePlan.Activity.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds each nested builder and maps each list through build. map creates new lists, so
     * adding to this builder's lists after build doesn't change the lists of a plan already
     * returned. Empty builder lists become empty model lists, and null builders stay null.
     */
    override fun build(): CarePlan = CarePlan(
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

  // Element of CarePlan.activity. Every property has a default, so Activity() with no arguments is
  // valid, and its Builder takes no constructor parameters.
  @Serializable(with = CarePlanActivitySerializer::class)
  data class Activity(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val outcomeCodeableConcept: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val outcomeReference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val progress: List<Annotation> = emptyList(),
    val reference: dev.ohs.fhir.model.r4b.Reference? = null,
    val detail: CarePlan.Activity.Detail? = null,
  ) : BackboneElement() {
    /**
     * Follows the same conversion as CarePlan.toBuilder. Nullable elements map to their builder or
     * null, and lists map to new mutable lists of builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.outcomeCodeableConcept = outcomeCodeableConcept.map { it.toBuilder() }.toMutableList()
      b.outcomeReference = outcomeReference.map { it.toBuilder() }.toMutableList()
      b.progress = progress.map { it.toBuilder() }.toMutableList()
      b.reference = reference?.toBuilder()
      b.detail = detail?.toBuilder()
    }

    /**
     * Holds detail as a Detail.Builder, so a nested detail can be edited before the whole activity
     * is built.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var outcomeCodeableConcept: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var outcomeReference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var progress: MutableList<Annotation.Builder> = mutableListOf()
      open var reference: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var detail: CarePlan.Activity.Detail.Builder? = null

      /**
       * Builds detail through Detail.Builder.build, so the nested Detail's required status comes
       * from that builder's constructor argument.
       */
      open fun build(): CarePlan.Activity = CarePlan.Activity(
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

    /**
     * status is the only property without a default, so it must be supplied at construction.
     * product and scheduled each hold at most one choice variant, or null.
     */
    @Serializable(with = CarePlanActivityDetailSerializer::class)
    data class Detail(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val kind: Enumeration<CarePlan.CarePlanActivityKind>? = null,
      val instantiatesCanonical: List<Canonical> = emptyList(),
      val instantiatesUri: List<Uri> = emptyList(),
      val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val reasonCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
      val reasonReference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
      val goal: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
      val status: Enumeration<CarePlan.CarePlanActivityStatus>,
      val statusReason: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val doNotPerform: Boolean? = null,
      val scheduled: CarePlan.Activity.Detail.Scheduled? = null,
      val location: dev.ohs.fhir.model.r4b.Reference? = null,
      val performer: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
      val product: CarePlan.Activity.Detail.Product? = null,
      val dailyAmount: Quantity? = null,
      val quantity: Quantity? = null,
      val description: dev.ohs.fhir.model.r4b.String? = null,
    ) : BackboneElement() {
      /**
       * Passes the required status to the Builder constructor, then copies the rest. kind,
       * scheduled and product are assigned without conversion because the builder declares them
       * with the model types themselves rather than builder types.
       */
      open fun toBuilder(): Builder = Builder(status).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        // kind stays an Enumeration, possibly null, exactly as on the model; there is no builder
        // step for it.
        b.kind = kind
        b.instantiatesCanonical = instantiatesCanonical.map { it.toBuilder() }.toMutableList()
        b.instantiatesUri = instantiatesUri.map { it.toBuilder() }.toMutableList()
        b.code = code?.toBuilder()
        b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
        b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
        b.goal = goal.map { it.toBuilder() }.toMutableList()
        b.statusReason = statusReason?.toBuilder()
        b.doNotPerform = doNotPerform?.toBuilder()
        // After this assignment the builder and this Detail refer to the same Scheduled instance.
        // To change the schedule, assign a new variant instead of expecting a nested builder.
        b.scheduled = scheduled
        b.location = location?.toBuilder()
        b.performer = performer.map { it.toBuilder() }.toMutableList()
        b.product = product
        b.dailyAmount = dailyAmount?.toBuilder()
        b.quantity = quantity?.toBuilder()
        b.description = description?.toBuilder()
      }

      /**
       * Only status is a constructor parameter; every other property starts null or empty.
       */
      open class Builder(
        open var status: Enumeration<CarePlan.CarePlanActivityStatus>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var kind: Enumeration<CarePlan.CarePlanActivityKind>? = null
        open var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
        open var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
        open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var reasonCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
        open var reasonReference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
        open var goal: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
        open var statusReason: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var doNotPerform: Boolean.Builder? = null
        /**
         * Holds the finished sealed variant, e.g. Scheduled.Period(period), instead of a builder,
         * and build passes it through unchanged.
         */
        open var scheduled: CarePlan.Activity.Detail.Scheduled? = null
        open var location: dev.ohs.fhir.model.r4b.Reference.Builder? = null
        open var performer: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
        /**
         * Like scheduled, product is a finished variant such as Product.Reference(ref), and build
         * passes it through unchanged.
         */
        open var product: CarePlan.Activity.Detail.Product? = null
        open var dailyAmount: Quantity.Builder? = null
        open var quantity: Quantity.Builder? = null
        open var description: dev.ohs.fhir.model.r4b.String.Builder? = null

        /**
         * Passes kind, scheduled and product straight through and builds every other nested
         * builder. status comes from the constructor argument, which may have been reassigned
         * since, because it is a var.
         */
        open fun build(): CarePlan.Activity.Detail = CarePlan.Activity.Detail(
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

      /**
       * Choice between a CodeableConcept and a Reference for the detail's product. The sealed
       * interface allows only these two variants, so a when over a Product needs no else branch.
       */
      @Serializable(with = CarePlanActivityDetailProductSerializer::class)
      sealed interface Product {
        /**
         * Safe casts that return this when it is that variant and null otherwise, e.g.
         * Product.Reference(r).asCodeableConcept() is null.
         */
        fun asCodeableConcept(): CarePlan.Activity.Detail.Product.CodeableConcept? = this as? CarePlan.Activity.Detail.Product.CodeableConcept
        fun asReference(): CarePlan.Activity.Detail.Product.Reference? = this as? CarePlan.Activity.Detail.Product.Reference

        /**
         * Each variant wraps one model value. The nested names shadow the top-level
         * CodeableConcept and Reference, so the wrapped types are written with the full package
         * path.
         */
        data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : CarePlan.Activity.Detail.Product
        data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : CarePlan.Activity.Detail.Product

        companion object {
          /**
           * Turns two nullable candidates into at most one variant. The codeable concept wins when
           * both are non-null, so from(cc, ref) gives CodeableConcept(cc) and ref is dropped.
           * from(null, ref) gives Reference(ref), and from(null, null) gives null.
           */
          fun from(
            productCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
            productReference: dev.ohs.fhir.model.r4b.Reference?,
          ): CarePlan.Activity.Detail.Product? = when {
            productCodeableConcept != null -> CarePlan.Activity.Detail.Product.CodeableConcept(productCodeableConcept)
            productReference != null -> CarePlan.Activity.Detail.Product.Reference(productReference)
            else -> null
          }
        }
      }

      /**
       * Choice among Timing, Period and String for the activity's schedule, limited to these three
       * variants.
       */
      @Serializable(with = CarePlanActivityDetailScheduledSerializer::class)
      sealed interface Scheduled {
        /**
         * Each accessor returns the matching variant or null. asString is not toString; the data
         * class variants supply their own toString.
         */
        fun asTiming(): CarePlan.Activity.Detail.Scheduled.Timing? = this as? CarePlan.Activity.Detail.Scheduled.Timing
        fun asPeriod(): CarePlan.Activity.Detail.Scheduled.Period? = this as? CarePlan.Activity.Detail.Scheduled.Period
        fun asString(): CarePlan.Activity.Detail.Scheduled.String? = this as? CarePlan.Activity.Detail.Scheduled.String

        data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : CarePlan.Activity.Detail.Scheduled
        data class Period(val value: dev.ohs.fhir.model.r4b.Period) : CarePlan.Activity.Detail.Scheduled
        /**
         * Because this variant is named String, an unqualified String inside Scheduled means this
         * variant. That is why kotlin.String and the model String are written out in full.
         */
        data class String(val value: dev.ohs.fhir.model.r4b.String) : CarePlan.Activity.Detail.Scheduled

        companion object {
          /**
           * Precedence runs timing, then period, then string. from(t, p, s) with all three set
           * gives Timing(t), and p and s are discarded. from(null, p, s) gives Period(p), and all
           * null gives null.
           */
          fun from(
            timingValue: dev.ohs.fhir.model.r4b.Timing?,
            periodValue: dev.ohs.fhir.model.r4b.Period?,
            stringValue: dev.ohs.fhir.model.r4b.String?,
          ): CarePlan.Activity.Detail.Scheduled? = when {
            timingValue != null -> CarePlan.Activity.Detail.Scheduled.Timing(timingValue)
            periodValue != null -> CarePlan.Activity.Detail.Scheduled.Period(periodValue)
            stringValue != null -> CarePlan.Activity.Detail.Scheduled.String(stringValue)
            else -> null
          }
        }
      }
    }
  }

  // Kinds of resource an activity detail can name. Every constant carries its wire code and the
  // same system URI, and none has display text.
  enum class CarePlanActivityKind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Appointment("Appointment", "http://hl7.org/fhir/resource-types", null),
    CommunicationRequest("CommunicationRequest", "http://hl7.org/fhir/resource-types", null),
    DeviceRequest("DeviceRequest", "http://hl7.org/fhir/resource-types", null),
    MedicationRequest("MedicationRequest", "http://hl7.org/fhir/resource-types", null),
    NutritionOrder("NutritionOrder", "http://hl7.org/fhir/resource-types", null),
    Task("Task", "http://hl7.org/fhir/resource-types", null),
    ServiceRequest("ServiceRequest", "http://hl7.org/fhir/resource-types", null),
    VisionPrescription("VisionPrescription", "http://hl7.org/fhir/resource-types", null),
    ;

    /**
     * Returns the wire code, which for this enum equals the constant name, e.g. MedicationRequest
     * prints as "MedicationRequest".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on code. "Task" gives Task, while "task" throws an
       * IllegalArgumentException whose message names the code and the enum.
       */
      fun fromCode(code: kotlin.String): CarePlanActivityKind =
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

  // Lifecycle states of one activity detail. Constant names use underscores where the wire codes
  // use hyphens, so the name and the code differ for multi-word states.
  enum class CarePlanActivityStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Not_Started.name is "Not_Started" but its code is "not-started". Look constants up by code
     * through fromCode, not by name through valueOf.
     */
    Not_Started("not-started", "http://hl7.org/fhir/care-plan-activity-status", "Not Started"),
    Scheduled("scheduled", "http://hl7.org/fhir/care-plan-activity-status", "Scheduled"),
    In_Progress("in-progress", "http://hl7.org/fhir/care-plan-activity-status", "In Progress"),
    On_Hold("on-hold", "http://hl7.org/fhir/care-plan-activity-status", "On Hold"),
    Completed("completed", "http://hl7.org/fhir/care-plan-activity-status", "Completed"),
    Cancelled("cancelled", "http://hl7.org/fhir/care-plan-activity-status", "Cancelled"),
    Stopped("stopped", "http://hl7.org/fhir/care-plan-activity-status", "Stopped"),
    Unknown("unknown", "http://hl7.org/fhir/care-plan-activity-status", "Unknown"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/care-plan-activity-status", "Entered in Error"),
    ;

    /**
     * Returns the hyphenated code, e.g. In_Progress prints as "in-progress", not as its constant
     * name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps each of the nine codes to its constant. Any other string throws
       * IllegalArgumentException, so callers parsing input that may hold other codes must handle
       * that exception.
       */
      fun fromCode(code: kotlin.String): CarePlanActivityStatus =
        when (code) {
          "not-started" -> Not_Started
          "scheduled" -> Scheduled
          "in-progress" -> In_Progress
          "on-hold" -> On_Hold
          "completed" -> Completed
          "cancelled" -> Cancelled
          "stopped" -> Stopped
          "unknown" -> Unknown
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum CarePlanActivityStatus")
        }
    }
  }

  // Intent of the whole plan. As in CarePlanActivityKind, display is null for all four constants.
  enum class CarePlanIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", null),
    Plan("plan", "http://hl7.org/fhir/request-intent", null),
    Order("order", "http://hl7.org/fhir/request-intent", null),
    Option("option", "http://hl7.org/fhir/request-intent", null),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact-match lookup over the four codes, e.g. "order" gives Order. Any other value throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CarePlanIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "order" -> Order
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum CarePlanIntent")
        }
    }
  }

  // Status of the whole plan. It shares the codes on-hold, completed, entered-in-error and unknown
  // with CarePlanActivityStatus but carries a different system URI, so constants of the two enums
  // aren't interchangeable even where their codes match.
  enum class CarePlanStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    On_Hold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same lookup as the other enums: "revoked" gives Revoked. "not-started" and "in-progress"
       * have no constant here, so they throw, although CarePlanActivityStatus.fromCode accepts
       * them.
       */
      fun fromCode(code: kotlin.String): CarePlanStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "on-hold" -> On_Hold
          "revoked" -> Revoked
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum CarePlanStatus")
        }
    }
  }
}
