/*
 * Holds the serializable form of an inventory item name and converts it to and from the model
 * class. Each primitive field is split into a raw value and an underscore-prefixed Element
 * sibling. toModel joins each pair back into one model value, and fromModel splits them again.
 * Null extension lists become empty lists in the model, and empty lists become null here.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer

/**
 * Serializable surrogate of the InventoryItem.Name element.
 *
 * @property nameType The type of name.
 * @property language The language that the item name is expressed in.
 * @property name The name of the item.
 */
@kotlinx.serialization.Serializable
public data class InventoryItemNameSurrogate(
  public var id: String? = null,
  public var extension: List<@kotlinx.serialization.Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@kotlinx.serialization.Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @kotlinx.serialization.Serializable(with = CodingSerializer::class)
  public var nameType: Coding,
  public var language: String? = null,
  public var _language: Element? = null,
  public var name: String? = null,
  public var _name: Element? = null
) {
  /**
   * The language code must be present, because the !! operator throws NullPointerException when it
   * is absent, even if _language is set. The name likewise throws if String.of returns null.
   */
  public fun toModel(): InventoryItem.Name = InventoryItem.Name(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    nameType = nameType,
    language = Enumeration.of(InventoryItem.CommonLanguages.fromCode(language!!),
        _language),
    name = dev.ohs.fhir.model.r5.String.of(name, _name)!!
  )

  public companion object {
    // The language enum is stored as its code string. Its element metadata goes into _language,
    // mirroring what toModel reads.
    public fun fromModel(model: InventoryItem.Name): InventoryItemNameSurrogate =
        InventoryItemNameSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      nameType = model.nameType,
      language = model.language.value?.code,
      _language = model.language.toElement(),
      name = model.name.value,
      _name = model.name.toElement(),
    )
  }
}
