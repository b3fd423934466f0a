/*
 * Models a procedure resource as an immutable data class with a mutable Builder, nested Performer
 * and FocalDevice parts with their own builders, a Performed choice type and the ProcedureStatus
 * code enum. status and subject have no defaults, so the Builder takes them as constructor
 * arguments and toBuilder passes them in before filling the optional fields. toBuilder turns
 * nested values into builders and lists into new mutable lists; build rebuilds each part into a
 * new resource. The performed choice stays a plain sealed value in both directions.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ProcedureFocalDeviceSerializer
import dev.ohs.fhir.model.r4b.serializers.ProcedurePerformedSerializer
import dev.ohs.fhir.model.r4b.serializers.ProcedurePerformerSerializer
import dev.ohs.fhir.model.r4b.serializers.ProcedureSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An action that is being or was performed on a patient. */
@SerialName("Procedure")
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
  val category: CodeableConcept? = null,
  val code: CodeableConcept? = null,
  val subject: Reference,
  val encounter: Reference? = null,
  val performed: Procedure.Performed? = null,
  val recorder: Reference? = null,
  val asserter: Reference? = null,
  val performer: List<Procedure.Performer> = emptyList(),
  val location: Reference? = null,
  val reasonCode: List<CodeableConcept> = emptyList(),
  val reasonReference: List<Reference> = emptyList(),
  val bodySite: List<CodeableConcept> = emptyList(),
  val outcome: CodeableConcept? = null,
  val report: List<Reference> = emptyList(),
  val complication: List<CodeableConcept> = emptyList(),
  val complicationDetail: List<Reference> = emptyList(),
  val followUp: List<CodeableConcept> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val focalDevice: List<Procedure.FocalDevice> = emptyList(),
  val usedReference: List<Reference> = emptyList(),
  val usedCode: List<CodeableConcept> = emptyList(),
) : DomainResource() {
  // status is an Enumeration value handed over as is, while subject becomes a Reference.Builder;
  // both must be given here because the Builder constructor requires them.
  override fun toBuilder(): Builder = Builder(status, subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Repeated fields become new mutable lists of builders in the same order, e.g. a resource with
    // two notes gives a builder whose note list holds two Annotation builders; editing those lists
    // leaves this Procedure untouched.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.instantiatesCanonical = instantiatesCanonical.map { it.toBuilder() }.toMutableList()
    b.instantiatesUri = instantiatesUri.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.partOf = partOf.map { it.toBuilder() }.toMutableList()
    b.statusReason = statusReason?.toBuilder()
    b.category = category?.toBuilder()
    b.code = code?.toBuilder()
    b.encounter = encounter?.toBuilder()
    // Performed declares no builder, so builder and resource share the same sealed value; to
    // change it, assign a different Performed variant.
    b.performed = performed
    b.recorder = recorder?.toBuilder()
    b.asserter = asserter?.toBuilder()
    b.performer = performer.map { it.toBuilder() }.toMutableList()
    b.location = location?.toBuilder()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.bodySite = bodySite.map { it.toBuilder() }.toMutableList()
    b.outcome = outcome?.toBuilder()
    b.report = report.map { it.toBuilder() }.toMutableList()
    b.complication = complication.map { it.toBuilder() }.toMutableList()
    b.complicationDetail = complicationDetail.map { it.toBuilder() }.toMutableList()
    b.followUp = followUp.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.focalDevice = focalDevice.map { it.toBuilder() }.toMutableList()
    b.usedReference = usedReference.map { it.toBuilder() }.toMutableList()
    b.usedCode = usedCode.map { it.toBuilder() }.toMutableList()
  }

  // Only the required status and subject are constructor parameters; everything else defaults to
  // null or empty and can be set after construction.
  open class Builder(
    open var status: Enumeration<Procedure.ProcedureStatus>,
    open var subject: Reference.Builder,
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
    open var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    open var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    open var basedOn: MutableList<Reference.Builder> = mutableListOf()
    open var partOf: MutableList<Reference.Builder> = mutableListOf()
    open var statusReason: CodeableConcept.Builder? = null
    open var category: CodeableConcept.Builder? = null
    open var code: CodeableConcept.Builder? = null
    open var encounter: Reference.Builder? = null
    open var performed: Procedure.Performed? = null
    open var recorder: Reference.Builder? = null
    open var asserter: Reference.Builder? = null
    open var performer: MutableList<Procedure.Performer.Builder> = mutableListOf()
    open var location: Reference.Builder? = null
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<Reference.Builder> = mutableListOf()
    open var bodySite: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var outcome: CodeableConcept.Builder? = null
    open var report: MutableList<Reference.Builder> = mutableListOf()
    open var complication: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var complicationDetail: MutableList<Reference.Builder> = mutableListOf()
    open var followUp: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var focalDevice: MutableList<Procedure.FocalDevice.Builder> = mutableListOf()
    open var usedReference: MutableList<Reference.Builder> = mutableListOf()
    open var usedCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    /**
     * The required subject builder is always built, status passes through unchanged as toBuilder
     * stored it, and unset nullable builders give null.
     */
    override fun build(): Procedure = Procedure(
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

  // A device changed or used during the procedure; manipulated has no default, so the builder
  // takes it in its constructor and toBuilder hands over manipulated.toBuilder() first.
  @Serializable(with = ProcedureFocalDeviceSerializer::class)
  data class FocalDevice(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val action: CodeableConcept? = null,
    val manipulated: Reference,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(manipulated.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.action = action?.toBuilder()
    }

    /**
     * Only manipulated is required; action and the extension lists may stay null or empty.
     */
    open class Builder(
      open var manipulated: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var action: CodeableConcept.Builder? = null

      open fun build(): Procedure.FocalDevice = Procedure.FocalDevice(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        action = action?.build(),
        manipulated = manipulated.build(),
      )
    }
  }

  // One of five forms of when the procedure was performed; each variant wraps a single model
  // value, and reading and writing go through the serializer named here.
  @Serializable(with = ProcedurePerformedSerializer::class)
  sealed interface Performed {
    /**
     * Each as* helper is a safe cast that returns the variant or null, so asPeriod() on a DateTime
     * variant gives null instead of throwing.
     */
    fun asDateTime(): Procedure.Performed.DateTime? = this as? Procedure.Performed.DateTime
    fun asPeriod(): Procedure.Performed.Period? = this as? Procedure.Performed.Period
    fun asString(): Procedure.Performed.String? = this as? Procedure.Performed.String
    fun asAge(): Procedure.Performed.Age? = this as? Procedure.Performed.Age
    fun asRange(): Procedure.Performed.Range? = this as? Procedure.Performed.Range

    /**
     * Inside this interface the names DateTime, Period, String, Age and Range mean the nested
     * variants, so the wrapped types are fully qualified to reach the package's model types.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Procedure.Performed
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Procedure.Performed
    data class String(val value: dev.ohs.fhir.model.r4b.String) : Procedure.Performed
    data class Age(val value: dev.ohs.fhir.model.r4b.Age) : Procedure.Performed
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Procedure.Performed

    companion object {
      /**
       * Checks arguments in declared order and wraps the first non-null: with both a DateTime and
       * a Period given, the result is the DateTime variant and the Period is ignored; with all
       * five null it returns null.
       */
      fun from(
        performedDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        performedPeriod: dev.ohs.fhir.model.r4b.Period?,
        performedString: dev.ohs.fhir.model.r4b.String?,
        performedAge: dev.ohs.fhir.model.r4b.Age?,
        performedRange: dev.ohs.fhir.model.r4b.Range?,
      ): Procedure.Performed? = when {
        performedDateTime != null -> Procedure.Performed.DateTime(performedDateTime)
        performedPeriod != null -> Procedure.Performed.Period(performedPeriod)
        performedString != null -> Procedure.Performed.String(performedString)
        performedAge != null -> Procedure.Performed.Age(performedAge)
        performedRange != null -> Procedure.Performed.Range(performedRange)
        else -> null
      }
    }
  }

  // Someone who took part in the procedure; actor is required and so is the Builder's constructor
  // argument, while function and onBehalfOf are optional.
  @Serializable(with = ProcedurePerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
    val onBehalfOf: Reference? = null,
  ) : BackboneElement() {
    /**
     * actor is converted first because the Builder cannot be made without it; the optional fields
     * follow.
     */
    open fun toBuilder(): Builder = Builder(actor.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.function = function?.toBuilder()
      b.onBehalfOf = onBehalfOf?.toBuilder()
    }

    open class Builder(
      open var actor: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var function: CodeableConcept.Builder? = null
      open var onBehalfOf: Reference.Builder? = null

      open fun build(): Procedure.Performer = Procedure.Performer(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        function = function?.build(),
        actor = actor.build(),
        onBehalfOf = onBehalfOf?.build(),
      )
    }
  }

  // Status codes for a procedure, each keeping its wire code, code system and display label.
  // Constant names use underscores where the codes use hyphens, e.g. In_Progress for
  // "in-progress".
  enum class ProcedureStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Preparation("preparation", "http://hl7.org/fhir/event-status", "Preparation"),
    In_Progress("in-progress", "http://hl7.org/fhir/event-status", "In Progress"),
    Not_Done("not-done", "http://hl7.org/fhir/event-status", "Not Done"),
    On_Hold("on-hold", "http://hl7.org/fhir/event-status", "On Hold"),
    Stopped("stopped", "http://hl7.org/fhir/event-status", "Stopped"),
    Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/event-status", "Unknown"),
    ;

    /**
     * Gives the wire code rather than the constant name, so In_Progress prints as "in-progress".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup of a wire code: fromCode("on-hold") returns On_Hold, while
       * "on_hold" or "On-Hold" throws IllegalArgumentException. Together with toString this
       * round-trips every constant.
       */
      fun fromCode(code: kotlin.String): ProcedureStatus =
        when (code) {
          "preparation" -> Preparation
          "in-progress" -> In_Progress
          "not-done" -> Not_Done
          "on-hold" -> On_Hold
          "stopped" -> Stopped
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ProcedureStatus")
        }
    }
  }
}
