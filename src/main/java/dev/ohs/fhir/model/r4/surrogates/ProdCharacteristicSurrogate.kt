/*
 * Converts a ProdCharacteristic to and from a flat serializable form in which each string field is
 * split into a plain value and a matching underscore-prefixed Element. toModel rebuilds the
 * model's strings from these pairs, and the companion fromModel splits them apart again. Empty
 * lists in the model become null here, and null lists here become empty lists in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ProdCharacteristic
import dev.ohs.fhir.model.r4.Quantity
import kotlinx.serialization.Serializable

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
  fun toModel(): ProdCharacteristic {
    return ProdCharacteristic(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      height = height,
      width = width,
      depth = depth,
      weight = weight,
      nominalVolume = nominalVolume,
      externalDiameter = externalDiameter,
      shape = dev.ohs.fhir.model.r4.String.of(value = shape, element = _shape),
      color =
        when {
          color == null && _color == null -> listOf()
          else -> {
            // If only one of the two lists is present, the missing one is filled with nulls of the
            // same length. For example, color ["red","blue"] with no _color pairs each value with
            // a null element. If both lists are present, zip stops at the end of the shorter one.
            val values = color ?: List(_color!!.size) { null }
            val elements = _color ?: List(color!!.size) { null }
            // The !! throws if String.of returns null for any value and element pair.
            values.zip(elements) { value, element ->
              dev.ohs.fhir.model.r4.String.of(value = value, element = element)!!
            }
          }
        },
      imprint =
        when {
          imprint == null && _imprint == null -> listOf()
          else -> {
            // Imprint uses the same value and element pairing as color.
            val values = imprint ?: List(_imprint!!.size) { null }
            val elements = _imprint ?: List(imprint!!.size) { null }
            values.zip(elements) { value, element ->
              dev.ohs.fhir.model.r4.String.of(value = value, element = element)!!
            }
          }
        },
      image = image.orEmpty(),
      scoring = scoring,
    )
  }

  companion object {
    /**
     * Works as the inverse of toModel, with shape split into its value and its element.
     */
    fun fromModel(model: ProdCharacteristic): ProdCharacteristicSurrogate {
      return ProdCharacteristicSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        height = model.height,
        width = model.width,
        depth = model.depth,
        weight = model.weight,
        nominalVolume = model.nominalVolume,
        externalDiameter = model.externalDiameter,
        shape = model.shape?.value,
        _shape = model.shape?.toElement(),
        color = model.color.map { it.value }.takeIf { it.any { it != null } },
        _color = model.color.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
        imprint = model.imprint.map { it.value }.takeIf { it.any { it != null } },
        _imprint = model.imprint.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
        image = model.image.ifEmpty { null },
        scoring = model.scoring,
      )
    }
  }
}
