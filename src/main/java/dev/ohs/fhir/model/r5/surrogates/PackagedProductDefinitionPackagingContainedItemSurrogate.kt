/*
 * Converts a packaging contained item between its model form and a serializable shape. Missing
 * extension lists become empty lists in toModel, and empty lists become null in fromModel, so both
 * cases round-trip the same way.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PackagedProductDefinition
import dev.ohs.fhir.model.r5.Quantity
import kotlinx.serialization.Serializable

/**
 * The item field has no default, so kotlinx.serialization rejects any input that lacks it.
 */
@Serializable
internal data class PackagedProductDefinitionPackagingContainedItemSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var item: CodeableReference,
  var amount: Quantity? = null,
) {
  fun toModel(): PackagedProductDefinition.Packaging.ContainedItem {
    return PackagedProductDefinition.Packaging.ContainedItem(
      id = this.id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      item = item,
      amount = amount,
    )
  }

  companion object {
    fun fromModel(
      model: PackagedProductDefinition.Packaging.ContainedItem
    ): PackagedProductDefinitionPackagingContainedItemSurrogate {
      return PackagedProductDefinitionPackagingContainedItemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        item = model.item,
        amount = model.amount,
      )
    }
  }
}
