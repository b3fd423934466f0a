/*
 * Holds an account as an immutable value with a mutable Builder twin, along with its two backbone
 * parts, Coverage and Guarantor, and the AccountStatus code list. Edits go one way round:
 * toBuilder turns every nested value into its own builder and every list into a fresh mutable list
 * of builders, the caller changes fields, and build turns each builder back into a value. Required
 * fields (status, a coverage's coverage, a guarantor's party) are constructor arguments of each
 * builder, so a builder cannot exist without them. The serializer classes named in the annotations
 * handle serialization.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.AccountCoverageSerializer
import dev.ohs.fhir.model.r4.serializers.AccountGuarantorSerializer
import dev.ohs.fhir.model.r4.serializers.AccountSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A financial tool for tracking value accrued for a particular purpose.  In the healthcare field, used to track charges for a patient, cost centers, etc.
 */
@Serializable(with = AccountSerializer::class)
@SerialName("Account")
public data class Account(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<Account.AccountStatus>,
  public val type: CodeableConcept? = null,
  public val name: String? = null,
  public val subject: List<Reference> = emptyList(),
  public val servicePeriod: Period? = null,
  public val coverage: List<Account.Coverage> = emptyList(),
  public val owner: Reference? = null,
  public val description: String? = null,
  public val guarantor: List<Account.Guarantor> = emptyList(),
  public val partOf: Reference? = null,
) : DomainResource() {
  /**
   * One coverage entry of the account: coverage is required, priority is optional, and the three
   * inherited fields default to null or empty lists.
   */
  @Serializable(with = AccountCoverageSerializer::class)
  public data class Coverage(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val coverage: Reference,
    public val priority: PositiveInt? = null,
  ) : BackboneElement() {
    /**
     * Seeds the builder with the required reference first and then copies the rest; priority stays
     * null when absent, and both extension lists are copied into new mutable lists, so adding to
     * them leaves this value's lists untouched.
     */
    public fun toBuilder(): Builder =
      Builder(coverage.toBuilder()).apply {
        id = this@Coverage.id
        extension = this@Coverage.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Coverage.modifierExtension.map { it.toBuilder() }.toMutableList()
        priority = this@Coverage.priority?.toBuilder()
      }

    /**
     * Mutable counterpart of Coverage: coverage must be given up front, and every other field
     * starts null or empty.
     */
    public class Builder(
      public var coverage: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var priority: PositiveInt.Builder? = null

      /**
       * Builds each nested builder into a value and maps the extension lists into new lists, so
       * later edits to this builder do not change a Coverage already built.
       */
      public fun build(): Account.Coverage =
        Account.Coverage(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          coverage = coverage.build(),
          priority = priority?.build(),
        )
    }
  }

  /**
   * A party answerable for the account, optionally on hold and limited to a period; party is the
   * only required field.
   */
  @Serializable(with = AccountGuarantorSerializer::class)
  public data class Guarantor(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val party: Reference,
    public val onHold: Boolean? = null,
    public val period: Period? = null,
  ) : BackboneElement() {
    /**
     * Same pattern as Coverage.toBuilder: party goes to the constructor, and optional fields that
     * are null stay null.
     */
    public fun toBuilder(): Builder =
      Builder(party.toBuilder()).apply {
        id = this@Guarantor.id
        extension = this@Guarantor.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Guarantor.modifierExtension.map { it.toBuilder() }.toMutableList()
        // onHold is this package's own Boolean type, which has toBuilder, not kotlin.Boolean; in
        // the same way String in this file means the package type, and kotlin.String is written
        // out where a plain string is meant, as for id.
        onHold = this@Guarantor.onHold?.toBuilder()
        period = this@Guarantor.period?.toBuilder()
      }

    public class Builder(
      public var party: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var onHold: Boolean.Builder? = null

      public var period: Period.Builder? = null

      public fun build(): Account.Guarantor =
        Account.Guarantor(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          party = party.build(),
          onHold = onHold?.build(),
          period = period?.build(),
        )
    }
  }

  /**
   * Fixed status codes; each constant carries its code, the code system it belongs to, and a
   * display label.
   */
  public enum class AccountStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/account-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/account-status", "Inactive"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/account-status", "Entered in error"),
    OnHold("on-hold", "http://hl7.org/fhir/account-status", "On Hold"),
    Unknown("unknown", "http://hl7.org/fhir/account-status", "Unknown");

    /**
     * Returning the code makes string templates print the wire form, so "$s" for OnHold gives
     * on-hold, not the constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive lookup: "on-hold" gives OnHold, while "On-Hold" or an empty string
       * throws IllegalArgumentException naming the bad code.
       */
      public fun fromCode(code: kotlin.String): AccountStatus =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> EnteredInError
          "on-hold" -> OnHold
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum AccountStatus")
        }
    }
  }

  /**
   * Copies the whole account into a builder. status goes to the constructor as it is, because the
   * Builder keeps the Enumeration itself rather than a builder of it. Each optional value becomes
   * its builder or stays null, and each list, including the coverage and guarantor entries,
   * becomes a new mutable list of their builders.
   */
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@Account.id
      meta = this@Account.meta?.toBuilder()
      implicitRules = this@Account.implicitRules?.toBuilder()
      language = this@Account.language?.toBuilder()
      text = this@Account.text?.toBuilder()
      contained = this@Account.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Account.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Account.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Account.identifier.map { it.toBuilder() }.toMutableList()
      type = this@Account.type?.toBuilder()
      name = this@Account.name?.toBuilder()
      subject = this@Account.subject.map { it.toBuilder() }.toMutableList()
      servicePeriod = this@Account.servicePeriod?.toBuilder()
      coverage = this@Account.coverage.map { it.toBuilder() }.toMutableList()
      owner = this@Account.owner?.toBuilder()
      description = this@Account.description?.toBuilder()
      guarantor = this@Account.guarantor.map { it.toBuilder() }.toMutableList()
      partOf = this@Account.partOf?.toBuilder()
    }

  /**
   * Mutable form of Account, typed as a DomainResource.Builder; lists start empty and optional
   * fields start null, so a Builder built at once yields an Account with only status set.
   */
  public class Builder(
    public var status: Enumeration<Account.AccountStatus>,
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

    public var type: CodeableConcept.Builder? = null

    public var name: String.Builder? = null

    public var subject: MutableList<Reference.Builder> = mutableListOf()

    public var servicePeriod: Period.Builder? = null

    public var coverage: MutableList<Account.Coverage.Builder> = mutableListOf()

    public var owner: Reference.Builder? = null

    public var description: String.Builder? = null

    public var guarantor: MutableList<Account.Guarantor.Builder> = mutableListOf()

    public var partOf: Reference.Builder? = null

    /**
     * Reassembles an Account from the current builder state; lists are mapped into new lists, and
     * status passes through unchanged.
     */
    public override fun build(): Account =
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
}
