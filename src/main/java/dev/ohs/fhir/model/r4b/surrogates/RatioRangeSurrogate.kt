/*
 * Converts a RatioRange to and from this serializable form by copying each field across, so
 * serialization reads and writes this class in place of the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.RatioRange
import kotlinx.serialization.Serializable

/** Serializable surrogate for [RatioRange]; an empty extension list is stored as null. */
@Serializable
internal data class RatioRangeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var lowNumerator: Quantity? = null,
  var highNumerator: Quantity? = null,
  var denominator: Quantity? = null,
) {
  fun toModel(): RatioRange {
    // The mutable property is read once into a local, so the null check and the value passed on
    // come from the same read.
    val extension = this.extension
    return RatioRange(
      id = this.id,
      `extension` = extension ?: emptyList(),
      lowNumerator = this.lowNumerator,
      highNumerator = this.highNumerator,
      denominator = this.denominator,
    )
  }

  companion object {
    /**
     * Passes the model's Quantity and Extension references straight through; this code copies no
     * nested object.
     */
    fun fromModel(model: RatioRange): RatioRangeSurrogate {
      return RatioRangeSurrogate(
        id = model.id,
        extension = model.`extension`.ifEmpty { null },
        lowNumerator = model.lowNumerator,
        highNumerator = model.highNumerator,
        denominator = model.denominator,
      )
    }
  }
}
