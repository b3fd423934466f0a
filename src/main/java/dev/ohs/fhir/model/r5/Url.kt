package dev.ohs.fhir.model.r5

import kotlin.collections.List

/** FHIR R5 `url` primitive: a value with an optional id and extensions. */
data class Url(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  val value: kotlin.String? = null,
) : PrimitiveType<kotlin.String>() {
  fun toElement(): Element? =
    if (id == null && extension.isEmpty()) null else Element(id, extension)

  fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.value = value
    }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var value: kotlin.String? = null

    open fun build(): Url = Url(id, extension.map { it.build() }, value)
  }

  companion object {
    /** Null only when there is no value, no id and no extension. */
    fun of(value: kotlin.String?, element: Element?): Url? =
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) null
      else Url(element?.id, element?.extension ?: listOf(), value)
  }
}
