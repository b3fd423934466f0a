/*
 * Holds one medication-statement resource as an immutable value and lets callers edit it through a
 * mutable Builder. toBuilder turns each nested element into its builder and each list into a new
 * mutable list. Builder.build reverses this, so an edit goes toBuilder, then changes to the
 * builder's vars, then build. status, medication and subject have no defaults and must be given to
 * the Builder constructor. The two choice fields, medication and effective, are sealed wrappers
 * that are carried across unchanged rather than rebuilt. The status enum maps its code strings to
 * constants in both directions.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MedicationStatementEffectiveSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationStatementMedicationSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationStatementSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Record of medication being taken by a patient. */
@SerialName("MedicationStatement")
@Serializable(with = MedicationStatementSerializer::class)
data class MedicationStatement(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val basedOn: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val partOf: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val status: Enumeration<MedicationStatement.MedicationStatementStatus>,
  val statusReason: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val category: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val medication: MedicationStatement.Medication,
  val subject: dev.ohs.fhir.model.r4b.Reference,
  val context: dev.ohs.fhir.model.r4b.Reference? = null,
  val effective: MedicationStatement.Effective? = null,
  val dateAsserted: dev.ohs.fhir.model.r4b.DateTime? = null,
  val informationSource: dev.ohs.fhir.model.r4b.Reference? = null,
  val derivedFrom: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val reasonCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val reasonReference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val dosage: List<Dosage> = emptyList(),
) : DomainResource() {
  // The three required values go to the Builder constructor first. status and medication are
  // passed as they are, while subject is turned into a Reference.Builder because the builder holds
  // it in that form; every other field is copied in the also block.
  override fun toBuilder(): Builder = Builder(status, medication, subject.toBuilder()).also { b ->
    b.id = id
    // Optional single elements use ?. so a null field stays null in the builder instead of
    // becoming an empty builder.
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // map followed by toMutableList gives the builder its own list, so adding or removing entries
    // on the builder leaves this instance's list unchanged; an empty list becomes an empty mutable
    // list.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.partOf = partOf.map { it.toBuilder() }.toMutableList()
    b.statusReason = statusReason.map { it.toBuilder() }.toMutableList()
    b.category = category?.toBuilder()
    b.context = context?.toBuilder()
    // effective is a sealed wrapper with no builder form, so the same object is shared by this
    // instance and the builder.
    b.effective = effective
    b.dateAsserted = dateAsserted?.toBuilder()
    b.informationSource = informationSource?.toBuilder()
    b.derivedFrom = derivedFrom.map { it.toBuilder() }.toMutableList()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.dosage = dosage.map { it.toBuilder() }.toMutableList()
  }

  // Mutable form of the resource; the constructor parameters are exactly the fields that build
  // needs and has no default for.
  open class Builder(
    open var status: Enumeration<MedicationStatement.MedicationStatementStatus>,
    open var medication: MedicationStatement.Medication,
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder,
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
    open var basedOn: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var partOf: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var statusReason: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var context: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    /**
     * Holds the choice value directly: set it to an Effective.DateTime or Effective.Period, or
     * leave it null.
     */
    open var effective: MedicationStatement.Effective? = null
    open var dateAsserted: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var informationSource: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var derivedFrom: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var reasonCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var dosage: MutableList<Dosage.Builder> = mutableListOf()

    /**
     * Builds each nested builder and passes status, medication and effective through unchanged.
     * Every list is mapped into a new list on each call, so later edits to the builder's lists do
     * not reach a resource already built.
     */
    override fun build(): MedicationStatement = MedicationStatement(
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
      partOf = partOf.map { it.build() },
      status = status,
      statusReason = statusReason.map { it.build() },
      category = category?.build(),
      medication = medication,
      subject = subject.build(),
      context = context?.build(),
      effective = effective,
      dateAsserted = dateAsserted?.build(),
      informationSource = informationSource?.build(),
      derivedFrom = derivedFrom.map { it.build() },
      reasonCode = reasonCode.map { it.build() },
      reasonReference = reasonReference.map { it.build() },
      note = note.map { it.build() },
      dosage = dosage.map { it.build() },
    )
  }

  // Choice type for when the statement applies: an instance is one of the two wrappers, either a
  // date-time or a period.
  @Serializable(with = MedicationStatementEffectiveSerializer::class)
  sealed interface Effective {
    /**
     * as? casts: each accessor returns the value as that variant when it matches and null
     * otherwise, e.g. asPeriod on a DateTime gives null.
     */
    fun asDateTime(): MedicationStatement.Effective.DateTime? = this as? MedicationStatement.Effective.DateTime
    fun asPeriod(): MedicationStatement.Effective.Period? = this as? MedicationStatement.Effective.Period

    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : MedicationStatement.Effective
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : MedicationStatement.Effective

    companion object {
      /**
       * Turns two separate nullable fields into one wrapper. The date-time is checked first, so if
       * both are given the period is dropped; if neither is given the result is null.
       */
      fun from(
        effectiveDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        effectivePeriod: dev.ohs.fhir.model.r4b.Period?,
      ): MedicationStatement.Effective? = when {
        effectiveDateTime != null -> MedicationStatement.Effective.DateTime(effectiveDateTime)
        effectivePeriod != null -> MedicationStatement.Effective.Period(effectivePeriod)
        else -> null
      }
    }
  }

  // Choice type for the medication: a coded concept or a reference, each in its own wrapper.
  @Serializable(with = MedicationStatementMedicationSerializer::class)
  sealed interface Medication {
    fun asCodeableConcept(): MedicationStatement.Medication.CodeableConcept? = this as? MedicationStatement.Medication.CodeableConcept
    fun asReference(): MedicationStatement.Medication.Reference? = this as? MedicationStatement.Medication.Reference

    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : MedicationStatement.Medication
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : MedicationStatement.Medication

    companion object {
      /**
       * Same rule as Effective.from: a concept and a reference together yield
       * Medication.CodeableConcept, and two nulls yield null, which the MedicationStatement
       * constructor does not accept for medication.
       */
      fun from(
        medicationCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        medicationReference: dev.ohs.fhir.model.r4b.Reference?,
      ): MedicationStatement.Medication? = when {
        medicationCodeableConcept != null -> MedicationStatement.Medication.CodeableConcept(medicationCodeableConcept)
        medicationReference != null -> MedicationStatement.Medication.Reference(medicationReference)
        else -> null
      }
    }
  }

  // Each constant carries its wire code, the code system it belongs to and a display label; all
  // eight constants share one system string.
  enum class MedicationStatementStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Active"),
    Completed("completed", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Entered in Error"),
    Intended("intended", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Intended"),
    Stopped("stopped", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Stopped"),
    On_Hold("on-hold", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "On Hold"),
    Unknown("unknown", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Unknown"),
    Not_Taken("not-taken", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Not Taken"),
    ;

    /**
     * Returns the wire code, so On_Hold prints as on-hold rather than as the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match against the eight codes. Any other input, e.g. "Active" with a
       * capital letter, throws IllegalArgumentException instead of returning null.
       */
      fun fromCode(code: kotlin.String): MedicationStatementStatus =
        when (code) {
          "active" -> Active
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "intended" -> Intended
          "stopped" -> Stopped
          "on-hold" -> On_Hold
          "unknown" -> Unknown
          "not-taken" -> Not_Taken
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationStatementStatus")
        }
    }
  }
}
