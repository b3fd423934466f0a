/*
 * Represents a markdown primitive as a subtype of the package's String wrapper. The builder and
 * the conversions return Markdown rather than the parent type.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

/**
 * Passes the same id, extension and value to the String parent constructor and overrides those
 * properties.
 */
data class Markdown(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val value: kotlin.String? = null
) : String(id, extension, value) {
    override fun toBuilder(): Builder {
        val _builder = Builder()
        _builder.id = id
        _builder.extension = extension.map { it.toBuilder() }.toMutableList()
        _builder.value = value
        return _builder
    }

    /**
     * Because Builder extends String.Builder, a Markdown.Builder can be used wherever a
     * String.Builder is expected, and its build still yields a Markdown.
     */
    open class Builder() : String.Builder() {
        override var id: kotlin.String? = null
        override var extension: MutableList<Extension.Builder> = mutableListOf()
        override var value: kotlin.String? = null

        override fun build(): Markdown {
            val _value = Markdown(id, extension.map { it.build() }, value)
            return _value
        }
    }

    companion object {
        fun of(value: kotlin.String?, element: Element?): Markdown? {
            // Returns null when there is no value, id or extension. Otherwise it takes the id and
            // extensions from the element and the text from value.
            if (value != null || element?.id != null || element?.extension?.isEmpty() == false) {
                return Markdown(element?.id, element?.extension ?: mutableListOf(), value)
            }
            return null
        }
    }

    override fun toElement(): Element? {
        if (id != null || extension.isEmpty() != true) {
            return Element(id, extension)
        }
        return null
    }
}
