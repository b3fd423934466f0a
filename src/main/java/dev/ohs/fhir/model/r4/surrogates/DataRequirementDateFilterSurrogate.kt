/*
 * Converts a data-requirement date filter between its model object and a flat serializable shape.
 * Each string appears as a plain value field plus an underscore-prefixed Element field. toModel
 * merges each pair back through String.of, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.DataRequirementDateFilterValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DataRequirementDateFilterSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var path: String? = null,
  var _path: Element? = null,
  var searchParam: String? = null,
  var _searchParam: Element? = null,
  @Serializable(with = DataRequirementDateFilterValueSerializer::class) var value: DataRequirement.DateFilter.Value? = null,
) {
  /**
   * A missing extension list becomes empty here, and fromModel turns an empty list back into null,
   * so no extension key is emitted.
   */
  fun toModel() = DataRequirement.DateFilter(
    id,
    extension.orEmpty(),
    dev.ohs.fhir.model.r4.String.of(path, _path),
    dev.ohs.fhir.model.r4.String.of(searchParam, _searchParam),
    value,
  )

  companion object {
    fun fromModel(model: DataRequirement.DateFilter) = with(model) {
      // The value is passed through unchanged; its encoding is left to
      // DataRequirementDateFilterValueSerializer.
      DataRequirementDateFilterSurrogate(
        id = id,
        extension = extension.ifEmpty { null },
        path = path?.value,
        _path = path?.toElement(),
        searchParam = searchParam?.value,
        _searchParam = searchParam?.toElement(),
        value = value,
      )
    }
  }
}
