package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemCharacteristicValueSerializer
import kotlinx.serialization.Serializable

/**
 * A curated collection of properties about an item that may be tracked in inventory, such as quantity, expiration date, serial number, or location.
 *
 * @property id Unique id for the element within a resource (for internal references). This may be any string value that does not contain spaces.
 * @property extension May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
 * @property modifierExtension May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.   Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
 * @property characteristicType The characteristic that is being defined.
 * @property value The value of the attribute.
 */
@Serializable
public data class InventoryItemCharacteristicSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var characteristicType: CodeableConcept,
  @Serializable(with = InventoryItemCharacteristicValueSerializer::class)
  public var `value`: InventoryItem.Characteristic.Value,
) {
  /**
   * Absent lists become empty lists, so the model never holds null for extension or
   * modifierExtension. characteristicType and value have no defaults, so decoding fails when
   * either is missing rather than producing a partial surrogate.
   */
  public fun toModel(): InventoryItem.Characteristic = InventoryItem.Characteristic(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      characteristicType = characteristicType,
      `value` = value
  )

  public companion object {
    // Empty lists are stored as null, so an empty list and an absent one serialize alike. Example:
    // extension = [] becomes null here and comes back as [] from toModel, so a round trip keeps
    // the model equal. A non-empty list is passed through as the same instance, not copied, so a
    // change to the list shows on both sides.
    public fun fromModel(model: InventoryItem.Characteristic): InventoryItemCharacteristicSurrogate
        = InventoryItemCharacteristicSurrogate(
          id = model.id,
          extension = model.extension.let { if (it.isEmpty()) null else it },
          modifierExtension = model.modifierExtension.let { if (it.isEmpty()) null else it },
          characteristicType = model.characteristicType,
          `value` = model.value
    )
  }
}
