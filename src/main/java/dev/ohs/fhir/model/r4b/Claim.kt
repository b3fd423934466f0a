/*
 * Models a FHIR R4B Claim as an immutable data class with nested backbone elements, and pairs each
 * class with a mutable Builder for editing. Editing is a round trip: toBuilder copies an instance
 * into a builder, turning nested elements into their own builders, and build walks the same tree
 * back, rebuilding each level before its parent. Choice-typed fields are sealed interfaces whose
 * companion from picks the first non-null candidate, and builders carry these through unchanged
 * instead of turning them into builders. Two enums map coded strings to entries with fromCode and
 * back with toString. Each type marked @Serializable names its own serializer class for
 * kotlinx.serialization.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ClaimAccidentLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimAccidentSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimCareTeamSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimDiagnosisSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimInsuranceSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimItemDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimItemLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimItemSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimItemServicedSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimPayeeSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimProcedureProcedureSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimProcedureSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimRelatedSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimSupportingInfoSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimSupportingInfoTimingSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimSupportingInfoValueSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Claim, Pre-determination or Pre-authorization. */
@SerialName("Claim")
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
  val status: Enumeration<Claim.FinancialResourceStatusCodes>,
  val type: dev.ohs.fhir.model.r4b.CodeableConcept,
  val subType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val use: Enumeration<Claim.Use>,
  val patient: dev.ohs.fhir.model.r4b.Reference,
  val billablePeriod: dev.ohs.fhir.model.r4b.Period? = null,
  val created: DateTime,
  val enterer: dev.ohs.fhir.model.r4b.Reference? = null,
  val insurer: dev.ohs.fhir.model.r4b.Reference? = null,
  val provider: dev.ohs.fhir.model.r4b.Reference,
  val priority: dev.ohs.fhir.model.r4b.CodeableConcept,
  val fundsReserve: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val related: List<Claim.Related> = emptyList(),
  val prescription: dev.ohs.fhir.model.r4b.Reference? = null,
  val originalPrescription: dev.ohs.fhir.model.r4b.Reference? = null,
  val payee: Claim.Payee? = null,
  val referral: dev.ohs.fhir.model.r4b.Reference? = null,
  val facility: dev.ohs.fhir.model.r4b.Reference? = null,
  val careTeam: List<Claim.CareTeam> = emptyList(),
  val supportingInfo: List<Claim.SupportingInfo> = emptyList(),
  val diagnosis: List<Claim.Diagnosis> = emptyList(),
  val procedure: List<Claim.Procedure> = emptyList(),
  val insurance: List<Claim.Insurance> = emptyList(),
  val accident: Claim.Accident? = null,
  val item: List<Claim.Item> = emptyList(),
  val total: Money? = null,
) : DomainResource() {
  // The seven required fields go into the Builder constructor because it has no defaults for them.
  // status and use pass in as the same Enumeration values, and the other five are turned into
  // builders. The also block then fills in every optional field, so each field of this instance
  // has a counterpart in the returned builder.
  override fun toBuilder(): Builder = Builder(status, type.toBuilder(), use, patient.toBuilder(), created.toBuilder(), provider.toBuilder(), priority.toBuilder()).also { b ->
    b.id = id
    // Optional single elements use a safe call, so an absent element stays null in the builder and
    // does not become an empty builder.
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list is mapped element by element into a new mutable list, keeping its order. An empty
    // list gives an empty mutable list, never null. Because the list object is new, adding to or
    // removing from the builder's list leaves this instance's list as it was.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.subType = subType?.toBuilder()
    b.billablePeriod = billablePeriod?.toBuilder()
    b.enterer = enterer?.toBuilder()
    b.insurer = insurer?.toBuilder()
    b.fundsReserve = fundsReserve?.toBuilder()
    // Related.Builder takes no constructor arguments, so every related entry converts, whatever it
    // holds.
    b.related = related.map { it.toBuilder() }.toMutableList()
    b.prescription = prescription?.toBuilder()
    b.originalPrescription = originalPrescription?.toBuilder()
    // Payee.toBuilder passes the payee's required type into its own builder constructor. The
    // optional party is set afterwards.
    b.payee = payee?.toBuilder()
    b.referral = referral?.toBuilder()
    b.facility = facility?.toBuilder()
    b.careTeam = careTeam.map { it.toBuilder() }.toMutableList()
    b.supportingInfo = supportingInfo.map { it.toBuilder() }.toMutableList()
    b.diagnosis = diagnosis.map { it.toBuilder() }.toMutableList()
    b.procedure = procedure.map { it.toBuilder() }.toMutableList()
    b.insurance = insurance.map { it.toBuilder() }.toMutableList()
    // Accident.toBuilder keeps its location choice value as it is, so the builder and this
    // instance refer to the same Location object.
    b.accident = accident?.toBuilder()
    // Each item turns its details, and each detail its sub-details, into builders. The whole item
    // tree becomes editable through this one list. For example, 2 items with 3 details each give 2
    // item builders holding 6 detail builders in all.
    b.item = item.map { it.toBuilder() }.toMutableList()
    b.total = total?.toBuilder()
  }

  // Takes the seven fields a Claim cannot be built without as constructor parameters, so no
  // builder exists without them and build always has non-null values for them. Every property is
  // open var, so a subclass can override any of them.
  open class Builder(
    open var status: Enumeration<Claim.FinancialResourceStatusCodes>,
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    open var use: Enumeration<Claim.Use>,
    open var patient: dev.ohs.fhir.model.r4b.Reference.Builder,
    open var created: DateTime.Builder,
    open var provider: dev.ohs.fhir.model.r4b.Reference.Builder,
    open var priority: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    /**
     * kotlin.String is written out because, inside this package, a bare String resolves to the
     * package's own String element type before Kotlin's default import.
     */
    open var id: kotlin.String? = null
    /**
     * Optional fields start as null and stay null through build unless set. A fresh builder
     * therefore yields a Claim with only the required fields filled in.
     */
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Contained resources are held as Resource.Builder values, and build turns each one back into
     * a Resource in list order.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var subType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var billablePeriod: dev.ohs.fhir.model.r4b.Period.Builder? = null
    open var enterer: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var insurer: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var fundsReserve: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    /**
     * Entries are built in list order, so the order of related claims in the result matches the
     * order in this list.
     */
    open var related: MutableList<Claim.Related.Builder> = mutableListOf()
    open var prescription: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var originalPrescription: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    /**
     * Null means the Claim will have no payee. A non-null value must carry the payee type it was
     * constructed with.
     */
    open var payee: Claim.Payee.Builder? = null
    open var referral: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var facility: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var careTeam: MutableList<Claim.CareTeam.Builder> = mutableListOf()
    open var supportingInfo: MutableList<Claim.SupportingInfo.Builder> = mutableListOf()
    open var diagnosis: MutableList<Claim.Diagnosis.Builder> = mutableListOf()
    open var procedure: MutableList<Claim.Procedure.Builder> = mutableListOf()
    open var insurance: MutableList<Claim.Insurance.Builder> = mutableListOf()
    /**
     * Holds an Accident builder whose location stays a finished choice value and is never itself a
     * builder.
     */
    open var accident: Claim.Accident.Builder? = null
    /**
     * Each Item builder owns its nested detail builders. Editing a detail therefore means reaching
     * it through the matching item builder in this list.
     */
    open var item: MutableList<Claim.Item.Builder> = mutableListOf()
    open var total: Money.Builder? = null

    /**
     * Builds from the inside out: every nested build call runs while the constructor arguments are
     * evaluated, before the Claim itself is created. An exception from any nested build
     * propagates, and no Claim is returned. Builder fields are only read and not cleared, so build
     * may be called again after further edits.
     */
    override fun build(): Claim = Claim(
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

  // Describes an accident. date is required and is the only Builder constructor argument. type is
  // optional, and location is a choice between an address and a reference.
  @Serializable(with = ClaimAccidentSerializer::class)
  data class Accident(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val date: dev.ohs.fhir.model.r4b.Date,
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val location: Claim.Accident.Location? = null,
  ) : BackboneElement() {
    /**
     * location is assigned directly, not converted, so the builder and this Accident share the
     * same Location value. The other optional fields go through their own toBuilder.
     */
    open fun toBuilder(): Builder = Builder(date.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.location = location
    }

    /**
     * date is the one required field, so it is the only constructor argument. It must be supplied
     * as a Date.Builder.
     */
    open class Builder(
      open var date: dev.ohs.fhir.model.r4b.Date.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      /**
       * Unlike the other optional fields, this holds a finished Location and not a builder. To
       * change it, assign a whole new value, for example the result of Location.from.
       */
      open var location: Claim.Accident.Location? = null

      /**
       * location passes straight into the Accident. The other fields are built from their
       * builders, and lists are built in order.
       */
      open fun build(): Claim.Accident = Claim.Accident(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        date = date.build(),
        type = type?.build(),
        location = location,
      )
    }

    /**
     * Sealed with exactly two variants, so a when over a Location with Address and Reference
     * branches needs no else branch.
     */
    @Serializable(with = ClaimAccidentLocationSerializer::class)
    sealed interface Location {
      /**
       * Each as-function is a safe cast. It returns this value when it is that variant and null
       * otherwise. A Reference location gives null from asAddress and itself from asReference.
       */
      fun asAddress(): Claim.Accident.Location.Address? = this as? Claim.Accident.Location.Address
      fun asReference(): Claim.Accident.Location.Reference? = this as? Claim.Accident.Location.Reference

      /**
       * The wrapped type is written with its full package name because, inside this interface, the
       * short name Address means this variant.
       */
      data class Address(val value: dev.ohs.fhir.model.r4b.Address) : Claim.Accident.Location
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Claim.Accident.Location

      companion object {
        /**
         * Returns a variant for the first non-null argument, checked in parameter order. With both
         * an address and a reference, the result is Address and the reference is dropped. With
         * both null, the result is null, and the accident then has no location.
         */
        fun from(
          addressValue: dev.ohs.fhir.model.r4b.Address?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): Claim.Accident.Location? = when {
          addressValue != null -> Claim.Accident.Location.Address(addressValue)
          referenceValue != null -> Claim.Accident.Location.Reference(referenceValue)
          else -> null
        }
      }
    }
  }

  // A care team entry. sequence and provider are required, while responsible, role and
  // qualification are optional.
  @Serializable(with = ClaimCareTeamSerializer::class)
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
     * sequence and provider are converted for the constructor. The three optional fields are
     * copied afterwards with safe calls, so absent ones stay null.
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
     * Both required fields are builders passed to the constructor, so an entry cannot be built
     * without a sequence and a provider.
     */
    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var provider: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * This is a builder for the package's Boolean element type, not a kotlin.Boolean, so null
       * means absent and not false.
       */
      open var responsible: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
      open var role: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var qualification: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * Builds the required sequence and provider unconditionally. Optional fields build only when
       * set.
       */
      open fun build(): Claim.CareTeam = Claim.CareTeam(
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

  // A diagnosis entry. sequence and the diagnosis choice are required, type is a list that may be
  // empty, and onAdmission and packageCode are optional.
  @Serializable(with = ClaimDiagnosisSerializer::class)
  data class Diagnosis(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val diagnosis: Claim.Diagnosis.Diagnosis,
    val type: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val onAdmission: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val packageCode: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * The diagnosis choice goes into the builder constructor unchanged, so the builder and this
     * entry share the same choice value. The other fields are converted.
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
     * Unlike sequence, the diagnosis argument is a finished choice value, not a builder. To edit
     * it, replace it.
     */
    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var diagnosis: Claim.Diagnosis.Diagnosis,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var onAdmission: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var packageCode: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * diagnosis passes through as is. Each type entry is built in list order.
       */
      open fun build(): Claim.Diagnosis = Claim.Diagnosis(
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
     * Holds the diagnosis either as a coded concept or as a reference. Code outside this interface
     * names it Claim.Diagnosis.Diagnosis because it shares its name with the enclosing class.
     */
    @Serializable(with = ClaimDiagnosisDiagnosisSerializer::class)
    sealed interface Diagnosis {
      /**
       * A safe cast like the others: a Reference value returns null here and itself from
       * asReference.
       */
      fun asCodeableConcept(): Claim.Diagnosis.Diagnosis.CodeableConcept? = this as? Claim.Diagnosis.Diagnosis.CodeableConcept
      fun asReference(): Claim.Diagnosis.Diagnosis.Reference? = this as? Claim.Diagnosis.Diagnosis.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Claim.Diagnosis.Diagnosis
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Claim.Diagnosis.Diagnosis

      companion object {
        /**
         * The coded concept wins when both are given. from(concept, ref) yields CodeableConcept
         * and the reference is dropped. Both null yields null, which the non-null diagnosis
         * property of Claim.Diagnosis cannot hold.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): Claim.Diagnosis.Diagnosis? = when {
          codeableConceptValue != null -> Claim.Diagnosis.Diagnosis.CodeableConcept(codeableConceptValue)
          referenceValue != null -> Claim.Diagnosis.Diagnosis.Reference(referenceValue)
          else -> null
        }
      }
    }
  }

  // Each entry carries a code, a system and an optional display. All four entries share one system
  // string.
  enum class FinancialResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * The code string, not the Kotlin entry name, is the value that fromCode accepts.
     */
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    /**
     * The entry name uses underscores where the code uses hyphens, so Entered_In_Error.code is
     * "entered-in-error".
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error"),
    ;

    /**
     * Returning code makes string templates and plain prints show "entered-in-error", not the
     * entry name Entered_In_Error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the exact, case-sensitive code. fromCode("draft") gives Draft, while "Draft" or "
       * draft" throws IllegalArgumentException with the code in the message. For every entry e,
       * fromCode(e.code) returns e.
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

  // An insurance entry. sequence, focal and coverage are required, while identifier,
  // businessArrangement, claimResponse and the preAuthRef list are optional.
  @Serializable(with = ClaimInsuranceSerializer::class)
  data class Insurance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val focal: dev.ohs.fhir.model.r4b.Boolean,
    val identifier: Identifier? = null,
    val coverage: dev.ohs.fhir.model.r4b.Reference,
    val businessArrangement: dev.ohs.fhir.model.r4b.String? = null,
    val preAuthRef: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
    val claimResponse: dev.ohs.fhir.model.r4b.Reference? = null,
  ) : BackboneElement() {
    /**
     * The three required fields are converted for the constructor, in the same order as the
     * Builder's parameters: sequence, focal, coverage.
     */
    open fun toBuilder(): Builder = Builder(sequence.toBuilder(), focal.toBuilder(), coverage.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.identifier = identifier?.toBuilder()
      b.businessArrangement = businessArrangement?.toBuilder()
      // Each preAuthRef entry is the package's String element, converted one by one into a new
      // mutable list in the same order.
      b.preAuthRef = preAuthRef.map { it.toBuilder() }.toMutableList()
      b.claimResponse = claimResponse?.toBuilder()
    }

    /**
     * focal is a builder for the package's Boolean element and is required, so every built
     * Insurance has a focal value.
     */
    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var focal: dev.ohs.fhir.model.r4b.Boolean.Builder,
      open var coverage: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var identifier: Identifier.Builder? = null
      open var businessArrangement: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var preAuthRef: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
      open var claimResponse: dev.ohs.fhir.model.r4b.Reference.Builder? = null

      /**
       * Required fields build unconditionally, optional singles only when set, and preAuthRef in
       * list order.
       */
      open fun build(): Claim.Insurance = Claim.Insurance(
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

  // A claim line item. sequence and productOrService are required. serviced and location are
  // choice values, and detail nests Detail entries, which nest SubDetail entries in turn.
  @Serializable(with = ClaimItemSerializer::class)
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
    val serviced: Claim.Item.Serviced? = null,
    val location: Claim.Item.Location? = null,
    val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
    val unitPrice: Money? = null,
    val factor: Decimal? = null,
    val net: Money? = null,
    val udi: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val bodySite: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val subSite: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val encounter: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val detail: List<Claim.Item.Detail> = emptyList(),
  ) : BackboneElement() {
    /**
     * Only sequence and productOrService go to the constructor. Everything else is copied
     * afterwards in the also block.
     */
    open fun toBuilder(): Builder = Builder(sequence.toBuilder(), productOrService.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // The four sequence lists are copied as PositiveInt builders in their original order.
      // Nothing here checks each number against the Claim's careTeam, diagnosis, procedure or
      // supportingInfo entries.
      b.careTeamSequence = careTeamSequence.map { it.toBuilder() }.toMutableList()
      b.diagnosisSequence = diagnosisSequence.map { it.toBuilder() }.toMutableList()
      b.procedureSequence = procedureSequence.map { it.toBuilder() }.toMutableList()
      b.informationSequence = informationSequence.map { it.toBuilder() }.toMutableList()
      b.revenue = revenue?.toBuilder()
      b.category = category?.toBuilder()
      b.modifier = modifier.map { it.toBuilder() }.toMutableList()
      b.programCode = programCode.map { it.toBuilder() }.toMutableList()
      // serviced and location are choice values and are assigned directly, so the builder shares
      // them with this item.
      b.serviced = serviced
      b.location = location
      b.quantity = quantity?.toBuilder()
      b.unitPrice = unitPrice?.toBuilder()
      b.factor = factor?.toBuilder()
      // net is copied as given. Nothing in this file computes it from quantity, unitPrice and
      // factor.
      b.net = net?.toBuilder()
      b.udi = udi.map { it.toBuilder() }.toMutableList()
      b.bodySite = bodySite?.toBuilder()
      b.subSite = subSite.map { it.toBuilder() }.toMutableList()
      b.encounter = encounter.map { it.toBuilder() }.toMutableList()
      // Each detail becomes a builder that in turn holds builders for its sub-details.
      b.detail = detail.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Only sequence and productOrService are required. An empty builder with just these builds an
     * Item with every list empty and every other field null.
     */
    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var productOrService: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Holds care-team sequence numbers as builders. build turns them into PositiveInt values in
       * list order.
       */
      open var careTeamSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var diagnosisSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var procedureSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var informationSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var revenue: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var modifier: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var programCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      /**
       * A finished choice value, not a builder. Set it with a Serviced variant or with
       * Serviced.from.
       */
      open var serviced: Claim.Item.Serviced? = null
      /**
       * Also a finished choice value. Assign a Location variant, or the result of Location.from,
       * to change it.
       */
      open var location: Claim.Item.Location? = null
      open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      open var unitPrice: Money.Builder? = null
      open var factor: Decimal.Builder? = null
      /**
       * Stored as supplied. Changing quantity, unitPrice or factor here does not update net.
       */
      open var net: Money.Builder? = null
      open var udi: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var bodySite: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var subSite: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var encounter: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      /**
       * Each detail builder is built when build runs, and each of those builds its own
       * sub-details.
       */
      open var detail: MutableList<Claim.Item.Detail.Builder> = mutableListOf()

      /**
       * Builds the whole line tree. For an item with 2 detail builders holding 3 and 1 sub-detail
       * builders, this call runs Detail.build twice and SubDetail.build four times. serviced and
       * location pass through unchanged.
       */
      open fun build(): Claim.Item = Claim.Item(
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

    /**
     * A detail line with Item's product and pricing fields. It has no sequence-link lists,
     * serviced, location, bodySite, subSite or encounter, and it nests SubDetail entries.
     */
    @Serializable(with = ClaimItemDetailSerializer::class)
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
      val unitPrice: Money? = null,
      val factor: Decimal? = null,
      val net: Money? = null,
      val udi: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
      val subDetail: List<Claim.Item.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {
      /**
       * Same pattern as Item.toBuilder. Required sequence and productOrService go to the
       * constructor, and the rest are copied afterwards.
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
        // Each sub-detail becomes its own builder in list order, so sub-details stay editable
        // through this detail builder.
        b.subDetail = subDetail.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Requires sequence and productOrService, like Item.Builder. All other fields default to
       * null or an empty list.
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
        open var unitPrice: Money.Builder? = null
        open var factor: Decimal.Builder? = null
        open var net: Money.Builder? = null
        open var udi: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
        /**
         * Sub-detail builders are the last nested level, because SubDetail has no list of further
         * children.
         */
        open var subDetail: MutableList<Claim.Item.Detail.SubDetail.Builder> = mutableListOf()

        /**
         * Sub-details are built in list order as part of building this detail.
         */
        open fun build(): Claim.Item.Detail = Claim.Item.Detail(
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

      /**
       * Has the same fields as Detail except subDetail, so nesting ends at this level.
       */
      @Serializable(with = ClaimItemDetailSubDetailSerializer::class)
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
        val unitPrice: Money? = null,
        val factor: Decimal? = null,
        val net: Money? = null,
        val udi: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
      ) : BackboneElement() {
        /**
         * Converts the required fields for the constructor and copies the optional ones
         * afterwards. It has no nested list to recurse into.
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
        }

        /**
         * sequence and productOrService are the required constructor arguments, as in the two
         * levels above.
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
          open var unitPrice: Money.Builder? = null
          open var factor: Decimal.Builder? = null
          open var net: Money.Builder? = null
          open var udi: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

          /**
           * Builds a leaf line. Every nested value here is a simple element or list, with no
           * choice values passed through.
           */
          open fun build(): Claim.Item.Detail.SubDetail = Claim.Item.Detail.SubDetail(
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
    }

    /**
     * Sealed with three variants: a coded concept, an address or a reference.
     */
    @Serializable(with = ClaimItemLocationSerializer::class)
    sealed interface Location {
      /**
       * Each as-function returns this value only when it is that variant. An Address location
       * gives null from asCodeableConcept and asReference.
       */
      fun asCodeableConcept(): Claim.Item.Location.CodeableConcept? = this as? Claim.Item.Location.CodeableConcept
      fun asAddress(): Claim.Item.Location.Address? = this as? Claim.Item.Location.Address
      fun asReference(): Claim.Item.Location.Reference? = this as? Claim.Item.Location.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Claim.Item.Location
      data class Address(val value: dev.ohs.fhir.model.r4b.Address) : Claim.Item.Location
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Claim.Item.Location

      companion object {
        /**
         * Checks its arguments in order: concept, then address, then reference. Given an address
         * and a reference, it returns Address. Given all three, it returns CodeableConcept. Given
         * none, it returns null.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          addressValue: dev.ohs.fhir.model.r4b.Address?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): Claim.Item.Location? = when {
          codeableConceptValue != null -> Claim.Item.Location.CodeableConcept(codeableConceptValue)
          addressValue != null -> Claim.Item.Location.Address(addressValue)
          referenceValue != null -> Claim.Item.Location.Reference(referenceValue)
          else -> null
        }
      }
    }

    /**
     * When an item was serviced, as either a single date or a period.
     */
    @Serializable(with = ClaimItemServicedSerializer::class)
    sealed interface Serviced {
      /**
       * A Period value gives null from asDate and itself from asPeriod.
       */
      fun asDate(): Claim.Item.Serviced.Date? = this as? Claim.Item.Serviced.Date
      fun asPeriod(): Claim.Item.Serviced.Period? = this as? Claim.Item.Serviced.Period

      /**
       * Date and Period here are the variants. The wrapped element types are written with their
       * full package names because the short names mean these variants inside this interface.
       */
      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : Claim.Item.Serviced
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Claim.Item.Serviced

      companion object {
        /**
         * The date wins over the period when both are given. Both null gives null, and the item
         * then has no serviced value.
         */
        fun from(
          servicedDate: dev.ohs.fhir.model.r4b.Date?,
          servicedPeriod: dev.ohs.fhir.model.r4b.Period?,
        ): Claim.Item.Serviced? = when {
          servicedDate != null -> Claim.Item.Serviced.Date(servicedDate)
          servicedPeriod != null -> Claim.Item.Serviced.Period(servicedPeriod)
          else -> null
        }
      }
    }
  }

  // Who is to be paid. type is required and is the Builder's only constructor argument, and party
  // is optional.
  @Serializable(with = ClaimPayeeSerializer::class)
  data class Payee(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val party: dev.ohs.fhir.model.r4b.Reference? = null,
  ) : BackboneElement() {
    /**
     * type is converted for the constructor. party is copied afterwards with a safe call, so an
     * absent party stays null.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.party = party?.toBuilder()
    }

    /**
     * Requires the payee type. A payee built from this alone has no party.
     */
    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var party: dev.ohs.fhir.model.r4b.Reference.Builder? = null

      open fun build(): Claim.Payee = Claim.Payee(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        party = party?.build(),
      )
    }
  }

  // A procedure entry. sequence and the procedure choice are required, while type, date and udi
  // are optional.
  @Serializable(with = ClaimProcedureSerializer::class)
  data class Procedure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val type: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val date: DateTime? = null,
    val procedure: Claim.Procedure.Procedure_2,
    val udi: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * The procedure choice passes unchanged into the builder constructor, so the builder shares it
     * with this entry.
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
     * The procedure argument is a finished choice value, not a builder. Replace it to change which
     * procedure is recorded.
     */
    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var procedure: Claim.Procedure.Procedure_2,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var date: DateTime.Builder? = null
      open var udi: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

      /**
       * procedure passes through as is. type and udi are built in list order, and date only when
       * set.
       */
      open fun build(): Claim.Procedure = Claim.Procedure(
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
     * Holds the procedure either as a coded concept or as a reference.
     */
    @Serializable(with = ClaimProcedureProcedureSerializer::class)
    sealed interface Procedure_2 {
      /**
       * A Reference value gives null here and itself from asReference.
       */
      fun asCodeableConcept(): Claim.Procedure.Procedure_2.CodeableConcept? = this as? Claim.Procedure.Procedure_2.CodeableConcept
      fun asReference(): Claim.Procedure.Procedure_2.Reference? = this as? Claim.Procedure.Procedure_2.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Claim.Procedure.Procedure_2
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Claim.Procedure.Procedure_2

      companion object {
        /**
         * The coded concept wins over the reference when both are given. Both null gives null,
         * which the non-null procedure property cannot hold.
         */
        fun from(
          procedureCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          procedureReference: dev.ohs.fhir.model.r4b.Reference?,
        ): Claim.Procedure.Procedure_2? = when {
          procedureCodeableConcept != null -> Claim.Procedure.Procedure_2.CodeableConcept(procedureCodeableConcept)
          procedureReference != null -> Claim.Procedure.Procedure_2.Reference(procedureReference)
          else -> null
        }
      }
    }
  }

  // A link to another claim. Every field is optional, so its Builder has no constructor arguments.
  @Serializable(with = ClaimRelatedSerializer::class)
  data class Related(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val claim: dev.ohs.fhir.model.r4b.Reference? = null,
    val relationship: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val reference: Identifier? = null,
  ) : BackboneElement() {
    /**
     * Starts from an empty builder and copies each field. A Related with nothing set turns into a
     * builder with null singles and empty lists.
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
     * With no required fields, Related.Builder().build() gives a Related whose singles are all
     * null and whose lists are all empty.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var claim: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var relationship: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var reference: Identifier.Builder? = null

      /**
       * Each optional single builds only when set, and the extension lists build in order.
       */
      open fun build(): Claim.Related = Claim.Related(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        claim = claim?.build(),
        relationship = relationship?.build(),
        reference = reference?.build(),
      )
    }
  }

  // Supporting information. sequence and category are required, while code and reason are
  // optional, and timing and value are choice values.
  @Serializable(with = ClaimSupportingInfoSerializer::class)
  data class SupportingInfo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val category: dev.ohs.fhir.model.r4b.CodeableConcept,
    val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val timing: Claim.SupportingInfo.Timing? = null,
    val value: Claim.SupportingInfo.Value? = null,
    val reason: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * timing and value are assigned directly, so the builder shares these choice values with this
     * entry. code and reason are converted.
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
     * sequence and category are required, and both must be builders.
     */
    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      /**
       * A finished Timing value, not a builder. Assign a variant or the result of Timing.from to
       * change it.
       */
      open var timing: Claim.SupportingInfo.Timing? = null
      /**
       * A finished Value, shared with any instance built from this builder.
       */
      open var value: Claim.SupportingInfo.Value? = null
      open var reason: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * timing and value pass straight into the new SupportingInfo. The other fields are built.
       */
      open fun build(): Claim.SupportingInfo = Claim.SupportingInfo(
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
     * Timing of the information, as either a single date or a period.
     */
    @Serializable(with = ClaimSupportingInfoTimingSerializer::class)
    sealed interface Timing {
      /**
       * A Period value gives null from asDate and itself from asPeriod.
       */
      fun asDate(): Claim.SupportingInfo.Timing.Date? = this as? Claim.SupportingInfo.Timing.Date
      fun asPeriod(): Claim.SupportingInfo.Timing.Period? = this as? Claim.SupportingInfo.Timing.Period

      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : Claim.SupportingInfo.Timing
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Claim.SupportingInfo.Timing

      companion object {
        /**
         * The date wins over the period. Both null gives null, meaning no timing.
         */
        fun from(
          dateValue: dev.ohs.fhir.model.r4b.Date?,
          periodValue: dev.ohs.fhir.model.r4b.Period?,
        ): Claim.SupportingInfo.Timing? = when {
          dateValue != null -> Claim.SupportingInfo.Timing.Date(dateValue)
          periodValue != null -> Claim.SupportingInfo.Timing.Period(periodValue)
          else -> null
        }
      }
    }

    /**
     * The information value, as one of five wrapped element types.
     */
    @Serializable(with = ClaimSupportingInfoValueSerializer::class)
    sealed interface Value {
      /**
       * Each as-function is a safe cast. A String value gives null from every as-function except
       * asString.
       */
      fun asBoolean(): Claim.SupportingInfo.Value.Boolean? = this as? Claim.SupportingInfo.Value.Boolean
      fun asString(): Claim.SupportingInfo.Value.String? = this as? Claim.SupportingInfo.Value.String
      fun asQuantity(): Claim.SupportingInfo.Value.Quantity? = this as? Claim.SupportingInfo.Value.Quantity
      fun asAttachment(): Claim.SupportingInfo.Value.Attachment? = this as? Claim.SupportingInfo.Value.Attachment
      fun asReference(): Claim.SupportingInfo.Value.Reference? = this as? Claim.SupportingInfo.Value.Reference

      /**
       * Inside this interface the short names Boolean and String mean these variants, so the
       * wrapped types are written with their full package names.
       */
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Claim.SupportingInfo.Value
      data class String(val value: dev.ohs.fhir.model.r4b.String) : Claim.SupportingInfo.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Claim.SupportingInfo.Value
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Claim.SupportingInfo.Value
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Claim.SupportingInfo.Value

      companion object {
        /**
         * Returns a variant for the first non-null argument, in the order boolean, string,
         * quantity, attachment, reference. With valueString and valueReference both set, the
         * result is String and the reference is dropped. With all five null, the result is null.
         */
        fun from(
          valueBoolean: dev.ohs.fhir.model.r4b.Boolean?,
          valueString: dev.ohs.fhir.model.r4b.String?,
          valueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
          valueAttachment: dev.ohs.fhir.model.r4b.Attachment?,
          valueReference: dev.ohs.fhir.model.r4b.Reference?,
        ): Claim.SupportingInfo.Value? = when {
          valueBoolean != null -> Claim.SupportingInfo.Value.Boolean(valueBoolean)
          valueString != null -> Claim.SupportingInfo.Value.String(valueString)
          valueQuantity != null -> Claim.SupportingInfo.Value.Quantity(valueQuantity)
          valueAttachment != null -> Claim.SupportingInfo.Value.Attachment(valueAttachment)
          valueReference != null -> Claim.SupportingInfo.Value.Reference(valueReference)
          else -> null
        }
      }
    }
  }

  // Claim use codes. Each entry carries a code, a system and an optional display, and all three
  // entries share one system string.
  enum class Use(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * The entry Claim lives inside the resource class Claim. In fromCode the bare name Claim
     * resolves to this entry, matching the Use return type.
     */
    Claim("claim", "http://hl7.org/fhir/claim-use", "Claim"),
    Preauthorization("preauthorization", "http://hl7.org/fhir/claim-use", "Preauthorization"),
    Predetermination("predetermination", "http://hl7.org/fhir/claim-use", "Predetermination"),
    ;

    /**
     * Prints the code, so a string template shows "preauthorization" and not the entry name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the exact, case-sensitive code. fromCode("claim") gives the Claim entry, while
       * "Claim" throws IllegalArgumentException. For every entry e, fromCode(e.code) returns e.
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
