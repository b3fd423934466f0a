/*
 * Converts a DataRequirement.Sort to and from a serializable form that stores each primitive's
 * value and its Element in paired fields, such as path and _path. toModel rebuilds the model from
 * these pairs, and fromModel splits the model back into them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class DataRequirementSortSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var path: String? = null,
  public var _path: Element? = null,
  public var direction: String? = null,
  public var _direction: Element? = null,
) {
  /**
   * Both path and direction are required. The !! on each throws a NullPointerException when it is
   * missing, even if its underscore Element is present.
   */
  public fun toModel(): DataRequirement.Sort =
    DataRequirement.Sort(
      id = id,
      extension = extension.orEmpty(),
      path = dev.ohs.fhir.model.r5.String.of(path, _path)!!,
      direction = Enumeration.of(DataRequirement.SortDirection.fromCode(direction!!), _direction),
    )

  public companion object {
    // An empty extension list is stored as null, and toModel's orEmpty turns it back into an empty
    // list.
    public fun fromModel(model: DataRequirement.Sort): DataRequirementSortSurrogate =
      DataRequirementSortSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        path = model.path.value,
        _path = model.path.toElement(),
        direction = model.direction.value?.code,
        _direction = model.direction.toElement(),
      )
  }
}
