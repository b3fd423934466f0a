/*
 * Models an account resource as an immutable data class with two repeating nested parts, Coverage
 * and Guarantor, plus the AccountStatus code set used by its status field. Each data class pairs
 * with a mutable Builder: toBuilder turns the value and its children into builders, callers change
 * fields, and build walks the builders back into new immutable values. Required fields (status,
 * Coverage.coverage, Guarantor.party) are constructor arguments of both the class and its builder,
 * so no builder exists without them. Serialization goes through the serializer classes named in
 * the @Serializable annotations, and @SerialName sets the type name Account.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.AccountCoverageSerializer
import dev.ohs.fhir.model.r4b.serializers.AccountGuarantorSerializer
import dev.ohs.fhir.model.r4b.serializers.AccountSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Tracks balance, charges, for patient or cost center. */
@SerialName("Account")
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
  val type: CodeableConcept? = null,
  val name: String? = null,
  val subject: List<Reference> = emptyList(),
  val servicePeriod: Period? = null,
  val coverage: List<Account.Coverage> = emptyList(),
  val owner: Reference? = null,
  val description: String? = null,
  val guarantor: List<Account.Guarantor> = emptyList(),
  val partOf: Reference? = null,
) : DomainResource() {
  /**
   * Starts a Builder from status, then fills every other field. Nullable children become builders
   * through ?.toBuilder() and stay null when absent. Each list is mapped element by element into a
   * new MutableList, so adding to b.contained does not change this Account's contained list. id is
   * a plain kotlin.String and is assigned as is.
   */
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.type = type?.toBuilder()
    b.name = name?.toBuilder()
    b.subject = subject.map { it.toBuilder() }.toMutableList()
    b.servicePeriod = servicePeriod?.toBuilder()
    b.coverage = coverage.map { it.toBuilder() }.toMutableList()
    b.owner = owner?.toBuilder()
    b.description = description?.toBuilder()
    b.guarantor = guarantor.map { it.toBuilder() }.toMutableList()
    b.partOf = partOf?.toBuilder()
  }

  /**
   * Holds the account's fields in mutable form. status stays an Enumeration value rather than a
   * builder and is passed straight through by build, while every other child is a builder or a
   * list of builders.
   */
  open class Builder(
    open var status: Enumeration<Account.AccountStatus>,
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
    open var type: CodeableConcept.Builder? = null
    /**
     * String here resolves to a type visible in this package that has a Builder, not to
     * kotlin.String. That is why id is spelled kotlin.String, to keep the plain type.
     */
    open var name: String.Builder? = null
    open var subject: MutableList<Reference.Builder> = mutableListOf()
    open var servicePeriod: Period.Builder? = null
    open var coverage: MutableList<Account.Coverage.Builder> = mutableListOf()
    open var owner: Reference.Builder? = null
    open var description: String.Builder? = null
    open var guarantor: MutableList<Account.Guarantor.Builder> = mutableListOf()
    open var partOf: Reference.Builder? = null

    /**
     * Calls build on each child builder and maps each builder list to a list of built values.
     * Empty lists give empty lists, and null builders give null fields. Calling build twice
     * produces two separate Account instances from the same builder state.
     */
    override fun build(): Account = Account(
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
      type = type?.build(),
      name = name?.build(),
      subject = subject.map { it.build() },
      servicePeriod = servicePeriod?.build(),
      coverage = coverage.map { it.build() },
      owner = owner?.build(),
      description = description?.build(),
      guarantor = guarantor.map { it.build() },
      partOf = partOf?.build(),
    )
  }

  /**
   * Status codes for an account; Account.status wraps one of these in an Enumeration.
   */
  enum class AccountStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/account-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/account-status", "Inactive"),
    /**
     * Hyphenated codes become underscored constant names, so "entered-in-error" is
     * Entered_In_Error and "on-hold" is On_Hold. fromCode provides the mapping from the hyphenated
     * wire form.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/account-status", "Entered in error"),
    On_Hold("on-hold", "http://hl7.org/fhir/account-status", "On Hold"),
    Unknown("unknown", "http://hl7.org/fhir/account-status", "Unknown"),
    /**
     * This lone semicolon, after the trailing comma, ends the entry list before toString and the
     * companion.
     */
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and case-sensitively, so "Active" or "on_hold" throw
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AccountStatus =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> Entered_In_Error
          "on-hold" -> On_Hold
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum AccountStatus")
        }
    }
  }

  /**
   * One coverage link of the account: coverage is required and priority is optional.
   */
  @Serializable(with = AccountCoverageSerializer::class)
  data class Coverage(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val coverage: Reference,
    val priority: PositiveInt? = null,
  ) : BackboneElement() {
    /**
     * Creates the Builder with the required coverage as a builder up front. The optional priority
     * and both extension lists are filled afterwards, and each list goes into a new MutableList.
     */
    open fun toBuilder(): Builder = Builder(coverage.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.priority = priority?.toBuilder()
    }

    open class Builder(
      open var coverage: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var priority: PositiveInt.Builder? = null

      /**
       * coverage.build() runs unconditionally because the builder's coverage is non-null, while
       * priority stays null when its builder is null.
       */
      open fun build(): Account.Coverage = Account.Coverage(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        coverage = coverage.build(),
        priority = priority?.build(),
      )
    }
  }

  /**
   * One guarantor of the account: party is required, while onHold and period are optional.
   */
  @Serializable(with = AccountGuarantorSerializer::class)
  data class Guarantor(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val party: Reference,
    val onHold: Boolean? = null,
    val period: Period? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(party.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // onHold resolves to a Boolean type with its own toBuilder and Boolean.Builder, not to
      // kotlin.Boolean, so it is converted like the other child values.
      b.onHold = onHold?.toBuilder()
      b.period = period?.toBuilder()
    }

    open class Builder(
      open var party: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var onHold: Boolean.Builder? = null
      open var period: Period.Builder? = null

      /**
       * Mirrors Guarantor.toBuilder in reverse: party is always built, while onHold and period are
       * built only when their builders are set.
       */
      open fun build(): Account.Guarantor = Account.Guarantor(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        party = party.build(),
        onHold = onHold?.build(),
        period = period?.build(),
      )
    }
  }
}
