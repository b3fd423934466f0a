package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.DataRequirementDateFilterValueSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [DataRequirement.DateFilter]. Primitive values are split into the raw
 * value and an accompanying `_`-prefixed [Element] carrying its id and extensions.
 *
 * @param id Unique id for the element within a resource (for internal references). This may be
 *   any string value that does not contain spaces.
 * @param extension May be used to represent additional information that is not part of the basic
 *   definition of the element. To make the use of extensions safe and manageable, there is a
 *   strict set of governance applied to the definition and use of extensions. Though any
 *   implementer can define an extension, there is a set of requirements that SHALL be met as part
 *   of the definition of the extension.
 * @param value The value of the date filter (the date or date range or duration to be applied to
 *   the search parameter).
 */
@Serializable
public data class DataRequirementDateFilterSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var path: String? = null,
  public var _path: Element? = null,
  public var searchParam: String? = null,
  public var _searchParam: Element? = null,
  @Serializable(with = DataRequirementDateFilterValueSerializer::class)
  public var value: DataRequirement.DateFilter.Value? = null,
) {
  /**
   * Rejoins each raw value with its `_`-prefixed Element, undoing the split made by fromModel.
   */
  public fun toModel(): DataRequirement.DateFilter =
    DataRequirement.DateFilter(
      id = id,
      extension = extension ?: emptyList(),
      path = dev.ohs.fhir.model.r5.String.of(path, _path),
      searchParam = dev.ohs.fhir.model.r5.String.of(searchParam, _searchParam),
      value = value,
    )

  public companion object {
    // Each primitive is split in two: the raw value goes to `path` or `searchParam`, and its id
    // and extensions go to `_path` or `_searchParam`. An absent primitive leaves both fields null.
    public fun fromModel(model: DataRequirement.DateFilter): DataRequirementDateFilterSurrogate =
      model.run {
        // An empty extension list is stored as null, and toModel turns null back into an empty
        // list. Null and empty therefore round-trip to the same model.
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
