/*
 * Models a graph-definition resource as an immutable data class, with nested Node and Link types
 * for its elements and enums for the coded values those elements use. Changes go through a mutable
 * Builder. toBuilder turns each nested value into its own builder and copies every list, the
 * caller edits the builder, and build turns everything back into immutable values. Name and status
 * are the only resource fields without a default, so they are the Builder's constructor arguments.
 * The choice-typed versionAlgorithm is a sealed interface with one variant per allowed type. Each
 * serializable type names its own custom serializer.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.GraphDefinitionLinkCompartmentSerializer
import dev.ohs.fhir.model.r5.serializers.GraphDefinitionLinkSerializer
import dev.ohs.fhir.model.r5.serializers.GraphDefinitionNodeSerializer
import dev.ohs.fhir.model.r5.serializers.GraphDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.GraphDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Immutable value of the whole resource, which kotlinx.serialization encodes and decodes through
 * GraphDefinitionSerializer instead of a generated serializer. The fields inherited from
 * DomainResource come first and are overridden here. Only name and status lack defaults, so every
 * direct construction must supply both. Unqualified String, Boolean and similar names resolve to
 * the model types of this package, which is why id, a plain Kotlin string, is written
 * kotlin.String. The constructor checks no relation between fields, for example whether start or a
 * link's ids match any node's nodeId.
 */
