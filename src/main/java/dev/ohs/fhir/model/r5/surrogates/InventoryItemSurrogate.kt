/*
 * Converts FHIR InventoryItem resources to and from a flat, serializable shape that
 * kotlinx.serialization can encode and decode. Each primitive field is split into a plain value
 * plus an underscore-prefixed Element, which carries that primitive's id and extensions in the
 * FHIR JSON style. Nested and complex fields are bound to their own serializers by annotation.
 * Decoded data passes through toModel to build the domain object, and fromModel turns a domain
 * object back into a surrogate before encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemAssociationSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemDescriptionSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemNameSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemResponsibleOrganizationSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so decoding succeeds even when keys are missing.
 * Which fields are actually required is only checked later, in toModel. Repeated elements are kept
 * as nullable lists. Here null means absent, while the model always holds a list.
 */
@Serializable
data class InventoryItemSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var code: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var name: List<@Serializable(with = InventoryItemNameSerializer::class) InventoryItem.Name>? = null,
  var responsibleOrganization: List<
      @Serializable(
        with = InventoryItemResponsibleOrganizationSerializer::class,
      )
      InventoryItem.ResponsibleOrganization>? =
    null,
  @Serializable(with = InventoryItemDescriptionSerializer::class)
  var description: InventoryItem.Description? = null,
  var inventoryStatus: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
      null,
  @Serializable(with = CodeableConceptSerializer::class) var baseUnit: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var netContent: Quantity? = null,
  var association: List<@Serializable(with = InventoryItemAssociationSerializer::class)
  InventoryItem.Association>? =
    null,
  var characteristic: List<@Serializable(with = InventoryItemCharacteristicSerializer::class)
  InventoryItem.Characteristic>? =
    null,
  @Serializable(with = InventoryItemInstanceSerializer::class)
  var instance: InventoryItem.Instance? = null,
  @Serializable(with = ReferenceSerializer::class) var productReference: Reference? = null,
) {
  // Rebuilds the model by joining each value with its underscore Element through Uri.of, Code.of
  // or Enumeration.of. Null lists become empty lists, and complex fields are passed through as
  // they are. Status is the only field forced non-null: if the decoded data had no status, the
  // status!! call throws NullPointerException before fromCode runs. For example, status "active"
  // with _status null is turned into an InventoryItemStatusCodes value by fromCode and then
  // wrapped by Enumeration.of.
  fun toModel() =
    InventoryItem(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status =
        Enumeration.of(InventoryItem.InventoryItemStatusCodes.fromCode(status!!), _status),
      category = category.orEmpty(),
      code = code.orEmpty(),
      name = name.orEmpty(),
      responsibleOrganization = responsibleOrganization.orEmpty(),
      description = description,
      inventoryStatus = inventoryStatus.orEmpty(),
      baseUnit = baseUnit,
      netContent = netContent,
      association = association.orEmpty(),
      characteristic = characteristic.orEmpty(),
      instance = instance,
      productReference = productReference,
    )

  // Holds the model-to-surrogate direction so it can be called without an existing surrogate
  // instance.
  companion object {
    // Splits each primitive into its value and toElement() parts, using safe calls for the
    // optional ones. Status is not optional on the model, so only its code lookup goes through a
    // safe call. Empty lists are turned into null, so a round trip keeps lists equal. For example,
    // an empty identifier list becomes null here, and orEmpty in toModel turns it back into an
    // empty list.
    fun fromModel(model: InventoryItem) =
      InventoryItemSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        category = model.category.ifEmpty { null },
        code = model.code.ifEmpty { null },
        name = model.name.ifEmpty { null },
        responsibleOrganization = model.responsibleOrganization.ifEmpty { null },
        description = model.description,
        inventoryStatus = model.inventoryStatus.ifEmpty { null },
        baseUnit = model.baseUnit,
        netContent = model.netContent,
        association = model.association.ifEmpty { null },
        characteristic = model.characteristic.ifEmpty { null },
        instance = model.instance,
        productReference = model.productReference,
      )
  }
}
