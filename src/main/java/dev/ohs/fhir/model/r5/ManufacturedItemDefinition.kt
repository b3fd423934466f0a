/*
 * Models a manufactured item as an immutable data class whose serialization is delegated to the
 * serializer objects named in the annotations, with a mutable Builder for edits. toBuilder turns
 * each nested element into its own builder and build turns them back, so a round trip gives a new
 * instance with the same content. Property and Component lists skip that conversion and travel as
 * the same immutable objects. Components can hold further components and properties, forming a
 * tree. Each Property keeps its choice-typed value in the sealed Value interface, whose from
 * factory keeps one of several candidate fields.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ManufacturedItemDefinitionComponentConstituentSerializer
import dev.ohs.fhir.model.r5.serializers.ManufacturedItemDefinitionComponentSerializer
import dev.ohs.fhir.model.r5.serializers.ManufacturedItemDefinitionPropertySerializer
import dev.ohs.fhir.model.r5.serializers.ManufacturedItemDefinitionPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.ManufacturedItemDefinitionSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = ManufacturedItemDefinitionSerializer::class)
data class ManufacturedItemDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<PublicationStatus>,
  val name: String? = null,
  val manufacturedDoseForm: CodeableConcept,
  val unitOfPresentation: CodeableConcept? = null,
  val manufacturer: List<Reference> = emptyList(),
  val marketingStatus: List<MarketingStatus> = emptyList(),
  val ingredient: List<CodeableConcept> = emptyList(),
  val property: List<ManufacturedItemDefinition.Property> = emptyList(),
  val component: List<ManufacturedItemDefinition.Component> = emptyList(),
) : DomainResource() {
  /**
   * Seeds the Builder constructor with the two fields that have no default, status and
   * manufacturedDoseForm. Status is handed over as the same Enumeration value, while the dose form
   * becomes a builder. Every list is rebuilt into a fresh mutable list, so adding or removing
   * entries on the builder never changes the lists of this instance.
   */
  override fun toBuilder(): Builder =
    Builder(status, manufacturedDoseForm.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained resource is turned into its own builder, so nested resources can be edited
      // as well; an empty list becomes an empty mutable list and order is kept.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // name is nullable, so the safe call keeps a missing name as null instead of creating an
      // empty builder.
      it.name = name?.toBuilder()
      it.unitOfPresentation = unitOfPresentation?.toBuilder()
      it.manufacturer = manufacturer.map { item -> item.toBuilder() }.toMutableList()
      it.marketingStatus = marketingStatus.map { item -> item.toBuilder() }.toMutableList()
      it.ingredient = ingredient.map { item -> item.toBuilder() }.toMutableList()
      // Property and Component have no builder in this class, so only the list is copied and its
      // entries are the same objects as in this instance; both are data classes with read-only
      // properties.
      it.property = property.toMutableList()
      it.component = component.toMutableList()
    }

  /**
   * Constructor parameters mirror the two fields of the data class that have no default, so build
   * can always supply status and manufacturedDoseForm; every other field starts null or empty.
   */
  class Builder(
    var status: Enumeration<PublicationStatus>,
    var manufacturedDoseForm: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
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
    var unitOfPresentation: CodeableConcept.Builder? = null
    var manufacturer: MutableList<Reference.Builder> = mutableListOf()
    var marketingStatus: MutableList<MarketingStatus.Builder> = mutableListOf()
    var ingredient: MutableList<CodeableConcept.Builder> = mutableListOf()
    var property: MutableList<ManufacturedItemDefinition.Property> = mutableListOf()
    var component: MutableList<ManufacturedItemDefinition.Component> = mutableListOf()

    /**
     * Builds every nested builder back into its value and takes a snapshot of each list with map
     * or toList, so later edits to this builder do not reach the returned object.
     */
    override fun build(): ManufacturedItemDefinition =
      ManufacturedItemDefinition(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        status = status,
        name = name?.build(),
        manufacturedDoseForm = manufacturedDoseForm.build(),
        unitOfPresentation = unitOfPresentation?.build(),
        manufacturer = manufacturer.map { it.build() },
        marketingStatus = marketingStatus.map { it.build() },
        ingredient = ingredient.map { it.build() },
        property = property.toList(),
        component = component.toList(),
      )
  }

  /**
   * One component of the item: type is required, while function, amount, constituent, property and
   * the nested component list default to empty. The component list refers back to this same type,
   * so components form a tree of any depth, and property reuses the outer Property type rather
   * than a component-specific one.
   */
  @Serializable(with = ManufacturedItemDefinitionComponentSerializer::class)
  data class Component(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val function: List<CodeableConcept> = emptyList(),
    val amount: List<Quantity> = emptyList(),
    val constituent: List<ManufacturedItemDefinition.Component.Constituent> = emptyList(),
    val property: List<ManufacturedItemDefinition.Property> = emptyList(),
    val component: List<ManufacturedItemDefinition.Component> = emptyList(),
  ) : BackboneElement() {

    /**
     * Constituent of a component; every field has a default, so an instance with all lists empty
     * can be constructed.
     */
    @Serializable(with = ManufacturedItemDefinitionComponentConstituentSerializer::class)
    data class Constituent(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val amount: List<Quantity> = emptyList(),
      val location: List<CodeableConcept> = emptyList(),
      val function: List<CodeableConcept> = emptyList(),
      val hasIngredient: List<CodeableReference> = emptyList(),
    ) : BackboneElement()
  }

  /**
   * Pairs a required type concept with an optional value; with a null value only the type is
   * recorded.
   */
  @Serializable(with = ManufacturedItemDefinitionPropertySerializer::class)
  data class Property(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val value: ManufacturedItemDefinition.Property.Value? = null,
  ) : BackboneElement() {

    /**
     * Each nested class wraps one permitted value type. Their names shadow the package's own
     * CodeableConcept, Quantity, Date and other types inside this interface, which is why the
     * wrapped values are written with full package names.
     */
    @Serializable(with = ManufacturedItemDefinitionPropertyValueSerializer::class)
    sealed interface Value {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ManufacturedItemDefinition.Property.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : ManufacturedItemDefinition.Property.Value
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : ManufacturedItemDefinition.Property.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ManufacturedItemDefinition.Property.Value
      data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : ManufacturedItemDefinition.Property.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : ManufacturedItemDefinition.Property.Value
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ManufacturedItemDefinition.Property.Value

      /**
       * Safe casts: each helper returns the wrapper only when this value is that variant,
       * otherwise null; a Quantity value gives null from asDate.
       */
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asQuantity(): Quantity? = this as? Quantity
      fun asDate(): Date? = this as? Date
      fun asBoolean(): Boolean? = this as? Boolean
      fun asMarkdown(): Markdown? = this as? Markdown
      fun asAttachment(): Attachment? = this as? Attachment
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * Checks the candidates in declared order and wraps the first non-null one. If valueDate
         * and valueMarkdown are both set, the result is Date and the markdown is dropped; if all
         * seven are null the result is null. Being internal, it is visible only inside this
         * module.
         */
        internal fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueDate: dev.ohs.fhir.model.r5.Date?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueMarkdown: dev.ohs.fhir.model.r5.Markdown?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
          valueReference: dev.ohs.fhir.model.r5.Reference?,
        ): ManufacturedItemDefinition.Property.Value? =
          when {
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueQuantity != null -> Quantity(valueQuantity)
            valueDate != null -> Date(valueDate)
            valueBoolean != null -> Boolean(valueBoolean)
            valueMarkdown != null -> Markdown(valueMarkdown)
            valueAttachment != null -> Attachment(valueAttachment)
            valueReference != null -> Reference(valueReference)
            else -> null
          }
      }
    }
  }
}
