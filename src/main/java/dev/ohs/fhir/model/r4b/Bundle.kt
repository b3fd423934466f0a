/*
 * Models a bundle resource: an immutable Bundle data class with a Builder twin, nested Entry,
 * Link, Request, Response and Search elements, and enums for bundle type, HTTP verb and search
 * mode. Bundle extends Resource rather than DomainResource, so it has no text, contained,
 * extension or modifierExtension of its own. Required fields (type; method and url; status;
 * relation and url) are constructor parameters of their builders, so a builder can't exist without
 * them and build can't drop them. Copying goes through toBuilder and build, as in the other model
 * types. Each type is bound to its own kotlinx.serialization serializer.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.BundleEntryRequestSerializer
import dev.ohs.fhir.model.r4b.serializers.BundleEntryResponseSerializer
import dev.ohs.fhir.model.r4b.serializers.BundleEntrySearchSerializer
import dev.ohs.fhir.model.r4b.serializers.BundleEntrySerializer
import dev.ohs.fhir.model.r4b.serializers.BundleLinkSerializer
import dev.ohs.fhir.model.r4b.serializers.BundleSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Contains a collection of resources. */
@SerialName("Bundle")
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
) : Resource() {
  /**
   * type is passed to the Builder constructor because it is non-null and has no default. It is the
   * one field not assigned inside the also block. Lists are copied into new mutable lists of
   * builders, so editing the builder leaves this Bundle unchanged.
   */
  override fun toBuilder(): Builder = Builder(type).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.identifier = identifier?.toBuilder()
    b.timestamp = timestamp?.toBuilder()
    b.total = total?.toBuilder()
    b.link = link.map { it.toBuilder() }.toMutableList()
    b.entry = entry.map { it.toBuilder() }.toMutableList()
    b.signature = signature?.toBuilder()
  }

  /**
   * type is an open var, so it can be changed after construction but never made null.
   */
  open class Builder(
    open var type: Enumeration<Bundle.BundleType>,
  ) : Resource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var identifier: Identifier.Builder? = null
    open var timestamp: Instant.Builder? = null
    open var total: UnsignedInt.Builder? = null
    open var link: MutableList<Bundle.Link.Builder> = mutableListOf()
    open var entry: MutableList<Bundle.Entry.Builder> = mutableListOf()
    open var signature: Signature.Builder? = null

    /**
     * Rebuilds every nested value, including each entry together with its resource, so a built
     * Bundle shares no mutable state with the builder.
     */
    override fun build(): Bundle = Bundle(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      identifier = identifier?.build(),
      type = type,
      timestamp = timestamp?.build(),
      total = total?.build(),
      link = link.map { it.build() },
      entry = entry.map { it.build() },
      signature = signature?.build(),
    )
  }

  /**
   * The constant names use underscores where the codes use hyphens. Transaction_Response has the
   * code "transaction-response" and the display "Transaction Response", and only the code is used
   * for lookup and toString.
   */
  enum class BundleType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Document("document", "http://hl7.org/fhir/bundle-type", "Document"),
    Message("message", "http://hl7.org/fhir/bundle-type", "Message"),
    Transaction("transaction", "http://hl7.org/fhir/bundle-type", "Transaction"),
    Transaction_Response("transaction-response", "http://hl7.org/fhir/bundle-type", "Transaction Response"),
    Batch("batch", "http://hl7.org/fhir/bundle-type", "Batch"),
    Batch_Response("batch-response", "http://hl7.org/fhir/bundle-type", "Batch Response"),
    History("history", "http://hl7.org/fhir/bundle-type", "History List"),
    Searchset("searchset", "http://hl7.org/fhir/bundle-type", "Search Results"),
    Collection("collection", "http://hl7.org/fhir/bundle-type", "Collection"),
    ;

    /**
     * String templates give the wire code: "$Batch_Response" is "batch-response".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact-match lookup on the hyphenated codes. Passing the constant name, such as
       * "Batch_Response", throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): BundleType =
        when (code) {
          "document" -> Document
          "message" -> Message
          "transaction" -> Transaction
          "transaction-response" -> Transaction_Response
          "batch" -> Batch
          "batch-response" -> Batch_Response
          "history" -> History
          "searchset" -> Searchset
          "collection" -> Collection
          else -> throw IllegalArgumentException("Unknown code $code for enum BundleType")
        }
    }
  }

  /**
   * Every field is optional. search, request and response are separate nested backbone elements,
   * each with its own builder.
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
     * Plain no-argument Builder, because Entry has no required fields.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.link = link.map { it.toBuilder() }.toMutableList()
      b.fullUrl = fullUrl?.toBuilder()
      // resource is typed as Resource, so toBuilder dispatches to the concrete subtype's override.
      // A BiologicallyDerivedProduct, for example, yields its own Builder, and build later returns
      // the same subtype.
      b.resource = resource?.toBuilder()
      b.search = search?.toBuilder()
      b.request = request?.toBuilder()
      b.response = response?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var link: MutableList<Bundle.Link.Builder> = mutableListOf()
      open var fullUrl: Uri.Builder? = null
      open var resource: Resource.Builder? = null
      open var search: Bundle.Entry.Search.Builder? = null
      open var request: Bundle.Entry.Request.Builder? = null
      open var response: Bundle.Entry.Response.Builder? = null

      open fun build(): Bundle.Entry = Bundle.Entry(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        link = link.map { it.build() },
        fullUrl = fullUrl?.build(),
        resource = resource?.build(),
        search = search?.build(),
        request = request?.build(),
        response = response?.build(),
      )
    }

    /**
     * method and url are required. Their builder takes them in its constructor, and toBuilder
     * passes them in before filling the optional fields.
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
    ) : BackboneElement() {
      /**
       * url is turned into a builder before the constructor call, while method is an immutable
       * Enumeration and is passed as it is. The four conditional headers stay null when unset.
       */
      open fun toBuilder(): Builder = Builder(method, url.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.ifNoneMatch = ifNoneMatch?.toBuilder()
        b.ifModifiedSince = ifModifiedSince?.toBuilder()
        b.ifMatch = ifMatch?.toBuilder()
        b.ifNoneExist = ifNoneExist?.toBuilder()
      }

      /**
       * Both required values are open vars without defaults, so every Request.Builder always holds
       * a method and a url builder.
       */
      open class Builder(
        open var method: Enumeration<Bundle.HTTPVerb>,
        open var url: Uri.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var ifNoneMatch: String.Builder? = null
        open var ifModifiedSince: Instant.Builder? = null
        open var ifMatch: String.Builder? = null
        open var ifNoneExist: String.Builder? = null

        open fun build(): Bundle.Entry.Request = Bundle.Entry.Request(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          method = method,
          url = url.build(),
          ifNoneMatch = ifNoneMatch?.build(),
          ifModifiedSince = ifModifiedSince?.build(),
          ifMatch = ifMatch?.build(),
          ifNoneExist = ifNoneExist?.build(),
        )
      }
    }

    /**
     * status is required and is the model String type. location, etag, lastModified and outcome
     * are optional.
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
    ) : BackboneElement() {
      /**
       * status is built into a builder and passed to the constructor. outcome is typed as
       * Resource, so it round-trips through the subtype's own toBuilder.
       */
      open fun toBuilder(): Builder = Builder(status.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.location = location?.toBuilder()
        b.etag = etag?.toBuilder()
        b.lastModified = lastModified?.toBuilder()
        b.outcome = outcome?.toBuilder()
      }

      open class Builder(
        open var status: String.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var location: Uri.Builder? = null
        open var etag: String.Builder? = null
        open var lastModified: Instant.Builder? = null
        open var outcome: Resource.Builder? = null

        open fun build(): Bundle.Entry.Response = Bundle.Entry.Response(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          status = status.build(),
          location = location?.build(),
          etag = etag?.build(),
          lastModified = lastModified?.build(),
          outcome = outcome?.build(),
        )
      }
    }

    /**
     * Both mode and score are optional, so an empty Search.Builder builds successfully.
     */
    @Serializable(with = BundleEntrySearchSerializer::class)
    data class Search(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val mode: Enumeration<Bundle.SearchEntryMode>? = null,
      val score: Decimal? = null,
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        // mode is an immutable Enumeration and is shared rather than copied.
        b.mode = mode
        b.score = score?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var mode: Enumeration<Bundle.SearchEntryMode>? = null
        open var score: Decimal.Builder? = null

        open fun build(): Bundle.Entry.Search = Bundle.Entry.Search(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          mode = mode,
          score = score?.build(),
        )
      }
    }
  }

  /**
   * Here the codes are the upper-case verb names, so fromCode("get") throws while fromCode("GET")
   * returns GET.
   */
  enum class HTTPVerb(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    GET("GET", "http://hl7.org/fhir/http-verb", "GET"),
    HEAD("HEAD", "http://hl7.org/fhir/http-verb", "HEAD"),
    POST("POST", "http://hl7.org/fhir/http-verb", "POST"),
    PUT("PUT", "http://hl7.org/fhir/http-verb", "PUT"),
    DELETE("DELETE", "http://hl7.org/fhir/http-verb", "DELETE"),
    PATCH("PATCH", "http://hl7.org/fhir/http-verb", "PATCH"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Any verb other than the six listed, such as "OPTIONS", throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): HTTPVerb =
        when (code) {
          "GET" -> GET
          "HEAD" -> HEAD
          "POST" -> POST
          "PUT" -> PUT
          "DELETE" -> DELETE
          "PATCH" -> PATCH
          else -> throw IllegalArgumentException("Unknown code $code for enum HTTPVerb")
        }
    }
  }

  /**
   * Link is used both by Bundle.link and by Entry.link. relation and url are required and sit in
   * the builder's constructor.
   */
  @Serializable(with = BundleLinkSerializer::class)
  data class Link(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val relation: String,
    val url: Uri,
  ) : BackboneElement() {
    /**
     * Both required values are turned into builders before construction. Only id and the two
     * extension lists are set afterwards.
     */
    open fun toBuilder(): Builder = Builder(relation.toBuilder(), url.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var relation: String.Builder,
      open var url: Uri.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      open fun build(): Bundle.Link = Bundle.Link(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        relation = relation.build(),
        url = url.build(),
      )
    }
  }

  /**
   * The code values are the lower-case mode names. toString returns them, for example "$Include"
   * gives "include".
   */
  enum class SearchEntryMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Match("match", "http://hl7.org/fhir/search-entry-mode", "Match"),
    Include("include", "http://hl7.org/fhir/search-entry-mode", "Include"),
    Outcome("outcome", "http://hl7.org/fhir/search-entry-mode", "Outcome"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only "match", "include" and "outcome" are accepted. Any other string throws.
       */
      fun fromCode(code: kotlin.String): SearchEntryMode =
        when (code) {
          "match" -> Match
          "include" -> Include
          "outcome" -> Outcome
          else -> throw IllegalArgumentException("Unknown code $code for enum SearchEntryMode")
        }
    }
  }
}
