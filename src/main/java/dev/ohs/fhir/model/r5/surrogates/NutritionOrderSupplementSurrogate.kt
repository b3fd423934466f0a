/*
 * Maps a NutritionOrder.Supplement to and from a flat serializable shape for JSON encoding. Each
 * string field is split into its plain value and an underscore-prefixed Element holding the rest
 * of that primitive, following FHIR's JSON layout. fromModel splits them and toModel rejoins them,
 * so the two form a round trip around serialization.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderSupplementScheduleSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
@Suppress("CUSTOM_GETTERS_SETTERS")
data class NutritionOrderSupplementSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  var type: CodeableReference? = null,
  var productName: String? = null,
  var _productName: Element? = null,
  @Serializable(with = NutritionOrderSupplementScheduleSerializer::class)
  var schedule: NutritionOrder.Supplement.Schedule? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  var instruction: String? = null,
  var _instruction: Element? = null,
) {
  companion object {
    /**
     * Empty extension lists become null here, and toModel turns null back into an empty list, so
     * an empty list and an absent one round-trip the same way.
     */
    fun fromModel(model: NutritionOrder.Supplement) = NutritionOrderSupplementSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      productName = model.productName?.value,
      _productName = model.productName?.toElement(),
      schedule = model.schedule,
      quantity = model.quantity,
      instruction = model.instruction?.value,
      _instruction = model.instruction?.toElement(),
    )
  }

  /**
   * Complex fields such as type, schedule and quantity pass through unchanged; only the string
   * value and Element pairs are recombined, through String.of.
   */
  fun toModel() = NutritionOrder.Supplement(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type,
    productName = dev.ohs.fhir.model.r5.String.of(productName, _productName),
    schedule = schedule,
    quantity = quantity,
    instruction = dev.ohs.fhir.model.r5.String.of(instruction, _instruction),
  )
}
