/*
 * Models a FHIR R5 OperationDefinition resource as an immutable data class with a mutable Builder,
 * along with its nested backbone types, a choice type for the version algorithm and the code enums
 * it uses. toBuilder turns each nested value into its builder so a caller can edit a copy. build
 * walks the same fields back, calling build on every nested builder and copying every list, so
 * later edits to a builder never reach an object already built. Each serializable type names its
 * own kotlinx serializer class, and each enum goes from a code string back to an entry through a
 * linear, exact-match fromCode that throws on unknown input.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.OperationDefinitionOverloadSerializer
import dev.ohs.fhir.model.r5.serializers.OperationDefinitionParameterBindingSerializer
import dev.ohs.fhir.model.r5.serializers.OperationDefinitionParameterReferencedFromSerializer
import dev.ohs.fhir.model.r5.serializers.OperationDefinitionParameterSerializer
import dev.ohs.fhir.model.r5.serializers.OperationDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.OperationDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.BindingStrength
import dev.ohs.fhir.model.r5.terminologies.FHIRTypes
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import dev.ohs.fhir.model.r5.terminologies.SearchParamType
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * kotlinx.serialization uses OperationDefinitionSerializer for this class in place of a generated
 * one. Inside this package a bare String, Boolean or Integer means the r5 model type, which is why
 * id is declared as kotlin.String while name, version and title are r5 strings. Seven properties
 * have no default: name, status, kind, code, system, type and instance. They must be supplied, and
 * they are exactly the Builder constructor parameters.
 */
