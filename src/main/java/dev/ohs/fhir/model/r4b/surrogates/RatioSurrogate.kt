/*
 * Converts a Ratio to and from a flat form: numerator and denominator are copied unchanged as
 * Quantity objects, and only the extension list is reshaped.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Ratio
import kotlinx.serialization.Serializable

@Serializable
data class RatioSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var numerator: Quantity? = null,
  var denominator: Quantity? = null,
) {
  /**
   * Neither quantity is required, and a null extension list becomes empty.
   */
  fun toModel(): Ratio = Ratio(
    id = this@RatioSurrogate.id,
    extension = extension.orEmpty(),
    numerator = numerator,
    denominator = denominator,
  )

  companion object {
    fun fromModel(model: Ratio): RatioSurrogate = RatioSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      numerator = model.numerator,
      denominator = model.denominator,
    )
  }
}
