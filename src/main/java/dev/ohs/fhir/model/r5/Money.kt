/*
 * Holds an amount and a currency as an immutable value, both optional and independent of each
 * other, with a Builder that round-trips through toBuilder and build.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = MoneySerializer::class)
data class Money(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val value: Decimal? = null,
  val currency: Code? = null,
) : DataType() {
  fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.value = value?.toBuilder()
      it.currency = currency?.toBuilder()
    }

  class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var value: Decimal.Builder? = null
    var currency: Code.Builder? = null

    /**
     * A new Builder builds to Money() with no value, currency or extensions.
     */
    fun build(): Money =
      Money(
        id = id,
        extension = extension.map { it.build() },
        value = value?.build(),
        currency = currency?.build(),
      )
  }
}
