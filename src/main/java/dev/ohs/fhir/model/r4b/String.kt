/*
 * Wraps a text primitive together with the element id and extensions that may sit beside it. It
 * adds a Builder for edits and a factory that merges a raw value with a separately held Element.
 * Because this class is named String, every plain text type in this package is written
 * kotlin.String.
 */
package dev.ohs.fhir.model.r4b

/** Primitive type "string" in FHIR. */
open class String(
  override val id: kotlin.String? = null,
  override val extension: kotlin.collections.List<Extension> = emptyList(),
  open val value: kotlin.String? = null,
) : Element(id, extension) {

  /**
   * Compares id, extension and value. Two instances with the same text but different extensions
   * are not equal.
   */
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is String) return false
    return id == other.id && extension == other.extension && value == other.value
  }

  /**
   * Combines the same three fields with the usual multiplier of 31, so instances that are equal
   * also share a hash code.
   */
  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + extension.hashCode()
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.value = value
  }

  /** Returns null when there is neither an id nor an extension. */
  open fun toElement(): Element? = if (id == null && extension.isEmpty()) null else Element(id, extension)

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: kotlin.collections.MutableList<Extension.Builder> = mutableListOf()
    open var value: kotlin.String? = null

    open fun build(): String = String(id = id, extension = extension.map { it.build() }, value = value)
  }

  companion object {
    /** Returns null only when value, element id and element extensions are all absent. */
    fun of(value: kotlin.String?, element: Element?): String? =
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) null
      else String(id = element?.id, extension = element?.extension ?: emptyList(), value = value)
  }
}
