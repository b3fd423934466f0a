/*
 * Pairs an enum value with an element's id and extensions: toElement splits those two fields back
 * out, and of recombines a value with an optional element.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

data class Enumeration<T : Enum<*>>(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val value: T? = null,
) : Element(id, extension) {
    /**
     * With no id and no extensions this returns null, so a bare value yields no element.
     */
    fun toElement(): Element? = if (id != null || extension.isNotEmpty()) {
        Element(id, extension)
    } else {
        null
    }

    companion object {
        /**
         * A null element gives a null id and an empty extension list.
         */
        fun <T : Enum<*>> of(value: T?, element: Element?): Enumeration<T> =
            Enumeration(element?.id, element?.extension ?: emptyList(), value)
    }
}
