/*
 * Models the FHIR R4 Procedure resource as an immutable data class with a mutable Builder beside
 * it, along with the nested Performer and FocalDevice elements, the Performed choice type and the
 * ProcedureStatus code set. Each immutable type turns into its builder through toBuilder, which
 * converts every child element into that child's builder. Each build walks the same fields back,
 * calling build on every child builder. So an edit follows a fixed order: call toBuilder, change
 * builder fields, then call build. The fields the resource requires (status and subject,
 * Performer.actor, FocalDevice.manipulated) are builder constructor arguments, so no builder
 * exists without them. Each annotated type hands serialization to the serializer class named in
 * its @Serializable annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ProcedureFocalDeviceSerializer
import dev.ohs.fhir.model.r4.serializers.ProcedurePerformedSerializer
import dev.ohs.fhir.model.r4.serializers.ProcedurePerformerSerializer
import dev.ohs.fhir.model.r4.serializers.ProcedureSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An action that is or was performed on or for a patient. This can be a physical intervention like an operation, or less invasive like long term services, counseling, or hypnotherapy.
 */
@Serializable(with = ProcedureSerializer::class)
@SerialName("Procedure")
public data class Procedure(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val instantiatesCanonical: List<Canonical> = emptyList(),
  public val instantiatesUri: List<Uri> = emptyList(),
  public val basedOn: List<Reference> = emptyList(),
  public val partOf: List<Reference> = emptyList(),
  public val status: Enumeration<Procedure.ProcedureStatus>,
  public val statusReason: CodeableConcept? = null,
  public val category: CodeableConcept? = null,
  public val code: CodeableConcept? = null,
  public val subject: Reference,
  public val encounter: Reference? = null,
  public val performed: Procedure.Performed? = null,
  public val recorder: Reference? = null,
  public val asserter: Reference? = null,
  public val performer: List<Procedure.Performer> = emptyList(),
  public val location: Reference? = null,
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val reasonReference: List<Reference> = emptyList(),
  public val bodySite: List<CodeableConcept> = emptyList(),
  public val outcome: CodeableConcept? = null,
  public val report: List<Reference> = emptyList(),
  public val complication: List<CodeableConcept> = emptyList(),
  public val complicationDetail: List<Reference> = emptyList(),
  public val followUp: List<CodeableConcept> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val focalDevice: List<Procedure.FocalDevice> = emptyList(),
  public val usedReference: List<Reference> = emptyList(),
  public val usedCode: List<CodeableConcept> = emptyList(),
) : DomainResource() {
  // Nested element in which actor is the only property without a default, so every Performer must
  // be given one; function and onBehalfOf may be left null.
  @Serializable(with = ProcedurePerformerSerializer::class)
  public data class Performer(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val function: CodeableConcept? = null,
    public val actor: Reference,
    public val onBehalfOf: Reference? = null,
  ) : BackboneElement() {
    /**
     * Seeds the builder with actor, the required constructor argument, then fills the optional
     * fields inside apply; the this@Performer labels are needed because the builder has properties
     * with the same names.
     */
    public fun toBuilder(): Builder =
      Builder(actor.toBuilder()).apply {
        id = this@Performer.id
        // Each extension becomes its own builder in a new mutable list, so adding to or removing
        // from the builder's list leaves this Performer's list unchanged.
        extension = this@Performer.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Performer.modifierExtension.map { it.toBuilder() }.toMutableList()
        // A null function stays null through the safe call, and a present one becomes a
        // CodeableConcept builder.
        function = this@Performer.function?.toBuilder()
        onBehalfOf = this@Performer.onBehalfOf?.toBuilder()
      }

    /**
     * Mutable counterpart of Performer. actor is a constructor parameter because build passes it
     * on unconditionally and Performer has no default for it.
     */
    public class Builder(
      public var actor: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var function: CodeableConcept.Builder? = null

      public var onBehalfOf: Reference.Builder? = null

      /**
       * Builds each child builder in turn. Optional ones stay null when unset, and list ones give
       * an empty list when nothing was added.
       */
      public fun build(): Procedure.Performer =
        Procedure.Performer(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          function = function?.build(),
          actor = actor.build(),
          onBehalfOf = onBehalfOf?.build(),
        )
    }
  }

  // Nested element with manipulated as its single required property; action is optional and the
  // extension lists default to empty.
  @Serializable(with = ProcedureFocalDeviceSerializer::class)
  public data class FocalDevice(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val action: CodeableConcept? = null,
    public val manipulated: Reference,
  ) : BackboneElement() {
    /**
     * Same pattern as Performer.toBuilder: the required manipulated reference goes to the
     * constructor and the optional fields are copied in apply.
     */
    public fun toBuilder(): Builder =
      Builder(manipulated.toBuilder()).apply {
        id = this@FocalDevice.id
        extension = this@FocalDevice.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@FocalDevice.modifierExtension.map { it.toBuilder() }.toMutableList()
        action = this@FocalDevice.action?.toBuilder()
      }

    /**
     * Mutable counterpart of FocalDevice, built around the required manipulated builder.
     */
    public class Builder(
      public var manipulated: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var action: CodeableConcept.Builder? = null

      /**
       * Converts every held builder back; an unset action gives a FocalDevice whose action is
       * null.
       */
      public fun build(): Procedure.FocalDevice =
        Procedure.FocalDevice(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          action = action?.build(),
          manipulated = manipulated.build(),
        )
    }
  }

  // Choice type for the performed value: one of five wrapped value types, or none when the
  // Procedure property is null. Each variant wraps the model type of the same name, so those types
  // are written with their full package, because inside this interface the short names mean the
  // variants themselves.
  @Serializable(with = ProcedurePerformedSerializer::class)
  public sealed interface Performed {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Performed

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Performed

    /**
     * Inside Performed the bare name String means this variant, not kotlin.String or the package's
     * String model type.
     */
    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Performed

    public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : Performed

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Performed

    /**
     * Safe casts: each asX returns this when it is that variant and null otherwise, so a caller
     * can test one variant without a when over all five. For example, a Period variant gives null
     * from asDateTime and itself from asPeriod.
     */
    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public fun asString(): String? = this as? String

    public fun asAge(): Age? = this as? Age

    public fun asRange(): Range? = this as? Range

    public companion object {
      /**
       * Collapses five nullable candidates into one choice by taking the first non-null in the
       * listed order, so with period and age both set the result is a Period variant. All five
       * null gives null. Being internal, it can only be called from code in this module.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
        stringValue: dev.ohs.fhir.model.r4.String?,
        ageValue: dev.ohs.fhir.model.r4.Age?,
        rangeValue: dev.ohs.fhir.model.r4.Range?,
      ): Performed? =
        when {
          // DateTime wins over every other candidate because it is tested first; reordering these
          // branches changes which variant is kept when several are set.
          dateTimeValue != null -> DateTime(dateTimeValue)
          periodValue != null -> Period(periodValue)
          stringValue != null -> String(stringValue)
          ageValue != null -> Age(ageValue)
          rangeValue != null -> Range(rangeValue)
          else -> null
        }
    }
  }

  // Status code set. Each constant carries its wire code, the code-system URI and a display label,
  // and all eight share the same system.
  public enum class ProcedureStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Preparation("preparation", "http://hl7.org/fhir/event-status", "Preparation"),
    InProgress("in-progress", "http://hl7.org/fhir/event-status", "In Progress"),
    NotDone("not-done", "http://hl7.org/fhir/event-status", "Not Done"),
    OnHold("on-hold", "http://hl7.org/fhir/event-status", "On Hold"),
    Stopped("stopped", "http://hl7.org/fhir/event-status", "Stopped"),
    Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/event-status", "Unknown");

    /**
     * Returns the wire code, so InProgress prints as in-progress; string templates and other
     * toString-based output show codes, not constant names.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive lookup from wire code to constant, the inverse of code:
       * fromCode(Stopped.code) is Stopped, while Completed with a capital C throws
       * IllegalArgumentException naming the bad code.
       */
      public fun fromCode(code: kotlin.String): ProcedureStatus =
        when (code) {
          "preparation" -> Preparation
          "in-progress" -> InProgress
          "not-done" -> NotDone
          "on-hold" -> OnHold
          "stopped" -> Stopped
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ProcedureStatus")
        }
    }
  }

  // Passes status and the subject builder into the constructor, then copies every optional field.
  // status is an Enumeration and is handed over as the same value, not rebuilt.
  public override fun toBuilder(): Builder =
    Builder(status, subject.toBuilder()).apply {
      id = this@Procedure.id
      meta = this@Procedure.meta?.toBuilder()
      implicitRules = this@Procedure.implicitRules?.toBuilder()
      language = this@Procedure.language?.toBuilder()
      text = this@Procedure.text?.toBuilder()
      // Every list field below follows this pattern: map each element to its builder and collect
      // the results into a new mutable list that the builder owns.
      contained = this@Procedure.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Procedure.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Procedure.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Procedure.identifier.map { it.toBuilder() }.toMutableList()
      instantiatesCanonical = this@Procedure.instantiatesCanonical.map { it.toBuilder() }.toMutableList()
      instantiatesUri = this@Procedure.instantiatesUri.map { it.toBuilder() }.toMutableList()
      basedOn = this@Procedure.basedOn.map { it.toBuilder() }.toMutableList()
      partOf = this@Procedure.partOf.map { it.toBuilder() }.toMutableList()
      statusReason = this@Procedure.statusReason?.toBuilder()
      category = this@Procedure.category?.toBuilder()
      code = this@Procedure.code?.toBuilder()
      encounter = this@Procedure.encounter?.toBuilder()
      // Performed has no builder, so the builder holds the same choice value; reassigning
      // builder.performed later does not affect this Procedure.
      performed = this@Procedure.performed
      recorder = this@Procedure.recorder?.toBuilder()
      asserter = this@Procedure.asserter?.toBuilder()
      // Performers go through Performer.toBuilder, so each one's actor, function and extensions
      // become builders too.
      performer = this@Procedure.performer.map { it.toBuilder() }.toMutableList()
      location = this@Procedure.location?.toBuilder()
      reasonCode = this@Procedure.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@Procedure.reasonReference.map { it.toBuilder() }.toMutableList()
      bodySite = this@Procedure.bodySite.map { it.toBuilder() }.toMutableList()
      outcome = this@Procedure.outcome?.toBuilder()
      report = this@Procedure.report.map { it.toBuilder() }.toMutableList()
      complication = this@Procedure.complication.map { it.toBuilder() }.toMutableList()
      complicationDetail = this@Procedure.complicationDetail.map { it.toBuilder() }.toMutableList()
      followUp = this@Procedure.followUp.map { it.toBuilder() }.toMutableList()
      note = this@Procedure.note.map { it.toBuilder() }.toMutableList()
      // FocalDevice.toBuilder likewise turns each device's manipulated reference and action into
      // builders.
      focalDevice = this@Procedure.focalDevice.map { it.toBuilder() }.toMutableList()
      usedReference = this@Procedure.usedReference.map { it.toBuilder() }.toMutableList()
      usedCode = this@Procedure.usedCode.map { it.toBuilder() }.toMutableList()
    }

  // Mutable form of Procedure. status and subject are constructor parameters because Procedure has
  // no defaults for them, while every other field starts as null or an empty list, matching the
  // resource's defaults.
  public class Builder(
    public var status: Enumeration<Procedure.ProcedureStatus>,
    public var subject: Reference.Builder,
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

    public var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()

    public var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()

    public var basedOn: MutableList<Reference.Builder> = mutableListOf()

    public var partOf: MutableList<Reference.Builder> = mutableListOf()

    public var statusReason: CodeableConcept.Builder? = null

    public var category: CodeableConcept.Builder? = null

    public var code: CodeableConcept.Builder? = null

    public var encounter: Reference.Builder? = null

    /**
     * Holds the immutable choice value, not a builder; assign one of the Performed variants, or
     * null to leave the property out.
     */
    public var performed: Procedure.Performed? = null

    public var recorder: Reference.Builder? = null

    public var asserter: Reference.Builder? = null

    /**
     * Holds Performer builders, so each performer can be edited in place before build.
     */
    public var performer: MutableList<Procedure.Performer.Builder> = mutableListOf()

    public var location: Reference.Builder? = null

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<Reference.Builder> = mutableListOf()

    public var bodySite: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var outcome: CodeableConcept.Builder? = null

    public var report: MutableList<Reference.Builder> = mutableListOf()

    public var complication: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var complicationDetail: MutableList<Reference.Builder> = mutableListOf()

    public var followUp: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Holds FocalDevice builders; each must already have its manipulated builder, since that is
     * its constructor argument.
     */
    public var focalDevice: MutableList<Procedure.FocalDevice.Builder> = mutableListOf()

    public var usedReference: MutableList<Reference.Builder> = mutableListOf()

    public var usedCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    /**
     * Converts the builder tree back: every nested build runs while the constructor arguments are
     * evaluated, before the Procedure is created, so an exception from any child build propagates
     * out of this call.
     */
    public override fun build(): Procedure =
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
        category = category?.build(),
        code = code?.build(),
        subject = subject.build(),
        encounter = encounter?.build(),
        performed = performed,
        recorder = recorder?.build(),
        asserter = asserter?.build(),
        performer = performer.map { it.build() },
        location = location?.build(),
        reasonCode = reasonCode.map { it.build() },
        reasonReference = reasonReference.map { it.build() },
        bodySite = bodySite.map { it.build() },
        outcome = outcome?.build(),
        report = report.map { it.build() },
        complication = complication.map { it.build() },
        complicationDetail = complicationDetail.map { it.build() },
        followUp = followUp.map { it.build() },
        note = note.map { it.build() },
        focalDevice = focalDevice.map { it.build() },
        usedReference = usedReference.map { it.build() },
        usedCode = usedCode.map { it.build() },
      )
  }
}
