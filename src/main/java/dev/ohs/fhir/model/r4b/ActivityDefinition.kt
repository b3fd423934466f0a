/*
 * Models an activity definition resource as an immutable data class paired with a mutable Builder,
 * along with the nested backbone parts, choice types and coded value sets it uses. Conversion runs
 * both ways: toBuilder turns the instance and its nested values into builders, a caller edits the
 * builder's fields and lists, and build turns everything back into immutable values, so a change
 * means copying rather than mutating. The three sealed interfaces hold fields that may carry one
 * of several data types; each has a from factory that keeps the first non-null candidate, and
 * as-accessors that cast to a single variant. The four enums each pair a code with a system and
 * display and are looked up by code through fromCode. Encoding and decoding of the resource and
 * its parts go through the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ActivityDefinitionDynamicValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ActivityDefinitionParticipantSerializer
import dev.ohs.fhir.model.r4b.serializers.ActivityDefinitionProductSerializer
import dev.ohs.fhir.model.r4b.serializers.ActivityDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.ActivityDefinitionSubjectSerializer
import dev.ohs.fhir.model.r4b.serializers.ActivityDefinitionTimingSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The definition of a specific activity to be taken, independent of any particular patient or context. */
@SerialName("ActivityDefinition")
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
  val name: String? = null,
  val title: String? = null,
  val subtitle: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val subject: ActivityDefinition.Subject? = null,
  val date: dev.ohs.fhir.model.r4b.DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val usage: String? = null,
  val copyright: Markdown? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: dev.ohs.fhir.model.r4b.Period? = null,
  val topic: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val library: List<dev.ohs.fhir.model.r4b.Canonical> = emptyList(),
  val kind: Enumeration<ActivityDefinition.ActivityDefinitionKind>? = null,
  val profile: dev.ohs.fhir.model.r4b.Canonical? = null,
  val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val intent: Enumeration<ActivityDefinition.RequestIntent>? = null,
  val priority: Enumeration<ActivityDefinition.RequestPriority>? = null,
  val doNotPerform: Boolean? = null,
  val timing: ActivityDefinition.Timing? = null,
  val location: dev.ohs.fhir.model.r4b.Reference? = null,
  val participant: List<ActivityDefinition.Participant> = emptyList(),
  val product: ActivityDefinition.Product? = null,
  val quantity: Quantity? = null,
  val dosage: List<Dosage> = emptyList(),
  val bodySite: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val specimenRequirement: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val observationRequirement: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val observationResultRequirement: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val transform: dev.ohs.fhir.model.r4b.Canonical? = null,
  val dynamicValue: List<ActivityDefinition.DynamicValue> = emptyList(),
) : DomainResource() {
  // Copies the resource into a Builder so it can be edited and rebuilt. The required status goes
  // into the Builder constructor, and every other field is assigned afterwards in the also block.
  // Nested model values are converted with their own toBuilder, so nested builders are also
  // editable. The choice values (subject, timing, product) and the enumerations are assigned as
  // they are, so the builder holds the same objects as this instance.
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    // A null optional field stays null in the builder, because the safe call skips toBuilder.
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list becomes a new mutable list of element builders. Adding to or removing from the
    // builder's list never touches this instance's list. An empty list gives an empty mutable
    // list.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.subtitle = subtitle?.toBuilder()
    b.experimental = experimental?.toBuilder()
    // The subject is a sealed choice value with no builder of its own, so the same object is
    // shared with the builder rather than converted.
    b.subject = subject
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.usage = usage?.toBuilder()
    b.copyright = copyright?.toBuilder()
    b.approvalDate = approvalDate?.toBuilder()
    b.lastReviewDate = lastReviewDate?.toBuilder()
    b.effectivePeriod = effectivePeriod?.toBuilder()
    b.topic = topic.map { it.toBuilder() }.toMutableList()
    b.author = author.map { it.toBuilder() }.toMutableList()
    b.editor = editor.map { it.toBuilder() }.toMutableList()
    b.reviewer = reviewer.map { it.toBuilder() }.toMutableList()
    b.endorser = endorser.map { it.toBuilder() }.toMutableList()
    b.relatedArtifact = relatedArtifact.map { it.toBuilder() }.toMutableList()
    b.library = library.map { it.toBuilder() }.toMutableList()
    // The enumeration wrappers are shared as they are, with no builder step, just like status in
    // the constructor call above.
    b.kind = kind
    b.profile = profile?.toBuilder()
    b.code = code?.toBuilder()
    b.intent = intent
    b.priority = priority
    b.doNotPerform = doNotPerform?.toBuilder()
    // The timing and product choice values (here and below) are shared as they are, as the subject
    // is.
    b.timing = timing
    b.location = location?.toBuilder()
    b.participant = participant.map { it.toBuilder() }.toMutableList()
    b.product = product
    b.quantity = quantity?.toBuilder()
    b.dosage = dosage.map { it.toBuilder() }.toMutableList()
    b.bodySite = bodySite.map { it.toBuilder() }.toMutableList()
    b.specimenRequirement = specimenRequirement.map { it.toBuilder() }.toMutableList()
    b.observationRequirement = observationRequirement.map { it.toBuilder() }.toMutableList()
    b.observationResultRequirement = observationResultRequirement.map { it.toBuilder() }.toMutableList()
    b.transform = transform?.toBuilder()
    b.dynamicValue = dynamicValue.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart of the resource. Status is the only constructor parameter because it is
  // the only field without a default in the data class. Builder(status).build() therefore yields a
  // resource whose other fields are all null or empty.
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  ) : DomainResource.Builder() {
    /**
     * Written as kotlin.String because the unqualified String in this package is the model's own
     * element type. That type has a Builder, which kotlin.String lacks.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: Uri.Builder? = null
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * This String is the model's element type, not kotlin.String, so it is held as a builder like
     * the other element fields.
     */
    open var version: String.Builder? = null
    open var name: String.Builder? = null
    open var title: String.Builder? = null
    open var subtitle: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    /**
     * Held as a finished choice value, not a builder. To change one part of it, replace the whole
     * value.
     */
    open var subject: ActivityDefinition.Subject? = null
    open var date: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var usage: String.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var approvalDate: Date.Builder? = null
    open var lastReviewDate: Date.Builder? = null
    open var effectivePeriod: dev.ohs.fhir.model.r4b.Period.Builder? = null
    open var topic: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var author: MutableList<ContactDetail.Builder> = mutableListOf()
    open var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    open var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    open var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    open var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    open var library: MutableList<dev.ohs.fhir.model.r4b.Canonical.Builder> = mutableListOf()
    open var kind: Enumeration<ActivityDefinition.ActivityDefinitionKind>? = null
    open var profile: dev.ohs.fhir.model.r4b.Canonical.Builder? = null
    open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var intent: Enumeration<ActivityDefinition.RequestIntent>? = null
    open var priority: Enumeration<ActivityDefinition.RequestPriority>? = null
    open var doNotPerform: Boolean.Builder? = null
    open var timing: ActivityDefinition.Timing? = null
    open var location: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var participant: MutableList<ActivityDefinition.Participant.Builder> = mutableListOf()
    open var product: ActivityDefinition.Product? = null
    open var quantity: Quantity.Builder? = null
    open var dosage: MutableList<Dosage.Builder> = mutableListOf()
    open var bodySite: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var specimenRequirement: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var observationRequirement: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var observationResultRequirement: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var transform: dev.ohs.fhir.model.r4b.Canonical.Builder? = null
    open var dynamicValue: MutableList<ActivityDefinition.DynamicValue.Builder> = mutableListOf()

    /**
     * Builds each nested builder and maps each builder list into a new read-only list, passing the
     * enumerations and choice values through unchanged. Because the lists are new, later edits to
     * this builder's lists do not reach a resource built earlier. The builder stays usable after
     * build.
     */
    override fun build(): ActivityDefinition = ActivityDefinition(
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

  // Coded values for the type of a participant, each with its code, code system and display text.
  // display is nullable in the type, but every entry here supplies one.
  enum class ActionParticipantType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Patient("patient", "http://hl7.org/fhir/action-participant-type", "Patient"),
    Practitioner("practitioner", "http://hl7.org/fhir/action-participant-type", "Practitioner"),
    Related_Person("related-person", "http://hl7.org/fhir/action-participant-type", "Related Person"),
    Device("device", "http://hl7.org/fhir/action-participant-type", "Device"),
    ;

    /**
     * Returns the code, not the constant name. For example, Related_Person prints as
     * "related-person"; use name to get "Related_Person".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Inverse of code. It matches the exact, case-sensitive code string, so "related-person"
       * gives Related_Person, while "Related-Person" or the constant name "Related_Person" throws
       * IllegalArgumentException, as any unknown string does.
       */
      fun fromCode(code: kotlin.String): ActionParticipantType =
        when (code) {
          "patient" -> Patient
          "practitioner" -> Practitioner
          "related-person" -> Related_Person
          "device" -> Device
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionParticipantType")
        }
    }
  }

  // Coded values for the kind of resource an activity definition produces. Every code here is
  // spelled exactly like its constant name.
  enum class ActivityDefinitionKind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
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
    VisionPrescription("VisionPrescription", "http://hl7.org/fhir/request-resource-types", "VisionPrescription"),
    ;

    /**
     * Returns the code. Because codes match constant names here, the result equals name for every
     * entry.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup by code: "Task" gives Task, but "task" throws
       * IllegalArgumentException. Adding an entry needs a matching branch here, or its code will
       * throw.
       */
      fun fromCode(code: kotlin.String): ActivityDefinitionKind =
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

  // A backbone element pairing a path with an expression. Both are required, so neither has a
  // default.
  @Serializable(with = ActivityDefinitionDynamicValueSerializer::class)
  data class DynamicValue(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val path: String,
    val expression: Expression,
  ) : BackboneElement() {
    /**
     * The two required values are converted to builders and passed to the constructor. The
     * optional id and the extension lists are copied afterwards.
     */
    open fun toBuilder(): Builder = Builder(path.toBuilder(), expression.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Requires builders for path and expression up front, so build always has both. The other
     * fields start null or empty.
     */
    open class Builder(
      open var path: String.Builder,
      open var expression: Expression.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds path and expression from their builders. Each extension list becomes a new list of
       * built elements.
       */
      open fun build(): ActivityDefinition.DynamicValue = ActivityDefinition.DynamicValue(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        path = path.build(),
        expression = expression.build(),
      )
    }
  }

  // A backbone element naming who takes part in the activity. type is required and role is
  // optional.
  @Serializable(with = ActivityDefinitionParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<ActivityDefinition.ActionParticipantType>,
    val role: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * The required type enumeration is passed into the builder unchanged, while role becomes a
     * builder.
     */
    open fun toBuilder(): Builder = Builder(type).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.role = role?.toBuilder()
    }

    /**
     * The builder requires the type enumeration as its only constructor parameter, and role starts
     * null until assigned.
     */
    open class Builder(
      open var type: Enumeration<ActivityDefinition.ActionParticipantType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var role: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      open fun build(): ActivityDefinition.Participant = ActivityDefinition.Participant(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type,
        role = role?.build(),
      )
    }
  }

  // A choice field that holds either a reference or a codeable concept, never both. The variant
  // classes wrap the concrete value.
  @Serializable(with = ActivityDefinitionProductSerializer::class)
  sealed interface Product {
    /**
     * Each accessor is a safe cast: it returns the variant when this is that variant, and null
     * otherwise, so at most one of the two is non-null.
     */
    fun asReference(): ActivityDefinition.Product.Reference? = this as? ActivityDefinition.Product.Reference
    fun asCodeableConcept(): ActivityDefinition.Product.CodeableConcept? = this as? ActivityDefinition.Product.CodeableConcept

    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ActivityDefinition.Product
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ActivityDefinition.Product

    companion object {
      /**
       * Picks the variant from two nullable candidates in a fixed order, so a reference wins over
       * a concept. Given both, Reference(productReference) is returned and the concept is dropped
       * without error. Given neither, the result is null.
       */
      fun from(
        productReference: dev.ohs.fhir.model.r4b.Reference?,
        productCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
      ): ActivityDefinition.Product? = when {
        productReference != null -> ActivityDefinition.Product.Reference(productReference)
        productCodeableConcept != null -> ActivityDefinition.Product.CodeableConcept(productCodeableConcept)
        else -> null
      }
    }
  }

  // Coded values for how strong a request is, from a proposal through the order kinds to an
  // option. Each carries its code, system and display.
  enum class RequestIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option"),
    ;

    /**
     * Returns the code, for example "original-order" for Original_Order.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup by code: "original-order" gives Original_Order, and
       * "Original_Order" or an empty string throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RequestIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "directive" -> Directive
          "order" -> Order
          "original-order" -> Original_Order
          "reflex-order" -> Reflex_Order
          "filler-order" -> Filler_Order
          "instance-order" -> Instance_Order
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestIntent")
        }
    }
  }

  // Coded values for request urgency. The displays for Asap and Stat are upper case, while their
  // codes are lower case.
  enum class RequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches lower-case codes only: "stat" gives Stat, but "STAT", which is the display text,
       * throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RequestPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
        }
    }
  }

  // A choice field that holds one of a codeable concept, a reference or a canonical. Variant types
  // are written fully qualified because inside this interface the short names resolve to the
  // nested variant classes.
  @Serializable(with = ActivityDefinitionSubjectSerializer::class)
  sealed interface Subject {
    /**
     * Safe-cast accessors: exactly one returns non-null for a given value, namely the one matching
     * its variant.
     */
    fun asCodeableConcept(): ActivityDefinition.Subject.CodeableConcept? = this as? ActivityDefinition.Subject.CodeableConcept
    fun asReference(): ActivityDefinition.Subject.Reference? = this as? ActivityDefinition.Subject.Reference
    fun asCanonical(): ActivityDefinition.Subject.Canonical? = this as? ActivityDefinition.Subject.Canonical

    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ActivityDefinition.Subject
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ActivityDefinition.Subject
    data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : ActivityDefinition.Subject

    companion object {
      /**
       * Checks candidates in the order concept, reference, canonical and wraps the first non-null
       * one. For example, with the concept null, a reference r and a canonical c, the result is
       * Reference(r) and c is discarded. With all three null, the result is null.
       */
      fun from(
        subjectCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        subjectReference: dev.ohs.fhir.model.r4b.Reference?,
        subjectCanonical: dev.ohs.fhir.model.r4b.Canonical?,
      ): ActivityDefinition.Subject? = when {
        subjectCodeableConcept != null -> ActivityDefinition.Subject.CodeableConcept(subjectCodeableConcept)
        subjectReference != null -> ActivityDefinition.Subject.Reference(subjectReference)
        subjectCanonical != null -> ActivityDefinition.Subject.Canonical(subjectCanonical)
        else -> null
      }
    }
  }

  // A choice field over six data types. One variant is itself named Timing, so inside this
  // interface the short name Timing means that nested class, and the top-level model types are
  // written with their package.
  @Serializable(with = ActivityDefinitionTimingSerializer::class)
  sealed interface Timing {
    fun asTiming(): ActivityDefinition.Timing.Timing? = this as? ActivityDefinition.Timing.Timing
    fun asDateTime(): ActivityDefinition.Timing.DateTime? = this as? ActivityDefinition.Timing.DateTime
    fun asAge(): ActivityDefinition.Timing.Age? = this as? ActivityDefinition.Timing.Age
    fun asPeriod(): ActivityDefinition.Timing.Period? = this as? ActivityDefinition.Timing.Period
    fun asRange(): ActivityDefinition.Timing.Range? = this as? ActivityDefinition.Timing.Range
    fun asDuration(): ActivityDefinition.Timing.Duration? = this as? ActivityDefinition.Timing.Duration

    /**
     * Wraps the top-level model Timing. The fully qualified name is needed because the short name
     * Timing here refers to this class.
     */
    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : ActivityDefinition.Timing
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ActivityDefinition.Timing
    data class Age(val value: dev.ohs.fhir.model.r4b.Age) : ActivityDefinition.Timing
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ActivityDefinition.Timing
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : ActivityDefinition.Timing
    data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : ActivityDefinition.Timing

    companion object {
      /**
       * Checks the six candidates in declaration order and keeps the first non-null one. For
       * example, with timingTiming null and both timingAge and timingRange set, the result is
       * Age(timingAge) and the range is ignored. All null gives null.
       */
      fun from(
        timingTiming: dev.ohs.fhir.model.r4b.Timing?,
        timingDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        timingAge: dev.ohs.fhir.model.r4b.Age?,
        timingPeriod: dev.ohs.fhir.model.r4b.Period?,
        timingRange: dev.ohs.fhir.model.r4b.Range?,
        timingDuration: dev.ohs.fhir.model.r4b.Duration?,
      ): ActivityDefinition.Timing? = when {
        timingTiming != null -> ActivityDefinition.Timing.Timing(timingTiming)
        timingDateTime != null -> ActivityDefinition.Timing.DateTime(timingDateTime)
        timingAge != null -> ActivityDefinition.Timing.Age(timingAge)
        timingPeriod != null -> ActivityDefinition.Timing.Period(timingPeriod)
        timingRange != null -> ActivityDefinition.Timing.Range(timingRange)
        timingDuration != null -> ActivityDefinition.Timing.Duration(timingDuration)
        else -> null
      }
    }
  }
}
