/*
 * Holds one immutable record of physical product measurements and appearance (sizes, volume,
 * shape, colors, imprints, images, scoring), with a mutable Builder for editing it. toBuilder
 * turns every nested value into its own builder, and Builder.build turns each one back, so a
 * typical edit is toBuilder, change fields, then build. Encoding and decoding go through
 * ProdCharacteristicSerializer instead of a generated serializer.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.ProdCharacteristicSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ProdCharacteristicSerializer::class)
data class ProdCharacteristic(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  val height: Quantity? = null,
  val width: Quantity? = null,
  val depth: Quantity? = null,
  val weight: Quantity? = null,
  val nominalVolume: Quantity? = null,
  val externalDiameter: Quantity? = null,
  val shape: String? = null,
  val color: List<String> = listOf(),
  val imprint: List<String> = listOf(),
  val image: List<Attachment> = listOf(),
  val scoring: CodeableConcept? = null
) : BackboneElement() {
  /**
   * Mirrors every property as a mutable var, holding nested values as their builders so they can
   * be edited in place before build.
   */
  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var height: Quantity.Builder? = null
    open var width: Quantity.Builder? = null
    open var depth: Quantity.Builder? = null
    open var weight: Quantity.Builder? = null
    open var nominalVolume: Quantity.Builder? = null
    open var externalDiameter: Quantity.Builder? = null
    open var shape: String.Builder? = null
    open var color: MutableList<String.Builder> = mutableListOf()
    open var imprint: MutableList<String.Builder> = mutableListOf()
    open var image: MutableList<Attachment.Builder> = mutableListOf()
    open var scoring: CodeableConcept.Builder? = null

    /**
     * Calls build on each nested builder; null optional builders stay null, and empty lists give
     * empty lists, matching the constructor defaults.
     */
    open fun build(): ProdCharacteristic = ProdCharacteristic(
      id = id,
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      height = height?.build(),
      width = width?.build(),
      depth = depth?.build(),
      weight = weight?.build(),
      nominalVolume = nominalVolume?.build(),
      externalDiameter = externalDiameter?.build(),
      shape = shape?.build(),
      color = color.map { it.build() },
      imprint = imprint.map { it.build() },
      image = image.map { it.build() },
      scoring = scoring?.build()
    )
  }

  /**
   * Each list gets a new MutableList through toMutableList, so adding to or removing from the
   * builder's lists never changes this instance's lists.
   */
  fun toBuilder(): Builder {
    val builder = Builder()

    // id is a kotlin.String with no builder, so it is assigned as is.
    builder.id = id
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.height = height?.toBuilder()
    builder.width = width?.toBuilder()
    builder.depth = depth?.toBuilder()
    builder.weight = weight?.toBuilder()
    builder.nominalVolume = nominalVolume?.toBuilder()
    builder.externalDiameter = externalDiameter?.toBuilder()
    builder.shape = shape?.toBuilder()
    builder.color = color.map { it.toBuilder() }.toMutableList()
    builder.imprint = imprint.map { it.toBuilder() }.toMutableList()
    builder.image = image.map { it.toBuilder() }.toMutableList()
    builder.scoring = scoring?.toBuilder()

    return builder
  }

  companion object {
  }
}
