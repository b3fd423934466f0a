/*
 * Models a quality measure as an immutable data class plus a mutable Builder that toBuilder fills
 * and build turns back into a new instance. Most nested elements pass through their own builders
 * during that round trip, but versionAlgorithm, subject, basis and the term, group and
 * supplementalData lists are carried over as the same values. Groups contain populations and
 * stratifiers, and stratifiers contain components. Choice-typed fields use sealed interfaces whose
 * from factories keep the first non-null candidate. BasisType lists type codes and converts a code
 * string back to a constant, throwing on unknown input.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MeasureGroupPopulationSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureGroupSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureGroupStratifierComponentSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureGroupStratifierSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureGroupSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureSupplementalDataSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureTermSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.FHIRTypes
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = MeasureSerializer::class)
data class Measure(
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
  val versionAlgorithm: Measure.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val subtitle: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val subject: Measure.Subject? = null,
  val basis: Enumeration<Measure.BasisType>? = null,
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
  val disclaimer: Markdown? = null,
  val scoring: CodeableConcept? = null,
  val scoringUnit: CodeableConcept? = null,
  val compositeScoring: CodeableConcept? = null,
  val type: List<CodeableConcept> = emptyList(),
  val riskAdjustment: Markdown? = null,
  val rateAggregation: Markdown? = null,
  val rationale: Markdown? = null,
  val clinicalRecommendationStatement: Markdown? = null,
  val improvementNotation: CodeableConcept? = null,
  val term: List<Measure.Term> = emptyList(),
  val guidance: Markdown? = null,
  val group: List<Measure.Group> = emptyList(),
  val supplementalData: List<Measure.SupplementalData> = emptyList(),
) : DomainResource() {
  // Starts the builder from status, the only field without a default, then copies every other
  // field into it. Nullable single values use safe calls, so a null field stays null rather than
  // becoming an empty builder, and each list becomes a new mutable list, so edits to the builder
  // leave this instance unchanged.
  override fun toBuilder(): Builder =
    Builder(status).also {
      // id is a plain Kotlin string with no builder, so it is copied directly.
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Contained resources are converted one by one through their own builders; map keeps their
      // order.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      // extension and modifierExtension are converted separately and stay in separate lists, so
      // modifier extensions are never merged with ordinary ones.
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // version is this package's String type, not a Kotlin string, which is why it has its own
      // builder.
      it.version = version?.toBuilder()
      // versionAlgorithm, subject and basis have no builder type, so the same value object is
      // assigned; to change one, assign a new wrapper or Enumeration on the builder.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.subtitle = subtitle?.toBuilder()
      // experimental is this package's Boolean type, so it is converted through its builder like
      // the string fields.
      it.experimental = experimental?.toBuilder()
      it.subject = subject
      it.basis = basis
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      // contact, author, editor, reviewer and endorser all hold ContactDetail entries, but each
      // list is converted on its own and keeps its own order.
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
      it.disclaimer = disclaimer?.toBuilder()
      // scoring, scoringUnit and compositeScoring are independent nullable concepts; any that is
      // null stays null in the builder.
      it.scoring = scoring?.toBuilder()
      it.scoringUnit = scoringUnit?.toBuilder()
      it.compositeScoring = compositeScoring?.toBuilder()
      it.type = type.map { item -> item.toBuilder() }.toMutableList()
      it.riskAdjustment = riskAdjustment?.toBuilder()
      it.rateAggregation = rateAggregation?.toBuilder()
      it.rationale = rationale?.toBuilder()
      it.clinicalRecommendationStatement = clinicalRecommendationStatement?.toBuilder()
      it.improvementNotation = improvementNotation?.toBuilder()
      // Term, Group and SupplementalData have no builders, so only their lists are copied and the
      // entries are shared with this instance; a group keeps its nested populations and
      // stratifiers as they are.
      it.term = term.toMutableList()
      it.guidance = guidance?.toBuilder()
      it.group = group.toMutableList()
      it.supplementalData = supplementalData.toMutableList()
    }

  // The constructor takes status because the data class gives it no default; every other property
  // starts as null or an empty list, so a builder created from status alone can already build a
  // Measure.
  class Builder(
    var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    /**
     * Written as kotlin.String because a bare String in this package names the FHIR string type.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * Builders of any resource kind can share this list, since it is typed by Resource.Builder.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    /**
     * Holds the finished value, not a builder: assign a String or Coding wrapper of
     * Measure.VersionAlgorithm, or null.
     */
    var versionAlgorithm: Measure.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var subtitle: String.Builder? = null
    var experimental: Boolean.Builder? = null
    /**
     * Either a CodeableConcept or a Reference wrapper of Measure.Subject, or null when no subject
     * is set.
     */
    var subject: Measure.Subject? = null
    /**
     * Enumeration over Measure.BasisType, a different enum from the FHIRTypes used by Group.basis.
     */
    var basis: Enumeration<Measure.BasisType>? = null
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
    /**
     * Builders of canonical references, matching the Canonical list of the data class.
     */
    var library: MutableList<Canonical.Builder> = mutableListOf()
    var disclaimer: Markdown.Builder? = null
    var scoring: CodeableConcept.Builder? = null
    var scoringUnit: CodeableConcept.Builder? = null
    var compositeScoring: CodeableConcept.Builder? = null
    var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    var riskAdjustment: Markdown.Builder? = null
    var rateAggregation: Markdown.Builder? = null
    var rationale: Markdown.Builder? = null
    var clinicalRecommendationStatement: Markdown.Builder? = null
    var improvementNotation: CodeableConcept.Builder? = null
    /**
     * These three lists hold finished values; to change one entry, replace it with a modified
     * instance, for example one made with the data class copy function.
     */
    var term: MutableList<Measure.Term> = mutableListOf()
    var guidance: Markdown.Builder? = null
    var group: MutableList<Measure.Group> = mutableListOf()
    var supplementalData: MutableList<Measure.SupplementalData> = mutableListOf()

    /**
     * Converts every nested builder back into its value and takes a snapshot of each list with map
     * or toList, so later edits to this builder never reach the returned Measure; lists that
     * stayed empty become empty lists.
     */
    override fun build(): Measure =
      Measure(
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
        basis = basis,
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
        disclaimer = disclaimer?.build(),
        scoring = scoring?.build(),
        scoringUnit = scoringUnit?.build(),
        compositeScoring = compositeScoring?.build(),
        type = type.map { it.build() },
        riskAdjustment = riskAdjustment?.build(),
        rateAggregation = rateAggregation?.build(),
        rationale = rationale?.build(),
        clinicalRecommendationStatement = clinicalRecommendationStatement?.build(),
        improvementNotation = improvementNotation?.build(),
        term = term.toList(),
        guidance = guidance?.build(),
        group = group.toList(),
        supplementalData = supplementalData.toList(),
      )
  }

  // Enumerates type names usable as a measure basis, each with a code, a code system and display
  // text. Constants such as String, Boolean, List and Date shadow the Kotlin and package types
  // inside this enum, which is why the three properties are typed kotlin.String.
  enum class BasisType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Abstract base types come first; for these constants code and display equal the constant
     * name.
     */
    Base("Base", "http://hl7.org/fhir/fhir-types", "Base"),
    Element("Element", "http://hl7.org/fhir/fhir-types", "Element"),
    BackboneElement("BackboneElement", "http://hl7.org/fhir/fhir-types", "BackboneElement"),
    DataType("DataType", "http://hl7.org/fhir/fhir-types", "DataType"),
    /**
     * General-purpose data types follow, again with code and display identical to the constant
     * name.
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
    /**
     * Inside this enum the bare name CodeableConcept refers to this constant, not to the data type
     * of the same name.
     */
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
    /**
     * From Base64Binary on, the primitive types use a code that starts with a lower-case letter,
     * so Base64Binary is looked up as base64Binary, not by its constant name.
     */
    PrimitiveType("PrimitiveType", "http://hl7.org/fhir/fhir-types", "PrimitiveType"),
    Base64Binary("base64Binary", "http://hl7.org/fhir/fhir-types", "base64Binary"),
    /**
     * fromCode matches case-sensitively, so boolean finds this constant while Boolean throws.
     */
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
     * Within this enum the bare name String means this constant, which is why the enum's own
     * properties must spell out kotlin.String.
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
     * Quantity and the Age, Count, Distance and Duration entries after it return to codes that
     * match the constant name exactly.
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
     * Xhtml is the last entry with a lower-case code; every entry after it uses its constant name
     * as code and display.
     */
    Xhtml("xhtml", "http://hl7.org/fhir/fhir-types", "xhtml"),
    /**
     * Resource types start here, including abstract ones such as DomainResource, CanonicalResource
     * and MetadataResource mixed in with concrete resources.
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
    /**
     * fromCode returns the first match, so if two entries ever shared a code the later one could
     * not be reached by lookup.
     */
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
     * This constant shadows kotlin.collections.List only within the enum body; the data classes
     * outside still use the collection type.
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
     * The semicolon ends the constant list so the members below can be declared.
     */
    Parameters("Parameters", "http://hl7.org/fhir/fhir-types", "Parameters");

    /**
     * Returns the code rather than the constant name, so Base64Binary prints as base64Binary and
     * DateTime as dateTime.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in declaration order for an exact, case-sensitive code match. Passing
       * dateTime returns DateTime, while an unknown or wrongly cased code such as DateTime throws
       * IllegalArgumentException instead of returning null.
       */
      fun fromCode(code: kotlin.String): BasisType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum BasisType")
    }
  }

  // One group of the measure; every field has a default. Its subject uses Group.Subject and its
  // basis uses FHIRTypes, types separate from the measure-level Subject and BasisType, so a value
  // cannot be moved between the two levels without converting it.
  @Serializable(with = MeasureGroupSerializer::class)
  data class Group(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val linkId: String? = null,
    val code: CodeableConcept? = null,
    val description: Markdown? = null,
    val type: List<CodeableConcept> = emptyList(),
    val subject: Measure.Group.Subject? = null,
    val basis: Enumeration<FHIRTypes>? = null,
    val scoring: CodeableConcept? = null,
    val scoringUnit: CodeableConcept? = null,
    val rateAggregation: Markdown? = null,
    val improvementNotation: CodeableConcept? = null,
    val library: List<Canonical> = emptyList(),
    val population: List<Measure.Group.Population> = emptyList(),
    val stratifier: List<Measure.Group.Stratifier> = emptyList(),
  ) : BackboneElement() {

    /**
     * Population within a group; all fields are optional. inputPopulationId is a FHIR string, not
     * a typed link, so nothing here checks that it names another population.
     */
    @Serializable(with = MeasureGroupPopulationSerializer::class)
    data class Population(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val linkId: String? = null,
      val code: CodeableConcept? = null,
      val description: Markdown? = null,
      val criteria: Expression? = null,
      val groupDefinition: Reference? = null,
      val inputPopulationId: String? = null,
      val aggregateMethod: CodeableConcept? = null,
    ) : BackboneElement()

    /**
     * Stratifier within a group; it can carry its own criteria and groupDefinition and also a list
     * of components with the same descriptive fields.
     */
    @Serializable(with = MeasureGroupStratifierSerializer::class)
    data class Stratifier(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val linkId: String? = null,
      val code: CodeableConcept? = null,
      val description: Markdown? = null,
      val criteria: Expression? = null,
      val groupDefinition: Reference? = null,
      val component: List<Measure.Group.Stratifier.Component> = emptyList(),
    ) : BackboneElement() {

      /**
       * Component of a stratifier; unlike ManufacturedItemDefinition.Component it has no nested
       * component list, so stratifier components are one level deep.
       */
      @Serializable(with = MeasureGroupStratifierComponentSerializer::class)
      data class Component(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val linkId: String? = null,
        val code: CodeableConcept? = null,
        val description: Markdown? = null,
        val criteria: Expression? = null,
        val groupDefinition: Reference? = null,
      ) : BackboneElement()
    }

    /**
     * Choice-typed subject of a group: one wrapper per kind, either a CodeableConcept or a
     * Reference.
     */
    @Serializable(with = MeasureGroupSubjectSerializer::class)
    sealed interface Subject {
      /**
       * The payload is written with its full package name because this nested class has the same
       * simple name.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Measure.Group.Subject
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Measure.Group.Subject

      /**
       * Safe casts that return null for the other variant; asReference on a CodeableConcept
       * wrapper gives null.
       */
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * Prefers the CodeableConcept candidate: if both arguments are non-null the Reference is
         * dropped, and if both are null the result is null.
         */
        internal fun from(
          subjectCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          subjectReference: dev.ohs.fhir.model.r5.Reference?,
        ): Measure.Group.Subject? =
          when {
            subjectCodeableConcept != null -> CodeableConcept(subjectCodeableConcept)
            subjectReference != null -> Reference(subjectReference)
            else -> null
          }
      }
    }
  }

  // Measure-level subject with the same two variants as Group.Subject, but a separate type with
  // its own serializer.
  @Serializable(with = MeasureSubjectSerializer::class)
  sealed interface Subject {
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Measure.Subject
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Measure.Subject

    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    fun asReference(): Reference? = this as? Reference

    companion object {
      /**
       * Same rule as the group version: CodeableConcept wins when both are given, null when
       * neither is.
       */
      internal fun from(
        subjectCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        subjectReference: dev.ohs.fhir.model.r5.Reference?,
      ): Measure.Subject? =
        when {
          subjectCodeableConcept != null -> CodeableConcept(subjectCodeableConcept)
          subjectReference != null -> Reference(subjectReference)
          else -> null
        }
    }
  }

  // Supplemental data entry; criteria is the only field without a default, so every instance must
  // be given an Expression.
  @Serializable(with = MeasureSupplementalDataSerializer::class)
  data class SupplementalData(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val linkId: String? = null,
    val code: CodeableConcept? = null,
    val usage: List<CodeableConcept> = emptyList(),
    val description: Markdown? = null,
    val criteria: Expression,
  ) : BackboneElement()

  // Term used by the measure; code and definition both default to null, so a Term with neither can
  // be created.
  @Serializable(with = MeasureTermSerializer::class)
  data class Term(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept? = null,
    val definition: Markdown? = null,
  ) : BackboneElement()

  // Choice-typed version algorithm, either a FHIR string or a Coding. The nested String class
  // shadows both the Kotlin and package String inside this interface, so the wrapped value names
  // the package type in full.
  @Serializable(with = MeasureVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : Measure.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Measure.VersionAlgorithm

    /**
     * asString returns the nested String wrapper, not text; read its value property to reach the
     * FHIR string.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * String takes precedence: when both candidates are set the Coding is ignored, and when both
       * are null the result is null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): Measure.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
