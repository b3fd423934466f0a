/*
 * Models the definition of a kind of observation as an immutable data class with two nested
 * backbone elements and three code enums, each class paired with a mutable Builder. toBuilder maps
 * every nested element to its builder and every list into a new mutable list, and build reverses
 * this. code is the only required property, so it is the only argument of the Builder constructor.
 * The bare names String, Boolean, Integer and Range here resolve to this package's model
 * datatypes, which is why id is written as kotlin.String. Enum-valued fields are held as
 * Enumeration values, and both directions pass them through unchanged.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ObservationDefinitionQualifiedIntervalSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationDefinitionQuantitativeDetailsSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationDefinitionSerializer
import dev.ohs.fhir.model.r4.terminologies.AdministrativeGender
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Set of definitional characteristics for a kind of observation or measurement produced or consumed by an orderable health care service.
 */
@Serializable(with = ObservationDefinitionSerializer::class)
@SerialName("ObservationDefinition")
public data class ObservationDefinition(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val category: List<CodeableConcept> = emptyList(),
  public val code: CodeableConcept,
  public val identifier: List<Identifier> = emptyList(),
  public val permittedDataType: List<Enumeration<ObservationDefinition.ObservationDataType>> = emptyList(),
  public val multipleResultsAllowed: Boolean? = null,
  public val method: CodeableConcept? = null,
  public val preferredReportName: String? = null,
  public val quantitativeDetails: ObservationDefinition.QuantitativeDetails? = null,
  public val qualifiedInterval: List<ObservationDefinition.QualifiedInterval> = emptyList(),
  public val validCodedValueSet: Reference? = null,
  public val normalCodedValueSet: Reference? = null,
  public val abnormalCodedValueSet: Reference? = null,
  public val criticalCodedValueSet: Reference? = null,
) : DomainResource() {
  /**
   * Numeric details for quantitative results. Every property is optional, so its Builder takes no
   * arguments. conversionFactor is a model Decimal and decimalPrecision is a model Integer, and
   * both are converted to and from builders.
   */
  @Serializable(with = ObservationDefinitionQuantitativeDetailsSerializer::class)
  public data class QuantitativeDetails(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val customaryUnit: CodeableConcept? = null,
    public val unit: CodeableConcept? = null,
    public val conversionFactor: Decimal? = null,
    public val decimalPrecision: Integer? = null,
  ) : BackboneElement() {
    /**
     * Nullable fields go through ?., so an absent unit or factor stays null in the builder. The
     * two extension lists become new mutable lists of builders.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@QuantitativeDetails.id
        extension = this@QuantitativeDetails.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@QuantitativeDetails.modifierExtension.map { it.toBuilder() }.toMutableList()
        customaryUnit = this@QuantitativeDetails.customaryUnit?.toBuilder()
        unit = this@QuantitativeDetails.unit?.toBuilder()
        conversionFactor = this@QuantitativeDetails.conversionFactor?.toBuilder()
        decimalPrecision = this@QuantitativeDetails.decimalPrecision?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var customaryUnit: CodeableConcept.Builder? = null

      public var unit: CodeableConcept.Builder? = null

      public var conversionFactor: Decimal.Builder? = null

      public var decimalPrecision: Integer.Builder? = null

      /**
       * Rebuilds each present field; fields left null in the builder stay null.
       */
      public fun build(): ObservationDefinition.QuantitativeDetails =
        ObservationDefinition.QuantitativeDetails(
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

  /**
   * A range of values together with the conditions under which it applies. category and gender are
   * Enumeration values with no builder form, so both toBuilder and build copy them across as they
   * are. age and gestationalAge are both of type Range and are built separately.
   */
  @Serializable(with = ObservationDefinitionQualifiedIntervalSerializer::class)
  public data class QualifiedInterval(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val category: Enumeration<ObservationDefinition.ObservationRangeCategory>? = null,
    public val range: Range? = null,
    public val context: CodeableConcept? = null,
    public val appliesTo: List<CodeableConcept> = emptyList(),
    public val gender: Enumeration<AdministrativeGender>? = null,
    public val age: Range? = null,
    public val gestationalAge: Range? = null,
    public val condition: String? = null,
  ) : BackboneElement() {
    /**
     * condition is a model String, so unlike category and gender it is turned into a builder like
     * the other datatypes.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@QualifiedInterval.id
        extension = this@QualifiedInterval.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@QualifiedInterval.modifierExtension.map { it.toBuilder() }.toMutableList()
        category = this@QualifiedInterval.category
        range = this@QualifiedInterval.range?.toBuilder()
        context = this@QualifiedInterval.context?.toBuilder()
        appliesTo = this@QualifiedInterval.appliesTo.map { it.toBuilder() }.toMutableList()
        // gender uses the shared AdministrativeGender terminology enum and is copied across
        // unchanged.
        gender = this@QualifiedInterval.gender
        age = this@QualifiedInterval.age?.toBuilder()
        gestationalAge = this@QualifiedInterval.gestationalAge?.toBuilder()
        condition = this@QualifiedInterval.condition?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Holds an Enumeration of ObservationRangeCategory directly; to change it, assign a new
       * Enumeration.
       */
      public var category: Enumeration<ObservationDefinition.ObservationRangeCategory>? = null

      public var range: Range.Builder? = null

      public var context: CodeableConcept.Builder? = null

      public var appliesTo: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var gender: Enumeration<AdministrativeGender>? = null

      public var age: Range.Builder? = null

      public var gestationalAge: Range.Builder? = null

      public var condition: String.Builder? = null

      /**
       * Builds each present nested builder and passes category and gender through. appliesTo keeps
       * its order.
       */
      public fun build(): ObservationDefinition.QualifiedInterval =
        ObservationDefinition.QualifiedInterval(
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
   * Codes for the data types a result may take. The wire codes are case-sensitive and mixed:
   * complex types keep their capitalized names (Quantity, Range) while primitives are lower case
   * (string, boolean, dateTime). The constants named String, Boolean and Integer shadow those
   * names inside this enum, so kotlin.String is spelled out in full.
   */
  public enum class ObservationDataType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * For complex types, both the code and the display are the capitalized type name.
     */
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
    Period("Period", "http://hl7.org/fhir/permitted-data-type", "Period");

    /**
     * Returns the wire code, so String.toString() gives "string", not "String".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the wire code exactly: "string" gives String and "Quantity" gives Quantity, but
       * "String" or "quantity" throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ObservationDataType =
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
   * Category of a qualified interval. The code and the display differ; for example, Critical has
   * code "critical" and display "critical range".
   */
  public enum class ObservationRangeCategory(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * Reference here is this enum's constant, not the model Reference type used by the value-set
     * fields.
     */
    Reference("reference", "http://hl7.org/fhir/observation-range-category", "reference range"),
    Critical("critical", "http://hl7.org/fhir/observation-range-category", "critical range"),
    Absolute("absolute", "http://hl7.org/fhir/observation-range-category", "absolute range");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches only the three codes exactly. Anything else throws IllegalArgumentException rather
       * than returning null.
       */
      public fun fromCode(code: kotlin.String): ObservationRangeCategory =
        when (code) {
          "reference" -> Reference
          "critical" -> Critical
          "absolute" -> Absolute
          else -> throw IllegalArgumentException("Unknown code $code for enum ObservationRangeCategory")
        }
    }
  }

  /**
   * code is passed to the Builder constructor as a builder. permittedDataType is assigned as the
   * same list, not mapped, because its Enumeration elements have no builder form. The other lists
   * become new mutable lists of builders.
   */
  public override fun toBuilder(): Builder =
    Builder(code.toBuilder()).apply {
      id = this@ObservationDefinition.id
      meta = this@ObservationDefinition.meta?.toBuilder()
      implicitRules = this@ObservationDefinition.implicitRules?.toBuilder()
      language = this@ObservationDefinition.language?.toBuilder()
      text = this@ObservationDefinition.text?.toBuilder()
      contained = this@ObservationDefinition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ObservationDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ObservationDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      category = this@ObservationDefinition.category.map { it.toBuilder() }.toMutableList()
      identifier = this@ObservationDefinition.identifier.map { it.toBuilder() }.toMutableList()
      permittedDataType = this@ObservationDefinition.permittedDataType
      multipleResultsAllowed = this@ObservationDefinition.multipleResultsAllowed?.toBuilder()
      method = this@ObservationDefinition.method?.toBuilder()
      preferredReportName = this@ObservationDefinition.preferredReportName?.toBuilder()
      quantitativeDetails = this@ObservationDefinition.quantitativeDetails?.toBuilder()
      // Each interval becomes its own builder, keeping the list order.
      qualifiedInterval = this@ObservationDefinition.qualifiedInterval.map { it.toBuilder() }.toMutableList()
      validCodedValueSet = this@ObservationDefinition.validCodedValueSet?.toBuilder()
      normalCodedValueSet = this@ObservationDefinition.normalCodedValueSet?.toBuilder()
      abnormalCodedValueSet = this@ObservationDefinition.abnormalCodedValueSet?.toBuilder()
      criticalCodedValueSet = this@ObservationDefinition.criticalCodedValueSet?.toBuilder()
    }

  /**
   * Mutable counterpart of ObservationDefinition. Only code is required; every other property
   * starts null or empty, as in the data class.
   */
  public class Builder(
    public var code: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    /**
     * Declared as a read-only List, so to change the permitted types you assign a new list. build
     * passes this list into the result as it is.
     */
    public var permittedDataType: List<Enumeration<ObservationDefinition.ObservationDataType>> = mutableListOf()

    /**
     * A builder for the model Boolean, not kotlin.Boolean; null leaves the flag absent.
     */
    public var multipleResultsAllowed: Boolean.Builder? = null

    public var method: CodeableConcept.Builder? = null

    public var preferredReportName: String.Builder? = null

    public var quantitativeDetails: ObservationDefinition.QuantitativeDetails.Builder? = null

    public var qualifiedInterval: MutableList<ObservationDefinition.QualifiedInterval.Builder> = mutableListOf()

    /**
     * The four value-set fields are independent optional references, and each is converted
     * separately.
     */
    public var validCodedValueSet: Reference.Builder? = null

    public var normalCodedValueSet: Reference.Builder? = null

    public var abnormalCodedValueSet: Reference.Builder? = null

    public var criticalCodedValueSet: Reference.Builder? = null

    /**
     * Builds code and each nested builder, and passes permittedDataType through unchanged. A
     * builder with only code set yields a definition whose other properties are all null or empty.
     */
    public override fun build(): ObservationDefinition =
      ObservationDefinition(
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
        permittedDataType = permittedDataType,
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
}
