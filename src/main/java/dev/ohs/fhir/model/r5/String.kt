/*
 * Holds an optional text value with an optional id and extensions, and converts between this
 * immutable form, a mutable Builder, and an Element that carries only the id and extensions. The
 * companion's of merges a raw value with such an Element.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

/** FHIR R5 `string` primitive: a value with an optional id and extensions. */
open class String(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  open val value: kotlin.String? = null,
) : PrimitiveType<kotlin.String>() {
  /**
   * Two instances are equal when their id, extension list and value all match, which is the same
   * field set the hash below uses.
   */
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is String) return false
    return id == other.id && extension == other.extension && value == other.value
  }

  override fun hashCode(): Int {
    // A null id or value adds 0, and each step multiplies by 31 before adding the next field's
    // hash.
    var result = id?.hashCode() ?: 0
    result = 31 * result + extension.hashCode()
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  override fun toString(): kotlin.String = "String(id=$id, extension=$extension, value=$value)"

  /**
   * Returns null when the id is null and there are no extensions, so a bare value gives no Element
   * even when its value is set.
   */
  open fun toElement(): Element? =
    if (id == null && extension.isEmpty()) null else Element(id, extension)

  open fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.value = value
    }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var value: kotlin.String? = null

    open fun build(): String = String(id, extension.map { it.build() }, value)
  }

  companion object {
    /** Null only when there is no value, no id and no extension. */
    fun of(value: kotlin.String?, element: Element?): String? =
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) null
      else String(element?.id, element?.extension ?: listOf(), value)
  }
}
