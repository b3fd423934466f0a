/*
 * Represents a record of device use as an immutable data class with a mutable Builder, following
 * the same round trip as other resources: toBuilder copies nested values into builders and new
 * mutable lists, and build reverses the conversion. status, subject and device are required and
 * passed to the Builder constructor. The timing field is a sealed choice between a schedule, a
 * period and a date-time, and its from factory wraps the first non-null argument. The status enum
 * converts between wire codes and constants and throws on any code it does not know.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.DeviceUseStatementSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceUseStatementTimingSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Record of use of a device. */
@SerialName("DeviceUseStatement")
@Serializable(with = DeviceUseStatementSerializer::class)
data class DeviceUseStatement(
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
  val status: Enumeration<DeviceUseStatement.DeviceUseStatementStatus>,
  val subject: Reference,
  val derivedFrom: List<Reference> = emptyList(),
  val timing: DeviceUseStatement.Timing? = null,
  val recordedOn: dev.ohs.fhir.model.r4b.DateTime? = null,
  val source: Reference? = null,
  val device: Reference,
  val reasonCode: List<CodeableConcept> = emptyList(),
  val reasonReference: List<Reference> = emptyList(),
  val bodySite: CodeableConcept? = null,
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * The three required fields are passed to the Builder constructor. status is passed as it is,
   * and subject and device are passed as builders. The remaining fields are assigned afterwards,
   * and each list is copied into a new mutable list of builders.
   */
  override fun toBuilder(): Builder = Builder(status, subject.toBuilder(), device.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.derivedFrom = derivedFrom.map { it.toBuilder() }.toMutableList()
    // timing is a sealed wrapper, so the builder shares the same instance instead of receiving a
    // builder copy.
    b.timing = timing
    b.recordedOn = recordedOn?.toBuilder()
    b.source = source?.toBuilder()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.bodySite = bodySite?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of DeviceUseStatement. Its constructor requires the status and builders
   * for subject and device, because those fields have no default in the resource.
   */
  open class Builder(
    open var status: Enumeration<DeviceUseStatement.DeviceUseStatementStatus>,
    open var subject: Reference.Builder,
    open var device: Reference.Builder,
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
    open var basedOn: MutableList<Reference.Builder> = mutableListOf()
    open var derivedFrom: MutableList<Reference.Builder> = mutableListOf()
    open var timing: DeviceUseStatement.Timing? = null
    open var recordedOn: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var source: Reference.Builder? = null
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<Reference.Builder> = mutableListOf()
    open var bodySite: CodeableConcept.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds every nested builder and maps every list. status and timing pass through unchanged,
     * and subject and device are always built because they cannot be null.
     */
    override fun build(): DeviceUseStatement = DeviceUseStatement(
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
      subject = subject.build(),
      derivedFrom = derivedFrom.map { it.build() },
      timing = timing,
      recordedOn = recordedOn?.build(),
      source = source?.build(),
      device = device.build(),
      reasonCode = reasonCode.map { it.build() },
      reasonReference = reasonReference.map { it.build() },
      bodySite = bodySite?.build(),
      note = note.map { it.build() },
    )
  }

  /**
   * Status codes for a device use statement. toString returns the wire code, for example
   * "entered-in-error" for Entered_In_Error.
   */
  enum class DeviceUseStatementStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/device-statement-status", "Active"),
    Completed("completed", "http://hl7.org/fhir/device-statement-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/device-statement-status", "Entered in Error"),
    Intended("intended", "http://hl7.org/fhir/device-statement-status", "Intended"),
    Stopped("stopped", "http://hl7.org/fhir/device-statement-status", "Stopped"),
    On_Hold("on-hold", "http://hl7.org/fhir/device-statement-status", "On Hold"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup. "stopped" gives Stopped, and an unlisted or empty code
       * throws IllegalArgumentException naming the enum.
       */
      fun fromCode(code: kotlin.String): DeviceUseStatementStatus =
        when (code) {
          "active" -> Active
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "intended" -> Intended
          "stopped" -> Stopped
          "on-hold" -> On_Hold
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceUseStatementStatus")
        }
    }
  }

  /**
   * Three distinct types are called Timing here: this interface, its nested wrapper, and the
   * model's Timing that the wrapper holds. The fully qualified names tell them apart.
   */
  @Serializable(with = DeviceUseStatementTimingSerializer::class)
  sealed interface Timing {
    fun asTiming(): DeviceUseStatement.Timing.Timing? = this as? DeviceUseStatement.Timing.Timing
    fun asPeriod(): DeviceUseStatement.Timing.Period? = this as? DeviceUseStatement.Timing.Period
    fun asDateTime(): DeviceUseStatement.Timing.DateTime? = this as? DeviceUseStatement.Timing.DateTime

    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : DeviceUseStatement.Timing
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : DeviceUseStatement.Timing
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : DeviceUseStatement.Timing

    companion object {
      /**
       * The check order here is timing, period, date-time, which is the reverse of
       * DeviceRequest.Occurrence.from. If both timingValue and dateTimeValue are given, the result
       * wraps the timing. If all three are null, the result is null.
       */
      fun from(
        timingValue: dev.ohs.fhir.model.r4b.Timing?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
      ): DeviceUseStatement.Timing? = when {
        timingValue != null -> DeviceUseStatement.Timing.Timing(timingValue)
        periodValue != null -> DeviceUseStatement.Timing.Period(periodValue)
        dateTimeValue != null -> DeviceUseStatement.Timing.DateTime(dateTimeValue)
        else -> null
      }
    }
  }
}
