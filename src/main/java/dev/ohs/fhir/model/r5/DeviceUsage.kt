/*
 * Models a device usage record as an immutable data class with a Builder, an adherence backbone
 * element, a status value set and a timing choice type. toBuilder converts element fields into
 * builders, and build converts them back into a new DeviceUsage each time. status, patient and
 * device are required, so they are Builder constructor arguments. The Timing choice and Adherence
 * pass between the two without a builder step.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.DeviceUsageAdherenceSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceUsageSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceUsageTimingSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = DeviceUsageSerializer::class)
data class DeviceUsage(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val status: Enumeration<DeviceUsage.DeviceUsageStatus>,
  val category: List<CodeableConcept> = emptyList(),
  val patient: Reference,
  val derivedFrom: List<Reference> = emptyList(),
  val context: Reference? = null,
  val timing: DeviceUsage.Timing? = null,
  val dateAsserted: DateTime? = null,
  val usageStatus: CodeableConcept? = null,
  val usageReason: List<CodeableConcept> = emptyList(),
  val adherence: DeviceUsage.Adherence? = null,
  val informationSource: Reference? = null,
  val device: CodeableReference,
  val reason: List<CodeableReference> = emptyList(),
  val bodySite: CodeableReference? = null,
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Starts the Builder from the required status, patient and device, then fills the rest. Nullable
   * elements go through ?.toBuilder(), and lists are mapped item by item into new mutable lists.
   */
  override fun toBuilder(): Builder =
    Builder(status, patient.toBuilder(), device.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.derivedFrom = derivedFrom.map { item -> item.toBuilder() }.toMutableList()
      it.context = context?.toBuilder()
      // timing and adherence have no builder here, so the Builder receives the same instances. To
      // change them, assign a new value.
      it.timing = timing
      it.dateAsserted = dateAsserted?.toBuilder()
      it.usageStatus = usageStatus?.toBuilder()
      it.usageReason = usageReason.map { item -> item.toBuilder() }.toMutableList()
      it.adherence = adherence
      it.informationSource = informationSource?.toBuilder()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.bodySite = bodySite?.toBuilder()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of DeviceUsage. Its constructor arguments are the three required fields.
   * Every other field defaults to null or an empty list, which build passes through as absent or
   * empty fields.
   */
  class Builder(
    var status: Enumeration<DeviceUsage.DeviceUsageStatus>,
    var patient: Reference.Builder,
    var device: CodeableReference.Builder,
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
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var derivedFrom: MutableList<Reference.Builder> = mutableListOf()
    var context: Reference.Builder? = null
    var timing: DeviceUsage.Timing? = null
    var dateAsserted: DateTime.Builder? = null
    var usageStatus: CodeableConcept.Builder? = null
    var usageReason: MutableList<CodeableConcept.Builder> = mutableListOf()
    var adherence: DeviceUsage.Adherence? = null
    var informationSource: Reference.Builder? = null
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var bodySite: CodeableReference.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds each nested builder and maps each builder list into a new list, so the result shares
     * no lists with this Builder. timing and adherence go across unchanged.
     */
    override fun build(): DeviceUsage =
      DeviceUsage(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        basedOn = basedOn.map { it.build() },
        status = status,
        category = category.map { it.build() },
        patient = patient.build(),
        derivedFrom = derivedFrom.map { it.build() },
        context = context?.build(),
        timing = timing,
        dateAsserted = dateAsserted?.build(),
        usageStatus = usageStatus?.build(),
        usageReason = usageReason.map { it.build() },
        adherence = adherence,
        informationSource = informationSource?.build(),
        device = device.build(),
        reason = reason.map { it.build() },
        bodySite = bodySite?.build(),
        note = note.map { it.build() },
      )
  }

  /**
   * Backbone element for adherence. Unlike Calibration, it has a required code with no default;
   * reason is an optional list.
   */
  @Serializable(with = DeviceUsageAdherenceSerializer::class)
  data class Adherence(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept,
    val reason: List<CodeableConcept> = emptyList(),
  ) : BackboneElement()

  /**
   * Usage status value set. code feeds toString and fromCode, and display is the label, for
   * example "Not done" for not-done.
   */
  enum class DeviceUsageStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/deviceusage-status", "Active"),
    Completed("completed", "http://hl7.org/fhir/deviceusage-status", "Completed"),
    Not_Done("not-done", "http://hl7.org/fhir/deviceusage-status", "Not done"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/deviceusage-status", "Entered in Error"),
    Intended("intended", "http://hl7.org/fhir/deviceusage-status", "Intended"),
    Stopped("stopped", "http://hl7.org/fhir/deviceusage-status", "Stopped"),
    On_Hold("on-hold", "http://hl7.org/fhir/deviceusage-status", "On Hold");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * "not-done" gives Not_Done, while "Not done" throws IllegalArgumentException with the
       * offending code in its message.
       */
      fun fromCode(code: kotlin.String): DeviceUsageStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceUsageStatus")
    }
  }

  /**
   * Choice of when the device was used: Timing, Period or DateTime. Inside this interface the
   * nested data class Timing shadows the interface's own name. The wrappers therefore declare
   * their supertype as DeviceUsage.Timing and wrap fully qualified package types.
   */
  @Serializable(with = DeviceUsageTimingSerializer::class)
  sealed interface Timing {
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : DeviceUsage.Timing
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : DeviceUsage.Timing
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : DeviceUsage.Timing

    /**
     * asTiming returns the nested Timing wrapper, not the package Timing type; read .value on it
     * to reach the schedule.
     */
    fun asTiming(): Timing? = this as? Timing
    fun asPeriod(): Period? = this as? Period
    fun asDateTime(): DateTime? = this as? DateTime

    companion object {
      /**
       * Returns the first non-null argument in the order timing, period, dateTime, the reverse of
       * the order DeviceRequest.Occurrence.from checks. For example, from(null, p, d) gives
       * Period(p) and discards d, and all-null input gives null.
       */
      internal fun from(
        timingTiming: dev.ohs.fhir.model.r5.Timing?,
        timingPeriod: dev.ohs.fhir.model.r5.Period?,
        timingDateTime: dev.ohs.fhir.model.r5.DateTime?,
      ): DeviceUsage.Timing? =
        when {
          timingTiming != null -> Timing(timingTiming)
          timingPeriod != null -> Period(timingPeriod)
          timingDateTime != null -> DateTime(timingDateTime)
          else -> null
        }
    }
  }
}
