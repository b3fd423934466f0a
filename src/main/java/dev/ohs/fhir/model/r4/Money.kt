/*
 * Money pairs an optional amount with an optional currency code and is written by MoneySerializer.
 * toBuilder() copies it into a mutable Builder, turning the value and each extension into builders
 * of their own, and build() turns them back into an immutable Money.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.terminologies.Currencies
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * FHIR R4: Money
 * An amount of economic utility in some recognized currency.
 */
@Serializable(with = MoneySerializer::class)
data class Money(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    val value: Decimal? = null,
    val currency: Enumeration<Currencies>? = null,
) : Element() {

    fun toBuilder(): Builder {
        return Builder().also { builder ->
            builder.id = this@Money.id
            builder.extension = this@Money.extension.map { it.toBuilder() }.toMutableList()
            builder.value = this@Money.value?.toBuilder()
            // Unlike the other fields, currency has no builder, so the same Enumeration is handed
            // over as it is.
            builder.currency = this@Money.currency
        }
    }

    open class Builder {
        open var id: kotlin.String? = null
        open var currency: Enumeration<Currencies>? = null
        open var value: Decimal.Builder? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * A null value or currency stays null, and an empty extension list builds to an empty
         * list.
         */
        open fun build(): Money {
            return Money(
                id = this@Builder.id,
                value = this@Builder.value?.build(),
                currency = this@Builder.currency,
                extension = this@Builder.extension.map { it.build() },
            )
        }
    }


    companion object {
    }
}
