/*
 * Converts SupplyDelivery.SuppliedItem to and from a serializable form whose fields each use a
 * dedicated serializer. The two conversion methods map empty and absent extension lists onto each
 * other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.SupplyDelivery
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyDeliverySuppliedItemItemSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a decoded object may lack any of them.
 */
@Serializable
data class SupplyDeliverySuppliedItemSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = QuantitySerializer::class) public var quantity: Quantity? = null,
  @Serializable(with = SupplyDeliverySuppliedItemItemSerializer::class) public var item:
    SupplyDelivery.SuppliedItem.Item? =
    null,
) {
  /**
   * Null extension lists become empty lists here, so the model never gets null for them; id,
   * quantity and item pass through unchanged.
   */
  fun toModel(): SupplyDelivery.SuppliedItem =
    SupplyDelivery.SuppliedItem(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      quantity = quantity,
      item = item,
    )

  companion object {
    // Empty extension lists become null, matching the defaults, so a model with no extensions
    // yields a surrogate equal to one built with no arguments for those lists.
    fun fromModel(model: SupplyDelivery.SuppliedItem): SupplyDeliverySuppliedItemSurrogate =
      SupplyDeliverySuppliedItemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        quantity = model.quantity,
        item = model.item,
      )
  }
}
