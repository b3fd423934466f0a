/*
 * Holds an optional Int with an id and extensions. toBuilder and Builder.build convert it to a
 * mutable form and back, while toElement and of split off or merge in the id-and-extensions part.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

data class UnsignedInt(

  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  override val value: Int? = null,
) : dev.ohs.fhir.model.r4.Integer(
  id = id,
  extension = extension,
  value = value,
) {
  override fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.value = value
    return builder
  }

  override fun toElement(): Element? {
    // Returns null when there is no id and no extension, since there is then no element part to
    // emit.
    if (id == null && extension.isEmpty()) return null
    return Element(id = id, extension = extension)
  }

  open class Builder : dev.ohs.fhir.model.r4.Integer.Builder() {

    override var id: kotlin.String? = null
    override var value: Int? = null
    override var extension: MutableList<Extension.Builder> = mutableListOf()
    override fun build(): UnsignedInt {
      return UnsignedInt(
        id = id,
        extension = extension.map { it.build() },
        value = value,
      )
    }
  }

  companion object {
    fun of(value: Int?, element: Element?): UnsignedInt? {
      // Returns null only when value, id and extensions are all absent; of(5, null) yields value
      // 5, a null id and an empty extension list.
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) return null
      return UnsignedInt(
        id = element?.id,
        extension = element?.extension ?: listOf(),
        value = value,
      )
    }
  }
}
