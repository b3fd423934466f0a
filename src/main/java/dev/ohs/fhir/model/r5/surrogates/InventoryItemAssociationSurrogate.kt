/*
 * Converts InventoryItem.Association to and from a serializable mirror whose extension lists may
 * be null, so that an absent list and an empty one map to the same model value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * associationType, relatedItem and quantity have no defaults, so kotlinx.serialization rejects
 * input that lacks any of them.
 */
@Serializable
public data class InventoryItemAssociationSurrogate(
  public var id: String? = null,

  public var extension: kotlin.collections.List<Extension>? = null,

  public var modifierExtension: kotlin.collections.List<Extension>? = null,

  public var associationType: CodeableConcept,

  public var relatedItem: Reference,

  public var quantity: Ratio,
) {
  public fun toModel(): InventoryItem.Association = InventoryItem.Association(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    associationType = associationType,
    relatedItem = relatedItem,
    quantity = quantity,
  )

  public companion object {
    // An empty extension list becomes null here, and toModel turns null back into an empty list,
    // so a round trip leaves the model's values unchanged.
    public fun fromModel(model: InventoryItem.Association): InventoryItemAssociationSurrogate =
        InventoryItemAssociationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        associationType = model.associationType,
        relatedItem = model.relatedItem,
        quantity = model.quantity,
      )
  }
}
