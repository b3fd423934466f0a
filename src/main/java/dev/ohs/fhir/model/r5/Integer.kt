/*
 * Holds an integer primitive as an optional Int plus an element id and extensions. toBuilder and
 * Builder.build convert to and from a mutable form, while of and toElement split the value from
 * its id and extensions and join them back.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

open class Integer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    open val value: Int? = null
) : PrimitiveType<Int>() {
    /**
     * Compares id, extension and value one by one. Because the check is `is Integer`, a subclass
     * instance with the same three fields also counts as equal.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is Integer) return false
        if (id != other.id) return false
        if (extension != other.extension) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Hashes the same three fields as equals, so equal objects hash alike. A null id or value adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + extension.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    open fun toBuilder(): Builder {
        val _builder = Builder()
        _builder.id = id
        _builder.extension = extension.map { it.toBuilder() }.toMutableList()
        _builder.value = value
        return _builder
    }

    open class Builder() {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var value: Int? = null

        open fun build(): Integer {
            val _value = Integer(id, extension.map { it.build() }, value)
            return _value
        }
    }

    companion object {
        fun of(value: Int?, element: Element?): Integer? {
            // Returns null only when the value, the element id and the extensions are all absent.
            // For example, of(null, null) gives null and of(5, null) gives Integer(null, [], 5).
            if (value != null || element?.id != null || element?.extension?.isEmpty() == false) {
                return Integer(element?.id, element?.extension ?: mutableListOf(), value)
            }
            return null
        }
    }

    open fun toElement(): Element? {
        // Returns an Element only when the id or the extensions carry data, since the value is
        // kept apart.
        if (id != null || extension.isEmpty() != true) {
            return Element(id, extension)
        }
        return null
    }
}
