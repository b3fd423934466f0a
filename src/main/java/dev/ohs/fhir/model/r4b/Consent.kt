/*
 * Models a consent record as an immutable data class with a mutable Builder. It also holds nested
 * Policy, Verification and Provision elements, a Source choice type and three enums of coded
 * values. toBuilder recursively turns nested elements into builders, and build turns them back
 * into a new tree. Provision nests inside itself, so both conversions walk the full provision
 * tree. Coded fields use Enumeration wrappers around the enums, and these pass between the two
 * sides unchanged. The enums map between a wire code and a constant through fromCode and toString.
 * Serialization goes through the custom serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ConsentPolicySerializer
import dev.ohs.fhir.model.r4b.serializers.ConsentProvisionActorSerializer
import dev.ohs.fhir.model.r4b.serializers.ConsentProvisionDataSerializer
import dev.ohs.fhir.model.r4b.serializers.ConsentProvisionSerializer
import dev.ohs.fhir.model.r4b.serializers.ConsentSerializer
import dev.ohs.fhir.model.r4b.serializers.ConsentSourceSerializer
import dev.ohs.fhir.model.r4b.serializers.ConsentVerificationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A healthcare consumer's  choices to permit or deny recipients or roles to perform actions for specific purposes and periods of time. */
@SerialName("Consent")
@Serializable(with = ConsentSerializer::class)
data class Consent(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<Consent.ConsentState>,
  val scope: CodeableConcept,
  val category: List<CodeableConcept> = emptyList(),
  val patient: dev.ohs.fhir.model.r4b.Reference? = null,
  val dateTime: DateTime? = null,
  val performer: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val organization: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val source: Consent.Source? = null,
  val policy: List<Consent.Policy> = emptyList(),
  val policyRule: CodeableConcept? = null,
  val verification: List<Consent.Verification> = emptyList(),
  val provision: Consent.Provision? = null,
) : DomainResource() {
  /**
   * status and scope are both required, so they go into the Builder constructor. status is passed
   * as the same Enumeration because it has no builder, while scope becomes a CodeableConcept
   * builder. The rest is assigned afterwards, with each list copied into a new mutable list of
   * builders.
   */
  override fun toBuilder(): Builder = Builder(status, scope.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.patient = patient?.toBuilder()
    b.dateTime = dateTime?.toBuilder()
    b.performer = performer.map { it.toBuilder() }.toMutableList()
    b.organization = organization.map { it.toBuilder() }.toMutableList()
    // Source is a sealed choice value without a builder, so the builder shares this same instance.
    b.source = source
    b.policy = policy.map { it.toBuilder() }.toMutableList()
    b.policyRule = policyRule?.toBuilder()
    b.verification = verification.map { it.toBuilder() }.toMutableList()
    // Provision.toBuilder also converts its child provisions, so the whole nested provision tree
    // becomes builders in this one call.
    b.provision = provision?.toBuilder()
  }

  /**
   * A Consent can't be built without a status and a scope, so the Builder requires both up front.
   * All other fields start null or as empty lists.
   */
  open class Builder(
    open var status: Enumeration<Consent.ConsentState>,
    open var scope: CodeableConcept.Builder,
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
    open var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var patient: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var dateTime: DateTime.Builder? = null
    open var performer: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var organization: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var source: Consent.Source? = null
    open var policy: MutableList<Consent.Policy.Builder> = mutableListOf()
    open var policyRule: CodeableConcept.Builder? = null
    open var verification: MutableList<Consent.Verification.Builder> = mutableListOf()
    open var provision: Consent.Provision.Builder? = null

    /**
     * Each nested builder is built on every call, so repeated calls give separate but equal
     * Consents. status and source pass through as they are, and provision recursively builds its
     * child provisions.
     */
    override fun build(): Consent = Consent(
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
      scope = scope.build(),
      category = category.map { it.build() },
      patient = patient?.build(),
      dateTime = dateTime?.build(),
      performer = performer.map { it.build() },
      organization = organization.map { it.build() },
      source = source,
      policy = policy.map { it.build() },
      policyRule = policyRule?.build(),
      verification = verification.map { it.build() },
      provision = provision?.build(),
    )
  }

  /**
   * The code is the value used on the wire, and system is the code system URL shared by all four
   * constants. display is the readable label, and its case can differ from the code: Authoredby
   * has code "authoredby" and display "AuthoredBy".
   */
  enum class ConsentDataMeaning(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Instance("instance", "http://hl7.org/fhir/consent-data-meaning", "Instance"),
    Related("related", "http://hl7.org/fhir/consent-data-meaning", "Related"),
    Dependents("dependents", "http://hl7.org/fhir/consent-data-meaning", "Dependents"),
    Authoredby("authoredby", "http://hl7.org/fhir/consent-data-meaning", "AuthoredBy"),
    ;

    /**
     * Returns the wire code instead of the constant name, so string templates give "authoredby"
     * rather than "Authoredby".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the exact, case-sensitive code string. Any other input throws
       * IllegalArgumentException, for example "AuthoredBy" or "Instance", so parse the code rather
       * than the display.
       */
      fun fromCode(code: kotlin.String): ConsentDataMeaning =
        when (code) {
          "instance" -> Instance
          "related" -> Related
          "dependents" -> Dependents
          "authoredby" -> Authoredby
          else -> throw IllegalArgumentException("Unknown code $code for enum ConsentDataMeaning")
        }
    }
  }

  /**
   * Only two codes exist. The display labels do not match the codes: "deny" shows as "Opt Out" and
   * "permit" as "Opt In".
   */
  enum class ConsentProvisionType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Deny("deny", "http://hl7.org/fhir/consent-provision-type", "Opt Out"),
    Permit("permit", "http://hl7.org/fhir/consent-provision-type", "Opt In"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only "deny" or "permit" exactly, and throws IllegalArgumentException for anything
       * else, including the display labels.
       */
      fun fromCode(code: kotlin.String): ConsentProvisionType =
        when (code) {
          "deny" -> Deny
          "permit" -> Permit
          else -> throw IllegalArgumentException("Unknown code $code for enum ConsentProvisionType")
        }
    }
  }

  /**
   * Entered_In_Error stands for the hyphenated code "entered-in-error". Draft's display is
   * "Pending" rather than its name, so show display and compare code.
   */
  enum class ConsentState(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/consent-state-codes", "Pending"),
    Proposed("proposed", "http://hl7.org/fhir/consent-state-codes", "Proposed"),
    Active("active", "http://hl7.org/fhir/consent-state-codes", "Active"),
    Rejected("rejected", "http://hl7.org/fhir/consent-state-codes", "Rejected"),
    Inactive("inactive", "http://hl7.org/fhir/consent-state-codes", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/consent-state-codes", "Entered in Error"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The hyphenated "entered-in-error" maps to Entered_In_Error. Any other string, such as
       * "Entered_In_Error" or an empty string, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ConsentState =
        when (code) {
          "draft" -> Draft
          "proposed" -> Proposed
          "active" -> Active
          "rejected" -> Rejected
          "inactive" -> Inactive
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum ConsentState")
        }
    }
  }

  /**
   * Points to a policy through an optional authority and uri, both Uri values. Neither is required
   * here.
   */
  @Serializable(with = ConsentPolicySerializer::class)
  data class Policy(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val authority: Uri? = null,
    val uri: Uri? = null,
  ) : BackboneElement() {
    /**
     * Copies both Uri fields into builders only when present, and copies the extension lists
     * element by element.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.authority = authority?.toBuilder()
      b.uri = uri?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var authority: Uri.Builder? = null
      open var uri: Uri.Builder? = null

      open fun build(): Consent.Policy = Consent.Policy(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        authority = authority?.build(),
        uri = uri?.build(),
      )
    }
  }

  /**
   * A rule that can hold child rules in its own provision list, so one Consent carries a tree of
   * rules of any depth. The list element is named class_ because class is a Kotlin keyword.
   */
  @Serializable(with = ConsentProvisionSerializer::class)
  data class Provision(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<Consent.ConsentProvisionType>? = null,
    val period: Period? = null,
    val actor: List<Consent.Provision.Actor> = emptyList(),
    val action: List<CodeableConcept> = emptyList(),
    val securityLabel: List<Coding> = emptyList(),
    val purpose: List<Coding> = emptyList(),
    val class_: List<Coding> = emptyList(),
    val code: List<CodeableConcept> = emptyList(),
    val dataPeriod: Period? = null,
    val data: List<Consent.Provision.Data> = emptyList(),
    val provision: List<Consent.Provision> = emptyList(),
  ) : BackboneElement() {
    /**
     * type is copied as the same Enumeration. The last line calls toBuilder on each child, so the
     * recursion goes as deep as the nesting.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type
      b.period = period?.toBuilder()
      b.actor = actor.map { it.toBuilder() }.toMutableList()
      b.action = action.map { it.toBuilder() }.toMutableList()
      b.securityLabel = securityLabel.map { it.toBuilder() }.toMutableList()
      b.purpose = purpose.map { it.toBuilder() }.toMutableList()
      b.class_ = class_.map { it.toBuilder() }.toMutableList()
      b.code = code.map { it.toBuilder() }.toMutableList()
      b.dataPeriod = dataPeriod?.toBuilder()
      b.data = data.map { it.toBuilder() }.toMutableList()
      b.provision = provision.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Has no required arguments, unlike the Actor and Data builders nested inside it.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: Enumeration<Consent.ConsentProvisionType>? = null
      open var period: Period.Builder? = null
      open var actor: MutableList<Consent.Provision.Actor.Builder> = mutableListOf()
      open var action: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var securityLabel: MutableList<Coding.Builder> = mutableListOf()
      open var purpose: MutableList<Coding.Builder> = mutableListOf()
      open var class_: MutableList<Coding.Builder> = mutableListOf()
      open var code: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var dataPeriod: Period.Builder? = null
      open var data: MutableList<Consent.Provision.Data.Builder> = mutableListOf()
      open var provision: MutableList<Consent.Provision.Builder> = mutableListOf()

      /**
       * Builds child provisions recursively through provision.map { it.build() }. A three-level
       * builder tree gives a three-level Provision tree, and an empty list ends the recursion.
       */
      open fun build(): Consent.Provision = Consent.Provision(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type,
        period = period?.build(),
        actor = actor.map { it.build() },
        action = action.map { it.build() },
        securityLabel = securityLabel.map { it.build() },
        purpose = purpose.map { it.build() },
        class_ = class_.map { it.build() },
        code = code.map { it.build() },
        dataPeriod = dataPeriod?.build(),
        data = data.map { it.build() },
        provision = provision.map { it.build() },
      )
    }

    /**
     * Links a role to a reference, and both are required. The Builder therefore takes both in its
     * constructor, and toBuilder converts them before copying the optional fields.
     */
    @Serializable(with = ConsentProvisionActorSerializer::class)
    data class Actor(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val role: CodeableConcept,
      val reference: dev.ohs.fhir.model.r4b.Reference,
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder(role.toBuilder(), reference.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var role: CodeableConcept.Builder,
        open var reference: dev.ohs.fhir.model.r4b.Reference.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        open fun build(): Consent.Provision.Actor = Consent.Provision.Actor(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          role = role.build(),
          reference = reference.build(),
        )
      }
    }

    /**
     * Ties a reference to a meaning. The meaning is an Enumeration with no builder, so the builder
     * and the built value share the same object.
     */
    @Serializable(with = ConsentProvisionDataSerializer::class)
    data class Data(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val meaning: Enumeration<Consent.ConsentDataMeaning>,
      val reference: dev.ohs.fhir.model.r4b.Reference,
    ) : BackboneElement() {
      /**
       * meaning is passed through unchanged, and only the reference is converted into a builder.
       */
      open fun toBuilder(): Builder = Builder(meaning, reference.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var meaning: Enumeration<Consent.ConsentDataMeaning>,
        open var reference: dev.ohs.fhir.model.r4b.Reference.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        open fun build(): Consent.Provision.Data = Consent.Provision.Data(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          meaning = meaning,
          reference = reference.build(),
        )
      }
    }
  }

  /**
   * A choice between an attachment and a reference. A Consent holds one of them or none.
   */
  @Serializable(with = ConsentSourceSerializer::class)
  sealed interface Source {
    /**
     * Each accessor returns this when it matches that variant and null otherwise. For example,
     * asReference() on an Attachment variant returns null.
     */
    fun asAttachment(): Consent.Source.Attachment? = this as? Consent.Source.Attachment
    fun asReference(): Consent.Source.Reference? = this as? Consent.Source.Reference

    data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Consent.Source
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Consent.Source

    companion object {
      /**
       * If both arguments are non-null, the attachment wins and the reference is not kept. If both
       * are null, the result is null.
       */
      fun from(
        sourceAttachment: dev.ohs.fhir.model.r4b.Attachment?,
        sourceReference: dev.ohs.fhir.model.r4b.Reference?,
      ): Consent.Source? = when {
        sourceAttachment != null -> Consent.Source.Attachment(sourceAttachment)
        sourceReference != null -> Consent.Source.Reference(sourceReference)
        else -> null
      }
    }
  }

  /**
   * verified is typed with the package's Boolean, not kotlin.Boolean. It has its own builder and
   * is converted like any other element.
   */
  @Serializable(with = ConsentVerificationSerializer::class)
  data class Verification(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val verified: Boolean,
    val verifiedWith: dev.ohs.fhir.model.r4b.Reference? = null,
    val verificationDate: DateTime? = null,
  ) : BackboneElement() {
    /**
     * verified is required, so its builder goes into the constructor, and the two optional fields
     * are copied only when present.
     */
    open fun toBuilder(): Builder = Builder(verified.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.verifiedWith = verifiedWith?.toBuilder()
      b.verificationDate = verificationDate?.toBuilder()
    }

    open class Builder(
      open var verified: Boolean.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var verifiedWith: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var verificationDate: DateTime.Builder? = null

      /**
       * verified is always built because its builder is non-null. verifiedWith and
       * verificationDate stay null when their builders were not set.
       */
      open fun build(): Consent.Verification = Consent.Verification(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        verified = verified.build(),
        verifiedWith = verifiedWith?.build(),
        verificationDate = verificationDate?.build(),
      )
    }
  }
}
