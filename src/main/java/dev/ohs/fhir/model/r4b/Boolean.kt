package dev.ohs.fhir.model.r4b

import kotlin.collections.List

/**
 * Primitive type "boolean" in FHIR: otherwise like 'boolean'
 *
 * @constructor Creates a [Boolean] instance.
 *
 * @property value The actual value
 */
data class Boolean(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val value: kotlin.Boolean? = null
) : Element(id, extension) {
  fun toBuilder() =
    Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.value = value
    }

  /**
   * Returns null when there is neither an id nor an extension, so a plain value carries no
   * separate element part.
   */
  fun toElement() =
    if (id == null && extension.isEmpty()) null
    else
      Element(
        id = id,
        extension = this@Boolean.extension,
      )

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var value: kotlin.Boolean? = null

    open fun build() =
      Boolean(
        id = id,
        extension = extension.map { it.build() },
        value = value,
      )
  }

  /**
   * of() returns null only when value, id and extensions are all absent; an element with an id or
   * extensions but no value still yields a Boolean. A null element counts as having neither.
   */
  companion object {
    /**
     * Boolean factory function.
     *
     * @param value The primitive's value.
     * @param element The base [Element] to derive the remaining attributes (i.e. id and extension)
     *   from.
     *
     * @return A [Boolean] containing the [value] and extendable attributes as expected in FHIR.
     */
    fun of(value: kotlin.Boolean?, element: Element?): Boolean? =
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) null
      else
        Boolean(
          id = element?.id,
          extension = element?.extension ?: mutableListOf(),
          value = value,
        )
  }
}
