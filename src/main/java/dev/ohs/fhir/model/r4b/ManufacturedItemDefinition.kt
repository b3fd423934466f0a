/*
 * Defines the ManufacturedItemDefinition resource as an immutable data class, with a nested
 * Property element whose value is a sealed choice of five types. status and manufacturedDoseForm
 * on the resource, and type on Property, have no defaults, so their Builders take them as
 * constructor arguments and toBuilder supplies them first. The other fields go through the same
 * flow as elsewhere in the model: toBuilder turns nested values into builders and lists into new
 * mutable lists, and build turns them back into read-only values. Property.Value.from collapses
 * several nullable candidates into at most one variant, picking the first non-null one in a fixed
 * order.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ManufacturedItemDefinitionPropertySerializer
import dev.ohs.fhir.model.r4b.serializers.ManufacturedItemDefinitionPropertyValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ManufacturedItemDefinitionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The definition and characteristics of a medicinal manufactured item, such as a tablet or capsule, as contained in a packaged medicinal product. */
@SerialName("ManufacturedItemDefinition")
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
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val manufacturedDoseForm: dev.ohs.fhir.model.r4b.CodeableConcept,
  val unitOfPresentation: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val manufacturer: List<Reference> = emptyList(),
  val ingredient: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val property: List<ManufacturedItemDefinition.Property> = emptyList(),
) : DomainResource() {
  /**
   * Passes the required status as it is, and manufacturedDoseForm as a builder, to the Builder
   * constructor. The also block then copies only the optional fields, so these two are set once
   * and not assigned again.
   */
  override fun toBuilder(): Builder = Builder(status, manufacturedDoseForm.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.unitOfPresentation = unitOfPresentation?.toBuilder()
    b.manufacturer = manufacturer.map { it.toBuilder() }.toMutableList()
    b.ingredient = ingredient.map { it.toBuilder() }.toMutableList()
    b.property = property.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Requiring status and manufacturedDoseForm here means no builder can exist without them, which
   * matches the non-null constructor parameters of the data class.
   */
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var manufacturedDoseForm: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var unitOfPresentation: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var manufacturer: MutableList<Reference.Builder> = mutableListOf()
    open var ingredient: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var property: MutableList<ManufacturedItemDefinition.Property.Builder> = mutableListOf()

    /**
     * Passes status through unchanged and builds manufacturedDoseForm without a null check. Every
     * list is mapped to a new read-only list in its current order.
     */
    override fun build(): ManufacturedItemDefinition = ManufacturedItemDefinition(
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
      manufacturedDoseForm = manufacturedDoseForm.build(),
      unitOfPresentation = unitOfPresentation?.build(),
      manufacturer = manufacturer.map { it.build() },
      ingredient = ingredient.map { it.build() },
      property = property.map { it.build() },
    )
  }

  /**
   * Pairs a required type concept with an optional value, which can be any one of the Value
   * variants.
   */
  @Serializable(with = ManufacturedItemDefinitionPropertySerializer::class)
  data class Property(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val value: ManufacturedItemDefinition.Property.Value? = null,
  ) : BackboneElement() {
    /**
     * Creates the Builder from a builder of the required type. value is assigned directly because
     * Value has no builder, so the instance and its builder share the same Value object.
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
       * Holds a finished Value rather than a builder, so changing the value means replacing the
       * whole Value, for example with one of its variant constructors or with Value.from.
       */
      open var value: ManufacturedItemDefinition.Property.Value? = null

      /**
       * Builds type without a null check and passes value through unchanged. It is null when value
       * was never set.
       */
      open fun build(): ManufacturedItemDefinition.Property = ManufacturedItemDefinition.Property(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        value = value,
      )
    }

    /**
     * Models a choice of exactly one value type. Each variant wraps a single model value, and
     * exhaustive when checks over this sealed interface cover all five variants.
     */
    @Serializable(with = ManufacturedItemDefinitionPropertyValueSerializer::class)
    sealed interface Value {
      /**
       * Each as-function is a safe cast that returns null for any other variant. For example,
       * calling asDate on a Quantity variant gives null rather than throwing.
       */
      fun asCodeableConcept(): ManufacturedItemDefinition.Property.Value.CodeableConcept? = this as? ManufacturedItemDefinition.Property.Value.CodeableConcept
      fun asQuantity(): ManufacturedItemDefinition.Property.Value.Quantity? = this as? ManufacturedItemDefinition.Property.Value.Quantity
      fun asDate(): ManufacturedItemDefinition.Property.Value.Date? = this as? ManufacturedItemDefinition.Property.Value.Date
      fun asBoolean(): ManufacturedItemDefinition.Property.Value.Boolean? = this as? ManufacturedItemDefinition.Property.Value.Boolean
      fun asAttachment(): ManufacturedItemDefinition.Property.Value.Attachment? = this as? ManufacturedItemDefinition.Property.Value.Attachment

      /**
       * The variants reuse the names of the model types they wrap and so hide them inside this
       * interface, which is why the wrapped types are written with fully qualified names.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ManufacturedItemDefinition.Property.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : ManufacturedItemDefinition.Property.Value
      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : ManufacturedItemDefinition.Property.Value
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : ManufacturedItemDefinition.Property.Value
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : ManufacturedItemDefinition.Property.Value

      companion object {
        /**
         * Checks the candidates in the order codeableConcept, quantity, date, boolean, attachment
         * and wraps the first non-null one; every later candidate is ignored. For example, when
         * dateValue and booleanValue are both non-null, the result is a Date variant. When all
         * five are null, the result is null.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
          dateValue: dev.ohs.fhir.model.r4b.Date?,
          booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
          attachmentValue: dev.ohs.fhir.model.r4b.Attachment?,
        ): ManufacturedItemDefinition.Property.Value? = when {
          codeableConceptValue != null -> ManufacturedItemDefinition.Property.Value.CodeableConcept(codeableConceptValue)
          quantityValue != null -> ManufacturedItemDefinition.Property.Value.Quantity(quantityValue)
          dateValue != null -> ManufacturedItemDefinition.Property.Value.Date(dateValue)
          booleanValue != null -> ManufacturedItemDefinition.Property.Value.Boolean(booleanValue)
          attachmentValue != null -> ManufacturedItemDefinition.Property.Value.Attachment(attachmentValue)
          else -> null
        }
      }
    }
  }
}
