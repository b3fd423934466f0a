/*
 * Holds a quantity as an immutable data class paired with a mutable Builder for edits: toBuilder
 * converts each nested element into its builder, the caller changes fields, and build converts
 * them back into a new Count. Every field is optional, so Builder().build() succeeds with all
 * values null or empty.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.CountSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = CountSerializer::class)
data class Count(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  override val value: Decimal? = null,
  override val comparator: Enumeration<Quantity.QuantityComparator>? = null,
  override val unit: String? = null,
  override val system: Uri? = null,
  override val code: Code? = null,
) : Quantity() {
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      // Copies the extensions into a new mutable list of builders, so adding or removing entries
      // on the builder leaves this Count's list untouched.
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.value = value?.toBuilder()
      // The comparator enumeration is passed across as-is because it is not held as a builder.
      it.comparator = comparator
      it.unit = unit?.toBuilder()
      it.system = system?.toBuilder()
      it.code = code?.toBuilder()
    }

  open class Builder : Quantity.Builder() {
    override var id: kotlin.String? = null
    override var extension: MutableList<Extension.Builder> = mutableListOf()
    override var value: Decimal.Builder? = null
    override var comparator: Enumeration<Quantity.QuantityComparator>? = null
    override var unit: String.Builder? = null
    override var system: Uri.Builder? = null
    override var code: Code.Builder? = null

    override fun build(): Count =
      Count(
        id = id,
        extension = extension.map { it.build() },
        value = value?.build(),
        comparator = comparator,
        unit = unit?.build(),
        system = system?.build(),
        code = code?.build(),
      )
  }
}
