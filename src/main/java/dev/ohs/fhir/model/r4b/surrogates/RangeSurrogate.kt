/*
 * Mirrors a Range as a serializable data class so its fields can be encoded with the Extension and
 * Quantity serializers. fromModel and toModel convert between the two, with extension going from
 * an empty list to null and back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
data class RangeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = QuantitySerializer::class) var low: Quantity? = null,
  @Serializable(with = QuantitySerializer::class) var high: Quantity? = null,
) {
  companion object {
    /**
     * An empty extension list is stored as null here.
     */
    fun fromModel(model: Range) =
      RangeSurrogate(model.id, model.extension.ifEmpty { null }, model.low, model.high)
  }

  /**
   * A null extension becomes an empty list, so Range never receives null.
   */
  fun toModel() = Range(id, extension ?: emptyList(), low, high)
}
