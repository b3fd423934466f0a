/*
 * Models an activity definition as an immutable data class, a mutable Builder, enums for its coded
 * fields, nested data classes for participants and dynamic values, and sealed interfaces for
 * fields whose value may be one of several element types. toBuilder and Builder.build convert in
 * both directions: ordinary element values pass through their own builders, whereas choice values,
 * Enumeration values and nested part lists are carried over unchanged. Each sealed choice
 * interface wraps one alternative, offers as-methods that return the matching wrapper or null, and
 * has an internal from that picks the first non-null candidate in a fixed order. Every annotated
 * type is serialized through the custom serializer named in its annotation.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionAsNeededSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionDynamicValueSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionProductSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionTimingSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Serialization of this class goes through ActivityDefinitionSerializer instead of a serializer
 * generated from its properties.
 */
@Serializable(with = ActivityDefinitionSerializer::class)
data class ActivityDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: ActivityDefinition.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val subtitle: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val subject: ActivityDefinition.Subject? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val usage: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val topic: List<CodeableConcept> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val library: List<Canonical> = emptyList(),
  val kind: Enumeration<ActivityDefinition.ActivityDefinitionKind>? = null,
  val profile: Canonical? = null,
  val code: CodeableConcept? = null,
  val intent: Enumeration<ActivityDefinition.RequestIntent>? = null,
  val priority: Enumeration<ActivityDefinition.RequestPriority>? = null,
  val doNotPerform: Boolean? = null,
  val timing: ActivityDefinition.Timing? = null,
  val asNeeded: ActivityDefinition.AsNeeded? = null,
  val location: CodeableReference? = null,
  val participant: List<ActivityDefinition.Participant> = emptyList(),
  val product: ActivityDefinition.Product? = null,
  val quantity: Quantity? = null,
  val dosage: List<Dosage> = emptyList(),
  val bodySite: List<CodeableConcept> = emptyList(),
  val specimenRequirement: List<Canonical> = emptyList(),
  val observationRequirement: List<Canonical> = emptyList(),
  val observationResultRequirement: List<Canonical> = emptyList(),
  val transform: Canonical? = null,
  val dynamicValue: List<ActivityDefinition.DynamicValue> = emptyList(),
) : DomainResource() {
  // Only status is required, so it alone is passed to the Builder constructor; the remaining
  // fields are assigned inside also.
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Lists of ordinary elements become lists of their builders in a new MutableList, so edits
      // to the Builder's lists never reach this instance's lists.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // versionAlgorithm is a sealed choice value with no builder, so the instance and the Builder
      // share the same object; to change it, assign a new wrapper such as VersionAlgorithm.Coding.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.subtitle = subtitle?.toBuilder()
      // experimental uses this package's Boolean element type, which has a Builder, not
      // kotlin.Boolean.
      it.experimental = experimental?.toBuilder()
      // subject is a choice value like versionAlgorithm and is assigned without conversion.
      it.subject = subject
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.usage = usage?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.approvalDate = approvalDate?.toBuilder()
      it.lastReviewDate = lastReviewDate?.toBuilder()
      it.effectivePeriod = effectivePeriod?.toBuilder()
      it.topic = topic.map { item -> item.toBuilder() }.toMutableList()
      it.author = author.map { item -> item.toBuilder() }.toMutableList()
      it.editor = editor.map { item -> item.toBuilder() }.toMutableList()
      it.reviewer = reviewer.map { item -> item.toBuilder() }.toMutableList()
      it.endorser = endorser.map { item -> item.toBuilder() }.toMutableList()
      it.relatedArtifact = relatedArtifact.map { item -> item.toBuilder() }.toMutableList()
      it.library = library.map { item -> item.toBuilder() }.toMutableList()
      // kind, intent and priority are Enumeration values that the Builder stores in the same form,
      // so they are assigned rather than converted.
      it.kind = kind
      it.profile = profile?.toBuilder()
      it.code = code?.toBuilder()
      it.intent = intent
      it.priority = priority
      it.doNotPerform = doNotPerform?.toBuilder()
      // timing and asNeeded are choice values and pass through unchanged.
      it.timing = timing
      it.asNeeded = asNeeded
      it.location = location?.toBuilder()
      // Participant has no builder, so only a new list is made; its elements are the same
      // immutable Participant objects.
      it.participant = participant.toMutableList()
      // product is a choice value and is shared as is.
      it.product = product
      it.quantity = quantity?.toBuilder()
      it.dosage = dosage.map { item -> item.toBuilder() }.toMutableList()
      it.bodySite = bodySite.map { item -> item.toBuilder() }.toMutableList()
      it.specimenRequirement = specimenRequirement.map { item -> item.toBuilder() }.toMutableList()
      it.observationRequirement = observationRequirement.map { item -> item.toBuilder() }.toMutableList()
      it.observationResultRequirement = observationResultRequirement.map { item -> item.toBuilder() }.toMutableList()
      it.transform = transform?.toBuilder()
      // dynamicValue is copied like participant: a new list holding the same DynamicValue objects.
      it.dynamicValue = dynamicValue.toMutableList()
    }

  // Mutable counterpart of ActivityDefinition; status must be supplied when constructing it, and
  // every other property starts null or empty so a minimal definition can be built and filled in
  // later.
  class Builder(
    var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    /**
     * id is plain kotlin.String, as in the model, rather than a builder.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    /**
     * Choice, Enumeration and nested part fields keep the model's own types, so callers set them
     * with finished values rather than builders.
     */
    var versionAlgorithm: ActivityDefinition.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var subtitle: String.Builder? = null
    var experimental: Boolean.Builder? = null
    var subject: ActivityDefinition.Subject? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var usage: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var effectivePeriod: Period.Builder? = null
    var topic: MutableList<CodeableConcept.Builder> = mutableListOf()
    var author: MutableList<ContactDetail.Builder> = mutableListOf()
    var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    var library: MutableList<Canonical.Builder> = mutableListOf()
    /**
     * A raw code string can be turned into an entry for this field with
     * ActivityDefinitionKind.fromCode.
     */
    var kind: Enumeration<ActivityDefinition.ActivityDefinitionKind>? = null
    var profile: Canonical.Builder? = null
    var code: CodeableConcept.Builder? = null
    var intent: Enumeration<ActivityDefinition.RequestIntent>? = null
    var priority: Enumeration<ActivityDefinition.RequestPriority>? = null
    var doNotPerform: Boolean.Builder? = null
    var timing: ActivityDefinition.Timing? = null
    var asNeeded: ActivityDefinition.AsNeeded? = null
    var location: CodeableReference.Builder? = null
    var participant: MutableList<ActivityDefinition.Participant> = mutableListOf()
    var product: ActivityDefinition.Product? = null
    var quantity: Quantity.Builder? = null
    var dosage: MutableList<Dosage.Builder> = mutableListOf()
    var bodySite: MutableList<CodeableConcept.Builder> = mutableListOf()
    var specimenRequirement: MutableList<Canonical.Builder> = mutableListOf()
    var observationRequirement: MutableList<Canonical.Builder> = mutableListOf()
    var observationResultRequirement: MutableList<Canonical.Builder> = mutableListOf()
    var transform: Canonical.Builder? = null
    var dynamicValue: MutableList<ActivityDefinition.DynamicValue> = mutableListOf()

    /**
     * Calls build on every nested builder and copies each mutable list into a read-only list, so
     * later changes to this Builder's lists do not alter the returned instance's lists; null
     * builders give null fields.
     */
    override fun build(): ActivityDefinition =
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
        versionAlgorithm = versionAlgorithm,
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
        copyrightLabel = copyrightLabel?.build(),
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
        asNeeded = asNeeded,
        location = location?.build(),
        participant = participant.toList(),
        product = product,
        quantity = quantity?.build(),
        dosage = dosage.map { it.build() },
        bodySite = bodySite.map { it.build() },
        specimenRequirement = specimenRequirement.map { it.build() },
        observationRequirement = observationRequirement.map { it.build() },
        observationResultRequirement = observationResultRequirement.map { it.build() },
        transform = transform?.build(),
        dynamicValue = dynamicValue.toList(),
      )
  }

  // Resource types an activity definition can produce; for every entry the code, Kotlin name and
  // display are the same text, such as "ServiceRequest".
  enum class ActivityDefinitionKind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Appointment("Appointment", "http://hl7.org/fhir/fhir-types", "Appointment"),
    AppointmentResponse("AppointmentResponse", "http://hl7.org/fhir/fhir-types", "AppointmentResponse"),
    CarePlan("CarePlan", "http://hl7.org/fhir/fhir-types", "CarePlan"),
    Claim("Claim", "http://hl7.org/fhir/fhir-types", "Claim"),
    CommunicationRequest("CommunicationRequest", "http://hl7.org/fhir/fhir-types", "CommunicationRequest"),
    CoverageEligibilityRequest("CoverageEligibilityRequest", "http://hl7.org/fhir/fhir-types", "CoverageEligibilityRequest"),
    DeviceRequest("DeviceRequest", "http://hl7.org/fhir/fhir-types", "DeviceRequest"),
    EnrollmentRequest("EnrollmentRequest", "http://hl7.org/fhir/fhir-types", "EnrollmentRequest"),
    ImmunizationRecommendation("ImmunizationRecommendation", "http://hl7.org/fhir/fhir-types", "ImmunizationRecommendation"),
    MedicationRequest("MedicationRequest", "http://hl7.org/fhir/fhir-types", "MedicationRequest"),
    NutritionOrder("NutritionOrder", "http://hl7.org/fhir/fhir-types", "NutritionOrder"),
    RequestOrchestration("RequestOrchestration", "http://hl7.org/fhir/fhir-types", "RequestOrchestration"),
    ServiceRequest("ServiceRequest", "http://hl7.org/fhir/fhir-types", "ServiceRequest"),
    SupplyRequest("SupplyRequest", "http://hl7.org/fhir/fhir-types", "SupplyRequest"),
    Task("Task", "http://hl7.org/fhir/fhir-types", "Task"),
    Transport("Transport", "http://hl7.org/fhir/fhir-types", "Transport"),
    VisionPrescription("VisionPrescription", "http://hl7.org/fhir/fhir-types", "VisionPrescription");

    /**
     * For this enum the returned code equals the entry name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup over entries: "Task" gives Task while "task" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ActivityDefinitionKind =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActivityDefinitionKind")
    }
  }

  // Participant types with lowercase codes and capitalized display text, for example code
  // "careteam" with display "CareTeam"; Kotlin names follow the code, as in Careteam and
  // Practitionerrole.
  enum class ActivityParticipantType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Careteam("careteam", "http://hl7.org/fhir/action-participant-type", "CareTeam"),
    Device("device", "http://hl7.org/fhir/action-participant-type", "Device"),
    Group("group", "http://hl7.org/fhir/action-participant-type", "Group"),
    Healthcareservice("healthcareservice", "http://hl7.org/fhir/action-participant-type", "HealthcareService"),
    Location("location", "http://hl7.org/fhir/action-participant-type", "Location"),
    Organization("organization", "http://hl7.org/fhir/action-participant-type", "Organization"),
    Patient("patient", "http://hl7.org/fhir/action-participant-type", "Patient"),
    Practitioner("practitioner", "http://hl7.org/fhir/action-participant-type", "Practitioner"),
    Practitionerrole("practitionerrole", "http://hl7.org/fhir/action-participant-type", "PractitionerRole"),
    Relatedperson("relatedperson", "http://hl7.org/fhir/action-participant-type", "RelatedPerson");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only the lowercase code matches: "practitionerrole" gives Practitionerrole, while the
       * display form "PractitionerRole" throws.
       */
      fun fromCode(code: kotlin.String): ActivityParticipantType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActivityParticipantType")
    }
  }

  // Choice between a Boolean and a CodeableConcept; inside this interface the nested classes named
  // Boolean and CodeableConcept hide the same-named element types, so each wrapped value is typed
  // with its full dev.ohs.fhir.model.r5 name.
  @Serializable(with = ActivityDefinitionAsNeededSerializer::class)
  sealed interface AsNeeded {
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ActivityDefinition.AsNeeded
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ActivityDefinition.AsNeeded

    /**
     * Returns this value as the Boolean wrapper, or null when it holds a CodeableConcept; the
     * element itself is read through value.
     */
    fun asBoolean(): Boolean? = this as? Boolean
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    companion object {
      /**
       * Builds the choice from separate per-type candidates and is internal, so only this module
       * can call it. Boolean is checked first: from(b, c) with both set gives Boolean(b) and drops
       * c, from(null, c) gives CodeableConcept(c), and both null gives null.
       */
      internal fun from(
        asNeededBoolean: dev.ohs.fhir.model.r5.Boolean?,
        asNeededCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
      ): ActivityDefinition.AsNeeded? =
        when {
          asNeededBoolean != null -> Boolean(asNeededBoolean)
          asNeededCodeableConcept != null -> CodeableConcept(asNeededCodeableConcept)
          else -> null
        }
    }
  }

  // One dynamic value rule; both path and expression are required, and nothing here checks the
  // path's content.
  @Serializable(with = ActivityDefinitionDynamicValueSerializer::class)
  data class DynamicValue(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val path: String,
    val expression: Expression,
  ) : BackboneElement()

  // Participant type can be given as an enum code, a Canonical or a Reference in three separate
  // optional fields rather than one sealed choice, so any combination of them, including none, can
  // be constructed.
  @Serializable(with = ActivityDefinitionParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<ActivityDefinition.ActivityParticipantType>? = null,
    val typeCanonical: Canonical? = null,
    val typeReference: Reference? = null,
    val role: CodeableConcept? = null,
    val function: CodeableConcept? = null,
  ) : BackboneElement()

  // Choice between a Reference and a CodeableConcept for the product; the nested names hide the
  // element types here as in AsNeeded.
  @Serializable(with = ActivityDefinitionProductSerializer::class)
  sealed interface Product {
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ActivityDefinition.Product
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ActivityDefinition.Product

    /**
     * Each returns the matching wrapper, or null when this Product holds the other kind.
     */
    fun asReference(): Reference? = this as? Reference
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    companion object {
      /**
       * Reference wins over CodeableConcept when both are supplied, so from(r, c) gives
       * Reference(r); with neither, the result is null.
       */
      internal fun from(
        productReference: dev.ohs.fhir.model.r5.Reference?,
        productCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
      ): ActivityDefinition.Product? =
        when {
          productReference != null -> Reference(productReference)
          productCodeableConcept != null -> CodeableConcept(productCodeableConcept)
          else -> null
        }
    }
  }

  // Request intent codes; hyphenated codes map to underscored names, such as "reflex-order" to
  // Reflex_Order.
  enum class RequestIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Looks up by exact code, so "original-order" gives Original_Order, while "Original Order"
       * or "original_order" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RequestIntent =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestIntent")
    }
  }

  // Four priority levels; the display text for asap and stat is upper case while their codes stay
  // lower case.
  enum class RequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("stat") returns Stat, but "STAT" throws because only the lowercase code is
       * compared.
       */
      fun fromCode(code: kotlin.String): RequestPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
    }
  }

  // Three-way choice for the subject: a CodeableConcept, a Reference or a Canonical, each in its
  // own wrapper class.
  @Serializable(with = ActivityDefinitionSubjectSerializer::class)
  sealed interface Subject {
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ActivityDefinition.Subject
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ActivityDefinition.Subject
    data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : ActivityDefinition.Subject

    /**
     * Each returns its wrapper when this Subject is of that kind and null otherwise.
     */
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    fun asReference(): Reference? = this as? Reference
    fun asCanonical(): Canonical? = this as? Canonical

    companion object {
      /**
       * Checks CodeableConcept, then Reference, then Canonical, and wraps the first non-null one;
       * from(null, ref, can) gives Reference(ref) and can is ignored.
       */
      internal fun from(
        subjectCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        subjectReference: dev.ohs.fhir.model.r5.Reference?,
        subjectCanonical: dev.ohs.fhir.model.r5.Canonical?,
      ): ActivityDefinition.Subject? =
        when {
          subjectCodeableConcept != null -> CodeableConcept(subjectCodeableConcept)
          subjectReference != null -> Reference(subjectReference)
          subjectCanonical != null -> Canonical(subjectCanonical)
          else -> null
        }
    }
  }

  // Four-way choice of timing value; inside this interface the bare name Timing means the nested
  // wrapper class, so the wrappers name their supertype as ActivityDefinition.Timing and the
  // wrapped element uses its full package name.
  @Serializable(with = ActivityDefinitionTimingSerializer::class)
  sealed interface Timing {
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : ActivityDefinition.Timing
    data class Age(val value: dev.ohs.fhir.model.r5.Age) : ActivityDefinition.Timing
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : ActivityDefinition.Timing
    data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : ActivityDefinition.Timing

    /**
     * asTiming returns the nested Timing wrapper, not this interface, and gives null for Age,
     * Range and Duration values.
     */
    fun asTiming(): Timing? = this as? Timing
    fun asAge(): Age? = this as? Age
    fun asRange(): Range? = this as? Range
    fun asDuration(): Duration? = this as? Duration

    companion object {
      /**
       * Precedence is Timing, Age, Range, Duration: from(null, age, range, null) gives Age(age)
       * and the range is dropped; all four null gives null.
       */
      internal fun from(
        timingTiming: dev.ohs.fhir.model.r5.Timing?,
        timingAge: dev.ohs.fhir.model.r5.Age?,
        timingRange: dev.ohs.fhir.model.r5.Range?,
        timingDuration: dev.ohs.fhir.model.r5.Duration?,
      ): ActivityDefinition.Timing? =
        when {
          timingTiming != null -> Timing(timingTiming)
          timingAge != null -> Age(timingAge)
          timingRange != null -> Range(timingRange)
          timingDuration != null -> Duration(timingDuration)
          else -> null
        }
    }
  }

  // Choice between a String element and a Coding for versionAlgorithm; the nested String class
  // hides the package's String element type here.
  @Serializable(with = ActivityDefinitionVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : ActivityDefinition.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ActivityDefinition.VersionAlgorithm

    /**
     * asString returns the String wrapper from this interface, not text; its value is the
     * package's String element.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): ActivityDefinition.VersionAlgorithm? =
        when {
          // The String candidate is checked before Coding, so when both are given the Coding is
          // discarded.
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
