/*
 * Converts a FHIR DateFilter between its serialized form and the model class. Each string field is
 * kept as a plain value plus an underscore-prefixed Element. toModel rebuilds the model from these
 * flat fields, and fromModel flattens the model back into them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.DataRequirementDateFilterValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DataRequirementDateFilterSurrogate constructor(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var path: String? = null,
  var _path: Element? = null,
  var searchParam: String? = null,
  var _searchParam: Element? = null,
  @Serializable(with = DataRequirementDateFilterValueSerializer::class)
  var value: DataRequirement.DateFilter.Value? = null,
) {
    /**
     * A missing extension list becomes an empty list. String.of joins each value with its matching
     * underscore Element.
     */
    fun toModel(): DataRequirement.DateFilter = DataRequirement.DateFilter(
    id = id,
    extension = extension ?: emptyList(),
    path = dev.ohs.fhir.model.r4b.String.of(path, _path),
    searchParam = dev.ohs.fhir.model.r4b.String.of(searchParam, _searchParam),
    value = value,
  )

    companion object {
        // Reverses toModel. An empty extension list becomes null, matching the null that toModel
        // turns into an empty list.
        fun fromModel(model: DataRequirement.DateFilter): DataRequirementDateFilterSurrogate = DataRequirementDateFilterSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      path = model.path?.value,
      _path = model.path?.toElement(),
      searchParam = model.searchParam?.value,
      _searchParam = model.searchParam?.toElement(),
      value = model.value,
    )
    }
}
