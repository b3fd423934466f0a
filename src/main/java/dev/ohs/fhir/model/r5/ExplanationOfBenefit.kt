/*
 * Models an explanation-of-benefit resource as an immutable, serializable data class, with a
 * mutable Builder for round-trip editing. toBuilder hands the six required fields to the Builder
 * constructor and copies the rest; build rebuilds nested builders and copies lists back into
 * read-only form. The many nested backbone data classes stay plain values in both forms. Several
 * are shared across branches: Item.Adjudication and Item.ReviewOutcome are reused by AddItem, its
 * levels and the top level. Choice fields are sealed interfaces filled by a companion from that
 * takes the first non-null candidate, and enums resolve wire codes through fromCode.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAccidentLocationSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAccidentSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAddItemBodySiteSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAddItemDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAddItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAddItemLocationSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAddItemSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAddItemServicedSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitBenefitBalanceFinancialSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitBenefitBalanceFinancialUsedSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitBenefitBalanceSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitCareTeamSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitEventSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitEventWhenSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitInsuranceSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemBodySiteSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemLocationSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemReviewOutcomeSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemServicedSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitPayeeSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitPaymentSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitProcedureProcedureSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitProcedureSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitProcessNoteSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitRelatedSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitSupportingInfoSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitSupportingInfoTimingSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitSupportingInfoValueSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitTotalSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Six parameters have no default and must always be given: status, type, use, patient, created and
 * outcome. Every list defaults to empty, never null. As elsewhere in this package, String means
 * the same-package model type, hence kotlin.String for id.
 */
