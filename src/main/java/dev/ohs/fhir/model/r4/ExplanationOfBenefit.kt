/*
 * Models an explanation-of-benefit resource as a tree of read-only data classes, each paired with
 * a mutable Builder, plus the code enums and sealed choice wrappers its fields use. Each data
 * class offers toBuilder, which turns every nested value into its own builder and every list into
 * a fresh MutableList. Each builder's build walks the same fields back and returns new instances.
 * Required fields become Builder constructor parameters, and optional ones start as null or an
 * empty list. Choice wrappers and Enumeration values are never converted: the same object passes
 * into the builder and back out. Every type is serialized through the serializer class named in
 * its annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitAccidentLocationSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitAccidentSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitAddItemDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitAddItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitAddItemLocationSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitAddItemSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitAddItemServicedSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitBenefitBalanceFinancialSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitBenefitBalanceFinancialUsedSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitBenefitBalanceSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitCareTeamSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitInsuranceSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitItemDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitItemLocationSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitItemSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitItemServicedSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitPayeeSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitPaymentSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitProcedureProcedureSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitProcedureSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitProcessNoteSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitRelatedSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitSupportingInfoSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitSupportingInfoTimingSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitSupportingInfoValueSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitTotalSerializer
import dev.ohs.fhir.model.r4.terminologies.NoteType
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource provides: the claim details; adjudication details from the processing of a Claim; and optionally account balance information, for informing the subscriber of the benefits provided.
 */
