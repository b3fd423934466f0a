/*
 * Models a data requirement element: a required type plus optional profiles, subject, required
 * elements, code filters, date filters, a limit and sort orders. An immutable data class pairs
 * with a mutable Builder: toBuilder turns nested elements and lists into builders, and build
 * reverses that by building each child. The choice fields, subject and the date filter value, are
 * sealed interfaces whose companion from picks the first non-null candidate. SortDirection maps
 * wire codes to its constants and back.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.DataRequirementCodeFilterSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementDateFilterSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementDateFilterValueSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementSortSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementSubjectSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRAllTypes
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Describes a required data item for evaluation in terms of the type of data, and optional code or date-based filters of the data.
 */
@Serializable(with = DataRequirementSerializer::class)
public data class DataRequirement(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val type: Enumeration<FHIRAllTypes>,
  public val profile: List<Canonical> = emptyList(),
  public val subject: DataRequirement.Subject? = null,
  public val mustSupport: List<String> = emptyList(),
  public val codeFilter: List<DataRequirement.CodeFilter> = emptyList(),
  public val dateFilter: List<DataRequirement.DateFilter> = emptyList(),
  public val limit: PositiveInt? = null,
  public val sort: List<DataRequirement.Sort> = emptyList(),
) : Element() {
  /**
   * A filter on coded values. Every field is optional, so its Builder takes no constructor
   * arguments. String here is the model String declared in this package, which has a builder, not
   * kotlin.String.
   */
  @Serializable(with = DataRequirementCodeFilterSerializer::class)
  public data class CodeFilter(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val path: String? = null,
    public val searchParam: String? = null,
    public val valueSet: Canonical? = null,
    public val code: List<Coding> = emptyList(),
  ) : Element() {
    /**
     * Nullable fields map through ?.toBuilder(), so absent values stay null. The code list becomes
     * a new mutable list of Coding builders.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@CodeFilter.id
        extension = this@CodeFilter.extension.map { it.toBuilder() }.toMutableList()
        path = this@CodeFilter.path?.toBuilder()
        searchParam = this@CodeFilter.searchParam?.toBuilder()
        valueSet = this@CodeFilter.valueSet?.toBuilder()
        code = this@CodeFilter.code.map { it.toBuilder() }.toMutableList()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var path: String.Builder? = null

      public var searchParam: String.Builder? = null

      public var valueSet: Canonical.Builder? = null

      public var code: MutableList<Coding.Builder> = mutableListOf()

      public fun build(): DataRequirement.CodeFilter =
        DataRequirement.CodeFilter(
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
   * A filter on date values, whose value may be a date-time, a period or a duration.
   */
  @Serializable(with = DataRequirementDateFilterSerializer::class)
  public data class DateFilter(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val path: String? = null,
    public val searchParam: String? = null,
    public val `value`: DataRequirement.DateFilter.Value? = null,
  ) : Element() {
    /**
     * Choice of exactly one representation. The nested names DateTime, Period and Duration are the
     * wrapper classes, so the wrapped model types are written fully qualified.
     */
    @Serializable(with = DataRequirementDateFilterValueSerializer::class)
    public sealed interface Value {
      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Value

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Value

      public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : Value

      public fun asDateTime(): DateTime? = this as? DateTime

      public fun asPeriod(): Period? = this as? Period

      public fun asDuration(): Duration? = this as? Duration

      public companion object {
        /**
         * Precedence is date-time, then period, then duration. Given a period and a duration, the
         * result wraps the period, and with all three null it returns null.
         */
        internal fun from(
          dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
          durationValue: dev.ohs.fhir.model.r4.Duration?,
        ): Value? =
          when {
            dateTimeValue != null -> DateTime(dateTimeValue)
            periodValue != null -> Period(periodValue)
            durationValue != null -> Duration(durationValue)
            else -> null
          }
      }
    }

    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@DateFilter.id
        extension = this@DateFilter.extension.map { it.toBuilder() }.toMutableList()
        path = this@DateFilter.path?.toBuilder()
        searchParam = this@DateFilter.searchParam?.toBuilder()
        // The value choice has no builder, so the same object is shared between this filter and
        // the builder.
        `value` = this@DateFilter.`value`
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var path: String.Builder? = null

      public var searchParam: String.Builder? = null

      public var `value`: DataRequirement.DateFilter.Value? = null

      public fun build(): DataRequirement.DateFilter =
        DataRequirement.DateFilter(
          id = id,
          extension = extension.map { it.build() },
          path = path?.build(),
          searchParam = searchParam?.build(),
          `value` = `value`,
        )
    }
  }

  /**
   * One sort instruction. Both path and direction are required, so both are constructor arguments
   * of its Builder.
   */
  @Serializable(with = DataRequirementSortSerializer::class)
  public data class Sort(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val path: String,
    public val direction: Enumeration<DataRequirement.SortDirection>,
  ) : Element() {
    /**
     * direction is an Enumeration passed through as is, while path is converted to a String
     * builder.
     */
    public fun toBuilder(): Builder =
      Builder(path.toBuilder(), direction).apply {
        id = this@Sort.id
        extension = this@Sort.extension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable counterpart of Sort. Extensions start as an empty list, and build() turns them into
     * a new list of built extensions.
     */
    public class Builder(
      public var path: String.Builder,
      public var direction: Enumeration<DataRequirement.SortDirection>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): DataRequirement.Sort =
        DataRequirement.Sort(
          id = id,
          extension = extension.map { it.build() },
          path = path.build(),
          direction = direction,
        )
    }
  }

  /**
   * Subject given either as a coded concept or as a reference. The wrapper names shadow the model
   * types, which are therefore written fully qualified.
   */
  @Serializable(with = DataRequirementSubjectSerializer::class)
  public sealed interface Subject {
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Subject

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Subject

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * A coded concept takes precedence over a reference when both are supplied. With neither,
       * the result is null.
       */
      internal fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): Subject? =
        when {
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  /**
   * Sort direction codes. toString returns the code, which fromCode maps back to the same
   * constant.
   */
  public enum class SortDirection(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Ascending("ascending", "http://hl7.org/fhir/sort-direction", "Ascending"),
    Descending("descending", "http://hl7.org/fhir/sort-direction", "Descending");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly. Any other string, including "Ascending" with a capital letter,
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): SortDirection =
        when (code) {
          "ascending" -> Ascending
          "descending" -> Descending
          else -> throw IllegalArgumentException("Unknown code $code for enum SortDirection")
        }
    }
  }

  /**
   * The required type seeds the Builder as the same Enumeration object, and subject is shared as
   * is. Each list is turned into a new mutable list of element builders.
   */
  public fun toBuilder(): Builder =
    Builder(type).apply {
      id = this@DataRequirement.id
      extension = this@DataRequirement.extension.map { it.toBuilder() }.toMutableList()
      profile = this@DataRequirement.profile.map { it.toBuilder() }.toMutableList()
      subject = this@DataRequirement.subject
      mustSupport = this@DataRequirement.mustSupport.map { it.toBuilder() }.toMutableList()
      codeFilter = this@DataRequirement.codeFilter.map { it.toBuilder() }.toMutableList()
      dateFilter = this@DataRequirement.dateFilter.map { it.toBuilder() }.toMutableList()
      limit = this@DataRequirement.limit?.toBuilder()
      sort = this@DataRequirement.sort.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of DataRequirement. Only type is required, and every other property starts
   * null or empty.
   */
  public class Builder(
    public var type: Enumeration<FHIRAllTypes>,
  ) {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var profile: MutableList<Canonical.Builder> = mutableListOf()

    public var subject: DataRequirement.Subject? = null

    public var mustSupport: MutableList<String.Builder> = mutableListOf()

    public var codeFilter: MutableList<DataRequirement.CodeFilter.Builder> = mutableListOf()

    public var dateFilter: MutableList<DataRequirement.DateFilter.Builder> = mutableListOf()

    public var limit: PositiveInt.Builder? = null

    public var sort: MutableList<DataRequirement.Sort.Builder> = mutableListOf()

    /**
     * Builds each child builder into new lists, leaving type and subject unchanged. limit stays
     * null when it was never set.
     */
    public fun build(): DataRequirement =
      DataRequirement(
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
}
