/*
 * Markdown is a String subtype carrying an optional text value, id and extensions, with the same
 * builder round trip and element split as its parent. As a data class, its generated equals and
 * hashCode compare id, extension and value.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

data class Markdown(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val value: kotlin.String? = null
) : String(id, extension, value) {

    /**
     * Overrides String.Builder so that build, and toBuilder followed by build, produce a Markdown
     * rather than a plain String.
     */
    open class Builder() : String.Builder() {
        override var id: kotlin.String? = null
        override var value: kotlin.String? = null
        override var extension: MutableList<Extension.Builder> = mutableListOf()

        override fun build(): Markdown {
            return Markdown (
                id = this.id,
                extension = this.extension.map { it.build() },
                value = this.value
            )
        }
    }

    override fun toBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.value = value
        return builder
    }

    override fun toElement(): Element? {
        // Only id and extensions decide the result, so a Markdown holding text but no metadata
        // yields null.
        return if (id != null || extension.isNotEmpty()) {
            Element(
                id = id,
                extension = extension
            )
        } else {
            null
        }
    }

    companion object {
        fun of(value: kotlin.String?, element: Element?): Markdown? {
            // The value counts as present even when it is an empty string, so of(an empty string,
            // null) still builds a Markdown.
            return if (value != null || element?.id != null || element?.extension?.isNotEmpty() == true) Markdown(
                id = element?.id,
                extension = element?.extension ?: mutableListOf(),
                value = value
            ) else null
        }
    }
}
