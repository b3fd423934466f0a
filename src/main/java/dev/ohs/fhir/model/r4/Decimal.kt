package dev.ohs.fhir.model.r4

import kotlin.collections.List

import com.ionspin.kotlin.bignum.decimal.BigDecimal

/** A rational number with implicit precision */
public data class Decimal(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  public val `value`: BigDecimal? = null,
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

    public open var `value`: BigDecimal? = null

    public open fun build(): Decimal = Decimal(
      id = id,
      extension = extension.map { it.build() },
      value = value,
    )
  }

  public companion object {
    /** Null only when value, id and extensions are all absent. */
    public fun of(`value`: Double?, element: Element?): Decimal? =
      if (value != null || element?.id != null || element?.extension?.isNotEmpty() == true)
        Decimal(id = element?.id, extension = element?.extension ?: listOf(), value = value?.let { BigDecimal.fromDouble(it) })
      else null
  }
}
