/*
 * Represents a reference to another resource as an immutable element with an optional reference
 * string, type, identifier and display text, serialized through ReferenceSerializer. The Builder
 * and toBuilder round-trip it: toBuilder copies each field into a builder, and build rebuilds
 * every non-null one.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ReferenceSerializer::class)
data class Reference(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    val reference: String? = null,
    val type: Uri? = null,
    val identifier: Identifier? = null,
    val display: String? = null
) : Element() {

    open class Builder {
        var id: kotlin.String? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        /**
         * String here is the model's own type with a Builder, not kotlin.String, which only id
         * uses in this class.
         */
        var reference: String.Builder? = null
        var type: Uri.Builder? = null
        var identifier: Identifier.Builder? = null
        var display: String.Builder? = null
        /**
         * Null builders give null fields, and an empty extension list gives an empty list.
         */
        fun build(): Reference {
            return Reference(
                id = id,
                extension = extension.map { it.build() },
                reference = reference?.build(),
                type = type?.build(),
                identifier = identifier?.build(),
                display = display?.build()
            )

        }
    }

    fun toBuilder(): Builder {
        return Builder().also {
            it.id = id
            it.extension = extension.map { eItem -> eItem.toBuilder() }.toMutableList()
            it.reference = reference?.toBuilder()
            it.type = type?.toBuilder()
            it.identifier = identifier?.toBuilder()
            it.display = display?.toBuilder()
        }
    }

    companion object
}
