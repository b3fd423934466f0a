package dev.ohs.fhir.model.r5

import kotlin.collections.List

/** A coded value bound to the enum [T], with the id and extensions of its element. */
data class Enumeration<T : Enum<*>>(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  val value: T? = null,
) : Element(id, extension) {
  fun toElement(): Element? =
    if (id == null && extension.isEmpty()) null else Element(id, extension)

  companion object {
    fun <T : Enum<*>> of(value: T?, element: Element?): Enumeration<T> =
      Enumeration(element?.id, element?.extension ?: listOf(), value)
  }
}
