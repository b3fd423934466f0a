/*
 * Models the FHIR R4 Bundle resource as immutable data classes, each paired with a mutable
 * Builder, along with the nested Entry, Request, Response, Search and Link elements and the
 * BundleType, HTTPVerb and SearchEntryMode code enums. toBuilder turns an instance into builders
 * field by field, descending into nested elements and lists, and build walks the same tree back
 * into data classes. An edit is therefore made by calling toBuilder, changing builder fields, then
 * calling build. JSON mapping is handed to the custom serializers named in each @Serializable
 * annotation. Each enum stores a code, system and display, returns the code from toString and maps
 * a code back through fromCode.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.BundleEntryRequestSerializer
import dev.ohs.fhir.model.r4.serializers.BundleEntryResponseSerializer
import dev.ohs.fhir.model.r4.serializers.BundleEntrySearchSerializer
import dev.ohs.fhir.model.r4.serializers.BundleEntrySerializer
import dev.ohs.fhir.model.r4.serializers.BundleLinkSerializer
import dev.ohs.fhir.model.r4.serializers.BundleSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * type is the only constructor parameter without a default, so it is also the only argument
 * Builder's constructor demands; the other single values default to null and both lists default to
 * empty.
 */
@SerialName("Bundle")
@Serializable(with = BundleSerializer::class)
data class Bundle(
    override val id: kotlin.String? = null,
    override val meta: Meta? = null,
    override val implicitRules: Uri? = null,
    override val language: Code? = null,
    val identifier: Identifier? = null,
    val type: Enumeration<BundleType>,
    val timestamp: Instant? = null,
    val total: UnsignedInt? = null,
    val link: List<Link> = emptyList(),
    val entry: List<Entry> = emptyList(),
    val signature: Signature? = null
) : Resource() {
    /**
     * Seeds a Builder with type, then copies every other field, turning nested values into their
     * own builders and each list into a new MutableList. Adding or removing builders in those
     * lists does not change this Bundle's lists; a Bundle with two entries yields a builder whose
     * entry list holds two Entry.Builder values.
     */
    override fun toBuilder(): Builder {
        return Builder(type).also {
            it.id = id
            it.meta = meta?.toBuilder()
            it.implicitRules = implicitRules?.toBuilder()
            it.language = language?.toBuilder()
            it.identifier = identifier?.toBuilder()
            it.timestamp = timestamp?.toBuilder()
            it.total = total?.toBuilder()
            // The element is named it0 because inside also, it already refers to the new Builder
            // being filled.
            it.link = link.map { it0 -> it0.toBuilder() }.toMutableList()
            it.entry = entry.map { it0 -> it0.toBuilder() }.toMutableList()
            it.signature = signature?.toBuilder()
        }
    }

    /**
     * Mutable counterpart of Bundle whose fields hold builders rather than built values, so nested
     * parts can be changed in place before one final build.
     */
    class Builder(
        var type: Enumeration<BundleType>
    ) : Resource.Builder() {
        var id: kotlin.String? = null
        var meta: Meta.Builder? = null
        var implicitRules: Uri.Builder? = null
        var language: Code.Builder? = null
        var identifier: Identifier.Builder? = null
        var timestamp: Instant.Builder? = null
        var total: UnsignedInt.Builder? = null
        /**
         * Both lists start empty, so a builder whose lists are never touched builds a Bundle with
         * empty lists, matching the data class defaults.
         */
        var link: MutableList<Link.Builder> = mutableListOf()
        var entry: MutableList<Entry.Builder> = mutableListOf()
        var signature: Signature.Builder? = null

        /**
         * Arguments are passed by position and must stay in the Bundle constructor's order; unset
         * nullable builders become null, and each list is built element by element in its current
         * order.
         */
        override fun build(): Bundle {
            return Bundle(id, meta?.build(), implicitRules?.build(), language?.build(), identifier?.build(),
                    type, timestamp?.build(), total?.build(), link.map { it.build() }, entry.map { it.build()
                    }, this.signature?.build())
        }
    }

    /**
     * Code values of the FHIR bundle-type system; all nine constants share the same system string.
     */
    enum class BundleType(
        val code: kotlin.String,
        val system: kotlin.String,
        val display: kotlin.String
    ) {
        Document(
            "document",
            "http://hl7.org/fhir/bundle-type",
            "Document"
        ),
        Message(
            "message",
            "http://hl7.org/fhir/bundle-type",
            "Message"
        ),
        Transaction(
            "transaction",
            "http://hl7.org/fhir/bundle-type",
            "Transaction"
        ),
        /**
         * Constant names put an underscore where the code has a hyphen, so
         * valueOf("transaction-response") fails and fromCode must be used to map codes.
         */
        Transaction_Response(
            "transaction-response",
            "http://hl7.org/fhir/bundle-type",
            "Transaction Response"
        ),
        Batch(
            "batch",
            "http://hl7.org/fhir/bundle-type",
            "Batch"
        ),
        Batch_Response(
            "batch-response",
            "http://hl7.org/fhir/bundle-type",
            "Batch Response"
        ),
        /**
         * display text can differ from the constant name, as "History List" does here; neither
         * toString nor fromCode reads display.
         */
        History(
            "history",
            "http://hl7.org/fhir/bundle-type",
            "History List"
        ),
        Searchset(
            "searchset",
            "http://hl7.org/fhir/bundle-type",
            "Search Results"
        ),
        Collection(
            "collection",
            "http://hl7.org/fhir/bundle-type",
            "Collection"
        );

        /**
         * Returning code lets every constant round-trip, e.g. fromCode(Batch.toString()) gives
         * Batch again.
         */
        override fun toString(): kotlin.String = code

        companion object {
            /**
             * Matches codes exactly and case-sensitively, so "Batch" or " batch" throws an
             * IllegalArgumentException that names the rejected code.
             */
            fun fromCode(code: kotlin.String): BundleType = when (code) {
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
     * Every field is optional, so Entry.Builder takes no constructor arguments and an empty Entry
     * is valid here.
     */
    @Serializable(with = BundleEntrySerializer::class)
    data class Entry(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val link: List<Link> = emptyList(),
        val fullUrl: Uri? = null,
        val resource: Resource? = null,
        val search: Search? = null,
        val request: Request? = null,
        val response: Response? = null
    ) : BackboneElement() {
        /**
         * Follows the same copy pattern as Bundle.toBuilder, giving each of the three lists its
         * own new MutableList of builders.
         */
        fun toBuilder(): Builder {
            return Builder().also {
                it.id = id
                it.extension = extension.map { it0 -> it0.toBuilder() }.toMutableList()
                it.modifierExtension = modifierExtension.map { it0 ->
                    it0.toBuilder() }.toMutableList()
                it.link = link.map { it0 -> it0.toBuilder() }.toMutableList()
                it.fullUrl = fullUrl?.toBuilder()
                // toBuilder dispatches on the runtime resource type, so an entry holding a Bundle
                // gets a Bundle.Builder back here.
                it.resource = resource?.toBuilder()
                it.search = search?.toBuilder()
                it.request = request?.toBuilder()
                it.response = response?.toBuilder()
            }
        }

        class Builder {
            var id: kotlin.String? = null
            var extension: MutableList<Extension.Builder> = mutableListOf()
            var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
            var link: MutableList<Link.Builder> = mutableListOf()
            var fullUrl: Uri.Builder? = null
            var resource: Resource.Builder? = null
            var search: Search.Builder? = null
            var request: Request.Builder? = null
            var response: Response.Builder? = null

            /**
             * Arguments are positional in Entry's constructor order; resource?.build() comes back
             * as the general Resource type.
             */
            fun build(): Entry {
                return Entry(id, extension.map { it.build() }, modifierExtension.map { it.build()
                        }, link.map { it.build() }, fullUrl?.build(), resource?.build(),
                        search?.build(), request?.build(), response?.build())
            }
        }

        companion object {
        }

        /**
         * method and url have no defaults, so Request.Builder requires both up front; the
         * unqualified String fields are the model's String type, which has its own Builder.
         */
        @Serializable(with = BundleEntryRequestSerializer::class)
        data class Request(
            override val id: kotlin.String? = null,
            override val extension: List<Extension> = emptyList(),
            override val modifierExtension: List<Extension> = emptyList(),
            val method: Enumeration<HTTPVerb>,
            val url: Uri,
            val ifNoneMatch: String? = null,
            val ifModifiedSince: Instant? = null,
            val ifMatch: String? = null,
            val ifNoneExist: String? = null
        ) : BackboneElement() {
            fun toBuilder(): Builder {
                // method is passed to the builder as the same Enumeration value, while url is
                // turned into a Uri.Builder.
                return Builder(method, url.toBuilder()).also {
                    it.id = id
                    it.extension = extension.map { it0 -> it0.toBuilder() }.toMutableList()
                    it.modifierExtension = modifierExtension.map { it0 ->
                        it0.toBuilder() }.toMutableList()
                    // Each optional header value is converted only when present; a null stays null
                    // in the builder.
                    it.ifNoneMatch = ifNoneMatch?.toBuilder()
                    it.ifModifiedSince = ifModifiedSince?.toBuilder()
                    it.ifMatch = ifMatch?.toBuilder()
                    it.ifNoneExist = ifNoneExist?.toBuilder()
                }
            }

            class Builder(
                var method: Enumeration<HTTPVerb>,
                var url: Uri.Builder
            ) {
                var id: kotlin.String? = null
                var extension: MutableList<Extension.Builder> = mutableListOf()
                var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
                var ifNoneMatch: String.Builder? = null
                var ifModifiedSince: Instant.Builder? = null
                var ifMatch: String.Builder? = null
                var ifNoneExist: String.Builder? = null

                /**
                 * Rebuilds url and passes method unchanged, keeping the constructor's positional
                 * order.
                 */
                fun build(): Request {
                    return Request(id, extension.map { it.build() }, modifierExtension.map {
                            it.build() }, method, url.build(), ifNoneMatch?.build(),
                            ifModifiedSince?.build(), ifMatch?.build(), ifNoneExist?.build())
                }
            }

            companion object {
            }
        }

        /**
         * status is the only required field, so Response.Builder takes just a String.Builder for
         * it.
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
            val outcome: Resource? = null
        ) : BackboneElement() {
            fun toBuilder(): Builder {
                return Builder(status.toBuilder()).also {
                    it.id = id
                    it.extension = extension.map { it0 -> it0.toBuilder() }.toMutableList()
                    it.modifierExtension = modifierExtension.map { it0 ->
                        it0.toBuilder() }.toMutableList()
                    it.location = location?.toBuilder()
                    it.etag = etag?.toBuilder()
                    it.lastModified = lastModified?.toBuilder()
                    // outcome is a general Resource, so as with Entry.resource the resulting
                    // builder type depends on the runtime resource.
                    it.outcome = outcome?.toBuilder()
                }
            }

            class Builder(
                var status: String.Builder
            ) {
                var id: kotlin.String? = null
                var extension: MutableList<Extension.Builder> = mutableListOf()
                var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
                var location: Uri.Builder? = null
                var etag: String.Builder? = null
                var lastModified: Instant.Builder? = null
                var outcome: Resource.Builder? = null

                /**
                 * Arguments follow Response's constructor order, with status built unconditionally
                 * because it can never be null.
                 */
                fun build(): Response {
                    return Response(id, extension.map { it.build() }, modifierExtension.map {
                            it.build() }, status.build(), location?.build(), etag?.build(),
                            lastModified?.build(), outcome?.build())
                }
            }

            companion object {
            }
        }

        /**
         * Both mode and score are optional, so Search.Builder needs no constructor arguments.
         */
        @Serializable(with = BundleEntrySearchSerializer::class)
        data class Search(
            override val id: kotlin.String? = null,
            override val extension: List<Extension> = emptyList(),
            override val modifierExtension: List<Extension> = emptyList(),
            val mode: Enumeration<SearchEntryMode>? = null,
            val score: Decimal? = null
        ) : BackboneElement() {
            fun toBuilder(): Builder {
                return Builder().also {
                    it.id = id
                    it.extension = extension.map { it0 -> it0.toBuilder() }.toMutableList()
                    it.modifierExtension = modifierExtension.map { it0 ->
                        it0.toBuilder() }.toMutableList()
                    // Unlike score, mode is an Enumeration with no builder here, so the same value
                    // is carried across as is.
                    it.mode = mode
                    it.score = score?.toBuilder()
                }
            }

            class Builder {
                var id: kotlin.String? = null
                var extension: MutableList<Extension.Builder> = mutableListOf()
                var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
                var mode: Enumeration<SearchEntryMode>? = null
                var score: Decimal.Builder? = null

                /**
                 * mode is passed straight through, while score is built only when set.
                 */
                fun build(): Search {
                    return Search(id, extension.map { it.build() }, modifierExtension.map { it.build()
                            }, mode, score?.build())
                }
            }

            companion object {
            }
        }
    }

    /**
     * HTTP methods allowed for a Request; every code is upper case and equal to its display text.
     */
    enum class HTTPVerb(
        val code: kotlin.String,
        val system: kotlin.String,
        val display: kotlin.String
    ) {
        Get(
            "GET",
            "http://hl7.org/fhir/http-verb",
            "GET"
        ),
        Head(
            "HEAD",
            "http://hl7.org/fhir/http-verb",
            "HEAD"
        ),
        Post(
            "POST",
            "http://hl7.org/fhir/http-verb",
            "POST"
        ),
        Put(
            "PUT",
            "http://hl7.org/fhir/http-verb",
            "PUT"
        ),
        Delete(
            "DELETE",
            "http://hl7.org/fhir/http-verb",
            "DELETE"
        ),
        Patch(
            "PATCH",
            "http://hl7.org/fhir/http-verb",
            "PATCH"
        );

        override fun toString(): kotlin.String = code

        companion object {
            /**
             * Only the exact upper-case codes match; "get" or "Get" throws an
             * IllegalArgumentException.
             */
            fun fromCode(code: kotlin.String): HTTPVerb = when (code) {
                "GET" -> Get
                "HEAD" -> Head
                "POST" -> Post
                "PUT" -> Put
                "DELETE" -> Delete
                "PATCH" -> Patch
                else -> throw IllegalArgumentException("Unknown code $code for enum HTTPVerb")
            }
        }
    }

    /**
     * relation and url are both required, so Link.Builder takes their builders as constructor
     * arguments.
     */
    @Serializable(with = BundleLinkSerializer::class)
    data class Link(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val relation: String,
        val url: Uri
    ) : BackboneElement() {
        fun toBuilder(): Builder {
            // The two required values are turned into builders first for the constructor; only id
            // and the extension lists are then set inside also.
            return Builder(relation.toBuilder(), url.toBuilder()).also {
                it.id = id
                it.extension = extension.map { it0 -> it0.toBuilder() }.toMutableList()
                it.modifierExtension = modifierExtension.map { it0 -> it0.toBuilder()
                        }.toMutableList()
            }
        }

        class Builder(
            var relation: String.Builder,
            var url: Uri.Builder
        ) {
            var id: kotlin.String? = null
            var extension: MutableList<Extension.Builder> = mutableListOf()
            var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            /**
             * Arguments follow Link's constructor order, with relation and url always built
             * because they cannot be null.
             */
            fun build(): Link {
                return Link(id, extension.map { it.build() }, modifierExtension.map { it.build()
                        }, relation.build(), url.build())
            }
        }

        companion object {
        }
    }

    /**
     * Codes for Search.mode; all three constants share one system string.
     */
    enum class SearchEntryMode(
        val code: kotlin.String,
        val system: kotlin.String,
        val display: kotlin.String
    ) {
        Match(
            "match",
            "http://hl7.org/fhir/search-entry-mode",
            "Match"
        ),
        Include(
            "include",
            "http://hl7.org/fhir/search-entry-mode",
            "Include"
        ),
        Outcome(
            "outcome",
            "http://hl7.org/fhir/search-entry-mode",
            "Outcome"
        );

        override fun toString(): kotlin.String = code

        companion object {
            /**
             * Unknown or differently cased codes throw, as in the other fromCode functions, so
             * "Match" does not map to Match.
             */
            fun fromCode(code: kotlin.String): SearchEntryMode = when (code) {
                "match" -> Match
                "include" -> Include
                "outcome" -> Outcome
                else -> throw IllegalArgumentException("Unknown code $code for enum SearchEntryMode")
            }
        }
    }

    companion object {
    }
}
