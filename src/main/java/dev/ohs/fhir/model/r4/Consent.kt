/*
 * Holds a consent record as an immutable data class with a mutable Builder, plus nested policy and
 * verification elements, a recursive provision tree, the Source choice and three code enums.
 * toBuilder turns nested values into builders and lists into fresh mutable lists, and build
 * reverses this. status, scope and category have no defaults, so the Builder takes them as
 * constructor arguments. Enumeration values and the Source choice pass through the builder
 * unchanged instead of being converted. Each enum maps a code string to an entry through fromCode
 * and prints that code back through toString.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ConsentPolicySerializer
import dev.ohs.fhir.model.r4.serializers.ConsentProvisionActorSerializer
import dev.ohs.fhir.model.r4.serializers.ConsentProvisionDataSerializer
import dev.ohs.fhir.model.r4.serializers.ConsentProvisionSerializer
import dev.ohs.fhir.model.r4.serializers.ConsentSerializer
import dev.ohs.fhir.model.r4.serializers.ConsentSourceSerializer
import dev.ohs.fhir.model.r4.serializers.ConsentVerificationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A record of a healthcare consumer’s  choices, which permits or denies identified recipient(s) or recipient role(s) to perform one or more actions within a given policy context, for specific purposes and periods of time.
 */
@Serializable(with = ConsentSerializer::class)
@SerialName("Consent")
public data class Consent(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<Consent.ConsentState>,
  public val scope: CodeableConcept,
  public val category: List<CodeableConcept>,
  public val patient: dev.ohs.fhir.model.r4.Reference? = null,
  public val dateTime: DateTime? = null,
  public val performer: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val organization: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val source: Consent.Source? = null,
  public val policy: List<Consent.Policy> = emptyList(),
  public val policyRule: CodeableConcept? = null,
  public val verification: List<Consent.Verification> = emptyList(),
  public val provision: Consent.Provision? = null,
) : DomainResource() {
  /**
   * Policy reference with an optional authority and uri; neither is required, so an empty Policy
   * can be built.
   */
  @Serializable(with = ConsentPolicySerializer::class)
  public data class Policy(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val authority: Uri? = null,
    public val uri: Uri? = null,
  ) : BackboneElement() {
    /**
     * Copies id directly and turns each extension list and each optional Uri into new builders,
     * with null staying null.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Policy.id
        extension = this@Policy.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Policy.modifierExtension.map { it.toBuilder() }.toMutableList()
        authority = this@Policy.authority?.toBuilder()
        uri = this@Policy.uri?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var authority: Uri.Builder? = null

      public var uri: Uri.Builder? = null

      /**
       * Lists are rebuilt by map, so additions to this builder's lists after build do not reach an
       * already built Policy.
       */
      public fun build(): Consent.Policy =
        Consent.Policy(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          authority = authority?.build(),
          uri = uri?.build(),
        )
    }
  }

  /**
   * Verification record whose verified flag is the only required field.
   */
  @Serializable(with = ConsentVerificationSerializer::class)
  public data class Verification(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val verified: Boolean,
    public val verifiedWith: dev.ohs.fhir.model.r4.Reference? = null,
    public val verificationDate: DateTime? = null,
  ) : BackboneElement() {
    /**
     * verified is required, so its builder is passed to the Builder constructor first; the
     * optional reference and date become builders inside apply.
     */
    public fun toBuilder(): Builder =
      Builder(verified.toBuilder()).apply {
        id = this@Verification.id
        extension = this@Verification.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Verification.modifierExtension.map { it.toBuilder() }.toMutableList()
        verifiedWith = this@Verification.verifiedWith?.toBuilder()
        verificationDate = this@Verification.verificationDate?.toBuilder()
      }

    /**
     * verified has no default here, so a Verification.Builder cannot exist without one; build
     * always builds it into the non-null verified field.
     */
    public class Builder(
      public var verified: Boolean.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var verifiedWith: dev.ohs.fhir.model.r4.Reference.Builder? = null

      public var verificationDate: DateTime.Builder? = null

      public fun build(): Consent.Verification =
        Consent.Verification(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          verified = verified.build(),
          verifiedWith = verifiedWith?.build(),
          verificationDate = verificationDate?.build(),
        )
    }
  }

  /**
   * A provision rule that can nest: its provision list holds further Provision values of the same
   * type, forming a tree of any depth.
   */
  @Serializable(with = ConsentProvisionSerializer::class)
  public data class Provision(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: Enumeration<Consent.ConsentProvisionType>? = null,
    public val period: Period? = null,
    public val actor: List<Consent.Provision.Actor> = emptyList(),
    public val action: List<CodeableConcept> = emptyList(),
    public val securityLabel: List<Coding> = emptyList(),
    public val purpose: List<Coding> = emptyList(),
    public val `class`: List<Coding> = emptyList(),
    public val code: List<CodeableConcept> = emptyList(),
    public val dataPeriod: Period? = null,
    public val data: List<Consent.Provision.Data> = emptyList(),
    public val provision: List<Consent.Provision> = emptyList(),
  ) : BackboneElement() {
    /**
     * Actor requires both role and reference, and its Builder takes both as constructor arguments.
     */
    @Serializable(with = ConsentProvisionActorSerializer::class)
    public data class Actor(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val role: CodeableConcept,
      public val reference: dev.ohs.fhir.model.r4.Reference,
    ) : BackboneElement() {
      /**
       * Passes the role and reference builders to the Builder constructor in the order of its
       * parameters, then copies the optional id and extensions.
       */
      public fun toBuilder(): Builder =
        Builder(role.toBuilder(), reference.toBuilder()).apply {
          id = this@Actor.id
          extension = this@Actor.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Actor.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      public class Builder(
        public var role: CodeableConcept.Builder,
        public var reference: dev.ohs.fhir.model.r4.Reference.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public fun build(): Consent.Provision.Actor =
          Consent.Provision.Actor(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            role = role.build(),
            reference = reference.build(),
          )
      }
    }

    /**
     * Data entry with a required meaning code and a required reference.
     */
    @Serializable(with = ConsentProvisionDataSerializer::class)
    public data class Data(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val meaning: Enumeration<Consent.ConsentDataMeaning>,
      public val reference: dev.ohs.fhir.model.r4.Reference,
    ) : BackboneElement() {
      /**
       * meaning is an Enumeration with no builder form, so the same value is handed to the new
       * Builder; only the reference is converted.
       */
      public fun toBuilder(): Builder =
        Builder(meaning, reference.toBuilder()).apply {
          id = this@Data.id
          extension = this@Data.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Data.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      /**
       * meaning stays an Enumeration in the builder as well, and build passes it through
       * unchanged.
       */
      public class Builder(
        public var meaning: Enumeration<Consent.ConsentDataMeaning>,
        public var reference: dev.ohs.fhir.model.r4.Reference.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public fun build(): Consent.Provision.Data =
          Consent.Provision.Data(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            meaning = meaning,
            reference = reference.build(),
          )
      }
    }

    /**
     * Converts this provision, including its nested provision list, by calling toBuilder on each
     * child, which recurses through the whole tree, so the work grows with the number of nodes.
     * type is an Enumeration and is copied as is.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Provision.id
        extension = this@Provision.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Provision.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Provision.type
        period = this@Provision.period?.toBuilder()
        actor = this@Provision.actor.map { it.toBuilder() }.toMutableList()
        action = this@Provision.action.map { it.toBuilder() }.toMutableList()
        securityLabel = this@Provision.securityLabel.map { it.toBuilder() }.toMutableList()
        purpose = this@Provision.purpose.map { it.toBuilder() }.toMutableList()
        // class is a Kotlin keyword, so the property is written in backticks on both sides of the
        // assignment.
        `class` = this@Provision.`class`.map { it.toBuilder() }.toMutableList()
        code = this@Provision.code.map { it.toBuilder() }.toMutableList()
        dataPeriod = this@Provision.dataPeriod?.toBuilder()
        data = this@Provision.data.map { it.toBuilder() }.toMutableList()
        provision = this@Provision.provision.map { it.toBuilder() }.toMutableList()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: Enumeration<Consent.ConsentProvisionType>? = null

      public var period: Period.Builder? = null

      public var actor: MutableList<Consent.Provision.Actor.Builder> = mutableListOf()

      public var action: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var securityLabel: MutableList<Coding.Builder> = mutableListOf()

      public var purpose: MutableList<Coding.Builder> = mutableListOf()

      public var `class`: MutableList<Coding.Builder> = mutableListOf()

      public var code: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var dataPeriod: Period.Builder? = null

      public var data: MutableList<Consent.Provision.Data.Builder> = mutableListOf()

      /**
       * Child provisions as builders; appending one here adds a nested provision under this node
       * when built.
       */
      public var provision: MutableList<Consent.Provision.Builder> = mutableListOf()

      /**
       * Builds the children through provision.map { it.build() }, which recurses depth-first into
       * every nested Provision.Builder before this node is constructed.
       */
      public fun build(): Consent.Provision =
        Consent.Provision(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          period = period?.build(),
          actor = actor.map { it.build() },
          action = action.map { it.build() },
          securityLabel = securityLabel.map { it.build() },
          purpose = purpose.map { it.build() },
          `class` = `class`.map { it.build() },
          code = code.map { it.build() },
          dataPeriod = dataPeriod?.build(),
          data = data.map { it.build() },
          provision = provision.map { it.build() },
        )
    }
  }

  /**
   * Source holds either an Attachment or a Reference, never both. Inside this interface the
   * variant names shadow the package types, so the wrapped types are written with their full
   * names.
   */
  @Serializable(with = ConsentSourceSerializer::class)
  public sealed interface Source {
    public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Source

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Source

    /**
     * Safe casts: asAttachment returns null for a Reference source, and asReference returns null
     * for an Attachment source.
     */
    public fun asAttachment(): Attachment? = this as? Attachment

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * Checks attachment first: if both values are non-null the reference is dropped and an
       * Attachment is returned, and if both are null the result is null.
       */
      internal fun from(
        attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): Source? =
        when {
          attachmentValue != null -> Attachment(attachmentValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  /**
   * Meaning codes used by Provision.Data; each entry carries its code, its code system and a
   * display text.
   */
  public enum class ConsentDataMeaning(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Instance("instance", "http://hl7.org/fhir/consent-data-meaning", "Instance"),
    Related("related", "http://hl7.org/fhir/consent-data-meaning", "Related"),
    Dependents("dependents", "http://hl7.org/fhir/consent-data-meaning", "Dependents"),
    Authoredby("authoredby", "http://hl7.org/fhir/consent-data-meaning", "AuthoredBy");

    /**
     * Returning the code makes string templates and concatenation produce the code, for example
     * authoredby rather than the entry name Authoredby.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the code string: "authoredby" gives Authoredby, while
       * "AuthoredBy" (the display text) or any unknown code throws IllegalArgumentException naming
       * the code.
       */
      public fun fromCode(code: kotlin.String): ConsentDataMeaning =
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
   * Whether a provision denies or permits; the display text differs from the code, with Deny
   * showing Opt Out and Permit showing Opt In.
   */
  public enum class ConsentProvisionType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Deny("deny", "http://hl7.org/fhir/consent-provision-type", "Opt Out"),
    Permit("permit", "http://hl7.org/fhir/consent-provision-type", "Opt In");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Only "deny" and "permit" are accepted; "Permit" or "Opt In" throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ConsentProvisionType =
        when (code) {
          "deny" -> Deny
          "permit" -> Permit
          else -> throw IllegalArgumentException("Unknown code $code for enum ConsentProvisionType")
        }
    }
  }

  /**
   * Status values for the record. Draft displays as Pending, and EnteredInError uses a hyphenated
   * code.
   */
  public enum class ConsentState(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/consent-state-codes", "Pending"),
    Proposed("proposed", "http://hl7.org/fhir/consent-state-codes", "Proposed"),
    Active("active", "http://hl7.org/fhir/consent-state-codes", "Active"),
    Rejected("rejected", "http://hl7.org/fhir/consent-state-codes", "Rejected"),
    Inactive("inactive", "http://hl7.org/fhir/consent-state-codes", "Inactive"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/consent-state-codes", "Entered in Error");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps each of the six codes to its entry; "entered-in-error" must be spelled with hyphens,
       * and any other string throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ConsentState =
        when (code) {
          "draft" -> Draft
          "proposed" -> Proposed
          "active" -> Active
          "rejected" -> Rejected
          "inactive" -> Inactive
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum ConsentState")
        }
    }
  }

  /**
   * Required values go to the Builder constructor in parameter order: status as is, scope as a
   * builder, and category mapped into a new mutable list of builders. A Consent with an empty
   * category therefore yields an empty builder list, not an error. Optional fields are then filled
   * inside apply.
   */
  public override fun toBuilder(): Builder =
    Builder(status, scope.toBuilder(), category.map { it.toBuilder() }.toMutableList()).apply {
      id = this@Consent.id
      meta = this@Consent.meta?.toBuilder()
      implicitRules = this@Consent.implicitRules?.toBuilder()
      language = this@Consent.language?.toBuilder()
      text = this@Consent.text?.toBuilder()
      contained = this@Consent.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Consent.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Consent.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Consent.identifier.map { it.toBuilder() }.toMutableList()
      patient = this@Consent.patient?.toBuilder()
      dateTime = this@Consent.dateTime?.toBuilder()
      performer = this@Consent.performer.map { it.toBuilder() }.toMutableList()
      organization = this@Consent.organization.map { it.toBuilder() }.toMutableList()
      // Source has no builder form, so the same sealed value is shared with the builder.
      source = this@Consent.source
      policy = this@Consent.policy.map { it.toBuilder() }.toMutableList()
      policyRule = this@Consent.policyRule?.toBuilder()
      verification = this@Consent.verification.map { it.toBuilder() }.toMutableList()
      // Converts the whole provision tree at once through Provision.toBuilder.
      provision = this@Consent.provision?.toBuilder()
    }

  /**
   * Mutable form of Consent; status, scope and category have no defaults and must be passed in,
   * while every other field starts null or empty.
   */
  public class Builder(
    public var status: Enumeration<Consent.ConsentState>,
    public var scope: CodeableConcept.Builder,
    public var category: MutableList<CodeableConcept.Builder>,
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

    public var patient: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var dateTime: DateTime.Builder? = null

    public var performer: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var organization: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Assign a Consent.Source.Attachment or a Consent.Source.Reference, or leave it null.
     */
    public var source: Consent.Source? = null

    public var policy: MutableList<Consent.Policy.Builder> = mutableListOf()

    public var policyRule: CodeableConcept.Builder? = null

    public var verification: MutableList<Consent.Verification.Builder> = mutableListOf()

    public var provision: Consent.Provision.Builder? = null

    /**
     * Builds each nested builder at call time, keeps list order through map, and passes status and
     * source through unchanged; each call constructs a new Consent.
     */
    public override fun build(): Consent =
      Consent(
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
}
