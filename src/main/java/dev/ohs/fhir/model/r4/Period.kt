package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/** A time period defined by a start and end date and optionally time. */
@Serializable(PeriodSerializer::class)
data class Period(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    /** The start of the period. The boundary is inclusive. */
    val start: DateTime? = null,
    /** The end of the period. The boundary is inclusive. */
    val end: DateTime? = null,
) : Element() {
    fun toBuilder() =
        Builder().also { builder ->
            builder.id = id
            // A new mutable list, so edits to the builder's extensions leave this period's list
            // unchanged.
            builder.extension = extension.map { it.toBuilder() }.toMutableList()
            builder.start = start?.toBuilder()
            builder.end = end?.toBuilder()
        }

    open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = ArrayList()
        open var start: DateTime.Builder? = null
        open var end: DateTime.Builder? = null
        /**
         * Nothing checks that start precedes end; an untouched builder builds a Period with every
         * field null.
         */
        open fun build() =
            Period(
                id = id,
                extension = extension.map { it.build() },
                start = start?.build(),
                end = end?.build(),
            )
    }
}
