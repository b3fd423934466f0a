package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Time range defined by start and end date/time.
 *
 * @param id XML and JSON Only @param extension An Extension @param start Starting time with
 * inclusive boundary @param end End time with inclusive boundary, if not ongoing
 */
@Serializable(with = PeriodSerializer::class)
data class Period(
  override val id: kotlin.String? = null,
  override val extension: kotlin.collections.List<Extension> = listOf(),
  /**
   * The start of the period. The boundary is inclusive.
   * value.start Extensions:
   * - Not paired with value.start value[x]
   */
  val start: DateTime? = null,
  /**
   * The end of the period. If the end of the period is missing, it means no end was known or
   * planned at the time the instance was created. The start may be in the past, and the end date in
   * the future, which means that period is expected/planned to end at that time.
   * value.end Extensions:
   * - Not paired with value.end value[x]
   */
  val end: DateTime? = null,
) : DataType() {

  /** Builder for [Period]. */
  open class Builder {

    /**
     * Every field starts unset, so Builder() alone builds a Period with no bounds and no
     * extensions.
     */
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var start: DateTime.Builder? = null
    var end: DateTime.Builder? = null

    /**
     * A null start or end builder gives a null bound, and build applies no ordering between the
     * two.
     */
    fun build() =
      Period(
        id = id,
        extension = extension.map { it.build() },
        start = start?.build(),
        end = end?.build(),
      )
  }

  fun toBuilder() =
    Builder().also {
      it.id = id
      // The extensions go into a new mutable list, so editing the builder's extensions leaves this
      // Period's list as it is.
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.start = start?.toBuilder()
      it.end = end?.toBuilder()
    }

  companion object {

    /** Returns [KSerializer] of [Period] */
  }
}
