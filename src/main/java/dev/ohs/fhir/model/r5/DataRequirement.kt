/*
 * Models the FHIR R5 DataRequirement data type as an immutable data class with a mutable Builder,
 * plus nested filter, sort and subject types. toBuilder turns the value into a Builder: fields
 * whose types have their own builders become those builders, and the nested filter and sort lists
 * are copied as lists of the same immutable items. build reverses the step. The choice fields
 * (subject and the date and value filter values) are sealed interfaces whose companion from picks
 * one variant from several nullable inputs. Each coded enum maps to and from its FHIR code string,
 * and every class names a serializer from the serializers package for kotlinx.serialization.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.DataRequirementCodeFilterSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementDateFilterSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementDateFilterValueSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementSortSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementValueFilterSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementValueFilterValueSerializer
import dev.ohs.fhir.model.r5.terminologies.FHIRTypes
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * type is the only constructor parameter without a default, so it is the one field a
 * DataRequirement cannot omit. List fields default to empty rather than null, and String here is
 * the package's FHIR String type, while id uses kotlin.String.
 */
@Serializable(with = DataRequirementSerializer::class)
data class DataRequirement(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val type: Enumeration<FHIRTypes>,
  val profile: List<Canonical> = emptyList(),
  val subject: DataRequirement.Subject? = null,
  val mustSupport: List<String> = emptyList(),
  val codeFilter: List<DataRequirement.CodeFilter> = emptyList(),
  val dateFilter: List<DataRequirement.DateFilter> = emptyList(),
  val valueFilter: List<DataRequirement.ValueFilter> = emptyList(),
  val limit: PositiveInt? = null,
  val sort: List<DataRequirement.Sort> = emptyList(),
) : DataType() {
  /**
   * Builder(type) receives type through its constructor because the Builder has no default for it;
   * the other fields are assigned afterwards in the also block.
   */
  fun toBuilder(): Builder =
    Builder(type).also {
      it.id = id
      // map and toMutableList build a fresh list of builders, so adding or removing entries on the
      // builder never touches this instance's lists.
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.profile = profile.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject
      it.mustSupport = mustSupport.map { item -> item.toBuilder() }.toMutableList()
      // The filters and sort have no builder of their own, so toMutableList copies only the list,
      // and the builder shares the same item objects with this instance.
      it.codeFilter = codeFilter.toMutableList()
      it.dateFilter = dateFilter.toMutableList()
      it.valueFilter = valueFilter.toMutableList()
      // limit stays null when absent; otherwise it becomes a PositiveInt.Builder and is rebuilt in
      // build().
      it.limit = limit?.toBuilder()
      it.sort = sort.toMutableList()
    }

  /**
   * Mutable counterpart of DataRequirement in which every field except type starts null or empty.
   * build() can be called repeatedly, and each call creates a new instance from the current field
   * values.
   */
  class Builder(
    var type: Enumeration<FHIRTypes>,
  ) {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var profile: MutableList<Canonical.Builder> = mutableListOf()
    var subject: DataRequirement.Subject? = null
    var mustSupport: MutableList<String.Builder> = mutableListOf()
    var codeFilter: MutableList<DataRequirement.CodeFilter> = mutableListOf()
    var dateFilter: MutableList<DataRequirement.DateFilter> = mutableListOf()
    var valueFilter: MutableList<DataRequirement.ValueFilter> = mutableListOf()
    var limit: PositiveInt.Builder? = null
    var sort: MutableList<DataRequirement.Sort> = mutableListOf()

    /**
     * Builders are turned back into values with build(), and toList() snapshots the plain lists,
     * so later changes to this builder do not alter a DataRequirement already built.
     */
    fun build(): DataRequirement =
      DataRequirement(
        id = id,
        extension = extension.map { it.build() },
        type = type,
        profile = profile.map { it.build() },
        subject = subject,
        mustSupport = mustSupport.map { it.build() },
        codeFilter = codeFilter.toList(),
        dateFilter = dateFilter.toList(),
        valueFilter = valueFilter.toList(),
        limit = limit?.build(),
        sort = sort.toList(),
      )
  }

  /**
   * Every field has a default, so any combination, including none at all, can be constructed; code
   * defaults to an empty list.
   */
  @Serializable(with = DataRequirementCodeFilterSerializer::class)
  data class CodeFilter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val path: String? = null,
    val searchParam: String? = null,
    val valueSet: Canonical? = null,
    val code: List<Coding> = emptyList(),
  ) : Element()

  /**
   * Date constraint whose value holds one of three date shapes in the nested Value choice, or null
   * when none was given.
   */
  @Serializable(with = DataRequirementDateFilterSerializer::class)
  data class DateFilter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val path: String? = null,
    val searchParam: String? = null,
    val value: DataRequirement.DateFilter.Value? = null,
  ) : Element() {

    /**
     * Choice of DateTime, Period or Duration. Each variant wraps the package model type of the
     * same name, written fully qualified because the nested class names shadow the package-level
     * ones.
     */
    @Serializable(with = DataRequirementDateFilterValueSerializer::class)
    sealed interface Value {
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : DataRequirement.DateFilter.Value
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : DataRequirement.DateFilter.Value
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : DataRequirement.DateFilter.Value

      /**
       * Each accessor returns the wrapper when this is that variant and null otherwise; for
       * example, asPeriod() on a DateTime variant gives null.
       */
      fun asDateTime(): DateTime? = this as? DateTime
      fun asPeriod(): Period? = this as? Period
      fun asDuration(): Duration? = this as? Duration

      companion object {
        /**
         * Takes one nullable input per variant and wraps the first non-null one, in the listed
         * order.
         */
        internal fun from(
          valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
          valuePeriod: dev.ohs.fhir.model.r5.Period?,
          valueDuration: dev.ohs.fhir.model.r5.Duration?,
        ): DataRequirement.DateFilter.Value? =
          when {
            // The order sets precedence: if valueDateTime and valuePeriod are both non-null, the
            // result is DateTime and the Period is dropped. All three null gives null.
            valueDateTime != null -> DateTime(valueDateTime)
            valuePeriod != null -> Period(valuePeriod)
            valueDuration != null -> Duration(valueDuration)
            else -> null
          }
      }
    }
  }

  /**
   * path and direction have no defaults, so every sort entry must supply both.
   */
  @Serializable(with = DataRequirementSortSerializer::class)
  data class Sort(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val path: String,
    val direction: Enumeration<DataRequirement.SortDirection>,
  ) : Element()

  /**
   * Each constant carries its code, its code system URI and its display text; code is what
   * fromCode matches and what toString returns.
   */
  enum class SortDirection(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Ascending("ascending", "http://hl7.org/fhir/sort-direction", "Ascending"),
    Descending("descending", "http://hl7.org/fhir/sort-direction", "Descending");

    /**
     * Returning code makes string templates show the FHIR code rather than the constant name; for
     * example, Descending prints as descending.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear search over entries for an exact, case-sensitive code: "ascending" gives Ascending,
       * while "Ascending" or any unknown code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): SortDirection =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SortDirection")
    }
  }

  /**
   * Subject choice between a CodeableConcept and a Reference, wrapped so that DataRequirement
   * holds one field instead of two.
   */
  @Serializable(with = DataRequirementSubjectSerializer::class)
  sealed interface Subject {
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : DataRequirement.Subject
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : DataRequirement.Subject

    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    fun asReference(): Reference? = this as? Reference

    companion object {
      internal fun from(
        subjectCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        subjectReference: dev.ohs.fhir.model.r5.Reference?,
      ): DataRequirement.Subject? =
        when {
          // When both inputs are non-null, the CodeableConcept wins and the Reference is
          // discarded; both null gives null, which matches subject's default.
          subjectCodeableConcept != null -> CodeableConcept(subjectCodeableConcept)
          subjectReference != null -> Reference(subjectReference)
          else -> null
        }
    }
  }

  /**
   * comparator is an optional ValueFilterComparator, and value uses its own Value choice with the
   * same three variants as DateFilter.Value.
   */
  @Serializable(with = DataRequirementValueFilterSerializer::class)
  data class ValueFilter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val path: String? = null,
    val searchParam: String? = null,
    val comparator: Enumeration<DataRequirement.ValueFilterComparator>? = null,
    val value: DataRequirement.ValueFilter.Value? = null,
  ) : Element() {

    /**
     * Same shape as DateFilter.Value but a separate sealed type, so a DateFilter value cannot be
     * placed in a ValueFilter without rewrapping.
     */
    @Serializable(with = DataRequirementValueFilterValueSerializer::class)
    sealed interface Value {
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : DataRequirement.ValueFilter.Value
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : DataRequirement.ValueFilter.Value
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : DataRequirement.ValueFilter.Value

      fun asDateTime(): DateTime? = this as? DateTime
      fun asPeriod(): Period? = this as? Period
      fun asDuration(): Duration? = this as? Duration

      companion object {
        /**
         * The first non-null input wins, in the order DateTime, Period, Duration; if none is set,
         * the result is null.
         */
        internal fun from(
          valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
          valuePeriod: dev.ohs.fhir.model.r5.Period?,
          valueDuration: dev.ohs.fhir.model.r5.Duration?,
        ): DataRequirement.ValueFilter.Value? =
          when {
            valueDateTime != null -> DateTime(valueDateTime)
            valuePeriod != null -> Period(valuePeriod)
            valueDuration != null -> Duration(valueDuration)
            else -> null
          }
      }
    }
  }

  /**
   * Seven comparators, each carrying the code string that fromCode maps back to the constant.
   */
  enum class ValueFilterComparator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Eq("eq", "http://hl7.org/fhir/search-comparator", "Equals"),
    Gt("gt", "http://hl7.org/fhir/search-comparator", "Greater Than"),
    Lt("lt", "http://hl7.org/fhir/search-comparator", "Less Than"),
    Ge("ge", "http://hl7.org/fhir/search-comparator", "Greater or Equals"),
    Le("le", "http://hl7.org/fhir/search-comparator", "Less of Equal"),
    Sa("sa", "http://hl7.org/fhir/search-comparator", "Starts After"),
    Eb("eb", "http://hl7.org/fhir/search-comparator", "Ends Before");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches on code only, so fromCode("ge") returns Ge and fromCode("gte") throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ValueFilterComparator =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ValueFilterComparator")
    }
  }
}
