/*
 * Models a Bundle resource, which is a container of entries and navigation links, as an immutable
 * data class with a mutable Builder and several nested types. Entries may each hold any Resource
 * together with optional search, request and response details. Links pair a relation code with a
 * url. The enums map each constant to its wire code through toString and back through fromCode,
 * which rejects unknown codes with an exception. Edits take the same round trip as the other model
 * classes: toBuilder, change the builder's vars, then build. Here, though, link and entry stay as
 * finished values rather than builders.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.BundleEntryRequestSerializer
import dev.ohs.fhir.model.r5.serializers.BundleEntryResponseSerializer
import dev.ohs.fhir.model.r5.serializers.BundleEntrySearchSerializer
import dev.ohs.fhir.model.r5.serializers.BundleEntrySerializer
import dev.ohs.fhir.model.r5.serializers.BundleLinkSerializer
import dev.ohs.fhir.model.r5.serializers.BundleSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Unlike DomainResource subclasses, Bundle extends Resource directly and has no text, contained,
 * extension or modifierExtension fields. type is its only required field. The named custom
 * serializer, not the plugin's generated one, controls how the class is read and written.
 */
@Serializable(with = BundleSerializer::class)
data class Bundle(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  val identifier: Identifier? = null,
  val type: Enumeration<Bundle.BundleType>,
  val timestamp: Instant? = null,
  val total: UnsignedInt? = null,
  val link: List<Bundle.Link> = emptyList(),
  val entry: List<Bundle.Entry> = emptyList(),
  val signature: Signature? = null,
  val issues: Resource? = null,
) : Resource() {
  /**
   * Only type is passed to the Builder constructor, because it is the single field without a
   * default. Optional single values become nested builders through their own toBuilder, and a null
   * value stays null.
   */
  override fun toBuilder(): Builder =
    Builder(type).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.identifier = identifier?.toBuilder()
      it.timestamp = timestamp?.toBuilder()
      it.total = total?.toBuilder()
      // Links and entries are copied into fresh mutable lists as the same Link and Entry
      // instances, not as builders. Changing one entry therefore means replacing that list element
      // with a new Entry built through its data-class constructor or copy().
      it.link = link.toMutableList()
      it.entry = entry.toMutableList()
      it.signature = signature?.toBuilder()
      // issues is typed as the abstract Resource, so toBuilder dispatches to whatever concrete
      // resource is stored. The Builder then holds it as a plain Resource.Builder.
      it.issues = issues?.toBuilder()
    }

  /**
   * A Builder always has a type, because type is its only constructor parameter. Every other var
   * starts as null or an empty list, so Builder(type).build() gives a Bundle that has only its
   * type set.
   */
  class Builder(
    var type: Enumeration<Bundle.BundleType>,
  ) : Resource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var identifier: Identifier.Builder? = null
    var timestamp: Instant.Builder? = null
    var total: UnsignedInt.Builder? = null
    /**
     * These lists hold finished Link and Entry values. Appending to them is how entries are added
     * to a bundle under construction.
     */
    var link: MutableList<Bundle.Link> = mutableListOf()
    var entry: MutableList<Bundle.Entry> = mutableListOf()
    var signature: Signature.Builder? = null
    /**
     * build() calls issues.build() through the Resource.Builder type, so the result is whatever
     * concrete Resource that builder produces.
     */
    var issues: Resource.Builder? = null

    /**
     * Rebuilds each optional nested value from its builder, and null builders give null fields.
     * link and entry are snapshotted with toList(), so changing the builder's lists after build()
     * returns does not change the Bundle. The same Builder can be built again to get further
     * independent Bundles.
     */
    override fun build(): Bundle =
      Bundle(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        identifier = identifier?.build(),
        type = type,
        timestamp = timestamp?.build(),
        total = total?.build(),
        link = link.toList(),
        entry = entry.toList(),
        signature = signature?.build(),
        issues = issues?.build(),
      )
  }

  /**
   * Gives the kind of bundle. Each constant holds its wire code, a code-system string shared by
   * every constant here, and a display text.
   */
  enum class BundleType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Document("document", "http://hl7.org/fhir/bundle-type", "Document"),
    Message("message", "http://hl7.org/fhir/bundle-type", "Message"),
    Transaction("transaction", "http://hl7.org/fhir/bundle-type", "Transaction"),
    /**
     * Constant names swap the hyphen in the code for an underscore because Kotlin identifiers
     * cannot contain hyphens. The code keeps the hyphen: "transaction-response".
     */
    Transaction_Response("transaction-response", "http://hl7.org/fhir/bundle-type", "Transaction Response"),
    Batch("batch", "http://hl7.org/fhir/bundle-type", "Batch"),
    Batch_Response("batch-response", "http://hl7.org/fhir/bundle-type", "Batch Response"),
    /**
     * Here the display text differs from the constant name ("History List"), so a label built from
     * name would not match display.
     */
    History("history", "http://hl7.org/fhir/bundle-type", "History List"),
    /**
     * The code is "searchset" while the display is "Search Results". fromCode matches the code
     * only, never the display.
     */
    Searchset("searchset", "http://hl7.org/fhir/bundle-type", "Search Results"),
    Collection("collection", "http://hl7.org/fhir/bundle-type", "Collection"),
    /**
     * Subscription_Notification is the last constant. Its semicolon ends the constant list so that
     * members can follow.
     */
    Subscription_Notification("subscription-notification", "http://hl7.org/fhir/bundle-type", "Subscription Notification");

    /**
     * Prints the wire code instead of the Kotlin name, so Batch_Response.toString() is
     * "batch-response", which is the form fromCode accepts.
     */
    override fun toString(): kotlin.String = code

    /**
     * Companion members are called on the enum type, as BundleType.fromCode(...), without needing
     * a constant.
     */
    companion object {
      /**
       * Scans entries in declaration order and returns the first exact, case-sensitive match on
       * code. fromCode("batch-response") gives Batch_Response. "Batch_Response", "Batch Response"
       * and "BATCH" all throw IllegalArgumentException with the bad code in the message. Callers
       * that need to tolerate unknown codes must catch it.
       */
      fun fromCode(code: kotlin.String): BundleType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum BundleType")
    }
  }

  /**
   * One bundle entry. All of its fields are optional, so an empty Entry() is valid here. resource
   * is typed as the abstract Resource and may hold any concrete resource. The search, request and
   * response details are the nested types declared below, and links reuse Bundle.Link.
   */
  @Serializable(with = BundleEntrySerializer::class)
  data class Entry(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val link: List<Bundle.Link> = emptyList(),
    val fullUrl: Uri? = null,
    val resource: Resource? = null,
    val search: Bundle.Entry.Search? = null,
    val request: Bundle.Entry.Request? = null,
    val response: Bundle.Entry.Response? = null,
  ) : BackboneElement() {

    /**
     * The request part of an entry. method and url have no defaults, so every Request needs both.
     * The conditional fields (ifNoneMatch, ifMatch, ifNoneExist) are model String values, not
     * kotlin.String, and ifModifiedSince is an Instant. All of them are optional.
     */
    @Serializable(with = BundleEntryRequestSerializer::class)
    data class Request(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val method: Enumeration<Bundle.HTTPVerb>,
      val url: Uri,
      val ifNoneMatch: String? = null,
      val ifModifiedSince: Instant? = null,
      val ifMatch: String? = null,
      val ifNoneExist: String? = null,
    ) : BackboneElement()

    /**
     * The response part of an entry. status is the only required field and is a model String, not
     * a number. outcome is an abstract Resource and can hold any concrete resource type.
     */
    @Serializable(with = BundleEntryResponseSerializer::class)
    data class Response(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val status: String,
      val location: Uri? = null,
      val etag: String? = null,
      val lastModified: Instant? = null,
      val outcome: Resource? = null,
    ) : BackboneElement()

    /**
     * Search details for an entry. mode wraps a SearchEntryMode and score is a Decimal. Both are
     * optional, so an entry can carry an empty Search.
     */
    @Serializable(with = BundleEntrySearchSerializer::class)
    data class Search(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val mode: Enumeration<Bundle.SearchEntryMode>? = null,
      val score: Decimal? = null,
    ) : BackboneElement()
  }

  /**
   * HTTP methods for entry requests. Code, display and constant name are the same uppercase word
   * for every constant, and every constant shares one code-system string.
   */
  enum class HTTPVerb(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Codes are uppercase, and fromCode compares exactly, so "GET" matches and "get" does not.
     */
    GET("GET", "http://hl7.org/fhir/http-verb", "GET"),
    HEAD("HEAD", "http://hl7.org/fhir/http-verb", "HEAD"),
    POST("POST", "http://hl7.org/fhir/http-verb", "POST"),
    PUT("PUT", "http://hl7.org/fhir/http-verb", "PUT"),
    DELETE("DELETE", "http://hl7.org/fhir/http-verb", "DELETE"),
    PATCH("PATCH", "http://hl7.org/fhir/http-verb", "PATCH");

    /**
     * Returns the code, so string templates and concatenation produce the method word exactly as
     * the HTTP verb is spelled, such as "PATCH".
     */
    override fun toString(): kotlin.String = code

    /**
     * The lookup lives on the enum type itself and is called as Bundle.HTTPVerb.fromCode(...).
     */
    companion object {
      /**
       * Linear, case-sensitive search on code. fromCode("DELETE") returns DELETE.
       * fromCode("delete") and fromCode("OPTIONS") both throw IllegalArgumentException, because no
       * constant has that exact code.
       */
      fun fromCode(code: kotlin.String): HTTPVerb =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum HTTPVerb")
    }
  }

  /**
   * A navigation link, used both on the bundle and on each entry. relation and url have no
   * defaults, so every Link needs both. It has no builder, and toBuilder and build copy it as a
   * value.
   */
  @Serializable(with = BundleLinkSerializer::class)
  data class Link(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val relation: Enumeration<Bundle.LinkRelationTypes>,
    val url: Uri,
  ) : BackboneElement()

  /**
   * Link relation codes. Every constant shares one code-system string, and the display holds a
   * long description instead of a short label. Codes are not uniformly lowercase or hyphenated, so
   * the constant names are not a mechanical transform of the codes, and lookup must go through
   * fromCode.
   */
  enum class LinkRelationTypes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Display texts are kept verbatim, including runs of spaces and trailing whitespace in some
     * constants. Anything that compares or shows them should not assume they are trimmed.
     */
    About("about", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource that is the subject of the link's context."),
    Acl("acl", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Asserts that the link target provides an access control description for the link context."),
    Alternate("alternate", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a substitute for this context"),
    Amphtml("amphtml", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Used to reference alternative content that uses the AMP profile of the HTML format."),
    Appendix("appendix", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to an appendix."),
    Apple_Touch_Icon("apple-touch-icon", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to an icon for the context. Synonym for icon."),
    Apple_Touch_Startup_Image("apple-touch-startup-image", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a launch screen for the context."),
    Archives("archives", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a collection of records, documents, or other       materials of historical interest."),
    Author("author", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to the context's author."),
    Blocked_By("blocked-by", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifies the entity that blocks access to a resource       following receipt of a legal demand."),
    Bookmark("bookmark", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Gives a permanent link to use for bookmarking purposes."),
    Canonical("canonical", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Designates the preferred version of a resource (the IRI and its contents)."),
    Chapter("chapter", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a chapter in a collection of resources."),
    Cite_As("cite-as", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Indicates that the link target is preferred over the link context for the purpose of permanent citation."),
    Collection("collection", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The target IRI points to a resource which represents the collection resource for the context IRI."),
    Contents("contents", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a table of contents."),
    ConvertedFrom("convertedFrom", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The document linked to was later converted to the       document that contains this link relation.  For example, an RFC can       have a link to the Internet-Draft that became the RFC; in that case,       the link relation would be \"convertedFrom\"."),
    Copyright("copyright", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a copyright statement that applies to the     link's context."),
    Create_Form("create-form", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The target IRI points to a resource where a submission form can be obtained."),
    Current("current", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource containing the most recent       item(s) in a collection of resources."),
    Describedby("describedby", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource providing information about the       link's context."),
    Describes("describes", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The relationship A 'describes' B asserts that       resource A provides a description of resource B. There are no       constraints on the format or representation of either A or B,       neither are there any further constraints on either resource."),
    Disclosure("disclosure", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a list of patent disclosures made with respect to        material for which 'disclosure' relation is specified."),
    Dns_Prefetch("dns-prefetch", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Used to indicate an origin that will be used to fetch required        resources for the link context, and that the user agent ought to resolve        as early as possible."),
    Duplicate("duplicate", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource whose available representations       are byte-for-byte identical with the corresponding representations of       the context IRI."),
    Edit("edit", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource that can be used to edit the       link's context."),
    Edit_Form("edit-form", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The target IRI points to a resource where a submission form for       editing associated resource can be obtained."),
    Edit_Media("edit-media", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource that can be used to edit media       associated with the link's context."),
    Enclosure("enclosure", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifies a related resource that is potentially       large and might require special handling."),
    External("external", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource that is not part of the same site as the current context."),
    First("first", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "An IRI that refers to the furthest preceding resource     in a series of resources."),
    Glossary("glossary", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a glossary of terms."),
    Help("help", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to context-sensitive help."),
    Hosts("hosts", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource hosted by the server indicated by       the link context."),
    Hub("hub", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a hub that enables registration for     notification of updates to the context."),
    Icon("icon", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to an icon representing the link's context."),
    Index("index", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to an index."),
    IntervalAfter("intervalAfter", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval that ends before the beginning of the time interval associated with the context resource"),
    IntervalBefore("intervalBefore", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval that begins after the end of the time interval associated with the context resource"),
    IntervalContains("intervalContains", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval that begins after the beginning of the time interval associated with the context resource, and ends before the end of the time interval associated with the context resource"),
    IntervalDisjoint("intervalDisjoint", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval that begins after the end of the time interval associated with the context resource, or ends before the beginning of the time interval associated with the context resource"),
    IntervalDuring("intervalDuring", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval that begins before the beginning of the time interval associated with the context resource, and ends after the end of the time interval associated with the context resource"),
    IntervalEquals("intervalEquals", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval whose beginning coincides with the beginning of the time interval associated with the context resource, and whose end coincides with the end of the time interval associated with the context resource"),
    IntervalFinishedBy("intervalFinishedBy", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval that begins after the beginning of the time interval associated with the context resource, and whose end coincides with the end of the time interval associated with the context resource"),
    IntervalFinishes("intervalFinishes", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval that begins before the beginning of the time interval associated with the context resource, and whose end coincides with the end of the time interval associated with the context resource"),
    IntervalIn("intervalIn", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval that begins before or is coincident with the beginning of the time interval associated with the context resource, and ends after or is coincident with the end of the time interval associated with the context resource"),
    IntervalMeets("intervalMeets", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval whose beginning coincides with the end of the time interval associated with the context resource"),
    IntervalMetBy("intervalMetBy", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval whose end coincides with the beginning of the time interval associated with the context resource"),
    IntervalOverlappedBy("intervalOverlappedBy", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval that begins before the beginning of the time interval associated with the context resource, and ends after the beginning of the time interval associated with the context resource"),
    IntervalOverlaps("intervalOverlaps", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval that begins before the end of the time interval associated with the context resource, and ends after the end of the time interval associated with the context resource"),
    IntervalStartedBy("intervalStartedBy", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval whose beginning coincides with the beginning of the time interval associated with the context resource, and ends before the end of the time interval associated with the context resource"),
    IntervalStarts("intervalStarts", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "refers to a resource associated with a time interval whose beginning coincides with the beginning of the time interval associated with the context resource, and ends after the end of the time interval associated with the context resource"),
    Item("item", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The target IRI points to a resource that is a member of the collection represented by the context IRI."),
    Last("last", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "An IRI that refers to the furthest following resource       in a series of resources."),
    Latest_Version("latest-version", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Points to a resource containing the latest (e.g.,       current) version of the context."),
    License("license", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a license associated with this context."),
    Linkset("linkset", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The link target of a link with the \"linkset\" relation       type provides a set of links, including links in which the link       context of the link participates.     "),
    Lrdd("lrdd", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to further information about the link's context,       expressed as a LRDD (\"Link-based Resource Descriptor Document\")       resource.  See  for information about       processing this relation type in host-meta documents. When used       elsewhere, it refers to additional links and other metadata.       Multiple instances indicate additional LRDD resources. LRDD       resources MUST have an \"application/xrd+xml\" representation, and       MAY have others."),
    Manifest("manifest", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Links to a manifest file for the context."),
    Mask_Icon("mask-icon", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a mask that can be applied to the icon for the context."),
    Media_Feed("media-feed", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a feed of personalised media recommendations relevant to the link context."),
    Memento("memento", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The Target IRI points to a Memento, a fixed resource that will not change state anymore."),
    Micropub("micropub", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Links to the context's Micropub endpoint."),
    Modulepreload("modulepreload", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a module that the user agent is to preemptively fetch and store for use in the current context."),
    Monitor("monitor", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource that can be used to monitor changes in an HTTP resource.     "),
    Monitor_Group("monitor-group", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource that can be used to monitor changes in a specified group of HTTP resources.     "),
    Next("next", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Indicates that the link's context is a part of a series, and       that the next in the series is the link target.     "),
    Next_Archive("next-archive", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to the immediately following archive resource."),
    Nofollow("nofollow", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Indicates that the context’s original author or publisher does not endorse the link target."),
    Noopener("noopener", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Indicates that any newly created top-level browsing context which results from following the link will not be an auxiliary browsing context."),
    Noreferrer("noreferrer", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Indicates that no referrer information is to be leaked when following the link."),
    Opener("opener", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Indicates that any newly created top-level browsing context which results from following the link will be an auxiliary browsing context."),
    Openid2_Local_Id("openid2.local_id", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to an OpenID Authentication server on which the context relies for an assertion that the end user controls an Identifier."),
    Openid2_Provider("openid2.provider", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource which accepts OpenID Authentication protocol messages for the context."),
    Original("original", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The Target IRI points to an Original Resource."),
    P3Pv1("P3Pv1", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a P3P privacy policy for the context."),
    Payment("payment", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Indicates a resource where payment is accepted."),
    Pingback("pingback", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Gives the address of the pingback resource for the link context."),
    Preconnect("preconnect", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Used to indicate an origin that will be used to fetch required        resources for the link context. Initiating an early connection, which        includes the DNS lookup, TCP handshake, and optional TLS negotiation,        allows the user agent to mask the high latency costs of establishing a        connection."),
    Predecessor_Version("predecessor-version", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Points to a resource containing the predecessor       version in the version history.     "),
    Prefetch("prefetch", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The prefetch link relation type is used to identify a resource        that might be required by the next navigation from the link context, and        that the user agent ought to fetch, such that the user agent can deliver a        faster response once the resource is requested in the future."),
    Preload("preload", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource that should be loaded early in the        processing of the link's context, without blocking rendering."),
    Prerender("prerender", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Used to identify a resource that might be required by the next        navigation from the link context, and that the user agent ought to fetch        and execute, such that the user agent can deliver a faster response once        the resource is requested in the future."),
    Prev("prev", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Indicates that the link's context is a part of a series, and       that the previous in the series is the link target.     "),
    Preview("preview", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource that provides a preview of the link's context."),
    Previous("previous", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to the previous resource in an ordered series       of resources.  Synonym for \"prev\"."),
    Prev_Archive("prev-archive", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to the immediately preceding archive resource."),
    Privacy_Policy("privacy-policy", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a privacy policy associated with the link's context."),
    Profile("profile", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifying that a resource representation conforms to a certain profile, without affecting the non-profile semantics of the resource representation."),
    Publication("publication", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Links to a publication manifest. A manifest represents        structured information about a publication, such as informative metadata,        a list of resources, and a default reading order."),
    Related("related", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifies a related resource."),
    Restconf("restconf", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifies the root of RESTCONF API as configured on this HTTP server.       The \"restconf\" relation defines the root of the API defined in RFC8040.       Subsequent revisions of RESTCONF will use alternate relation values to support        protocol versioning."),
    Replies("replies", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifies a resource that is a reply to the context       of the link.     "),
    Ruleinput("ruleinput", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The resource identified by the link target provides an input value to an      instance of a rule, where the resource which represents the rule instance is      identified by the link context.     "),
    Search("search", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource that can be used to search through       the link's context and related resources."),
    Section("section", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a section in a collection of resources."),
    Self("self", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Conveys an identifier for the link's context.     "),
    Service("service", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Indicates a URI that can be used to retrieve a       service document."),
    Service_Desc("service-desc", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifies service description for the context that       is primarily intended for consumption by machines."),
    Service_Doc("service-doc", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifies service documentation for the context that       is primarily intended for human consumption."),
    Service_Meta("service-meta", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifies general metadata for the context that is       primarily intended for consumption by machines."),
    Sponsored("sponsored", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource that is within a context that is  		sponsored (such as advertising or another compensation agreement)."),
    Start("start", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to the first resource in a collection of       resources."),
    Status("status", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifies a resource that represents the context's       status."),
    Stylesheet("stylesheet", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a stylesheet."),
    Subsection("subsection", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource serving as a subsection in a       collection of resources."),
    Successor_Version("successor-version", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Points to a resource containing the successor version       in the version history.     "),
    Sunset("sunset", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifies a resource that provides information about       the context's retirement policy.     "),
    Tag("tag", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Gives a tag (identified by the given address) that applies to       the current document.     "),
    Terms_Of_Service("terms-of-service", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to the terms of service associated with the link's context."),
    Timegate("timegate", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The Target IRI points to a TimeGate for an Original Resource."),
    Timemap("timemap", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "The Target IRI points to a TimeMap for an Original Resource."),
    Type("type", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource identifying the abstract semantic type of which the link's context is considered to be an instance."),
    Ugc("ugc", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a resource that is within a context that is User Generated Content.     "),
    Up("up", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Refers to a parent document in a hierarchy of       documents.     "),
    Version_History("version-history", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Points to a resource containing the version history       for the context.     "),
    Via("via", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifies a resource that is the source of the       information in the link's context.     "),
    Webmention("webmention", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Identifies a target URI that supports the Webmention protocol.     This allows clients that mention a resource in some form of publishing process     to contact that endpoint and inform it that this resource has been mentioned."),
    Working_Copy("working-copy", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Points to a working copy for this resource."),
    Working_Copy_Of("working-copy-of", "http://hl7.org/fhir/CodeSystem/iana-link-relations", "Points to the versioned resource from which this       working copy was obtained.     ");

    /**
     * Returns the code as written, including its case and punctuation, so P3Pv1.toString() is
     * "P3Pv1" and Openid2_Local_Id.toString() is "openid2.local_id".
     */
    override fun toString(): kotlin.String = code

    /**
     * fromCode is declared on the companion, so it is called as
     * Bundle.LinkRelationTypes.fromCode(...).
     */
    companion object {
      /**
       * Exact, case-sensitive match on code, scanning all constants in declaration order.
       * fromCode("openid2.local_id") returns Openid2_Local_Id. fromCode("convertedFrom") returns
       * ConvertedFrom, but "convertedfrom" throws, and so do "p3pv1" and "Openid2_Local_Id". Every
       * code in this enum is distinct, so fromCode(x.toString()) returns x for every constant.
       */
      fun fromCode(code: kotlin.String): LinkRelationTypes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum LinkRelationTypes")
    }
  }

  /**
   * Gives the reason an entry appears in a search result. The three constants share one
   * code-system string, and each display is its code capitalised.
   */
  enum class SearchEntryMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * "match" is the code for a Match entry. fromCode compares codes exactly, so only the
     * lowercase spelling resolves.
     */
    Match("match", "http://hl7.org/fhir/search-entry-mode", "Match"),
    Include("include", "http://hl7.org/fhir/search-entry-mode", "Include"),
    /**
     * Outcome is the last constant. Its semicolon closes the constant list before the members.
     */
    Outcome("outcome", "http://hl7.org/fhir/search-entry-mode", "Outcome");

    /**
     * Returns the lowercase code, such as "include", not the constant name "Include".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive lookup by code. fromCode("outcome") returns Outcome. "Outcome" and any
       * other code throw IllegalArgumentException naming the rejected code and the enum.
       */
      fun fromCode(code: kotlin.String): SearchEntryMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SearchEntryMode")
    }
  }
}
