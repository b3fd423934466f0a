/*
 * Models a statement that a patient uses a device, as an immutable data class with a nested timing
 * choice, a status enum and a Builder. status, subject and device are required, so the Builder
 * takes them as constructor arguments, and toBuilder passes them in before copying the optional
 * fields. toBuilder turns nested values into builders and lists into new mutable lists, and build
 * turns them back, giving a copy-edit-build cycle that leaves the original untouched. The timing
 * choice passes through both directions as the same wrapper object.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.DeviceUseStatementSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceUseStatementTimingSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A record of a device being used by a patient where the record is the result of a report from the patient or another clinician.
 */
@Serializable(with = DeviceUseStatementSerializer::class)
@SerialName("DeviceUseStatement")
public data class DeviceUseStatement(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val basedOn: List<Reference> = emptyList(),
  public val status: Enumeration<DeviceUseStatement.DeviceUseStatementStatus>,
  public val subject: Reference,
  public val derivedFrom: List<Reference> = emptyList(),
  public val timing: DeviceUseStatement.Timing? = null,
  public val recordedOn: dev.ohs.fhir.model.r4.DateTime? = null,
  public val source: Reference? = null,
  public val device: Reference,
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val reasonReference: List<Reference> = emptyList(),
  public val bodySite: CodeableConcept? = null,
  public val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * The timing choice. Inside this interface the name Timing refers to the nested data class,
   * which shadows both the interface itself and the model Timing type. That is why the wrappers'
   * supertype, the from return type and the wrapped types are written with full package paths.
   */
  @Serializable(with = DeviceUseStatementTimingSerializer::class)
  public sealed interface Timing {
    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : dev.ohs.fhir.model.r4.DeviceUseStatement.Timing

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : dev.ohs.fhir.model.r4.DeviceUseStatement.Timing

    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : dev.ohs.fhir.model.r4.DeviceUseStatement.Timing

    /**
     * Because of that shadowing, asTiming casts to the nested Timing wrapper. It returns the
     * wrapper for a timing value and null for a Period or DateTime.
     */
    public fun asTiming(): Timing? = this as? Timing

    public fun asPeriod(): Period? = this as? Period

    public fun asDateTime(): DateTime? = this as? DateTime

    public companion object {
      /**
       * Checks timing, then period, then dateTime, and wraps the first non-null argument. A period
       * and a dateTime both set give Period, and all null gives null.
       */
      internal fun from(
        timingValue: dev.ohs.fhir.model.r4.Timing?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
      ): dev.ohs.fhir.model.r4.DeviceUseStatement.Timing? =
        when {
          timingValue != null -> Timing(timingValue)
          periodValue != null -> Period(periodValue)
          dateTimeValue != null -> DateTime(dateTimeValue)
          else -> null
        }
    }
  }

  /**
   * Status codes. status is required on DeviceUseStatement and is the first Builder argument.
   */
  public enum class DeviceUseStatementStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/device-statement-status", "Active"),
    Completed("completed", "http://hl7.org/fhir/device-statement-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/device-statement-status", "Entered in Error"),
    Intended("intended", "http://hl7.org/fhir/device-statement-status", "Intended"),
    Stopped("stopped", "http://hl7.org/fhir/device-statement-status", "Stopped"),
    OnHold("on-hold", "http://hl7.org/fhir/device-statement-status", "On Hold");

    /**
     * Returns the code, so EnteredInError prints as entered-in-error.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Looks up the code case-sensitively. "Active" or an unlisted code such as "paused" throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): DeviceUseStatementStatus =
        when (code) {
          "active" -> Active
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "intended" -> Intended
          "stopped" -> Stopped
          "on-hold" -> OnHold
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceUseStatementStatus")
        }
    }
  }

  /**
   * Passes status and builders of subject and device to the Builder constructor, then copies the
   * rest. Lists are mapped into new mutable lists, so edits made through the builder stay local to
   * it.
   */
  public override fun toBuilder(): Builder =
    Builder(status, subject.toBuilder(), device.toBuilder()).apply {
      id = this@DeviceUseStatement.id
      meta = this@DeviceUseStatement.meta?.toBuilder()
      implicitRules = this@DeviceUseStatement.implicitRules?.toBuilder()
      language = this@DeviceUseStatement.language?.toBuilder()
      text = this@DeviceUseStatement.text?.toBuilder()
      contained = this@DeviceUseStatement.contained.map { it.toBuilder() }.toMutableList()
      extension = this@DeviceUseStatement.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@DeviceUseStatement.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@DeviceUseStatement.identifier.map { it.toBuilder() }.toMutableList()
      basedOn = this@DeviceUseStatement.basedOn.map { it.toBuilder() }.toMutableList()
      derivedFrom = this@DeviceUseStatement.derivedFrom.map { it.toBuilder() }.toMutableList()
      // timing has no builder form, so the builder shares the same Timing wrapper.
      timing = this@DeviceUseStatement.timing
      recordedOn = this@DeviceUseStatement.recordedOn?.toBuilder()
      source = this@DeviceUseStatement.source?.toBuilder()
      reasonCode = this@DeviceUseStatement.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@DeviceUseStatement.reasonReference.map { it.toBuilder() }.toMutableList()
      bodySite = this@DeviceUseStatement.bodySite?.toBuilder()
      note = this@DeviceUseStatement.note.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of DeviceUseStatement. The three required values must be supplied at
   * construction, and everything else defaults to null or an empty list.
   */
  public class Builder(
    public var status: Enumeration<DeviceUseStatement.DeviceUseStatementStatus>,
    public var subject: Reference.Builder,
    public var device: Reference.Builder,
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

    public var basedOn: MutableList<Reference.Builder> = mutableListOf()

    public var derivedFrom: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Holds the choice wrapper directly, for example DeviceUseStatement.Timing.Period(...).
     */
    public var timing: DeviceUseStatement.Timing? = null

    public var recordedOn: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var source: Reference.Builder? = null

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<Reference.Builder> = mutableListOf()

    public var bodySite: CodeableConcept.Builder? = null

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds subject and device from their builders, along with every other nested builder, and
     * maps each list into a new list. Each call produces fresh nested parts, and unset optionals
     * come out as null or empty lists.
     */
    public override fun build(): DeviceUseStatement =
      DeviceUseStatement(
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
}
