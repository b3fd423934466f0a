/*
 * Converts an InventoryReport.InventoryListing to and from a flat serializable form. The
 * countingDateTime field is split into a string value and a separate Element, `_countingDateTime`,
 * and toModel joins them again through DateTime.of. Lists are mapped between null and empty: empty
 * lists become null in the surrogate, and null lists become empty in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.InventoryReport
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryReportInventoryListingItemSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/** Serializable surrogate for [InventoryReport.InventoryListing]; empty lists are stored as null. */
@Serializable
public data class InventoryReportInventoryListingSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = ReferenceSerializer::class) public var location: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var itemStatus: CodeableConcept? = null,
  public var countingDateTime: String? = null,
  public var _countingDateTime: Element? = null,
  public var item:
    List<@Serializable(with =
      InventoryReportInventoryListingItemSerializer::class) InventoryReport.InventoryListing.Item>? =
    null,
) {
  /**
   * A null list becomes an empty list; for example, a null `extension` becomes `[]`.
   * countingDateTime is rebuilt by parsing the string with FhirDateTime.fromString, then pairing
   * the result with `_countingDateTime`.
   */
  public fun toModel(): InventoryReport.InventoryListing =
    InventoryReport.InventoryListing(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      location = location,
      itemStatus = itemStatus,
      countingDateTime = DateTime.of(FhirDateTime.fromString(countingDateTime), _countingDateTime),
      item = item ?: emptyList(),
    )

  public companion object {
    // This is the inverse of toModel. An empty `item` list becomes null, and toModel turns it back
    // into an empty list. When `model.countingDateTime` is null, the safe calls leave both
    // `countingDateTime` and `_countingDateTime` null.
    public fun fromModel(model: InventoryReport.InventoryListing): InventoryReportInventoryListingSurrogate =
      InventoryReportInventoryListingSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        location = model.location,
        itemStatus = model.itemStatus,
        countingDateTime = model.countingDateTime?.value?.toString(),
        _countingDateTime = model.countingDateTime?.toElement(),
        item = model.item.ifEmpty { null },
      )
  }
}
