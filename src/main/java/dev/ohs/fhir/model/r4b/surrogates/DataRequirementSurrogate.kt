/*
 * Holds a DataRequirement in the flat JSON shape, where each primitive is split into a value field
 * and an underscore-prefixed Element field that carries its id and extensions. On decoding,
 * toModel joins each pair back into one typed primitive and turns absent lists into empty ones. On
 * encoding, fromModel splits them again and turns empty lists into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.serializers.DataRequirementCodeFilterSerializer
import dev.ohs.fhir.model.r4b.serializers.DataRequirementDateFilterSerializer
import dev.ohs.fhir.model.r4b.serializers.DataRequirementSortSerializer
import dev.ohs.fhir.model.r4b.serializers.DataRequirementSubjectSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.terminologies.FHIRAllTypes
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null rather than
 * failing.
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
  var limit: Int? = null,
  var _limit: Element? = null,
  var sort: List<@Serializable(with = DataRequirementSortSerializer::class) DataRequirement.Sort>? = null,
) {
  fun toModel(): DataRequirement {
    // A missing type is not allowed: type!! throws when neither the JSON nor the caller supplied
    // it.
    return DataRequirement(
      id = id,
      extension = extension.orEmpty(),
      type = Enumeration.of(FHIRAllTypes.fromCode(type!!), _type),
      profile = if (profile == null && _profile == null) {
        // When only one of profile and _profile is present, the other is padded with nulls of the
        // same size. For example, profile ["a","b"] with no _profile pairs as ("a",null) and
        // ("b",null).
        emptyList()
      } else {
        (profile ?: List(_profile!!.size) { null }).zip(_profile ?: List(profile!!.size) { null }) { primitive, element -> Canonical.of(primitive, element)!! }
      },
      subject = subject,
      mustSupport = if (mustSupport == null && _mustSupport == null) {
        // The model String is written fully qualified because plain String in this file means
        // kotlin.String.
        emptyList()
      } else {
        (mustSupport ?: List(_mustSupport!!.size) { null }).zip(_mustSupport ?: List(mustSupport!!.size) { null }) { primitive, element -> dev.ohs.fhir.model.r4b.String.of(primitive, element)!! }
      },
      codeFilter = codeFilter.orEmpty(),
      dateFilter = dateFilter.orEmpty(),
      limit = PositiveInt.of(limit, _limit),
      sort = sort.orEmpty(),
    )
  }

  companion object {
    /**
     * A value list is kept only if some entry is non-null. In an element list, null entries become
     * an empty Element() so positions still line up with the values. For example, if only the
     * second of two profiles has an extension, _profile becomes [Element(), that element].
     */
    fun fromModel(model: DataRequirement): DataRequirementSurrogate {
      return DataRequirementSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        profile = model.profile.map { it.value }.takeIf { list -> list.any { it != null } },
        _profile = model.profile.map { it.toElement() }.takeIf { list -> list.any { it != null } }?.map { it ?: Element() },
        subject = model.subject,
        mustSupport = model.mustSupport.map { it.value }.takeIf { list -> list.any { it != null } },
        _mustSupport = model.mustSupport.map { it.toElement() }.takeIf { list -> list.any { it != null } }?.map { it ?: Element() },
        codeFilter = model.codeFilter.takeIf { it.isNotEmpty() },
        dateFilter = model.dateFilter.takeIf { it.isNotEmpty() },
        limit = model.limit?.value,
        _limit = model.limit?.toElement(),
        sort = model.sort.takeIf { it.isNotEmpty() },
      )
    }
  }
}
