package dev.ohs.fhir.model.r4

import kotlin.collections.List

/**
 * A sequence of Unicode characters. Open, because Code, Markdown and Id are strings too.
 */
public open class String(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = listOf(),
  public open val `value`: kotlin.String? = null,
) : Element(id = id, extension = extension) {
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is String || other::class != this::class) return false
    return id == other.id && extension == other.extension && value == other.value
  }

  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + extension.hashCode()
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  override fun toString(): kotlin.String = "String(id=$id, extension=$extension, value=$value)"

  public open fun toBuilder(): Builder = Builder().also {
    it.id = id
    it.extension = extension.map { el -> el.toBuilder() }.toMutableList()
    it.value = value
  }

  /** Only id and extensions, or null when there are none; the value is not part of it. */
  public open fun toElement(): Element? =
    if (id != null || extension.isNotEmpty()) Element(id = id, extension = extension) else null

  public open class Builder {
    public open var id: kotlin.String? = null

    public open var extension: MutableList<Extension.Builder> = mutableListOf()

    public open var `value`: kotlin.String? = null

    public open fun build(): String = String(
      id = id,
      extension = extension.map { it.build() },
      value = value,
    )
  }

  public companion object {
    /** Null only when value, id and extensions are all absent. */
    public fun of(`value`: kotlin.String?, element: Element?): String? =
      if (value != null || element?.id != null || element?.extension?.isNotEmpty() == true)
        String(id = element?.id, extension = element?.extension ?: listOf(), value = value)
      else null
  }
}