@Serializable(with = ExplanationOfBenefitSerializer::class)
@SerialName("ExplanationOfBenefit")
public data class ExplanationOfBenefit(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<ExplanationOfBenefit.ExplanationOfBenefitStatus>,
  public val type: dev.ohs.fhir.model.r4.CodeableConcept,
  public val subType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val use: Enumeration<ExplanationOfBenefit.Use>,
  public val patient: dev.ohs.fhir.model.r4.Reference,
  public val billablePeriod: dev.ohs.fhir.model.r4.Period? = null,
  public val created: DateTime,
  public val enterer: dev.ohs.fhir.model.r4.Reference? = null,
  public val insurer: dev.ohs.fhir.model.r4.Reference,
  public val provider: dev.ohs.fhir.model.r4.Reference,
  public val priority: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val fundsReserveRequested: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val fundsReserve: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val related: List<ExplanationOfBenefit.Related> = emptyList(),
  public val prescription: dev.ohs.fhir.model.r4.Reference? = null,
  public val originalPrescription: dev.ohs.fhir.model.r4.Reference? = null,
  public val payee: ExplanationOfBenefit.Payee? = null,
  public val referral: dev.ohs.fhir.model.r4.Reference? = null,
  public val facility: dev.ohs.fhir.model.r4.Reference? = null,
  public val claim: dev.ohs.fhir.model.r4.Reference? = null,
  public val claimResponse: dev.ohs.fhir.model.r4.Reference? = null,
  public val outcome: Enumeration<ExplanationOfBenefit.ClaimProcessingCodes>,
  public val disposition: dev.ohs.fhir.model.r4.String? = null,
  public val preAuthRef: List<dev.ohs.fhir.model.r4.String> = emptyList(),
  public val preAuthRefPeriod: List<dev.ohs.fhir.model.r4.Period> = emptyList(),
  public val careTeam: List<ExplanationOfBenefit.CareTeam> = emptyList(),
  public val supportingInfo: List<ExplanationOfBenefit.SupportingInfo> = emptyList(),
  public val diagnosis: List<ExplanationOfBenefit.Diagnosis> = emptyList(),
  public val procedure: List<ExplanationOfBenefit.Procedure> = emptyList(),
  public val precedence: PositiveInt? = null,
  public val insurance: List<ExplanationOfBenefit.Insurance>,
  public val accident: ExplanationOfBenefit.Accident? = null,
  public val item: List<ExplanationOfBenefit.Item> = emptyList(),
  public val addItem: List<ExplanationOfBenefit.AddItem> = emptyList(),
  public val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
  public val total: List<ExplanationOfBenefit.Total> = emptyList(),
  public val payment: ExplanationOfBenefit.Payment? = null,
  public val formCode: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val form: dev.ohs.fhir.model.r4.Attachment? = null,
  public val processNote: List<ExplanationOfBenefit.ProcessNote> = emptyList(),
  public val benefitPeriod: dev.ohs.fhir.model.r4.Period? = null,
  public val benefitBalance: List<ExplanationOfBenefit.BenefitBalance> = emptyList(),
) : DomainResource() {
  // Related entry with three optional parts: a claim reference, a relationship code and an
  // Identifier. Because all three default to null, an entry carrying nothing but empty extension
  // lists is accepted. Serialization is handed to ExplanationOfBenefitRelatedSerializer rather
  // than to a plugin-generated serializer.
  @Serializable(with = ExplanationOfBenefitRelatedSerializer::class)
  public data class Related(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val claim: dev.ohs.fhir.model.r4.Reference? = null,
    public val relationship: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val reference: Identifier? = null,
  ) : BackboneElement() {
    /**
     * Inside apply, a bare name resolves to the Builder's own property, so each source value is
     * read through this@Related. Writing `id = id` would assign the builder's id to itself and
     * silently drop the value. Each optional part goes through `?.toBuilder()`, so a null claim
     * stays a null builder. Each extension list is mapped into a new MutableList, so adding to the
     * builder's list leaves this instance's list untouched.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Related.id
        extension = this@Related.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Related.modifierExtension.map { it.toBuilder() }.toMutableList()
        claim = this@Related.claim?.toBuilder()
        relationship = this@Related.relationship?.toBuilder()
        reference = this@Related.reference?.toBuilder()
      }

    /**
     * Has no constructor parameters because Related has no required field. Builder().build()
     * therefore succeeds and returns an entry with a null id, empty extension lists and null
     * claim, relationship and reference.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var claim: dev.ohs.fhir.model.r4.Reference.Builder? = null

      public var relationship: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var reference: Identifier.Builder? = null

      /**
       * Reads the builder's fields at call time and creates a new Related. The extension lists
       * come from map, so they are new lists: items added to the builder afterwards do not appear
       * in the returned instance. Calling build twice gives two equal but separate entries.
       */
      public fun build(): ExplanationOfBenefit.Related =
        ExplanationOfBenefit.Related(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          claim = claim?.build(),
          relationship = relationship?.build(),
          reference = reference?.build(),
        )
    }
  }

  // Payee section, holding an optional type code and an optional party reference. Neither field is
  // required, so the builder is created empty and filled afterwards.
  @Serializable(with = ExplanationOfBenefitPayeeSerializer::class)
  public data class Payee(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val party: dev.ohs.fhir.model.r4.Reference? = null,
  ) : BackboneElement() {
    /**
     * id is a plain Kotlin string, so it is copied directly. type and party are converted only
     * when present, and a missing one stays null in the builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Payee.id
        extension = this@Payee.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Payee.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Payee.type?.toBuilder()
        party = this@Payee.party?.toBuilder()
      }

    /**
     * No-argument builder, matching the fact that Payee has no required field. Unset properties
     * produce an empty Payee with only default lists.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var party: dev.ohs.fhir.model.r4.Reference.Builder? = null

      /**
       * Rebuilds type and party with `?.build()`, so a null builder becomes a null field rather
       * than an empty object.
       */
      public fun build(): ExplanationOfBenefit.Payee =
        ExplanationOfBenefit.Payee(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          party = party?.build(),
        )
    }
  }

  // CareTeam member: sequence and provider have no default, so the constructor and the Builder
  // both demand them. responsible, role and qualification are optional and default to null.
  // Item.careTeamSequence numbers are meant to point at these entries, but nothing in this type
  // checks that link.
  @Serializable(with = ExplanationOfBenefitCareTeamSerializer::class)
  public data class CareTeam(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val sequence: PositiveInt,
    public val provider: dev.ohs.fhir.model.r4.Reference,
    public val responsible: dev.ohs.fhir.model.r4.Boolean? = null,
    public val role: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val qualification: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * The two required values are converted first and passed positionally as (sequence, provider),
     * matching the Builder's parameter order. Only the optional fields are then filled inside
     * apply, and each keeps null when absent.
     */
    public fun toBuilder(): Builder =
      Builder(sequence.toBuilder(), provider.toBuilder()).apply {
        id = this@CareTeam.id
        extension = this@CareTeam.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@CareTeam.modifierExtension.map { it.toBuilder() }.toMutableList()
        responsible = this@CareTeam.responsible?.toBuilder()
        role = this@CareTeam.role?.toBuilder()
        qualification = this@CareTeam.qualification?.toBuilder()
      }

    /**
     * The required parts are non-null vars: a caller can replace them after construction but
     * cannot clear them. This is what lets build call them without a null check.
     */
    public class Builder(
      public var sequence: PositiveInt.Builder,
      public var provider: dev.ohs.fhir.model.r4.Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var responsible: dev.ohs.fhir.model.r4.Boolean.Builder? = null

      public var role: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var qualification: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * sequence.build() and provider.build() are called directly because their builders are never
       * null. The three optional builders use ?. so an unset one yields null.
       */
      public fun build(): ExplanationOfBenefit.CareTeam =
        ExplanationOfBenefit.CareTeam(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          sequence = sequence.build(),
          provider = provider.build(),
          responsible = responsible?.build(),
          role = role?.build(),
          qualification = qualification?.build(),
        )
    }
  }

  // Supporting information entry: sequence and category are required. timing and `value` are
  // choice fields, each stored as a sealed wrapper that carries exactly one alternative or is
  // null. code and reason are ordinary optional fields.
  @Serializable(with = ExplanationOfBenefitSupportingInfoSerializer::class)
  public data class SupportingInfo(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val sequence: PositiveInt,
    public val category: dev.ohs.fhir.model.r4.CodeableConcept,
    public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val timing: ExplanationOfBenefit.SupportingInfo.Timing? = null,
    public val `value`: ExplanationOfBenefit.SupportingInfo.Value? = null,
    public val reason: Coding? = null,
  ) : BackboneElement() {
    /**
     * Two-way choice for the timing of supporting information. Because the interface is sealed, a
     * `when` over a Timing can list Date and Period and need no else branch. Inside the interface
     * the simple names Date and Period mean the nested variants, which is why the wrapped model
     * types are written with their full package.
     */
    @Serializable(with = ExplanationOfBenefitSupportingInfoTimingSerializer::class)
    public sealed interface Timing {
      /**
       * Wraps a model Date. Being a data class, two Date wrappers holding equal values compare
       * equal.
       */
      public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Timing

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Timing

      /**
       * Safe cast: returns this wrapper when it is the Date variant and null when it is a Period.
       * Callers can therefore test one alternative without writing a when.
       */
      public fun asDate(): Date? = this as? Date

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * Collapses two nullable inputs into at most one Timing, checking the date first. For
         * example, from(d, p) gives Date(d) and drops p, from(null, p) gives Period(p), and
         * from(null, null) gives null. It is internal, so only code in the same module can call
         * it.
         */
        internal fun from(
          dateValue: dev.ohs.fhir.model.r4.Date?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
        ): Timing? =
          when {
            // Branch order sets the priority. Swapping these two lines would make a period win
            // whenever both values are supplied.
            dateValue != null -> Date(dateValue)
            periodValue != null -> Period(periodValue)
            else -> null
          }
      }
    }

    /**
     * Five-way choice for the value of supporting information. Within this interface, Boolean and
     * String mean the nested variants, not kotlin.Boolean or the model String, so each wrapped
     * type is spelled out with its package to avoid binding to the wrapper itself.
     */
    @Serializable(with = ExplanationOfBenefitSupportingInfoValueSerializer::class)
    public sealed interface Value {
      public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

      public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Value

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Value

      /**
       * Each accessor returns the wrapper only for its own variant and null for the other four.
       * For example, a Quantity wrapper gives itself from asQuantity and null from asBoolean and
       * asReference.
       */
      public fun asBoolean(): Boolean? = this as? Boolean

      public fun asString(): String? = this as? String

      public fun asQuantity(): Quantity? = this as? Quantity

      public fun asAttachment(): Attachment? = this as? Attachment

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Picks the first non-null input in the order boolean, string, quantity, attachment,
         * reference. For example, with stringValue and referenceValue both set, the result is
         * String(stringValue) and the reference is discarded. With all five null, the result is
         * null, so the supporting entry ends up with no value.
         */
        internal fun from(
          booleanValue: dev.ohs.fhir.model.r4.Boolean?,
          stringValue: dev.ohs.fhir.model.r4.String?,
          quantityValue: dev.ohs.fhir.model.r4.Quantity?,
          attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Value? =
          when {
            // A model Boolean holding false is still a non-null object, so it wins this branch.
            // The check is on presence, not on content.
            booleanValue != null -> Boolean(booleanValue)
            stringValue != null -> String(stringValue)
            quantityValue != null -> Quantity(quantityValue)
            attachmentValue != null -> Attachment(attachmentValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * Required sequence and category are converted and passed first. timing and `value` are
     * assigned as the same wrapper objects because they have no builder form. The builder and this
     * instance therefore share those wrappers, while every other field gets its own builder.
     */
    public fun toBuilder(): Builder =
      Builder(sequence.toBuilder(), category.toBuilder()).apply {
        id = this@SupportingInfo.id
        extension = this@SupportingInfo.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@SupportingInfo.modifierExtension.map { it.toBuilder() }.toMutableList()
        code = this@SupportingInfo.code?.toBuilder()
        // Direct assignment with no conversion; a null timing stays null.
        timing = this@SupportingInfo.timing
        `value` = this@SupportingInfo.`value`
        reason = this@SupportingInfo.reason?.toBuilder()
      }

    /**
     * Builder for SupportingInfo, with (sequence, category) as required constructor arguments in
     * that order, mirroring the call made by toBuilder.
     */
    public class Builder(
      public var sequence: PositiveInt.Builder,
      public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Takes a finished wrapper, not a builder. To store a period, the caller assigns
       * Timing.Period(p); to store a date, Timing.Date(d).
       */
      public var timing: ExplanationOfBenefit.SupportingInfo.Timing? = null

      /**
       * Expects one of the five Value variants, for example Value.Quantity(q). Leaving it null
       * gives a built entry with no value.
       */
      public var `value`: ExplanationOfBenefit.SupportingInfo.Value? = null

      public var reason: Coding.Builder? = null

      /**
       * timing and `value` go into the new instance untouched. Two builds from one builder
       * therefore share the same wrapper objects, while every builder-backed field is rebuilt on
       * each call.
       */
      public fun build(): ExplanationOfBenefit.SupportingInfo =
        ExplanationOfBenefit.SupportingInfo(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          sequence = sequence.build(),
          category = category.build(),
          code = code?.build(),
          timing = timing,
          `value` = `value`,
          reason = reason?.build(),
        )
    }
  }

  // Diagnosis entry: the diagnosis choice and sequence are required, onAdmission and packageCode
  // are optional, and type is a list that defaults to empty. The choice is held as a Diagnosis_2
  // wrapper rather than as two separate nullable fields.
  @Serializable(with = ExplanationOfBenefitDiagnosisSerializer::class)
  public data class Diagnosis(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val diagnosis: ExplanationOfBenefit.Diagnosis.Diagnosis_2,
    public val onAdmission: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val packageCode: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val sequence: PositiveInt,
    public val type: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * Two-way choice between a coded concept and a reference. The variants reuse the model type
     * names, so inside this interface CodeableConcept and Reference mean the wrappers, and the
     * wrapped types carry their full package.
     */
    @Serializable(with = ExplanationOfBenefitDiagnosisDiagnosisSerializer::class)
    public sealed interface Diagnosis_2 {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Diagnosis_2

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Diagnosis_2

      /**
       * Returns null for a Reference wrapper, so callers can branch on presence instead of on
       * type.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * The coded concept has priority: from(c, r) returns CodeableConcept(c) and ignores r,
         * from(null, r) returns Reference(r), and from(null, null) returns null.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Diagnosis_2? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * The Builder constructor takes the diagnosis choice first and the sequence builder second.
     * The choice is passed through as the same object, while sequence is converted. The type list
     * is mapped into a new MutableList of builders.
     */
    public fun toBuilder(): Builder =
      Builder(diagnosis, sequence.toBuilder()).apply {
        id = this@Diagnosis.id
        extension = this@Diagnosis.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Diagnosis.modifierExtension.map { it.toBuilder() }.toMutableList()
        onAdmission = this@Diagnosis.onAdmission?.toBuilder()
        packageCode = this@Diagnosis.packageCode?.toBuilder()
        type = this@Diagnosis.type.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Parameter order is (diagnosis, sequence), the reverse of Procedure.Builder's (sequence,
     * procedure). Positional calls must follow each class's own order, or they will not compile.
     */
    public class Builder(
      public var diagnosis: ExplanationOfBenefit.Diagnosis.Diagnosis_2,
      public var sequence: PositiveInt.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var onAdmission: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var packageCode: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var type: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      /**
       * diagnosis is placed into the result as is. type is rebuilt element by element in its
       * original order, and an empty builder list gives an empty type list.
       */
      public fun build(): ExplanationOfBenefit.Diagnosis =
        ExplanationOfBenefit.Diagnosis(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          diagnosis = diagnosis,
          onAdmission = onAdmission?.build(),
          packageCode = packageCode?.build(),
          sequence = sequence.build(),
          type = type.map { it.build() },
        )
    }
  }

  // Procedure entry: sequence and the procedure choice are required, while date is optional. type
  // and udi are lists that default to empty.
  @Serializable(with = ExplanationOfBenefitProcedureSerializer::class)
  public data class Procedure(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val sequence: PositiveInt,
    public val type: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val date: DateTime? = null,
    public val procedure: ExplanationOfBenefit.Procedure.Procedure_2,
    public val udi: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Two-way choice for the procedure itself, with the same two alternatives as Diagnosis_2 but
     * as a distinct type, so a Diagnosis_2 value cannot be assigned here.
     */
    @Serializable(with = ExplanationOfBenefitProcedureProcedureSerializer::class)
    public sealed interface Procedure_2 {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Procedure_2

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Procedure_2

      /**
       * Safe-cast accessor: a Reference wrapper gives null here and itself from asReference.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * As in the other factories, the coded concept is checked first. Passing both values
         * yields CodeableConcept, and passing neither yields null.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Procedure_2? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * Required values are passed as (sequence, procedure), with procedure shared rather than
     * converted. date is converted only when present, and type and udi become new mutable lists of
     * builders.
     */
    public fun toBuilder(): Builder =
      Builder(sequence.toBuilder(), procedure).apply {
        id = this@Procedure.id
        extension = this@Procedure.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Procedure.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Procedure.type.map { it.toBuilder() }.toMutableList()
        date = this@Procedure.date?.toBuilder()
        udi = this@Procedure.udi.map { it.toBuilder() }.toMutableList()
      }

    /**
     * sequence comes before procedure here. A positional call copied from Diagnosis.Builder would
     * pass arguments of mismatched types, so the order matters.
     */
    public class Builder(
      public var sequence: PositiveInt.Builder,
      public var procedure: ExplanationOfBenefit.Procedure.Procedure_2,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var date: DateTime.Builder? = null

      public var udi: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      /**
       * procedure goes into the new entry unchanged. date uses ?.build(), so an unset date stays
       * null. udi keeps the order of its builder list.
       */
      public fun build(): ExplanationOfBenefit.Procedure =
        ExplanationOfBenefit.Procedure(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          sequence = sequence.build(),
          type = type.map { it.build() },
          date = date?.build(),
          procedure = procedure,
          udi = udi.map { it.build() },
        )
    }
  }

  // Insurance entry: focal and coverage are both required, and preAuthRef is an optional list of
  // model strings. The top-level insurance list that holds these entries has no default value.
  @Serializable(with = ExplanationOfBenefitInsuranceSerializer::class)
  public data class Insurance(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val focal: dev.ohs.fhir.model.r4.Boolean,
    public val coverage: dev.ohs.fhir.model.r4.Reference,
    public val preAuthRef: List<dev.ohs.fhir.model.r4.String> = emptyList(),
  ) : BackboneElement() {
    /**
     * focal and coverage are converted and passed as (focal, coverage). preAuthRef is mapped
     * element by element into a new mutable list.
     */
    public fun toBuilder(): Builder =
      Builder(focal.toBuilder(), coverage.toBuilder()).apply {
        id = this@Insurance.id
        extension = this@Insurance.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Insurance.modifierExtension.map { it.toBuilder() }.toMutableList()
        preAuthRef = this@Insurance.preAuthRef.map { it.toBuilder() }.toMutableList()
      }

    /**
     * The two required builders are non-null vars, so build can always produce focal and coverage.
     */
    public class Builder(
      public var focal: dev.ohs.fhir.model.r4.Boolean.Builder,
      public var coverage: dev.ohs.fhir.model.r4.Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var preAuthRef: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

      /**
       * Builds focal and coverage without null checks, and rebuilds preAuthRef in order. An empty
       * list gives an empty preAuthRef.
       */
      public fun build(): ExplanationOfBenefit.Insurance =
        ExplanationOfBenefit.Insurance(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          focal = focal.build(),
          coverage = coverage.build(),
          preAuthRef = preAuthRef.map { it.build() },
        )
    }
  }

  // Accident details, all optional: date, type and a location choice. An Accident with every field
  // null is valid as far as this type is concerned.
  @Serializable(with = ExplanationOfBenefitAccidentSerializer::class)
  public data class Accident(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val date: dev.ohs.fhir.model.r4.Date? = null,
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val location: ExplanationOfBenefit.Accident.Location? = null,
  ) : BackboneElement() {
    /**
     * Two-way choice for where the accident happened: an Address or a Reference. This is a
     * separate type from Item.Location and AddItem.Location, which offer three alternatives.
     */
    @Serializable(with = ExplanationOfBenefitAccidentLocationSerializer::class)
    public sealed interface Location {
      public data class Address(public val `value`: dev.ohs.fhir.model.r4.Address) : Location

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Location

      /**
       * Returns the Address wrapper or null, so a reference-based location gives null here.
       */
      public fun asAddress(): Address? = this as? Address

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Address takes priority over reference when both are given; with neither, the result is
         * null and Accident.location stays absent.
         */
        internal fun from(
          addressValue: dev.ohs.fhir.model.r4.Address?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Location? =
          when {
            addressValue != null -> Address(addressValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * location is copied as the same wrapper object, while date and type are converted to builders
     * only when present.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Accident.id
        extension = this@Accident.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Accident.modifierExtension.map { it.toBuilder() }.toMutableList()
        date = this@Accident.date?.toBuilder()
        type = this@Accident.type?.toBuilder()
        // Direct assignment, because the Builder stores the Location wrapper itself rather than a
        // builder for it.
        location = this@Accident.location
      }

    /**
     * No-argument builder; every Accident field is optional.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var date: dev.ohs.fhir.model.r4.Date.Builder? = null

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var location: ExplanationOfBenefit.Accident.Location? = null

      /**
       * location passes straight through. date and type use ?.build() so unset parts stay null.
       */
      public fun build(): ExplanationOfBenefit.Accident =
        ExplanationOfBenefit.Accident(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          date = date?.build(),
          type = type?.build(),
          location = location,
        )
    }
  }

  // One line item: sequence and productOrService are required. careTeamSequence,
  // diagnosisSequence, procedureSequence and informationSequence are plain number lists, copied
  // without being looked up in the matching lists of the resource. serviced and location are
  // choice wrappers, adjudication entries reuse Item.Adjudication, and detail nests one level
  // deeper.
  @Serializable(with = ExplanationOfBenefitItemSerializer::class)
  public data class Item(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val sequence: PositiveInt,
    public val careTeamSequence: List<PositiveInt> = emptyList(),
    public val diagnosisSequence: List<PositiveInt> = emptyList(),
    public val procedureSequence: List<PositiveInt> = emptyList(),
    public val informationSequence: List<PositiveInt> = emptyList(),
    public val revenue: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val category: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val productOrService: dev.ohs.fhir.model.r4.CodeableConcept,
    public val modifier: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val programCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val serviced: ExplanationOfBenefit.Item.Serviced? = null,
    public val location: ExplanationOfBenefit.Item.Location? = null,
    public val quantity: dev.ohs.fhir.model.r4.Quantity? = null,
    public val unitPrice: dev.ohs.fhir.model.r4.Money? = null,
    public val factor: Decimal? = null,
    public val net: dev.ohs.fhir.model.r4.Money? = null,
    public val udi: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
    public val bodySite: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val subSite: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val encounter: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
    public val noteNumber: List<PositiveInt> = emptyList(),
    public val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
    public val detail: List<ExplanationOfBenefit.Item.Detail> = emptyList(),
  ) : BackboneElement() {
    // Adjudication result: category is required, and reason, amount and `value` are optional. The
    // same type is used by the top-level adjudication list and by the adjudication lists of
    // Detail, SubDetail, AddItem, AddItem.Detail and AddItem.Detail.SubDetail, so any change to
    // its fields affects all of those places.
    @Serializable(with = ExplanationOfBenefitItemAdjudicationSerializer::class)
    public data class Adjudication(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val category: dev.ohs.fhir.model.r4.CodeableConcept,
      public val reason: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val amount: dev.ohs.fhir.model.r4.Money? = null,
      public val `value`: Decimal? = null,
    ) : BackboneElement() {
      /**
       * category is the only required part and is passed to the constructor. reason, amount and
       * `value` are converted only when present.
       */
      public fun toBuilder(): Builder =
        Builder(category.toBuilder()).apply {
          id = this@Adjudication.id
          extension = this@Adjudication.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Adjudication.modifierExtension.map { it.toBuilder() }.toMutableList()
          reason = this@Adjudication.reason?.toBuilder()
          amount = this@Adjudication.amount?.toBuilder()
          `value` = this@Adjudication.`value`?.toBuilder()
        }

      /**
       * Builder holding the required category as a non-null var. The other three parts start as
       * null.
       */
      public class Builder(
        public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var reason: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var amount: dev.ohs.fhir.model.r4.Money.Builder? = null

        public var `value`: Decimal.Builder? = null

        /**
         * Produces a new Adjudication from current builder state. A builder with only category set
         * gives an entry whose reason, amount and value are all null.
         */
        public fun build(): ExplanationOfBenefit.Item.Adjudication =
          ExplanationOfBenefit.Item.Adjudication(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            category = category.build(),
            reason = reason?.build(),
            amount = amount?.build(),
            `value` = `value`?.build(),
          )
      }
    }

    // Detail under an Item: sequence and productOrService are required. It repeats the Item's
    // pricing fields (quantity, unitPrice, factor, net) but has no serviced, location, bodySite or
    // encounter fields. subDetail holds the next and last nesting level.
    @Serializable(with = ExplanationOfBenefitItemDetailSerializer::class)
    public data class Detail(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val sequence: PositiveInt,
      public val revenue: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val category: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val productOrService: dev.ohs.fhir.model.r4.CodeableConcept,
      public val modifier: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
      public val programCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
      public val quantity: dev.ohs.fhir.model.r4.Quantity? = null,
      public val unitPrice: dev.ohs.fhir.model.r4.Money? = null,
      public val factor: Decimal? = null,
      public val net: dev.ohs.fhir.model.r4.Money? = null,
      public val udi: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
      public val noteNumber: List<PositiveInt> = emptyList(),
      public val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
      public val subDetail: List<ExplanationOfBenefit.Item.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {
      /**
       * SubDetail under a Detail. It has the same fields as Detail minus subDetail, which makes it
       * the deepest level of the item tree.
       */
      @Serializable(with = ExplanationOfBenefitItemDetailSubDetailSerializer::class)
      public data class SubDetail(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val sequence: PositiveInt,
        public val revenue: dev.ohs.fhir.model.r4.CodeableConcept? = null,
        public val category: dev.ohs.fhir.model.r4.CodeableConcept? = null,
        public val productOrService: dev.ohs.fhir.model.r4.CodeableConcept,
        public val modifier: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
        public val programCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
        public val quantity: dev.ohs.fhir.model.r4.Quantity? = null,
        public val unitPrice: dev.ohs.fhir.model.r4.Money? = null,
        public val factor: Decimal? = null,
        public val net: dev.ohs.fhir.model.r4.Money? = null,
        public val udi: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
        public val noteNumber: List<PositiveInt> = emptyList(),
        public val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
      ) : BackboneElement() {
        /**
         * Required sequence and productOrService are converted first. Every optional single field
         * uses ?.toBuilder() and every list is mapped into a new MutableList. The adjudication
         * entries each become an Item.Adjudication.Builder.
         */
        public fun toBuilder(): Builder =
          Builder(sequence.toBuilder(), productOrService.toBuilder()).apply {
            id = this@SubDetail.id
            extension = this@SubDetail.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@SubDetail.modifierExtension.map { it.toBuilder() }.toMutableList()
            revenue = this@SubDetail.revenue?.toBuilder()
            category = this@SubDetail.category?.toBuilder()
            modifier = this@SubDetail.modifier.map { it.toBuilder() }.toMutableList()
            programCode = this@SubDetail.programCode.map { it.toBuilder() }.toMutableList()
            quantity = this@SubDetail.quantity?.toBuilder()
            unitPrice = this@SubDetail.unitPrice?.toBuilder()
            factor = this@SubDetail.factor?.toBuilder()
            net = this@SubDetail.net?.toBuilder()
            udi = this@SubDetail.udi.map { it.toBuilder() }.toMutableList()
            noteNumber = this@SubDetail.noteNumber.map { it.toBuilder() }.toMutableList()
            adjudication = this@SubDetail.adjudication.map { it.toBuilder() }.toMutableList()
          }

        /**
         * Constructor order (sequence, productOrService) matches Detail.Builder and Item.Builder,
         * so a positional call can move between these three levels unchanged.
         */
        public class Builder(
          public var sequence: PositiveInt.Builder,
          public var productOrService: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var revenue: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

          public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

          public var modifier: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

          public var programCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

          public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

          public var unitPrice: dev.ohs.fhir.model.r4.Money.Builder? = null

          public var factor: Decimal.Builder? = null

          public var net: dev.ohs.fhir.model.r4.Money.Builder? = null

          public var udi: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

          public var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()

          public var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()

          /**
           * Rebuilds every field from the current builder state. For example, a builder with two
           * adjudication builders gives a SubDetail with two adjudication entries in the same
           * order.
           */
          public fun build(): ExplanationOfBenefit.Item.Detail.SubDetail =
            ExplanationOfBenefit.Item.Detail.SubDetail(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              sequence = sequence.build(),
              revenue = revenue?.build(),
              category = category?.build(),
              productOrService = productOrService.build(),
              modifier = modifier.map { it.build() },
              programCode = programCode.map { it.build() },
              quantity = quantity?.build(),
              unitPrice = unitPrice?.build(),
              factor = factor?.build(),
              net = net?.build(),
              udi = udi.map { it.build() },
              noteNumber = noteNumber.map { it.build() },
              adjudication = adjudication.map { it.build() },
            )
        }
      }

      /**
       * Converts this Detail, including each SubDetail through its own toBuilder. Editing a nested
       * sub-detail builder therefore changes only the builder tree, not this instance.
       */
      public fun toBuilder(): Builder =
        Builder(sequence.toBuilder(), productOrService.toBuilder()).apply {
          id = this@Detail.id
          extension = this@Detail.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Detail.modifierExtension.map { it.toBuilder() }.toMutableList()
          revenue = this@Detail.revenue?.toBuilder()
          category = this@Detail.category?.toBuilder()
          modifier = this@Detail.modifier.map { it.toBuilder() }.toMutableList()
          programCode = this@Detail.programCode.map { it.toBuilder() }.toMutableList()
          quantity = this@Detail.quantity?.toBuilder()
          unitPrice = this@Detail.unitPrice?.toBuilder()
          factor = this@Detail.factor?.toBuilder()
          net = this@Detail.net?.toBuilder()
          udi = this@Detail.udi.map { it.toBuilder() }.toMutableList()
          noteNumber = this@Detail.noteNumber.map { it.toBuilder() }.toMutableList()
          adjudication = this@Detail.adjudication.map { it.toBuilder() }.toMutableList()
          subDetail = this@Detail.subDetail.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Builder for Detail, with required (sequence, productOrService) as constructor arguments
       * and every other field defaulting to null or empty.
       */
      public class Builder(
        public var sequence: PositiveInt.Builder,
        public var productOrService: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var revenue: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var modifier: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

        public var programCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

        public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

        public var unitPrice: dev.ohs.fhir.model.r4.Money.Builder? = null

        public var factor: Decimal.Builder? = null

        public var net: dev.ohs.fhir.model.r4.Money.Builder? = null

        public var udi: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

        public var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()

        public var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()

        public var subDetail: MutableList<ExplanationOfBenefit.Item.Detail.SubDetail.Builder> = mutableListOf()

        /**
         * Rebuilds subDetail via each SubDetail.Builder.build. Building a Detail therefore also
         * rebuilds its whole sub-detail level.
         */
        public fun build(): ExplanationOfBenefit.Item.Detail =
          ExplanationOfBenefit.Item.Detail(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            sequence = sequence.build(),
            revenue = revenue?.build(),
            category = category?.build(),
            productOrService = productOrService.build(),
            modifier = modifier.map { it.build() },
            programCode = programCode.map { it.build() },
            quantity = quantity?.build(),
            unitPrice = unitPrice?.build(),
            factor = factor?.build(),
            net = net?.build(),
            udi = udi.map { it.build() },
            noteNumber = noteNumber.map { it.build() },
            adjudication = adjudication.map { it.build() },
            subDetail = subDetail.map { it.build() },
          )
      }
    }

    // Two-way choice for when an Item was serviced: a single Date or a Period. It has the same
    // shape as SupportingInfo.Timing but is a separate type, so values of one cannot be assigned
    // to the other.
    @Serializable(with = ExplanationOfBenefitItemServicedSerializer::class)
    public sealed interface Serviced {
      public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Serviced

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Serviced

      /**
       * Returns null for a Period wrapper; callers use asPeriod for that case.
       */
      public fun asDate(): Date? = this as? Date

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * Date is checked before Period. With both supplied, the period is lost; with neither,
         * serviced stays null.
         */
        internal fun from(
          dateValue: dev.ohs.fhir.model.r4.Date?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
        ): Serviced? =
          when {
            dateValue != null -> Date(dateValue)
            periodValue != null -> Period(periodValue)
            else -> null
          }
      }
    }

    // Three-way choice for an Item's location: a coded concept, an Address or a Reference. The
    // nested names shadow the model types, hence the fully qualified wrapped types.
    @Serializable(with = ExplanationOfBenefitItemLocationSerializer::class)
    public sealed interface Location {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Location

      public data class Address(public val `value`: dev.ohs.fhir.model.r4.Address) : Location

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Location

      /**
       * Each accessor returns its own variant or null, so exactly one of the three returns
       * non-null for a given wrapper.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asAddress(): Address? = this as? Address

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Priority runs codeable concept, then address, then reference. For example, from(null, a,
         * r) gives Address(a) and drops r, and from(null, null, null) gives null.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          addressValue: dev.ohs.fhir.model.r4.Address?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Location? =
          when {
            // The first matching branch ends the when, so later non-null inputs are never
            // inspected.
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            addressValue != null -> Address(addressValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    // Converts all Item fields: required sequence and productOrService go into the constructor,
    // and everything else is assigned inside apply. Each Detail and its SubDetails are converted
    // recursively. serviced and location are shared, not converted.
    public fun toBuilder(): Builder =
      Builder(sequence.toBuilder(), productOrService.toBuilder()).apply {
        id = this@Item.id
        extension = this@Item.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Item.modifierExtension.map { it.toBuilder() }.toMutableList()
        careTeamSequence = this@Item.careTeamSequence.map { it.toBuilder() }.toMutableList()
        diagnosisSequence = this@Item.diagnosisSequence.map { it.toBuilder() }.toMutableList()
        procedureSequence = this@Item.procedureSequence.map { it.toBuilder() }.toMutableList()
        informationSequence = this@Item.informationSequence.map { it.toBuilder() }.toMutableList()
        revenue = this@Item.revenue?.toBuilder()
        category = this@Item.category?.toBuilder()
        modifier = this@Item.modifier.map { it.toBuilder() }.toMutableList()
        programCode = this@Item.programCode.map { it.toBuilder() }.toMutableList()
        // Same wrapper object as in this Item, since Serviced and Location have no builders.
        serviced = this@Item.serviced
        location = this@Item.location
        quantity = this@Item.quantity?.toBuilder()
        unitPrice = this@Item.unitPrice?.toBuilder()
        factor = this@Item.factor?.toBuilder()
        net = this@Item.net?.toBuilder()
        udi = this@Item.udi.map { it.toBuilder() }.toMutableList()
        bodySite = this@Item.bodySite?.toBuilder()
        subSite = this@Item.subSite.map { it.toBuilder() }.toMutableList()
        encounter = this@Item.encounter.map { it.toBuilder() }.toMutableList()
        noteNumber = this@Item.noteNumber.map { it.toBuilder() }.toMutableList()
        adjudication = this@Item.adjudication.map { it.toBuilder() }.toMutableList()
        detail = this@Item.detail.map { it.toBuilder() }.toMutableList()
      }

    // Builder for Item. It has 26 properties besides the two required constructor arguments, each
    // starting as null or an empty mutable list.
    public class Builder(
      public var sequence: PositiveInt.Builder,
      public var productOrService: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Number list copied as is; nothing here checks that each number exists in careTeam.
       */
      public var careTeamSequence: MutableList<PositiveInt.Builder> = mutableListOf()

      public var diagnosisSequence: MutableList<PositiveInt.Builder> = mutableListOf()

      public var procedureSequence: MutableList<PositiveInt.Builder> = mutableListOf()

      public var informationSequence: MutableList<PositiveInt.Builder> = mutableListOf()

      public var revenue: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var modifier: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var programCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      /**
       * Holds a ready-made Serviced wrapper such as Serviced.Date(d), not a builder.
       */
      public var serviced: ExplanationOfBenefit.Item.Serviced? = null

      public var location: ExplanationOfBenefit.Item.Location? = null

      public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

      public var unitPrice: dev.ohs.fhir.model.r4.Money.Builder? = null

      public var factor: Decimal.Builder? = null

      public var net: dev.ohs.fhir.model.r4.Money.Builder? = null

      public var udi: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public var bodySite: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var subSite: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var encounter: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()

      public var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()

      public var detail: MutableList<ExplanationOfBenefit.Item.Detail.Builder> = mutableListOf()

      /**
       * serviced and location go into the new Item unchanged, and every other field is rebuilt.
       * detail.map builds each Detail, which in turn builds its SubDetails, so one call rebuilds
       * the whole item subtree.
       */
      public fun build(): ExplanationOfBenefit.Item =
        ExplanationOfBenefit.Item(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          sequence = sequence.build(),
          careTeamSequence = careTeamSequence.map { it.build() },
          diagnosisSequence = diagnosisSequence.map { it.build() },
          procedureSequence = procedureSequence.map { it.build() },
          informationSequence = informationSequence.map { it.build() },
          revenue = revenue?.build(),
          category = category?.build(),
          productOrService = productOrService.build(),
          modifier = modifier.map { it.build() },
          programCode = programCode.map { it.build() },
          serviced = serviced,
          location = location,
          quantity = quantity?.build(),
          unitPrice = unitPrice?.build(),
          factor = factor?.build(),
          net = net?.build(),
          udi = udi.map { it.build() },
          bodySite = bodySite?.build(),
          subSite = subSite.map { it.build() },
          encounter = encounter.map { it.build() },
          noteNumber = noteNumber.map { it.build() },
          adjudication = adjudication.map { it.build() },
          detail = detail.map { it.build() },
        )
    }
  }

  // Item added by the adjudicator: only productOrService is required. itemSequence, detailSequence
  // and subDetailSequence are plain number lists, and the code does not check them against item,
  // detail or sub-detail sequences. Unlike Item, it has its own provider list and no sequence of
  // its own.
  @Serializable(with = ExplanationOfBenefitAddItemSerializer::class)
  public data class AddItem(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val itemSequence: List<PositiveInt> = emptyList(),
    public val detailSequence: List<PositiveInt> = emptyList(),
    public val subDetailSequence: List<PositiveInt> = emptyList(),
    public val provider: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
    public val productOrService: dev.ohs.fhir.model.r4.CodeableConcept,
    public val modifier: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val programCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val serviced: ExplanationOfBenefit.AddItem.Serviced? = null,
    public val location: ExplanationOfBenefit.AddItem.Location? = null,
    public val quantity: dev.ohs.fhir.model.r4.Quantity? = null,
    public val unitPrice: dev.ohs.fhir.model.r4.Money? = null,
    public val factor: Decimal? = null,
    public val net: dev.ohs.fhir.model.r4.Money? = null,
    public val bodySite: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val subSite: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val noteNumber: List<PositiveInt> = emptyList(),
    public val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
    public val detail: List<ExplanationOfBenefit.AddItem.Detail> = emptyList(),
  ) : BackboneElement() {
    /**
     * Detail of an added item: productOrService is required, and it has no sequence, revenue,
     * category, programCode or udi, unlike Item.Detail. It is a separate type, so an Item.Detail
     * cannot be placed in AddItem.detail.
     */
    @Serializable(with = ExplanationOfBenefitAddItemDetailSerializer::class)
    public data class Detail(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val productOrService: dev.ohs.fhir.model.r4.CodeableConcept,
      public val modifier: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
      public val quantity: dev.ohs.fhir.model.r4.Quantity? = null,
      public val unitPrice: dev.ohs.fhir.model.r4.Money? = null,
      public val factor: Decimal? = null,
      public val net: dev.ohs.fhir.model.r4.Money? = null,
      public val noteNumber: List<PositiveInt> = emptyList(),
      public val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
      public val subDetail: List<ExplanationOfBenefit.AddItem.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {
      /**
       * Deepest level of an added item. It has the same fields as AddItem.Detail minus subDetail.
       */
      @Serializable(with = ExplanationOfBenefitAddItemDetailSubDetailSerializer::class)
      public data class SubDetail(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val productOrService: dev.ohs.fhir.model.r4.CodeableConcept,
        public val modifier: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
        public val quantity: dev.ohs.fhir.model.r4.Quantity? = null,
        public val unitPrice: dev.ohs.fhir.model.r4.Money? = null,
        public val factor: Decimal? = null,
        public val net: dev.ohs.fhir.model.r4.Money? = null,
        public val noteNumber: List<PositiveInt> = emptyList(),
        public val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
      ) : BackboneElement() {
        /**
         * Only productOrService is required and passed to the constructor. Every other field is
         * assigned inside apply, and absent values stay null or empty.
         */
        public fun toBuilder(): Builder =
          Builder(productOrService.toBuilder()).apply {
            id = this@SubDetail.id
            extension = this@SubDetail.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@SubDetail.modifierExtension.map { it.toBuilder() }.toMutableList()
            modifier = this@SubDetail.modifier.map { it.toBuilder() }.toMutableList()
            quantity = this@SubDetail.quantity?.toBuilder()
            unitPrice = this@SubDetail.unitPrice?.toBuilder()
            factor = this@SubDetail.factor?.toBuilder()
            net = this@SubDetail.net?.toBuilder()
            noteNumber = this@SubDetail.noteNumber.map { it.toBuilder() }.toMutableList()
            adjudication = this@SubDetail.adjudication.map { it.toBuilder() }.toMutableList()
          }

        /**
         * Single required argument. A positional call written for Item.Detail.SubDetail.Builder,
         * which takes two arguments, will not fit here.
         */
        public class Builder(
          public var productOrService: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var modifier: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

          public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

          public var unitPrice: dev.ohs.fhir.model.r4.Money.Builder? = null

          public var factor: Decimal.Builder? = null

          public var net: dev.ohs.fhir.model.r4.Money.Builder? = null

          public var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()

          public var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()

          /**
           * Rebuilds all fields. A builder with only productOrService set yields a SubDetail with
           * null prices and empty lists.
           */
          public fun build(): ExplanationOfBenefit.AddItem.Detail.SubDetail =
            ExplanationOfBenefit.AddItem.Detail.SubDetail(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              productOrService = productOrService.build(),
              modifier = modifier.map { it.build() },
              quantity = quantity?.build(),
              unitPrice = unitPrice?.build(),
              factor = factor?.build(),
              net = net?.build(),
              noteNumber = noteNumber.map { it.build() },
              adjudication = adjudication.map { it.build() },
            )
        }
      }

      /**
       * Converts this added-item detail, including each SubDetail through its own toBuilder, into
       * new mutable lists.
       */
      public fun toBuilder(): Builder =
        Builder(productOrService.toBuilder()).apply {
          id = this@Detail.id
          extension = this@Detail.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Detail.modifierExtension.map { it.toBuilder() }.toMutableList()
          modifier = this@Detail.modifier.map { it.toBuilder() }.toMutableList()
          quantity = this@Detail.quantity?.toBuilder()
          unitPrice = this@Detail.unitPrice?.toBuilder()
          factor = this@Detail.factor?.toBuilder()
          net = this@Detail.net?.toBuilder()
          noteNumber = this@Detail.noteNumber.map { it.toBuilder() }.toMutableList()
          adjudication = this@Detail.adjudication.map { it.toBuilder() }.toMutableList()
          subDetail = this@Detail.subDetail.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Builder for AddItem.Detail; productOrService is required and everything else is optional.
       */
      public class Builder(
        public var productOrService: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var modifier: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

        public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

        public var unitPrice: dev.ohs.fhir.model.r4.Money.Builder? = null

        public var factor: Decimal.Builder? = null

        public var net: dev.ohs.fhir.model.r4.Money.Builder? = null

        public var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()

        public var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()

        public var subDetail: MutableList<ExplanationOfBenefit.AddItem.Detail.SubDetail.Builder> = mutableListOf()

        /**
         * Rebuilds subDetail entries in order, so the built Detail keeps the same sub-detail
         * sequence as its builder.
         */
        public fun build(): ExplanationOfBenefit.AddItem.Detail =
          ExplanationOfBenefit.AddItem.Detail(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            productOrService = productOrService.build(),
            modifier = modifier.map { it.build() },
            quantity = quantity?.build(),
            unitPrice = unitPrice?.build(),
            factor = factor?.build(),
            net = net?.build(),
            noteNumber = noteNumber.map { it.build() },
            adjudication = adjudication.map { it.build() },
            subDetail = subDetail.map { it.build() },
          )
      }
    }

    /**
     * Date-or-Period choice for an added item. It is a distinct type from Item.Serviced even
     * though the shape is identical, so a value must be rewrapped to move between them.
     */
    @Serializable(with = ExplanationOfBenefitAddItemServicedSerializer::class)
    public sealed interface Serviced {
      public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Serviced

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Serviced

      public fun asDate(): Date? = this as? Date

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * Date wins when both are given; with neither, the result is null.
         */
        internal fun from(
          dateValue: dev.ohs.fhir.model.r4.Date?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
        ): Serviced? =
          when {
            dateValue != null -> Date(dateValue)
            periodValue != null -> Period(periodValue)
            else -> null
          }
      }
    }

    /**
     * Three-way location choice for added items, separate from Item.Location but with the same
     * alternatives and the same priority in its factory.
     */
    @Serializable(with = ExplanationOfBenefitAddItemLocationSerializer::class)
    public sealed interface Location {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Location

      public data class Address(public val `value`: dev.ohs.fhir.model.r4.Address) : Location

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Location

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asAddress(): Address? = this as? Address

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Checks codeable concept, then address, then reference. For example, from(c, a, r)
         * returns CodeableConcept(c), and both a and r are discarded.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          addressValue: dev.ohs.fhir.model.r4.Address?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Location? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            addressValue != null -> Address(addressValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * productOrService is converted and passed to the constructor. serviced and location are
     * shared, each number and reference list is mapped into a new mutable list, and detail is
     * converted recursively.
     */
    public fun toBuilder(): Builder =
      Builder(productOrService.toBuilder()).apply {
        id = this@AddItem.id
        extension = this@AddItem.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@AddItem.modifierExtension.map { it.toBuilder() }.toMutableList()
        itemSequence = this@AddItem.itemSequence.map { it.toBuilder() }.toMutableList()
        detailSequence = this@AddItem.detailSequence.map { it.toBuilder() }.toMutableList()
        subDetailSequence = this@AddItem.subDetailSequence.map { it.toBuilder() }.toMutableList()
        provider = this@AddItem.provider.map { it.toBuilder() }.toMutableList()
        modifier = this@AddItem.modifier.map { it.toBuilder() }.toMutableList()
        programCode = this@AddItem.programCode.map { it.toBuilder() }.toMutableList()
        serviced = this@AddItem.serviced
        location = this@AddItem.location
        quantity = this@AddItem.quantity?.toBuilder()
        unitPrice = this@AddItem.unitPrice?.toBuilder()
        factor = this@AddItem.factor?.toBuilder()
        net = this@AddItem.net?.toBuilder()
        bodySite = this@AddItem.bodySite?.toBuilder()
        subSite = this@AddItem.subSite.map { it.toBuilder() }.toMutableList()
        noteNumber = this@AddItem.noteNumber.map { it.toBuilder() }.toMutableList()
        adjudication = this@AddItem.adjudication.map { it.toBuilder() }.toMutableList()
        detail = this@AddItem.detail.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Builder for AddItem with one required argument. Its serviced and location properties take
     * AddItem's own wrapper types.
     */
    public class Builder(
      public var productOrService: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var itemSequence: MutableList<PositiveInt.Builder> = mutableListOf()

      public var detailSequence: MutableList<PositiveInt.Builder> = mutableListOf()

      public var subDetailSequence: MutableList<PositiveInt.Builder> = mutableListOf()

      public var provider: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public var modifier: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var programCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var serviced: ExplanationOfBenefit.AddItem.Serviced? = null

      public var location: ExplanationOfBenefit.AddItem.Location? = null

      public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

      public var unitPrice: dev.ohs.fhir.model.r4.Money.Builder? = null

      public var factor: Decimal.Builder? = null

      public var net: dev.ohs.fhir.model.r4.Money.Builder? = null

      public var bodySite: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var subSite: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()

      public var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()

      public var detail: MutableList<ExplanationOfBenefit.AddItem.Detail.Builder> = mutableListOf()

      /**
       * Rebuilds every field in declaration order. serviced and location are passed through, and
       * detail.map rebuilds each added-item detail with its sub-details.
       */
      public fun build(): ExplanationOfBenefit.AddItem =
        ExplanationOfBenefit.AddItem(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          itemSequence = itemSequence.map { it.build() },
          detailSequence = detailSequence.map { it.build() },
          subDetailSequence = subDetailSequence.map { it.build() },
          provider = provider.map { it.build() },
          productOrService = productOrService.build(),
          modifier = modifier.map { it.build() },
          programCode = programCode.map { it.build() },
          serviced = serviced,
          location = location,
          quantity = quantity?.build(),
          unitPrice = unitPrice?.build(),
          factor = factor?.build(),
          net = net?.build(),
          bodySite = bodySite?.build(),
          subSite = subSite.map { it.build() },
          noteNumber = noteNumber.map { it.build() },
          adjudication = adjudication.map { it.build() },
          detail = detail.map { it.build() },
        )
    }
  }

  // Total entry: category and amount are both required, and there are no other fields besides id
  // and extensions.
  @Serializable(with = ExplanationOfBenefitTotalSerializer::class)
  public data class Total(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val category: dev.ohs.fhir.model.r4.CodeableConcept,
    public val amount: dev.ohs.fhir.model.r4.Money,
  ) : BackboneElement() {
    /**
     * Both required values are converted and passed as (category, amount); only id and the
     * extension lists are set afterwards.
     */
    public fun toBuilder(): Builder =
      Builder(category.toBuilder(), amount.toBuilder()).apply {
        id = this@Total.id
        extension = this@Total.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Total.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Builder with both required parts as constructor arguments; neither can be null.
     */
    public class Builder(
      public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      public var amount: dev.ohs.fhir.model.r4.Money.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Produces a Total with category and amount always present.
       */
      public fun build(): ExplanationOfBenefit.Total =
        ExplanationOfBenefit.Total(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          category = category.build(),
          amount = amount.build(),
        )
    }
  }

  // Payment details, all optional: type, adjustment, adjustmentReason, date, amount and
  // identifier. An empty Payment is valid at this level.
  @Serializable(with = ExplanationOfBenefitPaymentSerializer::class)
  public data class Payment(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val adjustment: dev.ohs.fhir.model.r4.Money? = null,
    public val adjustmentReason: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val date: dev.ohs.fhir.model.r4.Date? = null,
    public val amount: dev.ohs.fhir.model.r4.Money? = null,
    public val identifier: Identifier? = null,
  ) : BackboneElement() {
    /**
     * Each of the six optional parts is converted only when present; absent ones stay null in the
     * builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Payment.id
        extension = this@Payment.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Payment.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Payment.type?.toBuilder()
        adjustment = this@Payment.adjustment?.toBuilder()
        adjustmentReason = this@Payment.adjustmentReason?.toBuilder()
        date = this@Payment.date?.toBuilder()
        amount = this@Payment.amount?.toBuilder()
        identifier = this@Payment.identifier?.toBuilder()
      }

    /**
     * No-argument builder, because Payment has no required field.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var adjustment: dev.ohs.fhir.model.r4.Money.Builder? = null

      public var adjustmentReason: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var date: dev.ohs.fhir.model.r4.Date.Builder? = null

      public var amount: dev.ohs.fhir.model.r4.Money.Builder? = null

      public var identifier: Identifier.Builder? = null

      /**
       * Six ?.build() calls: each set builder becomes a value, and each unset one becomes null.
       */
      public fun build(): ExplanationOfBenefit.Payment =
        ExplanationOfBenefit.Payment(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          adjustment = adjustment?.build(),
          adjustmentReason = adjustmentReason?.build(),
          date = date?.build(),
          amount = amount?.build(),
          identifier = identifier?.build(),
        )
    }
  }

  // Process note: every field is optional. type is an Enumeration over NoteType, and number is a
  // PositiveInt that Item.noteNumber lists can refer to; nothing here checks that link.
  @Serializable(with = ExplanationOfBenefitProcessNoteSerializer::class)
  public data class ProcessNote(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val number: PositiveInt? = null,
    public val type: Enumeration<NoteType>? = null,
    public val text: dev.ohs.fhir.model.r4.String? = null,
    public val language: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * number, text and language are converted when present. type is copied as the same Enumeration
     * object.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@ProcessNote.id
        extension = this@ProcessNote.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@ProcessNote.modifierExtension.map { it.toBuilder() }.toMutableList()
        number = this@ProcessNote.number?.toBuilder()
        // Enumeration has no builder form here, so the value is shared between this note and the
        // builder.
        type = this@ProcessNote.type
        text = this@ProcessNote.text?.toBuilder()
        language = this@ProcessNote.language?.toBuilder()
      }

    /**
     * No-argument builder, since no ProcessNote field is required.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var number: PositiveInt.Builder? = null

      /**
       * Holds the Enumeration itself; null means the built note has no type.
       */
      public var type: Enumeration<NoteType>? = null

      public var text: dev.ohs.fhir.model.r4.String.Builder? = null

      public var language: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * type passes straight into the new note, and the other optional parts use ?.build().
       */
      public fun build(): ExplanationOfBenefit.ProcessNote =
        ExplanationOfBenefit.ProcessNote(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          number = number?.build(),
          type = type,
          text = text?.build(),
          language = language?.build(),
        )
    }
  }

  // Benefit balance entry: category is required, and excluded, name, description, network, unit
  // and term are optional. financial holds the per-type allowed and used amounts.
  @Serializable(with = ExplanationOfBenefitBenefitBalanceSerializer::class)
  public data class BenefitBalance(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val category: dev.ohs.fhir.model.r4.CodeableConcept,
    public val excluded: dev.ohs.fhir.model.r4.Boolean? = null,
    public val name: dev.ohs.fhir.model.r4.String? = null,
    public val description: dev.ohs.fhir.model.r4.String? = null,
    public val network: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val unit: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val term: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val financial: List<ExplanationOfBenefit.BenefitBalance.Financial> = emptyList(),
  ) : BackboneElement() {
    /**
     * One financial line: type is required, and allowed and used are optional choice fields.
     */
    @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialSerializer::class)
    public data class Financial(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: dev.ohs.fhir.model.r4.CodeableConcept,
      public val allowed: ExplanationOfBenefit.BenefitBalance.Financial.Allowed? = null,
      public val used: ExplanationOfBenefit.BenefitBalance.Financial.Used? = null,
    ) : BackboneElement() {
      /**
       * Three-way choice for the allowed amount: UnsignedInt, String or Money. Inside the
       * interface, String and Money mean the wrappers, so the wrapped types are fully qualified.
       */
      @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer::class)
      public sealed interface Allowed {
        public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : Allowed

        public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Allowed

        public data class Money(public val `value`: dev.ohs.fhir.model.r4.Money) : Allowed

        /**
         * Returns the UnsignedInt wrapper or null; a Money allowance gives null here and itself
         * from asMoney.
         */
        public fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt

        public fun asString(): String? = this as? String

        public fun asMoney(): Money? = this as? Money

        public companion object {
          /**
           * Priority is unsignedInt, then string, then money. For example, from(null, s, m) gives
           * String(s) and drops m, and all-null gives null.
           */
          internal fun from(
            unsignedIntValue: dev.ohs.fhir.model.r4.UnsignedInt?,
            stringValue: dev.ohs.fhir.model.r4.String?,
            moneyValue: dev.ohs.fhir.model.r4.Money?,
          ): Allowed? =
            when {
              // An UnsignedInt holding zero is still a non-null object, so it wins over any string
              // or money also supplied.
              unsignedIntValue != null -> UnsignedInt(unsignedIntValue)
              stringValue != null -> String(stringValue)
              moneyValue != null -> Money(moneyValue)
              else -> null
            }
        }
      }

      /**
       * Two-way choice for the used amount: UnsignedInt or Money. It has no String alternative,
       * unlike Allowed.
       */
      @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialUsedSerializer::class)
      public sealed interface Used {
        public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : Used

        public data class Money(public val `value`: dev.ohs.fhir.model.r4.Money) : Used

        public fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt

        public fun asMoney(): Money? = this as? Money

        public companion object {
          /**
           * UnsignedInt is checked before Money; with neither present, used stays null.
           */
          internal fun from(
            unsignedIntValue: dev.ohs.fhir.model.r4.UnsignedInt?,
            moneyValue: dev.ohs.fhir.model.r4.Money?,
          ): Used? =
            when {
              unsignedIntValue != null -> UnsignedInt(unsignedIntValue)
              moneyValue != null -> Money(moneyValue)
              else -> null
            }
        }
      }

      /**
       * type is converted and passed to the constructor, while allowed and used are shared as the
       * same wrapper objects.
       */
      public fun toBuilder(): Builder =
        Builder(type.toBuilder()).apply {
          id = this@Financial.id
          extension = this@Financial.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Financial.modifierExtension.map { it.toBuilder() }.toMutableList()
          // Direct assignment; the Allowed wrapper has no builder.
          allowed = this@Financial.allowed
          used = this@Financial.used
        }

      /**
       * Builder for Financial with type required. allowed and used take ready-made wrappers, for
       * example Allowed.Money(m).
       */
      public class Builder(
        public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var allowed: ExplanationOfBenefit.BenefitBalance.Financial.Allowed? = null

        public var used: ExplanationOfBenefit.BenefitBalance.Financial.Used? = null

        /**
         * allowed and used pass through unchanged, and type is rebuilt.
         */
        public fun build(): ExplanationOfBenefit.BenefitBalance.Financial =
          ExplanationOfBenefit.BenefitBalance.Financial(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type.build(),
            allowed = allowed,
            used = used,
          )
      }
    }

    /**
     * category is converted and passed first, and the six optional parts are converted when
     * present. financial is mapped entry by entry, each through Financial.toBuilder.
     */
    public fun toBuilder(): Builder =
      Builder(category.toBuilder()).apply {
        id = this@BenefitBalance.id
        extension = this@BenefitBalance.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@BenefitBalance.modifierExtension.map { it.toBuilder() }.toMutableList()
        excluded = this@BenefitBalance.excluded?.toBuilder()
        name = this@BenefitBalance.name?.toBuilder()
        description = this@BenefitBalance.description?.toBuilder()
        network = this@BenefitBalance.network?.toBuilder()
        unit = this@BenefitBalance.unit?.toBuilder()
        term = this@BenefitBalance.term?.toBuilder()
        financial = this@BenefitBalance.financial.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Builder for BenefitBalance; category is the only constructor argument.
     */
    public class Builder(
      public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var excluded: dev.ohs.fhir.model.r4.Boolean.Builder? = null

      public var name: dev.ohs.fhir.model.r4.String.Builder? = null

      public var description: dev.ohs.fhir.model.r4.String.Builder? = null

      public var network: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var unit: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var term: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var financial: MutableList<ExplanationOfBenefit.BenefitBalance.Financial.Builder> = mutableListOf()

      /**
       * Rebuilds each financial line through its builder, keeping list order.
       */
      public fun build(): ExplanationOfBenefit.BenefitBalance =
        ExplanationOfBenefit.BenefitBalance(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          category = category.build(),
          excluded = excluded?.build(),
          name = name?.build(),
          description = description?.build(),
          network = network?.build(),
          unit = unit?.build(),
          term = term?.build(),
          financial = financial.map { it.build() },
        )
    }
  }

  // Outcome codes, each with a code, a system and a display. display is nullable in the type, but
  // every constant here supplies one.
  public enum class ClaimProcessingCodes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * All four constants share the same system string; only code and display differ. For example,
     * Complete has code "complete" and display "Processing Complete".
     */
    Queued("queued", "http://hl7.org/fhir/remittance-outcome", "Queued"),
    Complete("complete", "http://hl7.org/fhir/remittance-outcome", "Processing Complete"),
    Error("error", "http://hl7.org/fhir/remittance-outcome", "Error"),
    Partial("partial", "http://hl7.org/fhir/remittance-outcome", "Partial Processing");

    /**
     * Returns the code rather than the constant name, so string templates print "partial", not
     * "Partial".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive lookup. fromCode("partial") returns Partial, while
       * fromCode("Partial") or fromCode("") throws IllegalArgumentException with the offending
       * code in the message.
       */
      public fun fromCode(code: kotlin.String): ClaimProcessingCodes =
        when (code) {
          "queued" -> Queued
          "complete" -> Complete
          "error" -> Error
          "partial" -> Partial
          else -> throw IllegalArgumentException("Unknown code $code for enum ClaimProcessingCodes")
        }
    }
  }

  // Status codes with the same code/system/display layout as the other enums. The constant names
  // differ from the codes where a code contains a hyphen.
  public enum class ExplanationOfBenefitStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/explanationofbenefit-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/explanationofbenefit-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/explanationofbenefit-status", "Draft"),
    /**
     * The code "entered-in-error" maps to the constant EnteredInError. name gives
     * "EnteredInError", while toString gives the hyphenated code.
     */
    EnteredInError("entered-in-error", "http://hl7.org/fhir/explanationofbenefit-status", "Entered In Error");

    /**
     * Makes interpolation and plain printing yield the wire code rather than the Kotlin name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Only the four exact codes resolve; any other string, including a different letter case,
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ExplanationOfBenefitStatus =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum ExplanationOfBenefitStatus")
        }
    }
  }

  // Use codes: claim, preauthorization and predetermination, all sharing one system string.
  public enum class Use(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Claim("claim", "http://hl7.org/fhir/claim-use", "Claim"),
    Preauthorization("preauthorization", "http://hl7.org/fhir/claim-use", "Preauthorization"),
    Predetermination("predetermination", "http://hl7.org/fhir/claim-use", "Predetermination");

    /**
     * Returns the lowercase code; for example, Preauthorization prints as "preauthorization".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * fromCode("claim") returns Claim; an unknown or blank code throws rather than returning
       * null, so callers parsing input must catch or prevalidate.
       */
      public fun fromCode(code: kotlin.String): Use =
        when (code) {
          "claim" -> Claim
          "preauthorization" -> Preauthorization
          "predetermination" -> Predetermination
          else -> throw IllegalArgumentException("Unknown code $code for enum Use")
        }
    }
  }

  // Overrides the DomainResource version, so a caller holding only a DomainResource still gets
  // this Builder type back. The nine required values go into the constructor in the order status,
  // type, use, patient, created, insurer, provider, outcome, insurance. status, use and outcome
  // are passed as the same Enumeration objects. insurance is mapped into a new MutableList of
  // builders.
  public override fun toBuilder(): Builder =
    Builder(status, type.toBuilder(), use, patient.toBuilder(), created.toBuilder(), insurer.toBuilder(), provider.toBuilder(), outcome, insurance.map { it.toBuilder() }.toMutableList()).apply {
      // Everything after this line is optional and is assigned inside apply, reading each source
      // value through this@ExplanationOfBenefit to avoid the builder's same-named properties.
      id = this@ExplanationOfBenefit.id
      meta = this@ExplanationOfBenefit.meta?.toBuilder()
      implicitRules = this@ExplanationOfBenefit.implicitRules?.toBuilder()
      language = this@ExplanationOfBenefit.language?.toBuilder()
      text = this@ExplanationOfBenefit.text?.toBuilder()
      // Each contained resource is turned into a Resource.Builder through its own toBuilder, so
      // the list may mix builders of different resource kinds.
      contained = this@ExplanationOfBenefit.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ExplanationOfBenefit.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ExplanationOfBenefit.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@ExplanationOfBenefit.identifier.map { it.toBuilder() }.toMutableList()
      subType = this@ExplanationOfBenefit.subType?.toBuilder()
      billablePeriod = this@ExplanationOfBenefit.billablePeriod?.toBuilder()
      enterer = this@ExplanationOfBenefit.enterer?.toBuilder()
      priority = this@ExplanationOfBenefit.priority?.toBuilder()
      fundsReserveRequested = this@ExplanationOfBenefit.fundsReserveRequested?.toBuilder()
      fundsReserve = this@ExplanationOfBenefit.fundsReserve?.toBuilder()
      related = this@ExplanationOfBenefit.related.map { it.toBuilder() }.toMutableList()
      prescription = this@ExplanationOfBenefit.prescription?.toBuilder()
      originalPrescription = this@ExplanationOfBenefit.originalPrescription?.toBuilder()
      payee = this@ExplanationOfBenefit.payee?.toBuilder()
      referral = this@ExplanationOfBenefit.referral?.toBuilder()
      facility = this@ExplanationOfBenefit.facility?.toBuilder()
      claim = this@ExplanationOfBenefit.claim?.toBuilder()
      claimResponse = this@ExplanationOfBenefit.claimResponse?.toBuilder()
      disposition = this@ExplanationOfBenefit.disposition?.toBuilder()
      preAuthRef = this@ExplanationOfBenefit.preAuthRef.map { it.toBuilder() }.toMutableList()
      preAuthRefPeriod = this@ExplanationOfBenefit.preAuthRefPeriod.map { it.toBuilder() }.toMutableList()
      careTeam = this@ExplanationOfBenefit.careTeam.map { it.toBuilder() }.toMutableList()
      supportingInfo = this@ExplanationOfBenefit.supportingInfo.map { it.toBuilder() }.toMutableList()
      diagnosis = this@ExplanationOfBenefit.diagnosis.map { it.toBuilder() }.toMutableList()
      procedure = this@ExplanationOfBenefit.procedure.map { it.toBuilder() }.toMutableList()
      precedence = this@ExplanationOfBenefit.precedence?.toBuilder()
      accident = this@ExplanationOfBenefit.accident?.toBuilder()
      item = this@ExplanationOfBenefit.item.map { it.toBuilder() }.toMutableList()
      addItem = this@ExplanationOfBenefit.addItem.map { it.toBuilder() }.toMutableList()
      // The top-level adjudication list uses Item.Adjudication builders, the same builder type
      // used inside items.
      adjudication = this@ExplanationOfBenefit.adjudication.map { it.toBuilder() }.toMutableList()
      total = this@ExplanationOfBenefit.total.map { it.toBuilder() }.toMutableList()
      payment = this@ExplanationOfBenefit.payment?.toBuilder()
      formCode = this@ExplanationOfBenefit.formCode?.toBuilder()
      form = this@ExplanationOfBenefit.form?.toBuilder()
      processNote = this@ExplanationOfBenefit.processNote.map { it.toBuilder() }.toMutableList()
      benefitPeriod = this@ExplanationOfBenefit.benefitPeriod?.toBuilder()
      benefitBalance = this@ExplanationOfBenefit.benefitBalance.map { it.toBuilder() }.toMutableList()
    }

  // Constructor parameters are the nine fields without defaults. insurance is a non-null
  // MutableList, but it may be empty, since the type does not forbid it. Extends
  // DomainResource.Builder so it can stand wherever that base builder is expected.
  public class Builder(
    public var status: Enumeration<ExplanationOfBenefit.ExplanationOfBenefitStatus>,
    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    public var use: Enumeration<ExplanationOfBenefit.Use>,
    public var patient: dev.ohs.fhir.model.r4.Reference.Builder,
    public var created: DateTime.Builder,
    public var insurer: dev.ohs.fhir.model.r4.Reference.Builder,
    public var provider: dev.ohs.fhir.model.r4.Reference.Builder,
    public var outcome: Enumeration<ExplanationOfBenefit.ClaimProcessingCodes>,
    public var insurance: MutableList<ExplanationOfBenefit.Insurance.Builder>,
  ) : DomainResource.Builder() {
    /**
     * id is a plain Kotlin string, written as kotlin.String because an unqualified String in this
     * package would name the model String type instead.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Holds Resource.Builder values of any kind; build calls build on each and collects the
     * results as the contained list.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var subType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var billablePeriod: dev.ohs.fhir.model.r4.Period.Builder? = null

    public var enterer: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var priority: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var fundsReserveRequested: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var fundsReserve: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var related: MutableList<ExplanationOfBenefit.Related.Builder> = mutableListOf()

    public var prescription: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var originalPrescription: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var payee: ExplanationOfBenefit.Payee.Builder? = null

    public var referral: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var facility: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var claim: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var claimResponse: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var disposition: dev.ohs.fhir.model.r4.String.Builder? = null

    public var preAuthRef: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

    public var preAuthRefPeriod: MutableList<dev.ohs.fhir.model.r4.Period.Builder> = mutableListOf()

    public var careTeam: MutableList<ExplanationOfBenefit.CareTeam.Builder> = mutableListOf()

    public var supportingInfo: MutableList<ExplanationOfBenefit.SupportingInfo.Builder> = mutableListOf()

    public var diagnosis: MutableList<ExplanationOfBenefit.Diagnosis.Builder> = mutableListOf()

    public var procedure: MutableList<ExplanationOfBenefit.Procedure.Builder> = mutableListOf()

    public var precedence: PositiveInt.Builder? = null

    public var accident: ExplanationOfBenefit.Accident.Builder? = null

    public var item: MutableList<ExplanationOfBenefit.Item.Builder> = mutableListOf()

    public var addItem: MutableList<ExplanationOfBenefit.AddItem.Builder> = mutableListOf()

    /**
     * Same builder type as Item.Builder's adjudication list, so an adjudication builder can be
     * moved between the two levels without conversion.
     */
    public var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()

    public var total: MutableList<ExplanationOfBenefit.Total.Builder> = mutableListOf()

    public var payment: ExplanationOfBenefit.Payment.Builder? = null

    public var formCode: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var form: dev.ohs.fhir.model.r4.Attachment.Builder? = null

    public var processNote: MutableList<ExplanationOfBenefit.ProcessNote.Builder> = mutableListOf()

    public var benefitPeriod: dev.ohs.fhir.model.r4.Period.Builder? = null

    public var benefitBalance: MutableList<ExplanationOfBenefit.BenefitBalance.Builder> = mutableListOf()

    /**
     * Reads the builder's current state and creates a new ExplanationOfBenefit. Required builders
     * are built directly, optional ones with ?.build(), and the three Enumeration fields pass
     * through unchanged. Each list is rebuilt with map, so later edits to the builder's lists do
     * not reach the returned resource. Calling build twice gives two equal but distinct resources.
     */
    public override fun build(): ExplanationOfBenefit =
      ExplanationOfBenefit(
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
        type = type.build(),
        subType = subType?.build(),
        use = use,
        patient = patient.build(),
        billablePeriod = billablePeriod?.build(),
        created = created.build(),
        enterer = enterer?.build(),
        insurer = insurer.build(),
        provider = provider.build(),
        priority = priority?.build(),
        fundsReserveRequested = fundsReserveRequested?.build(),
        fundsReserve = fundsReserve?.build(),
        related = related.map { it.build() },
        prescription = prescription?.build(),
        originalPrescription = originalPrescription?.build(),
        payee = payee?.build(),
        referral = referral?.build(),
        facility = facility?.build(),
        claim = claim?.build(),
        claimResponse = claimResponse?.build(),
        outcome = outcome,
        disposition = disposition?.build(),
        preAuthRef = preAuthRef.map { it.build() },
        preAuthRefPeriod = preAuthRefPeriod.map { it.build() },
        careTeam = careTeam.map { it.build() },
        supportingInfo = supportingInfo.map { it.build() },
        diagnosis = diagnosis.map { it.build() },
        procedure = procedure.map { it.build() },
        precedence = precedence?.build(),
        insurance = insurance.map { it.build() },
        accident = accident?.build(),
        item = item.map { it.build() },
        addItem = addItem.map { it.build() },
        adjudication = adjudication.map { it.build() },
        total = total.map { it.build() },
        payment = payment?.build(),
        formCode = formCode?.build(),
        form = form?.build(),
        processNote = processNote.map { it.build() },
        benefitPeriod = benefitPeriod?.build(),
        benefitBalance = benefitBalance.map { it.build() },
      )
  }
}
