/*
 * Holds a shelf-life entry whose type and period are required and whose id, identifier, extensions
 * and storage precautions are optional. Converting to a Builder turns each nested value into its
 * own builder, and build turns them back, so a copy can be edited and rebuilt. Serialization is
 * handled by ProductShelfLifeSerializer.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.ProductShelfLifeSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ProductShelfLifeSerializer::class)
data class ProductShelfLife(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),

    val identifier: Identifier? = null,

    val type: CodeableConcept,

    val period: Quantity,

    val specialPrecautionsForStorage: List<CodeableConcept> = listOf(),
) : BackboneElement() {

  open fun toBuilder(): Builder {
    // Type and period go through the constructor because they are the only properties with no
    // default.
    val builder = Builder(type = type.toBuilder(), period = period.toBuilder())
    builder.id = id
    // Each list becomes a new mutable list of builders, so entries can be added or removed on the
    // builder.
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.identifier = identifier?.toBuilder()
    builder.specialPrecautionsForStorage =
        specialPrecautionsForStorage.map { it.toBuilder() }.toMutableList()
    return builder
  }

  /**
   * Requiring both builders up front means build always has a type and period.
   */
  open class Builder(
      open var type: CodeableConcept.Builder,
      open var period: Quantity.Builder,
  ) {

    open var id: kotlin.String? = null
    open var identifier: Identifier.Builder? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var specialPrecautionsForStorage: MutableList<CodeableConcept.Builder> = mutableListOf()

    /**
     * A null identifier stays null and empty lists build to empty lists.
     */
    open fun build() =
        ProductShelfLife(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            identifier = identifier?.build(),
            type = type.build(),
            period = period.build(),
            specialPrecautionsForStorage = specialPrecautionsForStorage.map { it.build() })
  }

  companion object {

  }
}
