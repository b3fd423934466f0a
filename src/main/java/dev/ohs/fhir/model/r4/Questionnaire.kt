/*
 * Models a questionnaire resource as immutable data classes, each paired with a mutable Builder,
 * with nested Item elements that can hold further Items to any depth. toBuilder turns an instance
 * and everything nested under it into builders, and build turns those builders back into a new
 * immutable tree, calling build on each nested builder on the way down. Fields that can hold one
 * of several kinds of value use sealed interfaces with one wrapper class per kind, as* accessors
 * for reading a kind, and an internal from factory that picks the kind from a set of nullable
 * candidates. Coded fields use enums whose fromCode and toString convert to and from their codes.
 * The resource, its backbone elements and its value interfaces name custom serializers through the
 * kotlinx.serialization annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.QuestionnaireItemAnswerOptionSerializer
import dev.ohs.fhir.model.r4.serializers.QuestionnaireItemAnswerOptionValueSerializer
import dev.ohs.fhir.model.r4.serializers.QuestionnaireItemEnableWhenAnswerSerializer
import dev.ohs.fhir.model.r4.serializers.QuestionnaireItemEnableWhenSerializer
import dev.ohs.fhir.model.r4.serializers.QuestionnaireItemInitialSerializer
import dev.ohs.fhir.model.r4.serializers.QuestionnaireItemInitialValueSerializer
import dev.ohs.fhir.model.r4.serializers.QuestionnaireItemSerializer
import dev.ohs.fhir.model.r4.serializers.QuestionnaireSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A structured set of questions intended to guide the collection of answers from end-users. Questionnaires provide detailed control over order, presentation, phraseology and grouping to allow coherent, consistent data collection.
 */
