/*
 * Models a filled-in questionnaire as an immutable tree of data classes, each paired with a
 * mutable Builder that converts back and forth. toBuilder turns every nested element into its own
 * builder and every list into a fresh mutable list, and build walks the same fields in reverse.
 * Items nest both through Item.item and through Answer.item, so both conversions recurse to
 * whatever depth the tree has. Answer values are a sealed choice of twelve typed wrappers, and the
 * response status is a closed enum parsed from its code string. Each type is encoded by the
 * serializer class named in its annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.QuestionnaireResponseItemAnswerSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireResponseItemAnswerValueSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireResponseItemSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireResponseSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A structured set of questions and their answers. */
@SerialName("QuestionnaireResponse")
@Serializable(with = QuestionnaireResponseSerializer::class)
data class QuestionnaireResponse(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: Identifier? = null,
  val basedOn: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val partOf: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val questionnaire: Canonical? = null,
  val status: Enumeration<QuestionnaireResponse.QuestionnaireResponseStatus>,
  val subject: dev.ohs.fhir.model.r4b.Reference? = null,
  val encounter: dev.ohs.fhir.model.r4b.Reference? = null,
  val authored: dev.ohs.fhir.model.r4b.DateTime? = null,
  val author: dev.ohs.fhir.model.r4b.Reference? = null,
  val source: dev.ohs.fhir.model.r4b.Reference? = null,
  val item: List<QuestionnaireResponse.Item> = emptyList(),
) : DomainResource() {
  /**
   * Status goes into the Builder constructor unchanged, because it is the one field the Builder
   * requires. Every other nested value becomes its own builder, and nulls stay null through the ?.
   * calls. Each list is mapped into a new MutableList, so adding to or removing from the builder's
   * lists never alters this response's lists.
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
    b.identifier = identifier?.toBuilder()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.partOf = partOf.map { it.toBuilder() }.toMutableList()
    b.questionnaire = questionnaire?.toBuilder()
    b.subject = subject?.toBuilder()
    b.encounter = encounter?.toBuilder()
    b.authored = authored?.toBuilder()
    b.author = author?.toBuilder()
    b.source = source?.toBuilder()
    // Each item converts through Item.toBuilder, which recurses into child items and answers, so
    // the whole item tree is converted before this builder is returned.
    b.item = item.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Status is the only constructor parameter because it is the only QuestionnaireResponse field
   * without a default. Every other property starts as null or an empty list, so
   * Builder(status).build() yields a response holding just that status.
   */
  open class Builder(
    open var status: Enumeration<QuestionnaireResponse.QuestionnaireResponseStatus>,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain kotlin.String rather than a builder, so it is passed through unchanged in
     * both directions.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: Identifier.Builder? = null
    open var basedOn: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var partOf: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var questionnaire: Canonical.Builder? = null
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var encounter: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var authored: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var author: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var source: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var item: MutableList<QuestionnaireResponse.Item.Builder> = mutableListOf()

    /**
     * Builds each nested builder and maps each list into a new List, so later edits to this
     * builder do not reach the returned response. Calling build twice gives two separate response
     * objects made from the same builder state.
     */
    override fun build(): QuestionnaireResponse = QuestionnaireResponse(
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

  /**
   * A single question node. linkId is the only required field, and answer and item may each be
   * empty. An item may hold child items directly through item and also beneath each answer.
   */
  @Serializable(with = QuestionnaireResponseItemSerializer::class)
  data class Item(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val linkId: dev.ohs.fhir.model.r4b.String,
    val definition: dev.ohs.fhir.model.r4b.Uri? = null,
    val text: dev.ohs.fhir.model.r4b.String? = null,
    val answer: List<QuestionnaireResponse.Item.Answer> = emptyList(),
    val item: List<QuestionnaireResponse.Item> = emptyList(),
  ) : BackboneElement() {
    /**
     * linkId is turned into a builder and handed to the constructor because Item.Builder cannot be
     * created without one. The remaining fields follow the same null-preserving, list-mapping
     * pattern as QuestionnaireResponse.toBuilder.
     */
    open fun toBuilder(): Builder = Builder(linkId.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.definition = definition?.toBuilder()
      b.text = text?.toBuilder()
      b.answer = answer.map { it.toBuilder() }.toMutableList()
      b.item = item.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Unlike the top-level Builder, this one declares no supertype. linkId is held as a builder so
     * callers can edit it before build turns it back into a value.
     */
    open class Builder(
      open var linkId: dev.ohs.fhir.model.r4b.String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var definition: dev.ohs.fhir.model.r4b.Uri.Builder? = null
      open var text: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var answer: MutableList<QuestionnaireResponse.Item.Answer.Builder> = mutableListOf()
      open var item: MutableList<QuestionnaireResponse.Item.Builder> = mutableListOf()

      /**
       * linkId.build() runs unconditionally because linkId is non-null. The answer and item lists
       * recurse through their own builders.
       */
      open fun build(): QuestionnaireResponse.Item = QuestionnaireResponse.Item(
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

    /**
     * One answer to an item. value is optional, and item carries follow-up questions nested under
     * this answer, which makes Item and Answer mutually recursive.
     */
    @Serializable(with = QuestionnaireResponseItemAnswerSerializer::class)
    data class Answer(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val value: QuestionnaireResponse.Item.Answer.Value? = null,
      val item: List<QuestionnaireResponse.Item> = emptyList(),
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        // value is assigned as is, not converted. Value has no builder, so the builder and this
        // answer refer to the same Value object, whose wrappers expose only a read-only value
        // property.
        b.value = value
        b.item = item.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Has no constructor parameters because every Answer field has a default, so
       * Builder().build() yields an answer with no value, no extensions and no nested items.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var value: QuestionnaireResponse.Item.Answer.Value? = null
        open var item: MutableList<QuestionnaireResponse.Item.Builder> = mutableListOf()

        open fun build(): QuestionnaireResponse.Item.Answer = QuestionnaireResponse.Item.Answer(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          value = value,
          item = item.map { it.build() },
        )
      }

      /**
       * Holds exactly one of twelve answer types as a sealed hierarchy, so a when over Value can
       * be exhaustive without an else branch.
       */
      @Serializable(with = QuestionnaireResponseItemAnswerValueSerializer::class)
      sealed interface Value {
        /**
         * Each as* helper returns this narrowed to one wrapper type, or null when the value holds
         * a different wrapper. For example, asInteger() on a Value.String returns null.
         */
        fun asBoolean(): QuestionnaireResponse.Item.Answer.Value.Boolean? = this as? QuestionnaireResponse.Item.Answer.Value.Boolean
        fun asDecimal(): QuestionnaireResponse.Item.Answer.Value.Decimal? = this as? QuestionnaireResponse.Item.Answer.Value.Decimal
        fun asInteger(): QuestionnaireResponse.Item.Answer.Value.Integer? = this as? QuestionnaireResponse.Item.Answer.Value.Integer
        fun asDate(): QuestionnaireResponse.Item.Answer.Value.Date? = this as? QuestionnaireResponse.Item.Answer.Value.Date
        fun asDateTime(): QuestionnaireResponse.Item.Answer.Value.DateTime? = this as? QuestionnaireResponse.Item.Answer.Value.DateTime
        fun asTime(): QuestionnaireResponse.Item.Answer.Value.Time? = this as? QuestionnaireResponse.Item.Answer.Value.Time
        fun asString(): QuestionnaireResponse.Item.Answer.Value.String? = this as? QuestionnaireResponse.Item.Answer.Value.String
        fun asUri(): QuestionnaireResponse.Item.Answer.Value.Uri? = this as? QuestionnaireResponse.Item.Answer.Value.Uri
        fun asAttachment(): QuestionnaireResponse.Item.Answer.Value.Attachment? = this as? QuestionnaireResponse.Item.Answer.Value.Attachment
        fun asCoding(): QuestionnaireResponse.Item.Answer.Value.Coding? = this as? QuestionnaireResponse.Item.Answer.Value.Coding
        fun asQuantity(): QuestionnaireResponse.Item.Answer.Value.Quantity? = this as? QuestionnaireResponse.Item.Answer.Value.Quantity
        fun asReference(): QuestionnaireResponse.Item.Answer.Value.Reference? = this as? QuestionnaireResponse.Item.Answer.Value.Reference

        /**
         * The wrapped types are written fully qualified because inside Value a bare Boolean,
         * String or Reference would resolve to these nested classes themselves rather than to the
         * package's types.
         */
        data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : QuestionnaireResponse.Item.Answer.Value
        data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : QuestionnaireResponse.Item.Answer.Value
        data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : QuestionnaireResponse.Item.Answer.Value
        data class Date(val value: dev.ohs.fhir.model.r4b.Date) : QuestionnaireResponse.Item.Answer.Value
        data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : QuestionnaireResponse.Item.Answer.Value
        data class Time(val value: dev.ohs.fhir.model.r4b.Time) : QuestionnaireResponse.Item.Answer.Value
        data class String(val value: dev.ohs.fhir.model.r4b.String) : QuestionnaireResponse.Item.Answer.Value
        data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : QuestionnaireResponse.Item.Answer.Value
        data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : QuestionnaireResponse.Item.Answer.Value
        data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : QuestionnaireResponse.Item.Answer.Value
        data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : QuestionnaireResponse.Item.Answer.Value
        data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : QuestionnaireResponse.Item.Answer.Value

        companion object {
          /**
           * Wraps the first non-null argument in parameter order and ignores the rest, so the
           * branch order below sets the precedence. If integerValue and stringValue are both
           * non-null and all earlier ones are null, the result is Value.Integer and the string is
           * dropped. If all twelve are null, the result is null.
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
          ): QuestionnaireResponse.Item.Answer.Value? = when {
            booleanValue != null -> QuestionnaireResponse.Item.Answer.Value.Boolean(booleanValue)
            decimalValue != null -> QuestionnaireResponse.Item.Answer.Value.Decimal(decimalValue)
            integerValue != null -> QuestionnaireResponse.Item.Answer.Value.Integer(integerValue)
            dateValue != null -> QuestionnaireResponse.Item.Answer.Value.Date(dateValue)
            dateTimeValue != null -> QuestionnaireResponse.Item.Answer.Value.DateTime(dateTimeValue)
            timeValue != null -> QuestionnaireResponse.Item.Answer.Value.Time(timeValue)
            stringValue != null -> QuestionnaireResponse.Item.Answer.Value.String(stringValue)
            uriValue != null -> QuestionnaireResponse.Item.Answer.Value.Uri(uriValue)
            attachmentValue != null -> QuestionnaireResponse.Item.Answer.Value.Attachment(attachmentValue)
            codingValue != null -> QuestionnaireResponse.Item.Answer.Value.Coding(codingValue)
            quantityValue != null -> QuestionnaireResponse.Item.Answer.Value.Quantity(quantityValue)
            referenceValue != null -> QuestionnaireResponse.Item.Answer.Value.Reference(referenceValue)
            else -> null
          }
        }
      }
    }
  }

  /**
   * Each constant carries its wire code, the code system URI shared by all five constants, and a
   * display label. code is the field that toString and fromCode use.
   */
  enum class QuestionnaireResponseStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Constant names replace the hyphens in the code with underscores, since a hyphen cannot
     * appear in a Kotlin identifier; the code string keeps the hyphenated form.
     */
    In_Progress("in-progress", "http://hl7.org/fhir/questionnaire-answers-status", "In Progress"),
    Completed("completed", "http://hl7.org/fhir/questionnaire-answers-status", "Completed"),
    Amended("amended", "http://hl7.org/fhir/questionnaire-answers-status", "Amended"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/questionnaire-answers-status", "Entered in Error"),
    Stopped("stopped", "http://hl7.org/fhir/questionnaire-answers-status", "Stopped"),
    ;

    /**
     * Returns the code rather than the constant name, so string templates render In_Progress as
     * in-progress.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly, with no trimming or case folding, and throws
       * IllegalArgumentException for anything else. fromCode("Completed") throws because only the
       * lowercase "completed" is listed, while fromCode(x.code) returns x for each of the five
       * constants.
       */
      fun fromCode(code: kotlin.String): QuestionnaireResponseStatus =
        when (code) {
          "in-progress" -> In_Progress
          "completed" -> Completed
          "amended" -> Amended
          "entered-in-error" -> Entered_In_Error
          "stopped" -> Stopped
          else -> throw IllegalArgumentException("Unknown code $code for enum QuestionnaireResponseStatus")
        }
    }
  }
}
