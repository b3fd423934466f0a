package dev.ohs.fhir.model.r5

import kotlin.collections.List

import com.ionspin.kotlin.bignum.decimal.BigDecimal

/** FHIR R5 `decimal` primitive: a value with an optional id and extensions. */
data class Decimal(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  val value: BigDecimal? = null,
) : PrimitiveType<BigDecimal>() {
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
    open var value: BigDecimal? = null

    open fun build(): Decimal = Decimal(id, extension.map { it.build() }, value)
  }

  companion object {
    /** Null only when there is no value, no id and no extension. */
    fun of(value: Double?, element: Element?): Decimal? =
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) null
      else Decimal(element?.id, element?.extension ?: listOf(), value?.let { BigDecimal.parseString(it.toString()) })
  }
}
