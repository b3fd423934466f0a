/*
 * Models the R5 Claim resource as an immutable data class with a Builder for edits, plus the
 * nested backbone elements, choice types and code enums it uses. Serialization is handed to
 * ClaimSerializer and the per-element serializers imported here. toBuilder converts the required
 * fields and the datatype fields into their builders, and carries Claim-specific elements such as
 * Item, Diagnosis and Insurance over as the same objects in new lists. build reverses this to
 * yield a new Claim. Each choice element is a sealed interface whose internal from factory wraps
 * the first non-null input in a fixed order.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ClaimAccidentLocationSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimAccidentSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimCareTeamSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimEventSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimEventWhenSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimInsuranceSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimItemBodySiteSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimItemDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimItemLocationSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimItemSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimItemServicedSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimPayeeSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimProcedureProcedureSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimProcedureSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimRelatedSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimSupportingInfoSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimSupportingInfoTimingSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimSupportingInfoValueSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Five fields have no default and must be supplied: status, type, use, patient and created. Lists
 * default to empty, and other single fields default to null. careTeam, diagnosis, procedure and
 * supportingInfo entries each carry a PositiveInt sequence, while Item holds its careTeamSequence,
 * diagnosisSequence, procedureSequence and informationSequence as bare PositiveInt lists, so any
 * tie between them is by number only.
 */
