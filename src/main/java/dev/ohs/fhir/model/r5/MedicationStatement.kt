/*
 * Holds a statement about medication use as an immutable data class, with a Builder for edits and
 * an adherence part type. Three fields are required: status, medication and subject. The Builder
 * takes them as constructor arguments, and toBuilder() passes the current values in. The effective
 * time is a sealed choice of dateTime, period or timing, with a from() that keeps the first
 * non-null candidate. Status values form an enum that maps to and from wire codes.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MedicationStatementAdherenceSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationStatementEffectiveSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationStatementSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status, medication and subject have no defaults, so every construction must supply them; the
 * other properties default to null or an empty list.
 */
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
  val partOf: List<Reference> = emptyList(),
  val status: Enumeration<MedicationStatement.MedicationStatementStatus>,
  val category: List<CodeableConcept> = emptyList(),
  val medication: CodeableReference,
  val subject: Reference,
  val encounter: Reference? = null,
  val effective: MedicationStatement.Effective? = null,
  val dateAsserted: DateTime? = null,
  val informationSource: List<Reference> = emptyList(),
  val derivedFrom: List<Reference> = emptyList(),
  val reason: List<CodeableReference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val relatedClinicalInformation: List<Reference> = emptyList(),
  val renderedDosageInstruction: Markdown? = null,
  val dosage: List<Dosage> = emptyList(),
  val adherence: MedicationStatement.Adherence? = null,
) : DomainResource() {
  /**
   * Required fields go into the Builder constructor, with medication and subject converted to
   * builders and status shared as is. Datatype lists are mapped element by element to builders.
   */
  override fun toBuilder(): Builder =
    Builder(status, medication.toBuilder(), subject.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      // Effective and Adherence have no builders, so the same immutable objects are shared with
      // the builder.
      it.effective = effective
      it.dateAsserted = dateAsserted?.toBuilder()
      it.informationSource = informationSource.map { item -> item.toBuilder() }.toMutableList()
      it.derivedFrom = derivedFrom.map { item -> item.toBuilder() }.toMutableList()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.relatedClinicalInformation = relatedClinicalInformation.map { item -> item.toBuilder() }.toMutableList()
      it.renderedDosageInstruction = renderedDosageInstruction?.toBuilder()
      it.dosage = dosage.map { item -> item.toBuilder() }.toMutableList()
      it.adherence = adherence
    }

  /**
   * Required fields are constructor parameters, which keeps a builder from existing without them;
   * they stay mutable afterwards.
   */
  class Builder(
    var status: Enumeration<MedicationStatement.MedicationStatementStatus>,
    var medication: CodeableReference.Builder,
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
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var encounter: Reference.Builder? = null
    var effective: MedicationStatement.Effective? = null
    var dateAsserted: DateTime.Builder? = null
    var informationSource: MutableList<Reference.Builder> = mutableListOf()
    var derivedFrom: MutableList<Reference.Builder> = mutableListOf()
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var relatedClinicalInformation: MutableList<Reference.Builder> = mutableListOf()
    var renderedDosageInstruction: Markdown.Builder? = null
    var dosage: MutableList<Dosage.Builder> = mutableListOf()
    var adherence: MedicationStatement.Adherence? = null

    /**
     * Rebuilds every nested builder into new values. Each call returns a separate instance, and
     * the required medication and subject are built on every call.
     */
    override fun build(): MedicationStatement =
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
        partOf = partOf.map { it.build() },
        status = status,
        category = category.map { it.build() },
        medication = medication.build(),
        subject = subject.build(),
        encounter = encounter?.build(),
        effective = effective,
        dateAsserted = dateAsserted?.build(),
        informationSource = informationSource.map { it.build() },
        derivedFrom = derivedFrom.map { it.build() },
        reason = reason.map { it.build() },
        note = note.map { it.build() },
        relatedClinicalInformation = relatedClinicalInformation.map { it.build() },
        renderedDosageInstruction = renderedDosageInstruction?.build(),
        dosage = dosage.map { it.build() },
        adherence = adherence,
      )
  }

  /**
   * code is required; reason is an optional concept.
   */
  @Serializable(with = MedicationStatementAdherenceSerializer::class)
  data class Adherence(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept,
    val reason: CodeableConcept? = null,
  ) : BackboneElement()

  /**
   * Choice for when the medication was taken: a dateTime, a period or a timing, each in a wrapper
   * that shadows the datatype name.
   */
  @Serializable(with = MedicationStatementEffectiveSerializer::class)
  sealed interface Effective {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : MedicationStatement.Effective
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : MedicationStatement.Effective
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : MedicationStatement.Effective

    /**
     * Each accessor returns null unless this value is that wrapper; for example, a Period value
     * gives null from asDateTime().
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period
    fun asTiming(): Timing? = this as? Timing

    companion object {
      /**
       * Returns the first non-null argument in the order dateTime, period, timing. A dateTime and
       * a timing given together yield DateTime, and all null yields null, which fits the nullable
       * effective field.
       */
      internal fun from(
        effectiveDateTime: dev.ohs.fhir.model.r5.DateTime?,
        effectivePeriod: dev.ohs.fhir.model.r5.Period?,
        effectiveTiming: dev.ohs.fhir.model.r5.Timing?,
      ): MedicationStatement.Effective? =
        when {
          effectiveDateTime != null -> DateTime(effectiveDateTime)
          effectivePeriod != null -> Period(effectivePeriod)
          effectiveTiming != null -> Timing(effectiveTiming)
          else -> null
        }
    }
  }

  /**
   * Status codes with wire code, code system URI and display label; toString() returns the wire
   * code.
   */
  enum class MedicationStatementStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Recorded("recorded", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Recorded"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Entered in Error"),
    Draft("draft", "http://hl7.org/fhir/CodeSystem/medication-statement-status", "Draft");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup on code: "draft" gives Draft, and any unlisted string throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): MedicationStatementStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum MedicationStatementStatus")
    }
  }
}
