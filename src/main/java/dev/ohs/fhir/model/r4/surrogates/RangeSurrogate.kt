/*
 * Converts Range to and from a serializable surrogate, with Quantity and Extension values handled
 * by their own serializers; an empty extension list becomes null on the way out and an empty list
 * on the way back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RangeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(QuantitySerializer::class) var low: Quantity? = null,
  @Serializable(QuantitySerializer::class) var high: Quantity? = null,
) {
  /**
   * A missing extension list becomes an empty list, so Range never receives null.
   */
  fun toModel() =
    Range(
      id,
      extension.orEmpty(),
      low,
      high,
    )

  companion object {
    // An empty extension list is stored as null, so empty and absent extensions encode the same
    // way.
    fun fromModel(model: Range) =
      RangeSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.low,
        model.high,
      )
  }
}
