/*
 * Holds a 64-bit integer primitive as an optional Long with an id and extensions. It has the same
 * builder and value/Element split as the other primitive wrappers.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

/**
 * As a data class, its equals, hashCode and copy are generated from id, extension and value.
 */
data class Integer64(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    val value: Long? = null
) : PrimitiveType<Long>() {
    fun toBuilder(): Builder {
        val _builder = Builder()
        _builder.id = id
        _builder.extension = extension.map { it.toBuilder() }.toMutableList()
        _builder.value = value
        return _builder
    }

    open class Builder() {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var value: Long? = null

        open fun build(): Integer64 {
            val _value = Integer64(id, extension.map { it.build() }, value)
            return _value
        }
    }

    companion object {
        fun of(value: Long?, element: Element?): Integer64? {
            // Returns null when nothing is present. For example, of(7L, null) gives
            // Integer64(null, [], 7).
            if (value != null || element?.id != null || element?.extension?.isEmpty() == false) {
                return Integer64(element?.id, element?.extension ?: mutableListOf(), value)
            }
            return null
        }
    }

    fun toElement(): Element? {
        // An empty extension list with a null id yields null, so no empty Element is produced.
        if (id != null || extension.isEmpty() != true) {
            return Element(id, extension)
        }
        return null
    }
}
