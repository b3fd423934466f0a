/*
 * Holds the serialized form of SupplyDelivery.SuppliedItem and converts it to and from the model.
 * Each nested field uses its dedicated serializer. Extension lists are nullable here but never
 * null in the model, so an empty list and a missing one map to the same surrogate value.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.SupplyDelivery
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.SupplyDeliverySuppliedItemItemSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SupplyDeliverySuppliedItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  @Serializable(with = SupplyDeliverySuppliedItemItemSerializer::class)
  var item: SupplyDelivery.SuppliedItem.Item? = null,
) {
  /**
   * Replaces null extension lists with empty lists. The id, quantity and item fields pass through
   * unchanged.
   */
  fun toModel(): SupplyDelivery.SuppliedItem {
    return SupplyDelivery.SuppliedItem(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      quantity = quantity,
      item = item,
    )
  }

  companion object {
    /**
     * takeIf turns an empty list into null. For example, extension = [] becomes null, and toModel
     * turns it back into an empty list, so a round trip keeps the model equal.
     */
    fun fromModel(model: SupplyDelivery.SuppliedItem): SupplyDeliverySuppliedItemSurrogate {
      return SupplyDeliverySuppliedItemSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        quantity = model.quantity,
        item = model.item,
      )
    }
  }
}
