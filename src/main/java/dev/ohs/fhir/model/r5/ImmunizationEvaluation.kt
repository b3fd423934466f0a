/*
 * Immutable model of an evaluation of one immunization event against a target disease, with a
 * Builder for making edits. toBuilder passes the five required fields into the Builder
 * constructor, converting every one except status into a builder, and copies the optional fields
 * afterward; build converts them all back. There are no nested value lists here: every optional
 * field other than id is either an element builder or a list of element builders.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ImmunizationEvaluationSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Five fields have no default and must be supplied: status, patient, targetDisease,
 * immunizationEvent and doseStatus. series, doseNumber and seriesDoses are the package's String
 * element, so dose counts are stored as text.
 */
@Serializable(with = ImmunizationEvaluationSerializer::class)
data class ImmunizationEvaluation(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<ImmunizationEvaluation.ImmunizationEvaluationStatus>,
  val patient: Reference,
  val date: DateTime? = null,
  val authority: Reference? = null,
  val targetDisease: CodeableConcept,
  val immunizationEvent: Reference,
  val doseStatus: CodeableConcept,
  val doseStatusReason: List<CodeableConcept> = emptyList(),
  val description: Markdown? = null,
  val series: String? = null,
  val doseNumber: String? = null,
  val seriesDoses: String? = null,
) : DomainResource() {
  override fun toBuilder(): Builder =
    Builder(status, patient.toBuilder(), targetDisease.toBuilder(), immunizationEvent.toBuilder(), doseStatus.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.date = date?.toBuilder()
      it.authority = authority?.toBuilder()
      it.doseStatusReason = doseStatusReason.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.series = series?.toBuilder()
      it.doseNumber = doseNumber?.toBuilder()
      it.seriesDoses = seriesDoses?.toBuilder()
    }

  /**
   * Mutable counterpart of ImmunizationEvaluation. The five required values are constructor
   * parameters, and every other property starts null or as an empty list.
   */
  class Builder(
    var status: Enumeration<ImmunizationEvaluation.ImmunizationEvaluationStatus>,
    var patient: Reference.Builder,
    var targetDisease: CodeableConcept.Builder,
    var immunizationEvent: Reference.Builder,
    var doseStatus: CodeableConcept.Builder,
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
    var date: DateTime.Builder? = null
    var authority: Reference.Builder? = null
    var doseStatusReason: MutableList<CodeableConcept.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var series: String.Builder? = null
    var doseNumber: String.Builder? = null
    var seriesDoses: String.Builder? = null

    /**
     * Creates a new ImmunizationEvaluation on every call by building each nested builder. A
     * required builder such as patient is built unconditionally, while optional ones are skipped
     * when null.
     */
    override fun build(): ImmunizationEvaluation =
      ImmunizationEvaluation(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        status = status,
        patient = patient.build(),
        date = date?.build(),
        authority = authority?.build(),
        targetDisease = targetDisease.build(),
        immunizationEvent = immunizationEvent.build(),
        doseStatus = doseStatus.build(),
        doseStatusReason = doseStatusReason.map { it.build() },
        description = description?.build(),
        series = series?.build(),
        doseNumber = doseNumber?.build(),
        seriesDoses = seriesDoses?.build(),
      )
  }

  /**
   * Has two statuses, each with its wire code, code system and display text. toString returns the
   * code, such as "entered-in-error", not the constant name.
   */
  enum class ImmunizationEvaluationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Completed("completed", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/medication-admin-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup: fromCode("completed") returns Completed, while any other
       * string, including "Completed", throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ImmunizationEvaluationStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ImmunizationEvaluationStatus")
    }
  }
}
