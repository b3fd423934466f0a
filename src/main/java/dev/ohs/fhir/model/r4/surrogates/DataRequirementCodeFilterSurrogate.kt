/*
 * Maps DataRequirement.CodeFilter to and from its serializable surrogate, where path, searchParam
 * and valueSet each travel as a value string plus an underscore Element. toModel rebuilds the
 * typed primitives with the of factories, and fromModel splits them again. Every property has a
 * default, so none has to appear in the input.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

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
  var code: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
) {
  /**
   * A null extension or code becomes an empty list. path and searchParam become String primitives
   * and valueSet becomes a Canonical, each built from its value and its Element.
   */
  fun toModel(): DataRequirement.CodeFilter =
    DataRequirement.CodeFilter(
      id = id,
      extension = extension.orEmpty(),
      path = dev.ohs.fhir.model.r4.String.of(path, _path),
      searchParam = dev.ohs.fhir.model.r4.String.of(searchParam, _searchParam),
      valueSet = Canonical.of(valueSet, _valueSet),
      code = code.orEmpty(),
    )

  companion object {
    // When an optional primitive is null, both of its halves stay null. Empty lists are stored as
    // null, so toModel's orEmpty restores them as empty.
    fun fromModel(model: DataRequirement.CodeFilter): DataRequirementCodeFilterSurrogate =
      DataRequirementCodeFilterSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        path = model.path?.value,
        _path = model.path?.toElement(),
        searchParam = model.searchParam?.value,
        _searchParam = model.searchParam?.toElement(),
        valueSet = model.valueSet?.value,
        _valueSet = model.valueSet?.toElement(),
        code = model.code.takeIf { it.isNotEmpty() },
      )
  }
}
