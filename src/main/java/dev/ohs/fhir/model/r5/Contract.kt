/*
 * Models an immutable contract resource with a mutable Builder, plus the nested parts it is made
 * of: a content definition, signers, three attachment-or-reference content holders, and a
 * recursive tree of terms carrying actions, assets and offers. Each value that may take one of
 * several types is a sealed interface whose variants each wrap one model type. Each of these has a
 * companion from that keeps the first non-null candidate, and as* accessors that cast without
 * throwing. Two enums map status codes both ways through toString and fromCode. Of the types here,
 * only Contract has a Builder, and every serializable type names the serializer
 * kotlinx.serialization must use for it.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ContractContentDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.ContractFriendlyContentSerializer
import dev.ohs.fhir.model.r5.serializers.ContractFriendlySerializer
import dev.ohs.fhir.model.r5.serializers.ContractLegalContentSerializer
import dev.ohs.fhir.model.r5.serializers.ContractLegalSerializer
import dev.ohs.fhir.model.r5.serializers.ContractLegallyBindingSerializer
import dev.ohs.fhir.model.r5.serializers.ContractRuleContentSerializer
import dev.ohs.fhir.model.r5.serializers.ContractRuleSerializer
import dev.ohs.fhir.model.r5.serializers.ContractSerializer
import dev.ohs.fhir.model.r5.serializers.ContractSignerSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermActionOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermActionSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermActionSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermAssetContextSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermAssetSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermAssetValuedItemEntitySerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermAssetValuedItemSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermOfferAnswerSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermOfferAnswerValueSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermOfferPartySerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermOfferSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermSecurityLabelSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermTopicSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTopicSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Every property defaults to null or an empty list, so Contract() is valid. As a data class, its
 * equals, hashCode and copy cover all 41 constructor properties.
 */
