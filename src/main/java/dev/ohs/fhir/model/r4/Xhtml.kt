/*
 * Holds an XHTML string together with the id and extensions any Element carries, and converts it
 * to and from a mutable Builder. of joins a value with an optional Element's id and extensions,
 * and toElement splits that id/extension part back out.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

data class Xhtml(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val value: kotlin.String,
) : Element(id, extension) {
  companion object {
    /**
     * A null element gives a null id and an empty extension list, so of("<div/>", null) equals
     * Xhtml(value = "<div/>").
     */
    fun of(value: kotlin.String, element: Element?): Xhtml {
      return Xhtml(
        id = element?.id,
        extension = element?.extension ?: mutableListOf(),
        value = value
      )
    }
  }

  open class Builder(open var value: kotlin.String) {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * Each extension builder is turned into an Extension with its own build, keeping list order.
     */
    open fun build() =
      Xhtml(
        id = this.id,
        value = this.value,
        extension = this.extension.map { it.build() },
      )
  }

  fun toBuilder(): Builder {
    val builder = Builder(value)
    builder.id = this.id
    // The extensions go into a new mutable list, so adding or removing entries on the builder
    // leaves this instance's list unchanged.
    builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
    return builder
  }

  fun toElement(): Element? {
    return when {
      // Returns null only when there is no id and no extension, e.g. Xhtml(value =
      // "x").toElement() is null, while an id "a" gives Element("a", emptyList()).
      this.id != null || this.extension.isNotEmpty() ->
        Element(
          this.id,
          this.extension,
        )
      else -> null
    }
  }
}
