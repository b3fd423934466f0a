/*
 * Models a coverage eligibility request and its nested insurance, item, diagnosis and
 * supporting-information parts as immutable data classes, each with an open Builder for
 * copy-edit-build changes. toBuilder converts nested values into builders, the caller edits
 * builder fields, and build converts each builder back, so a new instance results and the old one
 * is untouched. Fields without defaults, such as status, patient, created and insurer, are Builder
 * constructor arguments. Choice fields (Serviced and the item diagnosis) are sealed interfaces
 * with one case per allowed type and a from factory that picks the first non-null argument. These
 * choice values and the Enumerations pass through builders as the same objects.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestInsuranceSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestItemDiagnosisSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestItemSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestServicedSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestSupportingInfoSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** CoverageEligibilityRequest resource. */
@SerialName("CoverageEligibilityRequest")
@Serializable(with = CoverageEligibilityRequestSerializer::class)
data class CoverageEligibilityRequest(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<CoverageEligibilityRequest.FinancialResourceStatusCodes>,
  val priority: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val purpose: List<Enumeration<CoverageEligibilityRequest.EligibilityRequestPurpose>> = emptyList(),
  val patient: dev.ohs.fhir.model.r4b.Reference,
  val serviced: CoverageEligibilityRequest.Serviced? = null,
  val created: DateTime,
  val enterer: dev.ohs.fhir.model.r4b.Reference? = null,
  val provider: dev.ohs.fhir.model.r4b.Reference? = null,
  val insurer: dev.ohs.fhir.model.r4b.Reference,
  val facility: dev.ohs.fhir.model.r4b.Reference? = null,
  val supportingInfo: List<CoverageEligibilityRequest.SupportingInfo> = emptyList(),
  val insurance: List<CoverageEligibilityRequest.Insurance> = emptyList(),
  val item: List<CoverageEligibilityRequest.Item> = emptyList(),
) : DomainResource() {
  /**
   * The four required fields go into the Builder constructor: status is passed as is, while
   * patient, created and insurer are turned into builders.
   */
  override fun toBuilder(): Builder = Builder(status, patient.toBuilder(), created.toBuilder(), insurer.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.priority = priority?.toBuilder()
    // purpose holds Enumerations rather than builders, so it is only copied into a new mutable
    // list whose entries are the same objects.
    b.purpose = purpose.toMutableList()
    // serviced has no builder form, so the builder and this instance share the same Serviced
    // object.
    b.serviced = serviced
    b.enterer = enterer?.toBuilder()
    b.provider = provider?.toBuilder()
    b.facility = facility?.toBuilder()
    b.supportingInfo = supportingInfo.map { it.toBuilder() }.toMutableList()
    b.insurance = insurance.map { it.toBuilder() }.toMutableList()
    b.item = item.map { it.toBuilder() }.toMutableList()
  }

  /**
   * The four constructor arguments match the four fields with no default. Being a
   * DomainResource.Builder, it can be passed where that type is expected.
   */
  open class Builder(
    open var status: Enumeration<CoverageEligibilityRequest.FinancialResourceStatusCodes>,
    open var patient: dev.ohs.fhir.model.r4b.Reference.Builder,
    open var created: DateTime.Builder,
    open var insurer: dev.ohs.fhir.model.r4b.Reference.Builder,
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
    open var priority: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    /**
     * Holds Enumeration values directly; adding a purpose means adding an Enumeration of
     * EligibilityRequestPurpose, not a builder.
     */
    open var purpose: MutableList<Enumeration<CoverageEligibilityRequest.EligibilityRequestPurpose>> = mutableListOf()
    open var serviced: CoverageEligibilityRequest.Serviced? = null
    open var enterer: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var provider: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var facility: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var supportingInfo: MutableList<CoverageEligibilityRequest.SupportingInfo.Builder> = mutableListOf()
    open var insurance: MutableList<CoverageEligibilityRequest.Insurance.Builder> = mutableListOf()
    open var item: MutableList<CoverageEligibilityRequest.Item.Builder> = mutableListOf()

    /**
     * Each nested builder is built now. purpose is copied with toList, so later changes to the
     * builder's purpose list do not reach the returned instance.
     */
    override fun build(): CoverageEligibilityRequest = CoverageEligibilityRequest(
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
      purpose = purpose.toList(),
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

  /**
   * Purposes a request may state. The purpose field is a list, so a request can carry several, or
   * none when the list is empty.
   */
  enum class EligibilityRequestPurpose(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Constant names swap the hyphen for an underscore, while code keeps the hyphenated form that
     * fromCode expects.
     */
    Auth_Requirements("auth-requirements", "http://hl7.org/fhir/eligibilityrequest-purpose", "Coverage auth-requirements"),
    Benefits("benefits", "http://hl7.org/fhir/eligibilityrequest-purpose", "Coverage benefits"),
    Discovery("discovery", "http://hl7.org/fhir/eligibilityrequest-purpose", "Coverage Discovery"),
    Validation("validation", "http://hl7.org/fhir/eligibilityrequest-purpose", "Coverage Validation"),
    ;

    /**
     * toString yields the code, for example "auth-requirements" for Auth_Requirements.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on the four codes; "Benefits" or "benefit" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): EligibilityRequestPurpose =
        when (code) {
          "auth-requirements" -> Auth_Requirements
          "benefits" -> Benefits
          "discovery" -> Discovery
          "validation" -> Validation
          else -> throw IllegalArgumentException("Unknown code $code for enum EligibilityRequestPurpose")
        }
    }
  }

  /**
   * A separate enum from Coverage.FinancialResourceStatusCodes with the same four codes. The two
   * types are distinct, so a status moves between them by its code, for example
   * fromCode(other.code), not by assignment.
   */
  enum class FinancialResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same mapping rule as the purpose enum: only the four exact lowercase codes map, and
       * anything else throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
        }
    }
  }

  /**
   * One insurance entry of the request: coverage is required, while focal and businessArrangement
   * may be absent.
   */
  @Serializable(with = CoverageEligibilityRequestInsuranceSerializer::class)
  data class Insurance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val focal: Boolean? = null,
    val coverage: dev.ohs.fhir.model.r4b.Reference,
    val businessArrangement: String? = null,
  ) : BackboneElement() {
    /**
     * coverage is the only required field, so it alone goes into the Builder constructor and the
     * rest are set afterwards.
     */
    open fun toBuilder(): Builder = Builder(coverage.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.focal = focal?.toBuilder()
      b.businessArrangement = businessArrangement?.toBuilder()
    }

    /**
     * Requires the coverage builder up front; all other fields start null or empty.
     */
    open class Builder(
      open var coverage: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var focal: Boolean.Builder? = null
      open var businessArrangement: String.Builder? = null

      /**
       * coverage is built every time and cannot be null. focal and businessArrangement become null
       * when their builders are null.
       */
      open fun build(): CoverageEligibilityRequest.Insurance = CoverageEligibilityRequest.Insurance(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        focal = focal?.build(),
        coverage = coverage.build(),
        businessArrangement = businessArrangement?.build(),
      )
    }
  }

  /**
   * One requested item. Every field is optional or a possibly empty list, so an Item can be
   * constructed with no arguments.
   */
  @Serializable(with = CoverageEligibilityRequestItemSerializer::class)
  data class Item(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val supportingInfoSequence: List<PositiveInt> = emptyList(),
    val category: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val productOrService: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val modifier: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val provider: dev.ohs.fhir.model.r4b.Reference? = null,
    val quantity: Quantity? = null,
    val unitPrice: Money? = null,
    val facility: dev.ohs.fhir.model.r4b.Reference? = null,
    val diagnosis: List<CoverageEligibilityRequest.Item.Diagnosis> = emptyList(),
    val detail: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * With no required field the Builder takes no arguments; each nullable field is mapped with ?.
     * and each list is rebuilt element by element.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // These are plain positive integers; nothing in this code checks that they match the
      // sequence of any SupportingInfo entry.
      b.supportingInfoSequence = supportingInfoSequence.map { it.toBuilder() }.toMutableList()
      b.category = category?.toBuilder()
      b.productOrService = productOrService?.toBuilder()
      b.modifier = modifier.map { it.toBuilder() }.toMutableList()
      b.provider = provider?.toBuilder()
      b.quantity = quantity?.toBuilder()
      b.unitPrice = unitPrice?.toBuilder()
      b.facility = facility?.toBuilder()
      b.diagnosis = diagnosis.map { it.toBuilder() }.toMutableList()
      b.detail = detail.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Every field starts null or empty, matching the defaults of Item.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var supportingInfoSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var productOrService: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var modifier: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var provider: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var quantity: Quantity.Builder? = null
      open var unitPrice: Money.Builder? = null
      open var facility: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var diagnosis: MutableList<CoverageEligibilityRequest.Item.Diagnosis.Builder> = mutableListOf()
      open var detail: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

      /**
       * Builds all nested builders in field order; empty lists stay empty and null builders give
       * null fields.
       */
      open fun build(): CoverageEligibilityRequest.Item = CoverageEligibilityRequest.Item(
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

    /**
     * One diagnosis of an item, holding an optional choice between a coded concept and a
     * reference.
     */
    @Serializable(with = CoverageEligibilityRequestItemDiagnosisSerializer::class)
    data class Diagnosis(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val diagnosis: CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2? = null,
    ) : BackboneElement() {
      /**
       * Diagnosis has no required field, so the Builder takes no arguments and only copies id, the
       * extension lists and the shared choice value.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        // The choice value has no builder form, so the same Diagnosis_2 object is shared by the
        // builder and this instance.
        b.diagnosis = diagnosis
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        /**
         * null means no diagnosis; setting it takes one of the two Diagnosis_2 cases, which can be
         * made with Diagnosis_2.from.
         */
        open var diagnosis: CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2? = null

        /**
         * Puts the diagnosis choice back unchanged; build does not check which case it holds.
         */
        open fun build(): CoverageEligibilityRequest.Item.Diagnosis = CoverageEligibilityRequest.Item.Diagnosis(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          diagnosis = diagnosis,
        )
      }

      /**
       * Sealed choice with two cases; a Diagnosis holds at most one of them because the field is a
       * single nullable Diagnosis_2.
       */
      @Serializable(with = CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer::class)
      sealed interface Diagnosis_2 {
        /**
         * These use as?, so on a Reference case asCodeableConcept returns null and asReference
         * returns the case.
         */
        fun asCodeableConcept(): CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2.CodeableConcept? = this as? CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2.CodeableConcept
        fun asReference(): CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2.Reference? = this as? CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2.Reference

        /**
         * Wrapped types are written in full because inside this interface the bare names
         * CodeableConcept and Reference refer to these case classes.
         */
        data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2
        data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2

        companion object {
          /**
           * The coded concept takes precedence: from(c, r) with both non-null returns the
           * CodeableConcept case and drops r. With both null it returns null.
           */
          fun from(
            diagnosisCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
            diagnosisReference: dev.ohs.fhir.model.r4b.Reference?,
          ): CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2? = when {
            diagnosisCodeableConcept != null -> CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2.CodeableConcept(diagnosisCodeableConcept)
            diagnosisReference != null -> CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2.Reference(diagnosisReference)
            else -> null
          }
        }
      }
    }
  }

  /**
   * Choice for when the service applies, either a single date or a period; the request's serviced
   * field may also be null.
   */
  @Serializable(with = CoverageEligibilityRequestServicedSerializer::class)
  sealed interface Serviced {
    fun asDate(): CoverageEligibilityRequest.Serviced.Date? = this as? CoverageEligibilityRequest.Serviced.Date
    fun asPeriod(): CoverageEligibilityRequest.Serviced.Period? = this as? CoverageEligibilityRequest.Serviced.Period

    /**
     * The model types are written in full because inside this interface Date and Period name these
     * case classes.
     */
    data class Date(val value: dev.ohs.fhir.model.r4b.Date) : CoverageEligibilityRequest.Serviced
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : CoverageEligibilityRequest.Serviced

    companion object {
      /**
       * dateValue wins when both are given, so from(d, p) returns Date(d) and ignores p. Both null
       * gives null, which the request accepts since serviced is nullable.
       */
      fun from(
        dateValue: dev.ohs.fhir.model.r4b.Date?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
      ): CoverageEligibilityRequest.Serviced? = when {
        dateValue != null -> CoverageEligibilityRequest.Serviced.Date(dateValue)
        periodValue != null -> CoverageEligibilityRequest.Serviced.Period(periodValue)
        else -> null
      }
    }
  }

  /**
   * One supporting-information entry: sequence and information are required, and appliesToAll may
   * be absent.
   */
  @Serializable(with = CoverageEligibilityRequestSupportingInfoSerializer::class)
  data class SupportingInfo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val information: dev.ohs.fhir.model.r4b.Reference,
    val appliesToAll: Boolean? = null,
  ) : BackboneElement() {
    /**
     * sequence and information go into the Builder constructor as builders; only id, the extension
     * lists and appliesToAll are set afterwards.
     */
    open fun toBuilder(): Builder = Builder(sequence.toBuilder(), information.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.appliesToAll = appliesToAll?.toBuilder()
    }

    /**
     * Requires sequence and information builders up front because SupportingInfo has no default
     * for either.
     */
    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var information: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var appliesToAll: Boolean.Builder? = null

      /**
       * Builds sequence and information from their builders; an absent appliesToAll builder gives
       * null.
       */
      open fun build(): CoverageEligibilityRequest.SupportingInfo = CoverageEligibilityRequest.SupportingInfo(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        sequence = sequence.build(),
        information = information.build(),
        appliesToAll = appliesToAll?.build(),
      )
    }
  }
}
