/*
 * Immutable model of a product's physical characteristics, paired with a mutable Builder for
 * editing. toBuilder turns each nested value into that value's own builder, and Builder.build
 * turns each one back, so toBuilder().build() rebuilds an equal-shaped instance. Serialization
 * goes through ProdCharacteristicSerializer rather than the plugin's default field mapping.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ProdCharacteristicSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Physical characteristics of a product: dimensions, weight, volume, shape, color, imprint, images
 * and scoring.
 */
@Serializable(with = ProdCharacteristicSerializer::class)
public data class ProdCharacteristic(
  override val id: kotlin.String? = null,
  override val extension: kotlin.collections.List<Extension> = emptyList(),
  override val modifierExtension: kotlin.collections.List<Extension> = emptyList(),
  val height: Quantity? = null,
  val width: Quantity? = null,
  val depth: Quantity? = null,
  val weight: Quantity? = null,
  val nominalVolume: Quantity? = null,
  val externalDiameter: Quantity? = null,
  val shape: String? = null,
  val color: kotlin.collections.List<String> = emptyList(),
  val imprint: kotlin.collections.List<String> = emptyList(),
  val image: kotlin.collections.List<Attachment> = emptyList(),
  val scoring: CodeableConcept? = null,
) : BackboneElement() {
  /**
   * Create a copy of this ProdCharacteristic, copying allowed values into a new ProdCharacteristic.Builder
   */
  public fun toBuilder(): Builder = Builder().apply {
    // id is a plain kotlin.String with no builder, so it is assigned as it stands.
    id = this@ProdCharacteristic.id
    // Mapping yields a new list of builders, so adding or removing entries in the builder never
    // changes this instance's lists.
    extension = this@ProdCharacteristic.extension.map { it.toBuilder() }.toMutableList()
    modifierExtension = this@ProdCharacteristic.modifierExtension.map { it.toBuilder() }.toMutableList()
    // The safe call keeps an absent optional as null and converts only present values to builders;
    // build mirrors this with ?.build().
    height = this@ProdCharacteristic.height?.toBuilder()
    width = this@ProdCharacteristic.width?.toBuilder()
    depth = this@ProdCharacteristic.depth?.toBuilder()
    weight = this@ProdCharacteristic.weight?.toBuilder()
    nominalVolume = this@ProdCharacteristic.nominalVolume?.toBuilder()
    externalDiameter = this@ProdCharacteristic.externalDiameter?.toBuilder()
    // shape, color and imprint use this package's String type, not kotlin.String, which is why
    // they have toBuilder and build.
    shape = this@ProdCharacteristic.shape?.toBuilder()
    color = this@ProdCharacteristic.color.map { it.toBuilder() }.toMutableList()
    imprint = this@ProdCharacteristic.imprint.map { it.toBuilder() }.toMutableList()
    image = this@ProdCharacteristic.image.map { it.toBuilder() }.toMutableList()
    scoring = this@ProdCharacteristic.scoring?.toBuilder()
  }

  /**
   * Every property defaults to null or an empty list, matching the constructor defaults, so
   * Builder().build() yields a ProdCharacteristic with no values set.
   */
  public open class Builder {
    public open var id: kotlin.String? = null
    /**
     * The list properties are declared as read-only List even though they start as mutable lists,
     * so the dependable way to change one is to assign a new list.
     */
    public open var extension: kotlin.collections.List<Extension.Builder> = mutableListOf()
    public open var modifierExtension: kotlin.collections.List<Extension.Builder> = mutableListOf()
    public open var height: Quantity.Builder? = null
    public open var width: Quantity.Builder? = null
    public open var depth: Quantity.Builder? = null
    public open var weight: Quantity.Builder? = null
    public open var nominalVolume: Quantity.Builder? = null
    public open var externalDiameter: Quantity.Builder? = null
    public open var shape: String.Builder? = null
    public open var color: kotlin.collections.List<String.Builder> = mutableListOf()
    public open var imprint: kotlin.collections.List<String.Builder> = mutableListOf()
    public open var image: kotlin.collections.List<Attachment.Builder> = mutableListOf()
    public open var scoring: CodeableConcept.Builder? = null

    /**
     * Build a new ProdCharacteristic using the values set in this builder.
     */
    public open fun build(): ProdCharacteristic = ProdCharacteristic(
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
      scoring = scoring?.build(),
    )
  }

  public companion object {
    // serializer() returning ProdCharacteristicSerializer is synthesized by the serialization plugin from the class annotation.
  }
}
