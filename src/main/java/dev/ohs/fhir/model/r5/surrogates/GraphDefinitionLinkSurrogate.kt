/*
 * Converts a GraphDefinition.Link to and from a flat serializable shape in which each primitive is
 * split into a raw value and an underscore-prefixed Element. fromModel turns empty lists into
 * null, and toModel turns null lists back into empty ones. sourceId and targetId are read without
 * null checks, and toModel asserts both are non-null, so the two directions are meant to be used
 * as a pair.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.GraphDefinition
import dev.ohs.fhir.model.r5.Id
import kotlinx.serialization.Serializable

/**
 * Serializable form of [GraphDefinition.Link], keeping each primitive value and its element
 * separately.
 */
@Serializable
data class GraphDefinitionLinkSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var min: Int? = null,
  var _min: Element? = null,
  var max: String? = null,
  var _max: Element? = null,
  var sourceId: String? = null,
  var _sourceId: Element? = null,
  var path: String? = null,
  var _path: Element? = null,
  var sliceName: String? = null,
  var _sliceName: Element? = null,
  var targetId: String? = null,
  var _targetId: Element? = null,
  var params: String? = null,
  var _params: Element? = null,
  var compartment: List<GraphDefinition.Link.Compartment>? = null,
) {
  companion object {
    fun fromModel(model: GraphDefinition.Link): GraphDefinitionLinkSurrogate {
      return with(model) {
        // Positional and named arguments are mixed, so each underscore argument must stay in its
        // own constructor position for the positional arguments after it to line up.
        GraphDefinitionLinkSurrogate(
          id,
          extension.ifEmpty { null },
          modifierExtension.ifEmpty { null },
          description?.value,
          _description = description?.toElement(),
          min?.value,
          _min = min?.toElement(),
          max?.value,
          _max = max?.toElement(),
          sourceId.value,
          _sourceId = sourceId.toElement(),
          path?.value,
          _path = path?.toElement(),
          sliceName?.value,
          _sliceName = sliceName?.toElement(),
          targetId.value,
          _targetId = targetId.toElement(),
          params?.value,
          _params = params?.toElement(),
          compartment.ifEmpty { null },
        )
      }
    }
  }

  fun toModel(): GraphDefinition.Link {
    // Each of the String, Integer and Id factories rebuilds a primitive from the value and its
    // Element. The !! on the two Id calls throws NullPointerException when the factory returns
    // null.
    return GraphDefinition.Link(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      dev.ohs.fhir.model.r5.String.of(description, _description),
      dev.ohs.fhir.model.r5.Integer.of(min, _min),
      dev.ohs.fhir.model.r5.String.of(max, _max),
      Id.of(sourceId, _sourceId)!!,
      dev.ohs.fhir.model.r5.String.of(path, _path),
      dev.ohs.fhir.model.r5.String.of(sliceName, _sliceName),
      Id.of(targetId, _targetId)!!,
      dev.ohs.fhir.model.r5.String.of(params, _params),
      compartment.orEmpty(),
    )
  }
}
