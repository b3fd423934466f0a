/*
 * Holds one manufactured item as an immutable value and converts it to and from a mutable Builder.
 * toBuilder turns every nested value into its own builder and copies each list into a new
 * MutableList, and Builder.build walks the same fields back, calling build on each nested builder.
 * The two required fields, manufacturedDoseForm and quantity, are Builder constructor parameters,
 * so no builder can exist without them, while every other field starts as null or an empty list.
 * Serialization goes through MedicinalProductManufacturedSerializer, named in @Serializable.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MedicinalProductManufacturedSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The manufactured item as contained in the packaged medicinal product.
 */
@Serializable(with = MedicinalProductManufacturedSerializer::class)
@SerialName("MedicinalProductManufactured")
public data class MedicinalProductManufactured(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val manufacturedDoseForm: CodeableConcept,
  public val unitOfPresentation: CodeableConcept? = null,
  public val quantity: Quantity,
  public val manufacturer: List<Reference> = emptyList(),
  public val ingredient: List<Reference> = emptyList(),
  public val physicalCharacteristics: ProdCharacteristic? = null,
  public val otherCharacteristics: List<CodeableConcept> = emptyList(),
) : DomainResource() {
  /**
   * Passes the two required fields to the Builder constructor first, then fills the rest inside
   * apply; nullable fields use ?. so a null here stays null in the builder instead of throwing.
   */
  public override fun toBuilder(): Builder =
    Builder(manufacturedDoseForm.toBuilder(), quantity.toBuilder()).apply {
      id = this@MedicinalProductManufactured.id
      meta = this@MedicinalProductManufactured.meta?.toBuilder()
      implicitRules = this@MedicinalProductManufactured.implicitRules?.toBuilder()
      language = this@MedicinalProductManufactured.language?.toBuilder()
      text = this@MedicinalProductManufactured.text?.toBuilder()
      // Each list is mapped into a fresh MutableList, so adding or removing entries on the builder
      // leaves this instance's list unchanged; an empty list yields an empty builder list.
      contained = this@MedicinalProductManufactured.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MedicinalProductManufactured.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MedicinalProductManufactured.modifierExtension.map { it.toBuilder() }.toMutableList()
      unitOfPresentation = this@MedicinalProductManufactured.unitOfPresentation?.toBuilder()
      manufacturer = this@MedicinalProductManufactured.manufacturer.map { it.toBuilder() }.toMutableList()
      ingredient = this@MedicinalProductManufactured.ingredient.map { it.toBuilder() }.toMutableList()
      physicalCharacteristics = this@MedicinalProductManufactured.physicalCharacteristics?.toBuilder()
      otherCharacteristics = this@MedicinalProductManufactured.otherCharacteristics.map { it.toBuilder() }.toMutableList()
    }

  /**
   * A builder made with just these two arguments builds a resource whose optional fields are null
   * and whose lists are empty.
   */
  public class Builder(
    public var manufacturedDoseForm: CodeableConcept.Builder,
    public var quantity: Quantity.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var unitOfPresentation: CodeableConcept.Builder? = null

    public var manufacturer: MutableList<Reference.Builder> = mutableListOf()

    public var ingredient: MutableList<Reference.Builder> = mutableListOf()

    public var physicalCharacteristics: ProdCharacteristic.Builder? = null

    public var otherCharacteristics: MutableList<CodeableConcept.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder on each call, so the builder can be edited and built
     * again to get a new MedicinalProductManufactured; the two required builders are built without
     * a null check because they can never be null.
     */
    public override fun build(): MedicinalProductManufactured =
      MedicinalProductManufactured(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        manufacturedDoseForm = manufacturedDoseForm.build(),
        unitOfPresentation = unitOfPresentation?.build(),
        quantity = quantity.build(),
        manufacturer = manufacturer.map { it.build() },
        ingredient = ingredient.map { it.build() },
        physicalCharacteristics = physicalCharacteristics?.build(),
        otherCharacteristics = otherCharacteristics.map { it.build() },
      )
  }
}