@Serializable(with = ExplanationOfBenefitSerializer::class)
data class ExplanationOfBenefit(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val traceNumber: List<Identifier> = emptyList(),
  val status: Enumeration<ExplanationOfBenefit.ExplanationOfBenefitStatus>,
  val type: CodeableConcept,
  val subType: CodeableConcept? = null,
  val use: Enumeration<ExplanationOfBenefit.Use>,
  val patient: Reference,
  val billablePeriod: Period? = null,
  val created: DateTime,
  val enterer: Reference? = null,
  val insurer: Reference? = null,
  val provider: Reference? = null,
  val priority: CodeableConcept? = null,
  val fundsReserveRequested: CodeableConcept? = null,
  val fundsReserve: CodeableConcept? = null,
  val related: List<ExplanationOfBenefit.Related> = emptyList(),
  val prescription: Reference? = null,
  val originalPrescription: Reference? = null,
  val event: List<ExplanationOfBenefit.Event> = emptyList(),
  val payee: ExplanationOfBenefit.Payee? = null,
  val referral: Reference? = null,
  val encounter: List<Reference> = emptyList(),
  val facility: Reference? = null,
  val claim: Reference? = null,
  val claimResponse: Reference? = null,
  val outcome: Enumeration<ExplanationOfBenefit.ClaimOutcome>,
  val decision: CodeableConcept? = null,
  val disposition: String? = null,
  val preAuthRef: List<String> = emptyList(),
  val preAuthRefPeriod: List<Period> = emptyList(),
  val diagnosisRelatedGroup: CodeableConcept? = null,
  val careTeam: List<ExplanationOfBenefit.CareTeam> = emptyList(),
  val supportingInfo: List<ExplanationOfBenefit.SupportingInfo> = emptyList(),
  val diagnosis: List<ExplanationOfBenefit.Diagnosis> = emptyList(),
  val procedure: List<ExplanationOfBenefit.Procedure> = emptyList(),
  val precedence: PositiveInt? = null,
  val insurance: List<ExplanationOfBenefit.Insurance> = emptyList(),
  val accident: ExplanationOfBenefit.Accident? = null,
  val patientPaid: Money? = null,
  val item: List<ExplanationOfBenefit.Item> = emptyList(),
  val addItem: List<ExplanationOfBenefit.AddItem> = emptyList(),
  val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
  val total: List<ExplanationOfBenefit.Total> = emptyList(),
  val payment: ExplanationOfBenefit.Payment? = null,
  val formCode: CodeableConcept? = null,
  val form: Attachment? = null,
  val processNote: List<ExplanationOfBenefit.ProcessNote> = emptyList(),
  val benefitPeriod: Period? = null,
  val benefitBalance: List<ExplanationOfBenefit.BenefitBalance> = emptyList(),
) : DomainResource() {
  // status, use and outcome are enums and go to the Builder unchanged. type, patient and created
  // are turned into builders first, because the Builder stores them as builders. The remaining
  // datatype fields become builders too. Backbone values such as related, careTeam, item, payee,
  // accident and payment keep the same instances, and their lists are copied into fresh mutable
  // lists.
  override fun toBuilder(): Builder =
    Builder(status, type.toBuilder(), use, patient.toBuilder(), created.toBuilder(), outcome).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.traceNumber = traceNumber.map { item -> item.toBuilder() }.toMutableList()
      it.subType = subType?.toBuilder()
      it.billablePeriod = billablePeriod?.toBuilder()
      it.enterer = enterer?.toBuilder()
      it.insurer = insurer?.toBuilder()
      it.provider = provider?.toBuilder()
      it.priority = priority?.toBuilder()
      it.fundsReserveRequested = fundsReserveRequested?.toBuilder()
      it.fundsReserve = fundsReserve?.toBuilder()
      it.related = related.toMutableList()
      it.prescription = prescription?.toBuilder()
      it.originalPrescription = originalPrescription?.toBuilder()
      it.event = event.toMutableList()
      // payee, accident and payment are single backbone values with no builder, so the Builder
      // shares them with this object. Their properties are read-only vals, so the sharing itself
      // does not let the Builder change this object.
      it.payee = payee
      it.referral = referral?.toBuilder()
      it.encounter = encounter.map { item -> item.toBuilder() }.toMutableList()
      it.facility = facility?.toBuilder()
      it.claim = claim?.toBuilder()
      it.claimResponse = claimResponse?.toBuilder()
      it.decision = decision?.toBuilder()
      it.disposition = disposition?.toBuilder()
      // preAuthRef holds model String values, so each element becomes a String.Builder, unlike the
      // backbone lists around it.
      it.preAuthRef = preAuthRef.map { item -> item.toBuilder() }.toMutableList()
      it.preAuthRefPeriod = preAuthRefPeriod.map { item -> item.toBuilder() }.toMutableList()
      it.diagnosisRelatedGroup = diagnosisRelatedGroup?.toBuilder()
      it.careTeam = careTeam.toMutableList()
      it.supportingInfo = supportingInfo.toMutableList()
      it.diagnosis = diagnosis.toMutableList()
      it.procedure = procedure.toMutableList()
      it.precedence = precedence?.toBuilder()
      it.insurance = insurance.toMutableList()
      it.accident = accident
      it.patientPaid = patientPaid?.toBuilder()
      it.item = item.toMutableList()
      it.addItem = addItem.toMutableList()
      // The top-level adjudication list uses the Item.Adjudication type, the same one that items,
      // details and sub-details carry.
      it.adjudication = adjudication.toMutableList()
      it.total = total.toMutableList()
      it.payment = payment
      it.formCode = formCode?.toBuilder()
      it.form = form?.toBuilder()
      it.processNote = processNote.toMutableList()
      it.benefitPeriod = benefitPeriod?.toBuilder()
      it.benefitBalance = benefitBalance.toMutableList()
    }

  // The constructor takes the six required fields, so a Builder always holds them and build can
  // pass them on without null checks. type, patient and created are kept as builders, and the
  // three enums as values. Every other property starts null or empty.
  class Builder(
    var status: Enumeration<ExplanationOfBenefit.ExplanationOfBenefitStatus>,
    var type: CodeableConcept.Builder,
    var use: Enumeration<ExplanationOfBenefit.Use>,
    var patient: Reference.Builder,
    var created: DateTime.Builder,
    var outcome: Enumeration<ExplanationOfBenefit.ClaimOutcome>,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain kotlin.String with no builder, unlike the fields backed by datatypes.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var traceNumber: MutableList<Identifier.Builder> = mutableListOf()
    var subType: CodeableConcept.Builder? = null
    var billablePeriod: Period.Builder? = null
    var enterer: Reference.Builder? = null
    var insurer: Reference.Builder? = null
    var provider: Reference.Builder? = null
    var priority: CodeableConcept.Builder? = null
    var fundsReserveRequested: CodeableConcept.Builder? = null
    var fundsReserve: CodeableConcept.Builder? = null
    /**
     * Backbone lists hold finished elements. Edit one by replacing it in the list, for example
     * with its data-class copy.
     */
    var related: MutableList<ExplanationOfBenefit.Related> = mutableListOf()
    var prescription: Reference.Builder? = null
    var originalPrescription: Reference.Builder? = null
    var event: MutableList<ExplanationOfBenefit.Event> = mutableListOf()
    var payee: ExplanationOfBenefit.Payee? = null
    var referral: Reference.Builder? = null
    var encounter: MutableList<Reference.Builder> = mutableListOf()
    var facility: Reference.Builder? = null
    var claim: Reference.Builder? = null
    var claimResponse: Reference.Builder? = null
    var decision: CodeableConcept.Builder? = null
    var disposition: String.Builder? = null
    var preAuthRef: MutableList<String.Builder> = mutableListOf()
    var preAuthRefPeriod: MutableList<Period.Builder> = mutableListOf()
    var diagnosisRelatedGroup: CodeableConcept.Builder? = null
    var careTeam: MutableList<ExplanationOfBenefit.CareTeam> = mutableListOf()
    var supportingInfo: MutableList<ExplanationOfBenefit.SupportingInfo> = mutableListOf()
    var diagnosis: MutableList<ExplanationOfBenefit.Diagnosis> = mutableListOf()
    var procedure: MutableList<ExplanationOfBenefit.Procedure> = mutableListOf()
    var precedence: PositiveInt.Builder? = null
    var insurance: MutableList<ExplanationOfBenefit.Insurance> = mutableListOf()
    var accident: ExplanationOfBenefit.Accident? = null
    var patientPaid: Money.Builder? = null
    var item: MutableList<ExplanationOfBenefit.Item> = mutableListOf()
    var addItem: MutableList<ExplanationOfBenefit.AddItem> = mutableListOf()
    var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication> = mutableListOf()
    var total: MutableList<ExplanationOfBenefit.Total> = mutableListOf()
    var payment: ExplanationOfBenefit.Payment? = null
    var formCode: CodeableConcept.Builder? = null
    var form: Attachment.Builder? = null
    var processNote: MutableList<ExplanationOfBenefit.ProcessNote> = mutableListOf()
    var benefitPeriod: Period.Builder? = null
    var benefitBalance: MutableList<ExplanationOfBenefit.BenefitBalance> = mutableListOf()

    /**
     * Calls build on every nested builder, including the required type, patient and created.
     * Element lists are copied with toList, so the result's lists are separate from this Builder's
     * mutable ones. The Builder can then be changed or built again without affecting the returned
     * object.
     */
    override fun build(): ExplanationOfBenefit =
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
        traceNumber = traceNumber.map { it.build() },
        status = status,
        type = type.build(),
        subType = subType?.build(),
        use = use,
        patient = patient.build(),
        billablePeriod = billablePeriod?.build(),
        created = created.build(),
        enterer = enterer?.build(),
        insurer = insurer?.build(),
        provider = provider?.build(),
        priority = priority?.build(),
        fundsReserveRequested = fundsReserveRequested?.build(),
        fundsReserve = fundsReserve?.build(),
        related = related.toList(),
        prescription = prescription?.build(),
        originalPrescription = originalPrescription?.build(),
        event = event.toList(),
        payee = payee,
        referral = referral?.build(),
        encounter = encounter.map { it.build() },
        facility = facility?.build(),
        claim = claim?.build(),
        claimResponse = claimResponse?.build(),
        outcome = outcome,
        decision = decision?.build(),
        disposition = disposition?.build(),
        preAuthRef = preAuthRef.map { it.build() },
        preAuthRefPeriod = preAuthRefPeriod.map { it.build() },
        diagnosisRelatedGroup = diagnosisRelatedGroup?.build(),
        careTeam = careTeam.toList(),
        supportingInfo = supportingInfo.toList(),
        diagnosis = diagnosis.toList(),
        procedure = procedure.toList(),
        precedence = precedence?.build(),
        insurance = insurance.toList(),
        accident = accident,
        patientPaid = patientPaid?.build(),
        item = item.toList(),
        addItem = addItem.toList(),
        adjudication = adjudication.toList(),
        total = total.toList(),
        payment = payment,
        formCode = formCode?.build(),
        form = form?.build(),
        processNote = processNote.toList(),
        benefitPeriod = benefitPeriod?.build(),
        benefitBalance = benefitBalance.toList(),
      )
  }

  // Every field is optional; location is a one-of choice of address or reference.
  @Serializable(with = ExplanationOfBenefitAccidentSerializer::class)
  data class Accident(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val date: Date? = null,
    val type: CodeableConcept? = null,
    val location: ExplanationOfBenefit.Accident.Location? = null,
  ) : BackboneElement() {

    /**
     * Inside this interface, the nested Address and Reference names shadow the model types, so the
     * wrapped values use fully qualified names.
     */
    @Serializable(with = ExplanationOfBenefitAccidentLocationSerializer::class)
    sealed interface Location {
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : ExplanationOfBenefit.Accident.Location
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ExplanationOfBenefit.Accident.Location

      fun asAddress(): Address? = this as? Address
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * The address is checked first: given both an address and a reference, the result is
         * Address. With neither, the result is null.
         */
        internal fun from(
          locationAddress: dev.ohs.fhir.model.r5.Address?,
          locationReference: dev.ohs.fhir.model.r5.Reference?,
        ): ExplanationOfBenefit.Accident.Location? =
          when {
            locationAddress != null -> Address(locationAddress)
            locationReference != null -> Reference(locationReference)
            else -> null
          }
      }
    }
  }

  // Every field is optional. itemSequence, detailSequence and subDetailSequence are lists of
  // PositiveInt. reviewOutcome and adjudication reuse the Item types, while detail uses AddItem's
  // own Detail.
  @Serializable(with = ExplanationOfBenefitAddItemSerializer::class)
  data class AddItem(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val itemSequence: List<PositiveInt> = emptyList(),
    val detailSequence: List<PositiveInt> = emptyList(),
    val subDetailSequence: List<PositiveInt> = emptyList(),
    val traceNumber: List<Identifier> = emptyList(),
    val provider: List<Reference> = emptyList(),
    val revenue: CodeableConcept? = null,
    val productOrService: CodeableConcept? = null,
    val productOrServiceEnd: CodeableConcept? = null,
    val request: List<Reference> = emptyList(),
    val modifier: List<CodeableConcept> = emptyList(),
    val programCode: List<CodeableConcept> = emptyList(),
    val serviced: ExplanationOfBenefit.AddItem.Serviced? = null,
    val location: ExplanationOfBenefit.AddItem.Location? = null,
    val patientPaid: Money? = null,
    val quantity: Quantity? = null,
    val unitPrice: Money? = null,
    val factor: Decimal? = null,
    val tax: Money? = null,
    val net: Money? = null,
    val bodySite: List<ExplanationOfBenefit.AddItem.BodySite> = emptyList(),
    val noteNumber: List<PositiveInt> = emptyList(),
    val reviewOutcome: ExplanationOfBenefit.Item.ReviewOutcome? = null,
    val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
    val detail: List<ExplanationOfBenefit.AddItem.Detail> = emptyList(),
  ) : BackboneElement() {

    // Has the same fields as Item.BodySite but is a separate type with its own serializer, so a
    // value of one cannot be assigned where the other is expected.
    @Serializable(with = ExplanationOfBenefitAddItemBodySiteSerializer::class)
    data class BodySite(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val site: List<CodeableReference> = emptyList(),
      val subSite: List<CodeableConcept> = emptyList(),
    ) : BackboneElement()

    // Unlike Item.Detail, this type has no required sequence and no category, programCode or udi.
    // Every field defaults to null or empty.
    @Serializable(with = ExplanationOfBenefitAddItemDetailSerializer::class)
    data class Detail(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val traceNumber: List<Identifier> = emptyList(),
      val revenue: CodeableConcept? = null,
      val productOrService: CodeableConcept? = null,
      val productOrServiceEnd: CodeableConcept? = null,
      val modifier: List<CodeableConcept> = emptyList(),
      val patientPaid: Money? = null,
      val quantity: Quantity? = null,
      val unitPrice: Money? = null,
      val factor: Decimal? = null,
      val tax: Money? = null,
      val net: Money? = null,
      val noteNumber: List<PositiveInt> = emptyList(),
      val reviewOutcome: ExplanationOfBenefit.Item.ReviewOutcome? = null,
      val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
      val subDetail: List<ExplanationOfBenefit.AddItem.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {

      /**
       * Has the fields of the enclosing Detail except subDetail, so nesting in the AddItem branch
       * stops at this level.
       */
      @Serializable(with = ExplanationOfBenefitAddItemDetailSubDetailSerializer::class)
      data class SubDetail(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val traceNumber: List<Identifier> = emptyList(),
        val revenue: CodeableConcept? = null,
        val productOrService: CodeableConcept? = null,
        val productOrServiceEnd: CodeableConcept? = null,
        val modifier: List<CodeableConcept> = emptyList(),
        val patientPaid: Money? = null,
        val quantity: Quantity? = null,
        val unitPrice: Money? = null,
        val factor: Decimal? = null,
        val tax: Money? = null,
        val net: Money? = null,
        val noteNumber: List<PositiveInt> = emptyList(),
        val reviewOutcome: ExplanationOfBenefit.Item.ReviewOutcome? = null,
        val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
      ) : BackboneElement()
    }

    // Three-way choice. The nested CodeableConcept, Address and Reference names shadow the model
    // types inside this interface.
    @Serializable(with = ExplanationOfBenefitAddItemLocationSerializer::class)
    sealed interface Location {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ExplanationOfBenefit.AddItem.Location
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : ExplanationOfBenefit.AddItem.Location
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ExplanationOfBenefit.AddItem.Location

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asAddress(): Address? = this as? Address
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * Checks concept, then address, then reference, and wraps the first non-null one. With
         * only locationReference set the result is Reference; with all three set it is
         * CodeableConcept; with none it is null.
         */
        internal fun from(
          locationCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          locationAddress: dev.ohs.fhir.model.r5.Address?,
          locationReference: dev.ohs.fhir.model.r5.Reference?,
        ): ExplanationOfBenefit.AddItem.Location? =
          when {
            locationCodeableConcept != null -> CodeableConcept(locationCodeableConcept)
            locationAddress != null -> Address(locationAddress)
            locationReference != null -> Reference(locationReference)
            else -> null
          }
      }
    }

    // Date-or-Period choice. The nested names shadow the model Date and Period here.
    @Serializable(with = ExplanationOfBenefitAddItemServicedSerializer::class)
    sealed interface Serviced {
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : ExplanationOfBenefit.AddItem.Serviced
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : ExplanationOfBenefit.AddItem.Serviced

      fun asDate(): Date? = this as? Date
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * The date wins over the period when both are given; if both are null the result is null.
         */
        internal fun from(
          servicedDate: dev.ohs.fhir.model.r5.Date?,
          servicedPeriod: dev.ohs.fhir.model.r5.Period?,
        ): ExplanationOfBenefit.AddItem.Serviced? =
          when {
            servicedDate != null -> Date(servicedDate)
            servicedPeriod != null -> Period(servicedPeriod)
            else -> null
          }
      }
    }
  }

  // category is required. financial holds the allowed and used values for each financial type.
  @Serializable(with = ExplanationOfBenefitBenefitBalanceSerializer::class)
  data class BenefitBalance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: CodeableConcept,
    val excluded: Boolean? = null,
    val name: String? = null,
    val description: String? = null,
    val network: CodeableConcept? = null,
    val unit: CodeableConcept? = null,
    val term: CodeableConcept? = null,
    val financial: List<ExplanationOfBenefit.BenefitBalance.Financial> = emptyList(),
  ) : BackboneElement() {

    /**
     * type is required. allowed and used are independent one-of values, and either may be absent.
     */
    @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialSerializer::class)
    data class Financial(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept,
      val allowed: ExplanationOfBenefit.BenefitBalance.Financial.Allowed? = null,
      val used: ExplanationOfBenefit.BenefitBalance.Financial.Used? = null,
    ) : BackboneElement() {

      /**
       * Three representations of the allowed value. Inside this interface String and Money name
       * the nested wrappers, so asString returns a wrapper holding a model String.
       */
      @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer::class)
      sealed interface Allowed {
        data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : ExplanationOfBenefit.BenefitBalance.Financial.Allowed
        data class String(val value: dev.ohs.fhir.model.r5.String) : ExplanationOfBenefit.BenefitBalance.Financial.Allowed
        data class Money(val value: dev.ohs.fhir.model.r5.Money) : ExplanationOfBenefit.BenefitBalance.Financial.Allowed

        fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt
        fun asString(): String? = this as? String
        fun asMoney(): Money? = this as? Money

        companion object {
          /**
           * Preference order is unsigned int, then string, then money. Passing both an UnsignedInt
           * and a Money yields UnsignedInt and the money is not kept.
           */
          internal fun from(
            allowedUnsignedInt: dev.ohs.fhir.model.r5.UnsignedInt?,
            allowedString: dev.ohs.fhir.model.r5.String?,
            allowedMoney: dev.ohs.fhir.model.r5.Money?,
          ): ExplanationOfBenefit.BenefitBalance.Financial.Allowed? =
            when {
              allowedUnsignedInt != null -> UnsignedInt(allowedUnsignedInt)
              allowedString != null -> String(allowedString)
              allowedMoney != null -> Money(allowedMoney)
              else -> null
            }
        }
      }

      /**
       * Same pattern as Allowed, but there is no string variant.
       */
      @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialUsedSerializer::class)
      sealed interface Used {
        data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : ExplanationOfBenefit.BenefitBalance.Financial.Used
        data class Money(val value: dev.ohs.fhir.model.r5.Money) : ExplanationOfBenefit.BenefitBalance.Financial.Used

        fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt
        fun asMoney(): Money? = this as? Money

        companion object {
          /**
           * UnsignedInt wins over Money; if both are null the result is null.
           */
          internal fun from(
            usedUnsignedInt: dev.ohs.fhir.model.r5.UnsignedInt?,
            usedMoney: dev.ohs.fhir.model.r5.Money?,
          ): ExplanationOfBenefit.BenefitBalance.Financial.Used? =
            when {
              usedUnsignedInt != null -> UnsignedInt(usedUnsignedInt)
              usedMoney != null -> Money(usedMoney)
              else -> null
            }
        }
      }
    }
  }

  // sequence and provider are required; responsible, role and specialty are optional.
  @Serializable(with = ExplanationOfBenefitCareTeamSerializer::class)
  data class CareTeam(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val provider: Reference,
    val responsible: Boolean? = null,
    val role: CodeableConcept? = null,
    val specialty: CodeableConcept? = null,
  ) : BackboneElement()

  // Entries pair a lower-case wire code with a display label that can differ from the entry name:
  // Complete displays as "Processing Complete".
  enum class ClaimOutcome(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Queued("queued", "http://hl7.org/fhir/claim-outcome", "Queued"),
    Complete("complete", "http://hl7.org/fhir/claim-outcome", "Processing Complete"),
    Error("error", "http://hl7.org/fhir/claim-outcome", "Error"),
    Partial("partial", "http://hl7.org/fhir/claim-outcome", "Partial Processing");

    /**
     * Returns code, so interpolating Partial renders "partial".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * A linear, exact match on code only. fromCode("complete") returns Complete, while
       * fromCode("Complete") throws an IllegalArgumentException naming the unknown code.
       */
      fun fromCode(code: kotlin.String): ClaimOutcome =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ClaimOutcome")
    }
  }

  // sequence and the diagnosis choice are required. The choice type has the same name as this
  // class, so it is written ExplanationOfBenefit.Diagnosis.Diagnosis.
  @Serializable(with = ExplanationOfBenefitDiagnosisSerializer::class)
  data class Diagnosis(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val diagnosis: ExplanationOfBenefit.Diagnosis.Diagnosis,
    val type: List<CodeableConcept> = emptyList(),
    val onAdmission: CodeableConcept? = null,
  ) : BackboneElement() {

    @Serializable(with = ExplanationOfBenefitDiagnosisDiagnosisSerializer::class)
    sealed interface Diagnosis {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ExplanationOfBenefit.Diagnosis.Diagnosis
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ExplanationOfBenefit.Diagnosis.Diagnosis

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * The concept is checked before the reference. When both inputs are null the result is
         * null, and that must be handled before constructing Diagnosis, whose diagnosis field is
         * non-null.
         */
        internal fun from(
          diagnosisCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          diagnosisReference: dev.ohs.fhir.model.r5.Reference?,
        ): ExplanationOfBenefit.Diagnosis.Diagnosis? =
          when {
            diagnosisCodeableConcept != null -> CodeableConcept(diagnosisCodeableConcept)
            diagnosisReference != null -> Reference(diagnosisReference)
            else -> null
          }
      }
    }
  }

  // type and when are both required; when is backquoted because it is a Kotlin keyword.
  @Serializable(with = ExplanationOfBenefitEventSerializer::class)
  data class Event(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val `when`: ExplanationOfBenefit.Event.When,
  ) : BackboneElement() {

    @Serializable(with = ExplanationOfBenefitEventWhenSerializer::class)
    sealed interface When {
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ExplanationOfBenefit.Event.When
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : ExplanationOfBenefit.Event.When

      fun asDateTime(): DateTime? = this as? DateTime
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * DateTime is preferred over Period. Because Event.when is non-null, a null result must be
         * handled before building an Event.
         */
        internal fun from(
          whenDateTime: dev.ohs.fhir.model.r5.DateTime?,
          whenPeriod: dev.ohs.fhir.model.r5.Period?,
        ): ExplanationOfBenefit.Event.When? =
          when {
            whenDateTime != null -> DateTime(whenDateTime)
            whenPeriod != null -> Period(whenPeriod)
            else -> null
          }
      }
    }
  }

  // Entry names use underscores where the codes use hyphens: Entered_In_Error has the code
  // "entered-in-error".
  enum class ExplanationOfBenefitStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/explanationofbenefit-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/explanationofbenefit-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/explanationofbenefit-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/explanationofbenefit-status", "Entered In Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code, not the entry name. fromCode("entered-in-error") finds Entered_In_Error,
       * but fromCode("Entered_In_Error") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ExplanationOfBenefitStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ExplanationOfBenefitStatus")
    }
  }

  // focal and coverage are required. focal is the model Boolean type, not kotlin.Boolean.
  @Serializable(with = ExplanationOfBenefitInsuranceSerializer::class)
  data class Insurance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val focal: Boolean,
    val coverage: Reference,
    val preAuthRef: List<String> = emptyList(),
  ) : BackboneElement()

  // sequence is the only required field. careTeamSequence, diagnosisSequence, procedureSequence
  // and informationSequence hold PositiveInt values. serviced, location, bodySite, reviewOutcome,
  // adjudication and detail use the types nested below.
  @Serializable(with = ExplanationOfBenefitItemSerializer::class)
  data class Item(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val careTeamSequence: List<PositiveInt> = emptyList(),
    val diagnosisSequence: List<PositiveInt> = emptyList(),
    val procedureSequence: List<PositiveInt> = emptyList(),
    val informationSequence: List<PositiveInt> = emptyList(),
    val traceNumber: List<Identifier> = emptyList(),
    val revenue: CodeableConcept? = null,
    val category: CodeableConcept? = null,
    val productOrService: CodeableConcept? = null,
    val productOrServiceEnd: CodeableConcept? = null,
    val request: List<Reference> = emptyList(),
    val modifier: List<CodeableConcept> = emptyList(),
    val programCode: List<CodeableConcept> = emptyList(),
    val serviced: ExplanationOfBenefit.Item.Serviced? = null,
    val location: ExplanationOfBenefit.Item.Location? = null,
    val patientPaid: Money? = null,
    val quantity: Quantity? = null,
    val unitPrice: Money? = null,
    val factor: Decimal? = null,
    val tax: Money? = null,
    val net: Money? = null,
    val udi: List<Reference> = emptyList(),
    val bodySite: List<ExplanationOfBenefit.Item.BodySite> = emptyList(),
    val encounter: List<Reference> = emptyList(),
    val noteNumber: List<PositiveInt> = emptyList(),
    val reviewOutcome: ExplanationOfBenefit.Item.ReviewOutcome? = null,
    val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
    val detail: List<ExplanationOfBenefit.Item.Detail> = emptyList(),
  ) : BackboneElement() {

    // Shared by the top-level adjudication list and by every item, detail and sub-detail type in
    // both the Item and AddItem branches. Only category is required.
    @Serializable(with = ExplanationOfBenefitItemAdjudicationSerializer::class)
    data class Adjudication(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val category: CodeableConcept,
      val reason: CodeableConcept? = null,
      val amount: Money? = null,
      val quantity: Quantity? = null,
    ) : BackboneElement()

    // site holds CodeableReference values and subSite holds codeable concepts; both lists may be
    // empty.
    @Serializable(with = ExplanationOfBenefitItemBodySiteSerializer::class)
    data class BodySite(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val site: List<CodeableReference> = emptyList(),
      val subSite: List<CodeableConcept> = emptyList(),
    ) : BackboneElement()

    // sequence is required here, as it is for Item and SubDetail.
    @Serializable(with = ExplanationOfBenefitItemDetailSerializer::class)
    data class Detail(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val sequence: PositiveInt,
      val traceNumber: List<Identifier> = emptyList(),
      val revenue: CodeableConcept? = null,
      val category: CodeableConcept? = null,
      val productOrService: CodeableConcept? = null,
      val productOrServiceEnd: CodeableConcept? = null,
      val modifier: List<CodeableConcept> = emptyList(),
      val programCode: List<CodeableConcept> = emptyList(),
      val patientPaid: Money? = null,
      val quantity: Quantity? = null,
      val unitPrice: Money? = null,
      val factor: Decimal? = null,
      val tax: Money? = null,
      val net: Money? = null,
      val udi: List<Reference> = emptyList(),
      val noteNumber: List<PositiveInt> = emptyList(),
      val reviewOutcome: ExplanationOfBenefit.Item.ReviewOutcome? = null,
      val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
      val subDetail: List<ExplanationOfBenefit.Item.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {

      // Innermost level: it has the same line fields as Detail but no subDetail list.
      @Serializable(with = ExplanationOfBenefitItemDetailSubDetailSerializer::class)
      data class SubDetail(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val sequence: PositiveInt,
        val traceNumber: List<Identifier> = emptyList(),
        val revenue: CodeableConcept? = null,
        val category: CodeableConcept? = null,
        val productOrService: CodeableConcept? = null,
        val productOrServiceEnd: CodeableConcept? = null,
        val modifier: List<CodeableConcept> = emptyList(),
        val programCode: List<CodeableConcept> = emptyList(),
        val patientPaid: Money? = null,
        val quantity: Quantity? = null,
        val unitPrice: Money? = null,
        val factor: Decimal? = null,
        val tax: Money? = null,
        val net: Money? = null,
        val udi: List<Reference> = emptyList(),
        val noteNumber: List<PositiveInt> = emptyList(),
        val reviewOutcome: ExplanationOfBenefit.Item.ReviewOutcome? = null,
        val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
      ) : BackboneElement()
    }

    // The same three-way choice as AddItem.Location, but a distinct type with its own serializer.
    @Serializable(with = ExplanationOfBenefitItemLocationSerializer::class)
    sealed interface Location {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ExplanationOfBenefit.Item.Location
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : ExplanationOfBenefit.Item.Location
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ExplanationOfBenefit.Item.Location

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asAddress(): Address? = this as? Address
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * Wraps the first non-null argument in the order concept, address, reference, and returns
         * null when all three are null.
         */
        internal fun from(
          locationCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          locationAddress: dev.ohs.fhir.model.r5.Address?,
          locationReference: dev.ohs.fhir.model.r5.Reference?,
        ): ExplanationOfBenefit.Item.Location? =
          when {
            locationCodeableConcept != null -> CodeableConcept(locationCodeableConcept)
            locationAddress != null -> Address(locationAddress)
            locationReference != null -> Reference(locationReference)
            else -> null
          }
      }
    }

    // Every field is optional. The same type is reused by AddItem and by both branches' details
    // and sub-details.
    @Serializable(with = ExplanationOfBenefitItemReviewOutcomeSerializer::class)
    data class ReviewOutcome(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val decision: CodeableConcept? = null,
      val reason: List<CodeableConcept> = emptyList(),
      val preAuthRef: String? = null,
      val preAuthPeriod: Period? = null,
    ) : BackboneElement()

    // Shaped like AddItem.Serviced but a distinct type, so values of the two do not interchange.
    @Serializable(with = ExplanationOfBenefitItemServicedSerializer::class)
    sealed interface Serviced {
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : ExplanationOfBenefit.Item.Serviced
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : ExplanationOfBenefit.Item.Serviced

      fun asDate(): Date? = this as? Date
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * servicedDate wins when both inputs are set.
         */
        internal fun from(
          servicedDate: dev.ohs.fhir.model.r5.Date?,
          servicedPeriod: dev.ohs.fhir.model.r5.Period?,
        ): ExplanationOfBenefit.Item.Serviced? =
          when {
            servicedDate != null -> Date(servicedDate)
            servicedPeriod != null -> Period(servicedPeriod)
            else -> null
          }
      }
    }
  }

  // Both fields are optional, so an empty Payee can be constructed.
  @Serializable(with = ExplanationOfBenefitPayeeSerializer::class)
  data class Payee(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val party: Reference? = null,
  ) : BackboneElement()

  // Every field is optional. adjustment and amount are separate Money values, and this class does
  // no arithmetic between them.
  @Serializable(with = ExplanationOfBenefitPaymentSerializer::class)
  data class Payment(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val adjustment: Money? = null,
    val adjustmentReason: CodeableConcept? = null,
    val date: Date? = null,
    val amount: Money? = null,
    val identifier: Identifier? = null,
  ) : BackboneElement()

  // sequence and the procedure choice are required. The choice type is named Procedure_2, while
  // the field is named procedure.
  @Serializable(with = ExplanationOfBenefitProcedureSerializer::class)
  data class Procedure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val type: List<CodeableConcept> = emptyList(),
    val date: DateTime? = null,
    val procedure: ExplanationOfBenefit.Procedure.Procedure_2,
    val udi: List<Reference> = emptyList(),
  ) : BackboneElement() {

    /**
     * Inside this interface, the nested CodeableConcept and Reference names shadow the model
     * types.
     */
    @Serializable(with = ExplanationOfBenefitProcedureProcedureSerializer::class)
    sealed interface Procedure_2 {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ExplanationOfBenefit.Procedure.Procedure_2
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ExplanationOfBenefit.Procedure.Procedure_2

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * The concept is checked first, then the reference. A null result must be handled before
         * constructing Procedure, whose procedure field is non-null.
         */
        internal fun from(
          procedureCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          procedureReference: dev.ohs.fhir.model.r5.Reference?,
        ): ExplanationOfBenefit.Procedure.Procedure_2? =
          when {
            procedureCodeableConcept != null -> CodeableConcept(procedureCodeableConcept)
            procedureReference != null -> Reference(procedureReference)
            else -> null
          }
      }
    }
  }

  // Every field is optional. text is the model String, and language is a codeable concept rather
  // than the resource-level Code.
  @Serializable(with = ExplanationOfBenefitProcessNoteSerializer::class)
  data class ProcessNote(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val number: PositiveInt? = null,
    val type: CodeableConcept? = null,
    val text: String? = null,
    val language: CodeableConcept? = null,
  ) : BackboneElement()

  // Every field is optional: a claim reference, a relationship concept and an identifier.
  @Serializable(with = ExplanationOfBenefitRelatedSerializer::class)
  data class Related(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val claim: Reference? = null,
    val relationship: CodeableConcept? = null,
    val reference: Identifier? = null,
  ) : BackboneElement()

  // sequence and category are required; timing and value are optional one-of choices.
  @Serializable(with = ExplanationOfBenefitSupportingInfoSerializer::class)
  data class SupportingInfo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val category: CodeableConcept,
    val code: CodeableConcept? = null,
    val timing: ExplanationOfBenefit.SupportingInfo.Timing? = null,
    val value: ExplanationOfBenefit.SupportingInfo.Value? = null,
    val reason: Coding? = null,
  ) : BackboneElement() {

    /**
     * Date-or-Period choice, structurally like Item.Serviced but a separate type.
     */
    @Serializable(with = ExplanationOfBenefitSupportingInfoTimingSerializer::class)
    sealed interface Timing {
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : ExplanationOfBenefit.SupportingInfo.Timing
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : ExplanationOfBenefit.SupportingInfo.Timing

      fun asDate(): Date? = this as? Date
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * The date wins over the period; if both are null the result is null.
         */
        internal fun from(
          timingDate: dev.ohs.fhir.model.r5.Date?,
          timingPeriod: dev.ohs.fhir.model.r5.Period?,
        ): ExplanationOfBenefit.SupportingInfo.Timing? =
          when {
            timingDate != null -> Date(timingDate)
            timingPeriod != null -> Period(timingPeriod)
            else -> null
          }
      }
    }

    /**
     * Six-way choice. Its nested Boolean, String, Quantity, Attachment, Reference and Identifier
     * names shadow the model types inside this interface, so each wrapper's value type is fully
     * qualified.
     */
    @Serializable(with = ExplanationOfBenefitSupportingInfoValueSerializer::class)
    sealed interface Value {
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ExplanationOfBenefit.SupportingInfo.Value
      data class String(val value: dev.ohs.fhir.model.r5.String) : ExplanationOfBenefit.SupportingInfo.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : ExplanationOfBenefit.SupportingInfo.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : ExplanationOfBenefit.SupportingInfo.Value
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ExplanationOfBenefit.SupportingInfo.Value
      data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : ExplanationOfBenefit.SupportingInfo.Value

      /**
       * Each accessor is a safe cast that returns null when this is any other variant.
       */
      fun asBoolean(): Boolean? = this as? Boolean
      fun asString(): String? = this as? String
      fun asQuantity(): Quantity? = this as? Quantity
      fun asAttachment(): Attachment? = this as? Attachment
      fun asReference(): Reference? = this as? Reference
      fun asIdentifier(): Identifier? = this as? Identifier

      companion object {
        /**
         * Takes the first non-null argument in the listed order. With valueString and
         * valueReference both set, the result is String and the reference is ignored. With all six
         * null, the result is null.
         */
        internal fun from(
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueString: dev.ohs.fhir.model.r5.String?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
          valueReference: dev.ohs.fhir.model.r5.Reference?,
          valueIdentifier: dev.ohs.fhir.model.r5.Identifier?,
        ): ExplanationOfBenefit.SupportingInfo.Value? =
          when {
            valueBoolean != null -> Boolean(valueBoolean)
            valueString != null -> String(valueString)
            valueQuantity != null -> Quantity(valueQuantity)
            valueAttachment != null -> Attachment(valueAttachment)
            valueReference != null -> Reference(valueReference)
            valueIdentifier != null -> Identifier(valueIdentifier)
            else -> null
          }
      }
    }
  }

  // Both category and amount are required, so every Total carries a Money amount.
  @Serializable(with = ExplanationOfBenefitTotalSerializer::class)
  data class Total(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: CodeableConcept,
    val amount: Money,
  ) : BackboneElement()

  // Three kinds of use. toString returns the code, so Preauthorization renders as
  // "preauthorization".
  enum class Use(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Claim("claim", "http://hl7.org/fhir/claim-use", "Claim"),
    Preauthorization("preauthorization", "http://hl7.org/fhir/claim-use", "Preauthorization"),
    Predetermination("predetermination", "http://hl7.org/fhir/claim-use", "Predetermination");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on code; an unknown code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): Use =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum Use")
    }
  }
}
