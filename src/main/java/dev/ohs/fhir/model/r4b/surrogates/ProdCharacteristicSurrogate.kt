/*
 * Converts between the ProdCharacteristic model and a flat serializable form in which each string
 * primitive is split into a raw value and a parallel "_" Element that carries its id and
 * extensions. toModel merges each value/element pair back into a model String and turns absent
 * lists into empty ones. fromModel splits them again and writes null wherever a list is empty or
 * carries nothing, so those fields can be left out.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ProdCharacteristic
import dev.ohs.fhir.model.r4b.Quantity
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so any property may be missing from the input.
 */
@Serializable
internal data class ProdCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var height: Quantity? = null,
  var width: Quantity? = null,
  var depth: Quantity? = null,
  var weight: Quantity? = null,
  var nominalVolume: Quantity? = null,
  var externalDiameter: Quantity? = null,
  var shape: String? = null,
  var _shape: Element? = null,
  var color: List<String?>? = null,
  var _color: List<Element?>? = null,
  var imprint: List<String?>? = null,
  var _imprint: List<Element?>? = null,
  var image: List<Attachment>? = null,
  var scoring: CodeableConcept? = null,
) {
  /**
   * For color or imprint, a missing side is padded to the other side's size; for example color
   * ["red", null] with no _color becomes the pairs ("red", null) and (null, null). When both sides
   * exist, zip stops at the shorter list.
   */
  fun toModel(): ProdCharacteristic =
    ProdCharacteristic(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      height = this.height,
      width = this.width,
      depth = this.depth,
      weight = this.weight,
      nominalVolume = this.nominalVolume,
      externalDiameter = this.externalDiameter,
      shape = dev.ohs.fhir.model.r4b.String.of(this.shape, this._shape),
      color =
        when {
          // A missing side is padded with nulls so values and their elements line up.
          this.color != null || this._color != null ->
            (this.color ?: List(this._color!!.size) { null })
              .zip(this._color ?: List(this.color!!.size) { null })
              .map { (color, colorExt) ->
                dev.ohs.fhir.model.r4b.String.of(color, colorExt)!!
              }
          else -> emptyList()
        },
      imprint =
        when {
          // Same pairing as color, applied to imprint values and their elements.
          this.imprint != null || this._imprint != null ->
            (this.imprint ?: List(this._imprint!!.size) { null })
              .zip(this._imprint ?: List(this.imprint!!.size) { null })
              .map { (imprint, imprintExt) ->
                dev.ohs.fhir.model.r4b.String.of(imprint, imprintExt)!!
              }
          else -> emptyList()
        },
      image = this.image.orEmpty(),
      scoring = this.scoring,
    )

  companion object {
    // A list whose values are all null is dropped. Element lists keep their positions, so a null
    // inside a kept list becomes Element(); for example elements [null, e] become [Element(), e],
    // which stays aligned with the values.
    fun fromModel(model: ProdCharacteristic): ProdCharacteristicSurrogate =
      ProdCharacteristicSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        height = model.height,
        width = model.width,
        depth = model.depth,
        weight = model.weight,
        nominalVolume = model.nominalVolume,
        externalDiameter = model.externalDiameter,
        shape = model.shape?.value,
        _shape = model.shape?.toElement(),
        color = model.color.map { it.value }.takeUnless { values -> values.all { it == null } },
        _color =
          model.color
            .map { it.toElement() }
            .takeUnless { elements -> elements.all { it == null } }
            ?.map { it ?: Element() },
        imprint = model.imprint.map { it.value }.takeUnless { values -> values.all { it == null } },
        _imprint =
          model.imprint
            .map { it.toElement() }
            .takeUnless { elements -> elements.all { it == null } }
            ?.map { it ?: Element() },
        image = model.image.takeIf { it.isNotEmpty() },
        scoring = model.scoring,
      )
  }
}
