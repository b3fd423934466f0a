package dev.ohs.fhir.model.r5

import kotlin.collections.List

/** FHIR R5 `positiveInt` primitive: a value with an optional id and extensions. */
data class PositiveInt(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  val value: Int? = null,
) : PrimitiveType<Int>() {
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
    open var value: Int? = null

    open fun build(): PositiveInt = PositiveInt(id, extension.map { it.build() }, value)
  }

  companion object {
    /** Null only when there is no value, no id and no extension. */
    fun of(value: Int?, element: Element?): PositiveInt? =
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) null
      else PositiveInt(element?.id, element?.extension ?: listOf(), value)
  }
}
