package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.ProductShelfLifeSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ProductShelfLifeSerializer::class)
data class ProductShelfLife(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  /** Unique identifier for the packaged Medicinal Product */
  val identifier: Identifier? = null,
  /** The type of shelf life, given as a codeable concept. */
  val type: CodeableConcept,
  /** The shelf-life time period can be specified using a numerical value for the period of time, followed by a unit of time, e.g. months. The comparator field can be used to indicate if the value is for instance a maximum (e.g. &lt;6 months). */
  val period: Quantity,
  /** Special precautions for storage, if any, can be specified using an extensible codeable concept. */
  val specialPrecautionsForStorage: List<CodeableConcept> = listOf()
) : BackboneElement() {

  fun toBuilder(): Builder {
    // type and period have no defaults, so the Builder takes them in its constructor. The optional
    // fields are set afterwards.
    return Builder(
      type = type.toBuilder(),
      period = period.toBuilder()
    ).apply {
      this.id = this@ProductShelfLife.id
      // map yields new mutable lists, so adding or removing builder entries leaves this object's
      // lists unchanged.
      this.extension = this@ProductShelfLife.extension.map { it.toBuilder() }.toMutableList()
      this.modifierExtension = this@ProductShelfLife.modifierExtension.map { it.toBuilder() }.toMutableList()
      this.identifier = this@ProductShelfLife.identifier?.toBuilder()
      this.specialPrecautionsForStorage = this@ProductShelfLife.specialPrecautionsForStorage.map { it.toBuilder() }.toMutableList()
    }
  }

  open class Builder(
    open var type: CodeableConcept.Builder,
    open var period: Quantity.Builder
  ) {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: Identifier.Builder? = null
    open var specialPrecautionsForStorage: MutableList<CodeableConcept.Builder> = mutableListOf()

    /**
     * Each call converts every nested builder again, so repeated calls return separate
     * ProductShelfLife instances. Empty builder lists give empty lists.
     */
    open fun build(): ProductShelfLife {
      return ProductShelfLife(
        id = this.id,
        extension = this.extension.map { it.build() },
        modifierExtension = this.modifierExtension.map { it.build() },
        identifier = this.identifier?.build(),
        type = this.type.build(),
        period = this.period.build(),
        specialPrecautionsForStorage = this.specialPrecautionsForStorage.map { it.build() }
      )
    }
  }

  companion object {
    // serializer() returning ProductShelfLifeSerializer is synthesized by the serialization plugin from the class annotation.
  }
}
