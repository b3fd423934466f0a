package dev.ohs.fhir.model.r4

import kotlin.collections.List

/**
 * Enumeration type wrapper that combines both a defined type and an Element for attributes
 */
data class Enumeration<T : Enum<*>>(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val value: T? = null
) : Element(id, extension) {

  fun toElement(): Element? {
    // With no id and no extensions there is nothing to carry, so null replaces an empty Element;
    // value is never included.
    if (id == null && extension.isEmpty()) return null
    return Element(id = id, extension = extension)
  }

  companion object {
    /**
     * A null element yields no id and an empty extension list.
     */
    fun <T : Enum<*>> of(value: T?, element: Element?): Enumeration<T> {
      return Enumeration(
        id = element?.id,
        extension = element?.extension ?: emptyList(),
        value = value
      )
    }
  }
}