@Serializable(with = ContractSerializer::class)
data class Contract(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val url: Uri? = null,
  val version: String? = null,
  val status: Enumeration<Contract.ContractStatus>? = null,
  val legalState: CodeableConcept? = null,
  val instantiatesCanonical: Reference? = null,
  val instantiatesUri: Uri? = null,
  val contentDerivative: CodeableConcept? = null,
  val issued: DateTime? = null,
  val applies: Period? = null,
  val expirationType: CodeableConcept? = null,
  val subject: List<Reference> = emptyList(),
  val authority: List<Reference> = emptyList(),
  val domain: List<Reference> = emptyList(),
  val site: List<Reference> = emptyList(),
  val name: String? = null,
  val title: String? = null,
  val subtitle: String? = null,
  val alias: List<String> = emptyList(),
  val author: Reference? = null,
  val scope: CodeableConcept? = null,
  val topic: Contract.Topic? = null,
  val type: CodeableConcept? = null,
  val subType: List<CodeableConcept> = emptyList(),
  val contentDefinition: Contract.ContentDefinition? = null,
  val term: List<Contract.Term> = emptyList(),
  val supportingInfo: List<Reference> = emptyList(),
  val relevantHistory: List<Reference> = emptyList(),
  val signer: List<Contract.Signer> = emptyList(),
  val friendly: List<Contract.Friendly> = emptyList(),
  val legal: List<Contract.Legal> = emptyList(),
  val rule: List<Contract.Rule> = emptyList(),
  val legallyBinding: Contract.LegallyBinding? = null,
) : DomainResource() {
  // Null fields stay null through ?.toBuilder(). Each list is mapped element by element into a new
  // MutableList, so adding to or removing from the builder's lists leaves this Contract's lists
  // untouched.
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained resource becomes a Resource.Builder, and build later turns each one back
      // through its own build.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.version = version?.toBuilder()
      // status is an Enumeration with no builder, so the same instance is shared.
      it.status = status
      it.legalState = legalState?.toBuilder()
      it.instantiatesCanonical = instantiatesCanonical?.toBuilder()
      it.instantiatesUri = instantiatesUri?.toBuilder()
      it.contentDerivative = contentDerivative?.toBuilder()
      it.issued = issued?.toBuilder()
      it.applies = applies?.toBuilder()
      it.expirationType = expirationType?.toBuilder()
      it.subject = subject.map { item -> item.toBuilder() }.toMutableList()
      it.authority = authority.map { item -> item.toBuilder() }.toMutableList()
      it.domain = domain.map { item -> item.toBuilder() }.toMutableList()
      it.site = site.map { item -> item.toBuilder() }.toMutableList()
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.subtitle = subtitle?.toBuilder()
      it.alias = alias.map { item -> item.toBuilder() }.toMutableList()
      it.author = author?.toBuilder()
      it.scope = scope?.toBuilder()
      // topic, contentDefinition, term, signer, friendly, legal, rule and legallyBinding have no
      // builders in this file, so they pass through as the same immutable values.
      it.topic = topic
      it.type = type?.toBuilder()
      it.subType = subType.map { item -> item.toBuilder() }.toMutableList()
      it.contentDefinition = contentDefinition
      // toMutableList copies the list but shares its Term elements. To change a term, make a new
      // Term, for example with copy, and put it in the builder's list.
      it.term = term.toMutableList()
      it.supportingInfo = supportingInfo.map { item -> item.toBuilder() }.toMutableList()
      it.relevantHistory = relevantHistory.map { item -> item.toBuilder() }.toMutableList()
      it.signer = signer.toMutableList()
      it.friendly = friendly.toMutableList()
      it.legal = legal.toMutableList()
      it.rule = rule.toMutableList()
      it.legallyBinding = legallyBinding
    }

  // Mutable mirror of Contract in which every field starts as null or empty, so Builder().build()
  // equals Contract(). Fields may be set in any order before build is called.
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var version: String.Builder? = null
    var status: Enumeration<Contract.ContractStatus>? = null
    var legalState: CodeableConcept.Builder? = null
    var instantiatesCanonical: Reference.Builder? = null
    var instantiatesUri: Uri.Builder? = null
    var contentDerivative: CodeableConcept.Builder? = null
    var issued: DateTime.Builder? = null
    var applies: Period.Builder? = null
    var expirationType: CodeableConcept.Builder? = null
    var subject: MutableList<Reference.Builder> = mutableListOf()
    var authority: MutableList<Reference.Builder> = mutableListOf()
    var domain: MutableList<Reference.Builder> = mutableListOf()
    var site: MutableList<Reference.Builder> = mutableListOf()
    var name: String.Builder? = null
    var title: String.Builder? = null
    var subtitle: String.Builder? = null
    var alias: MutableList<String.Builder> = mutableListOf()
    var author: Reference.Builder? = null
    var scope: CodeableConcept.Builder? = null
    var topic: Contract.Topic? = null
    var type: CodeableConcept.Builder? = null
    var subType: MutableList<CodeableConcept.Builder> = mutableListOf()
    var contentDefinition: Contract.ContentDefinition? = null
    /**
     * Unlike most list fields here, this list holds finished Term values rather than builders.
     */
    var term: MutableList<Contract.Term> = mutableListOf()
    var supportingInfo: MutableList<Reference.Builder> = mutableListOf()
    var relevantHistory: MutableList<Reference.Builder> = mutableListOf()
    var signer: MutableList<Contract.Signer> = mutableListOf()
    var friendly: MutableList<Contract.Friendly> = mutableListOf()
    var legal: MutableList<Contract.Legal> = mutableListOf()
    var rule: MutableList<Contract.Rule> = mutableListOf()
    var legallyBinding: Contract.LegallyBinding? = null

    /**
     * Calls build on every child builder and makes new lists with map or toList. Later changes to
     * the builder's lists therefore do not reach the returned Contract, and calling build twice
     * gives two equal Contracts.
     */
    override fun build(): Contract =
      Contract(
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
        contentDefinition = contentDefinition,
        term = term.toList(),
        supportingInfo = supportingInfo.map { it.build() },
        relevantHistory = relevantHistory.map { it.build() },
        signer = signer.toList(),
        friendly = friendly.toList(),
        legal = legal.toList(),
        rule = rule.toList(),
        legallyBinding = legallyBinding,
      )
  }

  // type and publicationStatus have no defaults and must be given at construction. With no builder
  // of its own, Contract.Builder stores it as a whole value and replaces it only as a whole.
  @Serializable(with = ContractContentDefinitionSerializer::class)
  data class ContentDefinition(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val subType: CodeableConcept? = null,
    val publisher: Reference? = null,
    val publicationDate: DateTime? = null,
    val publicationStatus: Enumeration<Contract.ContractPublicationStatus>,
    val copyright: Markdown? = null,
  ) : BackboneElement()

  // Has the same codes and displays as ContractStatus but a different system value, so an entry of
  // one enum cannot stand in for the other even when the codes match.
  enum class ContractPublicationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * The system string is the same for every entry of this enum; only code and display vary.
     */
    Amended("amended", "http://hl7.org/fhir/contract-publicationstatus", "Amended"),
    Appended("appended", "http://hl7.org/fhir/contract-publicationstatus", "Appended"),
    Cancelled("cancelled", "http://hl7.org/fhir/contract-publicationstatus", "Cancelled"),
    Disputed("disputed", "http://hl7.org/fhir/contract-publicationstatus", "Disputed"),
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
    Terminated("terminated", "http://hl7.org/fhir/contract-publicationstatus", "Terminated");

    /**
     * toString yields the code, for example "entered-in-error", not the Kotlin entry name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear, case-sensitive scan of entries that throws IllegalArgumentException on an unknown
       * code, including the empty string.
       */
      fun fromCode(code: kotlin.String): ContractPublicationStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ContractPublicationStatus")
    }
  }

  // Status codes for Contract.status, wrapped in an Enumeration on the contract.
  enum class ContractStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Amended("amended", "http://hl7.org/fhir/contract-status", "Amended"),
    Appended("appended", "http://hl7.org/fhir/contract-status", "Appended"),
    Cancelled("cancelled", "http://hl7.org/fhir/contract-status", "Cancelled"),
    Disputed("disputed", "http://hl7.org/fhir/contract-status", "Disputed"),
    /**
     * The Kotlin name uses underscores where the code uses dashes. fromCode("entered-in-error")
     * finds this entry, but fromCode("Entered_In_Error") throws.
     */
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
    Terminated("terminated", "http://hl7.org/fhir/contract-status", "Terminated");

    /**
     * Matches ContractPublicationStatus, so printing either enum gives the bare code.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Codes are unique, so at most one entry matches. For example, fromCode("executed") gives
       * Executed, and fromCode("Executed") throws because of case.
       */
      fun fromCode(code: kotlin.String): ContractStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ContractStatus")
    }
  }

  // content has no default and cannot be null, so every Friendly carries exactly one attachment or
  // one reference.
  @Serializable(with = ContractFriendlySerializer::class)
  data class Friendly(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val content: Contract.Friendly.Content,
  ) : BackboneElement() {

    /**
     * Exactly one of two variants holds the value, so a when over Content with both cases needs no
     * else branch.
     */
    @Serializable(with = ContractFriendlyContentSerializer::class)
    sealed interface Content {
      /**
       * Inside Content, the name Attachment means this variant, so the wrapped model type must be
       * written out in full.
       */
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Contract.Friendly.Content
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Contract.Friendly.Content

      /**
       * Returns the variant wrapper, not the inner model Attachment, or null for the other
       * variant. Read value to get the payload.
       */
      fun asAttachment(): Attachment? = this as? Attachment
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * Checks the candidates in parameter order. If both are non-null, the attachment wins and
         * the reference is dropped. If both are null, the result is null, which cannot be passed
         * as Friendly.content without a check.
         */
        internal fun from(
          contentAttachment: dev.ohs.fhir.model.r5.Attachment?,
          contentReference: dev.ohs.fhir.model.r5.Reference?,
        ): Contract.Friendly.Content? =
          when {
            contentAttachment != null -> Attachment(contentAttachment)
            contentReference != null -> Reference(contentReference)
            else -> null
          }
      }
    }
  }

  // Same shape as Friendly but a separate type with its own serializers, so a Legal cannot be used
  // where a Friendly is expected.
  @Serializable(with = ContractLegalSerializer::class)
  data class Legal(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val content: Contract.Legal.Content,
  ) : BackboneElement() {

    @Serializable(with = ContractLegalContentSerializer::class)
    sealed interface Content {
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Contract.Legal.Content
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Contract.Legal.Content

      /**
       * Safe casts: a Reference variant gives null here rather than throwing.
       */
      fun asAttachment(): Attachment? = this as? Attachment
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * The attachment wins over the reference when both are given; with neither, the result is
         * null.
         */
        internal fun from(
          contentAttachment: dev.ohs.fhir.model.r5.Attachment?,
          contentReference: dev.ohs.fhir.model.r5.Reference?,
        ): Contract.Legal.Content? =
          when {
            contentAttachment != null -> Attachment(contentAttachment)
            contentReference != null -> Reference(contentReference)
            else -> null
          }
      }
    }
  }

  // Used directly as Contract.legallyBinding, which is nullable, so a null result from from simply
  // leaves the contract without this value.
  @Serializable(with = ContractLegallyBindingSerializer::class)
  sealed interface LegallyBinding {
    data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Contract.LegallyBinding
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Contract.LegallyBinding

    /**
     * Both accessors return null for the variant they do not match, so exactly one of them is
     * non-null for any instance.
     */
    fun asAttachment(): Attachment? = this as? Attachment
    fun asReference(): Reference? = this as? Reference

    companion object {
      /**
       * With only a reference given, this returns Reference; with both given, it returns
       * Attachment.
       */
      internal fun from(
        legallyBindingAttachment: dev.ohs.fhir.model.r5.Attachment?,
        legallyBindingReference: dev.ohs.fhir.model.r5.Reference?,
      ): Contract.LegallyBinding? =
        when {
          legallyBindingAttachment != null -> Attachment(legallyBindingAttachment)
          legallyBindingReference != null -> Reference(legallyBindingReference)
          else -> null
        }
    }
  }

  // content is required, so every Rule holds exactly one attachment or one reference.
  @Serializable(with = ContractRuleSerializer::class)
  data class Rule(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val content: Contract.Rule.Content,
  ) : BackboneElement() {

    @Serializable(with = ContractRuleContentSerializer::class)
    sealed interface Content {
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Contract.Rule.Content
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Contract.Rule.Content

      fun asAttachment(): Attachment? = this as? Attachment
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * The order of the when branches sets the precedence: attachment first, then reference.
         */
        internal fun from(
          contentAttachment: dev.ohs.fhir.model.r5.Attachment?,
          contentReference: dev.ohs.fhir.model.r5.Reference?,
        ): Contract.Rule.Content? =
          when {
            contentAttachment != null -> Attachment(contentAttachment)
            contentReference != null -> Reference(contentReference)
            else -> null
          }
      }
    }
  }

  // type and party have no defaults and must be supplied; signature may be empty.
  @Serializable(with = ContractSignerSerializer::class)
  data class Signer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Coding,
    val party: Reference,
    val signature: List<Signature> = emptyList(),
  ) : BackboneElement()

  // offer is the only property without a default. group holds nested Terms of this same type, so
  // terms form a tree of any depth, and the generated equals and hashCode walk the whole tree.
  @Serializable(with = ContractTermSerializer::class)
  data class Term(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: Identifier? = null,
    val issued: DateTime? = null,
    val applies: Period? = null,
    val topic: Contract.Term.Topic? = null,
    val type: CodeableConcept? = null,
    val subType: CodeableConcept? = null,
    val text: String? = null,
    val securityLabel: List<Contract.Term.SecurityLabel> = emptyList(),
    val offer: Contract.Term.Offer,
    val asset: List<Contract.Term.Asset> = emptyList(),
    val action: List<Contract.Term.Action> = emptyList(),
    val group: List<Contract.Term> = emptyList(),
  ) : BackboneElement() {

    /**
     * type, intent and status must be supplied. doNotPerform uses the model's Boolean type from
     * this package, not kotlin.Boolean.
     */
    @Serializable(with = ContractTermActionSerializer::class)
    data class Action(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val doNotPerform: Boolean? = null,
      val type: CodeableConcept,
      val subject: List<Contract.Term.Action.Subject> = emptyList(),
      val intent: CodeableConcept,
      val linkId: List<String> = emptyList(),
      val status: CodeableConcept,
      val context: Reference? = null,
      val contextLinkId: List<String> = emptyList(),
      val occurrence: Contract.Term.Action.Occurrence? = null,
      val requester: List<Reference> = emptyList(),
      val requesterLinkId: List<String> = emptyList(),
      val performerType: List<CodeableConcept> = emptyList(),
      val performerRole: CodeableConcept? = null,
      val performer: Reference? = null,
      val performerLinkId: List<String> = emptyList(),
      val reason: List<CodeableReference> = emptyList(),
      val reasonLinkId: List<String> = emptyList(),
      val note: List<Annotation> = emptyList(),
      val securityLabelNumber: List<UnsignedInt> = emptyList(),
    ) : BackboneElement() {

      /**
       * One of three wrapped time values, or absent when Action.occurrence is null.
       */
      @Serializable(with = ContractTermActionOccurrenceSerializer::class)
      sealed interface Occurrence {
        /**
         * Inside Occurrence, DateTime, Period and Timing name these variants and hide the model
         * types, so each wrapped type is fully qualified.
         */
        data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Contract.Term.Action.Occurrence
        data class Period(val value: dev.ohs.fhir.model.r5.Period) : Contract.Term.Action.Occurrence
        data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : Contract.Term.Action.Occurrence

        /**
         * Each accessor returns the variant wrapper or null; the model value is in its value
         * property.
         */
        fun asDateTime(): DateTime? = this as? DateTime
        fun asPeriod(): Period? = this as? Period
        fun asTiming(): Timing? = this as? Timing

        companion object {
          /**
           * Precedence follows parameter order: DateTime, then Period, then Timing. With both a
           * period and a timing given, the result is Period and the timing is discarded.
           */
          internal fun from(
            occurrenceDateTime: dev.ohs.fhir.model.r5.DateTime?,
            occurrencePeriod: dev.ohs.fhir.model.r5.Period?,
            occurrenceTiming: dev.ohs.fhir.model.r5.Timing?,
          ): Contract.Term.Action.Occurrence? =
            when {
              occurrenceDateTime != null -> DateTime(occurrenceDateTime)
              occurrencePeriod != null -> Period(occurrencePeriod)
              occurrenceTiming != null -> Timing(occurrenceTiming)
              else -> null
            }
        }
      }

      /**
       * Every property has a default, so Subject() is valid and holds no references.
       */
      @Serializable(with = ContractTermActionSubjectSerializer::class)
      data class Subject(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val reference: List<Reference> = emptyList(),
        val role: CodeableConcept? = null,
      ) : BackboneElement()
    }

    /**
     * Every property is optional. answer reuses the Offer.Answer type, so the same value choices
     * apply to both assets and offers.
     */
    @Serializable(with = ContractTermAssetSerializer::class)
    data class Asset(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val scope: CodeableConcept? = null,
      val type: List<CodeableConcept> = emptyList(),
      val typeReference: List<Reference> = emptyList(),
      val subtype: List<CodeableConcept> = emptyList(),
      val relationship: Coding? = null,
      val context: List<Contract.Term.Asset.Context> = emptyList(),
      val condition: String? = null,
      val periodType: List<CodeableConcept> = emptyList(),
      val period: List<Period> = emptyList(),
      val usePeriod: List<Period> = emptyList(),
      val text: String? = null,
      val linkId: List<String> = emptyList(),
      val answer: List<Contract.Term.Offer.Answer> = emptyList(),
      val securityLabelNumber: List<UnsignedInt> = emptyList(),
      val valuedItem: List<Contract.Term.Asset.ValuedItem> = emptyList(),
    ) : BackboneElement() {

      /**
       * Holds an optional reference, a list of codes and text; all default to empty or null.
       */
      @Serializable(with = ContractTermAssetContextSerializer::class)
      data class Context(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val reference: Reference? = null,
        val code: List<CodeableConcept> = emptyList(),
        val text: String? = null,
      ) : BackboneElement()

      /**
       * Stores quantity, unitPrice, factor, points and net as they are given. Nothing in this
       * class derives net from the other values or checks them against each other.
       */
      @Serializable(with = ContractTermAssetValuedItemSerializer::class)
      data class ValuedItem(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val entity: Contract.Term.Asset.ValuedItem.Entity? = null,
        val identifier: Identifier? = null,
        val effectiveTime: DateTime? = null,
        val quantity: Quantity? = null,
        val unitPrice: Money? = null,
        val factor: Decimal? = null,
        val points: Decimal? = null,
        val net: Money? = null,
        val payment: String? = null,
        val paymentDate: DateTime? = null,
        val responsible: Reference? = null,
        val recipient: Reference? = null,
        val linkId: List<String> = emptyList(),
        val securityLabelNumber: List<UnsignedInt> = emptyList(),
      ) : BackboneElement() {

        /**
         * Either a coded concept or a reference. Entity is nullable on ValuedItem, so it may be
         * absent altogether.
         */
        @Serializable(with = ContractTermAssetValuedItemEntitySerializer::class)
        sealed interface Entity {
          data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Contract.Term.Asset.ValuedItem.Entity
          data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Contract.Term.Asset.ValuedItem.Entity

          fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
          fun asReference(): Reference? = this as? Reference

          companion object {
            /**
             * A concept takes precedence: with both arguments non-null, the result is
             * CodeableConcept and the reference is dropped.
             */
            internal fun from(
              entityCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
              entityReference: dev.ohs.fhir.model.r5.Reference?,
            ): Contract.Term.Asset.ValuedItem.Entity? =
              when {
                entityCodeableConcept != null -> CodeableConcept(entityCodeableConcept)
                entityReference != null -> Reference(entityReference)
                else -> null
              }
          }
        }
      }
    }

    /**
     * Every property is optional, so Offer() is a valid value for the required Term.offer.
     */
    @Serializable(with = ContractTermOfferSerializer::class)
    data class Offer(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val identifier: List<Identifier> = emptyList(),
      val party: List<Contract.Term.Offer.Party> = emptyList(),
      val topic: Reference? = null,
      val type: CodeableConcept? = null,
      val decision: CodeableConcept? = null,
      val decisionMode: List<CodeableConcept> = emptyList(),
      val answer: List<Contract.Term.Offer.Answer> = emptyList(),
      val text: String? = null,
      val linkId: List<String> = emptyList(),
      val securityLabelNumber: List<UnsignedInt> = emptyList(),
    ) : BackboneElement() {

      /**
       * value has no default and cannot be null, so every Answer holds exactly one of the twelve
       * value variants.
       */
      @Serializable(with = ContractTermOfferAnswerSerializer::class)
      data class Answer(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val value: Contract.Term.Offer.Answer.Value,
      ) : BackboneElement() {

        /**
         * Twelve variants, each wrapping one model type. A when over Value must name all twelve or
         * add an else branch.
         */
        @Serializable(with = ContractTermOfferAnswerValueSerializer::class)
        sealed interface Value {
          /**
           * Inside Value, names such as Boolean and String refer to these variants, not to kotlin
           * or model types, which is why every wrapped type is fully qualified.
           */
          data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Contract.Term.Offer.Answer.Value
          data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : Contract.Term.Offer.Answer.Value
          data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Contract.Term.Offer.Answer.Value
          data class Date(val value: dev.ohs.fhir.model.r5.Date) : Contract.Term.Offer.Answer.Value
          data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Contract.Term.Offer.Answer.Value
          data class Time(val value: dev.ohs.fhir.model.r5.Time) : Contract.Term.Offer.Answer.Value
          data class String(val value: dev.ohs.fhir.model.r5.String) : Contract.Term.Offer.Answer.Value
          data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : Contract.Term.Offer.Answer.Value
          data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Contract.Term.Offer.Answer.Value
          data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Contract.Term.Offer.Answer.Value
          data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Contract.Term.Offer.Answer.Value
          data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Contract.Term.Offer.Answer.Value

          /**
           * Returns the Value.Boolean wrapper, not a kotlin.Boolean. The model value is in its
           * value property.
           */
          fun asBoolean(): Boolean? = this as? Boolean
          fun asDecimal(): Decimal? = this as? Decimal
          fun asInteger(): Integer? = this as? Integer
          fun asDate(): Date? = this as? Date
          fun asDateTime(): DateTime? = this as? DateTime
          fun asTime(): Time? = this as? Time
          fun asString(): String? = this as? String
          fun asUri(): Uri? = this as? Uri
          fun asAttachment(): Attachment? = this as? Attachment
          fun asCoding(): Coding? = this as? Coding
          fun asQuantity(): Quantity? = this as? Quantity
          fun asReference(): Reference? = this as? Reference

          companion object {
            /**
             * Takes up to twelve candidates and keeps only the first non-null one in parameter
             * order. All null gives null, which a caller must handle before building an Answer.
             */
            internal fun from(
              valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
              valueDecimal: dev.ohs.fhir.model.r5.Decimal?,
              valueInteger: dev.ohs.fhir.model.r5.Integer?,
              valueDate: dev.ohs.fhir.model.r5.Date?,
              valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
              valueTime: dev.ohs.fhir.model.r5.Time?,
              valueString: dev.ohs.fhir.model.r5.String?,
              valueUri: dev.ohs.fhir.model.r5.Uri?,
              valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
              valueCoding: dev.ohs.fhir.model.r5.Coding?,
              valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
              valueReference: dev.ohs.fhir.model.r5.Reference?,
            ): Contract.Term.Offer.Answer.Value? =
              when {
                // Order matters: with valueBoolean and valueString both set, the result is Boolean
                // and the string is lost.
                valueBoolean != null -> Boolean(valueBoolean)
                valueDecimal != null -> Decimal(valueDecimal)
                valueInteger != null -> Integer(valueInteger)
                valueDate != null -> Date(valueDate)
                valueDateTime != null -> DateTime(valueDateTime)
                valueTime != null -> Time(valueTime)
                // Picked only when every earlier candidate, from boolean through time, is null.
                valueString != null -> String(valueString)
                valueUri != null -> Uri(valueUri)
                valueAttachment != null -> Attachment(valueAttachment)
                valueCoding != null -> Coding(valueCoding)
                valueQuantity != null -> Quantity(valueQuantity)
                // The last candidate, used only when all eleven before it are null.
                valueReference != null -> Reference(valueReference)
                else -> null
              }
          }
        }
      }

      /**
       * role has no default and must be supplied; reference may be empty.
       */
      @Serializable(with = ContractTermOfferPartySerializer::class)
      data class Party(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val reference: List<Reference> = emptyList(),
        val role: CodeableConcept,
      ) : BackboneElement()
    }

    /**
     * classification must be supplied; number, category and control default to empty lists.
     */
    @Serializable(with = ContractTermSecurityLabelSerializer::class)
    data class SecurityLabel(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val number: List<UnsignedInt> = emptyList(),
      val classification: Coding,
      val category: List<Coding> = emptyList(),
      val control: List<Coding> = emptyList(),
    ) : BackboneElement()

    /**
     * Same shape as Contract.Topic but a separate type with its own serializer, so the two cannot
     * be assigned to each other.
     */
    @Serializable(with = ContractTermTopicSerializer::class)
    sealed interface Topic {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Contract.Term.Topic
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Contract.Term.Topic

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * The concept wins over the reference when both are given; with neither, the result is
         * null and Term.topic stays absent.
         */
        internal fun from(
          topicCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          topicReference: dev.ohs.fhir.model.r5.Reference?,
        ): Contract.Term.Topic? =
          when {
            topicCodeableConcept != null -> CodeableConcept(topicCodeableConcept)
            topicReference != null -> Reference(topicReference)
            else -> null
          }
      }
    }
  }

  // The value type of Contract.topic. Builder copies it as is, because it has no builder.
  @Serializable(with = ContractTopicSerializer::class)
  sealed interface Topic {
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Contract.Topic
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Contract.Topic

    /**
     * Safe casts: exactly one accessor returns non-null for any instance.
     */
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    fun asReference(): Reference? = this as? Reference

    companion object {
      /**
       * Checks topicCodeableConcept first. Passing only a reference yields Reference, and passing
       * both yields CodeableConcept.
       */
      internal fun from(
        topicCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        topicReference: dev.ohs.fhir.model.r5.Reference?,
      ): Contract.Topic? =
        when {
          topicCodeableConcept != null -> CodeableConcept(topicCodeableConcept)
          topicReference != null -> Reference(topicReference)
          else -> null
        }
    }
  }
}
