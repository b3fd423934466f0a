/*
 * Converts a SupplyDelivery.SuppliedItem to and from a serializable class with the same fields,
 * copying each field directly except the two extension lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.SupplyDelivery
import kotlinx.serialization.Serializable

@Serializable
public data class SupplyDeliverySuppliedItemSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var quantity: Quantity? = null,
    var item: SupplyDelivery.SuppliedItem.Item? = null,
) {
    /**
     * Null extension lists become empty lists, so the model never holds a null list.
     */
    public fun toModel(): SupplyDelivery.SuppliedItem =
        SupplyDelivery.SuppliedItem(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            quantity = quantity,
            item = item,
        )

    public companion object {
        // Empty extension lists become null, the reverse of toModel, so an item without extensions
        // converts back unchanged.
        public fun fromModel(model: SupplyDelivery.SuppliedItem): SupplyDeliverySuppliedItemSurrogate =
            SupplyDeliverySuppliedItemSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                quantity = model.quantity,
                item = model.item,
            )
    }
}
