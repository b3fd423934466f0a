/*
 * Mirrors a Ratio in a serializable form, using the custom serializers for extensions and
 * quantities, while toModel and fromModel convert between the two forms.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
data class RatioSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var numerator: @Serializable(with = QuantitySerializer::class) Quantity? = null,
  var denominator: @Serializable(with = QuantitySerializer::class) Quantity? = null,
) {
  /**
   * A missing extension list becomes an empty list, so the model never holds null there.
   */
  fun toModel() = Ratio(
    id = id,
    extension = extension ?: emptyList(),
    numerator = numerator,
    denominator = denominator,
  )

  companion object {
    // An empty extension list is stored as null, the reverse of the default in toModel.
    fun fromModel(model: Ratio) = RatioSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      numerator = model.numerator,
      denominator = model.denominator,
    )
  }
}
