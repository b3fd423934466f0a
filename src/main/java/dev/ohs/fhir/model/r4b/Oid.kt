package dev.ohs.fhir.model.r4b

/** Primitive type "oid" in FHIR. */
data class Oid(
  override val id: kotlin.String? = null,
  override val extension: kotlin.collections.List<Extension> = emptyList(),
  val value: kotlin.String? = null,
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
    open var value: kotlin.String? = null

    open fun build(): Oid = Oid(id = id, extension = extension.map { it.build() }, value = value)
  }

  companion object {
    /** Returns null only when value, element id and element extensions are all absent. */
    fun of(value: kotlin.String?, element: Element?): Oid? =
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) null
      else Oid(id = element?.id, extension = element?.extension ?: emptyList(), value = value)
  }
}