@Serializable(with = OperationDefinitionSerializer::class)
data class OperationDefinition(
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
  val versionAlgorithm: OperationDefinition.VersionAlgorithm? = null,
  val name: String,
  val title: String? = null,
  val status: Enumeration<PublicationStatus>,
  val kind: Enumeration<OperationDefinition.OperationKind>,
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
  val affectsState: Boolean? = null,
  val code: Code,
  val comment: Markdown? = null,
  val base: Canonical? = null,
  val resource: List<Enumeration<OperationDefinition.VersionIndependentResourceTypesAll>> = emptyList(),
  val system: Boolean,
  val type: Boolean,
  val instance: Boolean,
  val inputProfile: Canonical? = null,
  val outputProfile: Canonical? = null,
  val parameter: List<OperationDefinition.Parameter> = emptyList(),
  val overload: List<OperationDefinition.Overload> = emptyList(),
) : DomainResource() {
  // Starts the builder from the seven properties with no default. name, code, system, type and
  // instance are turned into their builders, while status and kind are Enumeration values passed
  // through unchanged. Every optional property is then filled inside also, so the caller gets a
  // fully populated, independent builder to edit.
  override fun toBuilder(): Builder =
    Builder(name.toBuilder(), status, kind, code.toBuilder(), system.toBuilder(), type.toBuilder(), instance.toBuilder()).also {
      // id is a plain kotlin.String and has no builder, so it is copied as the same string.
      it.id = id
      // Nullable single values go through ?.toBuilder(), so an absent meta stays null in the
      // builder instead of becoming an empty builder. build() then maps it back to null.
      it.meta = meta?.toBuilder()
      // implicitRules, language and text follow the same null-preserving pattern, each with its
      // own builder type.
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Lists are mapped item by item into new mutable lists of builders. An empty list gives an
      // empty mutable list, and adding to or removing from the builder's list never changes this
      // object's list.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      // extension and modifierExtension are copied into separate builder lists and stay separate.
      // build() rebuilds each one into its own property, so nothing moves between the two.
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      // url is optional; a null url stays null here and in anything built from this builder.
      it.url = url?.toBuilder()
      // identifier can hold several entries. map keeps their order, so identifier[0] here becomes
      // builder item 0.
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // versionAlgorithm is a sealed choice value with no builder, so the builder holds the same
      // instance and the two objects share it. The two variants shown are data classes with a
      // single val.
      it.versionAlgorithm = versionAlgorithm
      it.title = title?.toBuilder()
      // experimental and affectsState are optional r5 Boolean values. They become Boolean.Builder
      // or stay null, so "absent" (null) and an explicit false stay distinct through the copy.
      it.experimental = experimental?.toBuilder()
      // date copies to a DateTime.Builder only when present. An unset date is never replaced by a
      // default time.
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      // contact, useContext and jurisdiction are lists of complex types, each element turned into
      // its own builder in the original order.
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.affectsState = affectsState?.toBuilder()
      it.comment = comment?.toBuilder()
      // base is an optional Canonical and, like inputProfile and outputProfile below, copies to a
      // Canonical.Builder or stays null.
      it.base = base?.toBuilder()
      // resource entries are Enumeration values kept as they are. toMutableList copies only the
      // list, so the builder and this object share the same Enumeration instances while holding
      // separate lists.
      it.resource = resource.toMutableList()
      it.inputProfile = inputProfile?.toBuilder()
      it.outputProfile = outputProfile?.toBuilder()
      // parameter and overload are copied as finished Parameter and Overload values, not builders.
      // To change one, replace its list element with a new value (for example via the data-class
      // copy), not edit it in place.
      it.parameter = parameter.toMutableList()
      it.overload = overload.toMutableList()
    }

  // Required properties are constructor parameters, so a builder cannot exist without them and
  // build() needs no null check for name, status, kind, code, system, type or instance. They are
  // vars, so a caller can still replace any of them before calling build.
  class Builder(
    var name: String.Builder,
    var status: Enumeration<PublicationStatus>,
    var kind: Enumeration<OperationDefinition.OperationKind>,
    var code: Code.Builder,
    var system: Boolean.Builder,
    var type: Boolean.Builder,
    var instance: Boolean.Builder,
  ) : DomainResource.Builder() {
    /**
     * Optional properties start as null or as empty lists, matching the data-class defaults. A
     * builder created with only the seven required arguments therefore builds an
     * OperationDefinition whose optional properties are all null or empty.
     */
    var id: kotlin.String? = null
    /**
     * meta, implicitRules, language and text are null until set. build() passes a null through as
     * null and builds any value that is set.
     */
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * contained holds the common Resource.Builder type, so builders for different resource kinds
     * can share one list, and build() calls build on each through that type.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    /**
     * Both extension lists start empty. Items appended as Extension.Builder come out of build() as
     * Extension values in the same order.
     */
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    /**
     * Holds the finished choice value, not a builder. Assign VersionAlgorithm.String or
     * VersionAlgorithm.Coding, or leave it null to omit it.
     */
    var versionAlgorithm: OperationDefinition.VersionAlgorithm? = null
    var title: String.Builder? = null
    /**
     * An unset experimental stays null in the built object, which is not the same as an explicit
     * false.
     */
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    /**
     * jurisdiction, like contact and useContext, is a list of builders that build() maps one by
     * one into the result.
     */
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var affectsState: Boolean.Builder? = null
    var comment: Markdown.Builder? = null
    var base: Canonical.Builder? = null
    /**
     * Unlike most lists in this builder, resource, parameter and overload hold finished values, so
     * build() copies them with toList instead of calling build on each item.
     */
    var resource: MutableList<Enumeration<OperationDefinition.VersionIndependentResourceTypesAll>> = mutableListOf()
    var inputProfile: Canonical.Builder? = null
    var outputProfile: Canonical.Builder? = null
    /**
     * Holds whole Parameter values. A Parameter with its own nested part list is stored and copied
     * as one item.
     */
    var parameter: MutableList<OperationDefinition.Parameter> = mutableListOf()
    var overload: MutableList<OperationDefinition.Overload> = mutableListOf()

    /**
     * Creates a new immutable OperationDefinition. Each present builder is built, each builder
     * list is mapped, and each list of finished values is copied with toList. Named arguments keep
     * the mapping correct whatever the parameter order. Because every list is freshly made, the
     * builder can be edited and built again without changing objects it already produced, and map
     * and toList keep element order, so parameters come out in the order they were added.
     */
    override fun build(): OperationDefinition =
      OperationDefinition(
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
        kind = kind,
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
        affectsState = affectsState?.build(),
        code = code.build(),
        comment = comment?.build(),
        base = base?.build(),
        resource = resource.toList(),
        system = system.build(),
        type = type.build(),
        instance = instance.build(),
        inputProfile = inputProfile?.build(),
        outputProfile = outputProfile?.build(),
        parameter = parameter.toList(),
        overload = overload.toList(),
      )
  }

  // Each entry carries code, system and display strings. In every entry here the code equals the
  // display and the system string is the same. The Kotlin name is the code with its first letter
  // upper-cased, for example Base64Binary with code base64Binary. The constructor uses
  // kotlin.String because a bare String in this package means the r5 type.
  enum class FHIRAllTypes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Entries are in declaration order, which sets each ordinal and the order in which fromCode
     * scans them. Inserting an entry shifts the ordinal of every entry after it, so any data
     * stored by ordinal would change meaning.
     */
    Base("Base", "http://hl7.org/fhir/fhir-types", "Base"),
    Element("Element", "http://hl7.org/fhir/fhir-types", "Element"),
    BackboneElement("BackboneElement", "http://hl7.org/fhir/fhir-types", "BackboneElement"),
    DataType("DataType", "http://hl7.org/fhir/fhir-types", "DataType"),
    /**
     * From Address onward the codes start with a capital letter, so the Kotlin name and the code
     * are the same text until the primitive entries below.
     */
    Address("Address", "http://hl7.org/fhir/fhir-types", "Address"),
    Annotation("Annotation", "http://hl7.org/fhir/fhir-types", "Annotation"),
    Attachment("Attachment", "http://hl7.org/fhir/fhir-types", "Attachment"),
    Availability("Availability", "http://hl7.org/fhir/fhir-types", "Availability"),
    BackboneType("BackboneType", "http://hl7.org/fhir/fhir-types", "BackboneType"),
    Dosage("Dosage", "http://hl7.org/fhir/fhir-types", "Dosage"),
    ElementDefinition("ElementDefinition", "http://hl7.org/fhir/fhir-types", "ElementDefinition"),
    MarketingStatus("MarketingStatus", "http://hl7.org/fhir/fhir-types", "MarketingStatus"),
    ProductShelfLife("ProductShelfLife", "http://hl7.org/fhir/fhir-types", "ProductShelfLife"),
    Timing("Timing", "http://hl7.org/fhir/fhir-types", "Timing"),
    CodeableConcept("CodeableConcept", "http://hl7.org/fhir/fhir-types", "CodeableConcept"),
    CodeableReference("CodeableReference", "http://hl7.org/fhir/fhir-types", "CodeableReference"),
    Coding("Coding", "http://hl7.org/fhir/fhir-types", "Coding"),
    ContactDetail("ContactDetail", "http://hl7.org/fhir/fhir-types", "ContactDetail"),
    ContactPoint("ContactPoint", "http://hl7.org/fhir/fhir-types", "ContactPoint"),
    Contributor("Contributor", "http://hl7.org/fhir/fhir-types", "Contributor"),
    DataRequirement("DataRequirement", "http://hl7.org/fhir/fhir-types", "DataRequirement"),
    Expression("Expression", "http://hl7.org/fhir/fhir-types", "Expression"),
    ExtendedContactDetail("ExtendedContactDetail", "http://hl7.org/fhir/fhir-types", "ExtendedContactDetail"),
    Extension("Extension", "http://hl7.org/fhir/fhir-types", "Extension"),
    HumanName("HumanName", "http://hl7.org/fhir/fhir-types", "HumanName"),
    Identifier("Identifier", "http://hl7.org/fhir/fhir-types", "Identifier"),
    Meta("Meta", "http://hl7.org/fhir/fhir-types", "Meta"),
    MonetaryComponent("MonetaryComponent", "http://hl7.org/fhir/fhir-types", "MonetaryComponent"),
    Money("Money", "http://hl7.org/fhir/fhir-types", "Money"),
    Narrative("Narrative", "http://hl7.org/fhir/fhir-types", "Narrative"),
    ParameterDefinition("ParameterDefinition", "http://hl7.org/fhir/fhir-types", "ParameterDefinition"),
    Period("Period", "http://hl7.org/fhir/fhir-types", "Period"),
    PrimitiveType("PrimitiveType", "http://hl7.org/fhir/fhir-types", "PrimitiveType"),
    /**
     * The primitive entries from here to Uuid have codes starting with a lower-case letter.
     * fromCode("base64Binary") finds this entry, but fromCode("Base64Binary") throws, because the
     * match is exact and case-sensitive.
     */
    Base64Binary("base64Binary", "http://hl7.org/fhir/fhir-types", "base64Binary"),
    Boolean("boolean", "http://hl7.org/fhir/fhir-types", "boolean"),
    Date("date", "http://hl7.org/fhir/fhir-types", "date"),
    DateTime("dateTime", "http://hl7.org/fhir/fhir-types", "dateTime"),
    Decimal("decimal", "http://hl7.org/fhir/fhir-types", "decimal"),
    Instant("instant", "http://hl7.org/fhir/fhir-types", "instant"),
    Integer("integer", "http://hl7.org/fhir/fhir-types", "integer"),
    PositiveInt("positiveInt", "http://hl7.org/fhir/fhir-types", "positiveInt"),
    UnsignedInt("unsignedInt", "http://hl7.org/fhir/fhir-types", "unsignedInt"),
    Integer64("integer64", "http://hl7.org/fhir/fhir-types", "integer64"),
    /**
     * The entry named String has code string, and toString returns that code, so printing this
     * entry shows string and not String.
     */
    String("string", "http://hl7.org/fhir/fhir-types", "string"),
    Code("code", "http://hl7.org/fhir/fhir-types", "code"),
    Id("id", "http://hl7.org/fhir/fhir-types", "id"),
    Markdown("markdown", "http://hl7.org/fhir/fhir-types", "markdown"),
    Time("time", "http://hl7.org/fhir/fhir-types", "time"),
    Uri("uri", "http://hl7.org/fhir/fhir-types", "uri"),
    Canonical("canonical", "http://hl7.org/fhir/fhir-types", "canonical"),
    Oid("oid", "http://hl7.org/fhir/fhir-types", "oid"),
    Url("url", "http://hl7.org/fhir/fhir-types", "url"),
    Uuid("uuid", "http://hl7.org/fhir/fhir-types", "uuid"),
    /**
     * Quantity and the entries Age, Count, Distance and Duration are separate entries with their
     * own codes, so fromCode never maps one onto another.
     */
    Quantity("Quantity", "http://hl7.org/fhir/fhir-types", "Quantity"),
    Age("Age", "http://hl7.org/fhir/fhir-types", "Age"),
    Count("Count", "http://hl7.org/fhir/fhir-types", "Count"),
    Distance("Distance", "http://hl7.org/fhir/fhir-types", "Distance"),
    Duration("Duration", "http://hl7.org/fhir/fhir-types", "Duration"),
    Range("Range", "http://hl7.org/fhir/fhir-types", "Range"),
    Ratio("Ratio", "http://hl7.org/fhir/fhir-types", "Ratio"),
    RatioRange("RatioRange", "http://hl7.org/fhir/fhir-types", "RatioRange"),
    Reference("Reference", "http://hl7.org/fhir/fhir-types", "Reference"),
    RelatedArtifact("RelatedArtifact", "http://hl7.org/fhir/fhir-types", "RelatedArtifact"),
    SampledData("SampledData", "http://hl7.org/fhir/fhir-types", "SampledData"),
    Signature("Signature", "http://hl7.org/fhir/fhir-types", "Signature"),
    TriggerDefinition("TriggerDefinition", "http://hl7.org/fhir/fhir-types", "TriggerDefinition"),
    UsageContext("UsageContext", "http://hl7.org/fhir/fhir-types", "UsageContext"),
    VirtualServiceDetail("VirtualServiceDetail", "http://hl7.org/fhir/fhir-types", "VirtualServiceDetail"),
    /**
     * xhtml is the last code in this enum that starts with a lower-case letter; every entry after
     * it starts with a capital.
     */
    Xhtml("xhtml", "http://hl7.org/fhir/fhir-types", "xhtml"),
    /**
     * Resource, Binary, Bundle and DomainResource come before the run of resource names that
     * starts at Account and goes in name order through VisionPrescription.
     */
    Resource("Resource", "http://hl7.org/fhir/fhir-types", "Resource"),
    Binary("Binary", "http://hl7.org/fhir/fhir-types", "Binary"),
    Bundle("Bundle", "http://hl7.org/fhir/fhir-types", "Bundle"),
    DomainResource("DomainResource", "http://hl7.org/fhir/fhir-types", "DomainResource"),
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
    BiologicallyDerivedProduct("BiologicallyDerivedProduct", "http://hl7.org/fhir/fhir-types", "BiologicallyDerivedProduct"),
    BiologicallyDerivedProductDispense("BiologicallyDerivedProductDispense", "http://hl7.org/fhir/fhir-types", "BiologicallyDerivedProductDispense"),
    BodyStructure("BodyStructure", "http://hl7.org/fhir/fhir-types", "BodyStructure"),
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
     * fromCode("List") returns this entry. Only the code string is compared, never the Kotlin
     * name, though here both are the same text.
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
     * Parameters comes last, after VisionPrescription, outside the name order of the entries above
     * it. The semicolon ends the entry list and is required because members follow.
     */
    Parameters("Parameters", "http://hl7.org/fhir/fhir-types", "Parameters");

    /**
     * toString returns the code, so string templates and logging print base64Binary rather than
     * the Kotlin name Base64Binary, and display is never used here.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in declaration order and returns the first whose code equals the argument
       * exactly. There is no trimming or case folding, so " boolean" or "Boolean" throws an
       * IllegalArgumentException whose message includes the bad code. Each call walks the entries
       * linearly.
       */
      fun fromCode(code: kotlin.String): FHIRAllTypes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FHIRAllTypes")
    }
  }

  // Two entries whose codes are lower-case while their display is capitalised. For example, Query
  // has code query and display Query, and one of these codes is stored, wrapped in an Enumeration,
  // as the required kind of an OperationDefinition.
  enum class OperationKind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Operation("operation", "http://hl7.org/fhir/operation-kind", "Operation"),
    Query("query", "http://hl7.org/fhir/operation-kind", "Query");

    /**
     * Returns the code, so Operation prints as operation. Read display for the capitalised label.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("query") returns Query, while fromCode("Query") throws, because only the code is
       * compared and not the display.
       */
      fun fromCode(code: kotlin.String): OperationKind =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum OperationKind")
    }
  }

  // Three scope entries with lower-case codes instance, type and system and capitalised displays.
  // Parameter.scope holds a list of these, each wrapped in an Enumeration, and the list defaults
  // to empty.
  enum class OperationParameterScope(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Instance("instance", "http://hl7.org/fhir/operation-parameter-scope", "Instance"),
    Type("type", "http://hl7.org/fhir/operation-parameter-scope", "Type"),
    System("system", "http://hl7.org/fhir/operation-parameter-scope", "System");

    /**
     * Returns the lower-case code, so Instance prints as instance.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same exact, linear lookup as the other enums. fromCode("type") returns Type, and
       * fromCode("Type") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): OperationParameterScope =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum OperationParameterScope")
    }
  }

  // Two entries used by Parameter.use, which is required on every Parameter.
  enum class OperationParameterUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * The entry In has code in and Out has code out. The lower-case code is what toString and
     * fromCode work with.
     */
    In("in", "http://hl7.org/fhir/operation-parameter-use", "In"),
    Out("out", "http://hl7.org/fhir/operation-parameter-use", "Out");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("out") returns Out. Any other text, including "OUT", throws
       * IllegalArgumentException with the code in the message.
       */
      fun fromCode(code: kotlin.String): OperationParameterUse =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum OperationParameterUse")
    }
  }

  // Groups parameter names, as a list of r5 String values, with an optional comment. No property
  // is required, so Overload() with no arguments is valid and both lists default to empty. It is
  // serialized through OperationDefinitionOverloadSerializer.
  @Serializable(with = OperationDefinitionOverloadSerializer::class)
  data class Overload(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val parameterName: List<String> = emptyList(),
    val comment: String? = null,
  ) : BackboneElement()

  // name, use, min and max have no default and must be given. min is an r5 Integer, while max is
  // an r5 String, not a number. type and allowedType use the FHIRTypes enum from the terminologies
  // package, not the FHIRAllTypes enum declared above. part holds further Parameter values, so
  // parameters nest to any depth, and code that walks them needs recursion or an explicit stack.
  @Serializable(with = OperationDefinitionParameterSerializer::class)
  data class Parameter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: Code,
    val use: Enumeration<OperationDefinition.OperationParameterUse>,
    val scope: List<Enumeration<OperationDefinition.OperationParameterScope>> = emptyList(),
    val min: Integer,
    val max: String,
    val documentation: Markdown? = null,
    val type: Enumeration<FHIRTypes>? = null,
    val allowedType: List<Enumeration<FHIRTypes>> = emptyList(),
    val targetProfile: List<Canonical> = emptyList(),
    val searchType: Enumeration<SearchParamType>? = null,
    val binding: OperationDefinition.Parameter.Binding? = null,
    val referencedFrom: List<OperationDefinition.Parameter.ReferencedFrom> = emptyList(),
    val part: List<OperationDefinition.Parameter> = emptyList(),
  ) : BackboneElement() {

    /**
     * strength and valueSet have no defaults, so a Binding cannot be constructed without both. The
     * whole binding is optional on Parameter and defaults to null.
     */
    @Serializable(with = OperationDefinitionParameterBindingSerializer::class)
    data class Binding(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val strength: Enumeration<BindingStrength>,
      val valueSet: Canonical,
    ) : BackboneElement()

    /**
     * source is required as an r5 String, while sourceId is optional and defaults to null.
     * Parameter.referencedFrom holds a list of these, empty by default.
     */
    @Serializable(with = OperationDefinitionParameterReferencedFromSerializer::class)
    data class ReferencedFrom(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val source: String,
      val sourceId: String? = null,
    ) : BackboneElement()
  }

  // A sealed choice between a String variant and a Coding variant, stored on OperationDefinition
  // and its Builder as a single nullable property. It is serialized through
  // OperationDefinitionVersionAlgorithmSerializer.
  @Serializable(with = OperationDefinitionVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    /**
     * Inside this interface a bare String means this nested variant and shadows the r5 String
     * type, so the wrapped value's type is written with its full package path. The Coding variant
     * below uses the same pattern.
     */
    data class String(val value: dev.ohs.fhir.model.r5.String) : OperationDefinition.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : OperationDefinition.VersionAlgorithm

    /**
     * Safe casts: asString returns this when it is the String variant and null for any other
     * variant, so callers can use ?. instead of a when. asCoding works the same way for the Coding
     * variant.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Builds the choice from two nullable inputs, one per variant. It is internal, so only code
       * in the same module can call it.
       */
      internal fun from(
        versionAlgorithm: dev.ohs.fhir.model.r5.String?,
        versionAlgorithm2: dev.ohs.fhir.model.r5.Coding?,
      ): OperationDefinition.VersionAlgorithm? =
        when {
          // The String input is checked first, so when both inputs are non-null the result is the
          // String variant and the Coding is dropped. For example, from(s, c) gives String(s),
          // from(null, c) gives Coding(c), and from(null, null) gives null.
          versionAlgorithm != null -> String(versionAlgorithm)
          versionAlgorithm2 != null -> Coding(versionAlgorithm2)
          else -> null
        }
    }
  }

  // Same code, system and display layout, toString and fromCode lookup as the enums above. This is
  // the element type of OperationDefinition.resource. The code and display are equal in every
  // entry, but the system string is not shared by all entries.
  enum class VersionIndependentResourceTypesAll(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * This first group, running to VisionPrescription, shares one system string. Unlike
     * FHIRAllTypes, it places Binary, Bundle, DomainResource, Parameters and Resource in name
     * order among the other entries.
     */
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
     * From BodySite to the end, entries use a second system string. Code that turns an entry into
     * a coding must read each entry's own system field rather than assume one shared value, while
     * fromCode still matches on the code alone.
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
    /**
     * The semicolon after the last entry is needed because the enum declares members below it.
     */
    SubstanceSpecification("SubstanceSpecification", "http://hl7.org/fhir/fhir-old-types", "SubstanceSpecification");

    /**
     * Returns the code, so BodySite prints as BodySite. Here the code and the Kotlin name are the
     * same text.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same linear, case-sensitive search as the other enums. fromCode("BodySite") returns
       * BodySite, and fromCode("bodysite") throws an IllegalArgumentException that names the code.
       */
      fun fromCode(code: kotlin.String): VersionIndependentResourceTypesAll =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum VersionIndependentResourceTypesAll")
    }
  }
}
