/*
 * Markdown holds an optional markdown string along with the id and extensions it inherits from the
 * element hierarchy, and converts to and from a mutable Builder through toBuilder and build. The
 * companion's of function joins a bare value with a separate Element that carries the id and
 * extensions.
 */
package dev.ohs.fhir.model.r4b

/** A string that may contain markdown syntax for optional processing by a mark down presentation engine. */
data class Markdown(
  override val id: kotlin.String? = null,
  override val extension: kotlin.collections.List<Extension> = listOf(),
  override val value: kotlin.String? = null,
) : String(id, extension, value) {

  override fun toBuilder(): Builder {
    return Builder().also {
      it.id = id
      it.extension = extension.map { it.toBuilder() }.toMutableList()
      it.value = value
    }
  }

  /**
   * Keeps only id and extensions and drops the value, returning null when both are absent; for
   * example, id "a" with value "x" gives Element("a", []).
   */
  override fun toElement(): Element? { return if(id == null && extension.isEmpty()) null else Element(id, extension) }

  open class Builder : String.Builder() {
    override var id: kotlin.String? = null
    override var extension: MutableList<Extension.Builder> = mutableListOf()
    override var value: kotlin.String? = null

    override fun build(): Markdown = Markdown(
      id = id,
      extension = extension.map { it.build() },
      value = value,
    )
  }

  companion object {
    fun of(value: kotlin.String?, element: Element?): Markdown? {
      // Returns null only when the value, the element id and the element extensions are all
      // absent; a null element with value "x" still yields Markdown with no extensions.
      return if(value == null && element?.id == null && element?.extension?.isNotEmpty() != true) null else
        Markdown(id = element?.id, extension = element?.extension ?: mutableListOf(), value = value)
    }
  }
}
