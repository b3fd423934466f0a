/*
 * Models a questionnaire definition: metadata about the form plus a tree of items. Each item can
 * nest further items and carry enable-when conditions, answer options and initial values. The
 * top-level data class round trips through a Builder that requires status, because status is its
 * only property without a default. Choice-typed values are sealed interfaces whose variants each
 * wrap one model value, and each companion from picks the first non-null candidate. Enums map the
 * text codes of coded fields to entries and back, and reject unknown codes with
 * IllegalArgumentException.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemAnswerOptionSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemAnswerOptionValueSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemEnableWhenAnswerSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemEnableWhenSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemInitialSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemInitialValueSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import dev.ohs.fhir.model.r5.terminologies.ResourceType
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = QuestionnaireSerializer::class)
data class Questionnaire(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: Questionnaire.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val derivedFrom: List<Canonical> = emptyList(),
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val subjectType: List<Enumeration<ResourceType>> = emptyList(),
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val code: List<Coding> = emptyList(),
  val item: List<Questionnaire.Item> = emptyList(),
) : DomainResource() {
  /**
   * Starts from Builder(status), the one required value, then copies the rest. Single values go
   * through ?.toBuilder(), and most lists become new mutable lists of builders.
   */
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // versionAlgorithm is a choice value with no builder form, so the same object goes across.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.derivedFrom = derivedFrom.map { item -> item.toBuilder() }.toMutableList()
      it.experimental = experimental?.toBuilder()
      // subjectType here and item below are copied as values, not builders. item carries the whole
      // nested Item tree, so changing a deep item means rebuilding each ancestor with copy.
      it.subjectType = subjectType.toMutableList()
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.approvalDate = approvalDate?.toBuilder()
      it.lastReviewDate = lastReviewDate?.toBuilder()
      it.effectivePeriod = effectivePeriod?.toBuilder()
      it.code = code.map { item -> item.toBuilder() }.toMutableList()
      it.item = item.toMutableList()
    }

  /**
   * status is taken up front because Questionnaire has no default for it. It stays a public var
   * that can be reassigned but never set to null.
   */
  class Builder(
    var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var versionAlgorithm: Questionnaire.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var derivedFrom: MutableList<Canonical.Builder> = mutableListOf()
    var experimental: Boolean.Builder? = null
    /**
     * Holds Enumeration values directly; neither here nor in build is there a builder step for
     * them.
     */
    var subjectType: MutableList<Enumeration<ResourceType>> = mutableListOf()
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var effectivePeriod: Period.Builder? = null
    var code: MutableList<Coding.Builder> = mutableListOf()
    /**
     * Holds the item tree as finished Item values, each of which may contain its own child items.
     */
    var item: MutableList<Questionnaire.Item> = mutableListOf()

    /**
     * Builds every nested builder and passes status and versionAlgorithm through. subjectType and
     * item are copied with toList, so later builder edits do not reach the built questionnaire.
     * Calling build twice gives two separate instances.
     */
    override fun build(): Questionnaire =
      Questionnaire(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url?.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        versionAlgorithm = versionAlgorithm,
        name = name?.build(),
        title = title?.build(),
        derivedFrom = derivedFrom.map { it.build() },
        status = status,
        experimental = experimental?.build(),
        subjectType = subjectType.toList(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        copyrightLabel = copyrightLabel?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        code = code.map { it.build() },
        item = item.toList(),
      )
  }

  /**
   * Codes for Item.disabledDisplay. Each entry carries its text code, code system and display
   * label, and toString prints the code.
   */
  enum class DisabledDisplay(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Hidden("hidden", "http://hl7.org/fhir/questionnaire-disabled-display", "Hidden"),
    Protected("protected", "http://hl7.org/fhir/questionnaire-disabled-display", "Protected");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup: hidden gives Hidden, while Hidden or any other text throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DisabledDisplay =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DisabledDisplay")
    }
  }

  /**
   * Codes all and any for Item.enableBehavior, which applies to an item's list of enableWhen
   * entries.
   */
  enum class EnableWhenBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    All("all", "http://hl7.org/fhir/questionnaire-enable-behavior", "All"),
    Any("any", "http://hl7.org/fhir/questionnaire-enable-behavior", "Any");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same exact lookup: all gives All, while ALL throws.
       */
      fun fromCode(code: kotlin.String): EnableWhenBehavior =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EnableWhenBehavior")
    }
  }

  /**
   * One node of the questionnaire tree, in which linkId and type are required. item holds child
   * Items, so nothing here limits how deep the tree can go. The enum-typed properties draw on the
   * enums declared later in Questionnaire. It has no builder, so changes go through copy.
   */
  @Serializable(with = QuestionnaireItemSerializer::class)
  data class Item(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val linkId: String,
    val definition: Uri? = null,
    val code: List<Coding> = emptyList(),
    val prefix: String? = null,
    val text: String? = null,
    val type: Enumeration<Questionnaire.QuestionnaireItemType>,
    val enableWhen: List<Questionnaire.Item.EnableWhen> = emptyList(),
    val enableBehavior: Enumeration<Questionnaire.EnableWhenBehavior>? = null,
    val disabledDisplay: Enumeration<Questionnaire.DisabledDisplay>? = null,
    val required: Boolean? = null,
    val repeats: Boolean? = null,
    val readOnly: Boolean? = null,
    val maxLength: Integer? = null,
    val answerConstraint: Enumeration<Questionnaire.QuestionnaireAnswerConstraint>? = null,
    val answerValueSet: Canonical? = null,
    val answerOption: List<Questionnaire.Item.AnswerOption> = emptyList(),
    val initial: List<Questionnaire.Item.Initial> = emptyList(),
    val item: List<Questionnaire.Item> = emptyList(),
  ) : BackboneElement() {

    /**
     * An allowed answer for an item. value is required and holds one of six kinds; initialSelected
     * is optional.
     */
    @Serializable(with = QuestionnaireItemAnswerOptionSerializer::class)
    data class AnswerOption(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val value: Questionnaire.Item.AnswerOption.Value,
      val initialSelected: Boolean? = null,
    ) : BackboneElement() {

      /**
       * Choice of answer-option kinds. Nested names such as Integer, Date and String shadow the
       * package types, which is why the wrapped types are fully qualified.
       */
      @Serializable(with = QuestionnaireItemAnswerOptionValueSerializer::class)
      sealed interface Value {
        /**
         * Each variant is a data class, so two variants wrapping equal values compare equal.
         */
        data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Questionnaire.Item.AnswerOption.Value
        data class Date(val value: dev.ohs.fhir.model.r5.Date) : Questionnaire.Item.AnswerOption.Value
        data class Time(val value: dev.ohs.fhir.model.r5.Time) : Questionnaire.Item.AnswerOption.Value
        data class String(val value: dev.ohs.fhir.model.r5.String) : Questionnaire.Item.AnswerOption.Value
        data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Questionnaire.Item.AnswerOption.Value
        data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Questionnaire.Item.AnswerOption.Value

        /**
         * Safe casts that return the variant or null, so asCoding() on an Integer variant gives
         * null.
         */
        fun asInteger(): Integer? = this as? Integer
        fun asDate(): Date? = this as? Date
        fun asTime(): Time? = this as? Time
        fun asString(): String? = this as? String
        fun asCoding(): Coding? = this as? Coding
        fun asReference(): Reference? = this as? Reference

        companion object {
          /**
           * Returns the first non-null candidate in the order integer, date, time, string, coding,
           * reference. If valueString and valueCoding are both set, the result is String and the
           * coding is dropped. If every argument is null, it returns null, which AnswerOption's
           * required value property cannot hold, so a caller must handle that case before
           * constructing one.
           */
          internal fun from(
            valueInteger: dev.ohs.fhir.model.r5.Integer?,
            valueDate: dev.ohs.fhir.model.r5.Date?,
            valueTime: dev.ohs.fhir.model.r5.Time?,
            valueString: dev.ohs.fhir.model.r5.String?,
            valueCoding: dev.ohs.fhir.model.r5.Coding?,
            valueReference: dev.ohs.fhir.model.r5.Reference?,
          ): Questionnaire.Item.AnswerOption.Value? =
            when {
              valueInteger != null -> Integer(valueInteger)
              valueDate != null -> Date(valueDate)
              valueTime != null -> Time(valueTime)
              valueString != null -> String(valueString)
              valueCoding != null -> Coding(valueCoding)
              valueReference != null -> Reference(valueReference)
              else -> null
            }
        }
      }
    }

    /**
     * A condition attached to an item, in which question, operator and answer are all required.
     * question is the package String type.
     */
    @Serializable(with = QuestionnaireItemEnableWhenSerializer::class)
    data class EnableWhen(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val question: String,
      val operator: Enumeration<Questionnaire.QuestionnaireItemOperator>,
      val answer: Questionnaire.Item.EnableWhen.Answer,
    ) : BackboneElement() {

      /**
       * Choice of ten answer kinds for a condition, each wrapping the matching package type.
       */
      @Serializable(with = QuestionnaireItemEnableWhenAnswerSerializer::class)
      sealed interface Answer {
        data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Questionnaire.Item.EnableWhen.Answer
        data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : Questionnaire.Item.EnableWhen.Answer
        data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Questionnaire.Item.EnableWhen.Answer
        data class Date(val value: dev.ohs.fhir.model.r5.Date) : Questionnaire.Item.EnableWhen.Answer
        data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Questionnaire.Item.EnableWhen.Answer
        data class Time(val value: dev.ohs.fhir.model.r5.Time) : Questionnaire.Item.EnableWhen.Answer
        data class String(val value: dev.ohs.fhir.model.r5.String) : Questionnaire.Item.EnableWhen.Answer
        data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Questionnaire.Item.EnableWhen.Answer
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Questionnaire.Item.EnableWhen.Answer
        data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Questionnaire.Item.EnableWhen.Answer

        /**
         * Safe casts that return null on a mismatch; for example, asQuantity() on a Decimal
         * variant gives null.
         */
        fun asBoolean(): Boolean? = this as? Boolean
        fun asDecimal(): Decimal? = this as? Decimal
        fun asInteger(): Integer? = this as? Integer
        fun asDate(): Date? = this as? Date
        fun asDateTime(): DateTime? = this as? DateTime
        fun asTime(): Time? = this as? Time
        fun asString(): String? = this as? String
        fun asCoding(): Coding? = this as? Coding
        fun asQuantity(): Quantity? = this as? Quantity
        fun asReference(): Reference? = this as? Reference

        companion object {
          /**
           * The first non-null argument wins in parameter order, so answerDecimal and
           * answerInteger both set gives Decimal. All null gives null, which cannot fill
           * EnableWhen's required answer property.
           */
          internal fun from(
            answerBoolean: dev.ohs.fhir.model.r5.Boolean?,
            answerDecimal: dev.ohs.fhir.model.r5.Decimal?,
            answerInteger: dev.ohs.fhir.model.r5.Integer?,
            answerDate: dev.ohs.fhir.model.r5.Date?,
            answerDateTime: dev.ohs.fhir.model.r5.DateTime?,
            answerTime: dev.ohs.fhir.model.r5.Time?,
            answerString: dev.ohs.fhir.model.r5.String?,
            answerCoding: dev.ohs.fhir.model.r5.Coding?,
            answerQuantity: dev.ohs.fhir.model.r5.Quantity?,
            answerReference: dev.ohs.fhir.model.r5.Reference?,
          ): Questionnaire.Item.EnableWhen.Answer? =
            when {
              answerBoolean != null -> Boolean(answerBoolean)
              answerDecimal != null -> Decimal(answerDecimal)
              answerInteger != null -> Integer(answerInteger)
              answerDate != null -> Date(answerDate)
              answerDateTime != null -> DateTime(answerDateTime)
              answerTime != null -> Time(answerTime)
              answerString != null -> String(answerString)
              answerCoding != null -> Coding(answerCoding)
              answerQuantity != null -> Quantity(answerQuantity)
              answerReference != null -> Reference(answerReference)
              else -> null
            }
        }
      }
    }

    /**
     * Backbone data class for a starting value of an item, in which value is required.
     */
    @Serializable(with = QuestionnaireItemInitialSerializer::class)
    data class Initial(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val value: Questionnaire.Item.Initial.Value,
    ) : BackboneElement() {

      /**
       * Twelve kinds of initial value: the ten condition-answer kinds plus Uri and Attachment.
       */
      @Serializable(with = QuestionnaireItemInitialValueSerializer::class)
      sealed interface Value {
        data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Questionnaire.Item.Initial.Value
        data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : Questionnaire.Item.Initial.Value
        data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Questionnaire.Item.Initial.Value
        data class Date(val value: dev.ohs.fhir.model.r5.Date) : Questionnaire.Item.Initial.Value
        data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Questionnaire.Item.Initial.Value
        data class Time(val value: dev.ohs.fhir.model.r5.Time) : Questionnaire.Item.Initial.Value
        data class String(val value: dev.ohs.fhir.model.r5.String) : Questionnaire.Item.Initial.Value
        data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : Questionnaire.Item.Initial.Value
        data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Questionnaire.Item.Initial.Value
        data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Questionnaire.Item.Initial.Value
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Questionnaire.Item.Initial.Value
        data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Questionnaire.Item.Initial.Value

        /**
         * Each asX returns the matching variant or null, and never throws.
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
           * Checks the candidates in parameter order and wraps the first non-null one. With only
           * valueAttachment set, the result is Attachment. With none set, the result is null,
           * which Initial's required value cannot take.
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
          ): Questionnaire.Item.Initial.Value? =
            when {
              valueBoolean != null -> Boolean(valueBoolean)
              valueDecimal != null -> Decimal(valueDecimal)
              valueInteger != null -> Integer(valueInteger)
              valueDate != null -> Date(valueDate)
              valueDateTime != null -> DateTime(valueDateTime)
              valueTime != null -> Time(valueTime)
              valueString != null -> String(valueString)
              valueUri != null -> Uri(valueUri)
              valueAttachment != null -> Attachment(valueAttachment)
              valueCoding != null -> Coding(valueCoding)
              valueQuantity != null -> Quantity(valueQuantity)
              valueReference != null -> Reference(valueReference)
              else -> null
            }
        }
      }
    }
  }

  /**
   * Codes for Item.answerConstraint. The codes are camelCase, such as optionsOnly, and lookup
   * matches that exact form.
   */
  enum class QuestionnaireAnswerConstraint(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    OptionsOnly("optionsOnly", "http://hl7.org/fhir/questionnaire-answer-constraint", "Options only"),
    OptionsOrType("optionsOrType", "http://hl7.org/fhir/questionnaire-answer-constraint", "Options or 'type'"),
    OptionsOrString("optionsOrString", "http://hl7.org/fhir/questionnaire-answer-constraint", "Options or string");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match: optionsOrType gives OptionsOrType, while optionsortype throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): QuestionnaireAnswerConstraint =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum QuestionnaireAnswerConstraint")
    }
  }

  /**
   * Operator codes for EnableWhen.operator. Every code except exists is a symbol, so EqualTo has
   * code = and prints as =.
   */
  enum class QuestionnaireItemOperator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Exists("exists", "http://hl7.org/fhir/questionnaire-enable-operator", "Exists"),
    EqualTo("=", "http://hl7.org/fhir/questionnaire-enable-operator", "Equals"),
    NotEqualTo("!=", "http://hl7.org/fhir/questionnaire-enable-operator", "Not Equals"),
    GreaterThan(">", "http://hl7.org/fhir/questionnaire-enable-operator", "Greater Than"),
    LessThan("<", "http://hl7.org/fhir/questionnaire-enable-operator", "Less Than"),
    GreaterThanOrEqualTo(">=", "http://hl7.org/fhir/questionnaire-enable-operator", "Greater or Equals"),
    LessThanOrEqualTo("<=", "http://hl7.org/fhir/questionnaire-enable-operator", "Less or Equals");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact lookup on the symbol or word: != gives NotEqualTo, while == or <> throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): QuestionnaireItemOperator =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum QuestionnaireItemOperator")
    }
  }

  /**
   * Item type codes. Entries such as Boolean, String and Integer share names with package types
   * but belong only to this enum, so QuestionnaireItemType.String is an enum entry, not the
   * package String type.
   */
  enum class QuestionnaireItemType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Group("group", "http://hl7.org/fhir/item-type", "Group"),
    Display("display", "http://hl7.org/fhir/item-type", "Display"),
    Question("question", "http://hl7.org/fhir/item-type", "Question"),
    Boolean("boolean", "http://hl7.org/fhir/item-type", "Boolean"),
    Decimal("decimal", "http://hl7.org/fhir/item-type", "Decimal"),
    Integer("integer", "http://hl7.org/fhir/item-type", "Integer"),
    Date("date", "http://hl7.org/fhir/item-type", "Date"),
    /**
     * The code keeps its camelCase form dateTime, while the entry name is DateTime.
     */
    DateTime("dateTime", "http://hl7.org/fhir/item-type", "Date Time"),
    Time("time", "http://hl7.org/fhir/item-type", "Time"),
    String("string", "http://hl7.org/fhir/item-type", "String"),
    Text("text", "http://hl7.org/fhir/item-type", "Text"),
    Url("url", "http://hl7.org/fhir/item-type", "Url"),
    Coding("coding", "http://hl7.org/fhir/item-type", "Coding"),
    Attachment("attachment", "http://hl7.org/fhir/item-type", "Attachment"),
    Reference("reference", "http://hl7.org/fhir/item-type", "Reference"),
    Quantity("quantity", "http://hl7.org/fhir/item-type", "Quantity");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact lookup: dateTime gives DateTime, but datetime throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): QuestionnaireItemType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum QuestionnaireItemType")
    }
  }

  /**
   * Choice for versionAlgorithm: either free text in the package String type or a Coding.
   */
  @Serializable(with = QuestionnaireVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : Questionnaire.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Questionnaire.VersionAlgorithm

    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * String wins when both arguments are non-null. Coding comes back only when the string is
       * null, and null when both are null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): Questionnaire.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
