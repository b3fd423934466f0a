/*
 * Maps a medicinal product package item between its in-memory model and a flat serializable
 * surrogate, in both directions. In the surrogate every list field is nullable, while in the model
 * each list is non-null. toModel turns missing lists into empty ones, and fromModel turns empty
 * lists back into null, so a null list survives a round trip as null. The fields type and quantity
 * have no default, so serialized input must supply them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicinalProductPackaged
import dev.ohs.fhir.model.r4.ProdCharacteristic
import dev.ohs.fhir.model.r4.ProductShelfLife
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

/**
 * Every property is a mutable var, so a decoded surrogate can be adjusted before toModel is
 * called.
 */
@Serializable
public data class MedicinalProductPackagedPackageItemSurrogate(
  public var id: String? = null,
  public var extension: kotlin.collections.List<Extension>? = null,
  public var modifierExtension: kotlin.collections.List<Extension>? = null,
  public var identifier: kotlin.collections.List<Identifier>? = null,
  public var type: CodeableConcept,
  public var quantity: Quantity,
  public var material: kotlin.collections.List<CodeableConcept>? = null,
  public var alternateMaterial: kotlin.collections.List<CodeableConcept>? = null,
  public var device: kotlin.collections.List<Reference>? = null,
  public var manufacturedItem: kotlin.collections.List<Reference>? = null,
  public var packageItem: kotlin.collections.List<MedicinalProductPackaged.PackageItem>? = null,
  public var physicalCharacteristics: ProdCharacteristic? = null,
  public var otherCharacteristics: kotlin.collections.List<CodeableConcept>? = null,
  public var shelfLifeStorage: kotlin.collections.List<ProductShelfLife>? = null,
  public var manufacturer: kotlin.collections.List<Reference>? = null,
) {
  /**
   * Each null list becomes an empty list through orEmpty. For example, extension = null yields an
   * empty extension list. The fields id, type, quantity and physicalCharacteristics are passed
   * through as they are.
   */
  public fun toModel(): MedicinalProductPackaged.PackageItem = MedicinalProductPackaged.PackageItem(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    type = type,
    quantity = quantity,
    material = material.orEmpty(),
    alternateMaterial = alternateMaterial.orEmpty(),
    device = device.orEmpty(),
    manufacturedItem = manufacturedItem.orEmpty(),
    packageItem = packageItem.orEmpty(),
    physicalCharacteristics = physicalCharacteristics,
    otherCharacteristics = otherCharacteristics.orEmpty(),
    shelfLifeStorage = shelfLifeStorage.orEmpty(),
    manufacturer = manufacturer.orEmpty()
  )

  public companion object {
    // takeIf keeps a list only when it has entries. An empty identifier list becomes null, and a
    // list with two identifiers is kept.
    public fun fromModel(`model`: MedicinalProductPackaged.PackageItem): MedicinalProductPackagedPackageItemSurrogate =
      with(model) {
        // Inside with(model), each right-hand name such as id or material reads the property of
        // model.
        MedicinalProductPackagedPackageItemSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          identifier = identifier.takeIf { it.isNotEmpty() },
          type = type,
          quantity = quantity,
          material = material.takeIf { it.isNotEmpty() },
          alternateMaterial = alternateMaterial.takeIf { it.isNotEmpty() },
          device = device.takeIf { it.isNotEmpty() },
          manufacturedItem = manufacturedItem.takeIf { it.isNotEmpty() },
          packageItem = packageItem.takeIf { it.isNotEmpty() },
          physicalCharacteristics = physicalCharacteristics,
          otherCharacteristics = otherCharacteristics.takeIf { it.isNotEmpty() },
          shelfLifeStorage = shelfLifeStorage.takeIf { it.isNotEmpty() },
          manufacturer = manufacturer.takeIf { it.isNotEmpty() }
        )
      }
  }
}
