/*
 * Models a contract as a tree of immutable data classes. Each data class is paired with a mutable
 * Builder: toBuilder walks down the tree and turns each child into its builder, and build walks
 * back up calling build on each child. Required fields become Builder constructor arguments.
 * Choice-typed fields are sealed interfaces whose companion from picks the first non-null input in
 * parameter order. Those choice values, like the Enumeration fields, pass between an instance and
 * its builder unchanged. Contract, its backbone classes and its choice interfaces each name a
 * custom serializer. Nested enums map status codes to constants and back.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ContractContentDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.ContractFriendlyContentSerializer
import dev.ohs.fhir.model.r4.serializers.ContractFriendlySerializer
import dev.ohs.fhir.model.r4.serializers.ContractLegalContentSerializer
import dev.ohs.fhir.model.r4.serializers.ContractLegalSerializer
import dev.ohs.fhir.model.r4.serializers.ContractLegallyBindingSerializer
import dev.ohs.fhir.model.r4.serializers.ContractRuleContentSerializer
import dev.ohs.fhir.model.r4.serializers.ContractRuleSerializer
import dev.ohs.fhir.model.r4.serializers.ContractSerializer
import dev.ohs.fhir.model.r4.serializers.ContractSignerSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermActionOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermActionSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermActionSubjectSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermAssetContextSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermAssetSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermAssetValuedItemEntitySerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermAssetValuedItemSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermOfferAnswerSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermOfferAnswerValueSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermOfferPartySerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermOfferSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermSecurityLabelSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermTopicSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTopicSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Legally enforceable, formally recorded unilateral or bilateral directive i.e., a policy or agreement.
 */
