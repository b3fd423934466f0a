package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * FHIR R4: Meta
 *
 * The metadata about a resource. This is content in the resource that is
 * maintained by the infrastructure. Changes to the content might not always be
 * associated with version changes to the resource.
 *
 * @property versionId Version specific identifier.
 * @property lastUpdated Last Updated
 * @property profile Profiles this resource claims to conform to.
 * @property security Security Labels applied to this resource.
 * @property tag Tags applied to this resource.
 */
@Serializable(with = MetaSerializer::class)
data class Meta(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    val versionId: Id? = null,
    val lastUpdated: Instant? = null,
    val source: Uri? = null,
    val profile: List<Canonical> = listOf(),
    val security: List<Coding> = listOf(),
    val tag: List<Coding> = listOf()
) : Element() {

    /**
     * Gives a mutable builder for making a changed copy. build() mirrors this mapping field by
     * field, so a field added to one must be added to the other.
     */
    fun toBuilder(): Builder {
        return Builder().also { builder ->
            builder.id = this@Meta.id
            // map makes new lists, so entries can be added to or removed from the builder's lists
            // without touching this Meta's lists.
            builder.extension = this@Meta.extension.map { it.toBuilder() }.toMutableList()
            // An absent optional value stays null here, and build() turns null back into null.
            builder.versionId = this@Meta.versionId?.toBuilder()
            builder.lastUpdated = this@Meta.lastUpdated?.toBuilder()
            builder.source = this@Meta.source?.toBuilder()
            builder.profile = this@Meta.profile.map { it.toBuilder() }.toMutableList()
            builder.security = this@Meta.security.map { it.toBuilder() }.toMutableList()
            builder.tag = this@Meta.tag.map { it.toBuilder() }.toMutableList()
        }
    }
    open class Builder {
        open var id: kotlin.String? = null
        open var lastUpdated: Instant.Builder? = null
        open var source: Uri.Builder? = null
        open var versionId: Id.Builder? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var profile: MutableList<Canonical.Builder> = mutableListOf()
        open var security: MutableList<Coding.Builder> = mutableListOf()
        open var tag: MutableList<Coding.Builder> = mutableListOf()

        open fun build(): Meta {
            // An empty builder list gives an empty list, never null.
            return Meta(
                id = this@Builder.id,
                versionId = this@Builder.versionId?.build(),
                lastUpdated = this@Builder.lastUpdated?.build(),
                source = this@Builder.source?.build(),
                extension = this@Builder.extension.map { it.build() },
                profile = this@Builder.profile.map { it.build() },
                security = this@Builder.security.map { it.build() },
                tag = this@Builder.tag.map { it.build() }
            )
        }
    }


    companion object {
    }
}
