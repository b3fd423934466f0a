/*
 * Converts a DataRequirement.Sort to and from a flat serializable form where each primitive's
 * value and its element data sit in paired fields (path/_path, direction/_direction); fromModel
 * splits them and toModel joins them back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DataRequirementSortSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var path: String? = null,
  var _path: Element? = null,
  var direction: String? = null,
  var _direction: Element? = null
) {

  fun toModel(): DataRequirement.Sort {
    // Throws if direction is null or if String.of yields null for path, so both must be present
    // before rebuilding.
    return DataRequirement.Sort(
      id = id,
      extension = extension ?: emptyList(),
      path = dev.ohs.fhir.model.r4.String.of(path, _path)!!,
      direction = Enumeration.of(DataRequirement.SortDirection.fromCode(direction!!), _direction)
    )
  }

  companion object {
    fun fromModel(model: DataRequirement.Sort): DataRequirementSortSurrogate {
      // An empty extension list is stored as null here, and toModel turns null back into an empty
      // list.
      return DataRequirementSortSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        path = model.path.value,
        _path = model.path.toElement(),
        direction = model.direction.value?.code,
        _direction = model.direction.toElement(),
      )
    }
  }
}
