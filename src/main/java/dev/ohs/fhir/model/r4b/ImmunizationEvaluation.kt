/*
 * Holds one immunization evaluation as an immutable value and lets callers change it through a
 * mutable Builder. toBuilder turns every nested element into its own builder, callers edit builder
 * fields, and build turns each builder back, producing a new ImmunizationEvaluation. Five fields
 * (status, patient, targetDisease, immunizationEvent, doseStatus) have no default, so both the
 * data class and its Builder require them up front. DoseNumber and SeriesDoses each hold either a
 * positive integer or a string, the status enum converts between wire codes and constants, and
 * reading and writing go through the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ImmunizationEvaluationDoseNumberSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationEvaluationSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationEvaluationSeriesDosesSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Immunization evaluation information. */
@SerialName("ImmunizationEvaluation")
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
  val status: Enumeration<ImmunizationEvaluation.ImmunizationEvaluationStatusCodes>,
  val patient: Reference,
  val date: DateTime? = null,
  val authority: Reference? = null,
  val targetDisease: CodeableConcept,
  val immunizationEvent: Reference,
  val doseStatus: CodeableConcept,
  val doseStatusReason: List<CodeableConcept> = emptyList(),
  val description: dev.ohs.fhir.model.r4b.String? = null,
  val series: dev.ohs.fhir.model.r4b.String? = null,
  val doseNumber: ImmunizationEvaluation.DoseNumber? = null,
  val seriesDoses: ImmunizationEvaluation.SeriesDoses? = null,
) : DomainResource() {
  /**
   * Required values seed the Builder constructor and optional ones are set inside also, which runs
   * before the builder is returned. Each list is mapped into a new MutableList of element
   * builders, so adding or removing entries on the builder leaves this instance's lists unchanged.
   * status, doseNumber and seriesDoses are handed over as the same objects, because the Builder
   * stores them in their finished form rather than as builders. Nullable elements use ?. so an
   * absent value stays null in the builder.
   */
  override fun toBuilder(): Builder = Builder(status, patient.toBuilder(), targetDisease.toBuilder(), immunizationEvent.toBuilder(), doseStatus.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.date = date?.toBuilder()
    b.authority = authority?.toBuilder()
    b.doseStatusReason = doseStatusReason.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.series = series?.toBuilder()
    b.doseNumber = doseNumber
    b.seriesDoses = seriesDoses
  }

  /**
   * The constructor parameters mirror the five required properties, so a Builder cannot exist
   * without them. Every other field starts as null or an empty mutable list, which build turns
   * into null or an empty list on the result.
   */
  open class Builder(
    open var status: Enumeration<ImmunizationEvaluation.ImmunizationEvaluationStatusCodes>,
    open var patient: Reference.Builder,
    open var targetDisease: CodeableConcept.Builder,
    open var immunizationEvent: Reference.Builder,
    open var doseStatus: CodeableConcept.Builder,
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
    open var date: DateTime.Builder? = null
    open var authority: Reference.Builder? = null
    open var doseStatusReason: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var description: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var series: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var doseNumber: ImmunizationEvaluation.DoseNumber? = null
    open var seriesDoses: ImmunizationEvaluation.SeriesDoses? = null

    /**
     * Each call assembles a new ImmunizationEvaluation from the builder's current fields, calling
     * build on every nested builder in the order the arguments are written. map produces new
     * read-only lists, so the result does not share the builder's MutableLists.
     */
    override fun build(): ImmunizationEvaluation = ImmunizationEvaluation(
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
      doseNumber = doseNumber,
      seriesDoses = seriesDoses,
    )
  }

  /**
   * A value is exactly one of the two variants below. The annotation sends both reading and
   * writing through its own serializer instead of the default sealed-class handling of
   * kotlinx.serialization.
   */
  @Serializable(with = ImmunizationEvaluationDoseNumberSerializer::class)
  sealed interface DoseNumber {
    /**
     * The as? casts return null instead of throwing when the value is the other variant. For
     * example, DoseNumber.String(s).asPositiveInt() is null, so callers can branch with ?. or ?:.
     */
    fun asPositiveInt(): ImmunizationEvaluation.DoseNumber.PositiveInt? = this as? ImmunizationEvaluation.DoseNumber.PositiveInt
    fun asString(): ImmunizationEvaluation.DoseNumber.String? = this as? ImmunizationEvaluation.DoseNumber.String

    data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : ImmunizationEvaluation.DoseNumber
    data class String(val value: dev.ohs.fhir.model.r4b.String) : ImmunizationEvaluation.DoseNumber

    companion object {
      /**
       * positiveIntValue is checked first. Given both values, from(p, s) returns PositiveInt(p)
       * and s is dropped. Given only s, it returns String(s). Given neither, it returns null,
       * which fits the nullable doseNumber field.
       */
      fun from(
        positiveIntValue: dev.ohs.fhir.model.r4b.PositiveInt?,
        stringValue: dev.ohs.fhir.model.r4b.String?,
      ): ImmunizationEvaluation.DoseNumber? = when {
        positiveIntValue != null -> ImmunizationEvaluation.DoseNumber.PositiveInt(positiveIntValue)
        stringValue != null -> ImmunizationEvaluation.DoseNumber.String(stringValue)
        else -> null
      }
    }
  }

  /**
   * code is the value written on the wire, system is the code system URI it belongs to, and
   * display is nullable and set to null for both constants.
   */
  enum class ImmunizationEvaluationStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Completed("completed", "http://terminology.hl7.org/CodeSystem/medication-admin-status", null),
    Entered_In_Error("entered-in-error", "http://terminology.hl7.org/CodeSystem/medication-admin-status", null),
    ;

    /**
     * String templates and concatenation print the code. For example, "$Entered_In_Error" gives
     * entered-in-error, while the name property still gives Entered_In_Error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and is case-sensitive; it does not match the constant name.
       * "completed" gives Completed, but "Completed" throws IllegalArgumentException. The built-in
       * valueOf works the other way round and expects the constant name.
       */
      fun fromCode(code: kotlin.String): ImmunizationEvaluationStatusCodes =
        when (code) {
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum ImmunizationEvaluationStatusCodes")
        }
    }
  }

  /**
   * Has the same two-variant layout, cast helpers and precedence in from as DoseNumber. It is a
   * separate type with its own serializer, so a DoseNumber value cannot be stored in seriesDoses.
   */
  @Serializable(with = ImmunizationEvaluationSeriesDosesSerializer::class)
  sealed interface SeriesDoses {
    fun asPositiveInt(): ImmunizationEvaluation.SeriesDoses.PositiveInt? = this as? ImmunizationEvaluation.SeriesDoses.PositiveInt
    fun asString(): ImmunizationEvaluation.SeriesDoses.String? = this as? ImmunizationEvaluation.SeriesDoses.String

    data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : ImmunizationEvaluation.SeriesDoses
    data class String(val value: dev.ohs.fhir.model.r4b.String) : ImmunizationEvaluation.SeriesDoses

    companion object {
      fun from(
        positiveIntValue: dev.ohs.fhir.model.r4b.PositiveInt?,
        stringValue: dev.ohs.fhir.model.r4b.String?,
      ): ImmunizationEvaluation.SeriesDoses? = when {
        positiveIntValue != null -> ImmunizationEvaluation.SeriesDoses.PositiveInt(positiveIntValue)
        stringValue != null -> ImmunizationEvaluation.SeriesDoses.String(stringValue)
        else -> null
      }
    }
  }
}
