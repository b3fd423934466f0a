/*
 * Models an immunization evaluation as an immutable data class with a mutable Builder beside it.
 * It also holds two sealed either-or wrappers and an enum for the status code. toBuilder turns
 * each nested element into its own builder, and Builder.build builds those builders again, so
 * changes are made on a builder and a fresh instance comes out. The sealed DoseNumber and
 * SeriesDoses values and the status Enumeration have no builder form, so they pass between
 * instance and builder unchanged. Encoding is left to the serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ImmunizationEvaluationDoseNumberSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationEvaluationSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationEvaluationSeriesDosesSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes a comparison of an immunization event against published recommendations to determine if the administration is "valid" in relation to those  recommendations.
 */
@Serializable(with = ImmunizationEvaluationSerializer::class)
@SerialName("ImmunizationEvaluation")
public data class ImmunizationEvaluation(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<ImmunizationEvaluation.ImmunizationEvaluationStatusCodes>,
  public val patient: Reference,
  public val date: DateTime? = null,
  public val authority: Reference? = null,
  public val targetDisease: CodeableConcept,
  public val immunizationEvent: Reference,
  public val doseStatus: CodeableConcept,
  public val doseStatusReason: List<CodeableConcept> = emptyList(),
  public val description: dev.ohs.fhir.model.r4.String? = null,
  public val series: dev.ohs.fhir.model.r4.String? = null,
  public val doseNumber: ImmunizationEvaluation.DoseNumber? = null,
  public val seriesDoses: ImmunizationEvaluation.SeriesDoses? = null,
) : DomainResource() {
  /**
   * Holds exactly one of two forms, a PositiveInt or a String. Inside this interface those two
   * names mean the nested cases, not the model types, so the wrapped value types are written with
   * the full package name.
   */
  @Serializable(with = ImmunizationEvaluationDoseNumberSerializer::class)
  public sealed interface DoseNumber {
    public data class PositiveInt(public val `value`: dev.ohs.fhir.model.r4.PositiveInt) : DoseNumber

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : DoseNumber

    /**
     * Returns this as the PositiveInt case, or null when it holds the String case, so a caller can
     * test for a form without writing a when.
     */
    public fun asPositiveInt(): PositiveInt? = this as? PositiveInt

    public fun asString(): String? = this as? String

    public companion object {
      /**
       * Chooses the case from two nullable inputs, and the first non-null one wins. If both are
       * set, the PositiveInt is kept and the String is dropped; if both are null, the result is
       * null and no DoseNumber exists. Being internal, it can only be called within the module.
       */
      internal fun from(
        positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,
        stringValue: dev.ohs.fhir.model.r4.String?,
      ): DoseNumber? =
        when {
          positiveIntValue != null -> PositiveInt(positiveIntValue)
          stringValue != null -> String(stringValue)
          else -> null
        }
    }
  }

  /**
   * Has the same shape and rules as DoseNumber but is a separate type, so the compiler rejects a
   * DoseNumber value assigned to seriesDoses and the reverse.
   */
  @Serializable(with = ImmunizationEvaluationSeriesDosesSerializer::class)
  public sealed interface SeriesDoses {
    public data class PositiveInt(public val `value`: dev.ohs.fhir.model.r4.PositiveInt) : SeriesDoses

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : SeriesDoses

    public fun asPositiveInt(): PositiveInt? = this as? PositiveInt

    public fun asString(): String? = this as? String

    public companion object {
      /**
       * Uses the same precedence as DoseNumber.from: PositiveInt first, then String, otherwise
       * null.
       */
      internal fun from(
        positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,
        stringValue: dev.ohs.fhir.model.r4.String?,
      ): SeriesDoses? =
        when {
          positiveIntValue != null -> PositiveInt(positiveIntValue)
          stringValue != null -> String(stringValue)
          else -> null
        }
    }
  }

  /**
   * Each constant carries its wire code, its code-system URI and an optional display text. Both
   * constants here leave display null.
   */
  public enum class ImmunizationEvaluationStatusCodes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Completed("completed", "http://terminology.hl7.org/CodeSystem/medication-admin-status", null),
    EnteredInError("entered-in-error", "http://terminology.hl7.org/CodeSystem/medication-admin-status", null);

    /**
     * Returns the wire code, so a string template prints completed or entered-in-error rather than
     * the constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the exact, case-sensitive code: completed gives Completed, while Completed,
       * COMPLETED or an empty string throws IllegalArgumentException. Enum valueOf differs because
       * it expects the constant names, such as EnteredInError, not the codes.
       */
      public fun fromCode(code: kotlin.String): ImmunizationEvaluationStatusCodes =
        when (code) {
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum ImmunizationEvaluationStatusCodes")
        }
    }
  }

  /**
   * The five constructor arguments are the fields that have no default, so the builder starts with
   * every required value. status goes in as is and the other four as builders. The apply block
   * then copies the optional fields. Each list becomes a new MutableList of builders, so adding to
   * or removing from the builder's lists leaves this instance's lists alone.
   */
  public override fun toBuilder(): Builder =
    Builder(status, patient.toBuilder(), targetDisease.toBuilder(), immunizationEvent.toBuilder(), doseStatus.toBuilder()).apply {
      id = this@ImmunizationEvaluation.id
      meta = this@ImmunizationEvaluation.meta?.toBuilder()
      implicitRules = this@ImmunizationEvaluation.implicitRules?.toBuilder()
      language = this@ImmunizationEvaluation.language?.toBuilder()
      text = this@ImmunizationEvaluation.text?.toBuilder()
      contained = this@ImmunizationEvaluation.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ImmunizationEvaluation.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ImmunizationEvaluation.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@ImmunizationEvaluation.identifier.map { it.toBuilder() }.toMutableList()
      date = this@ImmunizationEvaluation.date?.toBuilder()
      authority = this@ImmunizationEvaluation.authority?.toBuilder()
      doseStatusReason = this@ImmunizationEvaluation.doseStatusReason.map { it.toBuilder() }.toMutableList()
      description = this@ImmunizationEvaluation.description?.toBuilder()
      series = this@ImmunizationEvaluation.series?.toBuilder()
      // doseNumber and seriesDoses have no builder form, so the builder holds the same sealed
      // values as this instance.
      doseNumber = this@ImmunizationEvaluation.doseNumber
      seriesDoses = this@ImmunizationEvaluation.seriesDoses
    }

  /**
   * Required fields are constructor parameters and can't be left unset. Optional fields start as
   * null or as an empty list, which build turns into a null field or an empty list.
   */
  public class Builder(
    public var status: Enumeration<ImmunizationEvaluation.ImmunizationEvaluationStatusCodes>,
    public var patient: Reference.Builder,
    public var targetDisease: CodeableConcept.Builder,
    public var immunizationEvent: Reference.Builder,
    public var doseStatus: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    /**
     * A plain text id, copied as is with no builder.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var date: DateTime.Builder? = null

    public var authority: Reference.Builder? = null

    public var doseStatusReason: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var description: dev.ohs.fhir.model.r4.String.Builder? = null

    public var series: dev.ohs.fhir.model.r4.String.Builder? = null

    /**
     * Holds the sealed value itself, so a caller assigns DoseNumber.PositiveInt(...) or
     * DoseNumber.String(...) directly.
     */
    public var doseNumber: ImmunizationEvaluation.DoseNumber? = null

    public var seriesDoses: ImmunizationEvaluation.SeriesDoses? = null

    /**
     * Builds every nested builder from its state at the moment of the call. Calling build twice
     * therefore gives two separate trees, and editing the builder afterwards doesn't affect trees
     * already built. A null optional builder stays null and an empty builder list gives an empty
     * list.
     */
    public override fun build(): ImmunizationEvaluation =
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
        doseNumber = doseNumber,
        seriesDoses = seriesDoses,
      )
  }
}
