/*
 * Models a packaged product as a read-only data class with a mutable Builder and a tree of nested
 * package levels. toBuilder and build convert most fields to and from their builders, but
 * legalStatusOfSupply, packaging and characteristic are carried across as finished values.
 * Packaging nests through its own packaging list, and each Packaging.Property may carry a value
 * that is one of five wrapped types, modeled as a sealed interface. Value.from collapses a set of
 * nullable per-type inputs into that single choice, and the as accessors read it back without a
 * when over the cases.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionLegalStatusOfSupplySerializer
import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionPackagingContainedItemSerializer
import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionPackagingPropertySerializer
import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionPackagingPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionPackagingSerializer
import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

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
  val name: String? = null,
  val type: CodeableConcept? = null,
  val packageFor: List<Reference> = emptyList(),
  val status: CodeableConcept? = null,
  val statusDate: DateTime? = null,
  val containedItemQuantity: List<Quantity> = emptyList(),
  val description: Markdown? = null,
  val legalStatusOfSupply: List<PackagedProductDefinition.LegalStatusOfSupply> = emptyList(),
  val marketingStatus: List<MarketingStatus> = emptyList(),
  val copackagedIndicator: Boolean? = null,
  val manufacturer: List<Reference> = emptyList(),
  val attachedDocument: List<Reference> = emptyList(),
  val packaging: PackagedProductDefinition.Packaging? = null,
  val characteristic: List<PackagedProductDefinition.Packaging.Property> = emptyList(),
) : DomainResource() {
  /**
   * Mixes two strategies: fields whose types have builders are converted, while the three nested
   * element types that have none are placed into the builder as the same objects.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.name = name?.toBuilder()
      it.type = type?.toBuilder()
      it.packageFor = packageFor.map { item -> item.toBuilder() }.toMutableList()
      it.status = status?.toBuilder()
      it.statusDate = statusDate?.toBuilder()
      it.containedItemQuantity = containedItemQuantity.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      // LegalStatusOfSupply has no builder, so its entries are copied into a new list unchanged.
      it.legalStatusOfSupply = legalStatusOfSupply.toMutableList()
      it.marketingStatus = marketingStatus.map { item -> item.toBuilder() }.toMutableList()
      it.copackagedIndicator = copackagedIndicator?.toBuilder()
      it.manufacturer = manufacturer.map { item -> item.toBuilder() }.toMutableList()
      it.attachedDocument = attachedDocument.map { item -> item.toBuilder() }.toMutableList()
      // packaging is a single tree, not a list, and the builder holds the same Packaging object;
      // changing one part of it means making a new Packaging, for example with the data class copy
      // function.
      it.packaging = packaging
      // characteristic reuses Packaging.Property, so top-level characteristics and per-package
      // properties share one shape and one Value type.
      it.characteristic = characteristic.toMutableList()
    }

  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var name: String.Builder? = null
    var type: CodeableConcept.Builder? = null
    var packageFor: MutableList<Reference.Builder> = mutableListOf()
    var status: CodeableConcept.Builder? = null
    var statusDate: DateTime.Builder? = null
    var containedItemQuantity: MutableList<Quantity.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var legalStatusOfSupply: MutableList<PackagedProductDefinition.LegalStatusOfSupply> = mutableListOf()
    var marketingStatus: MutableList<MarketingStatus.Builder> = mutableListOf()
    var copackagedIndicator: Boolean.Builder? = null
    var manufacturer: MutableList<Reference.Builder> = mutableListOf()
    var attachedDocument: MutableList<Reference.Builder> = mutableListOf()
    /**
     * Left null, the built product has no packaging tree at all.
     */
    var packaging: PackagedProductDefinition.Packaging? = null
    var characteristic: MutableList<PackagedProductDefinition.Packaging.Property> = mutableListOf()

    /**
     * legalStatusOfSupply and characteristic are copied with toList, so later changes to the
     * builder's lists do not reach a product already built; packaging is passed on as the same
     * object.
     */
    override fun build(): PackagedProductDefinition =
      PackagedProductDefinition(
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
        legalStatusOfSupply = legalStatusOfSupply.toList(),
        marketingStatus = marketingStatus.map { it.build() },
        copackagedIndicator = copackagedIndicator?.build(),
        manufacturer = manufacturer.map { it.build() },
        attachedDocument = attachedDocument.map { it.build() },
        packaging = packaging,
        characteristic = characteristic.toList(),
      )
  }

  /**
   * Both fields are optional, so an entry with neither code nor jurisdiction can be constructed.
   */
  @Serializable(with = PackagedProductDefinitionLegalStatusOfSupplySerializer::class)
  data class LegalStatusOfSupply(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept? = null,
    val jurisdiction: CodeableConcept? = null,
  ) : BackboneElement()

  /**
   * One package level; its packaging list holds inner levels of the same type with no depth limit,
   * so a box holding two inner packs is a Packaging whose packaging list has two entries.
   */
  @Serializable(with = PackagedProductDefinitionPackagingSerializer::class)
  data class Packaging(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<Identifier> = emptyList(),
    val type: CodeableConcept? = null,
    val componentPart: Boolean? = null,
    val quantity: Integer? = null,
    val material: List<CodeableConcept> = emptyList(),
    val alternateMaterial: List<CodeableConcept> = emptyList(),
    val shelfLifeStorage: List<ProductShelfLife> = emptyList(),
    val manufacturer: List<Reference> = emptyList(),
    val property: List<PackagedProductDefinition.Packaging.Property> = emptyList(),
    val containedItem: List<PackagedProductDefinition.Packaging.ContainedItem> = emptyList(),
    val packaging: List<PackagedProductDefinition.Packaging> = emptyList(),
  ) : BackboneElement() {

    /**
     * item has no default and must be given; amount may be left out.
     */
    @Serializable(with = PackagedProductDefinitionPackagingContainedItemSerializer::class)
    data class ContainedItem(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val item: CodeableReference,
      val amount: Quantity? = null,
    ) : BackboneElement()

    /**
     * type is required and value optional, so a property can name what it describes without
     * stating a value.
     */
    @Serializable(with = PackagedProductDefinitionPackagingPropertySerializer::class)
    data class Property(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept,
      val value: PackagedProductDefinition.Packaging.Property.Value? = null,
    ) : BackboneElement() {

      /**
       * Each instance is exactly one case; the case names match the wrapped model types, which is
       * why those types are written with their full package name here.
       */
      @Serializable(with = PackagedProductDefinitionPackagingPropertyValueSerializer::class)
      sealed interface Value {
        /**
         * Inside Value the bare name CodeableConcept means this wrapper, not the model type it
         * holds.
         */
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : PackagedProductDefinition.Packaging.Property.Value
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : PackagedProductDefinition.Packaging.Property.Value
        data class Date(val value: dev.ohs.fhir.model.r5.Date) : PackagedProductDefinition.Packaging.Property.Value
        /**
         * Wraps the model Boolean, not kotlin.Boolean; read the flag through asBoolean()?.value.
         */
        data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : PackagedProductDefinition.Packaging.Property.Value
        data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : PackagedProductDefinition.Packaging.Property.Value

        /**
         * Safe cast: returns this case or null for any other and does not throw, so a Date value
         * gives null here.
         */
        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
        fun asQuantity(): Quantity? = this as? Quantity
        fun asDate(): Date? = this as? Date
        fun asBoolean(): Boolean? = this as? Boolean
        fun asAttachment(): Attachment? = this as? Attachment

        /**
         * from is internal, so only code in this module can build a Value from separate per-type
         * inputs; elsewhere a case is constructed directly.
         */
        companion object {
          /**
           * Precedence follows parameter order: with valueQuantity and valueDate both set, the
           * result is the Quantity case and the date is dropped without error; with all five null
           * it returns null.
           */
          internal fun from(
            valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
            valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
            valueDate: dev.ohs.fhir.model.r5.Date?,
            valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
            valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
          ): PackagedProductDefinition.Packaging.Property.Value? =
            when {
              // Checked first, so a codeable concept wins over every other input.
              valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
              valueQuantity != null -> Quantity(valueQuantity)
              valueDate != null -> Date(valueDate)
              valueBoolean != null -> Boolean(valueBoolean)
              // Last candidate, reached only when the four inputs before it are all null.
              valueAttachment != null -> Attachment(valueAttachment)
              else -> null
            }
        }
      }
    }
  }
}
