/*
 * Carries the serialized fields of a substance amount reference range and converts them to and
 * from the model class, copying the id and both quantity limits unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.SubstanceAmount
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SubstanceAmountReferenceRangeSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = QuantitySerializer::class)
  public var lowLimit: Quantity? = null,
  @Serializable(with = QuantitySerializer::class)
  public var highLimit: Quantity? = null,
) {
  /**
   * A null extension list becomes an empty list, so the model never holds null extensions.
   */
  public fun toModel(): SubstanceAmount.ReferenceRange = SubstanceAmount.ReferenceRange(
      id = id,
      extension = extension.orEmpty(),
      lowLimit = lowLimit,
      highLimit = highLimit,
      )

  public companion object {
    // An empty extension list becomes null, so converting a model with no extensions and back
    // through toModel yields an empty list again.
    public fun fromModel(model: SubstanceAmount.ReferenceRange): SubstanceAmountReferenceRangeSurrogate =
        SubstanceAmountReferenceRangeSurrogate(
         id = model.id,
         extension = model.extension.ifEmpty { null },
         lowLimit = model.lowLimit,
         highLimit = model.highLimit,
         )
  }
}
