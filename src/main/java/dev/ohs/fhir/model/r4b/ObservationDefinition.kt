/*
 * Models the FHIR R4B ObservationDefinition resource and its QualifiedInterval and
 * QuantitativeDetails elements as data classes with read-only properties. Each class has an open,
 * mutable Builder. toBuilder turns an instance and each nested element, except Enumeration values,
 * into builder form. Builder.build goes the other way: it builds each nested builder and turns
 * each MutableList into a new read-only List, so an edit is convert, change, rebuild. Required
 * fields such as code are Builder constructor parameters, so no builder exists without them.
 * Serialization goes through the named custom serializers rather than generated ones.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ObservationDefinitionQualifiedIntervalSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationDefinitionQuantitativeDetailsSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationDefinitionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Definition of an observation. */
@SerialName("ObservationDefinition")
@Serializable(with = ObservationDefinitionSerializer::class)
data class ObservationDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val category: List<CodeableConcept> = emptyList(),
  val code: CodeableConcept,
  val identifier: List<Identifier> = emptyList(),
  val permittedDataType: List<Enumeration<ObservationDefinition.ObservationDataType>> = emptyList(),
  val multipleResultsAllowed: Boolean? = null,
  val method: CodeableConcept? = null,
  val preferredReportName: String? = null,
  val quantitativeDetails: ObservationDefinition.QuantitativeDetails? = null,
  val qualifiedInterval: List<ObservationDefinition.QualifiedInterval> = emptyList(),
  val validCodedValueSet: Reference? = null,
  val normalCodedValueSet: Reference? = null,
  val abnormalCodedValueSet: Reference? = null,
  val criticalCodedValueSet: Reference? = null,
) : DomainResource() {
  /**
   * Creates the builder from code, the only required field, then copies every other property in
   * the also block. Nullable single values stay null when absent. Lists are converted element by
   * element into new mutable lists, so an empty list gives an empty builder list.
   */
  override fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Contained resources become generic Resource.Builder values, so build() later gives back
    // whatever Resource each of those builders produces.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // Unlike the other lists, this one is only copied. toMutableList makes a new list, but the
    // Enumeration elements in it are the same objects as in this resource.
    b.permittedDataType = permittedDataType.toMutableList()
    // multipleResultsAllowed uses this package's FHIR Boolean element type, not kotlin.Boolean,
    // which is why it has its own builder.
    b.multipleResultsAllowed = multipleResultsAllowed?.toBuilder()
    b.method = method?.toBuilder()
    b.preferredReportName = preferredReportName?.toBuilder()
    b.quantitativeDetails = quantitativeDetails?.toBuilder()
    b.qualifiedInterval = qualifiedInterval.map { it.toBuilder() }.toMutableList()
    b.validCodedValueSet = validCodedValueSet?.toBuilder()
    b.normalCodedValueSet = normalCodedValueSet?.toBuilder()
    b.abnormalCodedValueSet = abnormalCodedValueSet?.toBuilder()
    b.criticalCodedValueSet = criticalCodedValueSet?.toBuilder()
  }

  /**
   * Mutable counterpart of ObservationDefinition, with every property an open var. code is taken
   * in the constructor because the resource has no default for it. All other properties start null
   * or empty, matching the data class defaults, so Builder(code).build() gives a resource with
   * only code set.
   */
  open class Builder(
    open var code: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    /**
     * Kept as a plain kotlin.String rather than a builder, so toBuilder and build pass it straight
     * through.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * Holds Enumeration values directly instead of builders. build() copies the list with toList,
     * so later edits to this list do not reach a resource that was already built.
     */
    open var permittedDataType: MutableList<Enumeration<ObservationDefinition.ObservationDataType>> = mutableListOf()
    open var multipleResultsAllowed: Boolean.Builder? = null
    open var method: CodeableConcept.Builder? = null
    open var preferredReportName: String.Builder? = null
    /**
     * A single optional nested element; build() builds it only when it is non-null.
     */
    open var quantitativeDetails: ObservationDefinition.QuantitativeDetails.Builder? = null
    open var qualifiedInterval: MutableList<ObservationDefinition.QualifiedInterval.Builder> = mutableListOf()
    open var validCodedValueSet: Reference.Builder? = null
    open var normalCodedValueSet: Reference.Builder? = null
    open var abnormalCodedValueSet: Reference.Builder? = null
    open var criticalCodedValueSet: Reference.Builder? = null

    /**
     * Makes a new ObservationDefinition from the current builder state. Each call builds every
     * nested builder again, so the builder can be edited and built again. Each list is mapped into
     * a new List, so the result never shares the builder's mutable lists.
     */
    override fun build(): ObservationDefinition = ObservationDefinition(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      category = category.map { it.build() },
      code = code.build(),
      identifier = identifier.map { it.build() },
      permittedDataType = permittedDataType.toList(),
      multipleResultsAllowed = multipleResultsAllowed?.build(),
      method = method?.build(),
      preferredReportName = preferredReportName?.build(),
      quantitativeDetails = quantitativeDetails?.build(),
      qualifiedInterval = qualifiedInterval.map { it.build() },
      validCodedValueSet = validCodedValueSet?.build(),
      normalCodedValueSet = normalCodedValueSet?.build(),
      abnormalCodedValueSet = abnormalCodedValueSet?.build(),
      criticalCodedValueSet = criticalCodedValueSet?.build(),
    )
  }

  /**
   * Codes allowed in permittedDataType, each with a code, a code system and a display text. Entry
   * names differ from codes in case for some entries: String has code string and DateTime has code
   * dateTime, so the name and the code cannot be swapped.
   */
  enum class ObservationDataType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Quantity("Quantity", "http://hl7.org/fhir/permitted-data-type", "Quantity"),
    CodeableConcept("CodeableConcept", "http://hl7.org/fhir/permitted-data-type", "CodeableConcept"),
    String("string", "http://hl7.org/fhir/permitted-data-type", "string"),
    Boolean("boolean", "http://hl7.org/fhir/permitted-data-type", "boolean"),
    Integer("integer", "http://hl7.org/fhir/permitted-data-type", "integer"),
    Range("Range", "http://hl7.org/fhir/permitted-data-type", "Range"),
    Ratio("Ratio", "http://hl7.org/fhir/permitted-data-type", "Ratio"),
    SampledData("SampledData", "http://hl7.org/fhir/permitted-data-type", "SampledData"),
    Time("time", "http://hl7.org/fhir/permitted-data-type", "time"),
    DateTime("dateTime", "http://hl7.org/fhir/permitted-data-type", "dateTime"),
    Period("Period", "http://hl7.org/fhir/permitted-data-type", "Period"),
    ;

    /**
     * Returns the code, not the entry name, so DateTime prints as dateTime. For every entry,
     * fromCode(x.toString()) returns x.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the exact code text, case-sensitive. fromCode("string") gives String, but
       * fromCode("String") reaches else and throws IllegalArgumentException with the code in the
       * message.
       */
      fun fromCode(code: kotlin.String): ObservationDataType =
        when (code) {
          "Quantity" -> Quantity
          "CodeableConcept" -> CodeableConcept
          "string" -> String
          "boolean" -> Boolean
          "integer" -> Integer
          "Range" -> Range
          "Ratio" -> Ratio
          "SampledData" -> SampledData
          "time" -> Time
          "dateTime" -> DateTime
          "Period" -> Period
          else -> throw IllegalArgumentException("Unknown code $code for enum ObservationDataType")
        }
    }
  }

  /**
   * Codes for QualifiedInterval.category. Unlike ObservationDataType, the display text differs
   * from the code: Reference has code reference and display reference range.
   */
  enum class ObservationRangeCategory(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Reference("reference", "http://hl7.org/fhir/observation-range-category", "reference range"),
    Critical("critical", "http://hl7.org/fhir/observation-range-category", "critical range"),
    Absolute("absolute", "http://hl7.org/fhir/observation-range-category", "absolute range"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only the three lowercase codes reference, critical and absolute. Any other text,
       * including a display text such as critical range, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ObservationRangeCategory =
        when (code) {
          "reference" -> Reference
          "critical" -> Critical
          "absolute" -> Absolute
          else -> throw IllegalArgumentException("Unknown code $code for enum ObservationRangeCategory")
        }
    }
  }

  /**
   * Backbone element describing one qualified range. Every property has a default, so its Builder
   * takes no constructor arguments, and toBuilder and build mirror each other field by field.
   */
  @Serializable(with = ObservationDefinitionQualifiedIntervalSerializer::class)
  data class QualifiedInterval(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: Enumeration<ObservationDefinition.ObservationRangeCategory>? = null,
    val range: Range? = null,
    val context: CodeableConcept? = null,
    val appliesTo: List<CodeableConcept> = emptyList(),
    val gender: Enumeration<dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender>? = null,
    val age: Range? = null,
    val gestationalAge: Range? = null,
    val condition: String? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // category and gender are Enumeration values. They are assigned as the same objects, not
      // converted to builders.
      b.category = category
      b.range = range?.toBuilder()
      b.context = context?.toBuilder()
      b.appliesTo = appliesTo.map { it.toBuilder() }.toMutableList()
      b.gender = gender
      b.age = age?.toBuilder()
      b.gestationalAge = gestationalAge?.toBuilder()
      b.condition = condition?.toBuilder()
    }

    /**
     * All vars start null or empty, matching the data class defaults, so Builder().build() gives
     * an interval with nothing set.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var category: Enumeration<ObservationDefinition.ObservationRangeCategory>? = null
      open var range: Range.Builder? = null
      open var context: CodeableConcept.Builder? = null
      open var appliesTo: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var gender: Enumeration<dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender>? = null
      open var age: Range.Builder? = null
      open var gestationalAge: Range.Builder? = null
      open var condition: String.Builder? = null

      /**
       * Builds each non-null nested builder and maps each list into a new List. category and
       * gender are passed through unchanged.
       */
      open fun build(): ObservationDefinition.QualifiedInterval = ObservationDefinition.QualifiedInterval(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        category = category,
        range = range?.build(),
        context = context?.build(),
        appliesTo = appliesTo.map { it.build() },
        gender = gender,
        age = age?.build(),
        gestationalAge = gestationalAge?.build(),
        condition = condition?.build(),
      )
    }
  }

  /**
   * Backbone element holding the units, conversion factor and decimal precision for quantitative
   * results. It has no required fields, so both directions copy every property and leave absent
   * ones null or empty.
   */
  @Serializable(with = ObservationDefinitionQuantitativeDetailsSerializer::class)
  data class QuantitativeDetails(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val customaryUnit: CodeableConcept? = null,
    val unit: CodeableConcept? = null,
    val conversionFactor: Decimal? = null,
    val decimalPrecision: Integer? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.customaryUnit = customaryUnit?.toBuilder()
      b.unit = unit?.toBuilder()
      b.conversionFactor = conversionFactor?.toBuilder()
      // decimalPrecision uses the FHIR Integer element type and conversionFactor the FHIR Decimal
      // type, each with its own builder.
      b.decimalPrecision = decimalPrecision?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var customaryUnit: CodeableConcept.Builder? = null
      open var unit: CodeableConcept.Builder? = null
      open var conversionFactor: Decimal.Builder? = null
      open var decimalPrecision: Integer.Builder? = null

      /**
       * Mirrors toBuilder: each non-null builder is built and each list is mapped to a new List.
       */
      open fun build(): ObservationDefinition.QuantitativeDetails = ObservationDefinition.QuantitativeDetails(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        customaryUnit = customaryUnit?.build(),
        unit = unit?.build(),
        conversionFactor = conversionFactor?.build(),
        decimalPrecision = decimalPrecision?.build(),
      )
    }
  }
}
