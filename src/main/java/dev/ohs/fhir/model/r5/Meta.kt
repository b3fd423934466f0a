/*
 * Holds a resource's metadata as an immutable value, with a mutable Builder for edits. toBuilder
 * calls toBuilder on each nested value and list element, and Builder.build calls build on each to
 * return to a Meta. Null single fields stay null and empty lists stay empty in both directions.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization uses MetaSerializer instead of a generated serializer, so the wire format is set
 * there and not by these property declarations.
 */
@Serializable(with = MetaSerializer::class)
data class Meta(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> =
        emptyList(), // Additional content defined by implementations
    val versionId: Id? = null, // Version specific identifier
    val lastUpdated: Instant? = null, // When the resource version last changed
    val source: Uri? = null, // Identifies where the resource comes from
    val profile: List<Canonical> = emptyList(), // Profiles this resource claims to conform to
    val security: List<Coding> = emptyList(), // Security Labels applied to this resource
    val tag: List<Coding> = emptyList(), // Tags applied to this resource
) : DataType(null) {

    companion object {

    }

    /**
     * Each list is mapped into a new MutableList, so adding to or removing from the builder's
     * lists leaves this Meta's lists unchanged.
     */
    fun toBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.versionId = versionId?.toBuilder()
        builder.lastUpdated = lastUpdated?.toBuilder()
        builder.source = source?.toBuilder()
        builder.profile = profile.map { it.toBuilder() }.toMutableList()
        builder.security = security.map { it.toBuilder() }.toMutableList()
        builder.tag = tag.map { it.toBuilder() }.toMutableList()
        return builder
    }

    open class Builder {
        open var id: kotlin.String? = null
        open var lastUpdated: Instant.Builder? = null
        open var source: Uri.Builder? = null
        open var versionId: Id.Builder? = null

        /**
         * Lists start empty rather than null, so a fresh Builder builds a Meta with empty lists.
         */
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var profile: MutableList<Canonical.Builder> = mutableListOf()
        open var security: MutableList<Coding.Builder> = mutableListOf()
        open var tag: MutableList<Coding.Builder> = mutableListOf()

        /**
         * Elements are built in list order, and each call returns a new Meta, so one builder can
         * be built more than once.
         */
        open fun build(): Meta {
            return Meta(
                id = id,
                extension = extension.map { it.build() },
                versionId = versionId?.build(),
                lastUpdated = lastUpdated?.build(),
                source = source?.build(),
                profile = profile.map { it.build() },
                security = security.map { it.build() },
                tag = tag.map { it.build() },
            )
        }
    }
}
