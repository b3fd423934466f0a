/*
 * Holds an optional integer value together with an optional id and extension list. The Builder and
 * toBuilder convert between this immutable form and a mutable one, rebuilding each extension
 * through its own builder. toElement and the companion of separate the id and extensions from the
 * value and join them back, each returning null when it has nothing to carry.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

open class Integer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    open val value: kotlin.Int? = null
) : Element(id, extension) {
    open class Builder {
        open var id: kotlin.String? = null
        open var value: kotlin.Int? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()

        open fun build(): Integer {
            return Integer(id, this.extension.map { it.build() }, value)
        }
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is Integer) return false
        if (id != other.id) return false
        if (extension != other.extension) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (extension.hashCode())
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    open fun toBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        // A fresh mutable list of extension builders, so adding or removing entries on the builder
        // leaves this instance's list unchanged.
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.value = value
        return builder
    }

    open fun toElement(): Element? {
        // The value is ignored here: Integer(value = 5) with no id or extensions yields null.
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
        fun of(value: kotlin.Int?, element: Element?): Integer? {
            // Returns null only when every part is absent, so of(0, null) gives Integer(value =
            // 0), while of(null, an Element with no id and no extensions) gives null.
            return if (value != null || element?.id != null || (element?.extension?.isNotEmpty() == true)) Integer(
                id = element?.id,
                extension = element?.extension ?: mutableListOf(),
                value = value
            ) else null
        }
    }
}
