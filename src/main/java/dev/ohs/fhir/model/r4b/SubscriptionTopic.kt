/*
 * Models a subscription topic definition as an immutable resource whose nested elements hold
 * resource triggers (with optional query criteria), event triggers, filter parameters and
 * notification shapes, plus code enums for their coded fields. Every element class has its own
 * open Builder: toBuilder converts a value into builders all the way down, callers edit the vars,
 * and build walks back up producing new values. Required fields are exactly each Builder's
 * constructor parameters; QueryCriteria has none. Lists of enumerations are copied as new lists of
 * the same Enumeration objects instead of through builders.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.SubscriptionTopicCanFilterBySerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionTopicEventTriggerSerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionTopicNotificationShapeSerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionTopicResourceTriggerQueryCriteriaSerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionTopicResourceTriggerSerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionTopicSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The definition of a specific topic for triggering events within the Subscriptions framework. */
@SerialName("SubscriptionTopic")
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
  val title: String? = null,
  val derivedFrom: List<Canonical> = emptyList(),
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val resourceTrigger: List<SubscriptionTopic.ResourceTrigger> = emptyList(),
  val eventTrigger: List<SubscriptionTopic.EventTrigger> = emptyList(),
  val canFilterBy: List<SubscriptionTopic.CanFilterBy> = emptyList(),
  val notificationShape: List<SubscriptionTopic.NotificationShape> = emptyList(),
) : DomainResource() {
  // url becomes a builder and status is handed over as the same Enumeration object. Each optional
  // single field maps null to null, and each list becomes a new MutableList of element builders in
  // the original order, so the builder's lists can be edited without touching this value.
  override fun toBuilder(): Builder = Builder(url.toBuilder(), status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.title = title?.toBuilder()
    b.derivedFrom = derivedFrom.map { it.toBuilder() }.toMutableList()
    // experimental is the model Boolean element, converted through its own Builder like the other
    // elements, not a kotlin Boolean.
    b.experimental = experimental?.toBuilder()
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.copyright = copyright?.toBuilder()
    b.approvalDate = approvalDate?.toBuilder()
    b.lastReviewDate = lastReviewDate?.toBuilder()
    b.effectivePeriod = effectivePeriod?.toBuilder()
    b.resourceTrigger = resourceTrigger.map { it.toBuilder() }.toMutableList()
    b.eventTrigger = eventTrigger.map { it.toBuilder() }.toMutableList()
    b.canFilterBy = canFilterBy.map { it.toBuilder() }.toMutableList()
    b.notificationShape = notificationShape.map { it.toBuilder() }.toMutableList()
  }

  // Holds the editable state of a SubscriptionTopic; with only url and status supplied, build
  // gives a topic with every optional field null and every list empty.
  open class Builder(
    open var url: Uri.Builder,
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var version: String.Builder? = null
    open var title: String.Builder? = null
    open var derivedFrom: MutableList<Canonical.Builder> = mutableListOf()
    /**
     * Model Boolean builder; leaving it null builds experimental = null, which is a different
     * value from an explicit false.
     */
    open var experimental: Boolean.Builder? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var approvalDate: Date.Builder? = null
    open var lastReviewDate: Date.Builder? = null
    open var effectivePeriod: Period.Builder? = null
    /**
     * These lists hold nested builders, so a change such as one to
     * resourceTrigger[0].queryCriteria is made in place and reaches a SubscriptionTopic only on
     * the next build.
     */
    open var resourceTrigger: MutableList<SubscriptionTopic.ResourceTrigger.Builder> = mutableListOf()
    open var eventTrigger: MutableList<SubscriptionTopic.EventTrigger.Builder> = mutableListOf()
    open var canFilterBy: MutableList<SubscriptionTopic.CanFilterBy.Builder> = mutableListOf()
    open var notificationShape: MutableList<SubscriptionTopic.NotificationShape.Builder> = mutableListOf()

    /**
     * Creates a new SubscriptionTopic from the current vars on each call, building nested trigger,
     * filter and shape builders recursively through their own build methods. Because each list
     * comes from map, the returned value holds new lists independent of this builder's
     * MutableLists.
     */
    override fun build(): SubscriptionTopic = SubscriptionTopic(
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
      approvalDate = approvalDate?.build(),
      lastReviewDate = lastReviewDate?.build(),
      effectivePeriod = effectivePeriod?.build(),
      resourceTrigger = resourceTrigger.map { it.build() },
      eventTrigger = eventTrigger.map { it.build() },
      canFilterBy = canFilterBy.map { it.build() },
      notificationShape = notificationShape.map { it.build() },
    )
  }

  // One filter parameter definition; filterParameter is required, while description, resource,
  // filterDefinition and the list of allowed modifiers are optional.
  @Serializable(with = SubscriptionTopicCanFilterBySerializer::class)
  data class CanFilterBy(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: Markdown? = null,
    val resource: Uri? = null,
    val filterParameter: String,
    val filterDefinition: Uri? = null,
    val modifier: List<Enumeration<SubscriptionTopic.SubscriptionSearchModifier>> = emptyList(),
  ) : BackboneElement() {
    /**
     * modifier is copied with toMutableList rather than through builders: the builder gets a new
     * list holding the same Enumeration objects, so adding, removing or reordering entries is
     * independent, but the entries themselves are shared.
     */
    open fun toBuilder(): Builder = Builder(filterParameter.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.resource = resource?.toBuilder()
      b.filterDefinition = filterDefinition?.toBuilder()
      b.modifier = modifier.toMutableList()
    }

    open class Builder(
      open var filterParameter: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: Markdown.Builder? = null
      open var resource: Uri.Builder? = null
      open var filterDefinition: Uri.Builder? = null
      open var modifier: MutableList<Enumeration<SubscriptionTopic.SubscriptionSearchModifier>> = mutableListOf()

      /**
       * modifier goes back through toList, so the new value gets its own snapshot, and entries
       * added to the builder's list after this call do not appear in it.
       */
      open fun build(): SubscriptionTopic.CanFilterBy = SubscriptionTopic.CanFilterBy(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        resource = resource?.build(),
        filterParameter = filterParameter.build(),
        filterDefinition = filterDefinition?.build(),
        modifier = modifier.toList(),
      )
    }
  }

  // Codes for QueryCriteria.resultForCreate and resultForDelete; both constants share one code
  // system and have lower-case display texts, e.g. Test_Passes displays as "test passes" while
  // toString gives "test-passes".
  enum class CriteriaNotExistsBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Test_Passes("test-passes", "http://hl7.org/fhir/subscriptiontopic-cr-behavior", "test passes"),
    Test_Fails("test-fails", "http://hl7.org/fhir/subscriptiontopic-cr-behavior", "test fails"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only "test-passes" and "test-fails" are accepted; the display form "test passes" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CriteriaNotExistsBehavior =
        when (code) {
          "test-passes" -> Test_Passes
          "test-fails" -> Test_Fails
          else -> throw IllegalArgumentException("Unknown code $code for enum CriteriaNotExistsBehavior")
        }
    }
  }

  // Pairs an event CodeableConcept with a resource Uri; both are required and form the Builder
  // constructor, leaving id, extensions and description as the optional fields.
  @Serializable(with = SubscriptionTopicEventTriggerSerializer::class)
  data class EventTrigger(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: Markdown? = null,
    val event: CodeableConcept,
    val resource: Uri,
  ) : BackboneElement() {
    /**
     * After construction only id, extensions and description need copying, because event and
     * resource have already been passed to the constructor as builders.
     */
    open fun toBuilder(): Builder = Builder(event.toBuilder(), resource.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
    }

    open class Builder(
      open var event: CodeableConcept.Builder,
      open var resource: Uri.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: Markdown.Builder? = null

      /**
       * Builds event and resource from their builders on each call, along with any present
       * description.
       */
      open fun build(): SubscriptionTopic.EventTrigger = SubscriptionTopic.EventTrigger(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        event = event.build(),
        resource = resource.build(),
      )
    }
  }

  // Codes for ResourceTrigger.supportedInteraction; display is null for all three constants, so
  // any code that reads display has to handle null.
  enum class MethodCode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Create("create", "http://hl7.org/fhir/restful-interaction", null),
    Update("update", "http://hl7.org/fhir/restful-interaction", null),
    Delete("delete", "http://hl7.org/fhir/restful-interaction", null),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only "create", "update" and "delete"; any other string, e.g. "read", throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): MethodCode =
        when (code) {
          "create" -> Create
          "update" -> Update
          "delete" -> Delete
          else -> throw IllegalArgumentException("Unknown code $code for enum MethodCode")
        }
    }
  }

  // Names the resource that a notification is shaped around, with optional include and revInclude
  // lists held as model String values; resource is the only required field.
  @Serializable(with = SubscriptionTopicNotificationShapeSerializer::class)
  data class NotificationShape(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val resource: Uri,
    val include: List<String> = emptyList(),
    val revInclude: List<String> = emptyList(),
  ) : BackboneElement() {
    /**
     * include and revInclude entries each become their own String.Builder in order, so the two
     * lists can be edited independently of each other and of this value.
     */
    open fun toBuilder(): Builder = Builder(resource.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.include = include.map { it.toBuilder() }.toMutableList()
      b.revInclude = revInclude.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var resource: Uri.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var include: MutableList<String.Builder> = mutableListOf()
      open var revInclude: MutableList<String.Builder> = mutableListOf()

      /**
       * Builds resource, then each include and revInclude entry in order, giving the new value its
       * own lists.
       */
      open fun build(): SubscriptionTopic.NotificationShape = SubscriptionTopic.NotificationShape(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        resource = resource.build(),
        include = include.map { it.build() },
        revInclude = revInclude.map { it.build() },
      )
    }
  }

  // A trigger on one resource Uri, which is required; supportedInteraction lists MethodCode
  // enumerations, and queryCriteria and fhirPathCriteria are both optional and independent, so
  // either, both or neither may be set.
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
     * supportedInteraction becomes a new list of the same Enumeration objects, while a present
     * queryCriteria becomes its own QueryCriteria.Builder, so its fields can be changed through
     * this builder.
     */
    open fun toBuilder(): Builder = Builder(resource.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.supportedInteraction = supportedInteraction.toMutableList()
      b.queryCriteria = queryCriteria?.toBuilder()
      b.fhirPathCriteria = fhirPathCriteria?.toBuilder()
    }

    open class Builder(
      open var resource: Uri.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: Markdown.Builder? = null
      open var supportedInteraction: MutableList<Enumeration<SubscriptionTopic.MethodCode>> = mutableListOf()
      open var queryCriteria: SubscriptionTopic.ResourceTrigger.QueryCriteria.Builder? = null
      open var fhirPathCriteria: String.Builder? = null

      /**
       * queryCriteria is built only when a builder is present, so a null builder gives a
       * ResourceTrigger without criteria; supportedInteraction is snapshotted with toList.
       */
      open fun build(): SubscriptionTopic.ResourceTrigger = SubscriptionTopic.ResourceTrigger(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        resource = resource.build(),
        supportedInteraction = supportedInteraction.toList(),
        queryCriteria = queryCriteria?.build(),
        fhirPathCriteria = fhirPathCriteria?.build(),
      )
    }

    /**
     * Every field is optional, including both result behaviours and requireBoth, so its Builder
     * takes no constructor arguments and Builder().build() yields a QueryCriteria with every field
     * null and every list empty.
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
    ) : BackboneElement() {
      /**
       * resultForCreate and resultForDelete are assigned as the same Enumeration objects;
       * previous, current and requireBoth become builders, with null staying null.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.previous = previous?.toBuilder()
        b.resultForCreate = resultForCreate
        b.current = current?.toBuilder()
        b.resultForDelete = resultForDelete
        b.requireBoth = requireBoth?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var previous: String.Builder? = null
        open var resultForCreate: Enumeration<SubscriptionTopic.CriteriaNotExistsBehavior>? = null
        open var current: String.Builder? = null
        open var resultForDelete: Enumeration<SubscriptionTopic.CriteriaNotExistsBehavior>? = null
        /**
         * Model Boolean builder; leaving it null builds requireBoth = null, which is a different
         * value from an explicit false.
         */
        open var requireBoth: Boolean.Builder? = null

        /**
         * Builds previous, current and requireBoth only when present and passes both result
         * behaviours through unchanged.
         */
        open fun build(): SubscriptionTopic.ResourceTrigger.QueryCriteria = SubscriptionTopic.ResourceTrigger.QueryCriteria(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          previous = previous?.build(),
          resultForCreate = resultForCreate,
          current = current?.build(),
          resultForDelete = resultForDelete,
          requireBoth = requireBoth?.build(),
        )
      }
    }
  }

  // Codes for CanFilterBy.modifier; all constants share one code system, and EqualTo is the only
  // one whose code is a symbol rather than letters.
  enum class SubscriptionSearchModifier(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * fromCode("=") returns EqualTo and EqualTo.toString() gives "=" back, so this constant
     * round-trips through its symbol, not its name.
     */
    EqualTo("=", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "="),
    Eq("eq", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Equal"),
    Ne("ne", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Not Equal"),
    Gt("gt", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Greater Than"),
    Lt("lt", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Less Than"),
    Ge("ge", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Greater Than or Equal"),
    Le("le", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Less Than or Equal"),
    Sa("sa", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Starts After"),
    Eb("eb", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Ends Before"),
    Ap("ap", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Approximately"),
    Above("above", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Above"),
    Below("below", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Below"),
    In("in", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "In"),
    Not_In("not-in", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Not In"),
    Of_Type("of-type", "http://terminology.hl7.org/CodeSystem/subscription-search-modifier", "Of Type"),
    ;

    /**
     * Returns the code, so "$Not_In" yields not-in and "$EqualTo" yields =.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup over all fifteen codes; fromCode("eq") returns Eq, while
       * "EQ", "Eq" or an empty string throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): SubscriptionSearchModifier =
        when (code) {
          "=" -> EqualTo
          "eq" -> Eq
          "ne" -> Ne
          "gt" -> Gt
          "lt" -> Lt
          "ge" -> Ge
          "le" -> Le
          "sa" -> Sa
          "eb" -> Eb
          "ap" -> Ap
          "above" -> Above
          "below" -> Below
          "in" -> In
          "not-in" -> Not_In
          "of-type" -> Of_Type
          else -> throw IllegalArgumentException("Unknown code $code for enum SubscriptionSearchModifier")
        }
    }
  }
}
