/*
 * Models a required data item as an immutable value with a mutable Builder counterpart, and does
 * the same for its code filter, date filter and sort parts. An edit goes through toBuilder, then
 * changes to the builder's vars, then build. toBuilder turns each nested value into its builder
 * and collects list members into new mutable lists, and build turns them back. The choice values
 * (subject and the date filter value) are sealed interfaces that pass through both directions
 * unchanged, as do Enumeration fields. Unknown sort-direction codes are rejected by throwing.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.DataRequirementCodeFilterSerializer
import dev.ohs.fhir.model.r4b.serializers.DataRequirementDateFilterSerializer
import dev.ohs.fhir.model.r4b.serializers.DataRequirementDateFilterValueSerializer
import dev.ohs.fhir.model.r4b.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r4b.serializers.DataRequirementSortSerializer
import dev.ohs.fhir.model.r4b.serializers.DataRequirementSubjectSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Describes a required data item. */
@Serializable(with = DataRequirementSerializer::class)
data class DataRequirement(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRAllTypes>,
  val profile: List<Canonical> = emptyList(),
  val subject: DataRequirement.Subject? = null,
  val mustSupport: List<String> = emptyList(),
  val codeFilter: List<DataRequirement.CodeFilter> = emptyList(),
  val dateFilter: List<DataRequirement.DateFilter> = emptyList(),
  val limit: PositiveInt? = null,
  val sort: List<DataRequirement.Sort> = emptyList(),
) : Element() {
  /**
   * Seeds the builder with the one required field, type, then fills the rest. Each list field
   * becomes a fresh mutable list of element builders, so adding or removing entries on the builder
   * leaves this instance's lists untouched. subject is copied by reference because it is a sealed
   * choice with no builder form.
   */
  open fun toBuilder(): Builder = Builder(type).also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.profile = profile.map { it.toBuilder() }.toMutableList()
    b.subject = subject
    b.mustSupport = mustSupport.map { it.toBuilder() }.toMutableList()
    b.codeFilter = codeFilter.map { it.toBuilder() }.toMutableList()
    b.dateFilter = dateFilter.map { it.toBuilder() }.toMutableList()
    b.limit = limit?.toBuilder()
    b.sort = sort.map { it.toBuilder() }.toMutableList()
  }

  /**
   * type is a constructor parameter because DataRequirement gives it no default, so a builder
   * cannot exist without it; every other field starts null or empty.
   */
  open class Builder(
    open var type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRAllTypes>,
  ) {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var profile: MutableList<Canonical.Builder> = mutableListOf()
    open var subject: DataRequirement.Subject? = null
    /**
     * mustSupport holds builders of the model String type, not kotlin.String, which has no
     * Builder.
     */
    open var mustSupport: MutableList<String.Builder> = mutableListOf()
    open var codeFilter: MutableList<DataRequirement.CodeFilter.Builder> = mutableListOf()
    open var dateFilter: MutableList<DataRequirement.DateFilter.Builder> = mutableListOf()
    open var limit: PositiveInt.Builder? = null
    open var sort: MutableList<DataRequirement.Sort.Builder> = mutableListOf()

    /**
     * Each call constructs a new DataRequirement from the current vars, building every nested
     * builder in list order. An empty builder list gives an empty list, and a null limit stays
     * null.
     */
    open fun build(): DataRequirement = DataRequirement(
      id = id,
      extension = extension.map { it.build() },
      type = type,
      profile = profile.map { it.build() },
      subject = subject,
      mustSupport = mustSupport.map { it.build() },
      codeFilter = codeFilter.map { it.build() },
      dateFilter = dateFilter.map { it.build() },
      limit = limit?.build(),
      sort = sort.map { it.build() },
    )
  }

  /**
   * Every field is optional, so its Builder needs no constructor arguments. path, searchParam and
   * valueSet are converted to and from builders only when non-null, and code becomes a new list of
   * Coding builders.
   */
  @Serializable(with = DataRequirementCodeFilterSerializer::class)
  data class CodeFilter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val path: String? = null,
    val searchParam: String? = null,
    val valueSet: Canonical? = null,
    val code: List<Coding> = emptyList(),
  ) : Element() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.path = path?.toBuilder()
      b.searchParam = searchParam?.toBuilder()
      b.valueSet = valueSet?.toBuilder()
      b.code = code.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var path: String.Builder? = null
      open var searchParam: String.Builder? = null
      open var valueSet: Canonical.Builder? = null
      open var code: MutableList<Coding.Builder> = mutableListOf()

      open fun build(): DataRequirement.CodeFilter = DataRequirement.CodeFilter(
        id = id,
        extension = extension.map { it.build() },
        path = path?.build(),
        searchParam = searchParam?.build(),
        valueSet = valueSet?.build(),
        code = code.map { it.build() },
      )
    }
  }

  /**
   * path and searchParam go through their own builders, while value stays the sealed Value choice
   * and is passed through toBuilder and build by reference.
   */
  @Serializable(with = DataRequirementDateFilterSerializer::class)
  data class DateFilter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val path: String? = null,
    val searchParam: String? = null,
    val value: DataRequirement.DateFilter.Value? = null,
  ) : Element() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.path = path?.toBuilder()
      b.searchParam = searchParam?.toBuilder()
      b.value = value
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var path: String.Builder? = null
      open var searchParam: String.Builder? = null
      open var value: DataRequirement.DateFilter.Value? = null

      open fun build(): DataRequirement.DateFilter = DataRequirement.DateFilter(
        id = id,
        extension = extension.map { it.build() },
        path = path?.build(),
        searchParam = searchParam?.build(),
        value = value,
      )
    }

    /**
     * Holds exactly one of a date-time, period or duration. The asX accessors return the matching
     * variant or null, so asPeriod() on a DateTime variant gives null.
     */
    @Serializable(with = DataRequirementDateFilterValueSerializer::class)
    sealed interface Value {
      fun asDateTime(): DataRequirement.DateFilter.Value.DateTime? = this as? DataRequirement.DateFilter.Value.DateTime
      fun asPeriod(): DataRequirement.DateFilter.Value.Period? = this as? DataRequirement.DateFilter.Value.Period
      fun asDuration(): DataRequirement.DateFilter.Value.Duration? = this as? DataRequirement.DateFilter.Value.Duration

      /**
       * The parameter type is fully qualified because, inside Value, the bare name DateTime would
       * resolve to this wrapper class itself.
       */
      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : DataRequirement.DateFilter.Value
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : DataRequirement.DateFilter.Value
      data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : DataRequirement.DateFilter.Value

      companion object {
        /**
         * Picks the first non-null argument in the order date-time, period, duration and ignores
         * the rest. With valueDateTime null, valuePeriod p and valueDuration d, the result is
         * Period(p) and d is dropped; all three null gives null.
         */
        fun from(
          valueDateTime: dev.ohs.fhir.model.r4b.DateTime?,
          valuePeriod: dev.ohs.fhir.model.r4b.Period?,
          valueDuration: dev.ohs.fhir.model.r4b.Duration?,
        ): DataRequirement.DateFilter.Value? = when {
          valueDateTime != null -> DataRequirement.DateFilter.Value.DateTime(valueDateTime)
          valuePeriod != null -> DataRequirement.DateFilter.Value.Period(valuePeriod)
          valueDuration != null -> DataRequirement.DateFilter.Value.Duration(valueDuration)
          else -> null
        }
      }
    }
  }

  /**
   * path and direction are both required, so toBuilder passes them to the Builder constructor and
   * only id and extension are set afterwards.
   */
  @Serializable(with = DataRequirementSortSerializer::class)
  data class Sort(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val path: String,
    val direction: Enumeration<DataRequirement.SortDirection>,
  ) : Element() {
    open fun toBuilder(): Builder = Builder(path.toBuilder(), direction).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var path: String.Builder,
      open var direction: Enumeration<DataRequirement.SortDirection>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()

      open fun build(): DataRequirement.Sort = DataRequirement.Sort(
        id = id,
        extension = extension.map { it.build() },
        path = path.build(),
        direction = direction,
      )
    }
  }

  /**
   * Each constant carries its code, code system and display text. toString returns the code, so
   * fromCode(x.toString()) gives back x for both constants.
   */
  enum class SortDirection(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Ascending("ascending", "http://hl7.org/fhir/sort-direction", "Ascending"),
    Descending("descending", "http://hl7.org/fhir/sort-direction", "Descending"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches only the exact lowercase code; anything else, including the display text
       * "Ascending", throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): SortDirection =
        when (code) {
          "ascending" -> Ascending
          "descending" -> Descending
          else -> throw IllegalArgumentException("Unknown code $code for enum SortDirection")
        }
    }
  }

  /**
   * A choice of codeable concept or reference; asCodeableConcept and asReference return null for
   * the other variant.
   */
  @Serializable(with = DataRequirementSubjectSerializer::class)
  sealed interface Subject {
    fun asCodeableConcept(): DataRequirement.Subject.CodeableConcept? = this as? DataRequirement.Subject.CodeableConcept
    fun asReference(): DataRequirement.Subject.Reference? = this as? DataRequirement.Subject.Reference

    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : DataRequirement.Subject
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : DataRequirement.Subject

    companion object {
      /**
       * The codeable concept wins when both arguments are non-null, so a reference passed
       * alongside it is discarded; both null gives null.
       */
      fun from(
        subjectCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        subjectReference: dev.ohs.fhir.model.r4b.Reference?,
      ): DataRequirement.Subject? = when {
        subjectCodeableConcept != null -> DataRequirement.Subject.CodeableConcept(subjectCodeableConcept)
        subjectReference != null -> DataRequirement.Subject.Reference(subjectReference)
        else -> null
      }
    }
  }
}
