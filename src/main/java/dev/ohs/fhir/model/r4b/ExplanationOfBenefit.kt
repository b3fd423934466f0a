/*
 * Holds an explanation-of-benefit record as a tree of immutable data classes, each read and
 * written by the kotlinx.serialization serializer named in its annotation, with a mutable Builder
 * beside every class for editing. toBuilder() walks the tree and turns each nested value into its
 * builder, the caller edits builder fields, and build() walks back down calling build() on each
 * nested builder to make a new immutable tree. Fields declared without defaults are constructor
 * parameters of both the data class and its Builder, so neither can exist without them. Fields
 * that may hold one of several types are sealed interfaces with one wrapper per type, a
 * first-non-null from() factory and as…() casts. Those choice values, like Enumeration values,
 * pass between object and builder as the same instance.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAccidentLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAccidentSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAddItemDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAddItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAddItemLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAddItemSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAddItemServicedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitBenefitBalanceFinancialSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitBenefitBalanceFinancialUsedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitBenefitBalanceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitCareTeamSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitDiagnosisSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitInsuranceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitItemDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitItemLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitItemSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitItemServicedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitPayeeSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitPaymentSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitProcedureProcedureSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitProcedureSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitProcessNoteSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitRelatedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitSupportingInfoSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitSupportingInfoTimingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitSupportingInfoValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitTotalSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Explanation of Benefit resource. */
