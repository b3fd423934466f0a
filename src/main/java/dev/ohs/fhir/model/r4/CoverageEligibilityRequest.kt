/*
 * Models a request to an insurer about a patient's coverage as an immutable data class. It has
 * nested SupportingInfo, Insurance and Item parts, a Diagnosis under Item, two choice types
 * (Serviced and Diagnosis_2), and enums for status and purpose. Each data class has a mutable
 * Builder: toBuilder converts nested values into their builders and build converts them back, so
 * an edit runs toBuilder, change fields, build. Choice values, the status Enumeration and the
 * purpose list have no builder step and move between object and builder as the same references.
 * Required fields are Builder constructor arguments, and Item and Diagnosis have none, so their
 * Builders take no arguments.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestInsuranceSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestItemDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestItemSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestServicedSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestSupportingInfoSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The CoverageEligibilityRequest provides patient and insurance coverage information to an insurer for them to respond, in the form of an CoverageEligibilityResponse, with information regarding whether the stated coverage is valid and in-force and optionally to provide the insurance details of the policy.
 */
@Serializable(with = CoverageEligibilityRequestSerializer::class)
@SerialName("CoverageEligibilityRequest")
public data class CoverageEligibilityRequest(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<CoverageEligibilityRequest.EligibilityRequestStatus>,
  public val priority: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val purpose: List<Enumeration<CoverageEligibilityRequest.EligibilityRequestPurpose>>,
  public val patient: dev.ohs.fhir.model.r4.Reference,
  public val serviced: CoverageEligibilityRequest.Serviced? = null,
  public val created: DateTime,
  public val enterer: dev.ohs.fhir.model.r4.Reference? = null,
  public val provider: dev.ohs.fhir.model.r4.Reference? = null,
  public val insurer: dev.ohs.fhir.model.r4.Reference,
  public val facility: dev.ohs.fhir.model.r4.Reference? = null,
  public val supportingInfo: List<CoverageEligibilityRequest.SupportingInfo> = emptyList(),
  public val insurance: List<CoverageEligibilityRequest.Insurance> = emptyList(),
  public val item: List<CoverageEligibilityRequest.Item> = emptyList(),
) : DomainResource() {
  // A supporting-information entry with a required sequence number and a required reference to the
  // information. appliesToAll is optional and stays null unless set.
  @Serializable(with = CoverageEligibilityRequestSupportingInfoSerializer::class)
  public data class SupportingInfo(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val sequence: PositiveInt,
    public val information: dev.ohs.fhir.model.r4.Reference,
    public val appliesToAll: Boolean? = null,
  ) : BackboneElement() {
    /**
     * sequence and information go into the Builder constructor as builders. appliesToAll is the
     * model's Boolean, which has its own builder, and it is converted only when present.
     */
    public fun toBuilder(): Builder =
      Builder(sequence.toBuilder(), information.toBuilder()).apply {
        id = this@SupportingInfo.id
        extension = this@SupportingInfo.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@SupportingInfo.modifierExtension.map { it.toBuilder() }.toMutableList()
        appliesToAll = this@SupportingInfo.appliesToAll?.toBuilder()
      }

    /**
     * Cannot be created without builders for the sequence and the information reference.
     */
    public class Builder(
      public var sequence: PositiveInt.Builder,
      public var information: dev.ohs.fhir.model.r4.Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var appliesToAll: Boolean.Builder? = null

      public fun build(): CoverageEligibilityRequest.SupportingInfo =
        CoverageEligibilityRequest.SupportingInfo(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          sequence = sequence.build(),
          information = information.build(),
          appliesToAll = appliesToAll?.build(),
        )
    }
  }

  // An insurance entry whose coverage reference is required. focal and businessArrangement are
  // optional model values and stay null unless set.
  @Serializable(with = CoverageEligibilityRequestInsuranceSerializer::class)
  public data class Insurance(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val focal: Boolean? = null,
    public val coverage: dev.ohs.fhir.model.r4.Reference,
    public val businessArrangement: String? = null,
  ) : BackboneElement() {
    /**
     * coverage seeds the Builder, and focal and businessArrangement become builders only when
     * non-null.
     */
    public fun toBuilder(): Builder =
      Builder(coverage.toBuilder()).apply {
        id = this@Insurance.id
        extension = this@Insurance.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Insurance.modifierExtension.map { it.toBuilder() }.toMutableList()
        focal = this@Insurance.focal?.toBuilder()
        businessArrangement = this@Insurance.businessArrangement?.toBuilder()
      }

    public class Builder(
      public var coverage: dev.ohs.fhir.model.r4.Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var focal: Boolean.Builder? = null

      public var businessArrangement: String.Builder? = null

      public fun build(): CoverageEligibilityRequest.Insurance =
        CoverageEligibilityRequest.Insurance(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          focal = focal?.build(),
          coverage = coverage.build(),
          businessArrangement = businessArrangement?.build(),
        )
    }
  }

  // A line of product or service in the request. No field is required, so an Item can be built
  // from defaults alone. quantity and unitPrice hold the model's Quantity and Money directly,
  // unlike Coverage's cost value, which wraps them in a choice.
  @Serializable(with = CoverageEligibilityRequestItemSerializer::class)
  public data class Item(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val supportingInfoSequence: List<PositiveInt> = emptyList(),
    public val category: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val productOrService: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val modifier: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val provider: dev.ohs.fhir.model.r4.Reference? = null,
    public val quantity: Quantity? = null,
    public val unitPrice: Money? = null,
    public val facility: dev.ohs.fhir.model.r4.Reference? = null,
    public val diagnosis: List<CoverageEligibilityRequest.Item.Diagnosis> = emptyList(),
    public val detail: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * One diagnosis for an item. Its only own field is the optional diagnosis choice, so a
     * Diagnosis with no choice set is allowed.
     */
    @Serializable(with = CoverageEligibilityRequestItemDiagnosisSerializer::class)
    public data class Diagnosis(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val diagnosis: CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2? = null,
    ) : BackboneElement() {
      /**
       * Choice of how a diagnosis is given, either as a coded concept or as a reference. The
       * variants reuse the names CodeableConcept and Reference and shadow the model types inside
       * this interface. That is why the wrapped types carry their full package and why
       * asCodeableConcept returns the variant, not the model type.
       */
      @Serializable(with = CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer::class)
      public sealed interface Diagnosis_2 {
        public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Diagnosis_2

        public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Diagnosis_2

        /**
         * Each accessor returns null for the other variant instead of throwing.
         */
        public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

        public fun asReference(): Reference? = this as? Reference

        public companion object {
          /**
           * Checks the coded concept first, so when both inputs are non-null the reference is
           * dropped. from(c, r) gives CodeableConcept(c), from(null, r) gives Reference(r), and
           * from(null, null) gives null.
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
       * The Builder has no required fields, so it starts empty. diagnosis is copied as the same
       * Diagnosis_2 instance because the choice has no builder.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Diagnosis.id
          extension = this@Diagnosis.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Diagnosis.modifierExtension.map { it.toBuilder() }.toMutableList()
          diagnosis = this@Diagnosis.diagnosis
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var diagnosis: CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2? = null

        /**
         * Passes the choice through unchanged and rebuilds only the extension lists.
         */
        public fun build(): CoverageEligibilityRequest.Item.Diagnosis =
          CoverageEligibilityRequest.Item.Diagnosis(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            diagnosis = diagnosis,
          )
      }
    }

    /**
     * Converts every field to builders, including each PositiveInt in supportingInfoSequence and
     * each Diagnosis. map walks in order, so each list keeps its order.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Item.id
        extension = this@Item.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Item.modifierExtension.map { it.toBuilder() }.toMutableList()
        supportingInfoSequence = this@Item.supportingInfoSequence.map { it.toBuilder() }.toMutableList()
        category = this@Item.category?.toBuilder()
        productOrService = this@Item.productOrService?.toBuilder()
        modifier = this@Item.modifier.map { it.toBuilder() }.toMutableList()
        provider = this@Item.provider?.toBuilder()
        quantity = this@Item.quantity?.toBuilder()
        unitPrice = this@Item.unitPrice?.toBuilder()
        facility = this@Item.facility?.toBuilder()
        diagnosis = this@Item.diagnosis.map { it.toBuilder() }.toMutableList()
        detail = this@Item.detail.map { it.toBuilder() }.toMutableList()
      }

    /**
     * All fields start null or empty, so Builder().build() yields an Item with nothing set.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var supportingInfoSequence: MutableList<PositiveInt.Builder> = mutableListOf()

      public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var productOrService: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var modifier: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var provider: dev.ohs.fhir.model.r4.Reference.Builder? = null

      public var quantity: Quantity.Builder? = null

      public var unitPrice: Money.Builder? = null

      public var facility: dev.ohs.fhir.model.r4.Reference.Builder? = null

      public var diagnosis: MutableList<CoverageEligibilityRequest.Item.Diagnosis.Builder> = mutableListOf()

      public var detail: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      /**
       * Rebuilds each nested builder and maps every list into a new list, so later edits to this
       * builder don't reach the returned Item.
       */
      public fun build(): CoverageEligibilityRequest.Item =
        CoverageEligibilityRequest.Item(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          supportingInfoSequence = supportingInfoSequence.map { it.build() },
          category = category?.build(),
          productOrService = productOrService?.build(),
          modifier = modifier.map { it.build() },
          provider = provider?.build(),
          quantity = quantity?.build(),
          unitPrice = unitPrice?.build(),
          facility = facility?.build(),
          diagnosis = diagnosis.map { it.build() },
          detail = detail.map { it.build() },
        )
    }
  }

  // Choice of when the service takes place, as a single date or as a period. The Date and Period
  // variants shadow the model types inside this interface, so the wrapped types carry their full
  // package.
  @Serializable(with = CoverageEligibilityRequestServicedSerializer::class)
  public sealed interface Serviced {
    public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Serviced

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Serviced

    public fun asDate(): Date? = this as? Date

    public fun asPeriod(): Period? = this as? Period

    public companion object {
      /**
       * A non-null date wins over a period, so from(d, p) gives Date(d), from(null, p) gives
       * Period(p), and from(null, null) gives null.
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

  // Values allowed in purpose. A request holds a list of them, each wrapped in an Enumeration,
  // each with its code, coding system and display text.
  public enum class EligibilityRequestPurpose(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    AuthRequirements("auth-requirements", "http://hl7.org/fhir/eligibilityrequest-purpose", "Coverage auth-requirements"),
    Benefits("benefits", "http://hl7.org/fhir/eligibilityrequest-purpose", "Coverage benefits"),
    Discovery("discovery", "http://hl7.org/fhir/eligibilityrequest-purpose", "Coverage Discovery"),
    Validation("validation", "http://hl7.org/fhir/eligibilityrequest-purpose", "Coverage Validation");

    /**
     * Returns the wire code, so AuthRequirements prints as auth-requirements.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive lookup by code. fromCode("benefits") gives Benefits, while
       * "Benefits" or an unknown string throws IllegalArgumentException naming the code.
       */
      public fun fromCode(code: kotlin.String): EligibilityRequestPurpose =
        when (code) {
          "auth-requirements" -> AuthRequirements
          "benefits" -> Benefits
          "discovery" -> Discovery
          "validation" -> Validation
          else -> throw IllegalArgumentException("Unknown code $code for enum EligibilityRequestPurpose")
        }
    }
  }

  // Status codes for status. These are the same four codes and system as
  // Coverage.FinancialResourceStatusCodes, declared as a separate enum type.
  public enum class EligibilityRequestStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact match on the code string. Anything outside the four codes, including the empty
       * string, throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): EligibilityRequestStatus =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum EligibilityRequestStatus")
        }
    }
  }

  // The five required fields go into the Builder constructor. status and purpose are passed as the
  // same objects, while patient, created and insurer become builders. purpose is not copied, so
  // the builder and this object share one read-only list, and changing it on the builder means
  // assigning a new list.
  public override fun toBuilder(): Builder =
    Builder(status, purpose, patient.toBuilder(), created.toBuilder(), insurer.toBuilder()).apply {
      id = this@CoverageEligibilityRequest.id
      meta = this@CoverageEligibilityRequest.meta?.toBuilder()
      implicitRules = this@CoverageEligibilityRequest.implicitRules?.toBuilder()
      language = this@CoverageEligibilityRequest.language?.toBuilder()
      text = this@CoverageEligibilityRequest.text?.toBuilder()
      contained = this@CoverageEligibilityRequest.contained.map { it.toBuilder() }.toMutableList()
      extension = this@CoverageEligibilityRequest.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@CoverageEligibilityRequest.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@CoverageEligibilityRequest.identifier.map { it.toBuilder() }.toMutableList()
      priority = this@CoverageEligibilityRequest.priority?.toBuilder()
      // Copies the same Serviced instance, since the choice has no builder.
      serviced = this@CoverageEligibilityRequest.serviced
      enterer = this@CoverageEligibilityRequest.enterer?.toBuilder()
      provider = this@CoverageEligibilityRequest.provider?.toBuilder()
      facility = this@CoverageEligibilityRequest.facility?.toBuilder()
      supportingInfo = this@CoverageEligibilityRequest.supportingInfo.map { it.toBuilder() }.toMutableList()
      insurance = this@CoverageEligibilityRequest.insurance.map { it.toBuilder() }.toMutableList()
      item = this@CoverageEligibilityRequest.item.map { it.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of the request, extending DomainResource.Builder. purpose is a read-only
  // List, unlike the builder's other lists, so it can be replaced but not appended to in place.
  public class Builder(
    public var status: Enumeration<CoverageEligibilityRequest.EligibilityRequestStatus>,
    public var purpose: List<Enumeration<CoverageEligibilityRequest.EligibilityRequestPurpose>>,
    public var patient: dev.ohs.fhir.model.r4.Reference.Builder,
    public var created: DateTime.Builder,
    public var insurer: dev.ohs.fhir.model.r4.Reference.Builder,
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

    public var priority: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    /**
     * Held as a finished choice value, not a builder. Set it to a Serviced.Date, a Serviced.Period
     * or null.
     */
    public var serviced: CoverageEligibilityRequest.Serviced? = null

    public var enterer: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var provider: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var facility: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var supportingInfo: MutableList<CoverageEligibilityRequest.SupportingInfo.Builder> = mutableListOf()

    public var insurance: MutableList<CoverageEligibilityRequest.Insurance.Builder> = mutableListOf()

    public var item: MutableList<CoverageEligibilityRequest.Item.Builder> = mutableListOf()

    /**
     * Builds nested builders into new immutable values and lists, while status, purpose and
     * serviced pass through as the same objects. A request built from a builder that came from
     * toBuilder therefore shares those three with the original.
     */
    public override fun build(): CoverageEligibilityRequest =
      CoverageEligibilityRequest(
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
        priority = priority?.build(),
        purpose = purpose,
        patient = patient.build(),
        serviced = serviced,
        created = created.build(),
        enterer = enterer?.build(),
        provider = provider?.build(),
        insurer = insurer.build(),
        facility = facility?.build(),
        supportingInfo = supportingInfo.map { it.build() },
        insurance = insurance.map { it.build() },
        item = item.map { it.build() },
      )
  }
}
