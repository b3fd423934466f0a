/*
 * Converts between the Ratio model and a serializable form: fromModel copies a Ratio into this
 * class and toModel builds a Ratio back, with dedicated serializers for extensions and quantities.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that omits a field still decodes.
 */
@Serializable
public data class RatioSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var numerator: @Serializable(with = QuantitySerializer::class) Quantity? = null,
  public var denominator: @Serializable(with = QuantitySerializer::class) Quantity? = null,
) {
  /**
   * orEmpty turns a null extension back into an empty list, so an empty list survives a round
   * trip.
   */
  public fun toModel(): Ratio {
    return Ratio(
      id = id,
      extension = extension.orEmpty(),
      numerator = numerator,
      denominator = denominator,
    )
  }

  public companion object {
    public fun fromModel(model: Ratio): RatioSurrogate {
      return RatioSurrogate(
        id = model.id,
        // An empty extension list is stored as null
        extension = model.extension.ifEmpty { null },
        numerator = model.numerator,
        denominator = model.denominator,
      )
    }
  }
}
