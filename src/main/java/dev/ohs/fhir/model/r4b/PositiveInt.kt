package dev.ohs.fhir.model.r4b

/** Primitive type "positiveInt" in FHIR. */
data class PositiveInt(
  override val id: kotlin.String? = null,
  override val extension: kotlin.collections.List<Extension> = emptyList(),
  val value: kotlin.Int? = null,
) : Element(id, extension) {

  fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.value = value
  }

  /** Returns null when there is neither an id nor an extension. */
  fun toElement(): Element? = if (id == null && extension.isEmpty()) null else Element(id, extension)

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: kotlin.collections.MutableList<Extension.Builder> = mutableListOf()
    open var value: kotlin.Int? = null

    open fun build(): PositiveInt = PositiveInt(id = id, extension = extension.map { it.build() }, value = value)
  }

  companion object {
    /** Returns null only when value, element id and element extensions are all absent. */
    fun of(value: kotlin.Int?, element: Element?): PositiveInt? =
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) null
      else PositiveInt(id = element?.id, extension = element?.extension ?: emptyList(), value = value)
  }
}
