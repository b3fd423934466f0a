/*
 * Holds a time-of-day value with an optional id and extensions, and converts it both ways to a
 * mutable Builder and to and from a value-less Element.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import kotlinx.datetime.LocalTime

/**
 * A time during the day, with no date specified
 */
data class Time(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    val value: LocalTime? = null
) : Element(id, extension) {
    fun toBuilder(): Builder {
        val builder = Builder()
        builder.id = this.id
        // Each extension is turned into its own builder, so build() can rebuild the list from
        // editable parts.
        builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
        builder.value = this.value
        return builder
    }

    fun toElement(): Element? {
        // The Element form keeps only id and extensions and drops the time value; with neither
        // present there is nothing to return.
        if (this.id == null && this.extension.isEmpty()) {
            return null
        }

        return Element(id = this.id, extension = this.extension)
    }

    open class Builder {
        var id: kotlin.String? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var value: LocalTime? = null

        fun build(): Time {
            return Time(
                id = this.id,
                extension = this.extension.map { it.build() },
                value = this.value
            )
        }
    }

    companion object {
        fun of(value: LocalTime?, element: Element?): Time? {
            // Yields null only when the value, the id and the extensions are all absent; for
            // example, a value of 10:30 with a null element gives a Time with no id and no
            // extensions.
            return if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) {
                null
            } else {
                Time(
                    id = element?.id,
                    extension = element?.extension ?: mutableListOf(),
                    value = value
                )
            }
        }
    }
}
