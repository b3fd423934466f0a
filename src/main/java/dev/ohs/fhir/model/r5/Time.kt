/*
 * Models a time-of-day primitive: an optional LocalTime plus an element id and extensions.
 * toBuilder and Builder.build convert between this immutable form and a mutable one, mapping each
 * extension to and from its builder, while toElement and of split and rejoin the value and its
 * element data.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import kotlinx.datetime.LocalTime

data class Time(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    val value: LocalTime? = null,
) : PrimitiveType<LocalTime>() {
    open fun toBuilder(): Builder = Builder().also {
        it.id = id
        it.extension = extension.map { extension -> extension.toBuilder() }.toMutableList()
        it.value = value
    }

    /**
     * Returns null when id is null and extensions are empty, so a Time carrying only a value
     * yields no Element.
     */
    fun toElement(): Element? = if (id != null || extension.isNotEmpty()) Element(id, extension) else null

    open class Builder() {
        open var id: kotlin.String? = null
        open var value: LocalTime? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()

        open fun build() = Time(
            id = id,
            extension = extension.map(Extension.Builder::build),
            value = value,
        )
    }

    companion object {
        // Returns null when there is neither a value nor any element data
        fun of(
            value: LocalTime?, element: Element?
        ): dev.ohs.fhir.model.r5.Time? =
            if (value != null || element?.id != null || element?.extension?.isNotEmpty() == true) Time(
                id = element?.id,
                extension = element?.extension ?: mutableListOf(),
                value = value,
            ) else null
    }
}
