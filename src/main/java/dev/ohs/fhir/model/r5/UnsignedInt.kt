/*
 * Models an unsigned integer primitive as a subtype of Integer, passing its id, extensions and
 * value up to the Integer constructor while also overriding them as its own properties. Its
 * Builder extends Integer.Builder, so code holding an Integer.Builder can build an UnsignedInt,
 * and toElement and of split and rejoin the value and its element data.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

data class UnsignedInt(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val value: Int? = null,
) : Integer(
    id = id,
    extension = extension,
    value = value,
) {
    override fun toBuilder(): Builder = Builder().also {
        it.id = id
        it.extension = extension.map { extension -> extension.toBuilder() }.toMutableList()
        it.value = value
    }

    override fun toElement(): Element? = if (id != null || extension.isNotEmpty()) Element(
        id,
        extension
    ) else null

    open class Builder() : Integer.Builder() {
        override var id: kotlin.String? = null
        override var value: Int? = null
        override var extension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Overriding build lets a Builder typed as Integer.Builder still produce an UnsignedInt
         * rather than a plain Integer.
         */
        override fun build() = UnsignedInt(
            id = id,
            extension = extension.map(Extension.Builder::build),
            value = value,
        )
    }

    companion object {
        // Returns null when there is neither a value nor any element data
        fun of(
            value: Int?,
            element: Element?
        ): dev.ohs.fhir.model.r5.UnsignedInt? =
            if (value != null || element?.id != null || element?.extension?.isNotEmpty() == true) UnsignedInt(
                id = element?.id,
                extension = element?.extension ?: mutableListOf(),
                value = value,
            ) else null
    }
}
