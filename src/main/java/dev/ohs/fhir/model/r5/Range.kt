/*
 * Immutable serializable value with an optional low and high Quantity, plus optional id and
 * extensions, handled by a dedicated serializer.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = RangeSerializer::class)
data class Range(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val low: Quantity? = null,
  val high: Quantity? = null,
) : DataType()
