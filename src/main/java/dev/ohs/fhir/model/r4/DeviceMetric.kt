/*
 * Holds a device-metric resource as an immutable data class, with a mutable Builder, a nested
 * calibration element and five code enums. type and category are required, so toBuilder passes
 * them to the Builder constructor and build always has them, while every other field may be null
 * or empty. Coded fields are kept as Enumeration values that wrap the enums. They are passed
 * between the value and the builder as the same objects, never as builders. Each enum reads a code
 * through fromCode and prints it through toString.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.DeviceMetricCalibrationSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceMetricSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes a measurement, calculation or setting capability of a medical device.
 */
@Serializable(with = DeviceMetricSerializer::class)
@SerialName("DeviceMetric")
public data class DeviceMetric(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val type: CodeableConcept,
  public val unit: CodeableConcept? = null,
  public val source: Reference? = null,
  public val parent: Reference? = null,
  public val operationalStatus: Enumeration<DeviceMetric.DeviceMetricOperationalStatus>? = null,
  public val color: Enumeration<DeviceMetric.DeviceMetricColor>? = null,
  public val category: Enumeration<DeviceMetric.DeviceMetricCategory>,
  public val measurementPeriod: Timing? = null,
  public val calibration: List<DeviceMetric.Calibration> = emptyList(),
) : DomainResource() {
  /**
   * A calibration entry in which every field is optional, so its Builder needs no constructor
   * arguments.
   */
  @Serializable(with = DeviceMetricCalibrationSerializer::class)
  public data class Calibration(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: Enumeration<DeviceMetric.DeviceMetricCalibrationType>? = null,
    public val state: Enumeration<DeviceMetric.DeviceMetricCalibrationState>? = null,
    public val time: Instant? = null,
  ) : BackboneElement() {
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Calibration.id
        extension = this@Calibration.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Calibration.modifierExtension.map { it.toBuilder() }.toMutableList()
        // type and state are copied as the same Enumeration objects, or as null; only time is
        // turned into a builder.
        type = this@Calibration.type
        state = this@Calibration.state
        time = this@Calibration.time?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: Enumeration<DeviceMetric.DeviceMetricCalibrationType>? = null

      public var state: Enumeration<DeviceMetric.DeviceMetricCalibrationState>? = null

      public var time: Instant.Builder? = null

      /**
       * A Builder that was never touched builds a Calibration with every field null or empty,
       * which equals Calibration().
       */
      public fun build(): DeviceMetric.Calibration =
        DeviceMetric.Calibration(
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
   * Calibration states. Each constant holds its code, the state code system URI and a display
   * text.
   */
  public enum class DeviceMetricCalibrationState(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    NotCalibrated("not-calibrated", "http://hl7.org/fhir/metric-calibration-state", "Not Calibrated"),
    CalibrationRequired("calibration-required", "http://hl7.org/fhir/metric-calibration-state", "Calibration Required"),
    Calibrated("calibrated", "http://hl7.org/fhir/metric-calibration-state", "Calibrated"),
    Unspecified("unspecified", "http://hl7.org/fhir/metric-calibration-state", "Unspecified");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * For example, fromCode("calibration-required") gives CalibrationRequired, and any code not
       * listed throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): DeviceMetricCalibrationState =
        when (code) {
          "not-calibrated" -> NotCalibrated
          "calibration-required" -> CalibrationRequired
          "calibrated" -> Calibrated
          "unspecified" -> Unspecified
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceMetricCalibrationState")
        }
    }
  }

  /**
   * Its Unspecified shares the code "unspecified" with the state and category enums. Only the
   * system URI tells them apart, so a bare code must be read with the right enum's fromCode.
   */
  public enum class DeviceMetricCalibrationType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Unspecified("unspecified", "http://hl7.org/fhir/metric-calibration-type", "Unspecified"),
    Offset("offset", "http://hl7.org/fhir/metric-calibration-type", "Offset"),
    Gain("gain", "http://hl7.org/fhir/metric-calibration-type", "Gain"),
    TwoPoint("two-point", "http://hl7.org/fhir/metric-calibration-type", "Two Point");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * The match is exact: "two-point" gives TwoPoint, while "TwoPoint" or "two point" throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): DeviceMetricCalibrationType =
        when (code) {
          "unspecified" -> Unspecified
          "offset" -> Offset
          "gain" -> Gain
          "two-point" -> TwoPoint
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceMetricCalibrationType")
        }
    }
  }

  /**
   * The metric kind; the resource requires one of these wrapped in an Enumeration.
   */
  public enum class DeviceMetricCategory(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Measurement("measurement", "http://hl7.org/fhir/metric-category", "Measurement"),
    Setting("setting", "http://hl7.org/fhir/metric-category", "Setting"),
    Calculation("calculation", "http://hl7.org/fhir/metric-category", "Calculation"),
    Unspecified("unspecified", "http://hl7.org/fhir/metric-category", "Unspecified");

    override fun toString(): kotlin.String = code

    public companion object {
      public fun fromCode(code: kotlin.String): DeviceMetricCategory =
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
   * Display colors. The display text differs from the code, for example Red has code "red" and
   * display "Color Red", and toString returns the code.
   */
  public enum class DeviceMetricColor(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Black("black", "http://hl7.org/fhir/metric-color", "Color Black"),
    Red("red", "http://hl7.org/fhir/metric-color", "Color Red"),
    Green("green", "http://hl7.org/fhir/metric-color", "Color Green"),
    Yellow("yellow", "http://hl7.org/fhir/metric-color", "Color Yellow"),
    Blue("blue", "http://hl7.org/fhir/metric-color", "Color Blue"),
    Magenta("magenta", "http://hl7.org/fhir/metric-color", "Color Magenta"),
    Cyan("cyan", "http://hl7.org/fhir/metric-color", "Color Cyan"),
    White("white", "http://hl7.org/fhir/metric-color", "Color White");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Only the eight lowercase codes are accepted; "Red" throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): DeviceMetricColor =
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
   * Operational states, including one for entries recorded in error.
   */
  public enum class DeviceMetricOperationalStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    On("on", "http://hl7.org/fhir/metric-operational-status", "On"),
    Off("off", "http://hl7.org/fhir/metric-operational-status", "Off"),
    Standby("standby", "http://hl7.org/fhir/metric-operational-status", "Standby"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/metric-operational-status", "Entered In Error");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * For example, "entered-in-error" gives EnteredInError; toString on that constant returns
       * the same hyphenated code.
       */
      public fun fromCode(code: kotlin.String): DeviceMetricOperationalStatus =
        when (code) {
          "on" -> On
          "off" -> Off
          "standby" -> Standby
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceMetricOperationalStatus")
        }
    }
  }

  /**
   * type becomes a builder for the constructor, but category is passed as the same Enumeration
   * object, since the Builder keeps it in that form.
   */
  public override fun toBuilder(): Builder =
    Builder(type.toBuilder(), category).apply {
      id = this@DeviceMetric.id
      meta = this@DeviceMetric.meta?.toBuilder()
      implicitRules = this@DeviceMetric.implicitRules?.toBuilder()
      language = this@DeviceMetric.language?.toBuilder()
      text = this@DeviceMetric.text?.toBuilder()
      contained = this@DeviceMetric.contained.map { it.toBuilder() }.toMutableList()
      extension = this@DeviceMetric.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@DeviceMetric.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@DeviceMetric.identifier.map { it.toBuilder() }.toMutableList()
      unit = this@DeviceMetric.unit?.toBuilder()
      source = this@DeviceMetric.source?.toBuilder()
      parent = this@DeviceMetric.parent?.toBuilder()
      // Both are nullable Enumerations copied by reference; a null stays null and build passes it
      // straight through.
      operationalStatus = this@DeviceMetric.operationalStatus
      color = this@DeviceMetric.color
      measurementPeriod = this@DeviceMetric.measurementPeriod?.toBuilder()
      calibration = this@DeviceMetric.calibration.map { it.toBuilder() }.toMutableList()
    }

  /**
   * type and category are constructor arguments, so no Builder exists without them, and build can
   * call type.build() without a null check.
   */
  public class Builder(
    public var type: CodeableConcept.Builder,
    public var category: Enumeration<DeviceMetric.DeviceMetricCategory>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var unit: CodeableConcept.Builder? = null

    public var source: Reference.Builder? = null

    public var parent: Reference.Builder? = null

    public var operationalStatus: Enumeration<DeviceMetric.DeviceMetricOperationalStatus>? = null

    public var color: Enumeration<DeviceMetric.DeviceMetricColor>? = null

    public var measurementPeriod: Timing.Builder? = null

    public var calibration: MutableList<DeviceMetric.Calibration.Builder> = mutableListOf()

    /**
     * Builds nested builders in turn and passes the three Enumeration fields through unchanged. A
     * null optional builder gives null, and an empty list gives an empty list.
     */
    public override fun build(): DeviceMetric =
      DeviceMetric(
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
}
