/*
 * Holds a positive-integer primitive: an optional Int value plus an optional id and extensions, as
 * a subtype of Integer. toBuilder and Builder.build convert between the immutable value and a
 * mutable copy. toElement and of split the value from its id and extensions and join them again.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

/** An integer with a value that is positive (e.g. >0) */
public data class PositiveInt(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = listOf(),
  public override val `value`: Int? = null,
) : Integer(id = id, extension = extension, value = value) {
  public override fun toBuilder(): Builder = Builder().also {
    it.id = id
    it.extension = extension.map { el -> el.toBuilder() }.toMutableList()
    it.value = value
  }

  /**
   * Only id and extensions go into the Element; the value is left out, and with no id and no
   * extensions there is no element at all.
   */
  override fun toElement(): Element? =
    if (id != null || extension.isNotEmpty()) Element(id = id, extension = extension) else null

  public open class Builder : Integer.Builder() {
    public override var id: kotlin.String? = null

    public override var extension: MutableList<Extension.Builder> = mutableListOf()

    public override var `value`: Int? = null

    public override fun build(): PositiveInt = PositiveInt(
      id = id,
      extension = extension.map { it.build() },
      value = value,
    )
  }

  public companion object {
    /**
     * For example of(5, null) gives value 5 with no id, of(null, an element with id "a") keeps the
     * id with a null value, and of(null, null) returns null.
     */
    public fun of(`value`: Int?, element: Element?): PositiveInt? =
      if (value != null || element?.id != null || element?.extension?.isNotEmpty() == true)
        PositiveInt(id = element?.id, extension = element?.extension ?: listOf(), value = value)
      else null
  }
}
