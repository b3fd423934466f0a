/*
 * Models a URI primitive holding an optional string plus an element id and extensions. It is an
 * open class rather than a data class, so equality and hashing are written by hand over the same
 * three properties, and the open toBuilder, toElement and Builder leave room for subclasses. The
 * companion of rejoins a value with separate Element data.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

open class Uri(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    open val value: kotlin.String? = null,
) : PrimitiveType<String>() {

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        // Any instance of a Uri subclass passes this type check, so equality compares only id,
        // extension and value.
        if (other !is Uri) return false
        if (id != other.id) return false
        if (extension != other.extension) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the three fields with the multiplier 31, treating null as 0, so instances that
        // are equal under equals get the same hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + extension.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    open fun toBuilder(): Builder = Builder().also {
        it.id = id
        it.extension = extension.map { extension -> extension.toBuilder() }.toMutableList()
        it.value = value
    }
    open fun toElement(): Element? = if (id != null || extension.isNotEmpty()) Element(
        id,
        extension
    ) else null

    open class Builder() {
        open var id: kotlin.String? = null
        open var value: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()

        open fun build() = Uri(
            id = id,
            extension = extension.map(Extension.Builder::build),
            value = value,
        )
    }

    companion object {
        // Returns null when there is neither a value nor any element data
        fun of(
            value: kotlin.String?, element: Element?
        ): dev.ohs.fhir.model.r5.Uri? =
            if (value != null || element?.id != null || element?.extension?.isNotEmpty() == true) Uri(
                id = element?.id,
                extension = element?.extension ?: mutableListOf(),
                value = value,
            ) else null
    }
}
