/*
 * Represents a ratio as an immutable element with an optional numerator and denominator,
 * serialized through RatioSerializer. To change one, call toBuilder, edit the mutable fields, then
 * call build.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable(with = RatioSerializer::class)
data class Ratio(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    val numerator: Quantity? = null,
    val denominator: Quantity? = null
) : Element() {

    open class Builder {
        var id: kotlin.String? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var numerator: Quantity.Builder? = null
        var denominator: Quantity.Builder? = null
        fun build(): Ratio {
            return Ratio(
                id = id,
                extension = extension.map { it.build() },
                numerator = numerator?.build(),
                denominator = denominator?.build()
            )

        }
    }

    fun toBuilder(): Builder {
        return Builder().also {
            it.id = id
            // Turns each extension back into a builder and collects them into a new mutable list,
            // so adding to it leaves this Ratio's own list unchanged.
            it.extension = extension.map { eItem -> eItem.toBuilder() }.toMutableList()
            it.numerator = numerator?.toBuilder()
            it.denominator = denominator?.toBuilder()
        }
    }

    companion object
}
