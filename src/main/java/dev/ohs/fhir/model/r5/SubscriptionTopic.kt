/*
 * Holds a subscription topic resource as an immutable value with a mutable Builder, and follows
 * the same toBuilder and build path as the other resources. Elements that have builders are
 * converted in both directions, and lists are copied so the builder and the value never share one.
 * url and status, the only fields without defaults, are the Builder's constructor arguments.
 * Trigger, filter and notification-shape entries are immutable backbone elements that move between
 * value and builder as the same objects. Coded values use nested enums with fromCode lookups, and
 * versionAlgorithm is a sealed choice between a string and a coding.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.SubscriptionTopicCanFilterBySerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionTopicEventTriggerSerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionTopicNotificationShapeSerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionTopicResourceTriggerQueryCriteriaSerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionTopicResourceTriggerSerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionTopicSerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionTopicVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status uses the PublicationStatus enum from the terminologies package, while the coded fields in
 * the nested elements use enums declared inside this class. Each type serializes through its named
 * custom serializer.
 */
@Serializable(with = SubscriptionTopicSerializer::class)
data class SubscriptionTopic(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: SubscriptionTopic.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val derivedFrom: List<Canonical> = emptyList(),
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
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val resourceTrigger: List<SubscriptionTopic.ResourceTrigger> = emptyList(),
  val eventTrigger: List<SubscriptionTopic.EventTrigger> = emptyList(),
  val canFilterBy: List<SubscriptionTopic.CanFilterBy> = emptyList(),
  val notificationShape: List<SubscriptionTopic.NotificationShape> = emptyList(),
) : DomainResource() {
  // url becomes a builder and status passes through unchanged. versionAlgorithm and the elements
  // of the four trigger and shape lists are carried over as the same objects, so through the
  // builder they can be replaced but not edited in place. Null optionals stay null through the
  // safe calls.
  override fun toBuilder(): Builder =
    Builder(url.toBuilder(), status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // VersionAlgorithm has no builder, so the same sealed value is shared. To change it, assign
      // a new String or Coding variant.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.derivedFrom = derivedFrom.map { item -> item.toBuilder() }.toMutableList()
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
      it.approvalDate = approvalDate?.toBuilder()
      it.lastReviewDate = lastReviewDate?.toBuilder()
      it.effectivePeriod = effectivePeriod?.toBuilder()
      // A new mutable list that holds the same ResourceTrigger instances; the next three lines
      // follow the same rule.
      it.resourceTrigger = resourceTrigger.toMutableList()
      it.eventTrigger = eventTrigger.toMutableList()
      it.canFilterBy = canFilterBy.toMutableList()
      it.notificationShape = notificationShape.toMutableList()
    }

  // Mutable counterpart of SubscriptionTopic. url and status must be supplied to construct it, and
  // every other field starts as null or an empty list. build can be called repeatedly; each call
  // reflects the builder's state at that moment.
  class Builder(
    var url: Uri.Builder,
    var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var versionAlgorithm: SubscriptionTopic.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var derivedFrom: MutableList<Canonical.Builder> = mutableListOf()
    /**
     * experimental uses this package's Boolean type through its Builder, not kotlin.Boolean, and
     * is null when unset.
     */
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
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var effectivePeriod: Period.Builder? = null
    var resourceTrigger: MutableList<SubscriptionTopic.ResourceTrigger> = mutableListOf()
    var eventTrigger: MutableList<SubscriptionTopic.EventTrigger> = mutableListOf()
    var canFilterBy: MutableList<SubscriptionTopic.CanFilterBy> = mutableListOf()
    var notificationShape: MutableList<SubscriptionTopic.NotificationShape> = mutableListOf()

    /**
     * Every nested builder is built at call time, and the lists are copied with map or toList.
     * Editing the builder afterwards therefore leaves the returned resource unchanged.
     */
    override fun build(): SubscriptionTopic =
      SubscriptionTopic(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        versionAlgorithm = versionAlgorithm,
        name = name?.build(),
        title = title?.build(),
        derivedFrom = derivedFrom.map { it.build() },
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
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        resourceTrigger = resourceTrigger.toList(),
        eventTrigger = eventTrigger.toList(),
        canFilterBy = canFilterBy.toList(),
        notificationShape = notificationShape.toList(),
      )
  }

  // Describes a filter the topic allows. filterParameter is required, while comparator and
  // modifier are lists of allowed codes, unlike Subscription.FilterBy, which holds at most one of
  // each; an empty list means none were stated. These lists use SubscriptionTopic's own enums, so
  // a value moves between the two classes only by its code through fromCode.
  @Serializable(with = SubscriptionTopicCanFilterBySerializer::class)
  data class CanFilterBy(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: Markdown? = null,
    val resource: Uri? = null,
    val filterParameter: String,
    val filterDefinition: Uri? = null,
    val comparator: List<Enumeration<SubscriptionTopic.SearchComparator>> = emptyList(),
    val modifier: List<Enumeration<SubscriptionTopic.SearchModifierCode>> = emptyList(),
  ) : BackboneElement()

  // Codes used by QueryCriteria.resultForCreate and resultForDelete; both fields are optional, so
  // null means no behaviour was given.
  enum class CriteriaNotExistsBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Test_Passes("test-passes", "http://hl7.org/fhir/subscriptiontopic-cr-behavior", "Test passes"),
    Test_Fails("test-fails", "http://hl7.org/fhir/subscriptiontopic-cr-behavior", "Test fails");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact code match: "test-passes" returns Test_Passes, while "Test_Passes" or any unknown
       * code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CriteriaNotExistsBehavior =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CriteriaNotExistsBehavior")
    }
  }

  // Trigger tied to a named event rather than to a resource change. event and resource are
  // required; description is optional.
  @Serializable(with = SubscriptionTopicEventTriggerSerializer::class)
  data class EventTrigger(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: Markdown? = null,
    val event: CodeableConcept,
    val resource: Uri,
  ) : BackboneElement()

  // Interactions listed in ResourceTrigger.supportedInteraction; each display equals its code.
  enum class MethodCode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Create("create", "http://hl7.org/fhir/restful-interaction", "create"),
    Update("update", "http://hl7.org/fhir/restful-interaction", "update"),
    Delete("delete", "http://hl7.org/fhir/restful-interaction", "delete");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Lookup by exact code: "update" returns Update, while "UPDATE" throws.
       */
      fun fromCode(code: kotlin.String): MethodCode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum MethodCode")
    }
  }

  // resource is required, and include and revInclude are lists of this package's String type that
  // default to empty.
  @Serializable(with = SubscriptionTopicNotificationShapeSerializer::class)
  data class NotificationShape(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val resource: Uri,
    val include: List<String> = emptyList(),
    val revInclude: List<String> = emptyList(),
  ) : BackboneElement()

  // Trigger on changes to a resource type. resource is required. supportedInteraction defaults to
  // an empty list. queryCriteria and fhirPathCriteria are independent optionals: nothing here
  // stops both, one or neither from being set.
  @Serializable(with = SubscriptionTopicResourceTriggerSerializer::class)
  data class ResourceTrigger(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: Markdown? = null,
    val resource: Uri,
    val supportedInteraction: List<Enumeration<SubscriptionTopic.MethodCode>> = emptyList(),
    val queryCriteria: SubscriptionTopic.ResourceTrigger.QueryCriteria? = null,
    val fhirPathCriteria: String? = null,
  ) : BackboneElement() {

    /**
     * Holds the previous and current criteria strings and the behaviour for create and delete.
     * requireBoth is this package's Boolean and stays null when absent. The constructor checks
     * none of these fields against one another.
     */
    @Serializable(with = SubscriptionTopicResourceTriggerQueryCriteriaSerializer::class)
    data class QueryCriteria(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val previous: String? = null,
      val resultForCreate: Enumeration<SubscriptionTopic.CriteriaNotExistsBehavior>? = null,
      val current: String? = null,
      val resultForDelete: Enumeration<SubscriptionTopic.CriteriaNotExistsBehavior>? = null,
      val requireBoth: Boolean? = null,
    ) : BackboneElement()
  }

  // Holds the same nine codes as Subscription.SearchComparator, but it is a separate enum. An
  // Enumeration of one cannot be assigned where the other is expected.
  enum class SearchComparator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Eq("eq", "http://hl7.org/fhir/search-comparator", "Equals"),
    Ne("ne", "http://hl7.org/fhir/search-comparator", "Not Equals"),
    Gt("gt", "http://hl7.org/fhir/search-comparator", "Greater Than"),
    Lt("lt", "http://hl7.org/fhir/search-comparator", "Less Than"),
    Ge("ge", "http://hl7.org/fhir/search-comparator", "Greater or Equals"),
    Le("le", "http://hl7.org/fhir/search-comparator", "Less of Equal"),
    Sa("sa", "http://hl7.org/fhir/search-comparator", "Starts After"),
    Eb("eb", "http://hl7.org/fhir/search-comparator", "Ends Before"),
    Ap("ap", "http://hl7.org/fhir/search-comparator", "Approximately");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear, case-sensitive search over entries: "ap" returns Ap, and an unknown code throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): SearchComparator =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SearchComparator")
    }
  }

  // Same fifteen codes as Subscription.SearchModifierCode, as a separate type used only by
  // CanFilterBy.modifier.
  enum class SearchModifierCode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Missing("missing", "http://hl7.org/fhir/search-modifier-code", "Missing"),
    Exact("exact", "http://hl7.org/fhir/search-modifier-code", "Exact"),
    Contains("contains", "http://hl7.org/fhir/search-modifier-code", "Contains"),
    Not("not", "http://hl7.org/fhir/search-modifier-code", "Not"),
    Text("text", "http://hl7.org/fhir/search-modifier-code", "Text"),
    In("in", "http://hl7.org/fhir/search-modifier-code", "In"),
    Not_In("not-in", "http://hl7.org/fhir/search-modifier-code", "Not In"),
    Below("below", "http://hl7.org/fhir/search-modifier-code", "Below"),
    Above("above", "http://hl7.org/fhir/search-modifier-code", "Above"),
    Type("type", "http://hl7.org/fhir/search-modifier-code", "Type"),
    Identifier("identifier", "http://hl7.org/fhir/search-modifier-code", "Identifier"),
    Of_Type("of-type", "http://hl7.org/fhir/search-modifier-code", "Of Type"),
    Code_Text("code-text", "http://hl7.org/fhir/search-modifier-code", "Code Text"),
    Text_Advanced("text-advanced", "http://hl7.org/fhir/search-modifier-code", "Text Advanced"),
    Iterate("iterate", "http://hl7.org/fhir/search-modifier-code", "Iterate");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same lookup rule: "text-advanced" returns Text_Advanced, and "Text_Advanced" throws.
       */
      fun fromCode(code: kotlin.String): SearchModifierCode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SearchModifierCode")
    }
  }

  // Choice type: a value is exactly one of the two variants. Inside this interface the names
  // String and Coding mean the nested variants, which is why the wrapped model types are written
  // with their full package names.
  @Serializable(with = SubscriptionTopicVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : SubscriptionTopic.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : SubscriptionTopic.VersionAlgorithm

    /**
     * Safe casts: asString returns null on a Coding variant and asCoding returns null on a String
     * variant, so callers can test each kind without a when.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Builds the choice from two separate optional values checked in order, and only code in
       * this module can call it. A non-null string wins, so passing both yields the String variant
       * and drops the coding. Passing only a coding yields Coding, and passing two nulls returns
       * null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): SubscriptionTopic.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
