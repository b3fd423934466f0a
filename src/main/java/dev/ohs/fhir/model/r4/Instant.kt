/*
 * Holds an optional FhirDateTime value together with an element id and extensions. toBuilder and
 * Builder.build convert to and from a mutable form, while toElement and of split the value from
 * its id and extensions and join them back.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

/**
 * An instant in time - known at least to the second.
 */
data class Instant(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val value: FhirDateTime? = null,
) : Element(
  id, extension
) {
  fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = this@Instant.id
    builder.extension = this@Instant.extension.map { it.toBuilder() }.toMutableList()
    builder.value = this@Instant.value
    return builder
  }

  open class Builder {
    open var id: kotlin.String? = null

    open var extension: MutableList<Extension.Builder> = mutableListOf()

    open var value: FhirDateTime? = null

    fun build(): Instant = Instant(
      id = id,
      extension = extension.map { it.build() },
      value = value,
    )
  }

  /**
   * Returns null when there is neither an id nor any extension, so a bare value yields no Element.
   */
  fun toElement(): Element? {
    if (this.id == null && this.extension.isEmpty()) {
      return null
    }
    return Element(
      id = this.id,
      extension = this.extension,
    )
  }


  companion object {
    /**
     * Returns null only when value and id are both null and extensions are null or empty. For
     * example, of(null, Element(id = "a")) still gives an Instant with a null value.
     */
    fun of(`value`: FhirDateTime?, element: Element?): Instant? {
      if (`value` == null && element?.id == null) {
        if (element?.extension.isNullOrEmpty()) {
          return null
        }
      }
      return Instant(
        id = element?.id,
        extension = element?.extension ?: mutableListOf(),
        value = `value`,
      )
    }
  }
}
