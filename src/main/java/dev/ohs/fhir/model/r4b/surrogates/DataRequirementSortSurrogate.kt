/*
 * Converts a FHIR DataRequirement sort entry between its model form and a flat serializable shape,
 * where each primitive value sits beside an underscore-prefixed Element. toModel and fromModel map
 * between the two in opposite directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.DataRequirement.Sort
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DataRequirementSortSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var path: kotlin.String? = null,
  var _path: Element? = null,
  var direction: kotlin.String? = null,
  var _direction: Element? = null,
) {
  /**
   * Throws a NullPointerException if direction is null or if String.of returns null for path and
   * _path.
   */
  fun toModel(): Sort =
    Sort(
      id = id,
      extension = extension.orEmpty(),
      path = dev.ohs.fhir.model.r4b.String.of(path, _path)!!,
      direction = Enumeration.of(DataRequirement.SortDirection.fromCode(direction!!), _direction),
    )

  companion object {
    // An empty extension list is stored as null, and toModel turns null back into an empty list
    // with orEmpty.
    fun fromModel(model: Sort): DataRequirementSortSurrogate =
      DataRequirementSortSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        path = model.path.value,
        _path = model.path.toElement(),
        direction = model.direction.value?.code,
        _direction = model.direction.toElement(),
      )
  }
}
