package dev.ohs.fhir.model.r4

import kotlin.collections.List

/** A stream of bytes, base64 encoded */
public data class Base64Binary(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  public val `value`: kotlin.String? = null,
) : Element(id, extension) {
  public fun toBuilder(): Builder = Builder().also {
    it.id = id
    it.extension = extension.map { el -> el.toBuilder() }.toMutableList()
    it.value = value
  }

  /** Only id and extensions, or null when there are none; the value is not part of it. */
  public fun toElement(): Element? =
    if (id != null || extension.isNotEmpty()) Element(id = id, extension = extension) else null

  public open class Builder {
    public open var id: kotlin.String? = null

    public open var extension: MutableList<Extension.Builder> = mutableListOf()

    public open var `value`: kotlin.String? = null

    public open fun build(): Base64Binary = Base64Binary(
      id = id,
      extension = extension.map { it.build() },
      value = value,
    )
  }

  public companion object {
    /** Null only when value, id and extensions are all absent. */
    public fun of(`value`: kotlin.String?, element: Element?): Base64Binary? =
      if (value != null || element?.id != null || element?.extension?.isNotEmpty() == true)
        Base64Binary(id = element?.id, extension = element?.extension ?: listOf(), value = value)
      else null
  }
}
