/*
 * Models a questionnaire response as immutable data classes with a mutable Builder for each: a
 * resource whose Item tree holds answers, where each Answer may itself contain further Items.
 * toBuilder turns an instance and its nested elements into builders, and build turns them back
 * into a new immutable tree. An answer's value is a sealed Value with one wrapper per kind, chosen
 * by the internal from factory from nullable candidates. status is a coded enum converted by
 * fromCode and toString.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.QuestionnaireResponseItemAnswerSerializer
import dev.ohs.fhir.model.r4.serializers.QuestionnaireResponseItemAnswerValueSerializer
import dev.ohs.fhir.model.r4.serializers.QuestionnaireResponseItemSerializer
import dev.ohs.fhir.model.r4.serializers.QuestionnaireResponseSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A structured set of questions and their answers. The questions are ordered and grouped into coherent subsets, corresponding to the structure of the grouping of the questionnaire being responded to.
 */
@Serializable(with = QuestionnaireResponseSerializer::class)
@SerialName("QuestionnaireResponse")
public data class QuestionnaireResponse(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: Identifier? = null,
  public val basedOn: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val partOf: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val questionnaire: Canonical? = null,
  public val status: Enumeration<QuestionnaireResponse.QuestionnaireResponseStatus>,
  public val subject: dev.ohs.fhir.model.r4.Reference? = null,
  public val encounter: dev.ohs.fhir.model.r4.Reference? = null,
  public val authored: dev.ohs.fhir.model.r4.DateTime? = null,
  public val author: dev.ohs.fhir.model.r4.Reference? = null,
  public val source: dev.ohs.fhir.model.r4.Reference? = null,
  public val item: List<QuestionnaireResponse.Item> = emptyList(),
) : DomainResource() {
  /**
   * linkId is the only property without a default, so Item.Builder takes it alone in its
   * constructor. Child items can sit directly under the item through item or under a particular
   * answer through Answer.item, so there are two recursive paths through the tree.
   */
  @Serializable(with = QuestionnaireResponseItemSerializer::class)
  public data class Item(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val linkId: dev.ohs.fhir.model.r4.String,
    public val definition: dev.ohs.fhir.model.r4.Uri? = null,
    public val text: dev.ohs.fhir.model.r4.String? = null,
    public val answer: List<QuestionnaireResponse.Item.Answer> = emptyList(),
    public val item: List<QuestionnaireResponse.Item> = emptyList(),
  ) : BackboneElement() {
    /**
     * Every property is optional, including value, so an Answer may carry only nested items, and
     * its Builder has a no-argument constructor.
     */
    @Serializable(with = QuestionnaireResponseItemAnswerSerializer::class)
    public data class Answer(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val `value`: QuestionnaireResponse.Item.Answer.Value? = null,
      public val item: List<QuestionnaireResponse.Item> = emptyList(),
    ) : BackboneElement() {
      /**
       * Twelve-kind choice type. Its wrappers share names with Questionnaire.Item.Initial.Value
       * but are separate types, so a value of one cannot be assigned to the other without
       * rewrapping.
       */
      @Serializable(with = QuestionnaireResponseItemAnswerValueSerializer::class)
      public sealed interface Value {
        /**
         * Inside this interface Boolean names this wrapper; the wrapped type is written with its
         * full package name.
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
         * Returns this wrapper for a Boolean answer and null for the other eleven variants.
         */
        public fun asBoolean(): Boolean? = this as? Boolean

        public fun asDecimal(): Decimal? = this as? Decimal

        public fun asInteger(): Integer? = this as? Integer

        public fun asDate(): Date? = this as? Date

        public fun asDateTime(): DateTime? = this as? DateTime

        public fun asTime(): Time? = this as? Time

        public fun asString(): String? = this as? String

        /**
         * Returns null unless the answer is the Uri variant.
         */
        public fun asUri(): Uri? = this as? Uri

        public fun asAttachment(): Attachment? = this as? Attachment

        public fun asCoding(): Coding? = this as? Coding

        public fun asQuantity(): Quantity? = this as? Quantity

        public fun asReference(): Reference? = this as? Reference

        public companion object {
          /**
           * Returns the first non-null candidate in parameter order; for example, integerValue and
           * codingValue both set gives Integer. When all twelve are null it returns null, which an
           * Answer can hold because its value is nullable.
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
              // Highest priority; a set booleanValue hides every later candidate.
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
              // Lowest priority; chosen only when all eleven earlier candidates are null.
              referenceValue != null -> Reference(referenceValue)
              else -> null
            }
        }
      }

      /**
       * Builder has no constructor arguments, so every property is set inside apply; value is
       * copied unchanged.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Answer.id
          extension = this@Answer.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Answer.modifierExtension.map { it.toBuilder() }.toMutableList()
          `value` = this@Answer.`value`
          // Items nested under this answer go through Item.toBuilder, so converting one answer
          // walks every item beneath it.
          item = this@Answer.item.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Mutable form of Answer; a new builder starts with no value and no nested items.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Nullable, so an answer built without a value keeps value as null.
         */
        public var `value`: QuestionnaireResponse.Item.Answer.Value? = null

        /**
         * Builders for items nested under this answer; build calls build on each in order.
         */
        public var item: MutableList<QuestionnaireResponse.Item.Builder> = mutableListOf()

        /**
         * Builds nested item builders recursively; value is passed through as is.
         */
        public fun build(): QuestionnaireResponse.Item.Answer =
          QuestionnaireResponse.Item.Answer(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            `value` = `value`,
            item = item.map { it.build() },
          )
      }
    }

    /**
     * linkId goes to the constructor as a builder; answers and child items are converted
     * recursively through their own toBuilder.
     */
    public fun toBuilder(): Builder =
      Builder(linkId.toBuilder()).apply {
        id = this@Item.id
        extension = this@Item.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Item.modifierExtension.map { it.toBuilder() }.toMutableList()
        definition = this@Item.definition?.toBuilder()
        text = this@Item.text?.toBuilder()
        // Each answer becomes an Answer.Builder, whose nested items are converted in turn.
        answer = this@Item.answer.map { it.toBuilder() }.toMutableList()
        // Child items directly under this item, converted through this same method.
        item = this@Item.item.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable form of Item; only linkId is required, everything else starts empty or null.
     */
    public class Builder(
      public var linkId: dev.ohs.fhir.model.r4.String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var definition: dev.ohs.fhir.model.r4.Uri.Builder? = null

      public var text: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * Builders for the answers, in order; build calls build on each.
       */
      public var answer: MutableList<QuestionnaireResponse.Item.Answer.Builder> = mutableListOf()

      public var item: MutableList<QuestionnaireResponse.Item.Builder> = mutableListOf()

      /**
       * Nested answers and items are built through their own build, so one call rebuilds the whole
       * subtree beneath this item.
       */
      public fun build(): QuestionnaireResponse.Item =
        QuestionnaireResponse.Item(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          linkId = linkId.build(),
          definition = definition?.build(),
          text = text?.build(),
          answer = answer.map { it.build() },
          item = item.map { it.build() },
        )
    }
  }

  /**
   * Lifecycle status codes for a response. Each entry carries its code, the code system it belongs
   * to and a display label.
   */
  public enum class QuestionnaireResponseStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * The code is hyphenated lower case, "in-progress", while the entry name is InProgress.
     */
    InProgress("in-progress", "http://hl7.org/fhir/questionnaire-answers-status", "In Progress"),
    Completed("completed", "http://hl7.org/fhir/questionnaire-answers-status", "Completed"),
    Amended("amended", "http://hl7.org/fhir/questionnaire-answers-status", "Amended"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/questionnaire-answers-status", "Entered in Error"),
    Stopped("stopped", "http://hl7.org/fhir/questionnaire-answers-status", "Stopped");

    /**
     * Returns the code, so printing EnteredInError gives "entered-in-error".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the five codes; anything else, such as "In Progress",
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): QuestionnaireResponseStatus =
        when (code) {
          "in-progress" -> InProgress
          "completed" -> Completed
          "amended" -> Amended
          "entered-in-error" -> EnteredInError
          "stopped" -> Stopped
          else -> throw IllegalArgumentException("Unknown code $code for enum QuestionnaireResponseStatus")
        }
    }
  }

  /**
   * status is the only required value and goes to the constructor; nullable elements are converted
   * only when present, and lists are rebuilt element by element.
   */
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@QuestionnaireResponse.id
      meta = this@QuestionnaireResponse.meta?.toBuilder()
      implicitRules = this@QuestionnaireResponse.implicitRules?.toBuilder()
      language = this@QuestionnaireResponse.language?.toBuilder()
      text = this@QuestionnaireResponse.text?.toBuilder()
      contained = this@QuestionnaireResponse.contained.map { it.toBuilder() }.toMutableList()
      extension = this@QuestionnaireResponse.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@QuestionnaireResponse.modifierExtension.map { it.toBuilder() }.toMutableList()
      // A single optional identifier rather than a list, so it is converted only when present.
      identifier = this@QuestionnaireResponse.identifier?.toBuilder()
      basedOn = this@QuestionnaireResponse.basedOn.map { it.toBuilder() }.toMutableList()
      partOf = this@QuestionnaireResponse.partOf.map { it.toBuilder() }.toMutableList()
      questionnaire = this@QuestionnaireResponse.questionnaire?.toBuilder()
      subject = this@QuestionnaireResponse.subject?.toBuilder()
      encounter = this@QuestionnaireResponse.encounter?.toBuilder()
      authored = this@QuestionnaireResponse.authored?.toBuilder()
      author = this@QuestionnaireResponse.author?.toBuilder()
      source = this@QuestionnaireResponse.source?.toBuilder()
      // Starts the recursive conversion of every item and of the items under each answer.
      item = this@QuestionnaireResponse.item.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable form of QuestionnaireResponse, subclassing DomainResource.Builder; build is overridden
   * to return a QuestionnaireResponse.
   */
  public class Builder(
    public var status: Enumeration<QuestionnaireResponse.QuestionnaireResponseStatus>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * Single nullable builder; build keeps it null when unset.
     */
    public var identifier: Identifier.Builder? = null

    public var basedOn: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var partOf: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var questionnaire: Canonical.Builder? = null

    public var subject: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var encounter: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var authored: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var author: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var source: dev.ohs.fhir.model.r4.Reference.Builder? = null

    /**
     * Builders for the top-level items; build calls build on each, and nested answers and items
     * follow.
     */
    public var item: MutableList<QuestionnaireResponse.Item.Builder> = mutableListOf()

    /**
     * Only status must be set; unset nullable builders give null, and every list is built in
     * order, including the whole item tree.
     */
    public override fun build(): QuestionnaireResponse =
      QuestionnaireResponse(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier?.build(),
        basedOn = basedOn.map { it.build() },
        partOf = partOf.map { it.build() },
        questionnaire = questionnaire?.build(),
        status = status,
        subject = subject?.build(),
        encounter = encounter?.build(),
        authored = authored?.build(),
        author = author?.build(),
        source = source?.build(),
        item = item.map { it.build() },
      )
  }
}
