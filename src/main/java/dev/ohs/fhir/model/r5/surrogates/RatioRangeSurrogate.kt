/*
 * Converts a RatioRange to and from a flat serializable surrogate whose Quantity and Extension
 * values use their own serializers, with an empty extension list stored as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.RatioRange
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class RatioRangeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(QuantitySerializer::class) var lowNumerator: Quantity? = null,
  @Serializable(QuantitySerializer::class) var highNumerator: Quantity? = null,
  @Serializable(QuantitySerializer::class) var denominator: Quantity? = null,
) {
  public fun toModel(): RatioRange {
    // A missing extension list becomes an empty list, so toModel never passes null extensions to
    // RatioRange.
    return RatioRange(id, extension ?: emptyList(), lowNumerator, highNumerator, denominator)
  }

  public companion object {
    public fun fromModel(model: RatioRange): RatioRangeSurrogate {
      return RatioRangeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        lowNumerator = model.lowNumerator,
        highNumerator = model.highNumerator,
        denominator = model.denominator,
      )
    }
  }
}