@Serializable(with = ContractSerializer::class)
@SerialName("Contract")
public data class Contract(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val url: dev.ohs.fhir.model.r4.Uri? = null,
  public val version: dev.ohs.fhir.model.r4.String? = null,
  public val status: Enumeration<Contract.ContractStatus>? = null,
  public val legalState: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val instantiatesCanonical: dev.ohs.fhir.model.r4.Reference? = null,
  public val instantiatesUri: dev.ohs.fhir.model.r4.Uri? = null,
  public val contentDerivative: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val issued: dev.ohs.fhir.model.r4.DateTime? = null,
  public val applies: dev.ohs.fhir.model.r4.Period? = null,
  public val expirationType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val subject: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val authority: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val domain: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val site: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val name: dev.ohs.fhir.model.r4.String? = null,
  public val title: dev.ohs.fhir.model.r4.String? = null,
  public val subtitle: dev.ohs.fhir.model.r4.String? = null,
  public val alias: List<dev.ohs.fhir.model.r4.String> = emptyList(),
  public val author: dev.ohs.fhir.model.r4.Reference? = null,
  public val scope: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val topic: Contract.Topic? = null,
  public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val subType: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val contentDefinition: Contract.ContentDefinition? = null,
  public val term: List<Contract.Term> = emptyList(),
  public val supportingInfo: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val relevantHistory: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val signer: List<Contract.Signer> = emptyList(),
  public val friendly: List<Contract.Friendly> = emptyList(),
  public val legal: List<Contract.Legal> = emptyList(),
  public val rule: List<Contract.Rule> = emptyList(),
  public val legallyBinding: Contract.LegallyBinding? = null,
) : DomainResource() {
  // type and publicationStatus are the only parameters without defaults, so both are required; the
  // other fields may be null or empty. publicationStatus uses ContractPublicationStatus. That is a
  // separate enum from the ContractStatus used by Contract.status, even though both hold the same
  // codes.
  @Serializable(with = ContractContentDefinitionSerializer::class)
  public data class ContentDefinition(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept,
    public val subType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val publisher: dev.ohs.fhir.model.r4.Reference? = null,
    public val publicationDate: dev.ohs.fhir.model.r4.DateTime? = null,
    public val publicationStatus: Enumeration<Contract.ContractPublicationStatus>,
    public val copyright: Markdown? = null,
  ) : BackboneElement() {
    /**
     * The required fields go into the Builder constructor first: type converted to its builder,
     * and publicationStatus passed as the same Enumeration object. apply then fills the optional
     * fields, each nullable one through ?.toBuilder, so a null stays null.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder(), publicationStatus).apply {
        id = this@ContentDefinition.id
        extension = this@ContentDefinition.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@ContentDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
        subType = this@ContentDefinition.subType?.toBuilder()
        publisher = this@ContentDefinition.publisher?.toBuilder()
        publicationDate = this@ContentDefinition.publicationDate?.toBuilder()
        copyright = this@ContentDefinition.copyright?.toBuilder()
      }

    /**
     * Because type and publicationStatus are constructor arguments with non-null types, no builder
     * can exist without them. build therefore always has values for the two non-null fields of
     * ContentDefinition.
     */
    public class Builder(
      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      public var publicationStatus: Enumeration<Contract.ContractPublicationStatus>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var subType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var publisher: dev.ohs.fhir.model.r4.Reference.Builder? = null

      public var publicationDate: dev.ohs.fhir.model.r4.DateTime.Builder? = null

      public var copyright: Markdown.Builder? = null

      /**
       * Reassembles the instance. Nullable builders go through ?.build, so an unset field yields
       * null, and each list is rebuilt element by element into a new list in the same order.
       */
      public fun build(): Contract.ContentDefinition =
        Contract.ContentDefinition(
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

  // Only offer lacks a default, so a Term needs an offer while everything else may be absent.
  // group holds further Term objects, which makes terms a tree of any depth; toBuilder and build
  // both walk that tree recursively. topic is held as a Term.Topic choice value, never as a
  // builder.
  @Serializable(with = ContractTermSerializer::class)
  public data class Term(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val identifier: Identifier? = null,
    public val issued: dev.ohs.fhir.model.r4.DateTime? = null,
    public val applies: dev.ohs.fhir.model.r4.Period? = null,
    public val topic: Contract.Term.Topic? = null,
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val subType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val text: dev.ohs.fhir.model.r4.String? = null,
    public val securityLabel: List<Contract.Term.SecurityLabel> = emptyList(),
    public val offer: Contract.Term.Offer,
    public val asset: List<Contract.Term.Asset> = emptyList(),
    public val action: List<Contract.Term.Action> = emptyList(),
    public val group: List<Contract.Term> = emptyList(),
  ) : BackboneElement() {
    /**
     * classification is the one required Coding. number, category and control are lists that
     * default to empty, and number holds UnsignedInt values that are converted through their own
     * builders like the Coding lists.
     */
    @Serializable(with = ContractTermSecurityLabelSerializer::class)
    public data class SecurityLabel(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val number: List<UnsignedInt> = emptyList(),
      public val classification: dev.ohs.fhir.model.r4.Coding,
      public val category: List<dev.ohs.fhir.model.r4.Coding> = emptyList(),
      public val control: List<dev.ohs.fhir.model.r4.Coding> = emptyList(),
    ) : BackboneElement() {
      /**
       * classification goes into the Builder constructor as its builder. The four lists are each
       * mapped element by element into new mutable lists of builders, keeping their order.
       */
      public fun toBuilder(): Builder =
        Builder(classification.toBuilder()).apply {
          id = this@SecurityLabel.id
          extension = this@SecurityLabel.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@SecurityLabel.modifierExtension.map { it.toBuilder() }.toMutableList()
          number = this@SecurityLabel.number.map { it.toBuilder() }.toMutableList()
          category = this@SecurityLabel.category.map { it.toBuilder() }.toMutableList()
          control = this@SecurityLabel.control.map { it.toBuilder() }.toMutableList()
        }

      /**
       * The single required field, classification, is a constructor argument, so a SecurityLabel
       * builder cannot be made without one.
       */
      public class Builder(
        public var classification: dev.ohs.fhir.model.r4.Coding.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var number: MutableList<UnsignedInt.Builder> = mutableListOf()

        public var category: MutableList<dev.ohs.fhir.model.r4.Coding.Builder> = mutableListOf()

        public var control: MutableList<dev.ohs.fhir.model.r4.Coding.Builder> = mutableListOf()

        /**
         * Each list comes back as a new list built from its element builders, in the order the
         * builder holds them.
         */
        public fun build(): Contract.Term.SecurityLabel =
          Contract.Term.SecurityLabel(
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
     * Every field of Offer is optional, which is why its Builder has no constructor arguments and
     * a Term.Builder can be seeded with a bare Offer.Builder(). answer uses the nested Answer
     * type, and Asset reuses that same type for its own answers.
     */
    @Serializable(with = ContractTermOfferSerializer::class)
    public data class Offer(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val identifier: List<Identifier> = emptyList(),
      public val party: List<Contract.Term.Offer.Party> = emptyList(),
      public val topic: dev.ohs.fhir.model.r4.Reference? = null,
      public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val decision: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val decisionMode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
      public val answer: List<Contract.Term.Offer.Answer> = emptyList(),
      public val text: dev.ohs.fhir.model.r4.String? = null,
      public val linkId: List<dev.ohs.fhir.model.r4.String> = emptyList(),
      public val securityLabelNumber: List<UnsignedInt> = emptyList(),
    ) : BackboneElement() {
      /**
       * reference and role have no defaults, so both must be supplied. reference is a list, and an
       * empty list still satisfies the constructor.
       */
      @Serializable(with = ContractTermOfferPartySerializer::class)
      public data class Party(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val reference: List<dev.ohs.fhir.model.r4.Reference>,
        public val role: dev.ohs.fhir.model.r4.CodeableConcept,
      ) : BackboneElement() {
        /**
         * The required reference list is converted to builders before construction and passed
         * together with role's builder. Only id and the two extension lists are set afterwards in
         * apply.
         */
        public fun toBuilder(): Builder =
          Builder(reference.map { it.toBuilder() }.toMutableList(), role.toBuilder()).apply {
            id = this@Party.id
            extension = this@Party.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Party.modifierExtension.map { it.toBuilder() }.toMutableList()
          }

        /**
         * The constructor takes the reference builder list first and the role builder second. The
         * two types differ, so putting them in the wrong order fails to compile.
         */
        public class Builder(
          public var reference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder>,
          public var role: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          /**
           * Rebuilds the reference list element by element, keeping its order, and builds role,
           * which cannot be null here.
           */
          public fun build(): Contract.Term.Offer.Party =
            Contract.Term.Offer.Party(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              reference = reference.map { it.build() },
              role = role.build(),
            )
        }
      }

      /**
       * An answer carries exactly one value, required and typed as the sealed Value. Its kind is
       * fixed by which wrapper was chosen, not by a set of nullable fields.
       */
      @Serializable(with = ContractTermOfferAnswerSerializer::class)
      public data class Answer(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val `value`: Contract.Term.Offer.Answer.Value,
      ) : BackboneElement() {
        /**
         * Value is a closed set of twelve wrappers, one for each allowed answer type, so a when
         * over a Value can be exhaustive without an else branch. Each wrapper is a data class, so
         * two wrappers are equal when they are the same variant and their wrapped values are
         * equal.
         */
        @Serializable(with = ContractTermOfferAnswerValueSerializer::class)
        public sealed interface Value {
          /**
           * Inside Value, the simple names Boolean, String, Date and the rest mean these nested
           * wrapper classes, not the model types. That is why every wrapped type is written with
           * its full package, and the return types of the as methods below refer to the wrappers.
           */
          public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

          public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : Value

          public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Value

          public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Value

          public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Value

          public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Value

          public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

          public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Value

          public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Value

          public data class Coding(public val `value`: dev.ohs.fhir.model.r4.Coding) : Value

          public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

          public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Value

          /**
           * Each as method is an as? cast. It returns this same object, typed as the requested
           * wrapper, when the variant matches, and null otherwise, without throwing. For a
           * Value.Date, asDate returns it and asDateTime returns null.
           */
          public fun asBoolean(): Boolean? = this as? Boolean

          public fun asDecimal(): Decimal? = this as? Decimal

          public fun asInteger(): Integer? = this as? Integer

          public fun asDate(): Date? = this as? Date

          public fun asDateTime(): DateTime? = this as? DateTime

          public fun asTime(): Time? = this as? Time

          public fun asString(): String? = this as? String

          public fun asUri(): Uri? = this as? Uri

          public fun asAttachment(): Attachment? = this as? Attachment

          public fun asCoding(): Coding? = this as? Coding

          public fun asQuantity(): Quantity? = this as? Quantity

          public fun asReference(): Reference? = this as? Reference

          public companion object {
            /**
             * Builds a Value from twelve optional inputs, one per variant, and returns the first
             * non-null one in parameter order. With only stringValue set it yields Value.String
             * wrapping that value. With both decimalValue and stringValue set it yields
             * Value.Decimal, and the string is dropped without error. With all twelve null it
             * yields null. Being internal, it can only be called within this module.
             */
            internal fun from(
              booleanValue: dev.ohs.fhir.model.r4.Boolean?,
              decimalValue: dev.ohs.fhir.model.r4.Decimal?,
              integerValue: dev.ohs.fhir.model.r4.Integer?,
              dateValue: dev.ohs.fhir.model.r4.Date?,
              dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
              timeValue: dev.ohs.fhir.model.r4.Time?,
              stringValue: dev.ohs.fhir.model.r4.String?,
              uriValue: dev.ohs.fhir.model.r4.Uri?,
              attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
              codingValue: dev.ohs.fhir.model.r4.Coding?,
              quantityValue: dev.ohs.fhir.model.r4.Quantity?,
              referenceValue: dev.ohs.fhir.model.r4.Reference?,
            ): Value? =
              when {
                // The order of these branches, not the caller, decides which variant wins when
                // more than one input is set. Reordering them changes the result for such input.
                booleanValue != null -> Boolean(booleanValue)
                decimalValue != null -> Decimal(decimalValue)
                integerValue != null -> Integer(integerValue)
                dateValue != null -> Date(dateValue)
                dateTimeValue != null -> DateTime(dateTimeValue)
                timeValue != null -> Time(timeValue)
                stringValue != null -> String(stringValue)
                uriValue != null -> Uri(uriValue)
                attachmentValue != null -> Attachment(attachmentValue)
                codingValue != null -> Coding(codingValue)
                quantityValue != null -> Quantity(quantityValue)
                referenceValue != null -> Reference(referenceValue)
                else -> null
              }
          }
        }

        /**
         * value is handed to the Builder as the same object, not converted, because Value has no
         * builder. The builder and the original Answer therefore share it until the builder's
         * value is reassigned.
         */
        public fun toBuilder(): Builder =
          Builder(`value`).apply {
            id = this@Answer.id
            extension = this@Answer.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Answer.modifierExtension.map { it.toBuilder() }.toMutableList()
          }

        /**
         * To change the kind of an answer, assign a different Value wrapper to value; there is no
         * setter for each variant.
         */
        public class Builder(
          public var `value`: Contract.Term.Offer.Answer.Value,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          /**
           * value passes through unchanged, while the two extension lists are rebuilt into new
           * lists.
           */
          public fun build(): Contract.Term.Offer.Answer =
            Contract.Term.Offer.Answer(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              `value` = `value`,
            )
        }
      }

      /**
       * With no required fields, toBuilder starts from Builder() and converts all thirteen fields
       * in apply. Single values go through ?.toBuilder, lists go through map and toMutableList,
       * and party and answer go through their own nested toBuilder methods.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Offer.id
          extension = this@Offer.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Offer.modifierExtension.map { it.toBuilder() }.toMutableList()
          identifier = this@Offer.identifier.map { it.toBuilder() }.toMutableList()
          party = this@Offer.party.map { it.toBuilder() }.toMutableList()
          topic = this@Offer.topic?.toBuilder()
          type = this@Offer.type?.toBuilder()
          decision = this@Offer.decision?.toBuilder()
          decisionMode = this@Offer.decisionMode.map { it.toBuilder() }.toMutableList()
          answer = this@Offer.answer.map { it.toBuilder() }.toMutableList()
          text = this@Offer.text?.toBuilder()
          linkId = this@Offer.linkId.map { it.toBuilder() }.toMutableList()
          securityLabelNumber = this@Offer.securityLabelNumber.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Every field starts as null or as an empty list, so calling build on a fresh Offer.Builder
       * yields an Offer with nothing set.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var identifier: MutableList<Identifier.Builder> = mutableListOf()

        public var party: MutableList<Contract.Term.Offer.Party.Builder> = mutableListOf()

        public var topic: dev.ohs.fhir.model.r4.Reference.Builder? = null

        public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var decision: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var decisionMode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

        public var answer: MutableList<Contract.Term.Offer.Answer.Builder> = mutableListOf()

        public var text: dev.ohs.fhir.model.r4.String.Builder? = null

        public var linkId: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

        public var securityLabelNumber: MutableList<UnsignedInt.Builder> = mutableListOf()

        /**
         * The nested Party and Answer builders already hold their required fields from their
         * constructors, so building them here needs no extra checks. Each list still comes out as
         * a new list.
         */
        public fun build(): Contract.Term.Offer =
          Contract.Term.Offer(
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
    }

    /**
     * Asset is entirely optional. It combines plain lists with two nested types, Context and
     * ValuedItem, plus answers typed as Term.Offer.Answer. type and subtype are separate lists,
     * and subtype here is spelled with a lower-case t, unlike Term.subType.
     */
    @Serializable(with = ContractTermAssetSerializer::class)
    public data class Asset(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val scope: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val type: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
      public val typeReference: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
      public val subtype: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
      public val relationship: dev.ohs.fhir.model.r4.Coding? = null,
      public val context: List<Contract.Term.Asset.Context> = emptyList(),
      public val condition: dev.ohs.fhir.model.r4.String? = null,
      public val periodType: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
      public val period: List<dev.ohs.fhir.model.r4.Period> = emptyList(),
      public val usePeriod: List<dev.ohs.fhir.model.r4.Period> = emptyList(),
      public val text: dev.ohs.fhir.model.r4.String? = null,
      public val linkId: List<dev.ohs.fhir.model.r4.String> = emptyList(),
      public val answer: List<Contract.Term.Offer.Answer> = emptyList(),
      public val securityLabelNumber: List<UnsignedInt> = emptyList(),
      public val valuedItem: List<Contract.Term.Asset.ValuedItem> = emptyList(),
    ) : BackboneElement() {
      /**
       * All six fields are optional. code is a list of CodeableConcepts and reference is a single
       * optional Reference.
       */
      @Serializable(with = ContractTermAssetContextSerializer::class)
      public data class Context(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val reference: dev.ohs.fhir.model.r4.Reference? = null,
        public val code: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
        public val text: dev.ohs.fhir.model.r4.String? = null,
      ) : BackboneElement() {
        /**
         * The reference and the text go through ?.toBuilder and the code list goes element by
         * element, so nulls carry over as nulls and empty lists as empty lists.
         */
        public fun toBuilder(): Builder =
          Builder().apply {
            id = this@Context.id
            extension = this@Context.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Context.modifierExtension.map { it.toBuilder() }.toMutableList()
            reference = this@Context.reference?.toBuilder()
            code = this@Context.code.map { it.toBuilder() }.toMutableList()
            text = this@Context.text?.toBuilder()
          }

        public class Builder {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var reference: dev.ohs.fhir.model.r4.Reference.Builder? = null

          public var code: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

          public var text: dev.ohs.fhir.model.r4.String.Builder? = null

          /**
           * Builds from the builder's current state. Calling it twice gives two separate instances
           * built from the same builders.
           */
          public fun build(): Contract.Term.Asset.Context =
            Contract.Term.Asset.Context(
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
       * A valued item has no required field. entity is a choice of CodeableConcept or Reference,
       * held as the sealed Entity type, and the numeric, money and date fields are each single
       * optional values.
       */
      @Serializable(with = ContractTermAssetValuedItemSerializer::class)
      public data class ValuedItem(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val entity: Contract.Term.Asset.ValuedItem.Entity? = null,
        public val identifier: Identifier? = null,
        public val effectiveTime: dev.ohs.fhir.model.r4.DateTime? = null,
        public val quantity: dev.ohs.fhir.model.r4.Quantity? = null,
        public val unitPrice: Money? = null,
        public val factor: dev.ohs.fhir.model.r4.Decimal? = null,
        public val points: dev.ohs.fhir.model.r4.Decimal? = null,
        public val net: Money? = null,
        public val payment: dev.ohs.fhir.model.r4.String? = null,
        public val paymentDate: dev.ohs.fhir.model.r4.DateTime? = null,
        public val responsible: dev.ohs.fhir.model.r4.Reference? = null,
        public val recipient: dev.ohs.fhir.model.r4.Reference? = null,
        public val linkId: List<dev.ohs.fhir.model.r4.String> = emptyList(),
        public val securityLabelNumber: List<UnsignedInt> = emptyList(),
      ) : BackboneElement() {
        /**
         * Entity has two wrappers, so a when over it needs only the CodeableConcept and Reference
         * branches. Inside the interface, each wrapper's name hides the model type of the same
         * name, which is why the wrapped types are written with their full package.
         */
        @Serializable(with = ContractTermAssetValuedItemEntitySerializer::class)
        public sealed interface Entity {
          public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Entity

          public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Entity

          public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

          public fun asReference(): Reference? = this as? Reference

          public companion object {
            /**
             * Returns CodeableConcept when codeableConceptValue is non-null, otherwise Reference
             * when referenceValue is non-null, otherwise null. If both are given, the Reference
             * input is ignored.
             */
            internal fun from(
              codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
              referenceValue: dev.ohs.fhir.model.r4.Reference?,
            ): Entity? =
              when {
                codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
                referenceValue != null -> Reference(referenceValue)
                else -> null
              }
          }
        }

        /**
         * entity is assigned as the same Entity object because it has no builder. Every other
         * single field goes through ?.toBuilder, and both lists go through map and toMutableList.
         */
        public fun toBuilder(): Builder =
          Builder().apply {
            id = this@ValuedItem.id
            extension = this@ValuedItem.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@ValuedItem.modifierExtension.map { it.toBuilder() }.toMutableList()
            entity = this@ValuedItem.entity
            identifier = this@ValuedItem.identifier?.toBuilder()
            effectiveTime = this@ValuedItem.effectiveTime?.toBuilder()
            quantity = this@ValuedItem.quantity?.toBuilder()
            unitPrice = this@ValuedItem.unitPrice?.toBuilder()
            factor = this@ValuedItem.factor?.toBuilder()
            points = this@ValuedItem.points?.toBuilder()
            net = this@ValuedItem.net?.toBuilder()
            payment = this@ValuedItem.payment?.toBuilder()
            paymentDate = this@ValuedItem.paymentDate?.toBuilder()
            responsible = this@ValuedItem.responsible?.toBuilder()
            recipient = this@ValuedItem.recipient?.toBuilder()
            linkId = this@ValuedItem.linkId.map { it.toBuilder() }.toMutableList()
            securityLabelNumber = this@ValuedItem.securityLabelNumber.map { it.toBuilder() }.toMutableList()
          }

        /**
         * Needs no constructor arguments because ValuedItem has no required fields.
         */
        public class Builder {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var entity: Contract.Term.Asset.ValuedItem.Entity? = null

          public var identifier: Identifier.Builder? = null

          public var effectiveTime: dev.ohs.fhir.model.r4.DateTime.Builder? = null

          public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

          public var unitPrice: Money.Builder? = null

          public var factor: dev.ohs.fhir.model.r4.Decimal.Builder? = null

          public var points: dev.ohs.fhir.model.r4.Decimal.Builder? = null

          public var net: Money.Builder? = null

          public var payment: dev.ohs.fhir.model.r4.String.Builder? = null

          public var paymentDate: dev.ohs.fhir.model.r4.DateTime.Builder? = null

          public var responsible: dev.ohs.fhir.model.r4.Reference.Builder? = null

          public var recipient: dev.ohs.fhir.model.r4.Reference.Builder? = null

          public var linkId: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

          public var securityLabelNumber: MutableList<UnsignedInt.Builder> = mutableListOf()

          /**
           * id and entity pass straight through. The rest are rebuilt from their builders, with
           * nulls kept as null and lists made new.
           */
          public fun build(): Contract.Term.Asset.ValuedItem =
            Contract.Term.Asset.ValuedItem(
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
      }

      /**
       * Converts the nested Context, Answer and ValuedItem lists through their own toBuilder
       * methods, so a deep Asset becomes a matching tree of builders. List order is kept because
       * map preserves it.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Asset.id
          extension = this@Asset.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Asset.modifierExtension.map { it.toBuilder() }.toMutableList()
          scope = this@Asset.scope?.toBuilder()
          type = this@Asset.type.map { it.toBuilder() }.toMutableList()
          typeReference = this@Asset.typeReference.map { it.toBuilder() }.toMutableList()
          subtype = this@Asset.subtype.map { it.toBuilder() }.toMutableList()
          relationship = this@Asset.relationship?.toBuilder()
          context = this@Asset.context.map { it.toBuilder() }.toMutableList()
          condition = this@Asset.condition?.toBuilder()
          periodType = this@Asset.periodType.map { it.toBuilder() }.toMutableList()
          period = this@Asset.period.map { it.toBuilder() }.toMutableList()
          usePeriod = this@Asset.usePeriod.map { it.toBuilder() }.toMutableList()
          text = this@Asset.text?.toBuilder()
          linkId = this@Asset.linkId.map { it.toBuilder() }.toMutableList()
          // answer holds Term.Offer.Answer builders, the same type that Offer uses, so an answer
          // builder fits into either an Offer builder or an Asset builder without conversion.
          answer = this@Asset.answer.map { it.toBuilder() }.toMutableList()
          securityLabelNumber = this@Asset.securityLabelNumber.map { it.toBuilder() }.toMutableList()
          valuedItem = this@Asset.valuedItem.map { it.toBuilder() }.toMutableList()
        }

      /**
       * All fields start empty, so Builder() followed by build gives an Asset with only default
       * values.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var scope: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var type: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

        public var typeReference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

        public var subtype: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

        public var relationship: dev.ohs.fhir.model.r4.Coding.Builder? = null

        public var context: MutableList<Contract.Term.Asset.Context.Builder> = mutableListOf()

        public var condition: dev.ohs.fhir.model.r4.String.Builder? = null

        public var periodType: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

        public var period: MutableList<dev.ohs.fhir.model.r4.Period.Builder> = mutableListOf()

        public var usePeriod: MutableList<dev.ohs.fhir.model.r4.Period.Builder> = mutableListOf()

        public var text: dev.ohs.fhir.model.r4.String.Builder? = null

        public var linkId: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

        public var answer: MutableList<Contract.Term.Offer.Answer.Builder> = mutableListOf()

        public var securityLabelNumber: MutableList<UnsignedInt.Builder> = mutableListOf()

        public var valuedItem: MutableList<Contract.Term.Asset.ValuedItem.Builder> = mutableListOf()

        /**
         * Converts each of the nineteen fields back; the nested Context, Answer and ValuedItem
         * builders each run their own build.
         */
        public fun build(): Contract.Term.Asset =
          Contract.Term.Asset(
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
    }

    /**
     * type, intent and status are required CodeableConcepts; every other field is optional.
     * occurrence is a choice of DateTime, Period or Timing, held as a sealed value, and most of
     * the remaining fields are lists that default to empty.
     */
    @Serializable(with = ContractTermActionSerializer::class)
    public data class Action(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val doNotPerform: dev.ohs.fhir.model.r4.Boolean? = null,
      public val type: dev.ohs.fhir.model.r4.CodeableConcept,
      public val subject: List<Contract.Term.Action.Subject> = emptyList(),
      public val intent: dev.ohs.fhir.model.r4.CodeableConcept,
      public val linkId: List<dev.ohs.fhir.model.r4.String> = emptyList(),
      public val status: dev.ohs.fhir.model.r4.CodeableConcept,
      public val context: dev.ohs.fhir.model.r4.Reference? = null,
      public val contextLinkId: List<dev.ohs.fhir.model.r4.String> = emptyList(),
      public val occurrence: Contract.Term.Action.Occurrence? = null,
      public val requester: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
      public val requesterLinkId: List<dev.ohs.fhir.model.r4.String> = emptyList(),
      public val performerType: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
      public val performerRole: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val performer: dev.ohs.fhir.model.r4.Reference? = null,
      public val performerLinkId: List<dev.ohs.fhir.model.r4.String> = emptyList(),
      public val reasonCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
      public val reasonReference: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
      public val reason: List<dev.ohs.fhir.model.r4.String> = emptyList(),
      public val reasonLinkId: List<dev.ohs.fhir.model.r4.String> = emptyList(),
      public val note: List<Annotation> = emptyList(),
      public val securityLabelNumber: List<UnsignedInt> = emptyList(),
    ) : BackboneElement() {
      // reference is a required list with no default, while role is optional. As with Party, an
      // empty reference list still passes the constructor.
      @Serializable(with = ContractTermActionSubjectSerializer::class)
      public data class Subject(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val reference: List<dev.ohs.fhir.model.r4.Reference>,
        public val role: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      ) : BackboneElement() {
        /**
         * The reference list becomes builders for the constructor. role, being optional, is set in
         * apply through ?.toBuilder.
         */
        public fun toBuilder(): Builder =
          Builder(reference.map { it.toBuilder() }.toMutableList()).apply {
            id = this@Subject.id
            extension = this@Subject.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Subject.modifierExtension.map { it.toBuilder() }.toMutableList()
            role = this@Subject.role?.toBuilder()
          }

        /**
         * Only reference is a constructor argument; role is null on a new builder.
         */
        public class Builder(
          public var reference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder>,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var role: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

          public fun build(): Contract.Term.Action.Subject =
            Contract.Term.Action.Subject(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              reference = reference.map { it.build() },
              role = role?.build(),
            )
        }
      }

      // Three wrappers cover the allowed forms of occurrence. Inside this interface, DateTime,
      // Period and Timing name the wrappers, so the wrapped model types are written in full.
      @Serializable(with = ContractTermActionOccurrenceSerializer::class)
      public sealed interface Occurrence {
        public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Occurrence

        public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Occurrence

        public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Occurrence

        public fun asDateTime(): DateTime? = this as? DateTime

        public fun asPeriod(): Period? = this as? Period

        public fun asTiming(): Timing? = this as? Timing

        public companion object {
          /**
           * Checks dateTimeValue, then periodValue, then timingValue, and wraps the first non-null
           * one. For example, a null dateTimeValue with a set periodValue gives Occurrence.Period,
           * and any timingValue is then ignored. All three null gives null.
           */
          internal fun from(
            dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
            periodValue: dev.ohs.fhir.model.r4.Period?,
            timingValue: dev.ohs.fhir.model.r4.Timing?,
          ): Occurrence? =
            when {
              dateTimeValue != null -> DateTime(dateTimeValue)
              periodValue != null -> Period(periodValue)
              timingValue != null -> Timing(timingValue)
              else -> null
            }
        }
      }

      // type, intent and status are converted to builders and passed in that positional order,
      // matching the Builder constructor. All three have the same builder type, so swapping two of
      // them would still compile and would put one concept into another's field. Everything else
      // is set in apply.
      public fun toBuilder(): Builder =
        Builder(type.toBuilder(), intent.toBuilder(), status.toBuilder()).apply {
          id = this@Action.id
          extension = this@Action.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Action.modifierExtension.map { it.toBuilder() }.toMutableList()
          doNotPerform = this@Action.doNotPerform?.toBuilder()
          subject = this@Action.subject.map { it.toBuilder() }.toMutableList()
          linkId = this@Action.linkId.map { it.toBuilder() }.toMutableList()
          context = this@Action.context?.toBuilder()
          contextLinkId = this@Action.contextLinkId.map { it.toBuilder() }.toMutableList()
          // occurrence is shared as the same sealed object and is not turned into a builder.
          occurrence = this@Action.occurrence
          requester = this@Action.requester.map { it.toBuilder() }.toMutableList()
          requesterLinkId = this@Action.requesterLinkId.map { it.toBuilder() }.toMutableList()
          performerType = this@Action.performerType.map { it.toBuilder() }.toMutableList()
          performerRole = this@Action.performerRole?.toBuilder()
          performer = this@Action.performer?.toBuilder()
          performerLinkId = this@Action.performerLinkId.map { it.toBuilder() }.toMutableList()
          reasonCode = this@Action.reasonCode.map { it.toBuilder() }.toMutableList()
          reasonReference = this@Action.reasonReference.map { it.toBuilder() }.toMutableList()
          reason = this@Action.reason.map { it.toBuilder() }.toMutableList()
          reasonLinkId = this@Action.reasonLinkId.map { it.toBuilder() }.toMutableList()
          note = this@Action.note.map { it.toBuilder() }.toMutableList()
          securityLabelNumber = this@Action.securityLabelNumber.map { it.toBuilder() }.toMutableList()
        }

      // The constructor requires the three mandatory concepts, so every Action.Builder already
      // holds what build needs for them.
      public class Builder(
        public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
        public var intent: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
        public var status: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var doNotPerform: dev.ohs.fhir.model.r4.Boolean.Builder? = null

        public var subject: MutableList<Contract.Term.Action.Subject.Builder> = mutableListOf()

        public var linkId: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

        public var context: dev.ohs.fhir.model.r4.Reference.Builder? = null

        public var contextLinkId: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

        public var occurrence: Contract.Term.Action.Occurrence? = null

        public var requester: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

        public var requesterLinkId: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

        public var performerType: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

        public var performerRole: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var performer: dev.ohs.fhir.model.r4.Reference.Builder? = null

        public var performerLinkId: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

        public var reasonCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

        public var reasonReference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

        public var reason: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

        public var reasonLinkId: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

        public var note: MutableList<Annotation.Builder> = mutableListOf()

        public var securityLabelNumber: MutableList<UnsignedInt.Builder> = mutableListOf()

        /**
         * Builds type, intent and status from the builders held by the constructor, and turns each
         * of the many optional lists into a new list. occurrence is passed through as it is.
         */
        public fun build(): Contract.Term.Action =
          Contract.Term.Action(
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
    }

    /**
     * Term.Topic is separate from the Contract-level Topic, although both hold a CodeableConcept
     * or a Reference. They are distinct types and cannot be assigned to each other.
     */
    @Serializable(with = ContractTermTopicSerializer::class)
    public sealed interface Topic {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Topic

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Topic

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Prefers codeableConceptValue over referenceValue. Supplying both gives a CodeableConcept
         * topic and drops the Reference; supplying neither gives null.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Topic? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * offer, the only required field, is converted to its builder for the constructor. The rest is
     * set in apply, and topic is reused as the same sealed object.
     */
    public fun toBuilder(): Builder =
      Builder(offer.toBuilder()).apply {
        id = this@Term.id
        extension = this@Term.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Term.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@Term.identifier?.toBuilder()
        issued = this@Term.issued?.toBuilder()
        applies = this@Term.applies?.toBuilder()
        topic = this@Term.topic
        type = this@Term.type?.toBuilder()
        subType = this@Term.subType?.toBuilder()
        text = this@Term.text?.toBuilder()
        securityLabel = this@Term.securityLabel.map { it.toBuilder() }.toMutableList()
        asset = this@Term.asset.map { it.toBuilder() }.toMutableList()
        action = this@Term.action.map { it.toBuilder() }.toMutableList()
        // Each nested group Term is converted by calling this same toBuilder, so the conversion
        // recurses once per level. A Term with one group that itself has one group produces three
        // Term.Builder objects in total.
        group = this@Term.group.map { it.toBuilder() }.toMutableList()
      }

    /**
     * offer is required in the constructor. Builder(Contract.Term.Offer.Builder()) is the shortest
     * way to start a new term, because Offer has no required fields.
     */
    public class Builder(
      public var offer: Contract.Term.Offer.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: Identifier.Builder? = null

      public var issued: dev.ohs.fhir.model.r4.DateTime.Builder? = null

      public var applies: dev.ohs.fhir.model.r4.Period.Builder? = null

      public var topic: Contract.Term.Topic? = null

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var subType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var text: dev.ohs.fhir.model.r4.String.Builder? = null

      public var securityLabel: MutableList<Contract.Term.SecurityLabel.Builder> = mutableListOf()

      public var asset: MutableList<Contract.Term.Asset.Builder> = mutableListOf()

      public var action: MutableList<Contract.Term.Action.Builder> = mutableListOf()

      /**
       * Holds builders for child terms. build turns each into a Term by calling this same class's
       * build, so the nesting depth of the builder tree becomes the nesting depth of the result.
       */
      public var group: MutableList<Contract.Term.Builder> = mutableListOf()

      /**
       * Produces the Term with offer built from its required builder. An empty group list gives a
       * Term with no child terms.
       */
      public fun build(): Contract.Term =
        Contract.Term(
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
  }

  // type, party and signature are all required, and signature is a list of Signature values. An
  // empty signature list still satisfies the constructor.
  @Serializable(with = ContractSignerSerializer::class)
  public data class Signer(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.Coding,
    public val party: dev.ohs.fhir.model.r4.Reference,
    public val signature: List<Signature>,
  ) : BackboneElement() {
    /**
     * Builds the three required builders before construction, converting the signature list
     * element by element into a new mutable list. Only id and the two extension lists are left for
     * apply.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder(), party.toBuilder(), signature.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Signer.id
        extension = this@Signer.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Signer.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * The constructor order is type, party, then the signature builder list. The three types
     * differ, so a wrong order does not compile.
     */
    public class Builder(
      public var type: dev.ohs.fhir.model.r4.Coding.Builder,
      public var party: dev.ohs.fhir.model.r4.Reference.Builder,
      public var signature: MutableList<Signature.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds each required part from its builder and rebuilds the signature list in order.
       */
      public fun build(): Contract.Signer =
        Contract.Signer(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          party = party.build(),
          signature = signature.map { it.build() },
        )
    }
  }

  // A Friendly part wraps one required content value, which is either an Attachment or a
  // Reference, depending on which Content wrapper was chosen.
  @Serializable(with = ContractFriendlySerializer::class)
  public data class Friendly(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val content: Contract.Friendly.Content,
  ) : BackboneElement() {
    /**
     * These two wrappers are separate types from the wrappers of the same names in Legal.Content
     * and Rule.Content. A Friendly content therefore cannot be assigned to a Legal or Rule field
     * without wrapping its value again.
     */
    @Serializable(with = ContractFriendlyContentSerializer::class)
    public sealed interface Content {
      public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Content

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Content

      public fun asAttachment(): Attachment? = this as? Attachment

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Returns Attachment when attachmentValue is set, otherwise Reference when referenceValue
         * is set, otherwise null. With both set, the Reference is ignored.
         */
        internal fun from(
          attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Content? =
          when {
            attachmentValue != null -> Attachment(attachmentValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * content goes into the builder as the same sealed object; only id and the two extension lists
     * are converted.
     */
    public fun toBuilder(): Builder =
      Builder(content).apply {
        id = this@Friendly.id
        extension = this@Friendly.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Friendly.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * content is required at construction, so a builder always has a content for build to pass
     * through.
     */
    public class Builder(
      public var content: Contract.Friendly.Content,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): Contract.Friendly =
        Contract.Friendly(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          content = content,
        )
    }
  }

  // Legal has the same shape as Friendly: one required content that is an Attachment or a
  // Reference. It has its own Content type and serializer, though.
  @Serializable(with = ContractLegalSerializer::class)
  public data class Legal(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val content: Contract.Legal.Content,
  ) : BackboneElement() {
    /**
     * The variants are Attachment and Reference, and from checks them in that order.
     */
    @Serializable(with = ContractLegalContentSerializer::class)
    public sealed interface Content {
      public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Content

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Content

      public fun asAttachment(): Attachment? = this as? Attachment

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * With both inputs non-null, the Attachment wins and the Reference is dropped. With
         * neither, the result is null.
         */
        internal fun from(
          attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Content? =
          when {
            attachmentValue != null -> Attachment(attachmentValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * content is reused as it is, while id and the extension lists are rebuilt.
     */
    public fun toBuilder(): Builder =
      Builder(content).apply {
        id = this@Legal.id
        extension = this@Legal.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Legal.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var content: Contract.Legal.Content,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): Contract.Legal =
        Contract.Legal(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          content = content,
        )
    }
  }

  // Rule repeats the pattern of Friendly and Legal with its own Content type, so rule content
  // stays a distinct type from legal and friendly content.
  @Serializable(with = ContractRuleSerializer::class)
  public data class Rule(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val content: Contract.Rule.Content,
  ) : BackboneElement() {
    /**
     * A when over Rule.Content needs just the Attachment and Reference branches to be exhaustive.
     */
    @Serializable(with = ContractRuleContentSerializer::class)
    public sealed interface Content {
      public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Content

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Content

      public fun asAttachment(): Attachment? = this as? Attachment

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Picks Attachment first, then Reference, then null, like the other two content factories.
         */
        internal fun from(
          attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Content? =
          when {
            attachmentValue != null -> Attachment(attachmentValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * The sealed content is passed into the constructor unchanged, so the builder and the original
     * Rule share it.
     */
    public fun toBuilder(): Builder =
      Builder(content).apply {
        id = this@Rule.id
        extension = this@Rule.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Rule.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var content: Contract.Rule.Content,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): Contract.Rule =
        Contract.Rule(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          content = content,
        )
    }
  }

  // The contract-level topic is either a CodeableConcept or a Reference. Contract and its Builder
  // both hold it only as this wrapper, never as a builder.
  @Serializable(with = ContractTopicSerializer::class)
  public sealed interface Topic {
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Topic

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Topic

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * Given a non-null codeableConceptValue, it returns the CodeableConcept wrapper whatever
       * referenceValue is. Otherwise it wraps referenceValue, or returns null when that is null
       * too.
       */
      internal fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): Topic? =
        when {
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  // legallyBinding is a choice between an Attachment and a Reference, kept on Contract as one of
  // these two wrappers or as null.
  @Serializable(with = ContractLegallyBindingSerializer::class)
  public sealed interface LegallyBinding {
    public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : LegallyBinding

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : LegallyBinding

    public fun asAttachment(): Attachment? = this as? Attachment

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * Attachment is checked first. from(a, r) with both set gives Attachment(a), from(null, r)
       * gives Reference(r), and from(null, null) gives null.
       */
      internal fun from(
        attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): LegallyBinding? =
        when {
          attachmentValue != null -> Attachment(attachmentValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  // Fifteen publication states, each with a code, a system string shared by all constants, and a
  // display label. ContentDefinition.publicationStatus is typed with this enum.
  public enum class ContractPublicationStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Amended("amended", "http://hl7.org/fhir/contract-publicationstatus", "Amended"),
    Appended("appended", "http://hl7.org/fhir/contract-publicationstatus", "Appended"),
    Cancelled("cancelled", "http://hl7.org/fhir/contract-publicationstatus", "Cancelled"),
    Disputed("disputed", "http://hl7.org/fhir/contract-publicationstatus", "Disputed"),
    /**
     * This is the only code here with hyphens, and the only display that adds spaces to the
     * constant name, so lookups must use the hyphenated code.
     */
    EnteredInError("entered-in-error", "http://hl7.org/fhir/contract-publicationstatus", "Entered in Error"),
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
     * Returns the code, so string interpolation of a constant gives, for example, entered-in-error
     * rather than the Kotlin name EnteredInError.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches all fifteen codes exactly and with case. The input must be the code, not the
       * constant name or the display: EnteredInError or Entered in Error throws an
       * IllegalArgumentException, while entered-in-error returns EnteredInError.
       */
      public fun fromCode(code: kotlin.String): ContractPublicationStatus =
        when (code) {
          "amended" -> Amended
          "appended" -> Appended
          "cancelled" -> Cancelled
          "disputed" -> Disputed
          "entered-in-error" -> EnteredInError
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
          else -> throw IllegalArgumentException("Unknown code $code for enum ContractPublicationStatus")
        }
    }
  }

  // Holds the same fifteen codes and displays as ContractPublicationStatus, but with a different
  // system string and as a different Kotlin type. Contract.status uses this enum, and a constant
  // of one enum cannot stand in for the other.
  public enum class ContractStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Amended("amended", "http://hl7.org/fhir/contract-status", "Amended"),
    Appended("appended", "http://hl7.org/fhir/contract-status", "Appended"),
    Cancelled("cancelled", "http://hl7.org/fhir/contract-status", "Cancelled"),
    Disputed("disputed", "http://hl7.org/fhir/contract-status", "Disputed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/contract-status", "Entered in Error"),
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

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Follows the same matching rules as ContractPublicationStatus.fromCode but returns a
       * ContractStatus. An unknown code throws, with this enum's name in the message.
       */
      public fun fromCode(code: kotlin.String): ContractStatus =
        when (code) {
          "amended" -> Amended
          "appended" -> Appended
          "cancelled" -> Cancelled
          "disputed" -> Disputed
          "entered-in-error" -> EnteredInError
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
          else -> throw IllegalArgumentException("Unknown code $code for enum ContractStatus")
        }
    }
  }

  // Overrides the DomainResource version, so a Contract reached through a base-typed reference
  // still yields a Contract.Builder. Single values go through ?.toBuilder, lists through map and
  // toMutableList, and nested parts through their own toBuilder, which recurses into terms,
  // signers and the rest.
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@Contract.id
      meta = this@Contract.meta?.toBuilder()
      implicitRules = this@Contract.implicitRules?.toBuilder()
      language = this@Contract.language?.toBuilder()
      text = this@Contract.text?.toBuilder()
      contained = this@Contract.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Contract.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Contract.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Contract.identifier.map { it.toBuilder() }.toMutableList()
      url = this@Contract.url?.toBuilder()
      version = this@Contract.version?.toBuilder()
      // status is an Enumeration kept as the same object, as are topic and legallyBinding below;
      // none of the three is converted to a builder here.
      status = this@Contract.status
      legalState = this@Contract.legalState?.toBuilder()
      instantiatesCanonical = this@Contract.instantiatesCanonical?.toBuilder()
      instantiatesUri = this@Contract.instantiatesUri?.toBuilder()
      contentDerivative = this@Contract.contentDerivative?.toBuilder()
      issued = this@Contract.issued?.toBuilder()
      applies = this@Contract.applies?.toBuilder()
      expirationType = this@Contract.expirationType?.toBuilder()
      subject = this@Contract.subject.map { it.toBuilder() }.toMutableList()
      authority = this@Contract.authority.map { it.toBuilder() }.toMutableList()
      domain = this@Contract.domain.map { it.toBuilder() }.toMutableList()
      site = this@Contract.site.map { it.toBuilder() }.toMutableList()
      name = this@Contract.name?.toBuilder()
      title = this@Contract.title?.toBuilder()
      subtitle = this@Contract.subtitle?.toBuilder()
      alias = this@Contract.alias.map { it.toBuilder() }.toMutableList()
      author = this@Contract.author?.toBuilder()
      scope = this@Contract.scope?.toBuilder()
      // topic is copied as the same Contract.Topic wrapper, so the builder and this Contract share
      // it until it is reassigned.
      topic = this@Contract.topic
      type = this@Contract.type?.toBuilder()
      subType = this@Contract.subType.map { it.toBuilder() }.toMutableList()
      // When present, contentDefinition is converted with its required type and publicationStatus
      // going into its Builder constructor.
      contentDefinition = this@Contract.contentDefinition?.toBuilder()
      // Each Term converts recursively, including its nested group terms.
      term = this@Contract.term.map { it.toBuilder() }.toMutableList()
      supportingInfo = this@Contract.supportingInfo.map { it.toBuilder() }.toMutableList()
      relevantHistory = this@Contract.relevantHistory.map { it.toBuilder() }.toMutableList()
      signer = this@Contract.signer.map { it.toBuilder() }.toMutableList()
      friendly = this@Contract.friendly.map { it.toBuilder() }.toMutableList()
      legal = this@Contract.legal.map { it.toBuilder() }.toMutableList()
      rule = this@Contract.rule.map { it.toBuilder() }.toMutableList()
      // legallyBinding keeps its chosen wrapper, whether Attachment or Reference, or stays null.
      legallyBinding = this@Contract.legallyBinding
    }

  // Extends DomainResource.Builder and takes no constructor arguments, since Contract has no
  // required fields. A fresh builder builds a Contract with every field null or empty.
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * contained holds builders of the base Resource type, so it can mix builders for any kind of
     * resource. build calls each one's build and collects the results as Resources.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var url: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var version: dev.ohs.fhir.model.r4.String.Builder? = null

    /**
     * Unlike most fields, status holds the finished Enumeration value rather than a builder.
     */
    public var status: Enumeration<Contract.ContractStatus>? = null

    public var legalState: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var instantiatesCanonical: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var instantiatesUri: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var contentDerivative: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var issued: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var applies: dev.ohs.fhir.model.r4.Period.Builder? = null

    public var expirationType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var subject: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var authority: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var domain: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var site: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var name: dev.ohs.fhir.model.r4.String.Builder? = null

    public var title: dev.ohs.fhir.model.r4.String.Builder? = null

    public var subtitle: dev.ohs.fhir.model.r4.String.Builder? = null

    public var alias: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

    public var author: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var scope: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    /**
     * Holds the finished Topic wrapper. To change the topic, assign a new CodeableConcept or
     * Reference wrapper.
     */
    public var topic: Contract.Topic? = null

    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var subType: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    /**
     * Must be a ContentDefinition.Builder, which can only be created with its required type and
     * publicationStatus.
     */
    public var contentDefinition: Contract.ContentDefinition.Builder? = null

    /**
     * Each element is a Term.Builder that may carry its own group builders, so this list can be
     * the root of a deep tree.
     */
    public var term: MutableList<Contract.Term.Builder> = mutableListOf()

    public var supportingInfo: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var relevantHistory: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var signer: MutableList<Contract.Signer.Builder> = mutableListOf()

    public var friendly: MutableList<Contract.Friendly.Builder> = mutableListOf()

    public var legal: MutableList<Contract.Legal.Builder> = mutableListOf()

    public var rule: MutableList<Contract.Rule.Builder> = mutableListOf()

    /**
     * Holds the finished LegallyBinding wrapper or null, passed to build unchanged.
     */
    public var legallyBinding: Contract.LegallyBinding? = null

    /**
     * Overrides the base build to return the concrete Contract. Each list is mapped into a new
     * list, so later edits to this builder do not alter a Contract already built, and the builder
     * can be reused to build again.
     */
    public override fun build(): Contract =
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
}