@Serializable(with = GraphDefinitionSerializer::class)
data class GraphDefinition(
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
  val versionAlgorithm: GraphDefinition.VersionAlgorithm? = null,
  val name: String,
  val title: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val start: Id? = null,
  val node: List<GraphDefinition.Node> = emptyList(),
  val link: List<GraphDefinition.Link> = emptyList(),
) : DomainResource() {
  /**
   * Returns a Builder seeded from this value and narrows the inherited toBuilder's return type to
   * this Builder. The two required fields go to the Builder's constructor, with name converted by
   * its own toBuilder. Every other field is set in the also block, so the builder arrives fully
   * populated.
   */
  override fun toBuilder(): Builder =
    Builder(name.toBuilder(), status).also {
      // id has no builder form because it is a plain Kotlin string, so it is copied over as is.
      it.id = id
      // Safe calls keep an absent optional field null in the builder, rather than putting an empty
      // builder there that build would then turn into a present but empty value.
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // map followed by toMutableList creates a new list, so adding, removing or reordering
      // entries on the builder never touches this instance's contained list; order is kept, so
      // index 0 stays index 0.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      // Same list handling as contained, applied to extension; an empty list here becomes an empty
      // mutable list, never null.
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      // modifierExtension gets the same fresh-list conversion, so the builder can drop entries
      // without altering the source resource.
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // version is the model String type, so it has a builder of its own, unlike id.
      it.version = version?.toBuilder()
      // versionAlgorithm has no builder type, so the same sealed value is handed over rather than
      // converted; to change it, assign a new VersionAlgorithm instead of editing the old one.
      it.versionAlgorithm = versionAlgorithm
      it.title = title?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      // start is an Id, which is the same type as Node.nodeId and the Link ids, but nothing here
      // checks that it names an existing node.
      it.start = start?.toBuilder()
      // Node and Link have no builders, so this copies the list while keeping the very same Node
      // and Link elements. To change one, replace it in the list, for example with a data-class
      // copy.
      it.node = node.toMutableList()
      // Same shallow list copy as node: the builder's link list is new, but its elements are the
      // original Link values.
      it.link = link.toMutableList()
    }

  /**
   * Mutable counterpart of GraphDefinition. name and status are constructor parameters because the
   * built resource cannot exist without them. Every other field starts null or as an empty list,
   * matching the data-class defaults, so build on a fresh Builder gives a resource with only name
   * and status set.
   */
  class Builder(
    var name: String.Builder,
    var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    /**
     * Plain Kotlin string, passed through to the built resource untouched.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * Lists of child builders. build calls build on each in order, so the resource's contained
     * list has the same order and size.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * Optional model String builder. Leaving it null produces a resource with no version, not an
     * empty one.
     */
    var version: String.Builder? = null
    /**
     * Holds the finished sealed value rather than a builder. Assign a VersionAlgorithm.String or
     * VersionAlgorithm.Coding directly.
     */
    var versionAlgorithm: GraphDefinition.VersionAlgorithm? = null
    var title: String.Builder? = null
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var start: Id.Builder? = null
    /**
     * Holds plain Node and Link values, unlike the other list fields, which hold builders; the
     * lists are mutable so entries can be added before build.
     */
    var node: MutableList<GraphDefinition.Node> = mutableListOf()
    var link: MutableList<GraphDefinition.Link> = mutableListOf()

    /**
     * Creates a new immutable GraphDefinition from the current builder state. Every nested builder
     * is built again on each call, and node and link are copied with toList. So mutating the
     * builder after build does not change a resource already built, and calling build twice gives
     * two separate instances.
     */
    override fun build(): GraphDefinition =
      GraphDefinition(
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
        name = name.build(),
        title = title?.build(),
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        copyrightLabel = copyrightLabel?.build(),
        start = start?.build(),
        node = node.toList(),
        link = link.toList(),
      )
  }

  /**
   * Compartment values where each entry carries its code, its code-system URI and a display text.
   * It has the same six entries as CompartmentType.
   */
  enum class CompartmentCode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Patient("Patient", "http://hl7.org/fhir/compartment-type", "Patient"),
    Encounter("Encounter", "http://hl7.org/fhir/compartment-type", "Encounter"),
    RelatedPerson("RelatedPerson", "http://hl7.org/fhir/compartment-type", "RelatedPerson"),
    Practitioner("Practitioner", "http://hl7.org/fhir/compartment-type", "Practitioner"),
    Device("Device", "http://hl7.org/fhir/compartment-type", "Device"),
    EpisodeOfCare("EpisodeOfCare", "http://hl7.org/fhir/compartment-type", "EpisodeOfCare");

    /**
     * Printing an entry yields its code, so string templates write the wire code rather than
     * anything else, e.g. EpisodeOfCare prints EpisodeOfCare.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear search over entries that compares code exactly and case-sensitively. An unknown
       * code throws IllegalArgumentException naming the code, rather than returning null.
       */
      fun fromCode(code: kotlin.String): CompartmentCode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CompartmentCode")
    }
  }

  /**
   * Same six entries and codes as CompartmentCode. This is the enum that Link.Compartment.code
   * uses.
   */
  enum class CompartmentType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Patient("Patient", "http://hl7.org/fhir/compartment-type", "Patient"),
    Encounter("Encounter", "http://hl7.org/fhir/compartment-type", "Encounter"),
    RelatedPerson("RelatedPerson", "http://hl7.org/fhir/compartment-type", "RelatedPerson"),
    Practitioner("Practitioner", "http://hl7.org/fhir/compartment-type", "Practitioner"),
    Device("Device", "http://hl7.org/fhir/compartment-type", "Device"),
    EpisodeOfCare("EpisodeOfCare", "http://hl7.org/fhir/compartment-type", "EpisodeOfCare");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive lookup: fromCode("Device") returns Device, while fromCode("device") throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CompartmentType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CompartmentType")
    }
  }

  /**
   * Rule values whose codes are lowercase and whose display text is capitalised. Only the code is
   * what fromCode matches and what toString returns.
   */
  enum class GraphCompartmentRule(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Identical("identical", "http://hl7.org/fhir/graph-compartment-rule", "Identical"),
    Matching("matching", "http://hl7.org/fhir/graph-compartment-rule", "Matching"),
    Different("different", "http://hl7.org/fhir/graph-compartment-rule", "Different"),
    Custom("custom", "http://hl7.org/fhir/graph-compartment-rule", "Custom");

    /**
     * Returns the lowercase code, so Identical.toString() is "identical". Because valueOf expects
     * the entry name, parse printed text back with fromCode, not valueOf.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("matching") returns Matching, but fromCode("Matching") throws, because neither
       * entry names nor display texts are consulted.
       */
      fun fromCode(code: kotlin.String): GraphCompartmentRule =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum GraphCompartmentRule")
    }
  }

  /**
   * Two-valued use code for compartment constraints. As with the other enums here, the code field
   * alone drives both parsing and printing.
   */
  enum class GraphCompartmentUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Where("where", "http://hl7.org/fhir/graph-compartment-use", "Where"),
    Requires("requires", "http://hl7.org/fhir/graph-compartment-use", "requires");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match on code, so "where" and "requires" are the only inputs that return an entry;
       * anything else, including "Where", throws.
       */
      fun fromCode(code: kotlin.String): GraphCompartmentUse =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum GraphCompartmentUse")
    }
  }

  /**
   * Link element whose sourceId and targetId are required Id values, encoded through its own
   * custom serializer. Cardinality is split across min, a model Integer, and max, a model String.
   * compartment holds zero or more Compartment constraints and defaults to empty.
   */
  @Serializable(with = GraphDefinitionLinkSerializer::class)
  data class Link(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String? = null,
    val min: Integer? = null,
    val max: String? = null,
    val sourceId: Id,
    val path: String? = null,
    val sliceName: String? = null,
    val targetId: Id,
    val params: String? = null,
    val compartment: List<GraphDefinition.Link.Compartment> = emptyList(),
  ) : BackboneElement() {

    /**
     * Constraint nested inside Link. use, rule and code are required enumerations over
     * GraphCompartmentUse, GraphCompartmentRule and CompartmentType, while expression and
     * description are optional strings. It has no builder, so a changed constraint is made with
     * copy.
     */
    @Serializable(with = GraphDefinitionLinkCompartmentSerializer::class)
    data class Compartment(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val use: Enumeration<GraphDefinition.GraphCompartmentUse>,
      val rule: Enumeration<GraphDefinition.GraphCompartmentRule>,
      val code: Enumeration<GraphDefinition.CompartmentType>,
      val expression: String? = null,
      val description: String? = null,
    ) : BackboneElement()
  }

  /**
   * Node element with a required nodeId and a required type drawn from
   * VersionIndependentResourceTypesAll. profile is an optional canonical. No builder exists for
   * Node, so GraphDefinition.Builder keeps Node values as they are.
   */
  @Serializable(with = GraphDefinitionNodeSerializer::class)
  data class Node(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val nodeId: Id,
    val description: String? = null,
    val type: Enumeration<GraphDefinition.VersionIndependentResourceTypesAll>,
    val profile: Canonical? = null,
  ) : BackboneElement()

  /**
   * Choice-typed version algorithm that holds either a model String or a Coding and is encoded
   * through GraphDefinitionVersionAlgorithmSerializer. Because the interface is sealed, a when
   * over it is exhaustive with just these two variants.
   */
  @Serializable(with = GraphDefinitionVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    /**
     * Inside this interface, the simple name String means this variant, so the wrapped model
     * string has to be written with its full package name.
     */
    data class String(val value: dev.ohs.fhir.model.r5.String) : GraphDefinition.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : GraphDefinition.VersionAlgorithm

    /**
     * Safe casts that return the variant or null; for example, asString on a Coding value gives
     * null. The result type is the nested String variant, not the model string, so read .value to
     * reach the wrapped string.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Combines two nullable candidates, one per allowed type, into at most one variant. It is
       * visible only inside this module.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): GraphDefinition.VersionAlgorithm? =
        when {
          // The string is tested first, so when both arguments are non-null the Coding is dropped
          // and from(s, c) returns String(s).
          versionAlgorithmString != null -> String(versionAlgorithmString)
          // Reached only when the string is null. If both arguments are null, the result is null
          // and versionAlgorithm stays absent.
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }

  /**
   * Resource-type codes allowed for Node.type. Entries from Account through VisionPrescription use
   * the fhir-types system, and the entries from BodySite onward use fhir-old-types. In every
   * entry, code and display equal the entry name.
   */
  enum class VersionIndependentResourceTypesAll(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Account("Account", "http://hl7.org/fhir/fhir-types", "Account"),
    ActivityDefinition("ActivityDefinition", "http://hl7.org/fhir/fhir-types", "ActivityDefinition"),
    ActorDefinition("ActorDefinition", "http://hl7.org/fhir/fhir-types", "ActorDefinition"),
    AdministrableProductDefinition("AdministrableProductDefinition", "http://hl7.org/fhir/fhir-types", "AdministrableProductDefinition"),
    AdverseEvent("AdverseEvent", "http://hl7.org/fhir/fhir-types", "AdverseEvent"),
    AllergyIntolerance("AllergyIntolerance", "http://hl7.org/fhir/fhir-types", "AllergyIntolerance"),
    Appointment("Appointment", "http://hl7.org/fhir/fhir-types", "Appointment"),
    AppointmentResponse("AppointmentResponse", "http://hl7.org/fhir/fhir-types", "AppointmentResponse"),
    ArtifactAssessment("ArtifactAssessment", "http://hl7.org/fhir/fhir-types", "ArtifactAssessment"),
    AuditEvent("AuditEvent", "http://hl7.org/fhir/fhir-types", "AuditEvent"),
    Basic("Basic", "http://hl7.org/fhir/fhir-types", "Basic"),
    Binary("Binary", "http://hl7.org/fhir/fhir-types", "Binary"),
    BiologicallyDerivedProduct("BiologicallyDerivedProduct", "http://hl7.org/fhir/fhir-types", "BiologicallyDerivedProduct"),
    BiologicallyDerivedProductDispense("BiologicallyDerivedProductDispense", "http://hl7.org/fhir/fhir-types", "BiologicallyDerivedProductDispense"),
    BodyStructure("BodyStructure", "http://hl7.org/fhir/fhir-types", "BodyStructure"),
    Bundle("Bundle", "http://hl7.org/fhir/fhir-types", "Bundle"),
    CanonicalResource("CanonicalResource", "http://hl7.org/fhir/fhir-types", "CanonicalResource"),
    CapabilityStatement("CapabilityStatement", "http://hl7.org/fhir/fhir-types", "CapabilityStatement"),
    CarePlan("CarePlan", "http://hl7.org/fhir/fhir-types", "CarePlan"),
    CareTeam("CareTeam", "http://hl7.org/fhir/fhir-types", "CareTeam"),
    ChargeItem("ChargeItem", "http://hl7.org/fhir/fhir-types", "ChargeItem"),
    ChargeItemDefinition("ChargeItemDefinition", "http://hl7.org/fhir/fhir-types", "ChargeItemDefinition"),
    Citation("Citation", "http://hl7.org/fhir/fhir-types", "Citation"),
    Claim("Claim", "http://hl7.org/fhir/fhir-types", "Claim"),
    ClaimResponse("ClaimResponse", "http://hl7.org/fhir/fhir-types", "ClaimResponse"),
    ClinicalImpression("ClinicalImpression", "http://hl7.org/fhir/fhir-types", "ClinicalImpression"),
    ClinicalUseDefinition("ClinicalUseDefinition", "http://hl7.org/fhir/fhir-types", "ClinicalUseDefinition"),
    CodeSystem("CodeSystem", "http://hl7.org/fhir/fhir-types", "CodeSystem"),
    Communication("Communication", "http://hl7.org/fhir/fhir-types", "Communication"),
    CommunicationRequest("CommunicationRequest", "http://hl7.org/fhir/fhir-types", "CommunicationRequest"),
    CompartmentDefinition("CompartmentDefinition", "http://hl7.org/fhir/fhir-types", "CompartmentDefinition"),
    Composition("Composition", "http://hl7.org/fhir/fhir-types", "Composition"),
    ConceptMap("ConceptMap", "http://hl7.org/fhir/fhir-types", "ConceptMap"),
    Condition("Condition", "http://hl7.org/fhir/fhir-types", "Condition"),
    ConditionDefinition("ConditionDefinition", "http://hl7.org/fhir/fhir-types", "ConditionDefinition"),
    Consent("Consent", "http://hl7.org/fhir/fhir-types", "Consent"),
    Contract("Contract", "http://hl7.org/fhir/fhir-types", "Contract"),
    Coverage("Coverage", "http://hl7.org/fhir/fhir-types", "Coverage"),
    CoverageEligibilityRequest("CoverageEligibilityRequest", "http://hl7.org/fhir/fhir-types", "CoverageEligibilityRequest"),
    CoverageEligibilityResponse("CoverageEligibilityResponse", "http://hl7.org/fhir/fhir-types", "CoverageEligibilityResponse"),
    DetectedIssue("DetectedIssue", "http://hl7.org/fhir/fhir-types", "DetectedIssue"),
    Device("Device", "http://hl7.org/fhir/fhir-types", "Device"),
    DeviceAssociation("DeviceAssociation", "http://hl7.org/fhir/fhir-types", "DeviceAssociation"),
    DeviceDefinition("DeviceDefinition", "http://hl7.org/fhir/fhir-types", "DeviceDefinition"),
    DeviceDispense("DeviceDispense", "http://hl7.org/fhir/fhir-types", "DeviceDispense"),
    DeviceMetric("DeviceMetric", "http://hl7.org/fhir/fhir-types", "DeviceMetric"),
    DeviceRequest("DeviceRequest", "http://hl7.org/fhir/fhir-types", "DeviceRequest"),
    DeviceUsage("DeviceUsage", "http://hl7.org/fhir/fhir-types", "DeviceUsage"),
    DiagnosticReport("DiagnosticReport", "http://hl7.org/fhir/fhir-types", "DiagnosticReport"),
    DocumentReference("DocumentReference", "http://hl7.org/fhir/fhir-types", "DocumentReference"),
    DomainResource("DomainResource", "http://hl7.org/fhir/fhir-types", "DomainResource"),
    Encounter("Encounter", "http://hl7.org/fhir/fhir-types", "Encounter"),
    EncounterHistory("EncounterHistory", "http://hl7.org/fhir/fhir-types", "EncounterHistory"),
    Endpoint("Endpoint", "http://hl7.org/fhir/fhir-types", "Endpoint"),
    EnrollmentRequest("EnrollmentRequest", "http://hl7.org/fhir/fhir-types", "EnrollmentRequest"),
    EnrollmentResponse("EnrollmentResponse", "http://hl7.org/fhir/fhir-types", "EnrollmentResponse"),
    EpisodeOfCare("EpisodeOfCare", "http://hl7.org/fhir/fhir-types", "EpisodeOfCare"),
    EventDefinition("EventDefinition", "http://hl7.org/fhir/fhir-types", "EventDefinition"),
    Evidence("Evidence", "http://hl7.org/fhir/fhir-types", "Evidence"),
    EvidenceReport("EvidenceReport", "http://hl7.org/fhir/fhir-types", "EvidenceReport"),
    EvidenceVariable("EvidenceVariable", "http://hl7.org/fhir/fhir-types", "EvidenceVariable"),
    ExampleScenario("ExampleScenario", "http://hl7.org/fhir/fhir-types", "ExampleScenario"),
    ExplanationOfBenefit("ExplanationOfBenefit", "http://hl7.org/fhir/fhir-types", "ExplanationOfBenefit"),
    FamilyMemberHistory("FamilyMemberHistory", "http://hl7.org/fhir/fhir-types", "FamilyMemberHistory"),
    Flag("Flag", "http://hl7.org/fhir/fhir-types", "Flag"),
    FormularyItem("FormularyItem", "http://hl7.org/fhir/fhir-types", "FormularyItem"),
    GenomicStudy("GenomicStudy", "http://hl7.org/fhir/fhir-types", "GenomicStudy"),
    Goal("Goal", "http://hl7.org/fhir/fhir-types", "Goal"),
    GraphDefinition("GraphDefinition", "http://hl7.org/fhir/fhir-types", "GraphDefinition"),
    Group("Group", "http://hl7.org/fhir/fhir-types", "Group"),
    GuidanceResponse("GuidanceResponse", "http://hl7.org/fhir/fhir-types", "GuidanceResponse"),
    HealthcareService("HealthcareService", "http://hl7.org/fhir/fhir-types", "HealthcareService"),
    ImagingSelection("ImagingSelection", "http://hl7.org/fhir/fhir-types", "ImagingSelection"),
    ImagingStudy("ImagingStudy", "http://hl7.org/fhir/fhir-types", "ImagingStudy"),
    Immunization("Immunization", "http://hl7.org/fhir/fhir-types", "Immunization"),
    ImmunizationEvaluation("ImmunizationEvaluation", "http://hl7.org/fhir/fhir-types", "ImmunizationEvaluation"),
    ImmunizationRecommendation("ImmunizationRecommendation", "http://hl7.org/fhir/fhir-types", "ImmunizationRecommendation"),
    ImplementationGuide("ImplementationGuide", "http://hl7.org/fhir/fhir-types", "ImplementationGuide"),
    Ingredient("Ingredient", "http://hl7.org/fhir/fhir-types", "Ingredient"),
    InsurancePlan("InsurancePlan", "http://hl7.org/fhir/fhir-types", "InsurancePlan"),
    InventoryItem("InventoryItem", "http://hl7.org/fhir/fhir-types", "InventoryItem"),
    InventoryReport("InventoryReport", "http://hl7.org/fhir/fhir-types", "InventoryReport"),
    Invoice("Invoice", "http://hl7.org/fhir/fhir-types", "Invoice"),
    Library("Library", "http://hl7.org/fhir/fhir-types", "Library"),
    Linkage("Linkage", "http://hl7.org/fhir/fhir-types", "Linkage"),
    /**
     * This entry is named List, but it is in scope only inside this enum body. The List field
     * types used elsewhere in the file still resolve to the imported kotlin.collections.List.
     */
    List("List", "http://hl7.org/fhir/fhir-types", "List"),
    Location("Location", "http://hl7.org/fhir/fhir-types", "Location"),
    ManufacturedItemDefinition("ManufacturedItemDefinition", "http://hl7.org/fhir/fhir-types", "ManufacturedItemDefinition"),
    Measure("Measure", "http://hl7.org/fhir/fhir-types", "Measure"),
    MeasureReport("MeasureReport", "http://hl7.org/fhir/fhir-types", "MeasureReport"),
    Medication("Medication", "http://hl7.org/fhir/fhir-types", "Medication"),
    MedicationAdministration("MedicationAdministration", "http://hl7.org/fhir/fhir-types", "MedicationAdministration"),
    MedicationDispense("MedicationDispense", "http://hl7.org/fhir/fhir-types", "MedicationDispense"),
    MedicationKnowledge("MedicationKnowledge", "http://hl7.org/fhir/fhir-types", "MedicationKnowledge"),
    MedicationRequest("MedicationRequest", "http://hl7.org/fhir/fhir-types", "MedicationRequest"),
    MedicationStatement("MedicationStatement", "http://hl7.org/fhir/fhir-types", "MedicationStatement"),
    MedicinalProductDefinition("MedicinalProductDefinition", "http://hl7.org/fhir/fhir-types", "MedicinalProductDefinition"),
    MessageDefinition("MessageDefinition", "http://hl7.org/fhir/fhir-types", "MessageDefinition"),
    MessageHeader("MessageHeader", "http://hl7.org/fhir/fhir-types", "MessageHeader"),
    MetadataResource("MetadataResource", "http://hl7.org/fhir/fhir-types", "MetadataResource"),
    MolecularSequence("MolecularSequence", "http://hl7.org/fhir/fhir-types", "MolecularSequence"),
    NamingSystem("NamingSystem", "http://hl7.org/fhir/fhir-types", "NamingSystem"),
    NutritionIntake("NutritionIntake", "http://hl7.org/fhir/fhir-types", "NutritionIntake"),
    NutritionOrder("NutritionOrder", "http://hl7.org/fhir/fhir-types", "NutritionOrder"),
    NutritionProduct("NutritionProduct", "http://hl7.org/fhir/fhir-types", "NutritionProduct"),
    Observation("Observation", "http://hl7.org/fhir/fhir-types", "Observation"),
    ObservationDefinition("ObservationDefinition", "http://hl7.org/fhir/fhir-types", "ObservationDefinition"),
    OperationDefinition("OperationDefinition", "http://hl7.org/fhir/fhir-types", "OperationDefinition"),
    OperationOutcome("OperationOutcome", "http://hl7.org/fhir/fhir-types", "OperationOutcome"),
    Organization("Organization", "http://hl7.org/fhir/fhir-types", "Organization"),
    OrganizationAffiliation("OrganizationAffiliation", "http://hl7.org/fhir/fhir-types", "OrganizationAffiliation"),
    PackagedProductDefinition("PackagedProductDefinition", "http://hl7.org/fhir/fhir-types", "PackagedProductDefinition"),
    Parameters("Parameters", "http://hl7.org/fhir/fhir-types", "Parameters"),
    Patient("Patient", "http://hl7.org/fhir/fhir-types", "Patient"),
    PaymentNotice("PaymentNotice", "http://hl7.org/fhir/fhir-types", "PaymentNotice"),
    PaymentReconciliation("PaymentReconciliation", "http://hl7.org/fhir/fhir-types", "PaymentReconciliation"),
    Permission("Permission", "http://hl7.org/fhir/fhir-types", "Permission"),
    Person("Person", "http://hl7.org/fhir/fhir-types", "Person"),
    PlanDefinition("PlanDefinition", "http://hl7.org/fhir/fhir-types", "PlanDefinition"),
    Practitioner("Practitioner", "http://hl7.org/fhir/fhir-types", "Practitioner"),
    PractitionerRole("PractitionerRole", "http://hl7.org/fhir/fhir-types", "PractitionerRole"),
    Procedure("Procedure", "http://hl7.org/fhir/fhir-types", "Procedure"),
    Provenance("Provenance", "http://hl7.org/fhir/fhir-types", "Provenance"),
    Questionnaire("Questionnaire", "http://hl7.org/fhir/fhir-types", "Questionnaire"),
    QuestionnaireResponse("QuestionnaireResponse", "http://hl7.org/fhir/fhir-types", "QuestionnaireResponse"),
    RegulatedAuthorization("RegulatedAuthorization", "http://hl7.org/fhir/fhir-types", "RegulatedAuthorization"),
    RelatedPerson("RelatedPerson", "http://hl7.org/fhir/fhir-types", "RelatedPerson"),
    RequestOrchestration("RequestOrchestration", "http://hl7.org/fhir/fhir-types", "RequestOrchestration"),
    Requirements("Requirements", "http://hl7.org/fhir/fhir-types", "Requirements"),
    ResearchStudy("ResearchStudy", "http://hl7.org/fhir/fhir-types", "ResearchStudy"),
    ResearchSubject("ResearchSubject", "http://hl7.org/fhir/fhir-types", "ResearchSubject"),
    Resource("Resource", "http://hl7.org/fhir/fhir-types", "Resource"),
    RiskAssessment("RiskAssessment", "http://hl7.org/fhir/fhir-types", "RiskAssessment"),
    Schedule("Schedule", "http://hl7.org/fhir/fhir-types", "Schedule"),
    SearchParameter("SearchParameter", "http://hl7.org/fhir/fhir-types", "SearchParameter"),
    ServiceRequest("ServiceRequest", "http://hl7.org/fhir/fhir-types", "ServiceRequest"),
    Slot("Slot", "http://hl7.org/fhir/fhir-types", "Slot"),
    Specimen("Specimen", "http://hl7.org/fhir/fhir-types", "Specimen"),
    SpecimenDefinition("SpecimenDefinition", "http://hl7.org/fhir/fhir-types", "SpecimenDefinition"),
    StructureDefinition("StructureDefinition", "http://hl7.org/fhir/fhir-types", "StructureDefinition"),
    StructureMap("StructureMap", "http://hl7.org/fhir/fhir-types", "StructureMap"),
    Subscription("Subscription", "http://hl7.org/fhir/fhir-types", "Subscription"),
    SubscriptionStatus("SubscriptionStatus", "http://hl7.org/fhir/fhir-types", "SubscriptionStatus"),
    SubscriptionTopic("SubscriptionTopic", "http://hl7.org/fhir/fhir-types", "SubscriptionTopic"),
    Substance("Substance", "http://hl7.org/fhir/fhir-types", "Substance"),
    SubstanceDefinition("SubstanceDefinition", "http://hl7.org/fhir/fhir-types", "SubstanceDefinition"),
    SubstanceNucleicAcid("SubstanceNucleicAcid", "http://hl7.org/fhir/fhir-types", "SubstanceNucleicAcid"),
    SubstancePolymer("SubstancePolymer", "http://hl7.org/fhir/fhir-types", "SubstancePolymer"),
    SubstanceProtein("SubstanceProtein", "http://hl7.org/fhir/fhir-types", "SubstanceProtein"),
    SubstanceReferenceInformation("SubstanceReferenceInformation", "http://hl7.org/fhir/fhir-types", "SubstanceReferenceInformation"),
    SubstanceSourceMaterial("SubstanceSourceMaterial", "http://hl7.org/fhir/fhir-types", "SubstanceSourceMaterial"),
    SupplyDelivery("SupplyDelivery", "http://hl7.org/fhir/fhir-types", "SupplyDelivery"),
    SupplyRequest("SupplyRequest", "http://hl7.org/fhir/fhir-types", "SupplyRequest"),
    Task("Task", "http://hl7.org/fhir/fhir-types", "Task"),
    TerminologyCapabilities("TerminologyCapabilities", "http://hl7.org/fhir/fhir-types", "TerminologyCapabilities"),
    TestPlan("TestPlan", "http://hl7.org/fhir/fhir-types", "TestPlan"),
    TestReport("TestReport", "http://hl7.org/fhir/fhir-types", "TestReport"),
    TestScript("TestScript", "http://hl7.org/fhir/fhir-types", "TestScript"),
    Transport("Transport", "http://hl7.org/fhir/fhir-types", "Transport"),
    ValueSet("ValueSet", "http://hl7.org/fhir/fhir-types", "ValueSet"),
    VerificationResult("VerificationResult", "http://hl7.org/fhir/fhir-types", "VerificationResult"),
    VisionPrescription("VisionPrescription", "http://hl7.org/fhir/fhir-types", "VisionPrescription"),
    /**
     * The system switches to fhir-old-types from here on. Since fromCode ignores the system, these
     * codes parse exactly like the ones above.
     */
    BodySite("BodySite", "http://hl7.org/fhir/fhir-old-types", "BodySite"),
    CatalogEntry("CatalogEntry", "http://hl7.org/fhir/fhir-old-types", "CatalogEntry"),
    Conformance("Conformance", "http://hl7.org/fhir/fhir-old-types", "Conformance"),
    DataElement("DataElement", "http://hl7.org/fhir/fhir-old-types", "DataElement"),
    DeviceComponent("DeviceComponent", "http://hl7.org/fhir/fhir-old-types", "DeviceComponent"),
    DeviceUseRequest("DeviceUseRequest", "http://hl7.org/fhir/fhir-old-types", "DeviceUseRequest"),
    DeviceUseStatement("DeviceUseStatement", "http://hl7.org/fhir/fhir-old-types", "DeviceUseStatement"),
    DiagnosticOrder("DiagnosticOrder", "http://hl7.org/fhir/fhir-old-types", "DiagnosticOrder"),
    DocumentManifest("DocumentManifest", "http://hl7.org/fhir/fhir-old-types", "DocumentManifest"),
    EffectEvidenceSynthesis("EffectEvidenceSynthesis", "http://hl7.org/fhir/fhir-old-types", "EffectEvidenceSynthesis"),
    EligibilityRequest("EligibilityRequest", "http://hl7.org/fhir/fhir-old-types", "EligibilityRequest"),
    EligibilityResponse("EligibilityResponse", "http://hl7.org/fhir/fhir-old-types", "EligibilityResponse"),
    ExpansionProfile("ExpansionProfile", "http://hl7.org/fhir/fhir-old-types", "ExpansionProfile"),
    ImagingManifest("ImagingManifest", "http://hl7.org/fhir/fhir-old-types", "ImagingManifest"),
    ImagingObjectSelection("ImagingObjectSelection", "http://hl7.org/fhir/fhir-old-types", "ImagingObjectSelection"),
    Media("Media", "http://hl7.org/fhir/fhir-old-types", "Media"),
    MedicationOrder("MedicationOrder", "http://hl7.org/fhir/fhir-old-types", "MedicationOrder"),
    MedicationUsage("MedicationUsage", "http://hl7.org/fhir/fhir-old-types", "MedicationUsage"),
    MedicinalProduct("MedicinalProduct", "http://hl7.org/fhir/fhir-old-types", "MedicinalProduct"),
    MedicinalProductAuthorization("MedicinalProductAuthorization", "http://hl7.org/fhir/fhir-old-types", "MedicinalProductAuthorization"),
    MedicinalProductContraindication("MedicinalProductContraindication", "http://hl7.org/fhir/fhir-old-types", "MedicinalProductContraindication"),
    MedicinalProductIndication("MedicinalProductIndication", "http://hl7.org/fhir/fhir-old-types", "MedicinalProductIndication"),
    MedicinalProductIngredient("MedicinalProductIngredient", "http://hl7.org/fhir/fhir-old-types", "MedicinalProductIngredient"),
    MedicinalProductInteraction("MedicinalProductInteraction", "http://hl7.org/fhir/fhir-old-types", "MedicinalProductInteraction"),
    MedicinalProductManufactured("MedicinalProductManufactured", "http://hl7.org/fhir/fhir-old-types", "MedicinalProductManufactured"),
    MedicinalProductPackaged("MedicinalProductPackaged", "http://hl7.org/fhir/fhir-old-types", "MedicinalProductPackaged"),
    MedicinalProductPharmaceutical("MedicinalProductPharmaceutical", "http://hl7.org/fhir/fhir-old-types", "MedicinalProductPharmaceutical"),
    MedicinalProductUndesirableEffect("MedicinalProductUndesirableEffect", "http://hl7.org/fhir/fhir-old-types", "MedicinalProductUndesirableEffect"),
    Order("Order", "http://hl7.org/fhir/fhir-old-types", "Order"),
    OrderResponse("OrderResponse", "http://hl7.org/fhir/fhir-old-types", "OrderResponse"),
    ProcedureRequest("ProcedureRequest", "http://hl7.org/fhir/fhir-old-types", "ProcedureRequest"),
    ProcessRequest("ProcessRequest", "http://hl7.org/fhir/fhir-old-types", "ProcessRequest"),
    ProcessResponse("ProcessResponse", "http://hl7.org/fhir/fhir-old-types", "ProcessResponse"),
    ReferralRequest("ReferralRequest", "http://hl7.org/fhir/fhir-old-types", "ReferralRequest"),
    RequestGroup("RequestGroup", "http://hl7.org/fhir/fhir-old-types", "RequestGroup"),
    ResearchDefinition("ResearchDefinition", "http://hl7.org/fhir/fhir-old-types", "ResearchDefinition"),
    ResearchElementDefinition("ResearchElementDefinition", "http://hl7.org/fhir/fhir-old-types", "ResearchElementDefinition"),
    RiskEvidenceSynthesis("RiskEvidenceSynthesis", "http://hl7.org/fhir/fhir-old-types", "RiskEvidenceSynthesis"),
    Sequence("Sequence", "http://hl7.org/fhir/fhir-old-types", "Sequence"),
    ServiceDefinition("ServiceDefinition", "http://hl7.org/fhir/fhir-old-types", "ServiceDefinition"),
    SubstanceSpecification("SubstanceSpecification", "http://hl7.org/fhir/fhir-old-types", "SubstanceSpecification");

    /**
     * Prints the code only, so the system URI is lost in the text; an old-types entry such as
     * Media prints "Media", just as a current-types entry would.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches on code only, never on system, so a lookup stays unambiguous only while each code
       * is unique across both systems. If two entries ever shared a code, firstOrNull would return
       * the earlier one in declaration order. fromCode("Media") returns Media from the old-types
       * block, and an unlisted code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): VersionIndependentResourceTypesAll =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum VersionIndependentResourceTypesAll")
    }
  }
}
