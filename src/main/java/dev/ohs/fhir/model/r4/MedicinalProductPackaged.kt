/*
 * Models a packaged medicinal product as an immutable tree and gives the resource and each of its
 * two nested element types, BatchIdentifier and PackageItem, a matching mutable Builder. toBuilder
 * on any level converts nested values to builders and lists to new MutableLists, and build
 * converts them back field by field. PackageItem contains further PackageItems, so both directions
 * recurse through every nesting level of packaging. The only required field of the resource itself
 * is the packageItem list, which its Builder takes in the constructor. Each of the three types
 * names its own serializer in @Serializable.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MedicinalProductPackagedBatchIdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductPackagedPackageItemSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductPackagedSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A medicinal product in a container or package.
 */
@Serializable(with = MedicinalProductPackagedSerializer::class)
@SerialName("MedicinalProductPackaged")
public data class MedicinalProductPackaged(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val subject: List<Reference> = emptyList(),
  public val description: String? = null,
  public val legalStatusOfSupply: CodeableConcept? = null,
  public val marketingStatus: List<MarketingStatus> = emptyList(),
  public val marketingAuthorization: Reference? = null,
  public val manufacturer: List<Reference> = emptyList(),
  public val batchIdentifier: List<MedicinalProductPackaged.BatchIdentifier> = emptyList(),
  public val packageItem: List<MedicinalProductPackaged.PackageItem>,
) : DomainResource() {
  /**
   * One batch entry: outerPackaging is required and immediatePackaging optional, and the type
   * extends BackboneElement so it carries id, extension and modifierExtension like the other
   * backbone elements.
   */
  @Serializable(with = MedicinalProductPackagedBatchIdentifierSerializer::class)
  public data class BatchIdentifier(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val outerPackaging: Identifier,
    public val immediatePackaging: Identifier? = null,
  ) : BackboneElement() {
    /**
     * Seeds the builder with outerPackaging, the only field without a default, then copies the
     * rest; a null immediatePackaging stays null.
     */
    public fun toBuilder(): Builder =
      Builder(outerPackaging.toBuilder()).apply {
        id = this@BatchIdentifier.id
        extension = this@BatchIdentifier.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@BatchIdentifier.modifierExtension.map { it.toBuilder() }.toMutableList()
        immediatePackaging = this@BatchIdentifier.immediatePackaging?.toBuilder()
      }

    /**
     * Unlike the resource Builder this one extends no base builder, so build here is a plain
     * method, not an override.
     */
    public class Builder(
      public var outerPackaging: Identifier.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var immediatePackaging: Identifier.Builder? = null

      /**
       * Builds outerPackaging unconditionally, since it is non-null by construction, and
       * immediatePackaging only when it is set.
       */
      public fun build(): MedicinalProductPackaged.BatchIdentifier =
        MedicinalProductPackaged.BatchIdentifier(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          outerPackaging = outerPackaging.build(),
          immediatePackaging = immediatePackaging?.build(),
        )
    }
  }

  /**
   * One level of packaging: type and quantity are required, and packageItem lists the items held
   * inside this one, so an outer pack can hold inner items that each hold further items.
   */
  @Serializable(with = MedicinalProductPackagedPackageItemSerializer::class)
  public data class PackageItem(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val identifier: List<Identifier> = emptyList(),
    public val type: CodeableConcept,
    public val quantity: Quantity,
    public val material: List<CodeableConcept> = emptyList(),
    public val alternateMaterial: List<CodeableConcept> = emptyList(),
    public val device: List<Reference> = emptyList(),
    public val manufacturedItem: List<Reference> = emptyList(),
    public val packageItem: List<MedicinalProductPackaged.PackageItem> = emptyList(),
    public val physicalCharacteristics: ProdCharacteristic? = null,
    public val otherCharacteristics: List<CodeableConcept> = emptyList(),
    public val shelfLifeStorage: List<ProductShelfLife> = emptyList(),
    public val manufacturer: List<Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Like the other toBuilder methods, passes the required type and quantity to the constructor
     * and copies the remaining fields inside apply.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder(), quantity.toBuilder()).apply {
        id = this@PackageItem.id
        extension = this@PackageItem.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@PackageItem.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@PackageItem.identifier.map { it.toBuilder() }.toMutableList()
        material = this@PackageItem.material.map { it.toBuilder() }.toMutableList()
        alternateMaterial = this@PackageItem.alternateMaterial.map { it.toBuilder() }.toMutableList()
        device = this@PackageItem.device.map { it.toBuilder() }.toMutableList()
        manufacturedItem = this@PackageItem.manufacturedItem.map { it.toBuilder() }.toMutableList()
        // Recurses: each child's toBuilder converts its own children, so an item with two inner
        // items, each holding none, becomes a builder with two child builders whose packageItem
        // lists are empty; the recursion goes as deep as the nesting.
        packageItem = this@PackageItem.packageItem.map { it.toBuilder() }.toMutableList()
        physicalCharacteristics = this@PackageItem.physicalCharacteristics?.toBuilder()
        otherCharacteristics = this@PackageItem.otherCharacteristics.map { it.toBuilder() }.toMutableList()
        shelfLifeStorage = this@PackageItem.shelfLifeStorage.map { it.toBuilder() }.toMutableList()
        manufacturer = this@PackageItem.manufacturer.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var type: CodeableConcept.Builder,
      public var quantity: Quantity.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: MutableList<Identifier.Builder> = mutableListOf()

      public var material: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var alternateMaterial: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var device: MutableList<Reference.Builder> = mutableListOf()

      public var manufacturedItem: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Holds builders of nested PackageItems; build converts them recursively, so edits to a
       * child builder show up in the next build of this one.
       */
      public var packageItem: MutableList<MedicinalProductPackaged.PackageItem.Builder> = mutableListOf()

      public var physicalCharacteristics: ProdCharacteristic.Builder? = null

      public var otherCharacteristics: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var shelfLifeStorage: MutableList<ProductShelfLife.Builder> = mutableListOf()

      public var manufacturer: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Builds this level and, through packageItem.map, every nested level below it before
       * constructing the PackageItem.
       */
      public fun build(): MedicinalProductPackaged.PackageItem =
        MedicinalProductPackaged.PackageItem(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          identifier = identifier.map { it.build() },
          type = type.build(),
          quantity = quantity.build(),
          material = material.map { it.build() },
          alternateMaterial = alternateMaterial.map { it.build() },
          device = device.map { it.build() },
          manufacturedItem = manufacturedItem.map { it.build() },
          packageItem = packageItem.map { it.build() },
          physicalCharacteristics = physicalCharacteristics?.build(),
          otherCharacteristics = otherCharacteristics.map { it.build() },
          shelfLifeStorage = shelfLifeStorage.map { it.build() },
          manufacturer = manufacturer.map { it.build() },
        )
    }
  }

  /**
   * packageItem has no default in the data class, so its converted list goes into the Builder
   * constructor instead of the apply block; an empty packageItem list is passed through as an
   * empty MutableList.
   */
  public override fun toBuilder(): Builder =
    Builder(packageItem.map { it.toBuilder() }.toMutableList()).apply {
      id = this@MedicinalProductPackaged.id
      meta = this@MedicinalProductPackaged.meta?.toBuilder()
      implicitRules = this@MedicinalProductPackaged.implicitRules?.toBuilder()
      language = this@MedicinalProductPackaged.language?.toBuilder()
      text = this@MedicinalProductPackaged.text?.toBuilder()
      contained = this@MedicinalProductPackaged.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MedicinalProductPackaged.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MedicinalProductPackaged.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@MedicinalProductPackaged.identifier.map { it.toBuilder() }.toMutableList()
      subject = this@MedicinalProductPackaged.subject.map { it.toBuilder() }.toMutableList()
      // description is this package's String model type, which has toBuilder; only id uses
      // kotlin.String, written out in full because the short name String resolves to the
      // same-package type first.
      description = this@MedicinalProductPackaged.description?.toBuilder()
      legalStatusOfSupply = this@MedicinalProductPackaged.legalStatusOfSupply?.toBuilder()
      marketingStatus = this@MedicinalProductPackaged.marketingStatus.map { it.toBuilder() }.toMutableList()
      marketingAuthorization = this@MedicinalProductPackaged.marketingAuthorization?.toBuilder()
      manufacturer = this@MedicinalProductPackaged.manufacturer.map { it.toBuilder() }.toMutableList()
      batchIdentifier = this@MedicinalProductPackaged.batchIdentifier.map { it.toBuilder() }.toMutableList()
    }

  /**
   * The constructor takes the packageItem builders already converted; the list may be empty, since
   * neither the Builder nor build checks its size.
   */
  public class Builder(
    public var packageItem: MutableList<MedicinalProductPackaged.PackageItem.Builder>,
  ) : DomainResource.Builder() {
    /**
     * A plain kotlin.String, copied as is in both directions rather than through a builder.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var subject: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Holds a builder of the package's String type, not a Kotlin string; build calls build on it
     * only when it is set.
     */
    public var description: String.Builder? = null

    public var legalStatusOfSupply: CodeableConcept.Builder? = null

    public var marketingStatus: MutableList<MarketingStatus.Builder> = mutableListOf()

    public var marketingAuthorization: Reference.Builder? = null

    public var manufacturer: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Holds BatchIdentifier builders, each of which needs its own outerPackaging builder when
     * created directly.
     */
    public var batchIdentifier: MutableList<MedicinalProductPackaged.BatchIdentifier.Builder> = mutableListOf()

    /**
     * Every list field is rebuilt with map, so each call returns a new MedicinalProductPackaged
     * and the nested PackageItem trees are rebuilt to their full depth.
     */
    public override fun build(): MedicinalProductPackaged =
      MedicinalProductPackaged(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        subject = subject.map { it.build() },
        description = description?.build(),
        legalStatusOfSupply = legalStatusOfSupply?.build(),
        marketingStatus = marketingStatus.map { it.build() },
        marketingAuthorization = marketingAuthorization?.build(),
        manufacturer = manufacturer.map { it.build() },
        batchIdentifier = batchIdentifier.map { it.build() },
        packageItem = packageItem.map { it.build() },
      )
  }
}
