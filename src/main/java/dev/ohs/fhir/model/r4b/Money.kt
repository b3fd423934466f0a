package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import dev.ohs.fhir.model.r4b.terminologies.Currencies
import kotlinx.serialization.Serializable

/**
 * An amount of money with an optional currency.
 */
@Serializable(with = MoneySerializer::class)
data class Money(
  override val id: kotlin.String? = null,
  /**
   * May be used to represent additional information that is not part of the basic definition of the element.
   */
  override val extension: List<Extension> = emptyList(),
  val value: Decimal? = null,
  val currency: Enumeration<Currencies>? = null,
) : Element() {
  fun toBuilder() =
    Builder().also {
      it.id = this.id
      it.extension = this.extension.map(Extension::toBuilder).toMutableList()
      it.value = this.value?.toBuilder()
      // currency has no builder type here, so the same Enumeration value is shared between this
      // Money and the builder.
      it.currency = this.currency
    }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var value: Decimal.Builder? = null
    open var currency: Enumeration<Currencies>? = null
    /**
     * A builder with nothing set builds a Money with no value, no currency and no extensions.
     */
    open fun build() =
      Money(
        id = this.id,
        extension = this.extension.map(Extension.Builder::build),
        value = this.value?.build(),
        currency = this.currency,
      )
  }

  companion object
}
