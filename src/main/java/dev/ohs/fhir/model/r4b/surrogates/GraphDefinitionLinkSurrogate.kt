/*
 * Converts a GraphDefinition Link between the model and a flat serializable form, following the
 * FHIR JSON convention of splitting each primitive into a value field and an underscore-prefixed
 * Element field. fromModel flattens a Link into that form, and toModel rebuilds the Link by
 * passing each value and Element pair back through the of factories.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.GraphDefinition.Link
import dev.ohs.fhir.model.r4b.GraphDefinition.Link.Target
import kotlinx.serialization.Serializable

/**
 * The serializer matches property names, so names such as _path become the JSON keys as they
 * stand.
 */
@Serializable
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
  var target: List<Target>? = null,
) {
  companion object {
    /**
     * Empty lists become null here; toModel turns null back into an empty list, so an empty
     * extension or target list still reads back as empty.
     */
    fun fromModel(model: Link): GraphDefinitionLinkSurrogate {
      return GraphDefinitionLinkSurrogate(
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

  /**
   * Each of call gets both halves of a field, for example path with _path.
   */
  fun toModel(): Link {
    return Link(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      path = dev.ohs.fhir.model.r4b.String.of(path, _path),
      sliceName = dev.ohs.fhir.model.r4b.String.of(sliceName, _sliceName),
      min = dev.ohs.fhir.model.r4b.Integer.of(min, _min),
      max = dev.ohs.fhir.model.r4b.String.of(max, _max),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      target = target ?: listOf(),
    )
  }
}
