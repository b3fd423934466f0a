/*
 * Converts a data requirement code filter between its model class and a flat serialized shape. In
 * that shape, each primitive is split into a plain value and an underscore-prefixed Element.
 * toModel joins each pair back into one primitive, and fromModel splits it again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * With no explicit serial names, the property names, including the underscore ones, are used as
 * the serialized keys.
 */
@Serializable
internal data class DataRequirementCodeFilterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var path: String? = null,
  var _path: Element? = null,
  var searchParam: String? = null,
  var _searchParam: Element? = null,
  var valueSet: String? = null,
  var _valueSet: Element? = null,
  var code: List<@Serializable(with = CodingSerializer::class) Coding>? = null
) {
  fun toModel(): DataRequirement.CodeFilter =
    DataRequirement.CodeFilter(
      id = id,
      extension = extension ?: emptyList(),
      path = dev.ohs.fhir.model.r5.String.of(path, _path),
      searchParam = dev.ohs.fhir.model.r5.String.of(searchParam, _searchParam),
      valueSet = Canonical.of(valueSet, _valueSet),
      code = code ?: emptyList()
    )

  companion object {
    // Empty lists become null, so an empty list and an absent one serialize alike, and toModel
    // turns both back into empty lists.
    fun fromModel(model: DataRequirement.CodeFilter): DataRequirementCodeFilterSurrogate =
      with(model) {
        DataRequirementCodeFilterSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          path = path?.value,
          _path = path?.toElement(),
          searchParam = searchParam?.value,
          _searchParam = searchParam?.toElement(),
          valueSet = valueSet?.value,
          _valueSet = valueSet?.toElement(),
          code = code.ifEmpty { null }
        )
      }
  }
}
