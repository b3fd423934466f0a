/*
 * Models a device metric resource as an immutable data class with a mutable Builder for editing
 * copies, plus a calibration backbone element and four coded value sets. toBuilder turns each
 * nested element into its own builder. A caller changes that Builder and calls build to get a new
 * DeviceMetric, while the source object keeps its values. The fields without defaults (type,
 * device, category) are constructor arguments of both the class and the Builder, so neither can be
 * made without them. Each enum maps to and from its wire code through code, toString and fromCode.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.DeviceMetricCalibrationSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceMetricSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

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
  val device: Reference,
  val operationalStatus: Enumeration<DeviceMetric.DeviceMetricOperationalStatus>? = null,
  val color: Code? = null,
  val category: Enumeration<DeviceMetric.DeviceMetricCategory>,
  val measurementFrequency: Quantity? = null,
  val calibration: List<DeviceMetric.Calibration> = emptyList(),
) : DomainResource() {
  /**
   * Builds an editable copy. Required fields go into the Builder constructor. Nullable elements
   * become builders through ?.toBuilder(), so null stays null. Every element list is mapped item
   * by item into a fresh mutable list.
   */
  override fun toBuilder(): Builder =
    Builder(type.toBuilder(), device.toBuilder(), category).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.unit = unit?.toBuilder()
      // operationalStatus is an Enumeration with no builder step here, so the Builder holds the
      // same value as this object.
      it.operationalStatus = operationalStatus
      it.color = color?.toBuilder()
      it.measurementFrequency = measurementFrequency?.toBuilder()
      // Calibration has no builder, so only the list is copied. Adding or removing entries in the
      // Builder leaves this object's list untouched, but the Calibration items themselves are
      // shared.
      it.calibration = calibration.toMutableList()
    }

  /**
   * Mutable counterpart of DeviceMetric. The three constructor parameters are the fields the data
   * class requires. Every other field starts null or empty, so a fresh Builder builds a metric
   * with only type, device and category set.
   */
  class Builder(
    var type: CodeableConcept.Builder,
    var device: Reference.Builder,
    var category: Enumeration<DeviceMetric.DeviceMetricCategory>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var unit: CodeableConcept.Builder? = null
    var operationalStatus: Enumeration<DeviceMetric.DeviceMetricOperationalStatus>? = null
    var color: Code.Builder? = null
    var measurementFrequency: Quantity.Builder? = null
    var calibration: MutableList<DeviceMetric.Calibration> = mutableListOf()

    /**
     * Creates a new DeviceMetric by calling build on each nested builder. Builder lists are
     * rebuilt with map and calibration is copied with toList, so later edits to this Builder's
     * lists do not reach the returned object. The Builder can be built again after further
     * changes.
     */
    override fun build(): DeviceMetric =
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
        device = device.build(),
        operationalStatus = operationalStatus,
        color = color?.build(),
        category = category,
        measurementFrequency = measurementFrequency?.build(),
        calibration = calibration.toList(),
      )
  }

  /**
   * Backbone element for one calibration entry. Every field is optional, so an all-default
   * Calibration can be constructed. It has no builder, so DeviceMetric.toBuilder and build copy
   * calibration lists instead of converting them.
   */
  @Serializable(with = DeviceMetricCalibrationSerializer::class)
  data class Calibration(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<DeviceMetric.DeviceMetricCalibrationType>? = null,
    val state: Enumeration<DeviceMetric.DeviceMetricCalibrationState>? = null,
    val time: Instant? = null,
  ) : BackboneElement()

  /**
   * Calibration state value set. All entries share one system; code is the wire value and display
   * the human label.
   */
  enum class DeviceMetricCalibrationState(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Not_Calibrated("not-calibrated", "http://hl7.org/fhir/metric-calibration-state", "Not Calibrated"),
    Calibration_Required("calibration-required", "http://hl7.org/fhir/metric-calibration-state", "Calibration Required"),
    Calibrated("calibrated", "http://hl7.org/fhir/metric-calibration-state", "Calibrated"),
    Unspecified("unspecified", "http://hl7.org/fhir/metric-calibration-state", "Unspecified");

    /**
     * Returns the wire code, so string templates show "not-calibrated" rather than the constant
     * name Not_Calibrated.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear search over entries comparing code exactly and case-sensitively.
       * "calibration-required" gives Calibration_Required, while the display text "Calibration
       * Required" or any unknown code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DeviceMetricCalibrationState =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceMetricCalibrationState")
    }
  }

  enum class DeviceMetricCalibrationType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Unspecified("unspecified", "http://hl7.org/fhir/metric-calibration-type", "Unspecified"),
    Offset("offset", "http://hl7.org/fhir/metric-calibration-type", "Offset"),
    Gain("gain", "http://hl7.org/fhir/metric-calibration-type", "Gain"),
    Two_Point("two-point", "http://hl7.org/fhir/metric-calibration-type", "Two Point");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same lookup rule: "two-point" maps to Two_Point, but "Two Point" or "two_point" throws
       * IllegalArgumentException naming the bad code.
       */
      fun fromCode(code: kotlin.String): DeviceMetricCalibrationType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceMetricCalibrationType")
    }
  }

  /**
   * Value set for the required category field; code is what toString returns and what fromCode
   * accepts.
   */
  enum class DeviceMetricCategory(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Measurement("measurement", "http://hl7.org/fhir/metric-category", "Measurement"),
    Setting("setting", "http://hl7.org/fhir/metric-category", "Setting"),
    Calculation("calculation", "http://hl7.org/fhir/metric-category", "Calculation"),
    Unspecified("unspecified", "http://hl7.org/fhir/metric-category", "Unspecified");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): DeviceMetricCategory =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceMetricCategory")
    }
  }

  enum class DeviceMetricOperationalStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    On("on", "http://hl7.org/fhir/metric-operational-status", "On"),
    Off("off", "http://hl7.org/fhir/metric-operational-status", "Off"),
    Standby("standby", "http://hl7.org/fhir/metric-operational-status", "Standby"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/metric-operational-status", "Entered In Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match on code: "entered-in-error" gives Entered_In_Error, while "Entered In Error"
       * throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DeviceMetricOperationalStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceMetricOperationalStatus")
    }
  }
}
