package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.DataRequirementCodeFilterSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementDateFilterSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementSortSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementSubjectSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRAllTypes
import kotlinx.serialization.Serializable

// Serialization surrogate for DataRequirement.
// Primitives are split into a value and a paired element (e.g., type/_type).
@Serializable
public data class DataRequirementSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  // Required primitive (code) + underscore Element
  var type: String? = null,
  var _type: Element? = null,

  // List<Canonical> -> List<String?>? + List<Element?>? (underscore)
  var profile: List<String?>? = null,
  var _profile: List<Element?>? = null,

  // subject choice, handled by DataRequirementSubjectSerializer
  @Serializable(with = DataRequirementSubjectSerializer::class) var subject: DataRequirement.Subject? = null,

  // List<String> + underscore
  var mustSupport: List<String?>? = null,
  var _mustSupport: List<Element?>? = null,

  // Complex lists handled via object serializers for their elements
  var codeFilter: List<@Serializable(with = DataRequirementCodeFilterSerializer::class) DataRequirement.CodeFilter>? = null,
  var dateFilter: List<@Serializable(with = DataRequirementDateFilterSerializer::class) DataRequirement.DateFilter>? = null,

  // Optional int positive
  var limit: Int? = null,
  var _limit: Element? = null,

  // sort with object serializer
  var sort: List<@Serializable(with = DataRequirementSortSerializer::class) DataRequirement.Sort>? = null,
) {
  /**
   * Throws NullPointerException when type is absent, because the model requires a type. Lists
   * absent from the surrogate become empty lists in the model.
   */
  public fun toModel(): DataRequirement {
    // Model lists are non-null
    val modelExtension = this.extension.orEmpty()

    // type / _type
    val modelType = Enumeration.of(FHIRAllTypes.fromCode(this.type!!), this._type)

    // profile (flat/paired)
    val modelProfile = if (this.profile == null && this._profile == null) {
      emptyList()
    } else {
      // When only one side of the pair is present, the other is padded with nulls to the same
      // length. For example, _profile of size 2 with no profile gives values [null, null].
      val nonNull = this.profile ?: List(this._profile!!.size) { null }
      val elements = this._profile ?: List(this.profile!!.size) { null }
      // zip stops at the shorter list when both sides are present. The !! throws if Canonical.of
      // yields null for any value/element pair.
      nonNull.zip(elements).map { (v, e) -> Canonical.of(v, e)!! }.toList()
    }

    // subject (choice type)
    val modelSubject = this.subject

    // mustSupport (flat/paired)
    val modelMustSupport = if (this.mustSupport == null && this._mustSupport == null) {
      emptyList()
    } else {
      // Same padding rule as profile: a missing side becomes a null list of the other side's
      // length.
      val nonNull = this.mustSupport ?: List(this._mustSupport!!.size) { null }
      val elements = this._mustSupport ?: List(this.mustSupport!!.size) { null }
      // The !! throws if String.of yields null for a pair. The fully qualified name avoids
      // clashing with kotlin.String.
      nonNull.zip(elements).map { (v, e) -> dev.ohs.fhir.model.r4.String.of(v, e)!! }.toList()
    }

    // codeFilter / dateFilter / limit / sort
    val modelCodeFilter = this.codeFilter.orEmpty()
    val modelDateFilter = this.dateFilter.orEmpty()
    val modelLimit = PositiveInt.of(this.limit, this._limit)
    val modelSort = this.sort.orEmpty()

    return DataRequirement(
      id = this.id,
      extension = modelExtension,
      type = modelType,
      profile = modelProfile,
      subject = modelSubject,
      mustSupport = modelMustSupport,
      codeFilter = modelCodeFilter,
      dateFilter = modelDateFilter,
      limit = modelLimit,
      sort = modelSort,
    )
  }

  public companion object {
    /**
     * Empty model lists become null so they are left out of the output. Value and element lists
     * keep the model's length and order. For example, profile values [a, null] with elements
     * [null, e] give profile [a, null] and _profile [Element(), e].
     */
    public fun fromModel(model: DataRequirement): DataRequirementSurrogate =
      DataRequirementSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },

        // type / _type
        type = model.type.value?.code,
        _type = model.type.toElement(),

        // profile: null if every value is null; _profile: null if every element is null,
        // else missing elements are replaced by empty Elements
        profile = model.profile
          .map { it.value }
          .toList()
          .takeIf { vals -> vals.any { it != null } },
        _profile = model.profile
          .map { it.toElement() }
          .takeIf { elems -> elems.any { it != null } }
          ?.map { it ?: Element() }
          ?.toList(),

        // subject (choice type)
        subject = model.subject,

        // mustSupport: null if every value is null; _mustSupport: null if every element is null,
        // else missing elements are replaced by empty Elements
        mustSupport = model.mustSupport
          .map { it.value }
          .toList()
          .takeIf { vals -> vals.any { it != null } },
        _mustSupport = model.mustSupport
          .map { it.toElement() }
          .takeIf { elems -> elems.any { it != null } }
          ?.map { it ?: Element() }
          ?.toList(),

        // complex lists via object serializers
        codeFilter = model.codeFilter.takeIf { it.isNotEmpty() },
        dateFilter = model.dateFilter.takeIf { it.isNotEmpty() },

        // limit: nullable primitive
        limit = model.limit?.value,
        _limit = model.limit?.toElement(),

        // sort via object serializer
        sort = model.sort.takeIf { it.isNotEmpty() },
      )
  }
}
