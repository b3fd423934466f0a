/*
 * Converts the DataRequirement model to and from a flat serializable form. fromModel splits each
 * primitive into a value field and an Element field and stores empty lists as null. toModel
 * reverses this: it rebuilds the type enumeration from its code and pairs the parallel value lists
 * and Element lists back into lists of primitives.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.DataRequirementCodeFilterSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementDateFilterSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementSortSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementValueFilterSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.terminologies.FHIRTypes
import kotlinx.serialization.Serializable

/**
 * Primitive fields come in pairs, a plain value and an underscore-named Element holding its id and
 * extensions, as in FHIR JSON. List-valued primitives keep two parallel lists that are matched by
 * index.
 */
@Serializable
internal data class DataRequirementSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var profile: List<String?>? = null,
  var _profile: List<Element?>? = null,
  @Serializable(with = DataRequirementSubjectSerializer::class) var subject: DataRequirement.Subject? = null,
  var mustSupport: List<String?>? = null,
  var _mustSupport: List<Element?>? = null,
  var codeFilter: List<@Serializable(with = DataRequirementCodeFilterSerializer::class) DataRequirement.CodeFilter>? = null,
  var dateFilter: List<@Serializable(with = DataRequirementDateFilterSerializer::class) DataRequirement.DateFilter>? = null,
  var valueFilter: List<@Serializable(with = DataRequirementValueFilterSerializer::class) DataRequirement.ValueFilter>? = null,
  var limit: Int? = null,
  var _limit: Element? = null,
  var sort: List<@Serializable(with = DataRequirementSortSerializer::class) DataRequirement.Sort>? = null,
) {
  /**
   * type is required, so a null type makes the !! throw before fromCode runs. For profile and
   * mustSupport, if only one of the two lists is present, the other is replaced by a list of nulls
   * of the same size, and zip then pairs them by index. If both lists are present with different
   * sizes, zip stops at the shorter one. Example: profile [a, b] with no _profile gives the pairs
   * (a, null) and (b, null), and each pair becomes a Canonical; the !! throws if Canonical.of
   * returns null. When both lists are absent the result is an empty list.
   */
  fun toModel(): DataRequirement =
    DataRequirement(
      id = id,
      extension = extension.orEmpty(),
      type = Enumeration.of(FHIRTypes.fromCode(type!!), _type),
      profile = if (profile == null && _profile == null) { emptyList() } else { (profile ?: List(_profile!!.size) { null }).zip(_profile ?: List(profile!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      subject = subject,
      mustSupport = if (mustSupport == null && _mustSupport == null) { emptyList() } else { (mustSupport ?: List(_mustSupport!!.size) { null }).zip(_mustSupport ?: List(mustSupport!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      codeFilter = codeFilter.orEmpty(),
      dateFilter = dateFilter.orEmpty(),
      valueFilter = valueFilter.orEmpty(),
      limit = PositiveInt.of(limit, _limit),
      sort = sort.orEmpty(),
    )

  companion object {
    // takeUnless turns a list into null when every entry is null, and this includes an empty list.
    // Example: two profiles with values whose toElement both return null give profile [a, b] and
    // _profile null.
    fun fromModel(model: DataRequirement): DataRequirementSurrogate =
      DataRequirementSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        profile = model.profile.map { it.value }.takeUnless { it.all { v -> v == null } },
        _profile = model.profile.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        subject = model.subject,
        mustSupport = model.mustSupport.map { it.value }.takeUnless { it.all { v -> v == null } },
        _mustSupport = model.mustSupport.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        codeFilter = model.codeFilter.ifEmpty { null },
        dateFilter = model.dateFilter.ifEmpty { null },
        valueFilter = model.valueFilter.ifEmpty { null },
        limit = model.limit?.value,
        _limit = model.limit?.toElement(),
        sort = model.sort.ifEmpty { null },
      )
  }
}
