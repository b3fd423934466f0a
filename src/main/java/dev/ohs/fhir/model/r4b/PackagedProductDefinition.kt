/*
 * Models a packaged product definition. The top-level class holds identifiers, descriptive codes,
 * supply and marketing data and at most one outer Package, and each Package can list further
 * packages inside it, forming a tree of packaging layers. Every data class pairs with a mutable
 * Builder: toBuilder walks the value converting each nested element, and build walks the builder
 * back. A change deep in the tree is therefore made by converting to builders, editing and
 * rebuilding. Property values and shelf-life periods are choice types, modelled as sealed
 * interfaces with one wrapper per allowed type and chosen by companion from functions.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionLegalStatusOfSupplySerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionPackageContainedItemSerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionPackagePropertySerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionPackagePropertyValueSerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionPackageSerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionPackageShelfLifeStoragePeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionPackageShelfLifeStorageSerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A medically related item or items, in a container or package. */
@SerialName("PackagedProductDefinition")
@Serializable(with = PackagedProductDefinitionSerializer::class)
data class PackagedProductDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val name: dev.ohs.fhir.model.r4b.String? = null,
  val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val packageFor: List<Reference> = emptyList(),
  val status: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val statusDate: DateTime? = null,
  val containedItemQuantity: List<dev.ohs.fhir.model.r4b.Quantity> = emptyList(),
  val description: Markdown? = null,
  val legalStatusOfSupply: List<PackagedProductDefinition.LegalStatusOfSupply> = emptyList(),
  val marketingStatus: List<MarketingStatus> = emptyList(),
  val characteristic: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val copackagedIndicator: dev.ohs.fhir.model.r4b.Boolean? = null,
  val manufacturer: List<Reference> = emptyList(),
  val `package`: PackagedProductDefinition.Package? = null,
) : DomainResource() {
  /**
   * Converts each field into its builder form. The kotlin.String id is copied as is, each nullable
   * element becomes a builder only when present, and each list is mapped into a fresh MutableList.
   * The single outer package goes through Package.toBuilder, which recurses through every nested
   * package, so the work grows with the size of the whole packaging tree.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // name is the model's own String element type rather than kotlin.String, which is why it goes
    // through toBuilder instead of being copied like id.
    b.name = name?.toBuilder()
    b.type = type?.toBuilder()
    b.packageFor = packageFor.map { it.toBuilder() }.toMutableList()
    b.status = status?.toBuilder()
    b.statusDate = statusDate?.toBuilder()
    b.containedItemQuantity = containedItemQuantity.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.legalStatusOfSupply = legalStatusOfSupply.map { it.toBuilder() }.toMutableList()
    b.marketingStatus = marketingStatus.map { it.toBuilder() }.toMutableList()
    b.characteristic = characteristic.map { it.toBuilder() }.toMutableList()
    b.copackagedIndicator = copackagedIndicator?.toBuilder()
    b.manufacturer = manufacturer.map { it.toBuilder() }.toMutableList()
    b.`package` = `package`?.toBuilder()
  }

  /**
   * Mutable counterpart of PackagedProductDefinition with no required fields. A fresh Builder
   * builds a definition whose lists are all empty and whose optional elements are all null.
   */
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var name: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var packageFor: MutableList<Reference.Builder> = mutableListOf()
    open var status: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var statusDate: DateTime.Builder? = null
    open var containedItemQuantity: MutableList<dev.ohs.fhir.model.r4b.Quantity.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var legalStatusOfSupply: MutableList<PackagedProductDefinition.LegalStatusOfSupply.Builder> = mutableListOf()
    open var marketingStatus: MutableList<MarketingStatus.Builder> = mutableListOf()
    open var characteristic: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var copackagedIndicator: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var manufacturer: MutableList<Reference.Builder> = mutableListOf()
    /**
     * Holds at most one top-level package builder; nested layers live in that builder's own
     * package list.
     */
    open var `package`: PackagedProductDefinition.Package.Builder? = null

    /**
     * Builds every nested builder, rebuilding each list through map into a new list. The built
     * definition therefore shares no list instance with this builder, and order within each list
     * is kept.
     */
    override fun build(): PackagedProductDefinition = PackagedProductDefinition(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      name = name?.build(),
      type = type?.build(),
      packageFor = packageFor.map { it.build() },
      status = status?.build(),
      statusDate = statusDate?.build(),
      containedItemQuantity = containedItemQuantity.map { it.build() },
      description = description?.build(),
      legalStatusOfSupply = legalStatusOfSupply.map { it.build() },
      marketingStatus = marketingStatus.map { it.build() },
      characteristic = characteristic.map { it.build() },
      copackagedIndicator = copackagedIndicator?.build(),
      manufacturer = manufacturer.map { it.build() },
      `package` = `package`?.build(),
    )
  }

  /**
   * Pairs a legal supply status code with the jurisdiction it applies to. Both are optional, so an
   * entry with neither set can be represented.
   */
  @Serializable(with = PackagedProductDefinitionLegalStatusOfSupplySerializer::class)
  data class LegalStatusOfSupply(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val jurisdiction: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Mirrors the outer toBuilder for the two optional codes and the common element fields.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.code = code?.toBuilder()
      b.jurisdiction = jurisdiction?.toBuilder()
    }

    /**
     * Has no required fields, so Builder().build() gives an entry with every field null or empty.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var jurisdiction: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      open fun build(): PackagedProductDefinition.LegalStatusOfSupply = PackagedProductDefinition.LegalStatusOfSupply(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code?.build(),
        jurisdiction = jurisdiction?.build(),
      )
    }
  }

  /**
   * One packaging layer, whose package list holds the layers directly inside it. An outer carton
   * with two inner packs is a Package whose package list holds two Packages. Nothing here limits
   * how deep the nesting goes.
   */
  @Serializable(with = PackagedProductDefinitionPackageSerializer::class)
  data class Package(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<Identifier> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val quantity: Integer? = null,
    val material: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val alternateMaterial: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val shelfLifeStorage: List<PackagedProductDefinition.Package.ShelfLifeStorage> = emptyList(),
    val manufacturer: List<Reference> = emptyList(),
    val property: List<PackagedProductDefinition.Package.Property> = emptyList(),
    val containedItem: List<PackagedProductDefinition.Package.ContainedItem> = emptyList(),
    val `package`: List<PackagedProductDefinition.Package> = emptyList(),
  ) : BackboneElement() {
    /**
     * Converts this layer and, through the package list, every layer below it. Property and
     * contained item entries go through their own toBuilder, which carry over their required
     * fields.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.identifier = identifier.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.quantity = quantity?.toBuilder()
      b.material = material.map { it.toBuilder() }.toMutableList()
      b.alternateMaterial = alternateMaterial.map { it.toBuilder() }.toMutableList()
      b.shelfLifeStorage = shelfLifeStorage.map { it.toBuilder() }.toMutableList()
      b.manufacturer = manufacturer.map { it.toBuilder() }.toMutableList()
      b.property = property.map { it.toBuilder() }.toMutableList()
      b.containedItem = containedItem.map { it.toBuilder() }.toMutableList()
      // Recursion point: each inner package converts its own inner packages in turn. A carton
      // holding two packs that each hold one unit yields a builder with two child builders, each
      // holding one more.
      b.`package` = `package`.map { it.toBuilder() }.toMutableList()
    }

    /**
     * No fields are required, so an empty Builder builds a Package with null type and quantity and
     * empty lists.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var identifier: MutableList<Identifier.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var quantity: Integer.Builder? = null
      open var material: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var alternateMaterial: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var shelfLifeStorage: MutableList<PackagedProductDefinition.Package.ShelfLifeStorage.Builder> = mutableListOf()
      open var manufacturer: MutableList<Reference.Builder> = mutableListOf()
      open var property: MutableList<PackagedProductDefinition.Package.Property.Builder> = mutableListOf()
      open var containedItem: MutableList<PackagedProductDefinition.Package.ContainedItem.Builder> = mutableListOf()
      /**
       * Holds builders for inner packages, letting a caller edit a nested layer before the whole
       * tree is rebuilt.
       */
      open var `package`: MutableList<PackagedProductDefinition.Package.Builder> = mutableListOf()

      /**
       * Builds depth first. Each inner package builder in the package list runs this same build,
       * so the returned Package contains fully built inner layers in their original order.
       */
      open fun build(): PackagedProductDefinition.Package = PackagedProductDefinition.Package(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        type = type?.build(),
        quantity = quantity?.build(),
        material = material.map { it.build() },
        alternateMaterial = alternateMaterial.map { it.build() },
        shelfLifeStorage = shelfLifeStorage.map { it.build() },
        manufacturer = manufacturer.map { it.build() },
        property = property.map { it.build() },
        containedItem = containedItem.map { it.build() },
        `package` = `package`.map { it.build() },
      )
    }

    /**
     * Something held directly in this package layer; item is required and amount is optional.
     */
    @Serializable(with = PackagedProductDefinitionPackageContainedItemSerializer::class)
    data class ContainedItem(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val item: CodeableReference,
      val amount: dev.ohs.fhir.model.r4b.Quantity? = null,
    ) : BackboneElement() {
      /**
       * item is required, so it is converted first and passed to the Builder constructor; the
       * remaining fields are then set on the new builder.
       */
      open fun toBuilder(): Builder = Builder(item.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.amount = amount?.toBuilder()
      }

      /**
       * Requires an item builder at construction, so every ContainedItem it builds has an item.
       */
      open class Builder(
        open var item: CodeableReference.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var amount: dev.ohs.fhir.model.r4b.Quantity.Builder? = null

        /**
         * item is built unconditionally because it cannot be null, while amount is built only when
         * present.
         */
        open fun build(): PackagedProductDefinition.Package.ContainedItem = PackagedProductDefinition.Package.ContainedItem(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          item = item.build(),
          amount = amount?.build(),
        )
      }
    }

    /**
     * A typed characteristic of the package. type is required, and value, a choice among several
     * data types, is optional.
     */
    @Serializable(with = PackagedProductDefinitionPackagePropertySerializer::class)
    data class Property(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: dev.ohs.fhir.model.r4b.CodeableConcept,
      val value: PackagedProductDefinition.Package.Property.Value? = null,
    ) : BackboneElement() {
      /**
       * value is assigned unchanged rather than converted to a builder, because Value has no
       * builder. The builder and this Property therefore refer to the same Value object, and
       * changing the value means assigning a new one.
       */
      open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.value = value
      }

      open class Builder(
        open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        /**
         * Holds a finished Value, not a builder. Set it by wrapping a value in one of the Value
         * classes or through Value.from.
         */
        open var value: PackagedProductDefinition.Package.Property.Value? = null

        /**
         * type is built from its builder, while value is passed through as held.
         */
        open fun build(): PackagedProductDefinition.Package.Property = PackagedProductDefinition.Package.Property(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          value = value,
        )
      }

      /**
       * Choice type for a property value, with one wrapper class per allowed data type. Because
       * the interface is sealed, a when over it can be exhaustive without an else branch.
       */
      @Serializable(with = PackagedProductDefinitionPackagePropertyValueSerializer::class)
      sealed interface Value {
        /**
         * Each as function is a safe cast: it returns the wrapper when this value is of that kind
         * and null otherwise. asQuantity on a Date wrapper gives null rather than throwing.
         */
        fun asCodeableConcept(): PackagedProductDefinition.Package.Property.Value.CodeableConcept? = this as? PackagedProductDefinition.Package.Property.Value.CodeableConcept
        fun asQuantity(): PackagedProductDefinition.Package.Property.Value.Quantity? = this as? PackagedProductDefinition.Package.Property.Value.Quantity
        fun asDate(): PackagedProductDefinition.Package.Property.Value.Date? = this as? PackagedProductDefinition.Package.Property.Value.Date
        fun asBoolean(): PackagedProductDefinition.Package.Property.Value.Boolean? = this as? PackagedProductDefinition.Package.Property.Value.Boolean
        fun asAttachment(): PackagedProductDefinition.Package.Property.Value.Attachment? = this as? PackagedProductDefinition.Package.Property.Value.Attachment

        /**
         * Inside Value, these wrapper names hide the model types of the same name, which is why
         * each value field uses the fully qualified type.
         */
        data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : PackagedProductDefinition.Package.Property.Value
        data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : PackagedProductDefinition.Package.Property.Value
        data class Date(val value: dev.ohs.fhir.model.r4b.Date) : PackagedProductDefinition.Package.Property.Value
        data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : PackagedProductDefinition.Package.Property.Value
        data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : PackagedProductDefinition.Package.Property.Value

        companion object {
          /**
           * Picks the first non-null argument in parameter order. With valueQuantity and valueDate
           * both set, the result wraps the quantity and the date is dropped; with every argument
           * null it returns null.
           */
          fun from(
            valueCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
            valueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
            valueDate: dev.ohs.fhir.model.r4b.Date?,
            valueBoolean: dev.ohs.fhir.model.r4b.Boolean?,
            valueAttachment: dev.ohs.fhir.model.r4b.Attachment?,
          ): PackagedProductDefinition.Package.Property.Value? = when {
            valueCodeableConcept != null -> PackagedProductDefinition.Package.Property.Value.CodeableConcept(valueCodeableConcept)
            valueQuantity != null -> PackagedProductDefinition.Package.Property.Value.Quantity(valueQuantity)
            valueDate != null -> PackagedProductDefinition.Package.Property.Value.Date(valueDate)
            valueBoolean != null -> PackagedProductDefinition.Package.Property.Value.Boolean(valueBoolean)
            valueAttachment != null -> PackagedProductDefinition.Package.Property.Value.Attachment(valueAttachment)
            else -> null
          }
        }
      }
    }

    /**
     * Storage condition and shelf life for a package; period is a choice between a duration and a
     * string.
     */
    @Serializable(with = PackagedProductDefinitionPackageShelfLifeStorageSerializer::class)
    data class ShelfLifeStorage(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val period: PackagedProductDefinition.Package.ShelfLifeStorage.Period? = null,
      val specialPrecautionsForStorage: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    ) : BackboneElement() {
      /**
       * period is copied unchanged, as with Property.value, since the Period wrappers have no
       * builders; all other fields convert as elsewhere.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.type = type?.toBuilder()
        b.period = period
        b.specialPrecautionsForStorage = specialPrecautionsForStorage.map { it.toBuilder() }.toMutableList()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        /**
         * Holds a finished Period value, which build passes straight through.
         */
        open var period: PackagedProductDefinition.Package.ShelfLifeStorage.Period? = null
        open var specialPrecautionsForStorage: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()

        open fun build(): PackagedProductDefinition.Package.ShelfLifeStorage = PackagedProductDefinition.Package.ShelfLifeStorage(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          period = period,
          specialPrecautionsForStorage = specialPrecautionsForStorage.map { it.build() },
        )
      }

      /**
       * Two-way choice for the shelf-life period. Within this interface the nested String class
       * hides the model's String, so the wrapped value names the model type in full.
       */
      @Serializable(with = PackagedProductDefinitionPackageShelfLifeStoragePeriodSerializer::class)
      sealed interface Period {
        /**
         * Safe casts as for Value: asString returns null when the period is a duration, and
         * asDuration returns null when it is a string.
         */
        fun asDuration(): PackagedProductDefinition.Package.ShelfLifeStorage.Period.Duration? = this as? PackagedProductDefinition.Package.ShelfLifeStorage.Period.Duration
        fun asString(): PackagedProductDefinition.Package.ShelfLifeStorage.Period.String? = this as? PackagedProductDefinition.Package.ShelfLifeStorage.Period.String

        data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : PackagedProductDefinition.Package.ShelfLifeStorage.Period
        data class String(val value: dev.ohs.fhir.model.r4b.String) : PackagedProductDefinition.Package.ShelfLifeStorage.Period

        companion object {
          /**
           * Prefers a duration. When both arguments are non-null the string is ignored, and when
           * both are null the result is null.
           */
          fun from(
            durationValue: dev.ohs.fhir.model.r4b.Duration?,
            stringValue: dev.ohs.fhir.model.r4b.String?,
          ): PackagedProductDefinition.Package.ShelfLifeStorage.Period? = when {
            durationValue != null -> PackagedProductDefinition.Package.ShelfLifeStorage.Period.Duration(durationValue)
            stringValue != null -> PackagedProductDefinition.Package.ShelfLifeStorage.Period.String(stringValue)
            else -> null
          }
        }
      }
    }
  }
}
