/*
 * Holds an optional FhirDate plus the id and extensions inherited from Element, letting a
 * primitive date carry metadata. toBuilder and Builder.build convert to and from a mutable form,
 * converting each extension through its own builder; of merges a raw value with a separate
 * Element, and toElement splits that metadata back out.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

data class Date(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  val value: FhirDate? = null
) : Element(id, extension) {
  open fun toBuilder(): Builder {
    val _this = this
    return Builder().apply {
      id = _this.id?.let { it }
      extension = _this.extension?.map { it.toBuilder() }?.toMutableList() ?: mutableListOf()
      value = _this.value?.let { it }
    }
  }

  fun toElement(): Element? {
    if (id == null && extension.isEmpty()) return null
    return Element(
      id = id?.let { it },
      extension = extension,
    )
  }


  open class Builder {
    open var id: kotlin.String? = null
    open var value: FhirDate? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()

    open fun build(): Date = Date(
      id = this.id?.let { it },
      extension = this.extension?.map { it.build() } ?: emptyList(),
      value = this.value?.let { it },
    )
  }

  companion object {
    fun of(value: FhirDate?, element: Element?): Date? {
      // Returns null only when the value, id and extensions are all absent; a null element with a
      // non-null value still yields a Date.
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) return null
      return Date(
        id = element?.id,
        extension = element?.extension ?: mutableListOf(),
        value = value,
      )
    }
  }
}
