/*
 * Converts a PackagedProductDefinition.Packaging to and from a flat, serializable form whose field
 * layout follows FHIR JSON. fromModel builds the surrogate before encoding, and toModel rebuilds
 * the model after decoding. The model's componentPart and quantity each become two fields: the raw
 * value, and an underscore-prefixed Element holding that primitive's own id and extensions. Lists
 * are empty in the model but null here when they have no entries.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.PackagedProductDefinition
import dev.ohs.fhir.model.r5.ProductShelfLife
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionPackagingContainedItemSerializer
import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionPackagingPropertySerializer
import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionPackagingSerializer
import dev.ohs.fhir.model.r5.serializers.ProductShelfLifeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null. With kotlinx.serialization's default of not encoding default
 * values, absent data is left out of the output. Each list element names its own serializer. The
 * packaging field holds nested Packaging entries, so packages can nest inside packages.
 */
@Serializable
public data class PackagedProductDefinitionPackagingSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept? = null,
  public var componentPart: Boolean? = null,
  public var _componentPart: Element? = null,
  public var quantity: Int? = null,
  public var _quantity: Element? = null,
  public var material: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var alternateMaterial: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var shelfLifeStorage: List<@Serializable(with = ProductShelfLifeSerializer::class) ProductShelfLife>? = null,
  public var manufacturer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  public var property:
    List<
      @Serializable(with = PackagedProductDefinitionPackagingPropertySerializer::class)
      PackagedProductDefinition.Packaging.Property
    >? = null,
  public var containedItem:
    List<
      @Serializable(with = PackagedProductDefinitionPackagingContainedItemSerializer::class)
      PackagedProductDefinition.Packaging.ContainedItem
    >? = null,
  public var packaging:
    List<
      @Serializable(with = PackagedProductDefinitionPackagingSerializer::class)
      PackagedProductDefinition.Packaging
    >? = null,
) {
  // Turns every null list back into an empty list. It also joins each value with its underscore
  // Element through Boolean.of or Integer.of. For example, quantity 3 with a null _quantity is
  // passed as Integer.of(3, null).
  public fun toModel(): PackagedProductDefinition.Packaging {
    return PackagedProductDefinition.Packaging(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      type = type,
      componentPart = dev.ohs.fhir.model.r5.Boolean.of(componentPart, _componentPart),
      quantity = dev.ohs.fhir.model.r5.Integer.of(quantity, _quantity),
      material = material ?: emptyList(),
      alternateMaterial = alternateMaterial ?: emptyList(),
      shelfLifeStorage = shelfLifeStorage ?: emptyList(),
      manufacturer = manufacturer ?: emptyList(),
      property = property ?: emptyList(),
      containedItem = containedItem ?: emptyList(),
      packaging = packaging ?: emptyList(),
    )
  }

  public companion object {
    /**
     * Does the reverse of toModel. An empty list becomes null, so an empty list and an absent list
     * encode the same way. Because toModel turns null back into an empty list, a round trip keeps
     * each list's contents.
     */
    public fun fromModel(model: PackagedProductDefinition.Packaging):
        PackagedProductDefinitionPackagingSurrogate {
      // componentPart and quantity are each read twice through a safe call. A null model field
      // therefore leaves both its value and its underscore Element null, while a present one
      // splits into value and toElement().
      return PackagedProductDefinitionPackagingSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        type = model.type,
        componentPart = model.componentPart?.value,
        _componentPart = model.componentPart?.toElement(),
        quantity = model.quantity?.value,
        _quantity = model.quantity?.toElement(),
        material = model.material.takeIf { it.isNotEmpty() },
        alternateMaterial = model.alternateMaterial.takeIf { it.isNotEmpty() },
        shelfLifeStorage = model.shelfLifeStorage.takeIf { it.isNotEmpty() },
        manufacturer = model.manufacturer.takeIf { it.isNotEmpty() },
        property = model.property.takeIf { it.isNotEmpty() },
        containedItem = model.containedItem.takeIf { it.isNotEmpty() },
        packaging = model.packaging.takeIf { it.isNotEmpty() },
      )
    }
  }
}
