/*
 * Code holds an optional string value alongside an id and extension list, and converts to and from
 * a mutable Builder. toElement splits off the id and extensions, and the companion's of joins a
 * value with such an element again.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

data class Code(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),

  override val value: kotlin.String? = null,
) : dev.ohs.fhir.model.r4b.String(
    id,
    extension,

    value,
) {

  override fun toBuilder(): Builder {
    val source = this
    val output = Builder()
    output.id = source.id
    // map builds a new mutable list, so adding or removing builder entries leaves this instance's
    // list unchanged.
    output.extension = source.extension.map { it.toBuilder() }.toMutableList()
    output.value = source.value
    return output
  }

  override fun toElement(): Element? {
    // With no id and no extensions there is nothing to carry, so null is returned instead of an
    // empty Element.
    return if (id == null && extension.isEmpty()) null else Element(id, extension)
  }

  open class Builder : dev.ohs.fhir.model.r4b.String.Builder() {
    override var id: kotlin.String? = null
    override var extension: MutableList<Extension.Builder> = mutableListOf<Extension.Builder>()

    override var value: kotlin.String? = null

    override fun build(): Code = Code(
        id = this.id,
        extension = this.extension.map { it.build() },

        value = this.value,
    )
  }

  companion object {
    /**
     * Null only when value, element id and element extensions are all absent; for example of("a",
     * null) gives Code(value = "a") with an empty extension list.
     */
    fun of(value: kotlin.String?, element: Element?): Code? = if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) null else Code(
        id = element?.id,
        extension = element?.extension ?: mutableListOf(),

        value = value,
      )
  }
}
