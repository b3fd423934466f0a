/*
 * Converts an inventory item instance between its model and its serializable form. Lot number and
 * expiry are primitives, each split into a raw value and an underscore-prefixed Element. Expiry
 * also travels as text: FhirDateTime.fromString parses it on the way in, and toString writes it on
 * the way out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class InventoryItemInstanceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var lotNumber: String? = null,
  var _lotNumber: Element? = null,
  var expiry: String? = null,
  var _expiry: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var location: Reference? = null,
) {
  /**
   * expiry is parsed before it is paired with _expiry, so the result of DateTime.of depends on
   * what fromString returns for missing or unparsable text. lotNumber pairs directly with
   * _lotNumber.
   */
  fun toModel(): InventoryItem.Instance =
    InventoryItem.Instance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      lotNumber = dev.ohs.fhir.model.r5.String.of(lotNumber, _lotNumber),
      expiry = DateTime.of(FhirDateTime.fromString(expiry), _expiry),
      subject = subject,
      location = location,
    )

  companion object {
    // Both halves of each primitive come from the same model field: value gives the raw part and
    // toElement gives its id and extensions. Both are null when the field is unset.
    fun fromModel(model: InventoryItem.Instance): InventoryItemInstanceSurrogate =
      InventoryItemInstanceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        lotNumber = model.lotNumber?.value,
        _lotNumber = model.lotNumber?.toElement(),
        expiry = model.expiry?.value?.toString(),
        _expiry = model.expiry?.toElement(),
        subject = model.subject,
        location = model.location,
      )
  }
}