@Serializable(with = QuestionnaireSerializer::class)
@SerialName("Questionnaire")
public data class Questionnaire(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: dev.ohs.fhir.model.r4.Uri? = null,
  public val identifier: List<Identifier> = emptyList(),
  public val version: dev.ohs.fhir.model.r4.String? = null,
  public val name: dev.ohs.fhir.model.r4.String? = null,
  public val title: dev.ohs.fhir.model.r4.String? = null,
  public val derivedFrom: List<Canonical> = emptyList(),
  public val status: Enumeration<PublicationStatus>,
  public val experimental: dev.ohs.fhir.model.r4.Boolean? = null,
  public val subjectType: List<Enumeration<ResourceType>> = emptyList(),
  public val date: dev.ohs.fhir.model.r4.DateTime? = null,
  public val publisher: dev.ohs.fhir.model.r4.String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val copyright: Markdown? = null,
  public val approvalDate: dev.ohs.fhir.model.r4.Date? = null,
  public val lastReviewDate: dev.ohs.fhir.model.r4.Date? = null,
  public val effectivePeriod: Period? = null,
  public val code: List<dev.ohs.fhir.model.r4.Coding> = emptyList(),
  public val item: List<Questionnaire.Item> = emptyList(),
) : DomainResource() {
  // One entry of the questionnaire; its own item list holds child entries, so the structure is a
  // tree and toBuilder and build walk it to full depth. linkId and type are the only properties
  // without defaults, which is why Item.Builder takes exactly those two in its constructor.
  // Encoding and decoding go through QuestionnaireItemSerializer instead of a generated
  // serializer.
  @Serializable(with = QuestionnaireItemSerializer::class)
  public data class Item(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val linkId: dev.ohs.fhir.model.r4.String,
    public val definition: dev.ohs.fhir.model.r4.Uri? = null,
    public val code: List<dev.ohs.fhir.model.r4.Coding> = emptyList(),
    public val prefix: dev.ohs.fhir.model.r4.String? = null,
    public val text: dev.ohs.fhir.model.r4.String? = null,
    public val type: Enumeration<Questionnaire.QuestionnaireItemType>,
    public val enableWhen: List<Questionnaire.Item.EnableWhen> = emptyList(),
    public val enableBehavior: Enumeration<Questionnaire.EnableWhenBehavior>? = null,
    public val required: dev.ohs.fhir.model.r4.Boolean? = null,
    public val repeats: dev.ohs.fhir.model.r4.Boolean? = null,
    public val readOnly: dev.ohs.fhir.model.r4.Boolean? = null,
    public val maxLength: dev.ohs.fhir.model.r4.Integer? = null,
    public val answerValueSet: Canonical? = null,
    public val answerOption: List<Questionnaire.Item.AnswerOption> = emptyList(),
    public val initial: List<Questionnaire.Item.Initial> = emptyList(),
    public val item: List<Questionnaire.Item> = emptyList(),
  ) : BackboneElement() {
    /**
     * Condition attached to an item. question, operator and answer have no defaults, so an
     * EnableWhen cannot be made without all three, and its Builder asks for them up front. answer
     * holds exactly one typed value through the sealed Answer interface.
     */
    @Serializable(with = QuestionnaireItemEnableWhenSerializer::class)
    public data class EnableWhen(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val question: dev.ohs.fhir.model.r4.String,
      public val operator: Enumeration<Questionnaire.QuestionnaireItemOperator>,
      public val answer: Questionnaire.Item.EnableWhen.Answer,
    ) : BackboneElement() {
      /**
       * Choice type for the value an EnableWhen compares against, with one nested wrapper per
       * allowed kind. Inside this interface, names such as Boolean, String and Integer refer to
       * these wrappers and not to Kotlin's types, which is why each wrapped type is written with
       * its full package name.
       */
      @Serializable(with = QuestionnaireItemEnableWhenAnswerSerializer::class)
      public sealed interface Answer {
        /**
         * Wraps the package's Boolean element; as a data class it compares equal to another
         * Boolean answer whenever the wrapped values are equal.
         */
        public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Answer

        public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : Answer

        public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Answer

        public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Answer

        public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Answer

        public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Answer

        public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Answer

        public data class Coding(public val `value`: dev.ohs.fhir.model.r4.Coding) : Answer

        /**
         * Quantity and Decimal are allowed here but have no wrapper in AnswerOption.Value, so a
         * condition can compare against kinds an answer option cannot offer.
         */
        public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Answer

        public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Answer

        /**
         * Safe cast: returns this wrapper when the answer is the Boolean variant and null for each
         * of the other nine, so callers can probe one kind without writing a when over all of
         * them.
         */
        public fun asBoolean(): Boolean? = this as? Boolean

        public fun asDecimal(): Decimal? = this as? Decimal

        public fun asInteger(): Integer? = this as? Integer

        public fun asDate(): Date? = this as? Date

        public fun asDateTime(): DateTime? = this as? DateTime

        public fun asTime(): Time? = this as? Time

        /**
         * Returns the String wrapper, not a Kotlin string; callers read the wrapped element
         * through its value property.
         */
        public fun asString(): String? = this as? String

        public fun asCoding(): Coding? = this as? Coding

        public fun asQuantity(): Quantity? = this as? Quantity

        public fun asReference(): Reference? = this as? Reference

        public companion object {
          /**
           * Builds an Answer from one nullable candidate per kind. The when tests the candidates
           * in parameter order and returns the first non-null one, so if answerInteger and
           * answerString are both set the result is Integer and the string is dropped. When all
           * ten are null the result is null, not an exception, and the caller must handle that.
           * Being internal, it can be called only from inside this module.
           */
          internal fun from(
            answerBoolean: dev.ohs.fhir.model.r4.Boolean?,
            answerDecimal: dev.ohs.fhir.model.r4.Decimal?,
            answerInteger: dev.ohs.fhir.model.r4.Integer?,
            answerDate: dev.ohs.fhir.model.r4.Date?,
            answerDateTime: dev.ohs.fhir.model.r4.DateTime?,
            answerTime: dev.ohs.fhir.model.r4.Time?,
            answerString: dev.ohs.fhir.model.r4.String?,
            answerCoding: dev.ohs.fhir.model.r4.Coding?,
            answerQuantity: dev.ohs.fhir.model.r4.Quantity?,
            answerReference: dev.ohs.fhir.model.r4.Reference?,
          ): Answer? =
            when {
              // Boolean is tested first. The order of these branches is the tie-break rule, so
              // reordering them changes which value survives when several candidates are set.
              answerBoolean != null -> Boolean(answerBoolean)
              answerDecimal != null -> Decimal(answerDecimal)
              answerInteger != null -> Integer(answerInteger)
              answerDate != null -> Date(answerDate)
              answerDateTime != null -> DateTime(answerDateTime)
              answerTime != null -> Time(answerTime)
              answerString != null -> String(answerString)
              answerCoding != null -> Coding(answerCoding)
              answerQuantity != null -> Quantity(answerQuantity)
              // Reference is tested last and wins only when every earlier candidate is null.
              answerReference != null -> Reference(answerReference)
              else -> null
            }
        }
      }

      /**
       * The required values go to the Builder constructor. question becomes its own builder, while
       * operator and answer are passed unchanged because the Builder holds them in the same form
       * as this class. The optional values are then set inside apply.
       */
      public fun toBuilder(): Builder =
        Builder(question.toBuilder(), operator, answer).apply {
          // Inside apply the receiver is the Builder, so this@EnableWhen is needed to read the
          // source instance; an unqualified id would copy the builder's own null back onto itself.
          id = this@EnableWhen.id
          // Each extension is converted through its own toBuilder into a new mutable list, so
          // adding or removing entries on the builder leaves this instance's list untouched.
          extension = this@EnableWhen.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@EnableWhen.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Mutable counterpart of EnableWhen. Every property can be reassigned after construction.
       * build reads the current state on each call, so changes made after one build show up in the
       * next.
       */
      public class Builder(
        public var question: dev.ohs.fhir.model.r4.String.Builder,
        public var operator: Enumeration<Questionnaire.QuestionnaireItemOperator>,
        public var answer: Questionnaire.Item.EnableWhen.Answer,
      ) {
        /**
         * Plain Kotlin string rather than a builder, so build passes it through unchanged.
         */
        public var id: kotlin.String? = null

        /**
         * Kept as builders so entries can be edited in place before build converts each one; map
         * keeps the list order.
         */
        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Calls build on every nested builder. answer is passed through as is, since the Answer
         * wrappers have only val properties and need no builder step.
         */
        public fun build(): Questionnaire.Item.EnableWhen =
          Questionnaire.Item.EnableWhen(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            question = question.build(),
            operator = operator,
            answer = answer,
          )
      }
    }

    /**
     * One allowed answer for an item. value has no default, so the Builder takes it in its
     * constructor, while initialSelected is optional and stays null unless set.
     */
    @Serializable(with = QuestionnaireItemAnswerOptionSerializer::class)
    public data class AnswerOption(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val `value`: Questionnaire.Item.AnswerOption.Value,
      public val initialSelected: dev.ohs.fhir.model.r4.Boolean? = null,
    ) : BackboneElement() {
      /**
       * A narrower choice than EnableWhen.Answer or Initial.Value: only six kinds, with no
       * Boolean, Decimal, DateTime, Quantity, Uri or Attachment variant.
       */
      @Serializable(with = QuestionnaireItemAnswerOptionValueSerializer::class)
      public sealed interface Value {
        public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Value

        public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Value

        public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Value

        public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

        /**
         * Wraps a coded option; two Coding options are equal as data classes when their wrapped
         * codings are equal.
         */
        public data class Coding(public val `value`: dev.ohs.fhir.model.r4.Coding) : Value

        public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Value

        /**
         * Returns null for the five other variants, so for example an option holding a Coding
         * gives null here.
         */
        public fun asInteger(): Integer? = this as? Integer

        public fun asDate(): Date? = this as? Date

        public fun asTime(): Time? = this as? Time

        public fun asString(): String? = this as? String

        public fun asCoding(): Coding? = this as? Coding

        public fun asReference(): Reference? = this as? Reference

        public companion object {
          /**
           * Picks the first non-null argument in the order integer, date, time, string, coding,
           * reference; for example, a date and a coding both present gives Date. All six null
           * gives null, so a caller building an AnswerOption must handle that case, because
           * AnswerOption.value cannot be null.
           */
          internal fun from(
            integerValue: dev.ohs.fhir.model.r4.Integer?,
            dateValue: dev.ohs.fhir.model.r4.Date?,
            timeValue: dev.ohs.fhir.model.r4.Time?,
            stringValue: dev.ohs.fhir.model.r4.String?,
            codingValue: dev.ohs.fhir.model.r4.Coding?,
            referenceValue: dev.ohs.fhir.model.r4.Reference?,
          ): Value? =
            when {
              // Integer has the highest priority among the six candidates.
              integerValue != null -> Integer(integerValue)
              dateValue != null -> Date(dateValue)
              timeValue != null -> Time(timeValue)
              stringValue != null -> String(stringValue)
              codingValue != null -> Coding(codingValue)
              // Reference has the lowest priority and is chosen only when the other five are null.
              referenceValue != null -> Reference(referenceValue)
              else -> null
            }
        }
      }

      /**
       * value is passed to the constructor unchanged because it is the Builder's required argument
       * and has no builder form.
       */
      public fun toBuilder(): Builder =
        Builder(`value`).apply {
          id = this@AnswerOption.id
          extension = this@AnswerOption.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@AnswerOption.modifierExtension.map { it.toBuilder() }.toMutableList()
          // Converted only when present; a missing initialSelected stays null and does not become
          // an empty builder.
          initialSelected = this@AnswerOption.initialSelected?.toBuilder()
        }

      /**
       * Mutable form of AnswerOption; value can be swapped for another variant before build.
       */
      public class Builder(
        public var `value`: Questionnaire.Item.AnswerOption.Value,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Nullable, so leaving it unset produces an option with no initialSelected at all.
         */
        public var initialSelected: dev.ohs.fhir.model.r4.Boolean.Builder? = null

        /**
         * initialSelected?.build() keeps an unset flag as null in the result, and value is copied
         * as is.
         */
        public fun build(): Questionnaire.Item.AnswerOption =
          Questionnaire.Item.AnswerOption(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            `value` = `value`,
            initialSelected = initialSelected?.build(),
          )
      }
    }

    /**
     * Initial value for an item. value has no default, so every Initial carries exactly one typed
     * value, and its Builder requires it.
     */
    @Serializable(with = QuestionnaireItemInitialSerializer::class)
    public data class Initial(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val `value`: Questionnaire.Item.Initial.Value,
    ) : BackboneElement() {
      /**
       * Twelve-kind choice type, the widest of the three choice types on Item; it adds Uri and
       * Attachment, which EnableWhen.Answer lacks.
       */
      @Serializable(with = QuestionnaireItemInitialValueSerializer::class)
      public sealed interface Value {
        public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

        public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : Value

        public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Value

        public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Value

        public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Value

        public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Value

        public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

        /**
         * Uri has a wrapper here but none in EnableWhen.Answer or AnswerOption.Value.
         */
        public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Value

        /**
         * Wraps an Attachment element, one of the two kinds found only in this choice type among
         * the three on Item.
         */
        public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Value

        public data class Coding(public val `value`: dev.ohs.fhir.model.r4.Coding) : Value

        public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

        public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Value

        /**
         * Returns null unless this is the Boolean variant; the same pattern holds for each as*
         * accessor below.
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
           * Tests twelve candidates from booleanValue first to referenceValue last and returns the
           * first non-null one; for example, decimalValue and stringValue both set gives Decimal.
           * All twelve null gives null.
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
              // Highest priority; a set booleanValue hides every other candidate.
              booleanValue != null -> Boolean(booleanValue)
              decimalValue != null -> Decimal(decimalValue)
              integerValue != null -> Integer(integerValue)
              dateValue != null -> Date(dateValue)
              dateTimeValue != null -> DateTime(dateTimeValue)
              timeValue != null -> Time(timeValue)
              stringValue != null -> String(stringValue)
              // Uri comes after string and before attachment, so a string and a uri both present
              // yield the String variant.
              uriValue != null -> Uri(uriValue)
              attachmentValue != null -> Attachment(attachmentValue)
              codingValue != null -> Coding(codingValue)
              quantityValue != null -> Quantity(quantityValue)
              // Lowest priority; chosen only when all eleven earlier candidates are null.
              referenceValue != null -> Reference(referenceValue)
              else -> null
            }
        }
      }

      /**
       * value goes to the constructor unchanged; only id and the extension lists are set
       * afterwards, as Initial has no other properties.
       */
      public fun toBuilder(): Builder =
        Builder(`value`).apply {
          id = this@Initial.id
          // Each extension becomes a new builder in a new mutable list, separate from this
          // instance's list.
          extension = this@Initial.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Initial.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Mutable form of Initial; value can be replaced by any of the twelve variants before build.
       */
      public class Builder(
        public var `value`: Questionnaire.Item.Initial.Value,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Extension builders are built in list order; value is passed through unchanged.
         */
        public fun build(): Questionnaire.Item.Initial =
          Questionnaire.Item.Initial(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            `value` = `value`,
          )
      }
    }

    /**
     * Recursive: each child item calls this same method, so a tree three levels deep becomes three
     * levels of builders in one call. Every nested list becomes a new mutable list of builders.
     */
    public fun toBuilder(): Builder =
      Builder(linkId.toBuilder(), type).apply {
        // this@Item reads the source item, since inside apply an unqualified name refers to the
        // Builder's property.
        id = this@Item.id
        extension = this@Item.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Item.modifierExtension.map { it.toBuilder() }.toMutableList()
        definition = this@Item.definition?.toBuilder()
        code = this@Item.code.map { it.toBuilder() }.toMutableList()
        prefix = this@Item.prefix?.toBuilder()
        text = this@Item.text?.toBuilder()
        // Each condition is converted through EnableWhen.toBuilder, so its question also becomes
        // an editable builder.
        enableWhen = this@Item.enableWhen.map { it.toBuilder() }.toMutableList()
        // Assigned directly, matching the Builder's property type; there is no builder step for
        // this value.
        enableBehavior = this@Item.enableBehavior
        required = this@Item.required?.toBuilder()
        repeats = this@Item.repeats?.toBuilder()
        readOnly = this@Item.readOnly?.toBuilder()
        maxLength = this@Item.maxLength?.toBuilder()
        // Converted only when present; an item with no answerValueSet keeps a null builder.
        answerValueSet = this@Item.answerValueSet?.toBuilder()
        // Answer options keep their order; each one's value is shared with the new builder and not
        // rebuilt.
        answerOption = this@Item.answerOption.map { it.toBuilder() }.toMutableList()
        initial = this@Item.initial.map { it.toBuilder() }.toMutableList()
        // Recursion point: every child item becomes an Item.Builder through this same method.
        item = this@Item.item.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable form of Item. linkId and type are required in the constructor because Item gives
     * them no defaults; every other property starts empty or null.
     */
    public class Builder(
      public var linkId: dev.ohs.fhir.model.r4.String.Builder,
      public var type: Enumeration<Questionnaire.QuestionnaireItemType>,
    ) {
      /**
       * Plain Kotlin string, passed through unchanged by build.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var definition: dev.ohs.fhir.model.r4.Uri.Builder? = null

      public var code: MutableList<dev.ohs.fhir.model.r4.Coding.Builder> = mutableListOf()

      public var prefix: dev.ohs.fhir.model.r4.String.Builder? = null

      public var text: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * Builders for the conditions; build turns each back into an EnableWhen in the same order.
       */
      public var enableWhen: MutableList<Questionnaire.Item.EnableWhen.Builder> = mutableListOf()

      /**
       * Left null, the built item has no enableBehavior.
       */
      public var enableBehavior: Enumeration<Questionnaire.EnableWhenBehavior>? = null

      public var required: dev.ohs.fhir.model.r4.Boolean.Builder? = null

      public var repeats: dev.ohs.fhir.model.r4.Boolean.Builder? = null

      public var readOnly: dev.ohs.fhir.model.r4.Boolean.Builder? = null

      /**
       * Nullable builder; build keeps it null when unset.
       */
      public var maxLength: dev.ohs.fhir.model.r4.Integer.Builder? = null

      public var answerValueSet: Canonical.Builder? = null

      /**
       * Builders for the allowed answers; each one already holds its required value.
       */
      public var answerOption: MutableList<Questionnaire.Item.AnswerOption.Builder> = mutableListOf()

      /**
       * Builders for the initial values; empty by default, so a built item has no initial values
       * unless some are added.
       */
      public var initial: MutableList<Questionnaire.Item.Initial.Builder> = mutableListOf()

      /**
       * Child item builders; build calls build on each, which in turn builds its own children.
       */
      public var item: MutableList<Questionnaire.Item.Builder> = mutableListOf()

      /**
       * Builds depth first: item.map calls build on each child builder, which builds its own
       * children, so the whole subtree is rebuilt. map keeps the order of every list, and nullable
       * builders stay null when unset.
       */
      public fun build(): Questionnaire.Item =
        Questionnaire.Item(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          linkId = linkId.build(),
          definition = definition?.build(),
          code = code.map { it.build() },
          prefix = prefix?.build(),
          text = text?.build(),
          type = type,
          enableWhen = enableWhen.map { it.build() },
          enableBehavior = enableBehavior,
          required = required?.build(),
          repeats = repeats?.build(),
          readOnly = readOnly?.build(),
          maxLength = maxLength?.build(),
          answerValueSet = answerValueSet?.build(),
          answerOption = answerOption.map { it.build() },
          initial = initial.map { it.build() },
          item = item.map { it.build() },
        )
    }
  }

  // Code list for how several enableWhen conditions on one item combine. Each entry carries its
  // code, the code system it belongs to and a display label.
  public enum class EnableWhenBehavior(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * The entry name is capitalised while the code is lower case; fromCode matches the code, not
     * the entry name.
     */
    All("all", "http://hl7.org/fhir/questionnaire-enable-behavior", "All"),
    Any("any", "http://hl7.org/fhir/questionnaire-enable-behavior", "Any");

    /**
     * Returns the code, so string templates print "all" rather than the entry name All.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the code: "any" gives Any, while "Any" throws
       * IllegalArgumentException with the rejected code in the message.
       */
      public fun fromCode(code: kotlin.String): EnableWhenBehavior =
        when (code) {
          "all" -> All
          "any" -> Any
          else -> throw IllegalArgumentException("Unknown code $code for enum EnableWhenBehavior")
        }
    }
  }

  // Comparison operators an EnableWhen can use. The codes are symbols, except exists.
  public enum class QuestionnaireItemOperator(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * The only code that is a word rather than a symbol.
     */
    Exists("exists", "http://hl7.org/fhir/questionnaire-enable-operator", "Exists"),
    Equals("=", "http://hl7.org/fhir/questionnaire-enable-operator", "Equals"),
    NotEquals("!=", "http://hl7.org/fhir/questionnaire-enable-operator", "Not Equals"),
    GreaterThan(">", "http://hl7.org/fhir/questionnaire-enable-operator", "Greater Than"),
    LessThan("<", "http://hl7.org/fhir/questionnaire-enable-operator", "Less Than"),
    /**
     * The code is the two characters >=; fromCode(">=") returns this entry, so toString and
     * fromCode round-trip.
     */
    GreaterOrEquals(">=", "http://hl7.org/fhir/questionnaire-enable-operator", "Greater or Equals"),
    LessOrEquals("<=", "http://hl7.org/fhir/questionnaire-enable-operator", "Less or Equals");

    /**
     * Returns the symbol, so printing Equals gives "=" and not "Equals".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Needs an exact match: "=" gives Equals, while "==" or "exists " with a trailing space
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): QuestionnaireItemOperator =
        when (code) {
          "exists" -> Exists
          "=" -> Equals
          "!=" -> NotEquals
          ">" -> GreaterThan
          "<" -> LessThan
          ">=" -> GreaterOrEquals
          "<=" -> LessOrEquals
          else -> throw IllegalArgumentException("Unknown code $code for enum QuestionnaireItemOperator")
        }
    }
  }

  // Kinds of questionnaire item. Entries such as Boolean, String and Date share names with Kotlin
  // and package types; inside this enum those names refer to the entries, which is why the
  // properties are typed kotlin.String.
  public enum class QuestionnaireItemType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Group("group", "http://hl7.org/fhir/item-type", "Group"),
    Display("display", "http://hl7.org/fhir/item-type", "Display"),
    Question("question", "http://hl7.org/fhir/item-type", "Question"),
    Boolean("boolean", "http://hl7.org/fhir/item-type", "Boolean"),
    Decimal("decimal", "http://hl7.org/fhir/item-type", "Decimal"),
    Integer("integer", "http://hl7.org/fhir/item-type", "Integer"),
    Date("date", "http://hl7.org/fhir/item-type", "Date"),
    /**
     * The code is camel case "dateTime", so fromCode("datetime") throws.
     */
    DateTime("dateTime", "http://hl7.org/fhir/item-type", "Date Time"),
    Time("time", "http://hl7.org/fhir/item-type", "Time"),
    String("string", "http://hl7.org/fhir/item-type", "String"),
    Text("text", "http://hl7.org/fhir/item-type", "Text"),
    Url("url", "http://hl7.org/fhir/item-type", "Url"),
    Choice("choice", "http://hl7.org/fhir/item-type", "Choice"),
    /**
     * Hyphenated code: the entry is OpenChoice but the code is "open-choice".
     */
    OpenChoice("open-choice", "http://hl7.org/fhir/item-type", "Open Choice"),
    Attachment("attachment", "http://hl7.org/fhir/item-type", "Attachment"),
    Reference("reference", "http://hl7.org/fhir/item-type", "Reference"),
    Quantity("quantity", "http://hl7.org/fhir/item-type", "Quantity");

    /**
     * Returns the code, so string templates print "open-choice" for OpenChoice.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps each of the seventeen codes to its entry and throws IllegalArgumentException for any
       * other string.
       */
      public fun fromCode(code: kotlin.String): QuestionnaireItemType =
        when (code) {
          "group" -> Group
          "display" -> Display
          "question" -> Question
          "boolean" -> Boolean
          "decimal" -> Decimal
          "integer" -> Integer
          "date" -> Date
          "dateTime" -> DateTime
          "time" -> Time
          "string" -> String
          "text" -> Text
          "url" -> Url
          "choice" -> Choice
          "open-choice" -> OpenChoice
          "attachment" -> Attachment
          "reference" -> Reference
          "quantity" -> Quantity
          else -> throw IllegalArgumentException("Unknown code $code for enum QuestionnaireItemType")
        }
    }
  }

  // status is the only required value, so it goes to the Builder constructor; every other property
  // is set afterwards inside apply. Nested elements become builders through their own toBuilder,
  // and nullable ones are converted only when present.
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@Questionnaire.id
      meta = this@Questionnaire.meta?.toBuilder()
      implicitRules = this@Questionnaire.implicitRules?.toBuilder()
      language = this@Questionnaire.language?.toBuilder()
      text = this@Questionnaire.text?.toBuilder()
      // Each contained resource becomes a Resource.Builder through its own toBuilder, whatever its
      // concrete type.
      contained = this@Questionnaire.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Questionnaire.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Questionnaire.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@Questionnaire.url?.toBuilder()
      identifier = this@Questionnaire.identifier.map { it.toBuilder() }.toMutableList()
      version = this@Questionnaire.version?.toBuilder()
      name = this@Questionnaire.name?.toBuilder()
      title = this@Questionnaire.title?.toBuilder()
      derivedFrom = this@Questionnaire.derivedFrom.map { it.toBuilder() }.toMutableList()
      experimental = this@Questionnaire.experimental?.toBuilder()
      // Assigned directly, not converted: the builder then refers to this instance's list. Because
      // the property is a read-only List, changing it means assigning a new list.
      subjectType = this@Questionnaire.subjectType
      date = this@Questionnaire.date?.toBuilder()
      publisher = this@Questionnaire.publisher?.toBuilder()
      contact = this@Questionnaire.contact.map { it.toBuilder() }.toMutableList()
      description = this@Questionnaire.description?.toBuilder()
      useContext = this@Questionnaire.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@Questionnaire.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@Questionnaire.purpose?.toBuilder()
      copyright = this@Questionnaire.copyright?.toBuilder()
      approvalDate = this@Questionnaire.approvalDate?.toBuilder()
      lastReviewDate = this@Questionnaire.lastReviewDate?.toBuilder()
      effectivePeriod = this@Questionnaire.effectivePeriod?.toBuilder()
      code = this@Questionnaire.code.map { it.toBuilder() }.toMutableList()
      // Starts the recursive conversion of the whole item tree through Item.toBuilder.
      item = this@Questionnaire.item.map { it.toBuilder() }.toMutableList()
    }

  // Mutable form of Questionnaire, subclassing DomainResource.Builder so it can stand in where a
  // generic builder is expected; build is overridden to return a Questionnaire.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    /**
     * Plain Kotlin string, copied unchanged by build.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Builders for contained resources of any type; build calls build on each.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var version: dev.ohs.fhir.model.r4.String.Builder? = null

    public var name: dev.ohs.fhir.model.r4.String.Builder? = null

    public var title: dev.ohs.fhir.model.r4.String.Builder? = null

    public var derivedFrom: MutableList<Canonical.Builder> = mutableListOf()

    public var experimental: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    /**
     * Declared as a read-only List even though it starts as a mutable list, so callers replace the
     * whole list rather than add to it.
     */
    public var subjectType: List<Enumeration<ResourceType>> = mutableListOf()

    public var date: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var publisher: dev.ohs.fhir.model.r4.String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var copyright: Markdown.Builder? = null

    public var approvalDate: dev.ohs.fhir.model.r4.Date.Builder? = null

    public var lastReviewDate: dev.ohs.fhir.model.r4.Date.Builder? = null

    public var effectivePeriod: Period.Builder? = null

    public var code: MutableList<dev.ohs.fhir.model.r4.Coding.Builder> = mutableListOf()

    /**
     * Builders for the top-level items; each one holds its own children.
     */
    public var item: MutableList<Questionnaire.Item.Builder> = mutableListOf()

    /**
     * Only status must be set, since it has no default; unset nullable builders give null and
     * empty lists stay empty. Nested builders are built recursively, so one call rebuilds the
     * whole item tree.
     */
    public override fun build(): Questionnaire =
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
        name = name?.build(),
        title = title?.build(),
        derivedFrom = derivedFrom.map { it.build() },
        status = status,
        experimental = experimental?.build(),
        subjectType = subjectType,
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        code = code.map { it.build() },
        item = item.map { it.build() },
      )
  }
}
