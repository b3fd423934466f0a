/*
 * Converts a FHIR R5 data requirement value filter between its domain model and a flat
 * serializable form. In the flat form each primitive is split into a pair of fields, such as path
 * and _path: one holds the plain value, the other its element data. toModel rebuilds the model
 * from those pairs, and fromModel splits a model back into them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.DataRequirement.ValueFilter
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.String as R5String
import dev.ohs.fhir.model.r5.serializers.DataRequirementValueFilterValueSerializer
import kotlinx.serialization.Serializable

/**
 * value is the only field kept as a model type; its own serializer handles it instead of splitting
 * it into a value and element pair.
 */
@Serializable
internal data class DataRequirementValueFilterSurrogate(
  var id: String? = null,

  var extension: List<Extension>? = null,

  var path: String? = null,

  var _path: Element? = null,

  var searchParam: String? = null,

  var _searchParam: Element? = null,

  var comparator: String? = null,

  var _comparator: Element? = null,

  @Serializable(DataRequirementValueFilterValueSerializer::class)
  var value: ValueFilter.Value? = null,
) {
  /**
   * A null extension list becomes an empty list.
   */
  fun toModel(): ValueFilter =
    ValueFilter(
      id = id,
      `extension` = extension.orEmpty(),
      path = R5String.of(path, _path),
      searchParam = R5String.of(searchParam, _searchParam),
      comparator =
        comparator?.let {
          // This runs only when a comparator code is present, so _comparator element data with no
          // code is dropped.
          Enumeration.of(DataRequirement.ValueFilterComparator.fromCode(it), _comparator)
        },
      value = value,
    )

  companion object {
    // An empty extension list is stored as null, matching toModel, and the comparator is written
    // back as its code string.
    fun fromModel(model: ValueFilter): DataRequirementValueFilterSurrogate =
      DataRequirementValueFilterSurrogate(
        id = model.id,
        extension = model.`extension`.ifEmpty { null },
        path = model.path?.value,
        _path = model.path?.toElement(),
        searchParam = model.searchParam?.value,
        _searchParam = model.searchParam?.toElement(),
        comparator = model.comparator?.value?.code,
        _comparator = model.comparator?.toElement(),
        value = model.value,
      )
  }
}
