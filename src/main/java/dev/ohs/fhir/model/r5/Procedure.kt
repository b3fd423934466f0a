/*
 * Models a procedure record as an immutable data class with a Builder, plus nested types for
 * performers, focal devices, two choice fields and the status codes. status and subject have no
 * defaults, so both the Builder constructor and toBuilder need them up front; every other field
 * starts null or empty. The choice fields occurrence and reported are sealed interfaces whose
 * variants each wrap one value, and each interface's companion from picks a variant from several
 * nullable candidates. The round trip is toBuilder, then edits to the builder's public vars, then
 * build. build rebuilds the nested builders and passes status, the choice values and the backbone
 * lists through unchanged.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ProcedureFocalDeviceSerializer
import dev.ohs.fhir.model.r5.serializers.ProcedureOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.ProcedurePerformerSerializer
import dev.ohs.fhir.model.r5.serializers.ProcedureReportedSerializer
import dev.ohs.fhir.model.r5.serializers.ProcedureSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Uses ProcedureSerializer. status and subject are the only properties without defaults, so
 * constructing a Procedure directly needs both.
 */
@Serializable(with = ProcedureSerializer::class)
data class Procedure(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val instantiatesCanonical: List<Canonical> = emptyList(),
  val instantiatesUri: List<Uri> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val partOf: List<Reference> = emptyList(),
  val status: Enumeration<Procedure.ProcedureStatus>,
  val statusReason: CodeableConcept? = null,
  val category: List<CodeableConcept> = emptyList(),
  val code: CodeableConcept? = null,
  val subject: Reference,
  val focus: Reference? = null,
  val encounter: Reference? = null,
  val occurrence: Procedure.Occurrence? = null,
  val recorded: DateTime? = null,
  val recorder: Reference? = null,
  val reported: Procedure.Reported? = null,
  val performer: List<Procedure.Performer> = emptyList(),
  val location: Reference? = null,
  val reason: List<CodeableReference> = emptyList(),
  val bodySite: List<CodeableConcept> = emptyList(),
  val outcome: CodeableConcept? = null,
  val report: List<Reference> = emptyList(),
  val complication: List<CodeableReference> = emptyList(),
  val followUp: List<CodeableConcept> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val focalDevice: List<Procedure.FocalDevice> = emptyList(),
  val used: List<CodeableReference> = emptyList(),
  val supportingInfo: List<Reference> = emptyList(),
) : DomainResource() {
  // Seeds the Builder with its two constructor arguments: status as-is and subject converted to a
  // builder. It then copies the rest, with nullable values going through ?.toBuilder() and lists
  // going into new mutable lists.
  override fun toBuilder(): Builder =
    Builder(status, subject.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesCanonical = instantiatesCanonical.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesUri = instantiatesUri.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.statusReason = statusReason?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.code = code?.toBuilder()
      it.focus = focus?.toBuilder()
      it.encounter = encounter?.toBuilder()
      // occurrence and reported have no builder form, so the same choice objects are handed over.
      // The performer and focalDevice lists below are copied as values in the same way.
      it.occurrence = occurrence
      it.recorded = recorded?.toBuilder()
      it.recorder = recorder?.toBuilder()
      it.reported = reported
      it.performer = performer.toMutableList()
      it.location = location?.toBuilder()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.bodySite = bodySite.map { item -> item.toBuilder() }.toMutableList()
      it.outcome = outcome?.toBuilder()
      it.report = report.map { item -> item.toBuilder() }.toMutableList()
      it.complication = complication.map { item -> item.toBuilder() }.toMutableList()
      it.followUp = followUp.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.focalDevice = focalDevice.toMutableList()
      it.used = used.map { item -> item.toBuilder() }.toMutableList()
      it.supportingInfo = supportingInfo.map { item -> item.toBuilder() }.toMutableList()
    }

  // status and subject are constructor arguments, so a builder always has them. Both stay public
  // vars and can be replaced later, but their non-null types stop them from being cleared.
  class Builder(
    var status: Enumeration<Procedure.ProcedureStatus>,
    var subject: Reference.Builder,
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
    var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var statusReason: CodeableConcept.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var code: CodeableConcept.Builder? = null
    var focus: Reference.Builder? = null
    var encounter: Reference.Builder? = null
    /**
     * Holds a finished choice value. Assign one of the Occurrence variants, such as
     * Occurrence.Period(p), or null to clear it.
     */
    var occurrence: Procedure.Occurrence? = null
    var recorded: DateTime.Builder? = null
    var recorder: Reference.Builder? = null
    var reported: Procedure.Reported? = null
    /**
     * Holds finished Performer values, not builders. To change one, replace it with a copy made
     * through the data class copy function.
     */
    var performer: MutableList<Procedure.Performer> = mutableListOf()
    var location: Reference.Builder? = null
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var bodySite: MutableList<CodeableConcept.Builder> = mutableListOf()
    var outcome: CodeableConcept.Builder? = null
    var report: MutableList<Reference.Builder> = mutableListOf()
    var complication: MutableList<CodeableReference.Builder> = mutableListOf()
    var followUp: MutableList<CodeableConcept.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var focalDevice: MutableList<Procedure.FocalDevice> = mutableListOf()
    var used: MutableList<CodeableReference.Builder> = mutableListOf()
    var supportingInfo: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds every nested builder and passes status, occurrence and reported through unchanged.
     * performer and focalDevice are copied with toList, so later edits to the builder do not reach
     * the built Procedure.
     */
    override fun build(): Procedure =
      Procedure(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        instantiatesCanonical = instantiatesCanonical.map { it.build() },
        instantiatesUri = instantiatesUri.map { it.build() },
        basedOn = basedOn.map { it.build() },
        partOf = partOf.map { it.build() },
        status = status,
        statusReason = statusReason?.build(),
        category = category.map { it.build() },
        code = code?.build(),
        subject = subject.build(),
        focus = focus?.build(),
        encounter = encounter?.build(),
        occurrence = occurrence,
        recorded = recorded?.build(),
        recorder = recorder?.build(),
        reported = reported,
        performer = performer.toList(),
        location = location?.build(),
        reason = reason.map { it.build() },
        bodySite = bodySite.map { it.build() },
        outcome = outcome?.build(),
        report = report.map { it.build() },
        complication = complication.map { it.build() },
        followUp = followUp.map { it.build() },
        note = note.map { it.build() },
        focalDevice = focalDevice.toList(),
        used = used.map { it.build() },
        supportingInfo = supportingInfo.map { it.build() },
      )
  }

  // Backbone data class whose only required field is manipulated. It has no builder, so changes go
  // through copy.
  @Serializable(with = ProcedureFocalDeviceSerializer::class)
  data class FocalDevice(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val action: CodeableConcept? = null,
    val manipulated: Reference,
  ) : BackboneElement()

  // Choice type for occurrence, with its own serializer. Each nested class wraps exactly one value
  // of the matching package type.
  @Serializable(with = ProcedureOccurrenceSerializer::class)
  sealed interface Occurrence {
    /**
     * Inside this interface, the nested names DateTime, Period, String and the others shadow the
     * package types. That is why each wrapped value's type is written fully qualified.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Procedure.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : Procedure.Occurrence
    data class String(val value: dev.ohs.fhir.model.r5.String) : Procedure.Occurrence
    data class Age(val value: dev.ohs.fhir.model.r5.Age) : Procedure.Occurrence
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : Procedure.Occurrence
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : Procedure.Occurrence

    /**
     * Each asX is a safe cast: it returns the variant when this is one and null otherwise, and
     * never throws. For example, asPeriod() on an Occurrence.DateTime gives null.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period
    fun asString(): String? = this as? String
    fun asAge(): Age? = this as? Age
    fun asRange(): Range? = this as? Range
    fun asTiming(): Timing? = this as? Timing

    companion object {
      /**
       * Wraps the first non-null candidate in parameter order and ignores the rest. If
       * occurrenceDateTime and occurrencePeriod are both set, the result is the DateTime variant
       * and the period is dropped. If every argument is null, it returns null. Being internal, it
       * can only be called from within this module.
       */
      internal fun from(
        occurrenceDateTime: dev.ohs.fhir.model.r5.DateTime?,
        occurrencePeriod: dev.ohs.fhir.model.r5.Period?,
        occurrenceString: dev.ohs.fhir.model.r5.String?,
        occurrenceAge: dev.ohs.fhir.model.r5.Age?,
        occurrenceRange: dev.ohs.fhir.model.r5.Range?,
        occurrenceTiming: dev.ohs.fhir.model.r5.Timing?,
      ): Procedure.Occurrence? =
        when {
          occurrenceDateTime != null -> DateTime(occurrenceDateTime)
          occurrencePeriod != null -> Period(occurrencePeriod)
          occurrenceString != null -> String(occurrenceString)
          occurrenceAge != null -> Age(occurrenceAge)
          occurrenceRange != null -> Range(occurrenceRange)
          occurrenceTiming != null -> Timing(occurrenceTiming)
          else -> null
        }
    }
  }

  // Backbone data class in which only actor is required; function, onBehalfOf and period are
  // optional.
  @Serializable(with = ProcedurePerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
    val onBehalfOf: Reference? = null,
    val period: Period? = null,
  ) : BackboneElement()

  // Each entry carries its text code, its code system and a display label. Entry names replace
  // hyphens with underscores, so the code in-progress belongs to In_Progress.
  enum class ProcedureStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Preparation("preparation", "http://hl7.org/fhir/event-status", "Preparation"),
    In_Progress("in-progress", "http://hl7.org/fhir/event-status", "In Progress"),
    Not_Done("not-done", "http://hl7.org/fhir/event-status", "Not Done"),
    On_Hold("on-hold", "http://hl7.org/fhir/event-status", "On Hold"),
    Stopped("stopped", "http://hl7.org/fhir/event-status", "Stopped"),
    Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/event-status", "Unknown");

    /**
     * Prints the code instead of the entry name, so In_Progress prints as in-progress.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Looks the code up among all entries by exact, case-sensitive match. in-progress gives
       * In_Progress, while In-Progress or an empty string throws IllegalArgumentException with the
       * code in its message.
       */
      fun fromCode(code: kotlin.String): ProcedureStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ProcedureStatus")
    }
  }

  // Choice for reported: a Boolean or a Reference, each wrapping the package type that its nested
  // name shadows.
  @Serializable(with = ProcedureReportedSerializer::class)
  sealed interface Reported {
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Procedure.Reported
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Procedure.Reported

    fun asBoolean(): Boolean? = this as? Boolean
    fun asReference(): Reference? = this as? Reference

    companion object {
      /**
       * Boolean wins over Reference when both are non-null, and null comes back when both are
       * null.
       */
      internal fun from(
        reportedBoolean: dev.ohs.fhir.model.r5.Boolean?,
        reportedReference: dev.ohs.fhir.model.r5.Reference?,
      ): Procedure.Reported? =
        when {
          reportedBoolean != null -> Boolean(reportedBoolean)
          reportedReference != null -> Reference(reportedReference)
          else -> null
        }
    }
  }
}
