/*
 * Converts a DataRequirement.CodeFilter to and from a flat serializable form in which each
 * primitive (path, searchParam, valueSet) is split into a raw value and an underscore-prefixed
 * Element, as FHIR JSON does for a primitive's id and extensions. toModel joins each pair back
 * into a typed primitive, and fromModel splits the typed primitives apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
data class DataRequirementCodeFilterSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var path: String? = null,
  var _path: Element? = null,
  var searchParam: String? = null,
  var _searchParam: Element? = null,
  var valueSet: String? = null,
  var _valueSet: Element? = null,
  var code: List<Coding>? = null,
) {
  /**
   * The model's String type is written with its full package because the fields here use Kotlin's
   * String, which has the same simple name. A null list becomes an empty list here, and fromModel
   * turns an empty list back into null, so an empty list and a missing one convert alike.
   */
  fun toModel(): DataRequirement.CodeFilter = DataRequirement.CodeFilter(
    id = this@DataRequirementCodeFilterSurrogate.id,
    extension = extension.orEmpty(),
    path = dev.ohs.fhir.model.r4b.String.of(path, _path),
    searchParam = dev.ohs.fhir.model.r4b.String.of(searchParam, _searchParam),
    valueSet = Canonical.of(valueSet, _valueSet),
    code = code.orEmpty(),
  )

  companion object {
    fun fromModel(model: DataRequirement.CodeFilter): DataRequirementCodeFilterSurrogate = DataRequirementCodeFilterSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      path = model.path?.value,
      _path = model.path?.toElement(),
      searchParam = model.searchParam?.value,
      _searchParam = model.searchParam?.toElement(),
      valueSet = model.valueSet?.value,
      _valueSet = model.valueSet?.toElement(),
      code = model.code.ifEmpty { null },
    )
  }
}
