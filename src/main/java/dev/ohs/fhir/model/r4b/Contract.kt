/*
 * Models a legal agreement resource as an immutable tree of data classes, each paired with a
 * mutable Builder, together with nested backbone parts, two status enums and several sealed choice
 * types. toBuilder walks a value down into builders field by field and build walks the builders
 * back up, so an edit is toBuilder, then mutate, then build. Fields that a data class requires
 * become constructor parameters of its Builder, so a builder cannot exist without them and build
 * can call them without null checks. Choice fields are sealed interfaces whose from factory wraps
 * the first non-null candidate, and they move between value and builder unchanged because they
 * have no builders.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ContractContentDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractFriendlyContentSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractFriendlySerializer
import dev.ohs.fhir.model.r4b.serializers.ContractLegalContentSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractLegalSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractLegallyBindingSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractRuleContentSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractRuleSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractSignerSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermActionOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermActionSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermActionSubjectSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermAssetContextSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermAssetSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermAssetValuedItemEntitySerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermAssetValuedItemSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermOfferAnswerSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermOfferAnswerValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermOfferPartySerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermOfferSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermSecurityLabelSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermTopicSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTopicSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Legal Agreement. */
@SerialName("Contract")
@Serializable(with = ContractSerializer::class)
data class Contract(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val url: dev.ohs.fhir.model.r4b.Uri? = null,
  val version: dev.ohs.fhir.model.r4b.String? = null,
  val status: Enumeration<Contract.ContractResourceStatusCodes>? = null,
  val legalState: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val instantiatesCanonical: dev.ohs.fhir.model.r4b.Reference? = null,
  val instantiatesUri: dev.ohs.fhir.model.r4b.Uri? = null,
  val contentDerivative: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val issued: dev.ohs.fhir.model.r4b.DateTime? = null,
  val applies: dev.ohs.fhir.model.r4b.Period? = null,
  val expirationType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val subject: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val authority: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val domain: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val site: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val name: dev.ohs.fhir.model.r4b.String? = null,
  val title: dev.ohs.fhir.model.r4b.String? = null,
  val subtitle: dev.ohs.fhir.model.r4b.String? = null,
  val alias: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
  val author: dev.ohs.fhir.model.r4b.Reference? = null,
  val scope: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val topic: Contract.Topic? = null,
  val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val subType: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val contentDefinition: Contract.ContentDefinition? = null,
  val term: List<Contract.Term> = emptyList(),
  val supportingInfo: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val relevantHistory: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val signer: List<Contract.Signer> = emptyList(),
  val friendly: List<Contract.Friendly> = emptyList(),
  val legal: List<Contract.Legal> = emptyList(),
  val rule: List<Contract.Rule> = emptyList(),
  val legallyBinding: Contract.LegallyBinding? = null,
) : DomainResource() {
  // Creates an empty builder and copies every field into it. Single nested values go through
  // ?.toBuilder, so null stays null, and lists go through map then toMutableList, so the builder
  // owns fresh mutable lists. A Contract with two terms yields a builder whose term list holds two
  // Term.Builder entries that can be edited without affecting the source Contract.
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each contained entry is converted through its own toBuilder by dynamic dispatch, giving a
    // list typed as Resource.Builder.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.version = version?.toBuilder()
    // status is an Enumeration with no builder form, so the same object is shared by this value
    // and the new builder; changing it means assigning a different Enumeration.
    b.status = status
    b.legalState = legalState?.toBuilder()
    b.instantiatesCanonical = instantiatesCanonical?.toBuilder()
    b.instantiatesUri = instantiatesUri?.toBuilder()
    b.contentDerivative = contentDerivative?.toBuilder()
    b.issued = issued?.toBuilder()
    b.applies = applies?.toBuilder()
    b.expirationType = expirationType?.toBuilder()
    b.subject = subject.map { it.toBuilder() }.toMutableList()
    b.authority = authority.map { it.toBuilder() }.toMutableList()
    b.domain = domain.map { it.toBuilder() }.toMutableList()
    b.site = site.map { it.toBuilder() }.toMutableList()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.subtitle = subtitle?.toBuilder()
    b.alias = alias.map { it.toBuilder() }.toMutableList()
    b.author = author?.toBuilder()
    b.scope = scope?.toBuilder()
    // topic is a sealed choice with no builder, so it is assigned as is rather than converted;
    // legallyBinding at the end of this block is handled the same way.
    b.topic = topic
    b.type = type?.toBuilder()
    b.subType = subType.map { it.toBuilder() }.toMutableList()
    b.contentDefinition = contentDefinition?.toBuilder()
    // Each Term converts through its own toBuilder, which in turn converts its offer, assets,
    // actions and nested group terms, so this one line copies the whole term tree.
    b.term = term.map { it.toBuilder() }.toMutableList()
    b.supportingInfo = supportingInfo.map { it.toBuilder() }.toMutableList()
    b.relevantHistory = relevantHistory.map { it.toBuilder() }.toMutableList()
    b.signer = signer.map { it.toBuilder() }.toMutableList()
    b.friendly = friendly.map { it.toBuilder() }.toMutableList()
    b.legal = legal.map { it.toBuilder() }.toMutableList()
    b.rule = rule.map { it.toBuilder() }.toMutableList()
    b.legallyBinding = legallyBinding
  }

  // Mutable twin of Contract in which every field defaults to null or an empty list, because
  // Contract itself has no required field; a builder created with no arguments therefore builds a
  // Contract with all fields empty.
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Holds builders rather than resources; build converts each entry back in list order, so the
     * contained order is preserved.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var url: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var version: dev.ohs.fhir.model.r4b.String.Builder? = null
    /**
     * Stored as the final value type because enumerations have no builder; the same applies to
     * topic and legallyBinding further down.
     */
    open var status: Enumeration<Contract.ContractResourceStatusCodes>? = null
    open var legalState: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var instantiatesCanonical: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var instantiatesUri: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var contentDerivative: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var issued: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var applies: dev.ohs.fhir.model.r4b.Period.Builder? = null
    open var expirationType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var subject: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var authority: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var domain: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var site: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var name: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var title: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var subtitle: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var alias: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
    open var author: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var scope: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    /**
     * A choice value, not a builder; to change it, assign a new Contract.Topic made directly or
     * through Contract.Topic.from.
     */
    open var topic: Contract.Topic? = null
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var subType: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var contentDefinition: Contract.ContentDefinition.Builder? = null
    open var term: MutableList<Contract.Term.Builder> = mutableListOf()
    open var supportingInfo: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var relevantHistory: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var signer: MutableList<Contract.Signer.Builder> = mutableListOf()
    open var friendly: MutableList<Contract.Friendly.Builder> = mutableListOf()
    open var legal: MutableList<Contract.Legal.Builder> = mutableListOf()
    open var rule: MutableList<Contract.Rule.Builder> = mutableListOf()
    /**
     * Kept as the sealed choice itself; assign null to drop it or a new Attachment or Reference
     * variant to replace it.
     */
    open var legallyBinding: Contract.LegallyBinding? = null

    /**
     * Turns each builder back into a value: nullable builders through ?.build, lists through map
     * in their current order, and the enum and choice fields as they are. build only reads the
     * fields and never clears them, so the same builder can be changed and built again, each call
     * producing a separate Contract.
     */
    override fun build(): Contract = Contract(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      url = url?.build(),
      version = version?.build(),
      status = status,
      legalState = legalState?.build(),
      instantiatesCanonical = instantiatesCanonical?.build(),
      instantiatesUri = instantiatesUri?.build(),
      contentDerivative = contentDerivative?.build(),
      issued = issued?.build(),
      applies = applies?.build(),
      expirationType = expirationType?.build(),
      subject = subject.map { it.build() },
      authority = authority.map { it.build() },
      domain = domain.map { it.build() },
      site = site.map { it.build() },
      name = name?.build(),
      title = title?.build(),
      subtitle = subtitle?.build(),
      alias = alias.map { it.build() },
      author = author?.build(),
      scope = scope?.build(),
      topic = topic,
      type = type?.build(),
      subType = subType.map { it.build() },
      contentDefinition = contentDefinition?.build(),
      term = term.map { it.build() },
      supportingInfo = supportingInfo.map { it.build() },
      relevantHistory = relevantHistory.map { it.build() },
      signer = signer.map { it.build() },
      friendly = friendly.map { it.build() },
      legal = legal.map { it.build() },
      rule = rule.map { it.build() },
      legallyBinding = legallyBinding,
    )
  }

  // A nested part whose type and publicationStatus have no default, so it cannot be constructed
  // without them; its Builder takes both as constructor arguments to keep that rule on the mutable
  // side.
  @Serializable(with = ContractContentDefinitionSerializer::class)
  data class ContentDefinition(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val subType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val publisher: dev.ohs.fhir.model.r4b.Reference? = null,
    val publicationDate: dev.ohs.fhir.model.r4b.DateTime? = null,
    val publicationStatus: Enumeration<Contract.ContractResourcePublicationStatusCodes>,
    val copyright: Markdown? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(type.toBuilder(), publicationStatus).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.subType = subType?.toBuilder()
      b.publisher = publisher?.toBuilder()
      b.publicationDate = publicationDate?.toBuilder()
      b.copyright = copyright?.toBuilder()
    }

    /**
     * Taking type and publicationStatus in the constructor means a builder always holds them, so
     * build can call type.build without a null check and never meets a missing required value.
     */
    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      open var publicationStatus: Enumeration<Contract.ContractResourcePublicationStatusCodes>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var subType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var publisher: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var publicationDate: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
      open var copyright: Markdown.Builder? = null

      /**
       * Rebuilds the part; optional builders that are null give null fields, and extension lists
       * keep their order.
       */
      open fun build(): Contract.ContentDefinition = Contract.ContentDefinition(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        subType = subType?.build(),
        publisher = publisher?.build(),
        publicationDate = publicationDate?.build(),
        publicationStatus = publicationStatus,
        copyright = copyright?.build(),
      )
    }
  }

  // Status codes used by ContentDefinition.publicationStatus; every constant carries its wire
  // code, one system URI shared by all fifteen constants, and a display label, which is non-null
  // for each entry here although the type allows null.
  enum class ContractResourcePublicationStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Amended("amended", "http://hl7.org/fhir/contract-publicationstatus", "Amended"),
    Appended("appended", "http://hl7.org/fhir/contract-publicationstatus", "Appended"),
    Cancelled("cancelled", "http://hl7.org/fhir/contract-publicationstatus", "Cancelled"),
    Disputed("disputed", "http://hl7.org/fhir/contract-publicationstatus", "Disputed"),
    /**
     * The constant name uses underscores while the code uses hyphens, so fromCode and toString
     * translate between Entered_In_Error and entered-in-error.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/contract-publicationstatus", "Entered in Error"),
    Executable("executable", "http://hl7.org/fhir/contract-publicationstatus", "Executable"),
    Executed("executed", "http://hl7.org/fhir/contract-publicationstatus", "Executed"),
    Negotiable("negotiable", "http://hl7.org/fhir/contract-publicationstatus", "Negotiable"),
    Offered("offered", "http://hl7.org/fhir/contract-publicationstatus", "Offered"),
    Policy("policy", "http://hl7.org/fhir/contract-publicationstatus", "Policy"),
    Rejected("rejected", "http://hl7.org/fhir/contract-publicationstatus", "Rejected"),
    Renewed("renewed", "http://hl7.org/fhir/contract-publicationstatus", "Renewed"),
    Revoked("revoked", "http://hl7.org/fhir/contract-publicationstatus", "Revoked"),
    Resolved("resolved", "http://hl7.org/fhir/contract-publicationstatus", "Resolved"),
    Terminated("terminated", "http://hl7.org/fhir/contract-publicationstatus", "Terminated"),
    ;

    /**
     * Returns the code, so interpolating Entered_In_Error yields entered-in-error, not the display
     * text Entered in Error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup over the fifteen codes: executed returns Executed, while
       * Executed with a capital letter throws IllegalArgumentException carrying the code and enum
       * name in its message.
       */
      fun fromCode(code: kotlin.String): ContractResourcePublicationStatusCodes =
        when (code) {
          "amended" -> Amended
          "appended" -> Appended
          "cancelled" -> Cancelled
          "disputed" -> Disputed
          "entered-in-error" -> Entered_In_Error
          "executable" -> Executable
          "executed" -> Executed
          "negotiable" -> Negotiable
          "offered" -> Offered
          "policy" -> Policy
          "rejected" -> Rejected
          "renewed" -> Renewed
          "revoked" -> Revoked
          "resolved" -> Resolved
          "terminated" -> Terminated
          else -> throw IllegalArgumentException("Unknown code $code for enum ContractResourcePublicationStatusCodes")
        }
    }
  }

  // Status codes for the resource itself; the fifteen codes match the publication status enum but
  // carry a different system URI, and as a separate type a constant of one cannot be passed where
  // the other is expected.
  enum class ContractResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Amended("amended", "http://hl7.org/fhir/contract-status", "Amended"),
    Appended("appended", "http://hl7.org/fhir/contract-status", "Appended"),
    Cancelled("cancelled", "http://hl7.org/fhir/contract-status", "Cancelled"),
    Disputed("disputed", "http://hl7.org/fhir/contract-status", "Disputed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/contract-status", "Entered in Error"),
    Executable("executable", "http://hl7.org/fhir/contract-status", "Executable"),
    Executed("executed", "http://hl7.org/fhir/contract-status", "Executed"),
    Negotiable("negotiable", "http://hl7.org/fhir/contract-status", "Negotiable"),
    Offered("offered", "http://hl7.org/fhir/contract-status", "Offered"),
    Policy("policy", "http://hl7.org/fhir/contract-status", "Policy"),
    Rejected("rejected", "http://hl7.org/fhir/contract-status", "Rejected"),
    Renewed("renewed", "http://hl7.org/fhir/contract-status", "Renewed"),
    Revoked("revoked", "http://hl7.org/fhir/contract-status", "Revoked"),
    Resolved("resolved", "http://hl7.org/fhir/contract-status", "Resolved"),
    Terminated("terminated", "http://hl7.org/fhir/contract-status", "Terminated"),
    ;

    /**
     * Yields the wire code, which is identical to the matching publication status code, so printed
     * output alone does not show which enum produced it.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same lookup as the publication status fromCode but returns this enum's constant; an
       * unlisted code throws IllegalArgumentException naming ContractResourceStatusCodes.
       */
      fun fromCode(code: kotlin.String): ContractResourceStatusCodes =
        when (code) {
          "amended" -> Amended
          "appended" -> Appended
          "cancelled" -> Cancelled
          "disputed" -> Disputed
          "entered-in-error" -> Entered_In_Error
          "executable" -> Executable
          "executed" -> Executed
          "negotiable" -> Negotiable
          "offered" -> Offered
          "policy" -> Policy
          "rejected" -> Rejected
          "renewed" -> Renewed
          "revoked" -> Revoked
          "resolved" -> Resolved
          "terminated" -> Terminated
          else -> throw IllegalArgumentException("Unknown code $code for enum ContractResourceStatusCodes")
        }
    }
  }

  // A part whose only required field is content, a choice of attachment or reference; id and the
  // two extension lists are optional.
  @Serializable(with = ContractFriendlySerializer::class)
  data class Friendly(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val content: Contract.Friendly.Content,
  ) : BackboneElement() {
    /**
     * content has no builder form, so it goes into the Builder constructor as the same object;
     * only id and the extension lists are converted.
     */
    open fun toBuilder(): Builder = Builder(content).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * content is a constructor parameter because Friendly requires it; replacing it means
     * assigning another Content variant, not editing one in place.
     */
    open class Builder(
      open var content: Contract.Friendly.Content,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Rebuilds from the current fields; content is passed through unchanged, so its wrapped
       * value is the same object the builder held.
       */
      open fun build(): Contract.Friendly = Contract.Friendly(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        content = content,
      )
    }

    /**
     * Sealed choice between two variants; the serializer named in the annotation handles its
     * encoding, and a when over it needs no else branch because both variants are listed here.
     */
    @Serializable(with = ContractFriendlyContentSerializer::class)
    sealed interface Content {
      /**
       * Safe casts: each returns the variant when it matches and null otherwise, so asReference on
       * an Attachment gives null instead of throwing.
       */
      fun asAttachment(): Contract.Friendly.Content.Attachment? = this as? Contract.Friendly.Content.Attachment
      fun asReference(): Contract.Friendly.Content.Reference? = this as? Contract.Friendly.Content.Reference

      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Contract.Friendly.Content
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Contract.Friendly.Content

      companion object {
        /**
         * Wraps the first non-null argument in parameter order: from(a, r) with both set returns
         * Attachment(a) and drops r, from(null, r) returns Reference(r), and from(null, null)
         * returns null, so callers must handle a null result before assigning it to the non-null
         * content.
         */
        fun from(
          attachment: dev.ohs.fhir.model.r4b.Attachment?,
          reference: dev.ohs.fhir.model.r4b.Reference?,
        ): Contract.Friendly.Content? = when {
          attachment != null -> Contract.Friendly.Content.Attachment(attachment)
          reference != null -> Contract.Friendly.Content.Reference(reference)
          else -> null
        }
      }
    }
  }

  // Same shape as Friendly: one required attachment-or-reference content plus optional id and
  // extensions, but with its own Content type and serializer.
  @Serializable(with = ContractLegalSerializer::class)
  data class Legal(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val content: Contract.Legal.Content,
  ) : BackboneElement() {
    /**
     * Hands content to the Builder constructor unchanged and converts only the extension lists.
     */
    open fun toBuilder(): Builder = Builder(content).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Requires content up front, matching the non-null field in Legal.
     */
    open class Builder(
      open var content: Contract.Legal.Content,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Passes content through as is; extension builders are rebuilt in order.
       */
      open fun build(): Contract.Legal = Contract.Legal(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        content = content,
      )
    }

    /**
     * A separate sealed type from Friendly.Content although its variants match, so a Friendly
     * content value cannot be assigned here without rewrapping its value.
     */
    @Serializable(with = ContractLegalContentSerializer::class)
    sealed interface Content {
      fun asAttachment(): Contract.Legal.Content.Attachment? = this as? Contract.Legal.Content.Attachment
      fun asReference(): Contract.Legal.Content.Reference? = this as? Contract.Legal.Content.Reference

      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Contract.Legal.Content
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Contract.Legal.Content

      companion object {
        /**
         * Attachment wins when both arguments are given; the result is null only when both are
         * null.
         */
        fun from(
          attachmentValue: dev.ohs.fhir.model.r4b.Attachment?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): Contract.Legal.Content? = when {
          attachmentValue != null -> Contract.Legal.Content.Attachment(attachmentValue)
          referenceValue != null -> Contract.Legal.Content.Reference(referenceValue)
          else -> null
        }
      }
    }
  }

  // Attachment-or-reference choice stored directly in Contract.legallyBinding, with no wrapping
  // element, unlike the Friendly, Legal and Rule parts.
  @Serializable(with = ContractLegallyBindingSerializer::class)
  sealed interface LegallyBinding {
    fun asAttachment(): Contract.LegallyBinding.Attachment? = this as? Contract.LegallyBinding.Attachment
    fun asReference(): Contract.LegallyBinding.Reference? = this as? Contract.LegallyBinding.Reference

    data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Contract.LegallyBinding
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Contract.LegallyBinding

    companion object {
      /**
       * Checks attachmentValue first: from(a, r) gives Attachment(a), from(null, r) gives
       * Reference(r), and two nulls give null, which leaves Contract.legallyBinding empty.
       */
      fun from(
        attachmentValue: dev.ohs.fhir.model.r4b.Attachment?,
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
      ): Contract.LegallyBinding? = when {
        attachmentValue != null -> Contract.LegallyBinding.Attachment(attachmentValue)
        referenceValue != null -> Contract.LegallyBinding.Reference(referenceValue)
        else -> null
      }
    }
  }

  // Third part of the same shape as Friendly and Legal, with required attachment-or-reference
  // content and its own serializer.
  @Serializable(with = ContractRuleSerializer::class)
  data class Rule(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val content: Contract.Rule.Content,
  ) : BackboneElement() {
    /**
     * content is handed over unchanged; id and extensions are copied into the new builder.
     */
    open fun toBuilder(): Builder = Builder(content).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Requires content in the constructor so build can always supply the non-null field.
     */
    open class Builder(
      open var content: Contract.Rule.Content,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Rebuilds the part with the held content and freshly built extension lists.
       */
      open fun build(): Contract.Rule = Contract.Rule(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        content = content,
      )
    }

    /**
     * Its own sealed type with the same two variants; the asX helpers below return null on a
     * mismatch rather than throwing.
     */
    @Serializable(with = ContractRuleContentSerializer::class)
    sealed interface Content {
      fun asAttachment(): Contract.Rule.Content.Attachment? = this as? Contract.Rule.Content.Attachment
      fun asReference(): Contract.Rule.Content.Reference? = this as? Contract.Rule.Content.Reference

      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Contract.Rule.Content
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Contract.Rule.Content

      companion object {
        /**
         * Attachment is preferred when both are set; both null gives null.
         */
        fun from(
          attachmentValue: dev.ohs.fhir.model.r4b.Attachment?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): Contract.Rule.Content? = when {
          attachmentValue != null -> Contract.Rule.Content.Attachment(attachmentValue)
          referenceValue != null -> Contract.Rule.Content.Reference(referenceValue)
          else -> null
        }
      }
    }
  }

  // A part with two required fields, type and party, which become Builder constructor arguments,
  // and an optional signature list that defaults to empty.
  @Serializable(with = ContractSignerSerializer::class)
  data class Signer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.Coding,
    val party: dev.ohs.fhir.model.r4b.Reference,
    val signature: List<Signature> = emptyList(),
  ) : BackboneElement() {
    /**
     * Converts type and party to builders before constructing, because the Builder cannot exist
     * without them, then copies the signature list into a new mutable list.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder(), party.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.signature = signature.map { it.toBuilder() }.toMutableList()
    }

    /**
     * type and party come first as constructor parameters; everything else starts empty and can be
     * filled in afterwards.
     */
    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.Coding.Builder,
      open var party: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var signature: MutableList<Signature.Builder> = mutableListOf()

      /**
       * Calls type.build and party.build directly, relying on the constructor having supplied
       * both; signatures are rebuilt in list order.
       */
      open fun build(): Contract.Signer = Contract.Signer(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        party = party.build(),
        signature = signature.map { it.build() },
      )
    }
  }

  // A nested part whose only required field is offer; group holds further Term values, so terms
  // form a tree of any depth built from the same type.
  @Serializable(with = ContractTermSerializer::class)
  data class Term(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: Identifier? = null,
    val issued: dev.ohs.fhir.model.r4b.DateTime? = null,
    val applies: dev.ohs.fhir.model.r4b.Period? = null,
    val topic: Contract.Term.Topic? = null,
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val subType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val text: dev.ohs.fhir.model.r4b.String? = null,
    val securityLabel: List<Contract.Term.SecurityLabel> = emptyList(),
    val offer: Contract.Term.Offer,
    val asset: List<Contract.Term.Asset> = emptyList(),
    val action: List<Contract.Term.Action> = emptyList(),
    val group: List<Contract.Term> = emptyList(),
  ) : BackboneElement() {
    /**
     * Starts from offer.toBuilder because the Builder requires it, then copies the rest; each
     * group entry converts through this same method, recursing through the subtree. A term with
     * one group that itself holds two groups yields a builder whose group list has one entry,
     * whose own group list has two.
     */
    open fun toBuilder(): Builder = Builder(offer.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.identifier = identifier?.toBuilder()
      b.issued = issued?.toBuilder()
      b.applies = applies?.toBuilder()
      // The topic choice has no builder, so the same value is shared with the builder.
      b.topic = topic
      b.type = type?.toBuilder()
      b.subType = subType?.toBuilder()
      b.text = text?.toBuilder()
      b.securityLabel = securityLabel.map { it.toBuilder() }.toMutableList()
      b.asset = asset.map { it.toBuilder() }.toMutableList()
      b.action = action.map { it.toBuilder() }.toMutableList()
      b.group = group.map { it.toBuilder() }.toMutableList()
    }

    /**
     * offer comes in through the constructor because Term requires it; every other field defaults
     * to null or an empty list.
     */
    open class Builder(
      open var offer: Contract.Term.Offer.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var identifier: Identifier.Builder? = null
      open var issued: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
      open var applies: dev.ohs.fhir.model.r4b.Period.Builder? = null
      open var topic: Contract.Term.Topic? = null
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var subType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var text: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var securityLabel: MutableList<Contract.Term.SecurityLabel.Builder> = mutableListOf()
      open var asset: MutableList<Contract.Term.Asset.Builder> = mutableListOf()
      open var action: MutableList<Contract.Term.Action.Builder> = mutableListOf()
      /**
       * Builders for nested terms, of this same Builder type, so a subtree can be edited in place
       * before the parent is built.
       */
      open var group: MutableList<Contract.Term.Builder> = mutableListOf()

      /**
       * offer.build runs without a null check because the constructor guarantees an offer builder;
       * group builders rebuild recursively, innermost terms first, since each child is built
       * before its parent's constructor runs.
       */
      open fun build(): Contract.Term = Contract.Term(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier?.build(),
        issued = issued?.build(),
        applies = applies?.build(),
        topic = topic,
        type = type?.build(),
        subType = subType?.build(),
        text = text?.build(),
        securityLabel = securityLabel.map { it.build() },
        offer = offer.build(),
        asset = asset.map { it.build() },
        action = action.map { it.build() },
        group = group.map { it.build() },
      )
    }

    /**
     * A nested part in which type, intent and status are required CodeableConcepts that the
     * Builder takes in its constructor; every other field is optional or a list that defaults to
     * empty.
     */
    @Serializable(with = ContractTermActionSerializer::class)
    data class Action(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val doNotPerform: dev.ohs.fhir.model.r4b.Boolean? = null,
      val type: dev.ohs.fhir.model.r4b.CodeableConcept,
      val subject: List<Contract.Term.Action.Subject> = emptyList(),
      val intent: dev.ohs.fhir.model.r4b.CodeableConcept,
      val linkId: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
      val status: dev.ohs.fhir.model.r4b.CodeableConcept,
      val context: dev.ohs.fhir.model.r4b.Reference? = null,
      val contextLinkId: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
      val occurrence: Contract.Term.Action.Occurrence? = null,
      val requester: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
      val requesterLinkId: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
      val performerType: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
      val performerRole: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val performer: dev.ohs.fhir.model.r4b.Reference? = null,
      val performerLinkId: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
      val reasonCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
      val reasonReference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
      val reason: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
      val reasonLinkId: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
      val note: List<Annotation> = emptyList(),
      val securityLabelNumber: List<UnsignedInt> = emptyList(),
    ) : BackboneElement() {
      // Converts the three required concepts to builders in constructor order type, intent,
      // status; all three share one type, so swapping two positional arguments would still compile
      // and silently mix up the fields.
      open fun toBuilder(): Builder = Builder(type.toBuilder(), intent.toBuilder(), status.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.doNotPerform = doNotPerform?.toBuilder()
        b.subject = subject.map { it.toBuilder() }.toMutableList()
        b.linkId = linkId.map { it.toBuilder() }.toMutableList()
        b.context = context?.toBuilder()
        b.contextLinkId = contextLinkId.map { it.toBuilder() }.toMutableList()
        // occurrence is a sealed choice without a builder and is shared as is.
        b.occurrence = occurrence
        b.requester = requester.map { it.toBuilder() }.toMutableList()
        b.requesterLinkId = requesterLinkId.map { it.toBuilder() }.toMutableList()
        b.performerType = performerType.map { it.toBuilder() }.toMutableList()
        b.performerRole = performerRole?.toBuilder()
        b.performer = performer?.toBuilder()
        b.performerLinkId = performerLinkId.map { it.toBuilder() }.toMutableList()
        b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
        b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
        b.reason = reason.map { it.toBuilder() }.toMutableList()
        b.reasonLinkId = reasonLinkId.map { it.toBuilder() }.toMutableList()
        b.note = note.map { it.toBuilder() }.toMutableList()
        b.securityLabelNumber = securityLabelNumber.map { it.toBuilder() }.toMutableList()
      }

      // Constructor order is type, intent, status, all of the same builder type; naming the
      // arguments at call sites avoids passing them in the wrong slot.
      open class Builder(
        open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
        open var intent: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
        open var status: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var doNotPerform: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
        open var subject: MutableList<Contract.Term.Action.Subject.Builder> = mutableListOf()
        open var linkId: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
        open var context: dev.ohs.fhir.model.r4b.Reference.Builder? = null
        open var contextLinkId: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
        open var occurrence: Contract.Term.Action.Occurrence? = null
        open var requester: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
        open var requesterLinkId: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
        open var performerType: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
        open var performerRole: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var performer: dev.ohs.fhir.model.r4b.Reference.Builder? = null
        open var performerLinkId: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
        open var reasonCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
        open var reasonReference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
        open var reason: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
        open var reasonLinkId: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
        open var note: MutableList<Annotation.Builder> = mutableListOf()
        open var securityLabelNumber: MutableList<UnsignedInt.Builder> = mutableListOf()

        /**
         * Rebuilds the action; the three required builders are built directly, optional ones
         * through ?.build, and every list keeps its order.
         */
        open fun build(): Contract.Term.Action = Contract.Term.Action(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          doNotPerform = doNotPerform?.build(),
          type = type.build(),
          subject = subject.map { it.build() },
          intent = intent.build(),
          linkId = linkId.map { it.build() },
          status = status.build(),
          context = context?.build(),
          contextLinkId = contextLinkId.map { it.build() },
          occurrence = occurrence,
          requester = requester.map { it.build() },
          requesterLinkId = requesterLinkId.map { it.build() },
          performerType = performerType.map { it.build() },
          performerRole = performerRole?.build(),
          performer = performer?.build(),
          performerLinkId = performerLinkId.map { it.build() },
          reasonCode = reasonCode.map { it.build() },
          reasonReference = reasonReference.map { it.build() },
          reason = reason.map { it.build() },
          reasonLinkId = reasonLinkId.map { it.build() },
          note = note.map { it.build() },
          securityLabelNumber = securityLabelNumber.map { it.build() },
        )
      }

      // Choice of exactly one of three timing forms; the variant names reuse those of the model
      // types they wrap, so the wrapped types are written with their full package name to avoid
      // referring to the variants themselves.
      @Serializable(with = ContractTermActionOccurrenceSerializer::class)
      sealed interface Occurrence {
        fun asDateTime(): Contract.Term.Action.Occurrence.DateTime? = this as? Contract.Term.Action.Occurrence.DateTime
        fun asPeriod(): Contract.Term.Action.Occurrence.Period? = this as? Contract.Term.Action.Occurrence.Period
        fun asTiming(): Contract.Term.Action.Occurrence.Timing? = this as? Contract.Term.Action.Occurrence.Timing

        data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Contract.Term.Action.Occurrence
        data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Contract.Term.Action.Occurrence
        data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : Contract.Term.Action.Occurrence

        companion object {
          /**
           * Checks dateTime, then period, then timing: from(d, p, null) returns DateTime(d) and
           * drops p, from(null, null, t) returns Timing(t), and all three null return null.
           */
          fun from(
            dateTime: dev.ohs.fhir.model.r4b.DateTime?,
            period: dev.ohs.fhir.model.r4b.Period?,
            timing: dev.ohs.fhir.model.r4b.Timing?,
          ): Contract.Term.Action.Occurrence? = when {
            dateTime != null -> Contract.Term.Action.Occurrence.DateTime(dateTime)
            period != null -> Contract.Term.Action.Occurrence.Period(period)
            timing != null -> Contract.Term.Action.Occurrence.Timing(timing)
            else -> null
          }
        }
      }

      // A nested part with a list of references and an optional role; nothing in it is required,
      // so its Builder takes no arguments.
      @Serializable(with = ContractTermActionSubjectSerializer::class)
      data class Subject(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val reference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
        val role: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      ) : BackboneElement() {
        /**
         * Copies the reference list into a new mutable list of builders and converts the role only
         * when present.
         */
        open fun toBuilder(): Builder = Builder().also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.reference = reference.map { it.toBuilder() }.toMutableList()
          b.role = role?.toBuilder()
        }

        open class Builder {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var reference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
          open var role: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

          /**
           * Rebuilds the subject; an empty reference list stays empty rather than becoming null.
           */
          open fun build(): Contract.Term.Action.Subject = Contract.Term.Action.Subject(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            reference = reference.map { it.build() },
            role = role?.build(),
          )
        }
      }
    }

    /**
     * A nested part with only optional fields and lists; its answer list reuses Offer.Answer, and
     * valuedItem holds ValuedItem parts, so both convert through those types' own builders.
     */
    @Serializable(with = ContractTermAssetSerializer::class)
    data class Asset(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val scope: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val type: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
      val typeReference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
      val subtype: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
      val relationship: dev.ohs.fhir.model.r4b.Coding? = null,
      val context: List<Contract.Term.Asset.Context> = emptyList(),
      val condition: dev.ohs.fhir.model.r4b.String? = null,
      val periodType: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
      val period: List<dev.ohs.fhir.model.r4b.Period> = emptyList(),
      val usePeriod: List<dev.ohs.fhir.model.r4b.Period> = emptyList(),
      val text: dev.ohs.fhir.model.r4b.String? = null,
      val linkId: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
      val answer: List<Contract.Term.Offer.Answer> = emptyList(),
      val securityLabelNumber: List<UnsignedInt> = emptyList(),
      val valuedItem: List<Contract.Term.Asset.ValuedItem> = emptyList(),
    ) : BackboneElement() {
      /**
       * Copies every list field into a new mutable list of builders; answer entries convert
       * through Offer.Answer.toBuilder and keep their value choice unchanged.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.scope = scope?.toBuilder()
        b.type = type.map { it.toBuilder() }.toMutableList()
        b.typeReference = typeReference.map { it.toBuilder() }.toMutableList()
        b.subtype = subtype.map { it.toBuilder() }.toMutableList()
        b.relationship = relationship?.toBuilder()
        b.context = context.map { it.toBuilder() }.toMutableList()
        b.condition = condition?.toBuilder()
        b.periodType = periodType.map { it.toBuilder() }.toMutableList()
        b.period = period.map { it.toBuilder() }.toMutableList()
        b.usePeriod = usePeriod.map { it.toBuilder() }.toMutableList()
        b.text = text?.toBuilder()
        b.linkId = linkId.map { it.toBuilder() }.toMutableList()
        b.answer = answer.map { it.toBuilder() }.toMutableList()
        b.securityLabelNumber = securityLabelNumber.map { it.toBuilder() }.toMutableList()
        b.valuedItem = valuedItem.map { it.toBuilder() }.toMutableList()
      }

      /**
       * No required fields, so the Builder has a no-argument constructor and an empty one builds
       * an Asset with every field null or empty.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var scope: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var type: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
        open var typeReference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
        open var subtype: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
        open var relationship: dev.ohs.fhir.model.r4b.Coding.Builder? = null
        open var context: MutableList<Contract.Term.Asset.Context.Builder> = mutableListOf()
        open var condition: dev.ohs.fhir.model.r4b.String.Builder? = null
        open var periodType: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
        open var period: MutableList<dev.ohs.fhir.model.r4b.Period.Builder> = mutableListOf()
        open var usePeriod: MutableList<dev.ohs.fhir.model.r4b.Period.Builder> = mutableListOf()
        open var text: dev.ohs.fhir.model.r4b.String.Builder? = null
        open var linkId: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
        open var answer: MutableList<Contract.Term.Offer.Answer.Builder> = mutableListOf()
        open var securityLabelNumber: MutableList<UnsignedInt.Builder> = mutableListOf()
        open var valuedItem: MutableList<Contract.Term.Asset.ValuedItem.Builder> = mutableListOf()

        /**
         * Rebuilds the asset; nested context and valuedItem builders are each built in list order.
         */
        open fun build(): Contract.Term.Asset = Contract.Term.Asset(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          scope = scope?.build(),
          type = type.map { it.build() },
          typeReference = typeReference.map { it.build() },
          subtype = subtype.map { it.build() },
          relationship = relationship?.build(),
          context = context.map { it.build() },
          condition = condition?.build(),
          periodType = periodType.map { it.build() },
          period = period.map { it.build() },
          usePeriod = usePeriod.map { it.build() },
          text = text?.build(),
          linkId = linkId.map { it.build() },
          answer = answer.map { it.build() },
          securityLabelNumber = securityLabelNumber.map { it.build() },
          valuedItem = valuedItem.map { it.build() },
        )
      }

      /**
       * A nested part with an optional reference, a list of codes and optional text; none is
       * required.
       */
      @Serializable(with = ContractTermAssetContextSerializer::class)
      data class Context(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val reference: dev.ohs.fhir.model.r4b.Reference? = null,
        val code: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
        val text: dev.ohs.fhir.model.r4b.String? = null,
      ) : BackboneElement() {
        /**
         * Converts the optional reference and text only when present and copies the code list.
         */
        open fun toBuilder(): Builder = Builder().also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.reference = reference?.toBuilder()
          b.code = code.map { it.toBuilder() }.toMutableList()
          b.text = text?.toBuilder()
        }

        open class Builder {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var reference: dev.ohs.fhir.model.r4b.Reference.Builder? = null
          open var code: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
          open var text: dev.ohs.fhir.model.r4b.String.Builder? = null

          /**
           * Rebuilds the context from the builder's current fields.
           */
          open fun build(): Contract.Term.Asset.Context = Contract.Term.Asset.Context(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            reference = reference?.build(),
            code = code.map { it.build() },
            text = text?.build(),
          )
        }
      }

      /**
       * A nested part with every field optional, so an empty ValuedItem can be constructed; entity
       * is a choice of concept or reference, and two fields use Money while the numeric ones use
       * the model's Decimal.
       */
      @Serializable(with = ContractTermAssetValuedItemSerializer::class)
      data class ValuedItem(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val entity: Contract.Term.Asset.ValuedItem.Entity? = null,
        val identifier: Identifier? = null,
        val effectiveTime: dev.ohs.fhir.model.r4b.DateTime? = null,
        val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
        val unitPrice: Money? = null,
        val factor: dev.ohs.fhir.model.r4b.Decimal? = null,
        val points: dev.ohs.fhir.model.r4b.Decimal? = null,
        val net: Money? = null,
        val payment: dev.ohs.fhir.model.r4b.String? = null,
        val paymentDate: dev.ohs.fhir.model.r4b.DateTime? = null,
        val responsible: dev.ohs.fhir.model.r4b.Reference? = null,
        val recipient: dev.ohs.fhir.model.r4b.Reference? = null,
        val linkId: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
        val securityLabelNumber: List<UnsignedInt> = emptyList(),
      ) : BackboneElement() {
        open fun toBuilder(): Builder = Builder().also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          // entity is a sealed choice with no builder and is assigned as is.
          b.entity = entity
          b.identifier = identifier?.toBuilder()
          b.effectiveTime = effectiveTime?.toBuilder()
          b.quantity = quantity?.toBuilder()
          b.unitPrice = unitPrice?.toBuilder()
          b.factor = factor?.toBuilder()
          b.points = points?.toBuilder()
          b.net = net?.toBuilder()
          b.payment = payment?.toBuilder()
          b.paymentDate = paymentDate?.toBuilder()
          b.responsible = responsible?.toBuilder()
          b.recipient = recipient?.toBuilder()
          b.linkId = linkId.map { it.toBuilder() }.toMutableList()
          b.securityLabelNumber = securityLabelNumber.map { it.toBuilder() }.toMutableList()
        }

        /**
         * No-argument Builder; entity is stored as the choice value and every other field as a
         * builder or list of builders.
         */
        open class Builder {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var entity: Contract.Term.Asset.ValuedItem.Entity? = null
          open var identifier: Identifier.Builder? = null
          open var effectiveTime: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
          open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
          open var unitPrice: Money.Builder? = null
          open var factor: dev.ohs.fhir.model.r4b.Decimal.Builder? = null
          open var points: dev.ohs.fhir.model.r4b.Decimal.Builder? = null
          open var net: Money.Builder? = null
          open var payment: dev.ohs.fhir.model.r4b.String.Builder? = null
          open var paymentDate: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
          open var responsible: dev.ohs.fhir.model.r4b.Reference.Builder? = null
          open var recipient: dev.ohs.fhir.model.r4b.Reference.Builder? = null
          open var linkId: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
          open var securityLabelNumber: MutableList<UnsignedInt.Builder> = mutableListOf()

          /**
           * Rebuilds the item; entity passes through unchanged while all other nullable builders
           * are built only when set.
           */
          open fun build(): Contract.Term.Asset.ValuedItem = Contract.Term.Asset.ValuedItem(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            entity = entity,
            identifier = identifier?.build(),
            effectiveTime = effectiveTime?.build(),
            quantity = quantity?.build(),
            unitPrice = unitPrice?.build(),
            factor = factor?.build(),
            points = points?.build(),
            net = net?.build(),
            payment = payment?.build(),
            paymentDate = paymentDate?.build(),
            responsible = responsible?.build(),
            recipient = recipient?.build(),
            linkId = linkId.map { it.build() },
            securityLabelNumber = securityLabelNumber.map { it.build() },
          )
        }

        /**
         * Choice between a CodeableConcept and a Reference; inside this interface those names mean
         * the variants, so the wrapped model types are spelled with their full package name.
         */
        @Serializable(with = ContractTermAssetValuedItemEntitySerializer::class)
        sealed interface Entity {
          fun asCodeableConcept(): Contract.Term.Asset.ValuedItem.Entity.CodeableConcept? = this as? Contract.Term.Asset.ValuedItem.Entity.CodeableConcept
          fun asReference(): Contract.Term.Asset.ValuedItem.Entity.Reference? = this as? Contract.Term.Asset.ValuedItem.Entity.Reference

          data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Contract.Term.Asset.ValuedItem.Entity
          data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Contract.Term.Asset.ValuedItem.Entity

          companion object {
            /**
             * Prefers the concept: from(c, r) returns CodeableConcept(c), from(null, r) returns
             * Reference(r), and two nulls return null.
             */
            fun from(
              codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
              referenceValue: dev.ohs.fhir.model.r4b.Reference?,
            ): Contract.Term.Asset.ValuedItem.Entity? = when {
              codeableConceptValue != null -> Contract.Term.Asset.ValuedItem.Entity.CodeableConcept(codeableConceptValue)
              referenceValue != null -> Contract.Term.Asset.ValuedItem.Entity.Reference(referenceValue)
              else -> null
            }
          }
        }
      }
    }

    /**
     * A nested part with every field optional, so Term can require an Offer while the Offer itself
     * has no mandatory content.
     */
    @Serializable(with = ContractTermOfferSerializer::class)
    data class Offer(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val identifier: List<Identifier> = emptyList(),
      val party: List<Contract.Term.Offer.Party> = emptyList(),
      val topic: dev.ohs.fhir.model.r4b.Reference? = null,
      val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val decision: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val decisionMode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
      val answer: List<Contract.Term.Offer.Answer> = emptyList(),
      val text: dev.ohs.fhir.model.r4b.String? = null,
      val linkId: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
      val securityLabelNumber: List<UnsignedInt> = emptyList(),
    ) : BackboneElement() {
      /**
       * Copies identifiers, parties, decision modes, answers, link ids and security label numbers
       * into new mutable lists of builders; nullable fields convert only when present.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.identifier = identifier.map { it.toBuilder() }.toMutableList()
        b.party = party.map { it.toBuilder() }.toMutableList()
        b.topic = topic?.toBuilder()
        b.type = type?.toBuilder()
        b.decision = decision?.toBuilder()
        b.decisionMode = decisionMode.map { it.toBuilder() }.toMutableList()
        b.answer = answer.map { it.toBuilder() }.toMutableList()
        b.text = text?.toBuilder()
        b.linkId = linkId.map { it.toBuilder() }.toMutableList()
        b.securityLabelNumber = securityLabelNumber.map { it.toBuilder() }.toMutableList()
      }

      /**
       * No-argument Builder, which is why Term's Builder can be seeded with an empty offer builder
       * and still build.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var identifier: MutableList<Identifier.Builder> = mutableListOf()
        open var party: MutableList<Contract.Term.Offer.Party.Builder> = mutableListOf()
        open var topic: dev.ohs.fhir.model.r4b.Reference.Builder? = null
        open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var decision: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var decisionMode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
        open var answer: MutableList<Contract.Term.Offer.Answer.Builder> = mutableListOf()
        open var text: dev.ohs.fhir.model.r4b.String.Builder? = null
        open var linkId: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
        open var securityLabelNumber: MutableList<UnsignedInt.Builder> = mutableListOf()

        /**
         * Rebuilds the offer; party and answer builders are built in list order through their own
         * build methods.
         */
        open fun build(): Contract.Term.Offer = Contract.Term.Offer(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          identifier = identifier.map { it.build() },
          party = party.map { it.build() },
          topic = topic?.build(),
          type = type?.build(),
          decision = decision?.build(),
          decisionMode = decisionMode.map { it.build() },
          answer = answer.map { it.build() },
          text = text?.build(),
          linkId = linkId.map { it.build() },
          securityLabelNumber = securityLabelNumber.map { it.build() },
        )
      }

      /**
       * A nested part whose value is a required choice among twelve kinds of data.
       */
      @Serializable(with = ContractTermOfferAnswerSerializer::class)
      data class Answer(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val value: Contract.Term.Offer.Answer.Value,
      ) : BackboneElement() {
        /**
         * value has no builder form and is handed to the Builder constructor as the same object.
         */
        open fun toBuilder(): Builder = Builder(value).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        }

        /**
         * Requires value up front, matching the non-null field in Answer.
         */
        open class Builder(
          open var value: Contract.Term.Offer.Answer.Value,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          /**
           * Passes value through unchanged; only the extension lists are rebuilt.
           */
          open fun build(): Contract.Term.Offer.Answer = Contract.Term.Offer.Answer(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            value = value,
          )
        }

        /**
         * Twelve variants, each wrapping one model type; names such as Boolean and String refer to
         * the variants inside this interface, which is why every wrapped type is written with its
         * full package name.
         */
        @Serializable(with = ContractTermOfferAnswerValueSerializer::class)
        sealed interface Value {
          /**
           * Each helper is a safe cast that returns the matching variant or null, so asInteger on
           * a Decimal variant gives null rather than throwing.
           */
          fun asBoolean(): Contract.Term.Offer.Answer.Value.Boolean? = this as? Contract.Term.Offer.Answer.Value.Boolean
          fun asDecimal(): Contract.Term.Offer.Answer.Value.Decimal? = this as? Contract.Term.Offer.Answer.Value.Decimal
          fun asInteger(): Contract.Term.Offer.Answer.Value.Integer? = this as? Contract.Term.Offer.Answer.Value.Integer
          fun asDate(): Contract.Term.Offer.Answer.Value.Date? = this as? Contract.Term.Offer.Answer.Value.Date
          fun asDateTime(): Contract.Term.Offer.Answer.Value.DateTime? = this as? Contract.Term.Offer.Answer.Value.DateTime
          fun asTime(): Contract.Term.Offer.Answer.Value.Time? = this as? Contract.Term.Offer.Answer.Value.Time
          fun asString(): Contract.Term.Offer.Answer.Value.String? = this as? Contract.Term.Offer.Answer.Value.String
          fun asUri(): Contract.Term.Offer.Answer.Value.Uri? = this as? Contract.Term.Offer.Answer.Value.Uri
          fun asAttachment(): Contract.Term.Offer.Answer.Value.Attachment? = this as? Contract.Term.Offer.Answer.Value.Attachment
          fun asCoding(): Contract.Term.Offer.Answer.Value.Coding? = this as? Contract.Term.Offer.Answer.Value.Coding
          fun asQuantity(): Contract.Term.Offer.Answer.Value.Quantity? = this as? Contract.Term.Offer.Answer.Value.Quantity
          fun asReference(): Contract.Term.Offer.Answer.Value.Reference? = this as? Contract.Term.Offer.Answer.Value.Reference

          data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Contract.Term.Offer.Answer.Value
          data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : Contract.Term.Offer.Answer.Value
          data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : Contract.Term.Offer.Answer.Value
          data class Date(val value: dev.ohs.fhir.model.r4b.Date) : Contract.Term.Offer.Answer.Value
          data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Contract.Term.Offer.Answer.Value
          data class Time(val value: dev.ohs.fhir.model.r4b.Time) : Contract.Term.Offer.Answer.Value
          data class String(val value: dev.ohs.fhir.model.r4b.String) : Contract.Term.Offer.Answer.Value
          data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : Contract.Term.Offer.Answer.Value
          data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Contract.Term.Offer.Answer.Value
          data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : Contract.Term.Offer.Answer.Value
          data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Contract.Term.Offer.Answer.Value
          data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Contract.Term.Offer.Answer.Value

          companion object {
            /**
             * Checks candidates in the fixed order boolean, decimal, integer, date, dateTime,
             * time, string, uri, attachment, coding, quantity, reference and wraps the first
             * non-null one; a call with only integerValue and quantityValue set returns Integer,
             * and all nulls return null.
             */
            fun from(
              booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
              decimalValue: dev.ohs.fhir.model.r4b.Decimal?,
              integerValue: dev.ohs.fhir.model.r4b.Integer?,
              dateValue: dev.ohs.fhir.model.r4b.Date?,
              dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
              timeValue: dev.ohs.fhir.model.r4b.Time?,
              stringValue: dev.ohs.fhir.model.r4b.String?,
              uriValue: dev.ohs.fhir.model.r4b.Uri?,
              attachmentValue: dev.ohs.fhir.model.r4b.Attachment?,
              codingValue: dev.ohs.fhir.model.r4b.Coding?,
              quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
              referenceValue: dev.ohs.fhir.model.r4b.Reference?,
            ): Contract.Term.Offer.Answer.Value? = when {
              booleanValue != null -> Contract.Term.Offer.Answer.Value.Boolean(booleanValue)
              decimalValue != null -> Contract.Term.Offer.Answer.Value.Decimal(decimalValue)
              integerValue != null -> Contract.Term.Offer.Answer.Value.Integer(integerValue)
              dateValue != null -> Contract.Term.Offer.Answer.Value.Date(dateValue)
              dateTimeValue != null -> Contract.Term.Offer.Answer.Value.DateTime(dateTimeValue)
              timeValue != null -> Contract.Term.Offer.Answer.Value.Time(timeValue)
              stringValue != null -> Contract.Term.Offer.Answer.Value.String(stringValue)
              uriValue != null -> Contract.Term.Offer.Answer.Value.Uri(uriValue)
              attachmentValue != null -> Contract.Term.Offer.Answer.Value.Attachment(attachmentValue)
              codingValue != null -> Contract.Term.Offer.Answer.Value.Coding(codingValue)
              quantityValue != null -> Contract.Term.Offer.Answer.Value.Quantity(quantityValue)
              referenceValue != null -> Contract.Term.Offer.Answer.Value.Reference(referenceValue)
              else -> null
            }
          }
        }
      }

      /**
       * A nested part with a required role and an optional list of references.
       */
      @Serializable(with = ContractTermOfferPartySerializer::class)
      data class Party(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val reference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
        val role: dev.ohs.fhir.model.r4b.CodeableConcept,
      ) : BackboneElement() {
        /**
         * Converts role first for the Builder constructor, then copies the reference list.
         */
        open fun toBuilder(): Builder = Builder(role.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.reference = reference.map { it.toBuilder() }.toMutableList()
        }

        /**
         * role is the only constructor parameter because it is the only required field.
         */
        open class Builder(
          open var role: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var reference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

          /**
           * Builds role directly, since the constructor guarantees it, and rebuilds references in
           * order.
           */
          open fun build(): Contract.Term.Offer.Party = Contract.Term.Offer.Party(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            reference = reference.map { it.build() },
            role = role.build(),
          )
        }
      }
    }

    /**
     * A nested part whose classification Coding is required and passed to the Builder constructor;
     * number, category and control are lists that default to empty.
     */
    @Serializable(with = ContractTermSecurityLabelSerializer::class)
    data class SecurityLabel(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val number: List<UnsignedInt> = emptyList(),
      val classification: dev.ohs.fhir.model.r4b.Coding,
      val category: List<dev.ohs.fhir.model.r4b.Coding> = emptyList(),
      val control: List<dev.ohs.fhir.model.r4b.Coding> = emptyList(),
    ) : BackboneElement() {
      /**
       * Seeds the Builder with classification, then copies the three lists into new mutable lists
       * of builders.
       */
      open fun toBuilder(): Builder = Builder(classification.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.number = number.map { it.toBuilder() }.toMutableList()
        b.category = category.map { it.toBuilder() }.toMutableList()
        b.control = control.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var classification: dev.ohs.fhir.model.r4b.Coding.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var number: MutableList<UnsignedInt.Builder> = mutableListOf()
        open var category: MutableList<dev.ohs.fhir.model.r4b.Coding.Builder> = mutableListOf()
        open var control: MutableList<dev.ohs.fhir.model.r4b.Coding.Builder> = mutableListOf()

        /**
         * Rebuilds the label; classification.build runs without a null check because the
         * constructor supplied it.
         */
        open fun build(): Contract.Term.SecurityLabel = Contract.Term.SecurityLabel(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          number = number.map { it.build() },
          classification = classification.build(),
          category = category.map { it.build() },
          control = control.map { it.build() },
        )
      }
    }

    /**
     * Choice of concept or reference for Term.topic; a distinct type from Contract.Topic despite
     * identical variants, so a value cannot move between them without rewrapping.
     */
    @Serializable(with = ContractTermTopicSerializer::class)
    sealed interface Topic {
      fun asCodeableConcept(): Contract.Term.Topic.CodeableConcept? = this as? Contract.Term.Topic.CodeableConcept
      fun asReference(): Contract.Term.Topic.Reference? = this as? Contract.Term.Topic.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Contract.Term.Topic
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Contract.Term.Topic

      companion object {
        /**
         * Concept wins when both are set; both null gives null, which leaves Term.topic empty.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): Contract.Term.Topic? = when {
          codeableConceptValue != null -> Contract.Term.Topic.CodeableConcept(codeableConceptValue)
          referenceValue != null -> Contract.Term.Topic.Reference(referenceValue)
          else -> null
        }
      }
    }
  }

  // Top-level concept-or-reference choice stored directly in Contract.topic and copied into the
  // builder as is.
  @Serializable(with = ContractTopicSerializer::class)
  sealed interface Topic {
    fun asCodeableConcept(): Contract.Topic.CodeableConcept? = this as? Contract.Topic.CodeableConcept
    fun asReference(): Contract.Topic.Reference? = this as? Contract.Topic.Reference

    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Contract.Topic
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Contract.Topic

    companion object {
      /**
       * Same priority as the other factories: from(c, r) returns CodeableConcept(c), from(null, r)
       * returns Reference(r), and from(null, null) returns null.
       */
      fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
      ): Contract.Topic? = when {
        codeableConceptValue != null -> Contract.Topic.CodeableConcept(codeableConceptValue)
        referenceValue != null -> Contract.Topic.Reference(referenceValue)
        else -> null
      }
    }
  }
}
