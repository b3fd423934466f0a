/*
 * Holds a device-metric resource as an immutable data class, with a nested calibration element and
 * five code lists: operational status, color, category, calibration type and calibration state. A
 * metric needs a type concept and a category, so both are Builder constructor arguments and build
 * supplies them without null checks; every other field may be null or an empty list. toBuilder
 * turns nested values and lists into builders, and build turns them back in the same order.
 * Enumeration fields pass through as the same instances. Each enum converts to its code through
 * toString and back through fromCode, which throws on an unknown code.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.DeviceMetricCalibrationSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceMetricSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Measurement, calculation or setting capability of a medical device. */
@SerialName("DeviceMetric")
@Serializable(with = DeviceMetricSerializer::class)
data class DeviceMetric(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val type: CodeableConcept,
  val unit: CodeableConcept? = null,
  val source: Reference? = null,
  val parent: Reference? = null,
  val operationalStatus: Enumeration<DeviceMetric.DeviceMetricOperationalStatus>? = null,
  val color: Enumeration<DeviceMetric.DeviceMetricColor>? = null,
  val category: Enumeration<DeviceMetric.DeviceMetricCategory>,
  val measurementPeriod: Timing? = null,
  val calibration: List<DeviceMetric.Calibration> = emptyList(),
) : DomainResource() {
  /**
   * type is converted to a builder, while category is an Enumeration and goes to the constructor
   * as the same instance. The optional parts are copied inside also, and each list becomes a new
   * MutableList, so editing the builder does not change this metric's lists.
   */
  override fun toBuilder(): Builder = Builder(type.toBuilder(), category).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.unit = unit?.toBuilder()
    b.source = source?.toBuilder()
    b.parent = parent?.toBuilder()
    // operationalStatus and color have no builder type. Null stays null, and a set value is shared
    // between this metric and its builder.
    b.operationalStatus = operationalStatus
    b.color = color
    b.measurementPeriod = measurementPeriod?.toBuilder()
    b.calibration = calibration.map { it.toBuilder() }.toMutableList()
  }

  /**
   * A Builder cannot be created without a type builder and a category, which match the two
   * DeviceMetric elements that have no default.
   */
  open class Builder(
    open var type: CodeableConcept.Builder,
    open var category: Enumeration<DeviceMetric.DeviceMetricCategory>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var unit: CodeableConcept.Builder? = null
    open var source: Reference.Builder? = null
    open var parent: Reference.Builder? = null
    open var operationalStatus: Enumeration<DeviceMetric.DeviceMetricOperationalStatus>? = null
    open var color: Enumeration<DeviceMetric.DeviceMetricColor>? = null
    open var measurementPeriod: Timing.Builder? = null
    open var calibration: MutableList<DeviceMetric.Calibration.Builder> = mutableListOf()

    /**
     * Calls type.build() unconditionally and copies category as is. Optional nested builders are
     * built only when non-null, and each list maps to a new list in the same order.
     */
    override fun build(): DeviceMetric = DeviceMetric(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      type = type.build(),
      unit = unit?.build(),
      source = source?.build(),
      parent = parent?.build(),
      operationalStatus = operationalStatus,
      color = color,
      category = category,
      measurementPeriod = measurementPeriod?.build(),
      calibration = calibration.map { it.build() },
    )
  }

  /**
   * Every calibration field is optional. The Builder therefore has a no-argument constructor, and
   * a Calibration with all fields null or empty is a valid result.
   */
  @Serializable(with = DeviceMetricCalibrationSerializer::class)
  data class Calibration(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<DeviceMetric.DeviceMetricCalibrationType>? = null,
    val state: Enumeration<DeviceMetric.DeviceMetricCalibrationState>? = null,
    val time: Instant? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // type and state are Enumeration values passed through unchanged; time is the only field
      // here with a builder.
      b.type = type
      b.state = state
      b.time = time?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: Enumeration<DeviceMetric.DeviceMetricCalibrationType>? = null
      open var state: Enumeration<DeviceMetric.DeviceMetricCalibrationState>? = null
      open var time: Instant.Builder? = null

      open fun build(): DeviceMetric.Calibration = DeviceMetric.Calibration(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type,
        state = state,
        time = time?.build(),
      )
    }
  }

  /**
   * Calibration states; each constant holds its code, system URI and display text. toString
   * returns the code, so Calibration_Required prints as "calibration-required".
   */
  enum class DeviceMetricCalibrationState(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Not_Calibrated("not-calibrated", "http://hl7.org/fhir/metric-calibration-state", "Not Calibrated"),
    Calibration_Required("calibration-required", "http://hl7.org/fhir/metric-calibration-state", "Calibration Required"),
    Calibrated("calibrated", "http://hl7.org/fhir/metric-calibration-state", "Calibrated"),
    Unspecified("unspecified", "http://hl7.org/fhir/metric-calibration-state", "Unspecified"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches only the exact lowercase codes listed. Any other string, including a constant name
       * such as "Calibrated", throws IllegalArgumentException naming that string.
       */
      fun fromCode(code: kotlin.String): DeviceMetricCalibrationState =
        when (code) {
          "not-calibrated" -> Not_Calibrated
          "calibration-required" -> Calibration_Required
          "calibrated" -> Calibrated
          "unspecified" -> Unspecified
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceMetricCalibrationState")
        }
    }
  }

  /**
   * Calibration types. The code two-point and the constant name Two_Point differ in both case and
   * separator.
   */
  enum class DeviceMetricCalibrationType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Unspecified("unspecified", "http://hl7.org/fhir/metric-calibration-type", "Unspecified"),
    Offset("offset", "http://hl7.org/fhir/metric-calibration-type", "Offset"),
    Gain("gain", "http://hl7.org/fhir/metric-calibration-type", "Gain"),
    Two_Point("two-point", "http://hl7.org/fhir/metric-calibration-type", "Two Point"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("two-point") returns Two_Point. The built-in valueOf("two-point") would throw
       * instead, because valueOf matches constant names, not codes.
       */
      fun fromCode(code: kotlin.String): DeviceMetricCalibrationType =
        when (code) {
          "unspecified" -> Unspecified
          "offset" -> Offset
          "gain" -> Gain
          "two-point" -> Two_Point
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceMetricCalibrationType")
        }
    }
  }

  /**
   * Metric categories. "unspecified" is also a code in the calibration enums, but each enum's
   * fromCode resolves it only to its own constant.
   */
  enum class DeviceMetricCategory(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Measurement("measurement", "http://hl7.org/fhir/metric-category", "Measurement"),
    Setting("setting", "http://hl7.org/fhir/metric-category", "Setting"),
    Calculation("calculation", "http://hl7.org/fhir/metric-category", "Calculation"),
    Unspecified("unspecified", "http://hl7.org/fhir/metric-category", "Unspecified"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The lookup is by code alone and ignores the system field, so a code from another system
       * that happens to match, such as "unspecified", is still accepted.
       */
      fun fromCode(code: kotlin.String): DeviceMetricCategory =
        when (code) {
          "measurement" -> Measurement
          "setting" -> Setting
          "calculation" -> Calculation
          "unspecified" -> Unspecified
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceMetricCategory")
        }
    }
  }

  /**
   * The display text differs from the code: Red has code "red" and display "Color Red", and
   * toString returns "red".
   */
  enum class DeviceMetricColor(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Black("black", "http://hl7.org/fhir/metric-color", "Color Black"),
    Red("red", "http://hl7.org/fhir/metric-color", "Color Red"),
    Green("green", "http://hl7.org/fhir/metric-color", "Color Green"),
    Yellow("yellow", "http://hl7.org/fhir/metric-color", "Color Yellow"),
    Blue("blue", "http://hl7.org/fhir/metric-color", "Color Blue"),
    Magenta("magenta", "http://hl7.org/fhir/metric-color", "Color Magenta"),
    Cyan("cyan", "http://hl7.org/fhir/metric-color", "Color Cyan"),
    White("white", "http://hl7.org/fhir/metric-color", "Color White"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only the lowercase color codes are accepted; "Red" or "RED" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DeviceMetricColor =
        when (code) {
          "black" -> Black
          "red" -> Red
          "green" -> Green
          "yellow" -> Yellow
          "blue" -> Blue
          "magenta" -> Magenta
          "cyan" -> Cyan
          "white" -> White
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceMetricColor")
        }
    }
  }

  /**
   * Operational states of the metric; toString gives the hyphenated code, so Entered_In_Error
   * prints as "entered-in-error".
   */
  enum class DeviceMetricOperationalStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    On("on", "http://hl7.org/fhir/metric-operational-status", "On"),
    Off("off", "http://hl7.org/fhir/metric-operational-status", "Off"),
    Standby("standby", "http://hl7.org/fhir/metric-operational-status", "Standby"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/metric-operational-status", "Entered In Error"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact code lookup. Adding a constant without a matching arm here makes its code throw
       * IllegalArgumentException when read back.
       */
      fun fromCode(code: kotlin.String): DeviceMetricOperationalStatus =
        when (code) {
          "on" -> On
          "off" -> Off
          "standby" -> Standby
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceMetricOperationalStatus")
        }
    }
  }
}
