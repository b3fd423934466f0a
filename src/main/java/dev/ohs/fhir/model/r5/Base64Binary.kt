/*
 * Holds a base64Binary primitive as an id, extensions and a string value, and converts between
 * immutable instances, mutable builders and a separate Element that carries only the id and
 * extensions.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

/**
 * A stream of bytes
 *
 * @property id Element id
 * @property extension Additional content defined by implementations
 * @property value Primitive value for base64Binary
 */
data class Base64Binary(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val value: kotlin.String? = null,
) : PrimitiveType<Base64Binary>() {
  fun toBuilder(): Builder {
    val _builder = Builder()
    _builder.id = id
    // Each extension becomes its own builder in a new mutable list, so edits made through the
    // builder leave this instance unchanged.
    _builder.extension = extension.map { it.toBuilder() }.toMutableList()
    _builder.value = value
    return _builder
  }

  @kotlin.Suppress("UNCHECKED_CAST")
  fun toElement(): Element? {
    // A value with no id and no extensions yields null rather than an empty Element.
    return if (id == null && extension.isEmpty()) null else Element(id, extension)
  }

  class Builder {
    var id: kotlin.String? = null

    var value: kotlin.String? = null

    var extension: MutableList<Extension.Builder> = mutableListOf()

    fun build(): Base64Binary =
        Base64Binary(
        id = id,
        extension = extension.map {
          it.build()
        },
        value = value,
    )
  }

  companion object {
    fun of(value: kotlin.String?, element: Element?): Base64Binary? {
      // Returns null only when the value, the element id and the element extensions are all
      // absent; for example, of(null, null) gives null.
      return if (value == null && element?.id == null && !(element?.extension?.isNotEmpty() ?: false)) null else
          Base64Binary(element?.id, element?.extension ?: mutableListOf(), value)
    }
  }
}
