package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MedicationStatementEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationStatementMedicationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationStatementSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A record of a medication that is being consumed by a patient.   A MedicationStatement may indicate that the patient may be taking the medication now or has taken the medication in the past or will be taking the medication in the future.  The source of this information can be the patient, significant other (such as a family member or spouse), or a clinician.  A common scenario where this information is captured is during the history taking process during a patient visit or stay.   The medication information may come from sources such as the patient's memory, from a prescription bottle,  or from a list of medications the patient, clinician or other party maintains.   The primary difference between a medication statement and a medication administration is that the medication administration has complete administration information and is based on actual administration information from the person who administered the medication.  A medication statement is often, if not always, less specific.  There is no required date/time when the medication was administered, in fact we only know that a source has reported the patient is taking this medication, where details such as time, quantity, or rate or even medication product may be incomplete or missing or less precise.  As stated earlier, the medication statement information may come from the patient's memory, from a prescription bottle or from a list of medications the patient, clinician or other party maintains.  Medication administration is more formal and is not missing detailed information.
 */
@Serializable(with = MedicationStatementSerializer::class)
@SerialName("MedicationStatement")
public data class MedicationStatement(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val basedOn: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val partOf: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val status: Enumeration<MedicationStatement.MedicationStatusCodes>,
  public val statusReason: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val category: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val medication: MedicationStatement.Medication,
  public val subject: dev.ohs.fhir.model.r4.Reference,
  public val context: dev.ohs.fhir.model.r4.Reference? = null,
  public val effective: MedicationStatement.Effective? = null,
  public val dateAsserted: dev.ohs.fhir.model.r4.DateTime? = null,
  public val informationSource: dev.ohs.fhir.model.r4.Reference? = null,
  public val derivedFrom: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val reasonCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val reasonReference: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val dosage: List<Dosage> = emptyList(),
) : DomainResource() {
  @Serializable(with = MedicationStatementMedicationSerializer::class)
  public sealed interface Medication {
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Medication

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Medication

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      internal fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): Medication? =
        when {
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  @Serializable(with = MedicationStatementEffectiveSerializer::class)
  public sealed interface Effective {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Effective

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Effective

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public companion object {
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
      ): Effective? =
        when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          periodValue != null -> Period(periodValue)
          else -> null
        }
    }
  }

  public enum class MedicationStatusCodes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Active"),
    Completed("completed", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Entered in Error"),
    Intended("intended", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Intended"),
    Stopped("stopped", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Stopped"),
    OnHold("on-hold", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "On Hold"),
    Unknown("unknown", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Unknown"),
    NotTaken("not-taken", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Not Taken");

    override fun toString(): kotlin.String = code

    public companion object {
      public fun fromCode(code: kotlin.String): MedicationStatusCodes =
        when (code) {
          "active" -> Active
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "intended" -> Intended
          "stopped" -> Stopped
          "on-hold" -> OnHold
          "unknown" -> Unknown
          "not-taken" -> NotTaken
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationStatusCodes")
        }
    }
  }

  public override fun toBuilder(): Builder =
    Builder(status, medication, subject.toBuilder()).apply {
      id = this@MedicationStatement.id
      meta = this@MedicationStatement.meta?.toBuilder()
      implicitRules = this@MedicationStatement.implicitRules?.toBuilder()
      language = this@MedicationStatement.language?.toBuilder()
      text = this@MedicationStatement.text?.toBuilder()
      contained = this@MedicationStatement.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MedicationStatement.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MedicationStatement.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@MedicationStatement.identifier.map { it.toBuilder() }.toMutableList()
      basedOn = this@MedicationStatement.basedOn.map { it.toBuilder() }.toMutableList()
      partOf = this@MedicationStatement.partOf.map { it.toBuilder() }.toMutableList()
      statusReason = this@MedicationStatement.statusReason.map { it.toBuilder() }.toMutableList()
      category = this@MedicationStatement.category?.toBuilder()
      context = this@MedicationStatement.context?.toBuilder()
      effective = this@MedicationStatement.effective
      dateAsserted = this@MedicationStatement.dateAsserted?.toBuilder()
      informationSource = this@MedicationStatement.informationSource?.toBuilder()
      derivedFrom = this@MedicationStatement.derivedFrom.map { it.toBuilder() }.toMutableList()
      reasonCode = this@MedicationStatement.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@MedicationStatement.reasonReference.map { it.toBuilder() }.toMutableList()
      note = this@MedicationStatement.note.map { it.toBuilder() }.toMutableList()
      dosage = this@MedicationStatement.dosage.map { it.toBuilder() }.toMutableList()
    }

  public class Builder(
    public var status: Enumeration<MedicationStatement.MedicationStatusCodes>,
    public var medication: MedicationStatement.Medication,
    public var subject: dev.ohs.fhir.model.r4.Reference.Builder,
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

    public var basedOn: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var partOf: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var statusReason: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var context: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var effective: MedicationStatement.Effective? = null

    public var dateAsserted: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var informationSource: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var derivedFrom: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var reasonCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var dosage: MutableList<Dosage.Builder> = mutableListOf()

    public override fun build(): MedicationStatement =
      MedicationStatement(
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
}
