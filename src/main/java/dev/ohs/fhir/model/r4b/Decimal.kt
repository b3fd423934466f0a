/*
 * Wraps an optional BigDecimal from the bignum library with Element's id and extensions, so a
 * decimal primitive can carry metadata. toBuilder and Builder.build move between immutable and
 * mutable forms, extensions passing through their own builders, while of and toElement join and
 * split the value and its metadata.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.toBigDecimal

data class Decimal(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  val value: BigDecimal? = null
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
    open var value: BigDecimal? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()

    open fun build(): Decimal = Decimal(
      id = this.id?.let { it },
      extension = this.extension?.map { it.build() } ?: emptyList(),
      value = this.value?.let { it },
    )
  }

  companion object {
    /**
     * Takes a Double and converts it with toBigDecimal, so the stored value is derived from that
     * Double rather than from decimal text.
     */
    fun of(value: Double?, element: Element?): Decimal? {
      // Returns null only when the value, id and extensions are all absent.
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) return null
      return Decimal(
        id = element?.id,
        extension = element?.extension ?: mutableListOf(),
        value = value?.toBigDecimal(),
      )
    }
  }
}
