/*
 * Models an activity definition as an immutable value with a mutable Builder, together with its
 * backbone parts (Participant, DynamicValue), its choice fields (Subject, Timing, Product) and
 * four code lists. toBuilder and build convert between the two forms field by field. Nested values
 * and list elements go to and from their own builders, while choice fields and Enumeration fields
 * are handed over unchanged in both directions. Status is the resource's only required field, and
 * the backbone parts take their required fields as builder constructor arguments. The companion
 * from functions fill the choice fields by keeping the first non-null alternative.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ActivityDefinitionDynamicValueSerializer
import dev.ohs.fhir.model.r4.serializers.ActivityDefinitionParticipantSerializer
import dev.ohs.fhir.model.r4.serializers.ActivityDefinitionProductSerializer
import dev.ohs.fhir.model.r4.serializers.ActivityDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.ActivityDefinitionSubjectSerializer
import dev.ohs.fhir.model.r4.serializers.ActivityDefinitionTimingSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource allows for the definition of some activity to be performed, independent of a particular patient, practitioner, or other performance context.
 */
@Serializable(with = ActivityDefinitionSerializer::class)
@SerialName("ActivityDefinition")
public data class ActivityDefinition(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri? = null,
  public val identifier: List<Identifier> = emptyList(),
  public val version: String? = null,
  public val name: String? = null,
  public val title: String? = null,
  public val subtitle: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val subject: ActivityDefinition.Subject? = null,
  public val date: dev.ohs.fhir.model.r4.DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val usage: String? = null,
  public val copyright: Markdown? = null,
  public val approvalDate: Date? = null,
  public val lastReviewDate: Date? = null,
  public val effectivePeriod: dev.ohs.fhir.model.r4.Period? = null,
  public val topic: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val author: List<ContactDetail> = emptyList(),
  public val editor: List<ContactDetail> = emptyList(),
  public val reviewer: List<ContactDetail> = emptyList(),
  public val endorser: List<ContactDetail> = emptyList(),
  public val relatedArtifact: List<RelatedArtifact> = emptyList(),
  public val library: List<Canonical> = emptyList(),
  public val kind: Enumeration<ActivityDefinition.ActivityDefinitionKind>? = null,
  public val profile: Canonical? = null,
  public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val intent: Enumeration<ActivityDefinition.RequestIntent>? = null,
  public val priority: Enumeration<ActivityDefinition.RequestPriority>? = null,
  public val doNotPerform: Boolean? = null,
  public val timing: ActivityDefinition.Timing? = null,
  public val location: dev.ohs.fhir.model.r4.Reference? = null,
  public val participant: List<ActivityDefinition.Participant> = emptyList(),
  public val product: ActivityDefinition.Product? = null,
  public val quantity: Quantity? = null,
  public val dosage: List<Dosage> = emptyList(),
  public val bodySite: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val specimenRequirement: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val observationRequirement: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val observationResultRequirement: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val transform: Canonical? = null,
  public val dynamicValue: List<ActivityDefinition.DynamicValue> = emptyList(),
) : DomainResource() {
  // One participant in the activity: type is a required code from ActionParticipantType, and role
  // can refine it.
  @Serializable(with = ActivityDefinitionParticipantSerializer::class)
  public data class Participant(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: Enumeration<ActivityDefinition.ActionParticipantType>,
    public val role: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * type goes to the builder unchanged because the Builder holds the Enumeration itself; role
     * and the extension lists become builders, and the lists are copied into new mutable lists.
     */
    public fun toBuilder(): Builder =
      Builder(type).apply {
        id = this@Participant.id
        extension = this@Participant.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Participant.modifierExtension.map { it.toBuilder() }.toMutableList()
        role = this@Participant.role?.toBuilder()
      }

    /**
     * Mutable Participant; type is set at construction but stays a var, so it can be replaced
     * before build.
     */
    public class Builder(
      public var type: Enumeration<ActivityDefinition.ActionParticipantType>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var role: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Turns the builder back into a Participant; only role and the extensions are built, while
       * type passes through.
       */
      public fun build(): ActivityDefinition.Participant =
        ActivityDefinition.Participant(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          role = role?.build(),
        )
    }
  }

  // A value to set on the activity's output, where path names the target and expression computes
  // the value; both are required.
  @Serializable(with = ActivityDefinitionDynamicValueSerializer::class)
  public data class DynamicValue(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val path: String,
    public val expression: Expression,
  ) : BackboneElement() {
    /**
     * Unlike Participant's type, both required fields go to the builder constructor as builders,
     * so build rebuilds path and expression from them.
     */
    public fun toBuilder(): Builder =
      Builder(path.toBuilder(), expression.toBuilder()).apply {
        id = this@DynamicValue.id
        extension = this@DynamicValue.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@DynamicValue.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable DynamicValue; path and expression must be given as builders up front.
     */
    public class Builder(
      public var path: String.Builder,
      public var expression: Expression.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds path and expression from their builders; an id left null stays null.
       */
      public fun build(): ActivityDefinition.DynamicValue =
        ActivityDefinition.DynamicValue(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          path = path.build(),
          expression = expression.build(),
        )
    }
  }

  // Choice between a coded subject and a referenced one; one wrapper holds the value, and a null
  // Subject means neither was given.
  @Serializable(with = ActivityDefinitionSubjectSerializer::class)
  public sealed interface Subject {
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Subject

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Subject

    /**
     * Narrowing helpers: each returns the wrapper when this is that kind and null otherwise, so a
     * caller can write subject?.asReference()?.value.
     */
    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * Builds the choice from one nullable argument per alternative; it is internal, so only code
       * in this module can call it.
       */
      internal fun from(
        subjectCodeableConcept: dev.ohs.fhir.model.r4.CodeableConcept?,
        subjectReference: dev.ohs.fhir.model.r4.Reference?,
      ): Subject? =
        when {
          // Order settles ties: when both arguments are set, the coded form wins and the reference
          // is dropped. For example, from(cc, ref) gives CodeableConcept(cc), from(null, ref)
          // gives Reference(ref), and from(null, null) gives null.
          subjectCodeableConcept != null -> CodeableConcept(subjectCodeableConcept)
          subjectReference != null -> Reference(subjectReference)
          else -> null
        }
    }
  }

  // Choice of six ways to express when the activity happens; the nested wrappers share their names
  // with the model types they wrap.
  @Serializable(with = ActivityDefinitionTimingSerializer::class)
  public sealed interface Timing {
    /**
     * Inside this interface the simple name Timing means this nested wrapper, not the interface,
     * so the supertype and the value type are written with full package paths.
     */
    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : dev.ohs.fhir.model.r4.ActivityDefinition.Timing

    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : dev.ohs.fhir.model.r4.ActivityDefinition.Timing

    public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : dev.ohs.fhir.model.r4.ActivityDefinition.Timing

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : dev.ohs.fhir.model.r4.ActivityDefinition.Timing

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : dev.ohs.fhir.model.r4.ActivityDefinition.Timing

    public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : dev.ohs.fhir.model.r4.ActivityDefinition.Timing

    /**
     * Here Timing resolves to the nested wrapper, so this returns non-null only for the Timing
     * alternative; the other five helpers work the same way for their own wrappers.
     */
    public fun asTiming(): Timing? = this as? Timing

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asAge(): Age? = this as? Age

    public fun asPeriod(): Period? = this as? Period

    public fun asRange(): Range? = this as? Range

    public fun asDuration(): Duration? = this as? Duration

    public companion object {
      /**
       * Takes one nullable value per alternative and wraps the first non-null one in the order
       * written; the return type is spelled out because Timing alone would mean the nested
       * wrapper.
       */
      internal fun from(
        timingValue: dev.ohs.fhir.model.r4.Timing?,
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        ageValue: dev.ohs.fhir.model.r4.Age?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
        rangeValue: dev.ohs.fhir.model.r4.Range?,
        durationValue: dev.ohs.fhir.model.r4.Duration?,
      ): dev.ohs.fhir.model.r4.ActivityDefinition.Timing? =
        when {
          // Earlier branches win: from(t, dt, null, null, null, null) gives Timing(t) and ignores
          // dt, from(null, null, null, p, null, null) gives Period(p), and all nulls give null.
          timingValue != null -> Timing(timingValue)
          dateTimeValue != null -> DateTime(dateTimeValue)
          ageValue != null -> Age(ageValue)
          periodValue != null -> Period(periodValue)
          rangeValue != null -> Range(rangeValue)
          durationValue != null -> Duration(durationValue)
          else -> null
        }
    }
  }

  // Choice between a referenced product and a coded one; from checks Reference first, the reverse
  // of Subject's order.
  @Serializable(with = ActivityDefinitionProductSerializer::class)
  public sealed interface Product {
    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Product

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Product

    public fun asReference(): Reference? = this as? Reference

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public companion object {
      internal fun from(
        productReference: dev.ohs.fhir.model.r4.Reference?,
        productCodeableConcept: dev.ohs.fhir.model.r4.CodeableConcept?,
      ): Product? =
        when {
          // When both are set the reference wins: from(ref, cc) gives Reference(ref), and
          // from(null, cc) gives CodeableConcept(cc).
          productReference != null -> Reference(productReference)
          productCodeableConcept != null -> CodeableConcept(productCodeableConcept)
          else -> null
        }
    }
  }

  // Kinds of participant, each with its code, code system and display label; codes are lowercase
  // and hyphenated, as in related-person.
  public enum class ActionParticipantType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Patient("patient", "http://hl7.org/fhir/action-participant-type", "Patient"),
    Practitioner("practitioner", "http://hl7.org/fhir/action-participant-type", "Practitioner"),
    RelatedPerson("related-person", "http://hl7.org/fhir/action-participant-type", "Related Person"),
    Device("device", "http://hl7.org/fhir/action-participant-type", "Device");

    /**
     * The code also serves as the string form, so templates print patient rather than Patient.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact match only: "related-person" gives RelatedPerson, but "RelatedPerson" or "Patient"
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ActionParticipantType =
        when (code) {
          "patient" -> Patient
          "practitioner" -> Practitioner
          "related-person" -> RelatedPerson
          "device" -> Device
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionParticipantType")
        }
    }
  }

  // Resource types an activity can produce; unlike the other code lists, each code is the
  // constant's own name in the same case, as in CarePlan.
  public enum class ActivityDefinitionKind(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * For every constant in this list the code and the display label are the same text.
     */
    Appointment("Appointment", "http://hl7.org/fhir/request-resource-types", "Appointment"),
    AppointmentResponse("AppointmentResponse", "http://hl7.org/fhir/request-resource-types", "AppointmentResponse"),
    CarePlan("CarePlan", "http://hl7.org/fhir/request-resource-types", "CarePlan"),
    Claim("Claim", "http://hl7.org/fhir/request-resource-types", "Claim"),
    CommunicationRequest("CommunicationRequest", "http://hl7.org/fhir/request-resource-types", "CommunicationRequest"),
    Contract("Contract", "http://hl7.org/fhir/request-resource-types", "Contract"),
    DeviceRequest("DeviceRequest", "http://hl7.org/fhir/request-resource-types", "DeviceRequest"),
    EnrollmentRequest("EnrollmentRequest", "http://hl7.org/fhir/request-resource-types", "EnrollmentRequest"),
    ImmunizationRecommendation("ImmunizationRecommendation", "http://hl7.org/fhir/request-resource-types", "ImmunizationRecommendation"),
    MedicationRequest("MedicationRequest", "http://hl7.org/fhir/request-resource-types", "MedicationRequest"),
    NutritionOrder("NutritionOrder", "http://hl7.org/fhir/request-resource-types", "NutritionOrder"),
    ServiceRequest("ServiceRequest", "http://hl7.org/fhir/request-resource-types", "ServiceRequest"),
    SupplyRequest("SupplyRequest", "http://hl7.org/fhir/request-resource-types", "SupplyRequest"),
    Task("Task", "http://hl7.org/fhir/request-resource-types", "Task"),
    VisionPrescription("VisionPrescription", "http://hl7.org/fhir/request-resource-types", "VisionPrescription");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Codes match constant names exactly, so "CarePlan" resolves but "careplan" throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ActivityDefinitionKind =
        when (code) {
          "Appointment" -> Appointment
          "AppointmentResponse" -> AppointmentResponse
          "CarePlan" -> CarePlan
          "Claim" -> Claim
          "CommunicationRequest" -> CommunicationRequest
          "Contract" -> Contract
          "DeviceRequest" -> DeviceRequest
          "EnrollmentRequest" -> EnrollmentRequest
          "ImmunizationRecommendation" -> ImmunizationRecommendation
          "MedicationRequest" -> MedicationRequest
          "NutritionOrder" -> NutritionOrder
          "ServiceRequest" -> ServiceRequest
          "SupplyRequest" -> SupplyRequest
          "Task" -> Task
          "VisionPrescription" -> VisionPrescription
          else -> throw IllegalArgumentException("Unknown code $code for enum ActivityDefinitionKind")
        }
    }
  }

  // Request intents; codes are lowercase with hyphens, so OriginalOrder has code original-order
  // and display Original Order.
  public enum class RequestIntent(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    OriginalOrder("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    ReflexOrder("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    FillerOrder("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    InstanceOrder("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact lookup: "reflex-order" gives ReflexOrder, and any other spelling, including the
       * label "Reflex Order", throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): RequestIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "directive" -> Directive
          "order" -> Order
          "original-order" -> OriginalOrder
          "reflex-order" -> ReflexOrder
          "filler-order" -> FillerOrder
          "instance-order" -> InstanceOrder
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestIntent")
        }
    }
  }

  // Request priorities; the display labels for asap and stat are upper case, while the codes stay
  // lower case.
  public enum class RequestPriority(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * "asap" gives Asap, but the display label "ASAP" is not a code and throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): RequestPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
        }
    }
  }

  // Copies every field into a new builder in declaration order: status goes to the constructor,
  // optional values become builders or stay null, and each list becomes a new mutable list of
  // element builders.
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@ActivityDefinition.id
      meta = this@ActivityDefinition.meta?.toBuilder()
      implicitRules = this@ActivityDefinition.implicitRules?.toBuilder()
      language = this@ActivityDefinition.language?.toBuilder()
      text = this@ActivityDefinition.text?.toBuilder()
      contained = this@ActivityDefinition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ActivityDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ActivityDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@ActivityDefinition.url?.toBuilder()
      identifier = this@ActivityDefinition.identifier.map { it.toBuilder() }.toMutableList()
      version = this@ActivityDefinition.version?.toBuilder()
      name = this@ActivityDefinition.name?.toBuilder()
      title = this@ActivityDefinition.title?.toBuilder()
      subtitle = this@ActivityDefinition.subtitle?.toBuilder()
      experimental = this@ActivityDefinition.experimental?.toBuilder()
      // Choice fields are assigned, not rebuilt: the builder holds this same Subject object, so
      // changing the choice means assigning a new wrapper rather than editing a nested builder.
      subject = this@ActivityDefinition.subject
      date = this@ActivityDefinition.date?.toBuilder()
      publisher = this@ActivityDefinition.publisher?.toBuilder()
      contact = this@ActivityDefinition.contact.map { it.toBuilder() }.toMutableList()
      description = this@ActivityDefinition.description?.toBuilder()
      useContext = this@ActivityDefinition.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@ActivityDefinition.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@ActivityDefinition.purpose?.toBuilder()
      usage = this@ActivityDefinition.usage?.toBuilder()
      copyright = this@ActivityDefinition.copyright?.toBuilder()
      approvalDate = this@ActivityDefinition.approvalDate?.toBuilder()
      lastReviewDate = this@ActivityDefinition.lastReviewDate?.toBuilder()
      effectivePeriod = this@ActivityDefinition.effectivePeriod?.toBuilder()
      topic = this@ActivityDefinition.topic.map { it.toBuilder() }.toMutableList()
      author = this@ActivityDefinition.author.map { it.toBuilder() }.toMutableList()
      editor = this@ActivityDefinition.editor.map { it.toBuilder() }.toMutableList()
      reviewer = this@ActivityDefinition.reviewer.map { it.toBuilder() }.toMutableList()
      endorser = this@ActivityDefinition.endorser.map { it.toBuilder() }.toMutableList()
      relatedArtifact = this@ActivityDefinition.relatedArtifact.map { it.toBuilder() }.toMutableList()
      library = this@ActivityDefinition.library.map { it.toBuilder() }.toMutableList()
      // kind, intent and priority are Enumeration values copied as they are, and a null stays
      // null.
      kind = this@ActivityDefinition.kind
      profile = this@ActivityDefinition.profile?.toBuilder()
      code = this@ActivityDefinition.code?.toBuilder()
      intent = this@ActivityDefinition.intent
      priority = this@ActivityDefinition.priority
      doNotPerform = this@ActivityDefinition.doNotPerform?.toBuilder()
      // timing here and product below are assigned as they are, in the same way as subject.
      timing = this@ActivityDefinition.timing
      location = this@ActivityDefinition.location?.toBuilder()
      participant = this@ActivityDefinition.participant.map { it.toBuilder() }.toMutableList()
      product = this@ActivityDefinition.product
      quantity = this@ActivityDefinition.quantity?.toBuilder()
      dosage = this@ActivityDefinition.dosage.map { it.toBuilder() }.toMutableList()
      bodySite = this@ActivityDefinition.bodySite.map { it.toBuilder() }.toMutableList()
      specimenRequirement = this@ActivityDefinition.specimenRequirement.map { it.toBuilder() }.toMutableList()
      observationRequirement = this@ActivityDefinition.observationRequirement.map { it.toBuilder() }.toMutableList()
      observationResultRequirement = this@ActivityDefinition.observationResultRequirement.map { it.toBuilder() }.toMutableList()
      transform = this@ActivityDefinition.transform?.toBuilder()
      // Each entry's path and expression builders come from DynamicValue.toBuilder.
      dynamicValue = this@ActivityDefinition.dynamicValue.map { it.toBuilder() }.toMutableList()
    }

  // Mutable ActivityDefinition; status is the only constructor argument, so a builder built at
  // once gives a resource with only status set and every list empty.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: Uri.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var version: String.Builder? = null

    /**
     * name, title and the other String fields use this package's String type and so hold
     * String.Builder; id is the only field here that holds a plain kotlin.String.
     */
    public var name: String.Builder? = null

    public var title: String.Builder? = null

    public var subtitle: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    /**
     * Holds the finished choice wrapper, not a builder; set it with one of Subject's nested
     * classes, such as ActivityDefinition.Subject.Reference(ref).
     */
    public var subject: ActivityDefinition.Subject? = null

    public var date: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var usage: String.Builder? = null

    public var copyright: Markdown.Builder? = null

    public var approvalDate: Date.Builder? = null

    public var lastReviewDate: Date.Builder? = null

    public var effectivePeriod: dev.ohs.fhir.model.r4.Period.Builder? = null

    public var topic: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var author: MutableList<ContactDetail.Builder> = mutableListOf()

    public var editor: MutableList<ContactDetail.Builder> = mutableListOf()

    public var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()

    public var endorser: MutableList<ContactDetail.Builder> = mutableListOf()

    public var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()

    public var library: MutableList<Canonical.Builder> = mutableListOf()

    /**
     * Optional, unlike status, and stored as an Enumeration, so build passes it straight through.
     */
    public var kind: Enumeration<ActivityDefinition.ActivityDefinitionKind>? = null

    public var profile: Canonical.Builder? = null

    public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var intent: Enumeration<ActivityDefinition.RequestIntent>? = null

    public var priority: Enumeration<ActivityDefinition.RequestPriority>? = null

    public var doNotPerform: Boolean.Builder? = null

    /**
     * Like subject, this takes a finished wrapper such as ActivityDefinition.Timing.Period(p).
     */
    public var timing: ActivityDefinition.Timing? = null

    public var location: dev.ohs.fhir.model.r4.Reference.Builder? = null

    /**
     * Participants are kept as builders, so each one can be edited in place before build.
     */
    public var participant: MutableList<ActivityDefinition.Participant.Builder> = mutableListOf()

    public var product: ActivityDefinition.Product? = null

    public var quantity: Quantity.Builder? = null

    public var dosage: MutableList<Dosage.Builder> = mutableListOf()

    public var bodySite: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var specimenRequirement: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var observationRequirement: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var observationResultRequirement: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var transform: Canonical.Builder? = null

    public var dynamicValue: MutableList<ActivityDefinition.DynamicValue.Builder> = mutableListOf()

    /**
     * Builds the nested builders and maps each list into a new list, while status, the three
     * optional Enumeration fields and the three choice fields pass through untouched. Each call
     * makes fresh lists, so editing the builder afterwards leaves earlier results as they were.
     */
    public override fun build(): ActivityDefinition =
      ActivityDefinition(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url?.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        name = name?.build(),
        title = title?.build(),
        subtitle = subtitle?.build(),
        status = status,
        experimental = experimental?.build(),
        subject = subject,
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        usage = usage?.build(),
        copyright = copyright?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        topic = topic.map { it.build() },
        author = author.map { it.build() },
        editor = editor.map { it.build() },
        reviewer = reviewer.map { it.build() },
        endorser = endorser.map { it.build() },
        relatedArtifact = relatedArtifact.map { it.build() },
        library = library.map { it.build() },
        kind = kind,
        profile = profile?.build(),
        code = code?.build(),
        intent = intent,
        priority = priority,
        doNotPerform = doNotPerform?.build(),
        timing = timing,
        location = location?.build(),
        participant = participant.map { it.build() },
        product = product,
        quantity = quantity?.build(),
        dosage = dosage.map { it.build() },
        bodySite = bodySite.map { it.build() },
        specimenRequirement = specimenRequirement.map { it.build() },
        observationRequirement = observationRequirement.map { it.build() },
        observationResultRequirement = observationResultRequirement.map { it.build() },
        transform = transform?.build(),
        dynamicValue = dynamicValue.map { it.build() },
      )
  }
}
