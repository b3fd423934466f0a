/*
 * Carries an integer primitive value with an optional id and extensions, narrowing Integer so that
 * toBuilder and build keep the UnsignedInt type. toElement and of split and rejoin the value and
 * its id and extension metadata, and both return null when there is nothing to carry.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

data class UnsignedInt(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  override val value: Int? = null,
) : Integer(id, extension, value) {
  override fun toBuilder(): Builder = Builder().also { builder ->
    builder.id = id
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.value = value
  }

  override fun toElement(): Element? {
    if ((id == null && extension.isEmpty())) {
      return null
    }
    return Element(id, extension)
  }

  open class Builder : Integer.Builder() {
    override var id: kotlin.String? = null

    override var extension: MutableList<Extension.Builder> = mutableListOf()

    override var value: Int? = null

    override fun build(): UnsignedInt = UnsignedInt(
      id = id,
      extension = extension.map { it.build() },
      value = value,
    )
  }
  companion object {
    fun of(value: Int?, element: Element?): UnsignedInt? {
      // A null element counts as having no metadata, so of(5, null) still yields UnsignedInt(value
      // = 5).
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) {
        return null
      } else {
        return UnsignedInt(
          id = element?.id,
          extension = element?.extension ?: mutableListOf(),
          value = value,
        )
      }
    }
  }
}
