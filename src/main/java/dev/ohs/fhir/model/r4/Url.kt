/*
 * Specializes Uri, reusing its id, extension and value fields, while its own toBuilder, Builder
 * and of return Url rather than Uri.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

data class Url(

  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  override val value: kotlin.String? = null,
) : Uri(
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
    if (id == null && extension.isEmpty()) return null
    return Element(id = id, extension = extension)
  }

  /**
   * Overrides every Uri.Builder property and build, so this builder produces a Url instance.
   */
  open class Builder : dev.ohs.fhir.model.r4.Uri.Builder() {

    override var id: kotlin.String? = null
    override var value: kotlin.String? = null
    override var extension: MutableList<Extension.Builder> = mutableListOf()
    override fun build(): Url {
      return Url(
        id = id,
        extension = extension.map { it.build() },
        value = value,
      )
    }
  }

  companion object {
    fun of(value: kotlin.String?, element: Element?): Url? {
      // Same null rule as Uri.of: of(null, element with id "a") still yields a Url with id "a" and
      // no value.
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) return null
      return Url(
        id = element?.id,
        extension = element?.extension ?: listOf(),
        value = value,
      )
    }
  }
}
