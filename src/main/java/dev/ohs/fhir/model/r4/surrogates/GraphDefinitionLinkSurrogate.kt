/*
 * Converts a GraphDefinition link between its model form and a flat serializable form in which
 * each primitive field is split into a raw value and a sibling underscore Element. fromModel does
 * the split and toModel joins each pair back through the String.of and Integer.of factories. List
 * fields are stored as null when empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.GraphDefinition
import kotlinx.serialization.Serializable

/**
 * Serializable form of [GraphDefinition.Link] that keeps each primitive value apart from its [Element].
 */
@Serializable
@Suppress("ktlint")
internal data class GraphDefinitionLinkSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var path: String? = null,
  var _path: Element? = null,
  var sliceName: String? = null,
  var _sliceName: Element? = null,
  var min: Int? = null,
  var _min: Element? = null,
  var max: String? = null,
  var _max: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var target: List<GraphDefinition.Link.Target>? = null,
) {

  /**
   * Rebuilds each primitive by pairing a value with its underscore Element, such as path with
   * _path, and turns null lists back into empty lists.
   */
  fun toModel(): GraphDefinition.Link =
    GraphDefinition.Link(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      path = dev.ohs.fhir.model.r4.String.of(path, _path),
      sliceName = dev.ohs.fhir.model.r4.String.of(sliceName, _sliceName),
      min = dev.ohs.fhir.model.r4.Integer.of(min, _min),
      max = dev.ohs.fhir.model.r4.String.of(max, _max),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      target = target ?: emptyList(),
    )

  companion object {
    // Splits each present primitive into its value and its toElement() result. An empty extension
    // list becomes null here and an empty list again in toModel.
    fun fromModel(model: GraphDefinition.Link): GraphDefinitionLinkSurrogate =
      GraphDefinitionLinkSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        path = model.path?.value,
        _path = model.path?.toElement(),
        sliceName = model.sliceName?.value,
        _sliceName = model.sliceName?.toElement(),
        min = model.min?.value,
        _min = model.min?.toElement(),
        max = model.max?.value,
        _max = model.max?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        target = model.target.ifEmpty { null },
      )
  }
}
