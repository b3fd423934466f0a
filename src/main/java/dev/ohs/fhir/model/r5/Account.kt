/*
 * Models an account resource as an immutable data class, with a mutable Builder for edits and
 * nested data classes for its repeating parts such as balances, coverages and guarantors.
 * toBuilder copies every field into a Builder, turning ordinary element values into their own
 * builders, and Builder.build turns them back, so an edit runs toBuilder(), change fields,
 * build(). The nested part classes have no builders, so both directions carry them as finished
 * values in fresh lists. Each annotated type is serialized through the custom serializer named in
 * its annotation.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.AccountBalanceSerializer
import dev.ohs.fhir.model.r5.serializers.AccountCoverageSerializer
import dev.ohs.fhir.model.r5.serializers.AccountDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.AccountGuarantorSerializer
import dev.ohs.fhir.model.r5.serializers.AccountProcedureSerializer
import dev.ohs.fhir.model.r5.serializers.AccountRelatedAccountSerializer
import dev.ohs.fhir.model.r5.serializers.AccountSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * With the serializer given through "with", kotlinx.serialization uses AccountSerializer for this
 * type instead of generating one from these properties.
 */
@Serializable(with = AccountSerializer::class)
data class Account(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<Account.AccountStatus>,
  val billingStatus: CodeableConcept? = null,
  val type: CodeableConcept? = null,
  val name: String? = null,
  val subject: List<Reference> = emptyList(),
  val servicePeriod: Period? = null,
  val coverage: List<Account.Coverage> = emptyList(),
  val owner: Reference? = null,
  val description: Markdown? = null,
  val guarantor: List<Account.Guarantor> = emptyList(),
  val diagnosis: List<Account.Diagnosis> = emptyList(),
  val procedure: List<Account.Procedure> = emptyList(),
  val relatedAccount: List<Account.RelatedAccount> = emptyList(),
  val currency: CodeableConcept? = null,
  val balance: List<Account.Balance> = emptyList(),
  val calculatedAt: Instant? = null,
) : DomainResource() {
  /**
   * Builder takes status in its constructor because status has no default; every other field is
   * copied inside also.
   */
  override fun toBuilder(): Builder =
    Builder(status).also {
      // id is copied as is, since it is plain Kotlin text with no builder.
      it.id = id
      // Nullable single elements go through ?. so an absent value stays null in the Builder
      // instead of becoming an empty builder.
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each list is mapped to builders and placed in a new MutableList, so adding to or removing
      // from the Builder's list leaves this Account's list unchanged.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.billingStatus = billingStatus?.toBuilder()
      it.type = type?.toBuilder()
      it.name = name?.toBuilder()
      it.subject = subject.map { item -> item.toBuilder() }.toMutableList()
      it.servicePeriod = servicePeriod?.toBuilder()
      // Coverage has no builder, so the same immutable Coverage objects go into a new mutable
      // list; only the list itself is new.
      it.coverage = coverage.toMutableList()
      it.owner = owner?.toBuilder()
      it.description = description?.toBuilder()
      it.guarantor = guarantor.toMutableList()
      it.diagnosis = diagnosis.toMutableList()
      it.procedure = procedure.toMutableList()
      it.relatedAccount = relatedAccount.toMutableList()
      it.currency = currency?.toBuilder()
      it.balance = balance.toMutableList()
      it.calculatedAt = calculatedAt?.toBuilder()
    }

  /**
   * Mutable counterpart of Account: status must be given up front, every other property starts
   * null or empty, and build can be called at any point after construction.
   */
  class Builder(
    var status: Enumeration<Account.AccountStatus>,
  ) : DomainResource.Builder() {
    /**
     * Unlike most properties here, id holds plain kotlin.String rather than a builder, matching
     * Account.id.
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
    var billingStatus: CodeableConcept.Builder? = null
    var type: CodeableConcept.Builder? = null
    /**
     * Unqualified String in this package resolves to the same-package String element type, so this
     * is that type's builder, not a kotlin.String.
     */
    var name: String.Builder? = null
    var subject: MutableList<Reference.Builder> = mutableListOf()
    var servicePeriod: Period.Builder? = null
    /**
     * The part lists hold finished values such as Account.Coverage, so changing one entry means
     * replacing it in the list, for example with a data class copy.
     */
    var coverage: MutableList<Account.Coverage> = mutableListOf()
    var owner: Reference.Builder? = null
    var description: Markdown.Builder? = null
    var guarantor: MutableList<Account.Guarantor> = mutableListOf()
    var diagnosis: MutableList<Account.Diagnosis> = mutableListOf()
    var procedure: MutableList<Account.Procedure> = mutableListOf()
    var relatedAccount: MutableList<Account.RelatedAccount> = mutableListOf()
    var currency: CodeableConcept.Builder? = null
    var balance: MutableList<Account.Balance> = mutableListOf()
    var calculatedAt: Instant.Builder? = null

    /**
     * Calls build on each nested builder at call time; null builders give null fields and every
     * list becomes a new read-only list, so later edits to this Builder's lists do not alter the
     * returned Account's lists.
     */
    override fun build(): Account =
      Account(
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
        billingStatus = billingStatus?.build(),
        type = type?.build(),
        name = name?.build(),
        subject = subject.map { it.build() },
        servicePeriod = servicePeriod?.build(),
        coverage = coverage.toList(),
        owner = owner?.build(),
        description = description?.build(),
        guarantor = guarantor.toList(),
        diagnosis = diagnosis.toList(),
        procedure = procedure.toList(),
        relatedAccount = relatedAccount.toList(),
        currency = currency?.build(),
        balance = balance.toList(),
        calculatedAt = calculatedAt?.build(),
      )
  }

  /**
   * Status codes of an account, each entry holding code, system and display; Kotlin names swap
   * hyphens for underscores, as Entered_In_Error does for "entered-in-error".
   */
  enum class AccountStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/account-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/account-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/account-status", "Entered in error"),
    On_Hold("on-hold", "http://hl7.org/fhir/account-status", "On Hold"),
    Unknown("unknown", "http://hl7.org/fhir/account-status", "Unknown");

    /**
     * Interpolating On_Hold therefore yields "on-hold", not the entry name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in declaration order for an exact, case-sensitive code match: "on-hold"
       * gives On_Hold, while "On Hold" or "on_hold" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AccountStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AccountStatus")
    }
  }

  /**
   * One balance line of the account; amount is the only required field, and aggregate, term and
   * estimate are optional.
   */
  @Serializable(with = AccountBalanceSerializer::class)
  data class Balance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val aggregate: CodeableConcept? = null,
    val term: CodeableConcept? = null,
    val estimate: Boolean? = null,
    val amount: Money,
  ) : BackboneElement()

  /**
   * Links the account to a coverage; the reference is required and priority is an optional
   * PositiveInt.
   */
  @Serializable(with = AccountCoverageSerializer::class)
  data class Coverage(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val coverage: Reference,
    val priority: PositiveInt? = null,
  ) : BackboneElement()

  /**
   * condition is required as a CodeableReference; sequence, dateOfDiagnosis, onAdmission and the
   * code lists are optional and default to null or empty.
   */
  @Serializable(with = AccountDiagnosisSerializer::class)
  data class Diagnosis(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt? = null,
    val condition: CodeableReference,
    val dateOfDiagnosis: DateTime? = null,
    val type: List<CodeableConcept> = emptyList(),
    val onAdmission: Boolean? = null,
    val packageCode: List<CodeableConcept> = emptyList(),
  ) : BackboneElement()

  /**
   * party is required; onHold and period are optional.
   */
  @Serializable(with = AccountGuarantorSerializer::class)
  data class Guarantor(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val party: Reference,
    val onHold: Boolean? = null,
    val period: Period? = null,
  ) : BackboneElement()

  /**
   * code is the required CodeableReference; device may hold any number of references, including
   * none.
   */
  @Serializable(with = AccountProcedureSerializer::class)
  data class Procedure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt? = null,
    val code: CodeableReference,
    val dateOfService: DateTime? = null,
    val type: List<CodeableConcept> = emptyList(),
    val packageCode: List<CodeableConcept> = emptyList(),
    val device: List<Reference> = emptyList(),
  ) : BackboneElement()

  /**
   * account is the required reference; relationship is optional.
   */
  @Serializable(with = AccountRelatedAccountSerializer::class)
  data class RelatedAccount(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val relationship: CodeableConcept? = null,
    val account: Reference,
  ) : BackboneElement()
}
