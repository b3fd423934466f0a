package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InventoryReport
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * @property id Unique id for inter-element referencing
 * @property extension Additional content defined by implementations
 * @property modifierExtension Extensions that cannot be ignored even if unrecognized
 * @property category The inventory category or classification of the items being reported
 * @property quantity The quantity of the item or items being reported
 * @property item The code or reference to the item type
 */
@Serializable
data class InventoryReportInventoryListingItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity,
  @Serializable(with = CodeableReferenceSerializer::class)
  var item: CodeableReference,
) {
  /**
   * Missing lists become empty lists. quantity and item have no defaults, so input lacking either
   * fails to decode before reaching here.
   */
  fun toModel(): InventoryReport.InventoryListing.Item = InventoryReport.InventoryListing.Item(
    id = this.id,
    extension = this.extension ?: emptyList(),
    modifierExtension = this.modifierExtension ?: emptyList(),
    category = this.category,
    quantity = this.quantity,
    item = this.item,
  )

  companion object {
    // Empty extension lists become null here, the reverse of toModel, so the surrogate never
    // carries an empty list. After a round trip, an absent list and an empty one are
    // indistinguishable.
    fun fromModel(model: InventoryReport.InventoryListing.Item): InventoryReportInventoryListingItemSurrogate =
        with(model) {
      // Inside with(model), this refers to the model rather than the surrogate, so every argument
      // is copied from the model.
      InventoryReportInventoryListingItemSurrogate(
        id = this.id,
        extension = this.extension.ifEmpty { null },
        modifierExtension = this.modifierExtension.ifEmpty { null },
        category = this.category,
        quantity = this.quantity,
        item = this.item,
      )
    }
  }
}
