/*
 * Holds a claim resource as nested data classes with read-only properties, and pairs the resource
 * and each nested element class with a mutable Builder. Edits flow value → toBuilder() → change
 * builder fields → build() → new value. Fields without a default are constructor parameters of
 * each Builder; the others start as null or empty lists. Fields that may hold one of several types
 * are sealed interfaces whose companion from() picks the first non-null alternative, and builders
 * hold those choice values directly instead of wrapping them. Two enums map coded strings to
 * constants, and encoding is delegated to the serializer classes named in each @Serializable
 * annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ClaimAccidentLocationSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimAccidentSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimCareTeamSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimInsuranceSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimItemDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimItemLocationSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimItemSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimItemServicedSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimPayeeSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimProcedureProcedureSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimProcedureSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimRelatedSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimSupportingInfoSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimSupportingInfoTimingSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimSupportingInfoValueSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A provider issued list of professional services and products which have been provided, or are to be provided, to a patient which is sent to an insurer for reimbursement.
 */
@Serializable(with = ClaimSerializer::class)
@SerialName("Claim")
public data class Claim(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<Claim.FinancialResourceStatusCodes>,
  public val type: dev.ohs.fhir.model.r4.CodeableConcept,
  public val subType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val use: Enumeration<Claim.Use>,
  public val patient: dev.ohs.fhir.model.r4.Reference,
  public val billablePeriod: dev.ohs.fhir.model.r4.Period? = null,
  public val created: DateTime,
  public val enterer: dev.ohs.fhir.model.r4.Reference? = null,
  public val insurer: dev.ohs.fhir.model.r4.Reference? = null,
  public val provider: dev.ohs.fhir.model.r4.Reference,
  public val priority: dev.ohs.fhir.model.r4.CodeableConcept,
  public val fundsReserve: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val related: List<Claim.Related> = emptyList(),
  public val prescription: dev.ohs.fhir.model.r4.Reference? = null,
  public val originalPrescription: dev.ohs.fhir.model.r4.Reference? = null,
  public val payee: Claim.Payee? = null,
  public val referral: dev.ohs.fhir.model.r4.Reference? = null,
  public val facility: dev.ohs.fhir.model.r4.Reference? = null,
  public val careTeam: List<Claim.CareTeam> = emptyList(),
  public val supportingInfo: List<Claim.SupportingInfo> = emptyList(),
  public val diagnosis: List<Claim.Diagnosis> = emptyList(),
  public val procedure: List<Claim.Procedure> = emptyList(),
  public val insurance: List<Claim.Insurance>,
  public val accident: Claim.Accident? = null,
  public val item: List<Claim.Item> = emptyList(),
  public val total: Money? = null,
) : DomainResource() {
  // Holds an optional reference, relationship concept and identifier, plus the inherited id and
  // extension lists. No own field is required, so Builder() takes no arguments, and an all-default
  // Related is accepted as far as this code checks.
  @Serializable(with = ClaimRelatedSerializer::class)
  public data class Related(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val claim: dev.ohs.fhir.model.r4.Reference? = null,
    public val relationship: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val reference: Identifier? = null,
  ) : BackboneElement() {
    /**
     * Copies the element field by field into a fresh Builder. Nested values become their own
     * builders, and the extension lists are mapped into new mutable lists, so later edits to the
     * builder's lists leave this instance's lists untouched. A null claim, relationship or
     * reference stays null through the ?. call.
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
     * Mutable counterpart of Related. Each property is a var that callers may replace or, for
     * lists, mutate in place before calling build().
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var claim: dev.ohs.fhir.model.r4.Reference.Builder? = null

      public var relationship: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var reference: Identifier.Builder? = null

      /**
       * Builds each nested builder and wraps the results in a new Related. map walks the lists
       * front to back, so list order is kept, and a null builder yields a null field. Each call
       * constructs a new instance from the builder's state at that moment.
       */
      public fun build(): Claim.Related =
        Claim.Related(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          claim = claim?.build(),
          relationship = relationship?.build(),
          reference = reference?.build(),
        )
    }
  }

  // Carries a type concept with no default and an optional party reference; the missing default is
  // why its Builder cannot be created empty.
  @Serializable(with = ClaimPayeeSerializer::class)
  public data class Payee(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept,
    public val party: dev.ohs.fhir.model.r4.Reference? = null,
  ) : BackboneElement() {
    /**
     * The type is handed to the Builder constructor as a builder. Only the optional party and the
     * inherited id and extensions are set afterwards inside apply.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder()).apply {
        id = this@Payee.id
        extension = this@Payee.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Payee.modifierExtension.map { it.toBuilder() }.toMutableList()
        party = this@Payee.party?.toBuilder()
      }

    /**
     * type is a constructor parameter because Payee has no default for it, so a caller creating a
     * Builder directly must supply a CodeableConcept.Builder up front.
     */
    public class Builder(
      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var party: dev.ohs.fhir.model.r4.Reference.Builder? = null

      /**
       * Converts type without a null check, since its var is non-nullable, and party only when it
       * is set, producing a new Payee on each call.
       */
      public fun build(): Claim.Payee =
        Claim.Payee(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          party = party?.build(),
        )
    }
  }

  // One care-team entry keyed by a PositiveInt sequence. sequence and provider have no defaults,
  // while responsible, role and qualification are optional. responsible uses the package's own
  // Boolean type, not kotlin.Boolean.
  @Serializable(with = ClaimCareTeamSerializer::class)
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
     * Seeds the Builder with builders for the two required fields, then copies the optional ones.
     * A CareTeam with sequence 1, a provider reference and no role yields a Builder whose role
     * stays null.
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
     * Both required values are constructor vars, so they can be swapped later but cannot start out
     * missing.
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
       * Rebuilds sequence and provider directly and the three optional fields through ?.build(),
       * so an unset role or qualification comes out as null.
       */
      public fun build(): Claim.CareTeam =
        Claim.CareTeam(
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

  // One entry of the claim's supportingInfo list: a sequence number and a category with no
  // defaults, plus optional code and reason and the two choice-typed fields timing and value.
  @Serializable(with = ClaimSupportingInfoSerializer::class)
  public data class SupportingInfo(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val sequence: PositiveInt,
    public val category: dev.ohs.fhir.model.r4.CodeableConcept,
    public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val timing: Claim.SupportingInfo.Timing? = null,
    public val `value`: Claim.SupportingInfo.Value? = null,
    public val reason: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Choice between a model Date and a model Period, each wrapper holding one value. Inside this
     * interface the names Date and Period mean the wrappers, which is why the wrapped types are
     * written with their full package path.
     */
    @Serializable(with = ClaimSupportingInfoTimingSerializer::class)
    public sealed interface Timing {
      public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Timing

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Timing

      /**
       * Safe-cast accessors: each returns the wrapper when this value is that alternative and null
       * otherwise, so calling asDate() on a Period gives null rather than throwing.
       */
      public fun asDate(): Date? = this as? Date

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * Builds a Timing from two candidate values checked in a fixed order. internal visibility
         * keeps it out of the API seen outside this module.
         */
        internal fun from(
          dateValue: dev.ohs.fhir.model.r4.Date?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
        ): Timing? =
          when {
            // Date wins over Period. from(d, p) with both non-null returns Date(d) and drops p,
            // from(null, p) returns Period(p), and from(null, null) returns null.
            dateValue != null -> Date(dateValue)
            periodValue != null -> Period(periodValue)
            else -> null
          }
      }
    }

    /**
     * Choice among five alternatives, each a data class wrapping one model value. Inside this
     * interface Boolean and String name these wrappers, not kotlin.Boolean or kotlin.String.
     */
    @Serializable(with = ClaimSupportingInfoValueSerializer::class)
    public sealed interface Value {
      public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

      public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Value

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Value

      /**
       * Returns the wrapper itself, not its content; read .value from the result to reach the
       * model Boolean. A Value holding any other alternative yields null.
       */
      public fun asBoolean(): Boolean? = this as? Boolean

      public fun asString(): String? = this as? String

      public fun asQuantity(): Quantity? = this as? Quantity

      public fun asAttachment(): Attachment? = this as? Attachment

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Checks the candidates in parameter order and wraps the first non-null one; once one
         * matches, the later arguments are ignored.
         */
        internal fun from(
          booleanValue: dev.ohs.fhir.model.r4.Boolean?,
          stringValue: dev.ohs.fhir.model.r4.String?,
          quantityValue: dev.ohs.fhir.model.r4.Quantity?,
          attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Value? =
          when {
            // Priority runs boolean, string, quantity, attachment, reference. from(null, s, q,
            // null, null) gives String(s) and discards q, and five nulls give null.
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
     * The required sequence and category become builders passed to the constructor. timing and
     * value are assigned as the same choice objects, because choice types have no builders here.
     */
    public fun toBuilder(): Builder =
      Builder(sequence.toBuilder(), category.toBuilder()).apply {
        id = this@SupportingInfo.id
        extension = this@SupportingInfo.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@SupportingInfo.modifierExtension.map { it.toBuilder() }.toMutableList()
        code = this@SupportingInfo.code?.toBuilder()
        // The same Timing instance is now held by both this SupportingInfo and the builder.
        // Assigning a new Timing on the builder does not change this instance.
        timing = this@SupportingInfo.timing
        `value` = this@SupportingInfo.`value`
        reason = this@SupportingInfo.reason?.toBuilder()
      }

    /**
     * Holds sequence and category as required builder vars and the optional fields as nullable
     * vars.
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
       * Holds a finished choice value rather than a builder, so changing it means assigning a new
       * wrapper such as Timing.Period(period), or null to leave it out.
       */
      public var timing: Claim.SupportingInfo.Timing? = null

      public var `value`: Claim.SupportingInfo.Value? = null

      public var reason: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Passes timing and value through unchanged and builds the rest. A builder with sequence 2,
       * a category and value = Value.String(s) yields a SupportingInfo whose value is that same
       * wrapper.
       */
      public fun build(): Claim.SupportingInfo =
        Claim.SupportingInfo(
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

  // One diagnosis entry: a sequence number, a required diagnosis choice, and optional type list,
  // onAdmission and packageCode. The choice has no default, so it must be given to both the data
  // class and its Builder.
  @Serializable(with = ClaimDiagnosisSerializer::class)
  public data class Diagnosis(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val sequence: PositiveInt,
    public val diagnosis: Claim.Diagnosis.Diagnosis_2,
    public val type: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val onAdmission: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val packageCode: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Choice between a CodeableConcept wrapper and a Reference wrapper, each holding the package
     * type of the same name. Within the interface the short names refer to the wrappers.
     */
    @Serializable(with = ClaimDiagnosisDiagnosisSerializer::class)
    public sealed interface Diagnosis_2 {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Diagnosis_2

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Diagnosis_2

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * CodeableConcept is checked before Reference, so from(c, r) with both set returns
         * CodeableConcept(c). from(null, null) returns null, a result the non-nullable
         * Diagnosis.diagnosis field cannot take.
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
     * Passes the diagnosis choice object straight to the Builder constructor, since choice values
     * have no builder. The type list is mapped into fresh builders in its original order.
     */
    public fun toBuilder(): Builder =
      Builder(sequence.toBuilder(), diagnosis).apply {
        id = this@Diagnosis.id
        extension = this@Diagnosis.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Diagnosis.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Diagnosis.type.map { it.toBuilder() }.toMutableList()
        onAdmission = this@Diagnosis.onAdmission?.toBuilder()
        packageCode = this@Diagnosis.packageCode?.toBuilder()
      }

    /**
     * The required choice value sits in the constructor next to the sequence builder and stays a
     * plain Diagnosis_2 value.
     */
    public class Builder(
      public var sequence: PositiveInt.Builder,
      public var diagnosis: Claim.Diagnosis.Diagnosis_2,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var onAdmission: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var packageCode: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Leaves diagnosis untouched and builds every other field; an empty type list stays empty,
       * and unset optional concepts come out as null.
       */
      public fun build(): Claim.Diagnosis =
        Claim.Diagnosis(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          sequence = sequence.build(),
          diagnosis = diagnosis,
          type = type.map { it.build() },
          onAdmission = onAdmission?.build(),
          packageCode = packageCode?.build(),
        )
    }
  }

  // One procedure entry with a sequence, optional type list and DateTime, a required procedure
  // choice and a list of udi references. The nested choice interface shares the class's name, so
  // the property is typed with the full path Claim.Procedure.Procedure.
  @Serializable(with = ClaimProcedureSerializer::class)
  public data class Procedure(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val sequence: PositiveInt,
    public val type: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val date: DateTime? = null,
    public val procedure: Claim.Procedure.Procedure,
    public val udi: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Choice between a CodeableConcept and a Reference. Inside this interface the bare name
     * Procedure refers to the interface itself, not the enclosing data class.
     */
    @Serializable(with = ClaimProcedureProcedureSerializer::class)
    public sealed interface Procedure {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Procedure

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Procedure

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Same first-non-null rule as the other choice factories: the CodeableConcept argument
         * wins over the Reference. Two nulls give null, which the non-nullable procedure field
         * cannot take.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Procedure? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * The procedure choice is reused as it is. The optional date becomes a DateTime builder, and
     * the type and udi lists are mapped into new mutable lists of builders.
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
     * sequence and procedure are required up front; the rest default to null or empty lists.
     */
    public class Builder(
      public var sequence: PositiveInt.Builder,
      public var procedure: Claim.Procedure.Procedure,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var date: DateTime.Builder? = null

      public var udi: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      /**
       * Each list is rebuilt element by element in its original order, and the procedure choice is
       * passed through unchanged.
       */
      public fun build(): Claim.Procedure =
        Claim.Procedure(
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

  // One coverage entry with three fields that have no default, sequence, focal and coverage, and
  // optional identifier, businessArrangement, preAuthRef list and claimResponse. focal is the
  // package's Boolean type, not kotlin.Boolean.
  @Serializable(with = ClaimInsuranceSerializer::class)
  public data class Insurance(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val sequence: PositiveInt,
    public val focal: dev.ohs.fhir.model.r4.Boolean,
    public val identifier: Identifier? = null,
    public val coverage: dev.ohs.fhir.model.r4.Reference,
    public val businessArrangement: dev.ohs.fhir.model.r4.String? = null,
    public val preAuthRef: List<dev.ohs.fhir.model.r4.String> = emptyList(),
    public val claimResponse: dev.ohs.fhir.model.r4.Reference? = null,
  ) : BackboneElement() {
    /**
     * Creates builders for the three required fields as constructor arguments before copying the
     * optional ones. Each preAuthRef string gets its own builder.
     */
    public fun toBuilder(): Builder =
      Builder(sequence.toBuilder(), focal.toBuilder(), coverage.toBuilder()).apply {
        id = this@Insurance.id
        extension = this@Insurance.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Insurance.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@Insurance.identifier?.toBuilder()
        businessArrangement = this@Insurance.businessArrangement?.toBuilder()
        preAuthRef = this@Insurance.preAuthRef.map { it.toBuilder() }.toMutableList()
        claimResponse = this@Insurance.claimResponse?.toBuilder()
      }

    /**
     * Requires builders for sequence, focal and coverage, so an Insurance.Builder cannot exist
     * without them.
     */
    public class Builder(
      public var sequence: PositiveInt.Builder,
      public var focal: dev.ohs.fhir.model.r4.Boolean.Builder,
      public var coverage: dev.ohs.fhir.model.r4.Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: Identifier.Builder? = null

      public var businessArrangement: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * Holds builders of the package's String type; an empty list builds to an empty preAuthRef,
       * and duplicates are kept because build() only maps.
       */
      public var preAuthRef: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

      public var claimResponse: dev.ohs.fhir.model.r4.Reference.Builder? = null

      /**
       * Builds the three required builders directly and the optional ones through ?.build(),
       * keeping preAuthRef order.
       */
      public fun build(): Claim.Insurance =
        Claim.Insurance(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          sequence = sequence.build(),
          focal = focal.build(),
          identifier = identifier?.build(),
          coverage = coverage.build(),
          businessArrangement = businessArrangement?.build(),
          preAuthRef = preAuthRef.map { it.build() },
          claimResponse = claimResponse?.build(),
        )
    }
  }

  // Holds a required model Date, an optional type concept and an optional location choice.
  @Serializable(with = ClaimAccidentSerializer::class)
  public data class Accident(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val date: dev.ohs.fhir.model.r4.Date,
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val location: Claim.Accident.Location? = null,
  ) : BackboneElement() {
    /**
     * Choice between an Address and a Reference. It is a separate type from Claim.Item.Location,
     * which also allows a CodeableConcept, so values of one cannot be assigned to the other.
     */
    @Serializable(with = ClaimAccidentLocationSerializer::class)
    public sealed interface Location {
      public data class Address(public val `value`: dev.ohs.fhir.model.r4.Address) : Location

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Location

      public fun asAddress(): Address? = this as? Address

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Address is preferred. from(a, r) returns Address(a), from(null, r) returns Reference(r),
         * and from(null, null) returns null, which the nullable location field accepts.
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
     * date has no default and goes through the constructor as a builder. location is copied as the
     * same choice object.
     */
    public fun toBuilder(): Builder =
      Builder(date.toBuilder()).apply {
        id = this@Accident.id
        extension = this@Accident.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Accident.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Accident.type?.toBuilder()
        location = this@Accident.location
      }

    /**
     * Takes only the required date builder; type and location may stay null.
     */
    public class Builder(
      public var date: dev.ohs.fhir.model.r4.Date.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var location: Claim.Accident.Location? = null

      /**
       * Builds date and the optional type, and hands location over unchanged.
       */
      public fun build(): Claim.Accident =
        Claim.Accident(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          date = date.build(),
          type = type?.build(),
          location = location,
        )
    }
  }

  // A billed line with a sequence and a productOrService that have no defaults, four lists of
  // PositiveInt sequence values, pricing fields, two choice fields and a nested detail list.
  // quantity, unitPrice, factor and net are stored independently and nothing is computed from
  // them, so net is whatever the caller sets.
  @Serializable(with = ClaimItemSerializer::class)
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
    public val serviced: Claim.Item.Serviced? = null,
    public val location: Claim.Item.Location? = null,
    public val quantity: dev.ohs.fhir.model.r4.Quantity? = null,
    public val unitPrice: Money? = null,
    public val factor: Decimal? = null,
    public val net: Money? = null,
    public val udi: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
    public val bodySite: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val subSite: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val encounter: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
    public val detail: List<Claim.Item.Detail> = emptyList(),
  ) : BackboneElement() {
    // Second level of the item tree. It has the same pricing and coding fields as Item, lacks the
    // four sequence lists, serviced, location, bodySite, subSite and encounter, and adds its own
    // subDetail list.
    @Serializable(with = ClaimItemDetailSerializer::class)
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
      public val unitPrice: Money? = null,
      public val factor: Decimal? = null,
      public val net: Money? = null,
      public val udi: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
      public val subDetail: List<Claim.Item.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {
      /**
       * Third and deepest level. It has the same fields as Detail except subDetail, so the tree
       * stops here.
       */
      @Serializable(with = ClaimItemDetailSubDetailSerializer::class)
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
        public val unitPrice: Money? = null,
        public val factor: Decimal? = null,
        public val net: Money? = null,
        public val udi: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
      ) : BackboneElement() {
        /**
         * Seeds the builder with sequence and productOrService, the two fields without defaults.
         * It then maps the modifier, programCode and udi lists into new builder lists and converts
         * each optional value only when present.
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
          }

        /**
         * Mutable form of SubDetail. The two required builders are constructor vars, and all other
         * fields start null or empty.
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

          public var unitPrice: Money.Builder? = null

          public var factor: Decimal.Builder? = null

          public var net: Money.Builder? = null

          public var udi: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

          /**
           * Converts every builder back. A builder with sequence 1, a productOrService and net
           * left null produces a SubDetail whose net is null.
           */
          public fun build(): Claim.Item.Detail.SubDetail =
            Claim.Item.Detail.SubDetail(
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
            )
        }
      }

      /**
       * Works like SubDetail.toBuilder but also recurses into subDetail. A Detail with two
       * sub-details yields a builder holding two SubDetail.Builder objects in the same order.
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
          // Each SubDetail converts itself here, so a sub-detail is edited through the builder
          // inside this list rather than on the original value.
          subDetail = this@Detail.subDetail.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Required sequence and productOrService come first. subDetail holds builders, so nested
       * entries stay editable until the whole Detail is built.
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

        public var unitPrice: Money.Builder? = null

        public var factor: Decimal.Builder? = null

        public var net: Money.Builder? = null

        public var udi: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

        public var subDetail: MutableList<Claim.Item.Detail.SubDetail.Builder> = mutableListOf()

        /**
         * Builds the nested SubDetail builders through subDetail.map, so one build() call on a
         * Detail produces its whole two-level subtree.
         */
        public fun build(): Claim.Item.Detail =
          Claim.Item.Detail(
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
            subDetail = subDetail.map { it.build() },
          )
      }
    }

    // Choice between a model Date and a Period. It has the same shape as SupportingInfo.Timing but
    // is a separate type, so a Timing.Date cannot be assigned where a Serviced is expected.
    @Serializable(with = ClaimItemServicedSerializer::class)
    public sealed interface Serviced {
      public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Serviced

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Serviced

      public fun asDate(): Date? = this as? Date

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * Date is tried before Period. from(null, p) returns Period(p), and from(null, null)
         * returns null.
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

    // Three-way choice among CodeableConcept, Address and Reference wrappers; the short names
    // inside refer to these wrappers.
    @Serializable(with = ClaimItemLocationSerializer::class)
    public sealed interface Location {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Location

      public data class Address(public val `value`: dev.ohs.fhir.model.r4.Address) : Location

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Location

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asAddress(): Address? = this as? Address

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Checks CodeableConcept, then Address, then Reference, and wraps the first non-null one.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          addressValue: dev.ohs.fhir.model.r4.Address?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Location? =
          when {
            // from(null, a, r) returns Address(a) and ignores r. The result is null only when all
            // three arguments are null.
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            addressValue != null -> Address(addressValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    // Converts the two required fields into constructor arguments and maps the list fields into
    // new builder lists. Optional single values are converted with ?., and serviced and location
    // are copied as the same choice objects.
    public fun toBuilder(): Builder =
      Builder(sequence.toBuilder(), productOrService.toBuilder()).apply {
        id = this@Item.id
        extension = this@Item.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Item.modifierExtension.map { it.toBuilder() }.toMutableList()
        // The sequence values are PositiveInt values turned into builders one by one; this code
        // does not look them up in the careTeam, diagnosis, procedure or supportingInfo lists.
        careTeamSequence = this@Item.careTeamSequence.map { it.toBuilder() }.toMutableList()
        diagnosisSequence = this@Item.diagnosisSequence.map { it.toBuilder() }.toMutableList()
        procedureSequence = this@Item.procedureSequence.map { it.toBuilder() }.toMutableList()
        informationSequence = this@Item.informationSequence.map { it.toBuilder() }.toMutableList()
        revenue = this@Item.revenue?.toBuilder()
        category = this@Item.category?.toBuilder()
        modifier = this@Item.modifier.map { it.toBuilder() }.toMutableList()
        programCode = this@Item.programCode.map { it.toBuilder() }.toMutableList()
        // Choice values have no builders here, so the builder holds the same objects this Item
        // holds.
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
        detail = this@Item.detail.map { it.toBuilder() }.toMutableList()
      }

    // Has one var per Item field. detail holds Detail.Builder objects, so the whole detail and
    // sub-detail tree stays editable until build().
    public class Builder(
      public var sequence: PositiveInt.Builder,
      public var productOrService: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * An empty list builds to an empty careTeamSequence, and repeated numbers are kept because
       * build() only maps.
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
       * Assign a Serviced.Date or Serviced.Period wrapper, or null to leave the field out.
       */
      public var serviced: Claim.Item.Serviced? = null

      public var location: Claim.Item.Location? = null

      public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

      public var unitPrice: Money.Builder? = null

      public var factor: Decimal.Builder? = null

      public var net: Money.Builder? = null

      public var udi: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public var bodySite: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var subSite: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var encounter: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public var detail: MutableList<Claim.Item.Detail.Builder> = mutableListOf()

      /**
       * Builds the whole item subtree in one call, recursing through detail into subDetail. Lists
       * keep their order, and the choice fields are passed through unchanged.
       */
      public fun build(): Claim.Item =
        Claim.Item(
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
          detail = detail.map { it.build() },
        )
    }
  }

  // Maps the four status codes to constants. Each constant keeps its code, a code-system URI and a
  // display label. display is declared nullable, but each constant here sets it.
  public enum class FinancialResourceStatusCodes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    /**
     * Returns the code rather than the constant name, so a string template prints entered-in-error
     * for EnteredInError.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Reverse lookup by exact, case-sensitive match. fromCode("draft") gives Draft, while
       * fromCode("Draft") throws IllegalArgumentException with the message Unknown code Draft for
       * enum FinancialResourceStatusCodes.
       */
      public fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
        }
    }
  }

  // Maps the three use codes to constants, with the same code, system and display layout as the
  // status enum.
  public enum class Use(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * Inside this enum, including its companion, the bare name Claim means this constant rather
     * than the enclosing data class.
     */
    Claim("claim", "http://hl7.org/fhir/claim-use", "Claim"),
    Preauthorization("preauthorization", "http://hl7.org/fhir/claim-use", "Preauthorization"),
    Predetermination("predetermination", "http://hl7.org/fhir/claim-use", "Predetermination");

    /**
     * Yields the code, such as preauthorization, so printing a constant gives its lowercase code
     * rather than the constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Same exact-match rule as the status lookup: "claim" gives Claim, and any other spelling,
       * such as "Claim", throws IllegalArgumentException.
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

  // Overrides the DomainResource version and returns Claim.Builder. The eight required fields go
  // into the constructor. status and use are passed as the same Enumeration objects, because the
  // Builder holds Enumeration values rather than builders. insurance becomes a fresh mutable list
  // of Insurance builders, and the optional and inherited resource fields are copied afterwards
  // inside apply.
  public override fun toBuilder(): Builder =
    Builder(status, type.toBuilder(), use, patient.toBuilder(), created.toBuilder(), provider.toBuilder(), priority.toBuilder(), insurance.map { it.toBuilder() }.toMutableList()).apply {
      id = this@Claim.id
      meta = this@Claim.meta?.toBuilder()
      implicitRules = this@Claim.implicitRules?.toBuilder()
      language = this@Claim.language?.toBuilder()
      text = this@Claim.text?.toBuilder()
      // Each contained resource converts itself through toBuilder(), and build() later turns each
      // Resource.Builder back into a Resource.
      contained = this@Claim.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Claim.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Claim.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Claim.identifier.map { it.toBuilder() }.toMutableList()
      subType = this@Claim.subType?.toBuilder()
      billablePeriod = this@Claim.billablePeriod?.toBuilder()
      enterer = this@Claim.enterer?.toBuilder()
      insurer = this@Claim.insurer?.toBuilder()
      fundsReserve = this@Claim.fundsReserve?.toBuilder()
      related = this@Claim.related.map { it.toBuilder() }.toMutableList()
      prescription = this@Claim.prescription?.toBuilder()
      originalPrescription = this@Claim.originalPrescription?.toBuilder()
      payee = this@Claim.payee?.toBuilder()
      referral = this@Claim.referral?.toBuilder()
      facility = this@Claim.facility?.toBuilder()
      careTeam = this@Claim.careTeam.map { it.toBuilder() }.toMutableList()
      supportingInfo = this@Claim.supportingInfo.map { it.toBuilder() }.toMutableList()
      diagnosis = this@Claim.diagnosis.map { it.toBuilder() }.toMutableList()
      procedure = this@Claim.procedure.map { it.toBuilder() }.toMutableList()
      accident = this@Claim.accident?.toBuilder()
      // Nested element lists convert through their own toBuilder(), so one call makes the whole
      // tree editable, down to item sub-details.
      item = this@Claim.item.map { it.toBuilder() }.toMutableList()
      total = this@Claim.total?.toBuilder()
    }

  // Extends DomainResource.Builder. The constructor lists exactly the Claim fields that have no
  // default, so a Builder cannot be made without them. insurance is among them even though it is a
  // list, and build() maps it as given, so an empty list yields a Claim with no insurance entries.
  public class Builder(
    public var status: Enumeration<Claim.FinancialResourceStatusCodes>,
    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    public var use: Enumeration<Claim.Use>,
    public var patient: dev.ohs.fhir.model.r4.Reference.Builder,
    public var created: DateTime.Builder,
    public var provider: dev.ohs.fhir.model.r4.Reference.Builder,
    public var priority: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    public var insurance: MutableList<Claim.Insurance.Builder>,
  ) : DomainResource.Builder() {
    /**
     * A plain kotlin.String, not a builder. In this package the bare name String means the model
     * String type, which is why kotlin.String is spelled out.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Assigning a new list replaces the contents wholesale; mutating it adds or removes resources
     * that build() will convert in list order.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var subType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var billablePeriod: dev.ohs.fhir.model.r4.Period.Builder? = null

    public var enterer: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var insurer: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var fundsReserve: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var related: MutableList<Claim.Related.Builder> = mutableListOf()

    public var prescription: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var originalPrescription: dev.ohs.fhir.model.r4.Reference.Builder? = null

    /**
     * Null leaves payee out of the built Claim; otherwise it needs its type builder, set through
     * the Payee.Builder constructor.
     */
    public var payee: Claim.Payee.Builder? = null

    public var referral: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var facility: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var careTeam: MutableList<Claim.CareTeam.Builder> = mutableListOf()

    public var supportingInfo: MutableList<Claim.SupportingInfo.Builder> = mutableListOf()

    public var diagnosis: MutableList<Claim.Diagnosis.Builder> = mutableListOf()

    public var procedure: MutableList<Claim.Procedure.Builder> = mutableListOf()

    /**
     * Holds a builder, not a finished Accident, so its date and type can still be changed; its
     * location stays a choice object.
     */
    public var accident: Claim.Accident.Builder? = null

    public var item: MutableList<Claim.Item.Builder> = mutableListOf()

    public var total: Money.Builder? = null

    /**
     * Builds every nested builder and assembles a new Claim on each call, while status and use
     * pass through as stored. Because the element builders recurse, one call rebuilds the full
     * tree from the builder's current contents.
     */
    public override fun build(): Claim =
      Claim(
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
        insurer = insurer?.build(),
        provider = provider.build(),
        priority = priority.build(),
        fundsReserve = fundsReserve?.build(),
        related = related.map { it.build() },
        prescription = prescription?.build(),
        originalPrescription = originalPrescription?.build(),
        payee = payee?.build(),
        referral = referral?.build(),
        facility = facility?.build(),
        careTeam = careTeam.map { it.build() },
        supportingInfo = supportingInfo.map { it.build() },
        diagnosis = diagnosis.map { it.build() },
        procedure = procedure.map { it.build() },
        insurance = insurance.map { it.build() },
        accident = accident?.build(),
        item = item.map { it.build() },
        total = total?.build(),
      )
  }
}