@Serializable(with = ClaimSerializer::class)
data class Claim(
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
  val status: Enumeration<Claim.FinancialResourceStatusCodes>,
  val type: CodeableConcept,
  val subType: CodeableConcept? = null,
  val use: Enumeration<Claim.Use>,
  val patient: Reference,
  val billablePeriod: Period? = null,
  val created: DateTime,
  val enterer: Reference? = null,
  val insurer: Reference? = null,
  val provider: Reference? = null,
  val priority: CodeableConcept? = null,
  val fundsReserve: CodeableConcept? = null,
  val related: List<Claim.Related> = emptyList(),
  val prescription: Reference? = null,
  val originalPrescription: Reference? = null,
  val payee: Claim.Payee? = null,
  val referral: Reference? = null,
  val encounter: List<Reference> = emptyList(),
  val facility: Reference? = null,
  val diagnosisRelatedGroup: CodeableConcept? = null,
  val event: List<Claim.Event> = emptyList(),
  val careTeam: List<Claim.CareTeam> = emptyList(),
  val supportingInfo: List<Claim.SupportingInfo> = emptyList(),
  val diagnosis: List<Claim.Diagnosis> = emptyList(),
  val procedure: List<Claim.Procedure> = emptyList(),
  val insurance: List<Claim.Insurance> = emptyList(),
  val accident: Claim.Accident? = null,
  val patientPaid: Money? = null,
  val item: List<Claim.Item> = emptyList(),
  val total: Money? = null,
) : DomainResource() {
  // Passes the five required fields to the Builder constructor. type, patient and created are
  // converted to builders, while status and use are Enumeration values passed as they are.
  // Optional fields follow the usual pattern: ?.toBuilder() keeps null as null, and lists become
  // fresh MutableLists.
  override fun toBuilder(): Builder =
    Builder(status, type.toBuilder(), use, patient.toBuilder(), created.toBuilder()).also {
      // id is kotlin.String and has no builder, so it is assigned directly.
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
      it.fundsReserve = fundsReserve?.toBuilder()
      // related, payee, event, careTeam, supportingInfo, diagnosis, procedure, insurance, accident
      // and item are Claim's own element types with no builder. The same element objects go into
      // the builder; only the lists around them are new.
      it.related = related.toMutableList()
      it.prescription = prescription?.toBuilder()
      it.originalPrescription = originalPrescription?.toBuilder()
      it.payee = payee
      it.referral = referral?.toBuilder()
      it.encounter = encounter.map { item -> item.toBuilder() }.toMutableList()
      it.facility = facility?.toBuilder()
      it.diagnosisRelatedGroup = diagnosisRelatedGroup?.toBuilder()
      it.event = event.toMutableList()
      it.careTeam = careTeam.toMutableList()
      it.supportingInfo = supportingInfo.toMutableList()
      it.diagnosis = diagnosis.toMutableList()
      it.procedure = procedure.toMutableList()
      it.insurance = insurance.toMutableList()
      it.accident = accident
      it.patientPaid = patientPaid?.toBuilder()
      // item is copied as a list of the existing Item objects. To change one item, replace its
      // entry in the builder list with a data-class copy, since there is no nested item builder.
      it.item = item.toMutableList()
      it.total = total?.toBuilder()
    }

  // The constructor takes exactly the fields Claim cannot default, so a Builder cannot exist
  // without them and build never has to supply a value for them.
  class Builder(
    var status: Enumeration<Claim.FinancialResourceStatusCodes>,
    var type: CodeableConcept.Builder,
    var use: Enumeration<Claim.Use>,
    var patient: Reference.Builder,
    var created: DateTime.Builder,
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
    var traceNumber: MutableList<Identifier.Builder> = mutableListOf()
    var subType: CodeableConcept.Builder? = null
    var billablePeriod: Period.Builder? = null
    var enterer: Reference.Builder? = null
    var insurer: Reference.Builder? = null
    var provider: Reference.Builder? = null
    var priority: CodeableConcept.Builder? = null
    var fundsReserve: CodeableConcept.Builder? = null
    var related: MutableList<Claim.Related> = mutableListOf()
    var prescription: Reference.Builder? = null
    var originalPrescription: Reference.Builder? = null
    var payee: Claim.Payee? = null
    var referral: Reference.Builder? = null
    var encounter: MutableList<Reference.Builder> = mutableListOf()
    var facility: Reference.Builder? = null
    var diagnosisRelatedGroup: CodeableConcept.Builder? = null
    var event: MutableList<Claim.Event> = mutableListOf()
    var careTeam: MutableList<Claim.CareTeam> = mutableListOf()
    var supportingInfo: MutableList<Claim.SupportingInfo> = mutableListOf()
    var diagnosis: MutableList<Claim.Diagnosis> = mutableListOf()
    var procedure: MutableList<Claim.Procedure> = mutableListOf()
    var insurance: MutableList<Claim.Insurance> = mutableListOf()
    var accident: Claim.Accident? = null
    var patientPaid: Money.Builder? = null
    var item: MutableList<Claim.Item> = mutableListOf()
    var total: Money.Builder? = null

    /**
     * Rebuilds every nested builder on each call and snapshots element lists with toList, so later
     * changes to this builder do not affect a Claim already returned. type, patient and created
     * are built without a null check because the Builder holds them as non-null.
     */
    override fun build(): Claim =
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
        fundsReserve = fundsReserve?.build(),
        related = related.toList(),
        prescription = prescription?.build(),
        originalPrescription = originalPrescription?.build(),
        payee = payee,
        referral = referral?.build(),
        encounter = encounter.map { it.build() },
        facility = facility?.build(),
        diagnosisRelatedGroup = diagnosisRelatedGroup?.build(),
        event = event.toList(),
        careTeam = careTeam.toList(),
        supportingInfo = supportingInfo.toList(),
        diagnosis = diagnosis.toList(),
        procedure = procedure.toList(),
        insurance = insurance.toList(),
        accident = accident,
        patientPaid = patientPaid?.build(),
        item = item.toList(),
        total = total?.build(),
      )
  }

  // date is required, and location is an optional choice between an address and a reference.
  @Serializable(with = ClaimAccidentSerializer::class)
  data class Accident(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val date: Date,
    val type: CodeableConcept? = null,
    val location: Claim.Accident.Location? = null,
  ) : BackboneElement() {

    /**
     * Choice between an Address and a Reference. Inside this interface the nested class names
     * shadow the top-level types, hence the full package names on the wrapped values.
     */
    @Serializable(with = ClaimAccidentLocationSerializer::class)
    sealed interface Location {
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : Claim.Accident.Location
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Claim.Accident.Location

      fun asAddress(): Address? = this as? Address
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * Address takes precedence: if both arguments are non-null, the Reference is ignored. If
         * both are null, the result is null, which matches the nullable location field.
         */
        internal fun from(
          locationAddress: dev.ohs.fhir.model.r5.Address?,
          locationReference: dev.ohs.fhir.model.r5.Reference?,
        ): Claim.Accident.Location? =
          when {
            locationAddress != null -> Address(locationAddress)
            locationReference != null -> Reference(locationReference)
            else -> null
          }
      }
    }
  }

  // sequence and provider are required. responsible is a nullable Boolean, so unset is distinct
  // from false.
  @Serializable(with = ClaimCareTeamSerializer::class)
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

  // Carries the same four codes, system and display texts as FinancialResourceStatusCodes, but as
  // a separate type. Claim.status is declared with FinancialResourceStatusCodes, so entries of
  // this enum do not fit that field directly.
  enum class ClaimStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    /**
     * Returns code, so printing Entered_In_Error gives entered-in-error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive search over entries; an unknown or differently cased code such as
       * ACTIVE throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ClaimStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ClaimStatus")
    }
  }

  // sequence and the diagnosis choice are both required, so a Diagnosis always states what was
  // diagnosed, either as a code or as a reference.
  @Serializable(with = ClaimDiagnosisSerializer::class)
  data class Diagnosis(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val diagnosis: Claim.Diagnosis.Diagnosis,
    val type: List<CodeableConcept> = emptyList(),
    val onAdmission: CodeableConcept? = null,
  ) : BackboneElement() {

    /**
     * Nested inside a class of the same name. Within it, CodeableConcept and Reference mean the
     * wrapper classes, so the wrapped types use full package names.
     */
    @Serializable(with = ClaimDiagnosisDiagnosisSerializer::class)
    sealed interface Diagnosis {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Claim.Diagnosis.Diagnosis
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Claim.Diagnosis.Diagnosis

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * A non-null diagnosisCodeableConcept wins over diagnosisReference. When both are null,
         * this returns null even though Claim.Diagnosis.diagnosis is non-null, so a caller must
         * deal with that result before constructing a Diagnosis.
         */
        internal fun from(
          diagnosisCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          diagnosisReference: dev.ohs.fhir.model.r5.Reference?,
        ): Claim.Diagnosis.Diagnosis? =
          when {
            diagnosisCodeableConcept != null -> CodeableConcept(diagnosisCodeableConcept)
            diagnosisReference != null -> Reference(diagnosisReference)
            else -> null
          }
      }
    }
  }

  // Both type and the when choice are required. when is a Kotlin keyword, so the property is
  // declared in backticks and read the same way, as event.`when`.
  @Serializable(with = ClaimEventSerializer::class)
  data class Event(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val `when`: Claim.Event.When,
  ) : BackboneElement() {

    @Serializable(with = ClaimEventWhenSerializer::class)
    sealed interface When {
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Claim.Event.When
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : Claim.Event.When

      fun asDateTime(): DateTime? = this as? DateTime
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * DateTime takes precedence over Period: from(dt, p) gives DateTime(dt). Null for both
         * yields null, which the non-null `when` field cannot hold, so the caller must handle that
         * case.
         */
        internal fun from(
          whenDateTime: dev.ohs.fhir.model.r5.DateTime?,
          whenPeriod: dev.ohs.fhir.model.r5.Period?,
        ): Claim.Event.When? =
          when {
            whenDateTime != null -> DateTime(whenDateTime)
            whenPeriod != null -> Period(whenPeriod)
            else -> null
          }
      }
    }
  }

  // The enum behind Claim.status. Entry names follow the codes with hyphens turned into
  // underscores, so entered-in-error becomes Entered_In_Error.
  enum class FinancialResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear, exact match on code. fromCode("draft") returns Draft, while an unknown or
       * differently cased code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
    }
  }

  // sequence, focal and coverage are required. focal is a non-null Boolean, so every insurance
  // entry must state whether it is focal. preAuthRef is a list of FHIR String values.
  @Serializable(with = ClaimInsuranceSerializer::class)
  data class Insurance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val focal: Boolean,
    val identifier: Identifier? = null,
    val coverage: Reference,
    val businessArrangement: String? = null,
    val preAuthRef: List<String> = emptyList(),
    val claimResponse: Reference? = null,
  ) : BackboneElement()

  // Only sequence is required. Links to care team, diagnosis, procedure and supporting information
  // are bare lists of PositiveInt, not references. The pricing fields quantity, unitPrice, factor,
  // tax and net are stored independently, and nothing here derives net from the others.
  @Serializable(with = ClaimItemSerializer::class)
  data class Item(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val traceNumber: List<Identifier> = emptyList(),
    val careTeamSequence: List<PositiveInt> = emptyList(),
    val diagnosisSequence: List<PositiveInt> = emptyList(),
    val procedureSequence: List<PositiveInt> = emptyList(),
    val informationSequence: List<PositiveInt> = emptyList(),
    val revenue: CodeableConcept? = null,
    val category: CodeableConcept? = null,
    val productOrService: CodeableConcept? = null,
    val productOrServiceEnd: CodeableConcept? = null,
    val request: List<Reference> = emptyList(),
    val modifier: List<CodeableConcept> = emptyList(),
    val programCode: List<CodeableConcept> = emptyList(),
    val serviced: Claim.Item.Serviced? = null,
    val location: Claim.Item.Location? = null,
    val patientPaid: Money? = null,
    val quantity: Quantity? = null,
    val unitPrice: Money? = null,
    val factor: Decimal? = null,
    val tax: Money? = null,
    val net: Money? = null,
    val udi: List<Reference> = emptyList(),
    val bodySite: List<Claim.Item.BodySite> = emptyList(),
    val encounter: List<Reference> = emptyList(),
    val detail: List<Claim.Item.Detail> = emptyList(),
  ) : BackboneElement() {

    // Both lists default to empty. site holds CodeableReference values, so each site is given
    // through a CodeableReference rather than as a plain code or Reference.
    @Serializable(with = ClaimItemBodySiteSerializer::class)
    data class BodySite(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val site: List<CodeableReference> = emptyList(),
      val subSite: List<CodeableConcept> = emptyList(),
    ) : BackboneElement()

    // Repeats Item's coding and pricing fields one level down, with sequence required, and
    // subDetail adds a third level. Detail and SubDetail are separate types, so one cannot be
    // placed where the other is expected.
    @Serializable(with = ClaimItemDetailSerializer::class)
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
      val subDetail: List<Claim.Item.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {

      /**
       * Lowest level of the item tree. It has the same pricing fields as Detail but no further
       * nesting; sequence is its only required field.
       */
      @Serializable(with = ClaimItemDetailSubDetailSerializer::class)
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
      ) : BackboneElement()
    }

    // Three-way choice for where an item was provided. Inside this interface the nested class
    // names shadow the top-level types, so the wrapped values use full package names.
    @Serializable(with = ClaimItemLocationSerializer::class)
    sealed interface Location {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Claim.Item.Location
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : Claim.Item.Location
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Claim.Item.Location

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asAddress(): Address? = this as? Address
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * Checks the inputs in the fixed order CodeableConcept, then Address, then Reference, and
         * keeps the first non-null one. For example, from(null, addr, ref) returns Address(addr)
         * and ref is dropped; all three null gives null.
         */
        internal fun from(
          locationCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          locationAddress: dev.ohs.fhir.model.r5.Address?,
          locationReference: dev.ohs.fhir.model.r5.Reference?,
        ): Claim.Item.Location? =
          when {
            locationCodeableConcept != null -> CodeableConcept(locationCodeableConcept)
            locationAddress != null -> Address(locationAddress)
            locationReference != null -> Reference(locationReference)
            else -> null
          }
      }
    }

    @Serializable(with = ClaimItemServicedSerializer::class)
    sealed interface Serviced {
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : Claim.Item.Serviced
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : Claim.Item.Serviced

      fun asDate(): Date? = this as? Date
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * Date is preferred over Period when both are given. Both null yields null, which suits
         * the nullable serviced field.
         */
        internal fun from(
          servicedDate: dev.ohs.fhir.model.r5.Date?,
          servicedPeriod: dev.ohs.fhir.model.r5.Period?,
        ): Claim.Item.Serviced? =
          when {
            servicedDate != null -> Date(servicedDate)
            servicedPeriod != null -> Period(servicedPeriod)
            else -> null
          }
      }
    }
  }

  // type is required and party optional, so a payee can be typed without naming the paid party.
  @Serializable(with = ClaimPayeeSerializer::class)
  data class Payee(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val party: Reference? = null,
  ) : BackboneElement()

  // sequence and the procedure choice are required. The choice type is named Procedure_2, and
  // inside this class the bare name Procedure refers to the class itself.
  @Serializable(with = ClaimProcedureSerializer::class)
  data class Procedure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val type: List<CodeableConcept> = emptyList(),
    val date: DateTime? = null,
    val procedure: Claim.Procedure.Procedure_2,
    val udi: List<Reference> = emptyList(),
  ) : BackboneElement() {

    @Serializable(with = ClaimProcedureProcedureSerializer::class)
    sealed interface Procedure_2 {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Claim.Procedure.Procedure_2
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Claim.Procedure.Procedure_2

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * A code wins over a reference when both are set. Both null returns null, which the
         * non-null procedure field cannot accept, so callers must handle that before constructing
         * a Procedure.
         */
        internal fun from(
          procedureCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          procedureReference: dev.ohs.fhir.model.r5.Reference?,
        ): Claim.Procedure.Procedure_2? =
          when {
            procedureCodeableConcept != null -> CodeableConcept(procedureCodeableConcept)
            procedureReference != null -> Reference(procedureReference)
            else -> null
          }
      }
    }
  }

  // All fields are optional. claim is a Reference while reference is an Identifier, so a related
  // claim can be pointed to either way.
  @Serializable(with = ClaimRelatedSerializer::class)
  data class Related(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val claim: Reference? = null,
    val relationship: CodeableConcept? = null,
    val reference: Identifier? = null,
  ) : BackboneElement()

  // sequence and category are required; timing and value are optional choice elements.
  @Serializable(with = ClaimSupportingInfoSerializer::class)
  data class SupportingInfo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val category: CodeableConcept,
    val code: CodeableConcept? = null,
    val timing: Claim.SupportingInfo.Timing? = null,
    val value: Claim.SupportingInfo.Value? = null,
    val reason: CodeableConcept? = null,
  ) : BackboneElement() {

    @Serializable(with = ClaimSupportingInfoTimingSerializer::class)
    sealed interface Timing {
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : Claim.SupportingInfo.Timing
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : Claim.SupportingInfo.Timing

      fun asDate(): Date? = this as? Date
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * Date wins over Period when both are set, and both null gives null.
         */
        internal fun from(
          timingDate: dev.ohs.fhir.model.r5.Date?,
          timingPeriod: dev.ohs.fhir.model.r5.Period?,
        ): Claim.SupportingInfo.Timing? =
          when {
            timingDate != null -> Date(timingDate)
            timingPeriod != null -> Period(timingPeriod)
            else -> null
          }
      }
    }

    /**
     * Six-way choice for the supporting value. Inside the interface the nested classes shadow the
     * FHIR Boolean, String and other types, so the wrapped values are spelled with the full
     * package name.
     */
    @Serializable(with = ClaimSupportingInfoValueSerializer::class)
    sealed interface Value {
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Claim.SupportingInfo.Value
      data class String(val value: dev.ohs.fhir.model.r5.String) : Claim.SupportingInfo.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Claim.SupportingInfo.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Claim.SupportingInfo.Value
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Claim.SupportingInfo.Value
      data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : Claim.SupportingInfo.Value

      /**
       * Each accessor is a safe cast that returns null for any other variant, e.g. asQuantity on a
       * String value gives null.
       */
      fun asBoolean(): Boolean? = this as? Boolean
      fun asString(): String? = this as? String
      fun asQuantity(): Quantity? = this as? Quantity
      fun asAttachment(): Attachment? = this as? Attachment
      fun asReference(): Reference? = this as? Reference
      fun asIdentifier(): Identifier? = this as? Identifier

      companion object {
        /**
         * Tests the inputs in the order Boolean, String, Quantity, Attachment, Reference,
         * Identifier and wraps the first non-null one, ignoring any later non-null arguments. For
         * example, from(null, s, q, null, null, null) returns String(s). All null returns null.
         */
        internal fun from(
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueString: dev.ohs.fhir.model.r5.String?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
          valueReference: dev.ohs.fhir.model.r5.Reference?,
          valueIdentifier: dev.ohs.fhir.model.r5.Identifier?,
        ): Claim.SupportingInfo.Value? =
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

  // Codes for the kind of claim. Claim.use is required, so every Claim carries one of these
  // through an Enumeration.
  enum class Use(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Inside this enum's body, the entry Claim shadows the outer Claim class, so any reference
     * there to the resource type must be qualified.
     */
    Claim("claim", "http://hl7.org/fhir/claim-use", "Claim"),
    Preauthorization("preauthorization", "http://hl7.org/fhir/claim-use", "Preauthorization"),
    Predetermination("predetermination", "http://hl7.org/fhir/claim-use", "Predetermination");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match on code: fromCode("preauthorization") gives Preauthorization, and any other
       * string throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): Use =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum Use")
    }
  }
}
