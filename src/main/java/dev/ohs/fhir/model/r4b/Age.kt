/*
 * Holds an age as a data class with value, comparator, unit, system and code, paired with a
 * Builder. toBuilder copies each field into builder form and build converts it back, keeping null
 * fields null; the comparator reuses Quantity's comparator enumeration.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.AgeSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** A duration of time during which an organism (or a process) has existed. */
@Serializable(with = AgeSerializer::class)
data class Age(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val value: Decimal? = null,
  val comparator: Enumeration<Quantity.QuantityComparator>? = null,
  val unit: String? = null,
  val system: Uri? = null,
  val code: Code? = null,
) : Element() {
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.value = value?.toBuilder()
    // comparator is an Enumeration with no builder form, so toBuilder and build pass the same
    // instance through.
    b.comparator = comparator
    b.unit = unit?.toBuilder()
    b.system = system?.toBuilder()
    b.code = code?.toBuilder()
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var value: Decimal.Builder? = null
    open var comparator: Enumeration<Quantity.QuantityComparator>? = null
    /**
     * String here is this package's String type, which takes precedence over kotlin.String, so
     * unit has its own builder.
     */
    open var unit: String.Builder? = null
    open var system: Uri.Builder? = null
    open var code: Code.Builder? = null

    open fun build(): Age = Age(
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
