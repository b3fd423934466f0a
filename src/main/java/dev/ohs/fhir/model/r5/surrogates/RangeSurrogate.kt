/*
 * Maps a Range model to and from a serializable surrogate whose fields match the JSON properties,
 * with low and high written through QuantitySerializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RangeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = QuantitySerializer::class) var low: Quantity? = null,
  @Serializable(with = QuantitySerializer::class) var high: Quantity? = null,
) {
  /**
   * An absent extension list becomes empty here, while fromModel turns an empty one back into
   * null, so a Range without extensions round-trips as a null property.
   */
  fun toModel(): Range =
    Range(
      id = id,
      extension = extension.orEmpty(),
      low = low,
      high = high,
    )

  companion object {
    fun fromModel(model: Range): RangeSurrogate =
      RangeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        low = model.low,
        high = model.high,
      )
  }
}
