/*
 * Converts a packaged product's contained item between the domain model and a kotlinx-serializable
 * surrogate that uses custom serializers for its extension, reference and quantity fields. The two
 * directions are inverses except that an empty extension list and a null one both become an empty
 * list in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Item is the only property without a default, so decoding input that lacks it fails.
 */
@Serializable
internal data class PackagedProductDefinitionPackageContainedItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  var item: CodeableReference,
  @Serializable(with = QuantitySerializer::class)
  var amount: Quantity? = null
) {
  companion object {
    /**
     * Empty lists become null here, so an item with no extensions carries null rather than an
     * empty list.
     */
    fun fromModel(model: PackagedProductDefinition.Package.ContainedItem): PackagedProductDefinitionPackageContainedItemSurrogate {
      return with(model) {
        PackagedProductDefinitionPackageContainedItemSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          item = item,
          amount = amount
        )
      }
    }
  }

  /**
   * Null lists from decoding become empty lists, because the model keeps non-null lists.
   */
  fun toModel(): PackagedProductDefinition.Package.ContainedItem {
    return PackagedProductDefinition.Package.ContainedItem(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      item = item,
      amount = amount
    )
  }
}
