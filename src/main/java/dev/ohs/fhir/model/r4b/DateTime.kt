/*
 * Pairs an optional FhirDateTime with Element's id and extensions, so a timestamp primitive can
 * carry metadata. Builder is the mutable counterpart: toBuilder fills it, mapping each extension
 * to its builder, and build maps them back. of and toElement join and split the value and its
 * metadata.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

data class DateTime(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  val value: FhirDateTime? = null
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
    // Instances without metadata give null rather than an empty Element, and the value is dropped
    // either way.
    if (id == null && extension.isEmpty()) return null
    return Element(
      id = id?.let { it },
      extension = extension,
    )
  }


  open class Builder {
    open var id: kotlin.String? = null
    open var value: FhirDateTime? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()

    open fun build(): DateTime = DateTime(
      id = this.id?.let { it },
      extension = this.extension?.map { it.build() } ?: emptyList(),
      value = this.value?.let { it },
    )
  }

  companion object {
    fun of(value: FhirDateTime?, element: Element?): DateTime? {
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) return null
      return DateTime(
        id = element?.id,
        extension = element?.extension ?: mutableListOf(),
        value = value,
      )
    }
  }
}
