/*
 * Specialises Uri as a data class that holds a URL string with an optional id and extensions,
 * overriding toBuilder, build and toElement so each returns the Url type or its builder.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

data class Url(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  override val value: kotlin.String? = null,
) : Uri(id, extension, value) {
  override fun toBuilder(): Builder = Builder().also { builder ->
    builder.id = id
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.value = value
  }

  override fun toElement(): Element? {
    // The value is not copied into the Element, so a Url with a null id and no extensions yields
    // null even when its value is set.
    if ((id == null && extension.isEmpty())) {
      return null
    }
    return Element(id, extension)
  }

  open class Builder : Uri.Builder() {
    override var id: kotlin.String? = null

    override var extension: MutableList<Extension.Builder> = mutableListOf()

    override var value: kotlin.String? = null

    override fun build(): Url = Url(
      id = id,
      extension = extension.map { it.build() },
      value = value,
    )
  }
  companion object {
    fun of(value: kotlin.String?, element: Element?): Url? {
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) {
        return null
      } else {
        return Url(
          id = element?.id,
          extension = element?.extension ?: mutableListOf(),
          value = value,
        )
      }
    }
  }
}