@SerialName("ExplanationOfBenefit")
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
  val status: Enumeration<ExplanationOfBenefit.ExplanationOfBenefitStatus>,
  val type: dev.ohs.fhir.model.r4b.CodeableConcept,
  val subType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val use: Enumeration<ExplanationOfBenefit.Use>,
  val patient: dev.ohs.fhir.model.r4b.Reference,
  val billablePeriod: dev.ohs.fhir.model.r4b.Period? = null,
  val created: DateTime,
  val enterer: dev.ohs.fhir.model.r4b.Reference? = null,
  val insurer: dev.ohs.fhir.model.r4b.Reference,
  val provider: dev.ohs.fhir.model.r4b.Reference,
  val priority: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val fundsReserveRequested: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val fundsReserve: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val related: List<ExplanationOfBenefit.Related> = emptyList(),
  val prescription: dev.ohs.fhir.model.r4b.Reference? = null,
  val originalPrescription: dev.ohs.fhir.model.r4b.Reference? = null,
  val payee: ExplanationOfBenefit.Payee? = null,
  val referral: dev.ohs.fhir.model.r4b.Reference? = null,
  val facility: dev.ohs.fhir.model.r4b.Reference? = null,
  val claim: dev.ohs.fhir.model.r4b.Reference? = null,
  val claimResponse: dev.ohs.fhir.model.r4b.Reference? = null,
  val outcome: Enumeration<dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome>,
  val disposition: dev.ohs.fhir.model.r4b.String? = null,
  val preAuthRef: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
  val preAuthRefPeriod: List<dev.ohs.fhir.model.r4b.Period> = emptyList(),
  val careTeam: List<ExplanationOfBenefit.CareTeam> = emptyList(),
  val supportingInfo: List<ExplanationOfBenefit.SupportingInfo> = emptyList(),
  val diagnosis: List<ExplanationOfBenefit.Diagnosis> = emptyList(),
  val procedure: List<ExplanationOfBenefit.Procedure> = emptyList(),
  val precedence: PositiveInt? = null,
  val insurance: List<ExplanationOfBenefit.Insurance> = emptyList(),
  val accident: ExplanationOfBenefit.Accident? = null,
  val item: List<ExplanationOfBenefit.Item> = emptyList(),
  val addItem: List<ExplanationOfBenefit.AddItem> = emptyList(),
  val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
  val total: List<ExplanationOfBenefit.Total> = emptyList(),
  val payment: ExplanationOfBenefit.Payment? = null,
  val formCode: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val form: dev.ohs.fhir.model.r4b.Attachment? = null,
  val processNote: List<ExplanationOfBenefit.ProcessNote> = emptyList(),
  val benefitPeriod: dev.ohs.fhir.model.r4b.Period? = null,
  val benefitBalance: List<ExplanationOfBenefit.BenefitBalance> = emptyList(),
) : DomainResource() {
  // Makes an editable copy of this resource. The eight values with no default go to the Builder
  // constructor, and every other field is set inside the also block. A nullable field uses
  // ?.toBuilder(), so a field that is absent here stays null in the builder. Each list is mapped
  // element by element into a new MutableList in the same order, so adding to or removing from
  // b.item later leaves this object's item list unchanged. status, use and outcome are Enumeration
  // values handed over as they are, not turned into builders.
  override fun toBuilder(): Builder = Builder(status, type.toBuilder(), use, patient.toBuilder(), created.toBuilder(), insurer.toBuilder(), provider.toBuilder(), outcome).also { b ->
    b.id = id
    // This step and the other single-valued optional fields below follow one pattern: null stays
    // null, and a present value becomes its own type's builder.
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // contained holds Resource values of varying concrete types. toBuilder() is resolved on each
    // element's runtime type, and the results are collected as Resource.Builder.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    // modifierExtension is copied with the same map-and-copy step as extension. The two lists stay
    // separate and are never merged.
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.subType = subType?.toBuilder()
    b.billablePeriod = billablePeriod?.toBuilder()
    b.enterer = enterer?.toBuilder()
    b.priority = priority?.toBuilder()
    b.fundsReserveRequested = fundsReserveRequested?.toBuilder()
    b.fundsReserve = fundsReserve?.toBuilder()
    // Each Related entry goes through Related.toBuilder below, which starts from a no-argument
    // Builder because every Related field is optional.
    b.related = related.map { it.toBuilder() }.toMutableList()
    b.prescription = prescription?.toBuilder()
    b.originalPrescription = originalPrescription?.toBuilder()
    // Payee.Builder also has a no-argument constructor, so a present payee with only extensions
    // set still round-trips.
    b.payee = payee?.toBuilder()
    b.referral = referral?.toBuilder()
    b.facility = facility?.toBuilder()
    b.claim = claim?.toBuilder()
    b.claimResponse = claimResponse?.toBuilder()
    b.disposition = disposition?.toBuilder()
    // preAuthRef elements are this package's String wrapper type, not kotlin.String, so each
    // element is converted with its own toBuilder() rather than copied as text.
    b.preAuthRef = preAuthRef.map { it.toBuilder() }.toMutableList()
    b.preAuthRefPeriod = preAuthRefPeriod.map { it.toBuilder() }.toMutableList()
    b.careTeam = careTeam.map { it.toBuilder() }.toMutableList()
    b.supportingInfo = supportingInfo.map { it.toBuilder() }.toMutableList()
    b.diagnosis = diagnosis.map { it.toBuilder() }.toMutableList()
    b.procedure = procedure.map { it.toBuilder() }.toMutableList()
    b.precedence = precedence?.toBuilder()
    b.insurance = insurance.map { it.toBuilder() }.toMutableList()
    // Accident.toBuilder copies its location choice by reference. The resulting builder therefore
    // shares that Location object with this resource.
    b.accident = accident?.toBuilder()
    // Conversion recurses through three levels: each Item converts its details, and each Detail
    // converts its subDetails. For example, one item with two details that each have one subDetail
    // yields five builders across those levels.
    b.item = item.map { it.toBuilder() }.toMutableList()
    b.addItem = addItem.map { it.toBuilder() }.toMutableList()
    // The resource-level adjudication list uses the same Item.Adjudication type as items, details
    // and added items. It converts the same way as at those levels.
    b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
    // Total.Builder needs both category and amount up front, so Total.toBuilder passes both to the
    // constructor.
    b.total = total.map { it.toBuilder() }.toMutableList()
    b.payment = payment?.toBuilder()
    b.formCode = formCode?.toBuilder()
    b.form = form?.toBuilder()
    b.processNote = processNote.map { it.toBuilder() }.toMutableList()
    b.benefitPeriod = benefitPeriod?.toBuilder()
    // Each BenefitBalance converts its financial list. The allowed and used choices inside each
    // Financial are shared with the new builders rather than copied.
    b.benefitBalance = benefitBalance.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart of ExplanationOfBenefit. The constructor parameters are exactly the eight
  // fields the data class declares without defaults, so a Builder holds a non-null value for each
  // of them and build() needs no checks for them. Every other property starts as null or an empty
  // list, matching the data class defaults. Every property is an open var, so callers can edit a
  // list in place or replace it whole, and subclasses can override the accessors.
  open class Builder(
    open var status: Enumeration<ExplanationOfBenefit.ExplanationOfBenefitStatus>,
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    open var use: Enumeration<ExplanationOfBenefit.Use>,
    open var patient: dev.ohs.fhir.model.r4b.Reference.Builder,
    open var created: DateTime.Builder,
    open var insurer: dev.ohs.fhir.model.r4b.Reference.Builder,
    open var provider: dev.ohs.fhir.model.r4b.Reference.Builder,
    open var outcome: Enumeration<dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome>,
  ) : DomainResource.Builder() {
    /**
     * Declared as kotlin.String because an unqualified String in this package resolves to the
     * package's own String type. id is copied directly in both directions, with no builder in
     * between.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Starts empty. build() maps an empty list to an empty list, which is the same value the data
     * class uses as its default.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * Order is kept through toBuilder() and build(). Duplicate identifiers are kept as separate
     * entries, because nothing here filters them.
     */
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var subType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var billablePeriod: dev.ohs.fhir.model.r4b.Period.Builder? = null
    open var enterer: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var priority: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var fundsReserveRequested: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var fundsReserve: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var related: MutableList<ExplanationOfBenefit.Related.Builder> = mutableListOf()
    open var prescription: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var originalPrescription: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var payee: ExplanationOfBenefit.Payee.Builder? = null
    open var referral: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var facility: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var claim: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var claimResponse: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    /**
     * Typed as this package's String builder, not kotlin.String, so plain text has to be wrapped
     * in that builder before it is assigned here.
     */
    open var disposition: dev.ohs.fhir.model.r4b.String.Builder? = null
    /**
     * Each element is built separately in build(), so an empty list here yields an empty
     * preAuthRef list on the built resource.
     */
    open var preAuthRef: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
    open var preAuthRefPeriod: MutableList<dev.ohs.fhir.model.r4b.Period.Builder> = mutableListOf()
    open var careTeam: MutableList<ExplanationOfBenefit.CareTeam.Builder> = mutableListOf()
    open var supportingInfo: MutableList<ExplanationOfBenefit.SupportingInfo.Builder> = mutableListOf()
    open var diagnosis: MutableList<ExplanationOfBenefit.Diagnosis.Builder> = mutableListOf()
    open var procedure: MutableList<ExplanationOfBenefit.Procedure.Builder> = mutableListOf()
    /**
     * This class applies no range check of its own. build() passes on whatever
     * PositiveInt.Builder.build() returns.
     */
    open var precedence: PositiveInt.Builder? = null
    open var insurance: MutableList<ExplanationOfBenefit.Insurance.Builder> = mutableListOf()
    open var accident: ExplanationOfBenefit.Accident.Builder? = null
    open var item: MutableList<ExplanationOfBenefit.Item.Builder> = mutableListOf()
    open var addItem: MutableList<ExplanationOfBenefit.AddItem.Builder> = mutableListOf()
    /**
     * Holds builders of Item.Adjudication, the same type the item-level lists use, so an
     * adjudication builder can be moved between levels without conversion.
     */
    open var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()
    open var total: MutableList<ExplanationOfBenefit.Total.Builder> = mutableListOf()
    open var payment: ExplanationOfBenefit.Payment.Builder? = null
    open var formCode: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var form: dev.ohs.fhir.model.r4b.Attachment.Builder? = null
    open var processNote: MutableList<ExplanationOfBenefit.ProcessNote.Builder> = mutableListOf()
    open var benefitPeriod: dev.ohs.fhir.model.r4b.Period.Builder? = null
    open var benefitBalance: MutableList<ExplanationOfBenefit.BenefitBalance.Builder> = mutableListOf()

    /**
     * Creates a new ExplanationOfBenefit from the builder's current state, recursing into every
     * nested builder. Lists go through map, which returns new lists, so the result is detached
     * from this builder's MutableLists. Editing the builder after build() does not change the
     * built object, and calling build() twice gives two objects with separate lists. Unset
     * nullable fields become null. status, use and outcome pass through unchanged. An exception
     * from any nested build() propagates, and no object is returned.
     */
    override fun build(): ExplanationOfBenefit = ExplanationOfBenefit(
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

  // Every field has a default, so Accident() with no arguments is valid and its Builder takes no
  // constructor arguments. date uses the Date type, while location is a choice between an address
  // and a reference, held as the Location interface below.
  @Serializable(with = ExplanationOfBenefitAccidentSerializer::class)
  data class Accident(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val date: dev.ohs.fhir.model.r4b.Date? = null,
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val location: ExplanationOfBenefit.Accident.Location? = null,
  ) : BackboneElement() {
    /**
     * Starts from an empty Builder and copies each field. date and type become builders, but
     * location is assigned as is, so this Accident and the builder refer to the same Location
     * object.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.date = date?.toBuilder()
      b.type = type?.toBuilder()
      b.location = location
    }

    /**
     * location is typed as the finished Location, not as a builder. To change the place, assign a
     * new Location.Address or Location.Reference, or the result of Location.from.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var date: dev.ohs.fhir.model.r4b.Date.Builder? = null
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var location: ExplanationOfBenefit.Accident.Location? = null

      /**
       * date and type are built only when set. location passes through unchanged, so the built
       * Accident reuses the builder's Location instance.
       */
      open fun build(): ExplanationOfBenefit.Accident = ExplanationOfBenefit.Accident(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        date = date?.build(),
        type = type?.build(),
        location = location,
      )
    }

    /**
     * A location is either an Address or a Reference. Each subtype wraps exactly one value, so a
     * single Location cannot carry both. Because the interface is sealed, a when over its subtypes
     * can be exhaustive without an else branch.
     */
    @Serializable(with = ExplanationOfBenefitAccidentLocationSerializer::class)
    sealed interface Location {
      /**
       * Uses as?, so on a Location.Reference it returns null instead of throwing. asReference()
       * behaves the same way in the other direction.
       */
      fun asAddress(): ExplanationOfBenefit.Accident.Location.Address? = this as? ExplanationOfBenefit.Accident.Location.Address
      fun asReference(): ExplanationOfBenefit.Accident.Location.Reference? = this as? ExplanationOfBenefit.Accident.Location.Reference

      /**
       * The wrapper has the same simple name as the type it wraps, so the wrapped type is written
       * with its full package path to keep it from resolving to this wrapper.
       */
      data class Address(val value: dev.ohs.fhir.model.r4b.Address) : ExplanationOfBenefit.Accident.Location
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ExplanationOfBenefit.Accident.Location

      companion object {
        /**
         * Merges two separately supplied nullable candidates into one Location. The checks run in
         * order and the first non-null wins: from(a, r) with both set yields Address(a) and r is
         * dropped; from(null, r) yields Reference(r); from(null, null) yields null, which fits the
         * nullable location field.
         */
        fun from(
          locationAddress: dev.ohs.fhir.model.r4b.Address?,
          locationReference: dev.ohs.fhir.model.r4b.Reference?,
        ): ExplanationOfBenefit.Accident.Location? = when {
          // Tested first, so an address takes precedence over a reference whenever both are
          // supplied.
          locationAddress != null -> ExplanationOfBenefit.Accident.Location.Address(locationAddress)
          locationReference != null -> ExplanationOfBenefit.Accident.Location.Reference(locationReference)
          else -> null
        }
      }
    }
  }

  // productOrService is the only field without a default, and the Builder takes it as its sole
  // constructor argument. itemSequence, detailSequence and subDetailSequence are kept exactly as
  // given, and this class does not check them against any other list. adjudication reuses
  // Item.Adjudication, so a change to that class affects added items too.
  @Serializable(with = ExplanationOfBenefitAddItemSerializer::class)
  data class AddItem(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val itemSequence: List<PositiveInt> = emptyList(),
    val detailSequence: List<PositiveInt> = emptyList(),
    val subDetailSequence: List<PositiveInt> = emptyList(),
    val provider: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val productOrService: dev.ohs.fhir.model.r4b.CodeableConcept,
    val modifier: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val programCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val serviced: ExplanationOfBenefit.AddItem.Serviced? = null,
    val location: ExplanationOfBenefit.AddItem.Location? = null,
    val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
    val unitPrice: dev.ohs.fhir.model.r4b.Money? = null,
    val factor: Decimal? = null,
    val net: dev.ohs.fhir.model.r4b.Money? = null,
    val bodySite: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val subSite: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val noteNumber: List<PositiveInt> = emptyList(),
    val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
    val detail: List<ExplanationOfBenefit.AddItem.Detail> = emptyList(),
  ) : BackboneElement() {
    /**
     * serviced and location are choice values and are copied by reference. Every other field is
     * converted to its builder, and the lists are rebuilt in their original order.
     */
    open fun toBuilder(): Builder = Builder(productOrService.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.itemSequence = itemSequence.map { it.toBuilder() }.toMutableList()
      b.detailSequence = detailSequence.map { it.toBuilder() }.toMutableList()
      b.subDetailSequence = subDetailSequence.map { it.toBuilder() }.toMutableList()
      b.provider = provider.map { it.toBuilder() }.toMutableList()
      b.modifier = modifier.map { it.toBuilder() }.toMutableList()
      b.programCode = programCode.map { it.toBuilder() }.toMutableList()
      b.serviced = serviced
      b.location = location
      b.quantity = quantity?.toBuilder()
      b.unitPrice = unitPrice?.toBuilder()
      // factor, quantity, unitPrice and net are stored separately. Nothing here derives net from
      // the others, so changing quantity or factor on the builder leaves net as it was.
      b.factor = factor?.toBuilder()
      b.net = net?.toBuilder()
      b.bodySite = bodySite?.toBuilder()
      b.subSite = subSite.map { it.toBuilder() }.toMutableList()
      b.noteNumber = noteNumber.map { it.toBuilder() }.toMutableList()
      b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
      // Recurses into AddItem.Detail and its SubDetail entries, so the whole added-item subtree
      // becomes editable at once.
      b.detail = detail.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Mutable form of AddItem. A productOrService builder is needed to create it, and every other
     * property starts empty or null.
     */
    open class Builder(
      open var productOrService: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var itemSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var detailSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var subDetailSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var provider: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var modifier: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var programCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      /**
       * Holds the finished Serviced choice. Assign Serviced.Date(...), Serviced.Period(...) or the
       * result of Serviced.from, or leave it null to omit it.
       */
      open var serviced: ExplanationOfBenefit.AddItem.Serviced? = null
      /**
       * Takes one of the three AddItem.Location wrappers. Item.Location is a separate type and
       * cannot be assigned here.
       */
      open var location: ExplanationOfBenefit.AddItem.Location? = null
      open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      open var unitPrice: dev.ohs.fhir.model.r4b.Money.Builder? = null
      open var factor: Decimal.Builder? = null
      open var net: dev.ohs.fhir.model.r4b.Money.Builder? = null
      open var bodySite: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var subSite: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()
      open var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()
      open var detail: MutableList<ExplanationOfBenefit.AddItem.Detail.Builder> = mutableListOf()

      /**
       * Builds every nested builder and passes serviced and location through unchanged. The
       * result's lists are new lists produced by map.
       */
      open fun build(): ExplanationOfBenefit.AddItem = ExplanationOfBenefit.AddItem(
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

    /**
     * Compared with Item.Detail, this detail has no sequence, revenue, category, programCode or
     * udi fields, and productOrService is still required. Its subDetail list nests one level
     * further, and SubDetail has no list below it, so an added item nests at most three levels
     * deep.
     */
    @Serializable(with = ExplanationOfBenefitAddItemDetailSerializer::class)
    data class Detail(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val productOrService: dev.ohs.fhir.model.r4b.CodeableConcept,
      val modifier: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
      val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
      val unitPrice: dev.ohs.fhir.model.r4b.Money? = null,
      val factor: Decimal? = null,
      val net: dev.ohs.fhir.model.r4b.Money? = null,
      val noteNumber: List<PositiveInt> = emptyList(),
      val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
      val subDetail: List<ExplanationOfBenefit.AddItem.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {
      /**
       * Only productOrService goes to the Builder constructor. The remaining fields are copied
       * afterwards, with lists converted element by element.
       */
      open fun toBuilder(): Builder = Builder(productOrService.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.modifier = modifier.map { it.toBuilder() }.toMutableList()
        b.quantity = quantity?.toBuilder()
        b.unitPrice = unitPrice?.toBuilder()
        b.factor = factor?.toBuilder()
        b.net = net?.toBuilder()
        b.noteNumber = noteNumber.map { it.toBuilder() }.toMutableList()
        b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
        b.subDetail = subDetail.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Mutable form of AddItem.Detail. Its subDetail list holds SubDetail builders, so nested
       * entries can be edited before the whole detail is built.
       */
      open class Builder(
        open var productOrService: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var modifier: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
        open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
        open var unitPrice: dev.ohs.fhir.model.r4b.Money.Builder? = null
        open var factor: Decimal.Builder? = null
        open var net: dev.ohs.fhir.model.r4b.Money.Builder? = null
        open var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()
        open var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()
        open var subDetail: MutableList<ExplanationOfBenefit.AddItem.Detail.SubDetail.Builder> = mutableListOf()

        /**
         * Calls build() on the productOrService builder and on every list element. An empty
         * subDetail list gives an empty list in the result.
         */
        open fun build(): ExplanationOfBenefit.AddItem.Detail = ExplanationOfBenefit.AddItem.Detail(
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

      /**
       * The deepest level under AddItem. It has the same pricing and adjudication fields as
       * AddItem.Detail but no list of children.
       */
      @Serializable(with = ExplanationOfBenefitAddItemDetailSubDetailSerializer::class)
      data class SubDetail(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val productOrService: dev.ohs.fhir.model.r4b.CodeableConcept,
        val modifier: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
        val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
        val unitPrice: dev.ohs.fhir.model.r4b.Money? = null,
        val factor: Decimal? = null,
        val net: dev.ohs.fhir.model.r4b.Money? = null,
        val noteNumber: List<PositiveInt> = emptyList(),
        val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
      ) : BackboneElement() {
        /**
         * Converts productOrService through the Builder constructor and copies the other fields
         * into the builder.
         */
        open fun toBuilder(): Builder = Builder(productOrService.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.modifier = modifier.map { it.toBuilder() }.toMutableList()
          b.quantity = quantity?.toBuilder()
          b.unitPrice = unitPrice?.toBuilder()
          b.factor = factor?.toBuilder()
          b.net = net?.toBuilder()
          b.noteNumber = noteNumber.map { it.toBuilder() }.toMutableList()
          b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
        }

        /**
         * Mutable form of the added sub-detail. productOrService has to be supplied when it is
         * created.
         */
        open class Builder(
          open var productOrService: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var modifier: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
          open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
          open var unitPrice: dev.ohs.fhir.model.r4b.Money.Builder? = null
          open var factor: Decimal.Builder? = null
          open var net: dev.ohs.fhir.model.r4b.Money.Builder? = null
          open var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()
          open var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()

          /**
           * Builds the sub-detail from the builder's current values. Any nested build() exception
           * propagates to the caller.
           */
          open fun build(): ExplanationOfBenefit.AddItem.Detail.SubDetail = ExplanationOfBenefit.AddItem.Detail.SubDetail(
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
    }

    /**
     * Lets an added item's location be a coded value, an address or a reference, with exactly one
     * wrapped value per instance. It has the same shape as Item.Location but is a distinct type,
     * so values cannot be assigned across the two.
     */
    @Serializable(with = ExplanationOfBenefitAddItemLocationSerializer::class)
    sealed interface Location {
      fun asCodeableConcept(): ExplanationOfBenefit.AddItem.Location.CodeableConcept? = this as? ExplanationOfBenefit.AddItem.Location.CodeableConcept
      fun asAddress(): ExplanationOfBenefit.AddItem.Location.Address? = this as? ExplanationOfBenefit.AddItem.Location.Address
      fun asReference(): ExplanationOfBenefit.AddItem.Location.Reference? = this as? ExplanationOfBenefit.AddItem.Location.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ExplanationOfBenefit.AddItem.Location
      data class Address(val value: dev.ohs.fhir.model.r4b.Address) : ExplanationOfBenefit.AddItem.Location
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ExplanationOfBenefit.AddItem.Location

      companion object {
        /**
         * The first non-null candidate wins, in the order CodeableConcept, Address, Reference. For
         * example, from(null, addr, ref) yields Address(addr) and ref is dropped, and from(null,
         * null, null) yields null.
         */
        fun from(
          locationCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          locationAddress: dev.ohs.fhir.model.r4b.Address?,
          locationReference: dev.ohs.fhir.model.r4b.Reference?,
        ): ExplanationOfBenefit.AddItem.Location? = when {
          locationCodeableConcept != null -> ExplanationOfBenefit.AddItem.Location.CodeableConcept(locationCodeableConcept)
          locationAddress != null -> ExplanationOfBenefit.AddItem.Location.Address(locationAddress)
          locationReference != null -> ExplanationOfBenefit.AddItem.Location.Reference(locationReference)
          else -> null
        }
      }
    }

    /**
     * An added item's service time, either a single Date or a Period. asDate() and asPeriod()
     * return null for the other kind.
     */
    @Serializable(with = ExplanationOfBenefitAddItemServicedSerializer::class)
    sealed interface Serviced {
      fun asDate(): ExplanationOfBenefit.AddItem.Serviced.Date? = this as? ExplanationOfBenefit.AddItem.Serviced.Date
      fun asPeriod(): ExplanationOfBenefit.AddItem.Serviced.Period? = this as? ExplanationOfBenefit.AddItem.Serviced.Period

      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : ExplanationOfBenefit.AddItem.Serviced
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ExplanationOfBenefit.AddItem.Serviced

      companion object {
        /**
         * A date takes precedence over a period: from(d, p) with both set yields Date(d). With
         * neither set, the result is null.
         */
        fun from(
          servicedDate: dev.ohs.fhir.model.r4b.Date?,
          servicedPeriod: dev.ohs.fhir.model.r4b.Period?,
        ): ExplanationOfBenefit.AddItem.Serviced? = when {
          servicedDate != null -> ExplanationOfBenefit.AddItem.Serviced.Date(servicedDate)
          servicedPeriod != null -> ExplanationOfBenefit.AddItem.Serviced.Period(servicedPeriod)
          else -> null
        }
      }
    }
  }

  // category has no default and is the Builder's constructor argument. excluded, name,
  // description, network, unit and term are independent optional values. financial is an ordered
  // list, and duplicates are kept.
  @Serializable(with = ExplanationOfBenefitBenefitBalanceSerializer::class)
  data class BenefitBalance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: dev.ohs.fhir.model.r4b.CodeableConcept,
    val excluded: dev.ohs.fhir.model.r4b.Boolean? = null,
    val name: dev.ohs.fhir.model.r4b.String? = null,
    val description: dev.ohs.fhir.model.r4b.String? = null,
    val network: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val unit: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val term: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val financial: List<ExplanationOfBenefit.BenefitBalance.Financial> = emptyList(),
  ) : BackboneElement() {
    /**
     * Copies category through the constructor and the rest through the also block. The financial
     * entries are turned into builders here.
     */
    open fun toBuilder(): Builder = Builder(category.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.excluded = excluded?.toBuilder()
      b.name = name?.toBuilder()
      b.description = description?.toBuilder()
      b.network = network?.toBuilder()
      b.unit = unit?.toBuilder()
      b.term = term?.toBuilder()
      b.financial = financial.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Mutable form of BenefitBalance. Its financial list holds Financial builders, which can be
     * edited in place before build().
     */
    open class Builder(
      open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var excluded: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
      open var name: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var description: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var network: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var unit: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var term: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var financial: MutableList<ExplanationOfBenefit.BenefitBalance.Financial.Builder> = mutableListOf()

      /**
       * Builds the category and each optional field. Unset optional fields come out as null and an
       * empty financial list stays empty.
       */
      open fun build(): ExplanationOfBenefit.BenefitBalance = ExplanationOfBenefit.BenefitBalance(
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

    /**
     * type has no default. allowed and used are separate choices whose sets of options differ:
     * allowed may also be a String, while used may only be an UnsignedInt or Money.
     */
    @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialSerializer::class)
    data class Financial(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: dev.ohs.fhir.model.r4b.CodeableConcept,
      val allowed: ExplanationOfBenefit.BenefitBalance.Financial.Allowed? = null,
      val used: ExplanationOfBenefit.BenefitBalance.Financial.Used? = null,
    ) : BackboneElement() {
      /**
       * allowed and used are assigned by reference, so the builder and this Financial share those
       * choice objects.
       */
      open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.allowed = allowed
        b.used = used
      }

      /**
       * Mutable form of Financial. allowed and used are held as finished choice values, not
       * builders.
       */
      open class Builder(
        open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var allowed: ExplanationOfBenefit.BenefitBalance.Financial.Allowed? = null
        open var used: ExplanationOfBenefit.BenefitBalance.Financial.Used? = null

        /**
         * Builds type and the extension lists. allowed and used are passed through unchanged.
         */
        open fun build(): ExplanationOfBenefit.BenefitBalance.Financial = ExplanationOfBenefit.BenefitBalance.Financial(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          allowed = allowed,
          used = used,
        )
      }

      /**
       * A permitted amount given as an unsigned integer, a String or Money. Each wrapper holds
       * exactly one value.
       */
      @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer::class)
      sealed interface Allowed {
        fun asUnsignedInt(): ExplanationOfBenefit.BenefitBalance.Financial.Allowed.UnsignedInt? = this as? ExplanationOfBenefit.BenefitBalance.Financial.Allowed.UnsignedInt
        /**
         * Returns the wrapper named String in this interface, not kotlin.String. The text itself
         * is in the wrapper's value property.
         */
        fun asString(): ExplanationOfBenefit.BenefitBalance.Financial.Allowed.String? = this as? ExplanationOfBenefit.BenefitBalance.Financial.Allowed.String
        fun asMoney(): ExplanationOfBenefit.BenefitBalance.Financial.Allowed.Money? = this as? ExplanationOfBenefit.BenefitBalance.Financial.Allowed.Money

        data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : ExplanationOfBenefit.BenefitBalance.Financial.Allowed
        /**
         * Inside this interface the simple name String refers to this wrapper, so the wrapped type
         * is written with its full package path.
         */
        data class String(val value: dev.ohs.fhir.model.r4b.String) : ExplanationOfBenefit.BenefitBalance.Financial.Allowed
        data class Money(val value: dev.ohs.fhir.model.r4b.Money) : ExplanationOfBenefit.BenefitBalance.Financial.Allowed

        companion object {
          /**
           * The first non-null candidate wins, in the order unsignedInt, string, money. For
           * example, from(n, null, m) with n and m set yields UnsignedInt(n), and from(null, null,
           * null) yields null.
           */
          fun from(
            unsignedIntValue: dev.ohs.fhir.model.r4b.UnsignedInt?,
            stringValue: dev.ohs.fhir.model.r4b.String?,
            moneyValue: dev.ohs.fhir.model.r4b.Money?,
          ): ExplanationOfBenefit.BenefitBalance.Financial.Allowed? = when {
            unsignedIntValue != null -> ExplanationOfBenefit.BenefitBalance.Financial.Allowed.UnsignedInt(unsignedIntValue)
            stringValue != null -> ExplanationOfBenefit.BenefitBalance.Financial.Allowed.String(stringValue)
            moneyValue != null -> ExplanationOfBenefit.BenefitBalance.Financial.Allowed.Money(moneyValue)
            else -> null
          }
        }
      }

      /**
       * An amount already used, given as an unsigned integer or Money. It has no String option,
       * unlike Allowed.
       */
      @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialUsedSerializer::class)
      sealed interface Used {
        fun asUnsignedInt(): ExplanationOfBenefit.BenefitBalance.Financial.Used.UnsignedInt? = this as? ExplanationOfBenefit.BenefitBalance.Financial.Used.UnsignedInt
        fun asMoney(): ExplanationOfBenefit.BenefitBalance.Financial.Used.Money? = this as? ExplanationOfBenefit.BenefitBalance.Financial.Used.Money

        data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : ExplanationOfBenefit.BenefitBalance.Financial.Used
        data class Money(val value: dev.ohs.fhir.model.r4b.Money) : ExplanationOfBenefit.BenefitBalance.Financial.Used

        companion object {
          /**
           * An unsigned integer takes precedence: from(n, m) with both set yields UnsignedInt(n),
           * from(null, m) yields Money(m), and from(null, null) yields null.
           */
          fun from(
            unsignedIntValue: dev.ohs.fhir.model.r4b.UnsignedInt?,
            moneyValue: dev.ohs.fhir.model.r4b.Money?,
          ): ExplanationOfBenefit.BenefitBalance.Financial.Used? = when {
            unsignedIntValue != null -> ExplanationOfBenefit.BenefitBalance.Financial.Used.UnsignedInt(unsignedIntValue)
            moneyValue != null -> ExplanationOfBenefit.BenefitBalance.Financial.Used.Money(moneyValue)
            else -> null
          }
        }
      }
    }
  }

  // sequence and provider have no defaults. This class does not check that sequence values are
  // unique across the careTeam list, so two entries with the same number are both kept.
  @Serializable(with = ExplanationOfBenefitCareTeamSerializer::class)
  data class CareTeam(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val provider: dev.ohs.fhir.model.r4b.Reference,
    val responsible: dev.ohs.fhir.model.r4b.Boolean? = null,
    val role: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val qualification: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Passes sequence and provider builders to the constructor, then copies responsible, role and
     * qualification, each of which may be null.
     */
    open fun toBuilder(): Builder = Builder(sequence.toBuilder(), provider.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.responsible = responsible?.toBuilder()
      b.role = role?.toBuilder()
      b.qualification = qualification?.toBuilder()
    }

    /**
     * Mutable form of CareTeam. Creating it requires builders for sequence and provider.
     */
    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var provider: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var responsible: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
      open var role: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var qualification: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * Builds the two required builders and any optional ones that are set.
       */
      open fun build(): ExplanationOfBenefit.CareTeam = ExplanationOfBenefit.CareTeam(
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

  // sequence and diagnosis have no defaults. diagnosis is the Diagnosis_2 choice, either a coded
  // value or a reference, and the other fields are optional.
  @Serializable(with = ExplanationOfBenefitDiagnosisSerializer::class)
  data class Diagnosis(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val diagnosis: ExplanationOfBenefit.Diagnosis.Diagnosis_2,
    val type: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val onAdmission: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val packageCode: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * diagnosis goes to the Builder constructor as the same Diagnosis_2 instance. Only sequence is
     * turned into a builder.
     */
    open fun toBuilder(): Builder = Builder(sequence.toBuilder(), diagnosis).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type.map { it.toBuilder() }.toMutableList()
      b.onAdmission = onAdmission?.toBuilder()
      b.packageCode = packageCode?.toBuilder()
    }

    /**
     * Mutable form of Diagnosis. diagnosis is held as a finished choice value, so replacing it
     * means assigning a new Diagnosis_2 wrapper.
     */
    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var diagnosis: ExplanationOfBenefit.Diagnosis.Diagnosis_2,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var onAdmission: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var packageCode: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * Builds sequence and the optional fields, and passes diagnosis through unchanged.
       */
      open fun build(): ExplanationOfBenefit.Diagnosis = ExplanationOfBenefit.Diagnosis(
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

    /**
     * The diagnosis itself, either a CodeableConcept or a Reference. The as…() methods return null
     * for the kind not held.
     */
    @Serializable(with = ExplanationOfBenefitDiagnosisDiagnosisSerializer::class)
    sealed interface Diagnosis_2 {
      fun asCodeableConcept(): ExplanationOfBenefit.Diagnosis.Diagnosis_2.CodeableConcept? = this as? ExplanationOfBenefit.Diagnosis.Diagnosis_2.CodeableConcept
      fun asReference(): ExplanationOfBenefit.Diagnosis.Diagnosis_2.Reference? = this as? ExplanationOfBenefit.Diagnosis.Diagnosis_2.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ExplanationOfBenefit.Diagnosis.Diagnosis_2
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ExplanationOfBenefit.Diagnosis.Diagnosis_2

      companion object {
        /**
         * A coded value takes precedence: from(c, r) with both set yields CodeableConcept(c). from
         * returns null when both are null, but the diagnosis field is non-null, so a caller has to
         * handle null before constructing a Diagnosis or its Builder.
         */
        fun from(
          diagnosisCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          diagnosisReference: dev.ohs.fhir.model.r4b.Reference?,
        ): ExplanationOfBenefit.Diagnosis.Diagnosis_2? = when {
          diagnosisCodeableConcept != null -> ExplanationOfBenefit.Diagnosis.Diagnosis_2.CodeableConcept(diagnosisCodeableConcept)
          diagnosisReference != null -> ExplanationOfBenefit.Diagnosis.Diagnosis_2.Reference(diagnosisReference)
          else -> null
        }
      }
    }
  }

  // Each constant carries its wire code, the system it belongs to and a display text. display is
  // nullable, though each constant here sets it.
  enum class ExplanationOfBenefitStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/explanationofbenefit-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/explanationofbenefit-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/explanationofbenefit-status", "Draft"),
    /**
     * The constant name uses underscores while the code uses hyphens, so the name and the code are
     * not interchangeable.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/explanationofbenefit-status", "Entered In Error"),
    ;

    /**
     * Returns the code, not the constant name. For example, Entered_In_Error.toString() is
     * "entered-in-error", and string templates show the code as well.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps a code back to its constant by exact, case-sensitive match, so fromCode(s.toString())
       * == s for each of the four constants. Any other input, such as "Active" or "active " with a
       * trailing space, throws IllegalArgumentException with the rejected code in the message.
       */
      fun fromCode(code: kotlin.String): ExplanationOfBenefitStatus =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum ExplanationOfBenefitStatus")
        }
    }
  }

  // focal and coverage have no defaults. focal is this package's Boolean type, not kotlin.Boolean.
  // Nothing here limits how many entries in the insurance list have focal set.
  @Serializable(with = ExplanationOfBenefitInsuranceSerializer::class)
  data class Insurance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val focal: dev.ohs.fhir.model.r4b.Boolean,
    val coverage: dev.ohs.fhir.model.r4b.Reference,
    val preAuthRef: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
  ) : BackboneElement() {
    /**
     * focal and coverage become the Builder's constructor arguments, and preAuthRef is converted
     * element by element.
     */
    open fun toBuilder(): Builder = Builder(focal.toBuilder(), coverage.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.preAuthRef = preAuthRef.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Mutable form of Insurance. It cannot be created without focal and coverage builders.
     */
    open class Builder(
      open var focal: dev.ohs.fhir.model.r4b.Boolean.Builder,
      open var coverage: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var preAuthRef: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()

      /**
       * Builds focal and coverage and maps preAuthRef into a new list.
       */
      open fun build(): ExplanationOfBenefit.Insurance = ExplanationOfBenefit.Insurance(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        focal = focal.build(),
        coverage = coverage.build(),
        preAuthRef = preAuthRef.map { it.build() },
      )
    }
  }

  // sequence and productOrService have no defaults. The four *Sequence lists are plain PositiveInt
  // numbers. serviced and location are choice values. adjudication and detail carry the nested
  // breakdown, with detail reaching two further levels.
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
    val revenue: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val category: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val productOrService: dev.ohs.fhir.model.r4b.CodeableConcept,
    val modifier: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val programCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val serviced: ExplanationOfBenefit.Item.Serviced? = null,
    val location: ExplanationOfBenefit.Item.Location? = null,
    val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
    val unitPrice: dev.ohs.fhir.model.r4b.Money? = null,
    val factor: Decimal? = null,
    val net: dev.ohs.fhir.model.r4b.Money? = null,
    val udi: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val bodySite: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val subSite: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val encounter: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val noteNumber: List<PositiveInt> = emptyList(),
    val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
    val detail: List<ExplanationOfBenefit.Item.Detail> = emptyList(),
  ) : BackboneElement() {
    // Passes sequence and productOrService builders to the constructor. Choice fields are shared
    // by reference, and everything else is converted.
    open fun toBuilder(): Builder = Builder(sequence.toBuilder(), productOrService.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // These four lists are copied element by element. Nothing in this file ties their numbers to
      // any other list, so renumbering entries elsewhere in the resource leaves them unchanged.
      b.careTeamSequence = careTeamSequence.map { it.toBuilder() }.toMutableList()
      b.diagnosisSequence = diagnosisSequence.map { it.toBuilder() }.toMutableList()
      b.procedureSequence = procedureSequence.map { it.toBuilder() }.toMutableList()
      b.informationSequence = informationSequence.map { it.toBuilder() }.toMutableList()
      b.revenue = revenue?.toBuilder()
      b.category = category?.toBuilder()
      b.modifier = modifier.map { it.toBuilder() }.toMutableList()
      b.programCode = programCode.map { it.toBuilder() }.toMutableList()
      b.serviced = serviced
      b.location = location
      b.quantity = quantity?.toBuilder()
      b.unitPrice = unitPrice?.toBuilder()
      // factor, unitPrice, quantity and net are converted independently. No arithmetic links them
      // anywhere in this class.
      b.factor = factor?.toBuilder()
      b.net = net?.toBuilder()
      b.udi = udi.map { it.toBuilder() }.toMutableList()
      b.bodySite = bodySite?.toBuilder()
      b.subSite = subSite.map { it.toBuilder() }.toMutableList()
      b.encounter = encounter.map { it.toBuilder() }.toMutableList()
      b.noteNumber = noteNumber.map { it.toBuilder() }.toMutableList()
      b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
      b.detail = detail.map { it.toBuilder() }.toMutableList()
    }

    // Mutable form of Item. A builder for sequence and one for productOrService are needed to
    // create it.
    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var productOrService: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var careTeamSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var diagnosisSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var procedureSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var informationSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var revenue: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var modifier: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var programCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      /**
       * Holds an Item.Serviced value, not AddItem.Serviced. The two interfaces have the same shape
       * but are separate types.
       */
      open var serviced: ExplanationOfBenefit.Item.Serviced? = null
      open var location: ExplanationOfBenefit.Item.Location? = null
      open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      open var unitPrice: dev.ohs.fhir.model.r4b.Money.Builder? = null
      open var factor: Decimal.Builder? = null
      open var net: dev.ohs.fhir.model.r4b.Money.Builder? = null
      open var udi: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var bodySite: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var subSite: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var encounter: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()
      open var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()
      open var detail: MutableList<ExplanationOfBenefit.Item.Detail.Builder> = mutableListOf()

      /**
       * Builds every nested builder and list, passing serviced and location through unchanged. The
       * result does not share lists with this builder.
       */
      open fun build(): ExplanationOfBenefit.Item = ExplanationOfBenefit.Item(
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

    // One adjudication result, reused as the element type at every level that has an adjudication
    // list. category has no default. amount and value are independent optional fields, so either,
    // both or neither may be set.
    @Serializable(with = ExplanationOfBenefitItemAdjudicationSerializer::class)
    data class Adjudication(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val category: dev.ohs.fhir.model.r4b.CodeableConcept,
      val reason: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val amount: dev.ohs.fhir.model.r4b.Money? = null,
      val value: Decimal? = null,
    ) : BackboneElement() {
      /**
       * category goes to the constructor. reason, amount and value are copied only when present.
       */
      open fun toBuilder(): Builder = Builder(category.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.reason = reason?.toBuilder()
        b.amount = amount?.toBuilder()
        b.value = value?.toBuilder()
      }

      /**
       * Mutable form of Adjudication. It cannot be created without a category builder.
       */
      open class Builder(
        open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var reason: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var amount: dev.ohs.fhir.model.r4b.Money.Builder? = null
        open var value: Decimal.Builder? = null

        /**
         * Builds category and any set optional fields. Extension lists are mapped into new lists.
         */
        open fun build(): ExplanationOfBenefit.Item.Adjudication = ExplanationOfBenefit.Item.Adjudication(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          category = category.build(),
          reason = reason?.build(),
          amount = amount?.build(),
          value = value?.build(),
        )
      }
    }

    // Unlike AddItem.Detail, it carries a required sequence along with revenue, category,
    // programCode and udi. Its subDetail list is the last nested level.
    @Serializable(with = ExplanationOfBenefitItemDetailSerializer::class)
    data class Detail(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val sequence: PositiveInt,
      val revenue: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val category: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val productOrService: dev.ohs.fhir.model.r4b.CodeableConcept,
      val modifier: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
      val programCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
      val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
      val unitPrice: dev.ohs.fhir.model.r4b.Money? = null,
      val factor: Decimal? = null,
      val net: dev.ohs.fhir.model.r4b.Money? = null,
      val udi: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
      val noteNumber: List<PositiveInt> = emptyList(),
      val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
      val subDetail: List<ExplanationOfBenefit.Item.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {
      /**
       * Passes sequence and productOrService builders to the constructor and converts the rest.
       * subDetail recurses into SubDetail.toBuilder.
       */
      open fun toBuilder(): Builder = Builder(sequence.toBuilder(), productOrService.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.revenue = revenue?.toBuilder()
        b.category = category?.toBuilder()
        b.modifier = modifier.map { it.toBuilder() }.toMutableList()
        b.programCode = programCode.map { it.toBuilder() }.toMutableList()
        b.quantity = quantity?.toBuilder()
        b.unitPrice = unitPrice?.toBuilder()
        b.factor = factor?.toBuilder()
        b.net = net?.toBuilder()
        b.udi = udi.map { it.toBuilder() }.toMutableList()
        b.noteNumber = noteNumber.map { it.toBuilder() }.toMutableList()
        b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
        b.subDetail = subDetail.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Mutable form of Item.Detail. Both sequence and productOrService builders are constructor
       * arguments.
       */
      open class Builder(
        open var sequence: PositiveInt.Builder,
        open var productOrService: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var revenue: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var modifier: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
        open var programCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
        open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
        open var unitPrice: dev.ohs.fhir.model.r4b.Money.Builder? = null
        open var factor: Decimal.Builder? = null
        open var net: dev.ohs.fhir.model.r4b.Money.Builder? = null
        open var udi: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
        open var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()
        open var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()
        open var subDetail: MutableList<ExplanationOfBenefit.Item.Detail.SubDetail.Builder> = mutableListOf()

        /**
         * Builds the detail and maps each list, including subDetail, into a new list in the same
         * order.
         */
        open fun build(): ExplanationOfBenefit.Item.Detail = ExplanationOfBenefit.Item.Detail(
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

      /**
       * The deepest level under Item. It has the same fields as Item.Detail minus the subDetail
       * list, so the recursion stops here.
       */
      @Serializable(with = ExplanationOfBenefitItemDetailSubDetailSerializer::class)
      data class SubDetail(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val sequence: PositiveInt,
        val revenue: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
        val category: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
        val productOrService: dev.ohs.fhir.model.r4b.CodeableConcept,
        val modifier: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
        val programCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
        val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
        val unitPrice: dev.ohs.fhir.model.r4b.Money? = null,
        val factor: Decimal? = null,
        val net: dev.ohs.fhir.model.r4b.Money? = null,
        val udi: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
        val noteNumber: List<PositiveInt> = emptyList(),
        val adjudication: List<ExplanationOfBenefit.Item.Adjudication> = emptyList(),
      ) : BackboneElement() {
        /**
         * Converts sequence and productOrService through the constructor and copies the remaining
         * fields.
         */
        open fun toBuilder(): Builder = Builder(sequence.toBuilder(), productOrService.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.revenue = revenue?.toBuilder()
          b.category = category?.toBuilder()
          b.modifier = modifier.map { it.toBuilder() }.toMutableList()
          b.programCode = programCode.map { it.toBuilder() }.toMutableList()
          b.quantity = quantity?.toBuilder()
          b.unitPrice = unitPrice?.toBuilder()
          b.factor = factor?.toBuilder()
          b.net = net?.toBuilder()
          b.udi = udi.map { it.toBuilder() }.toMutableList()
          b.noteNumber = noteNumber.map { it.toBuilder() }.toMutableList()
          b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
        }

        /**
         * Mutable form of Item.Detail.SubDetail. Both required builders are needed to create it.
         */
        open class Builder(
          open var sequence: PositiveInt.Builder,
          open var productOrService: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var revenue: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
          open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
          open var modifier: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
          open var programCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
          open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
          open var unitPrice: dev.ohs.fhir.model.r4b.Money.Builder? = null
          open var factor: Decimal.Builder? = null
          open var net: dev.ohs.fhir.model.r4b.Money.Builder? = null
          open var udi: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
          open var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()
          open var adjudication: MutableList<ExplanationOfBenefit.Item.Adjudication.Builder> = mutableListOf()

          /**
           * Builds the sub-detail. Unset nullable fields come out as null and empty lists stay
           * empty.
           */
          open fun build(): ExplanationOfBenefit.Item.Detail.SubDetail = ExplanationOfBenefit.Item.Detail.SubDetail(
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
    }

    // An item's location, as a coded value, an address or a reference, with exactly one wrapped
    // value per instance. It is distinct from AddItem.Location even though both have the same
    // subtypes.
    @Serializable(with = ExplanationOfBenefitItemLocationSerializer::class)
    sealed interface Location {
      fun asCodeableConcept(): ExplanationOfBenefit.Item.Location.CodeableConcept? = this as? ExplanationOfBenefit.Item.Location.CodeableConcept
      fun asAddress(): ExplanationOfBenefit.Item.Location.Address? = this as? ExplanationOfBenefit.Item.Location.Address
      fun asReference(): ExplanationOfBenefit.Item.Location.Reference? = this as? ExplanationOfBenefit.Item.Location.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ExplanationOfBenefit.Item.Location
      data class Address(val value: dev.ohs.fhir.model.r4b.Address) : ExplanationOfBenefit.Item.Location
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ExplanationOfBenefit.Item.Location

      companion object {
        /**
         * The first non-null candidate wins, in the order CodeableConcept, Address, Reference. For
         * example, from(c, null, r) yields CodeableConcept(c), and from(null, null, null) yields
         * null.
         */
        fun from(
          locationCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          locationAddress: dev.ohs.fhir.model.r4b.Address?,
          locationReference: dev.ohs.fhir.model.r4b.Reference?,
        ): ExplanationOfBenefit.Item.Location? = when {
          locationCodeableConcept != null -> ExplanationOfBenefit.Item.Location.CodeableConcept(locationCodeableConcept)
          locationAddress != null -> ExplanationOfBenefit.Item.Location.Address(locationAddress)
          locationReference != null -> ExplanationOfBenefit.Item.Location.Reference(locationReference)
          else -> null
        }
      }
    }

    // An item's service time, either a single Date or a Period.
    @Serializable(with = ExplanationOfBenefitItemServicedSerializer::class)
    sealed interface Serviced {
      fun asDate(): ExplanationOfBenefit.Item.Serviced.Date? = this as? ExplanationOfBenefit.Item.Serviced.Date
      fun asPeriod(): ExplanationOfBenefit.Item.Serviced.Period? = this as? ExplanationOfBenefit.Item.Serviced.Period

      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : ExplanationOfBenefit.Item.Serviced
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ExplanationOfBenefit.Item.Serviced

      companion object {
        /**
         * A date takes precedence: from(d, p) with both set yields Date(d), from(null, p) yields
         * Period(p), and from(null, null) yields null.
         */
        fun from(
          servicedDate: dev.ohs.fhir.model.r4b.Date?,
          servicedPeriod: dev.ohs.fhir.model.r4b.Period?,
        ): ExplanationOfBenefit.Item.Serviced? = when {
          servicedDate != null -> ExplanationOfBenefit.Item.Serviced.Date(servicedDate)
          servicedPeriod != null -> ExplanationOfBenefit.Item.Serviced.Period(servicedPeriod)
          else -> null
        }
      }
    }
  }

  // Every field has a default, so Payee() with no arguments is valid, and type and party may each
  // be absent on their own.
  @Serializable(with = ExplanationOfBenefitPayeeSerializer::class)
  data class Payee(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val party: dev.ohs.fhir.model.r4b.Reference? = null,
  ) : BackboneElement() {
    /**
     * Starts from an empty Builder and copies type and party when they are present.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.party = party?.toBuilder()
    }

    /**
     * Mutable form of Payee, with no required fields.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var party: dev.ohs.fhir.model.r4b.Reference.Builder? = null

      /**
       * Builds only the fields that are set. A Builder left untouched produces a Payee with every
       * field null or empty.
       */
      open fun build(): ExplanationOfBenefit.Payee = ExplanationOfBenefit.Payee(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        party = party?.build(),
      )
    }
  }

  // Every field has a default. adjustment and amount are separate Money values, and no total is
  // derived from them here. identifier is a single value, not a list.
  @Serializable(with = ExplanationOfBenefitPaymentSerializer::class)
  data class Payment(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val adjustment: dev.ohs.fhir.model.r4b.Money? = null,
    val adjustmentReason: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val date: dev.ohs.fhir.model.r4b.Date? = null,
    val amount: dev.ohs.fhir.model.r4b.Money? = null,
    val identifier: Identifier? = null,
  ) : BackboneElement() {
    /**
     * Copies each optional field into a fresh no-argument Builder, leaving absent ones null.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.adjustment = adjustment?.toBuilder()
      b.adjustmentReason = adjustmentReason?.toBuilder()
      b.date = date?.toBuilder()
      b.amount = amount?.toBuilder()
      b.identifier = identifier?.toBuilder()
    }

    /**
     * Mutable form of Payment, with no required fields.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var adjustment: dev.ohs.fhir.model.r4b.Money.Builder? = null
      open var adjustmentReason: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var date: dev.ohs.fhir.model.r4b.Date.Builder? = null
      open var amount: dev.ohs.fhir.model.r4b.Money.Builder? = null
      open var identifier: Identifier.Builder? = null

      /**
       * Builds each set field. Nothing here checks that amount, adjustment and date are consistent
       * with one another.
       */
      open fun build(): ExplanationOfBenefit.Payment = ExplanationOfBenefit.Payment(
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

  // sequence and procedure have no defaults. date is a DateTime, unlike the Date used by Accident
  // and Payment. procedure is the Procedure_2 choice, either a coded value or a reference.
  @Serializable(with = ExplanationOfBenefitProcedureSerializer::class)
  data class Procedure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val type: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val date: DateTime? = null,
    val procedure: ExplanationOfBenefit.Procedure.Procedure_2,
    val udi: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * procedure goes to the constructor as the same Procedure_2 instance. Only sequence is turned
     * into a builder there.
     */
    open fun toBuilder(): Builder = Builder(sequence.toBuilder(), procedure).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type.map { it.toBuilder() }.toMutableList()
      b.date = date?.toBuilder()
      b.udi = udi.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Mutable form of Procedure. Replacing the procedure means assigning a new Procedure_2
     * wrapper.
     */
    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var procedure: ExplanationOfBenefit.Procedure.Procedure_2,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var date: DateTime.Builder? = null
      open var udi: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

      /**
       * Builds sequence, date and the lists, and passes procedure through unchanged.
       */
      open fun build(): ExplanationOfBenefit.Procedure = ExplanationOfBenefit.Procedure(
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

    /**
     * The procedure itself, either a CodeableConcept or a Reference. The as…() methods return null
     * for the kind not held.
     */
    @Serializable(with = ExplanationOfBenefitProcedureProcedureSerializer::class)
    sealed interface Procedure_2 {
      fun asCodeableConcept(): ExplanationOfBenefit.Procedure.Procedure_2.CodeableConcept? = this as? ExplanationOfBenefit.Procedure.Procedure_2.CodeableConcept
      fun asReference(): ExplanationOfBenefit.Procedure.Procedure_2.Reference? = this as? ExplanationOfBenefit.Procedure.Procedure_2.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ExplanationOfBenefit.Procedure.Procedure_2
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ExplanationOfBenefit.Procedure.Procedure_2

      companion object {
        /**
         * A coded value takes precedence when both are set. from returns null when both are null,
         * but the procedure field is non-null, so a caller has to handle that case before building
         * a Procedure.
         */
        fun from(
          procedureCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          procedureReference: dev.ohs.fhir.model.r4b.Reference?,
        ): ExplanationOfBenefit.Procedure.Procedure_2? = when {
          procedureCodeableConcept != null -> ExplanationOfBenefit.Procedure.Procedure_2.CodeableConcept(procedureCodeableConcept)
          procedureReference != null -> ExplanationOfBenefit.Procedure.Procedure_2.Reference(procedureReference)
          else -> null
        }
      }
    }
  }

  // Every field has a default. type is an Enumeration over NoteType and, like other Enumeration
  // fields here, is never turned into a builder.
  @Serializable(with = ExplanationOfBenefitProcessNoteSerializer::class)
  data class ProcessNote(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val number: PositiveInt? = null,
    val type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.NoteType>? = null,
    val text: dev.ohs.fhir.model.r4b.String? = null,
    val language: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * number, text and language become builders, while type is assigned as is.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.number = number?.toBuilder()
      b.type = type
      b.text = text?.toBuilder()
      b.language = language?.toBuilder()
    }

    /**
     * Mutable form of ProcessNote, with no required fields.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var number: PositiveInt.Builder? = null
      open var type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.NoteType>? = null
      open var text: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var language: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * Builds the set fields and passes type through unchanged.
       */
      open fun build(): ExplanationOfBenefit.ProcessNote = ExplanationOfBenefit.ProcessNote(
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

  // Every field has a default. claim holds a Reference, while the field named reference holds an
  // Identifier, so the two take different types.
  @Serializable(with = ExplanationOfBenefitRelatedSerializer::class)
  data class Related(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val claim: dev.ohs.fhir.model.r4b.Reference? = null,
    val relationship: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val reference: Identifier? = null,
  ) : BackboneElement() {
    /**
     * Copies claim, relationship and reference into a fresh Builder when they are present.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.claim = claim?.toBuilder()
      b.relationship = relationship?.toBuilder()
      b.reference = reference?.toBuilder()
    }

    /**
     * Mutable form of Related. reference is an Identifier builder, matching the Identifier type of
     * the data class field.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var claim: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var relationship: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var reference: Identifier.Builder? = null

      /**
       * Builds each set field and leaves the others null.
       */
      open fun build(): ExplanationOfBenefit.Related = ExplanationOfBenefit.Related(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        claim = claim?.build(),
        relationship = relationship?.build(),
        reference = reference?.build(),
      )
    }
  }

  // sequence and category have no defaults. timing and value are choice fields. reason is a single
  // Coding, not a CodeableConcept like code.
  @Serializable(with = ExplanationOfBenefitSupportingInfoSerializer::class)
  data class SupportingInfo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val category: dev.ohs.fhir.model.r4b.CodeableConcept,
    val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val timing: ExplanationOfBenefit.SupportingInfo.Timing? = null,
    val value: ExplanationOfBenefit.SupportingInfo.Value? = null,
    val reason: Coding? = null,
  ) : BackboneElement() {
    /**
     * Passes sequence and category builders to the constructor. timing and value are shared by
     * reference, and code and reason are converted.
     */
    open fun toBuilder(): Builder = Builder(sequence.toBuilder(), category.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.code = code?.toBuilder()
      b.timing = timing
      b.value = value
      b.reason = reason?.toBuilder()
    }

    /**
     * Mutable form of SupportingInfo. timing and value are held as finished choice values.
     */
    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var timing: ExplanationOfBenefit.SupportingInfo.Timing? = null
      open var value: ExplanationOfBenefit.SupportingInfo.Value? = null
      open var reason: Coding.Builder? = null

      /**
       * Builds sequence, category, code and reason, and passes timing and value through unchanged.
       */
      open fun build(): ExplanationOfBenefit.SupportingInfo = ExplanationOfBenefit.SupportingInfo(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        sequence = sequence.build(),
        category = category.build(),
        code = code?.build(),
        timing = timing,
        value = value,
        reason = reason?.build(),
      )
    }

    /**
     * The timing of the supporting information, either a single Date or a Period.
     */
    @Serializable(with = ExplanationOfBenefitSupportingInfoTimingSerializer::class)
    sealed interface Timing {
      fun asDate(): ExplanationOfBenefit.SupportingInfo.Timing.Date? = this as? ExplanationOfBenefit.SupportingInfo.Timing.Date
      fun asPeriod(): ExplanationOfBenefit.SupportingInfo.Timing.Period? = this as? ExplanationOfBenefit.SupportingInfo.Timing.Period

      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : ExplanationOfBenefit.SupportingInfo.Timing
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ExplanationOfBenefit.SupportingInfo.Timing

      companion object {
        /**
         * A date takes precedence: from(d, p) with both set yields Date(d). With neither set, the
         * result is null.
         */
        fun from(
          timingDate: dev.ohs.fhir.model.r4b.Date?,
          timingPeriod: dev.ohs.fhir.model.r4b.Period?,
        ): ExplanationOfBenefit.SupportingInfo.Timing? = when {
          timingDate != null -> ExplanationOfBenefit.SupportingInfo.Timing.Date(timingDate)
          timingPeriod != null -> ExplanationOfBenefit.SupportingInfo.Timing.Period(timingPeriod)
          else -> null
        }
      }
    }

    /**
     * The supporting value, in one of five forms: Boolean, String, Quantity, Attachment or
     * Reference. Each wrapper holds exactly one value.
     */
    @Serializable(with = ExplanationOfBenefitSupportingInfoValueSerializer::class)
    sealed interface Value {
      fun asBoolean(): ExplanationOfBenefit.SupportingInfo.Value.Boolean? = this as? ExplanationOfBenefit.SupportingInfo.Value.Boolean
      fun asString(): ExplanationOfBenefit.SupportingInfo.Value.String? = this as? ExplanationOfBenefit.SupportingInfo.Value.String
      fun asQuantity(): ExplanationOfBenefit.SupportingInfo.Value.Quantity? = this as? ExplanationOfBenefit.SupportingInfo.Value.Quantity
      fun asAttachment(): ExplanationOfBenefit.SupportingInfo.Value.Attachment? = this as? ExplanationOfBenefit.SupportingInfo.Value.Attachment
      fun asReference(): ExplanationOfBenefit.SupportingInfo.Value.Reference? = this as? ExplanationOfBenefit.SupportingInfo.Value.Reference

      /**
       * Boolean and String here name the wrappers, so the wrapped types are written with their
       * full package paths.
       */
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : ExplanationOfBenefit.SupportingInfo.Value
      data class String(val value: dev.ohs.fhir.model.r4b.String) : ExplanationOfBenefit.SupportingInfo.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : ExplanationOfBenefit.SupportingInfo.Value
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : ExplanationOfBenefit.SupportingInfo.Value
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ExplanationOfBenefit.SupportingInfo.Value

      companion object {
        /**
         * The first non-null candidate wins, in the order boolean, string, quantity, attachment,
         * reference. For example, from(b, null, q, null, r) with b, q and r set yields Boolean(b),
         * and from with all five null yields null.
         */
        fun from(
          booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
          stringValue: dev.ohs.fhir.model.r4b.String?,
          quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
          attachmentValue: dev.ohs.fhir.model.r4b.Attachment?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): ExplanationOfBenefit.SupportingInfo.Value? = when {
          booleanValue != null -> ExplanationOfBenefit.SupportingInfo.Value.Boolean(booleanValue)
          stringValue != null -> ExplanationOfBenefit.SupportingInfo.Value.String(stringValue)
          quantityValue != null -> ExplanationOfBenefit.SupportingInfo.Value.Quantity(quantityValue)
          attachmentValue != null -> ExplanationOfBenefit.SupportingInfo.Value.Attachment(attachmentValue)
          referenceValue != null -> ExplanationOfBenefit.SupportingInfo.Value.Reference(referenceValue)
          else -> null
        }
      }
    }
  }

  // category and amount have no defaults and no other payload besides id and the extension lists.
  // Each entry in the resource's total list is one such pair, and duplicates are kept.
  @Serializable(with = ExplanationOfBenefitTotalSerializer::class)
  data class Total(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: dev.ohs.fhir.model.r4b.CodeableConcept,
    val amount: dev.ohs.fhir.model.r4b.Money,
  ) : BackboneElement() {
    /**
     * category and amount both go to the Builder constructor, so only the id and extension fields
     * are copied afterwards.
     */
    open fun toBuilder(): Builder = Builder(category.toBuilder(), amount.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Mutable form of Total. Both category and amount builders are needed to create it.
     */
    open class Builder(
      open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      open var amount: dev.ohs.fhir.model.r4b.Money.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds category and amount and maps the two extension lists into new lists.
       */
      open fun build(): ExplanationOfBenefit.Total = ExplanationOfBenefit.Total(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        category = category.build(),
        amount = amount.build(),
      )
    }
  }

  // Each constant carries its wire code, the system it belongs to and a display text. display is
  // nullable, though each constant here sets it.
  enum class Use(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Claim("claim", "http://hl7.org/fhir/claim-use", "Claim"),
    Preauthorization("preauthorization", "http://hl7.org/fhir/claim-use", "Preauthorization"),
    Predetermination("predetermination", "http://hl7.org/fhir/claim-use", "Predetermination"),
    ;

    /**
     * Returns the lowercase code, so Preauthorization.toString() is "preauthorization", not the
     * constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup, the inverse of toString for each of the three constants. Any
       * other input, such as "Claim" or an empty string, throws IllegalArgumentException naming
       * the rejected code.
       */
      fun fromCode(code: kotlin.String): Use =
        when (code) {
          "claim" -> Claim
          "preauthorization" -> Preauthorization
          "predetermination" -> Predetermination
          else -> throw IllegalArgumentException("Unknown code $code for enum Use")
        }
    }
  }
}
