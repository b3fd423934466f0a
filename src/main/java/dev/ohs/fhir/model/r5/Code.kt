/*
 * Holds a coded primitive value with an optional id and extensions, and converts between three
 * forms: the immutable Code, a mutable Builder, and a raw string paired with a separate Element
 * that carries the id and extensions.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

/**
 * A code.
 */
public data class Code(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  public override val value: kotlin.String? = null
) : String(id, extension, value) {
  /**
   * Open class representing the Builder for [Code] type.
   */
  public open class Builder : String.Builder() {
    override var id: kotlin.String? = null

    public override var value: kotlin.String? = null

    override var extension: MutableList<Extension.Builder> = mutableListOf()

    public override fun build(): Code =
        Code(
          id = id,
          extension = extension.map { it.build() },
          value = value,
        )
  }

  public override fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    // The new mutable list is separate from this Code's list, so adding or removing entries on the
    // builder leaves this Code unchanged.
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.value = value
    return builder
  }

  /**
   * Returns null when there is no id and no extension, so Code(value = "x") has no element part.
   */
  public override fun toElement(): Element? =
      if (id == null && extension.isEmpty()) null else Element(id, extension)

  public companion object {
    /**
     * Converts the pair of primitive [String] and its element representation [Element] to [Code].
     */
    public fun of(value: kotlin.String?, element: Element?): Code? {
      // Returns null only when the value, the element id and the element extensions are all
      // absent; a non-null value with a null element still gives a Code with no id and empty
      // extensions.
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) return null
      return Code(
        id = element?.id,
        extension = element?.extension ?: mutableListOf(),
        value = value,
      )
    }
  }
}
