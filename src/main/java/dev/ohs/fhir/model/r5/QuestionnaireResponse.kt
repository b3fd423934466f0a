/*
 * Models a FHIR R5 QuestionnaireResponse as immutable data classes, with a mutable Builder for
 * edits: toBuilder turns nested elements into their builders, and Builder.build turns them back
 * into values. Responses nest recursively. An Item holds answers and child items, and each Answer
 * holds one Value plus its own child items. Value is a sealed choice of twelve typed wrappers, and
 * its companion from() picks one out of separate nullable fields in a fixed order. The serializers
 * named in the annotations handle encoding, and the status enum maps wire codes to constants.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.QuestionnaireResponseItemAnswerSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireResponseItemAnswerValueSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireResponseItemSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireResponseSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Immutable resource whose questionnaire and status have no defaults, so every instance carries
 * both; list fields default to empty rather than null.
 */
@Serializable(with = QuestionnaireResponseSerializer::class)
data class QuestionnaireResponse(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val partOf: List<Reference> = emptyList(),
  val questionnaire: Canonical,
  val status: Enumeration<QuestionnaireResponse.QuestionnaireResponseStatus>,
  val subject: Reference? = null,
  val encounter: Reference? = null,
  val authored: DateTime? = null,
  val author: Reference? = null,
  val source: Reference? = null,
  val item: List<QuestionnaireResponse.Item> = emptyList(),
) : DomainResource() {
  /**
   * Passes the two required fields to the Builder constructor, turning questionnaire into a
   * builder and passing status unchanged; optional single fields become builders or stay null, and
   * each list is mapped element by element into a fresh mutable list.
   */
  override fun toBuilder(): Builder =
    Builder(questionnaire.toBuilder(), status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject?.toBuilder()
      it.encounter = encounter?.toBuilder()
      it.authored = authored?.toBuilder()
      it.author = author?.toBuilder()
      it.source = source?.toBuilder()
      // Unlike the other lists, items stay as finished Item values: this is a new list holding the
      // same Item instances, so edits made through the builder replace items rather than change
      // them in place.
      it.item = item.toMutableList()
    }

  /**
   * Takes the required fields as constructor parameters, so build() always has a questionnaire and
   * a status; everything else starts null or empty.
   */
  class Builder(
    var questionnaire: Canonical.Builder,
    var status: Enumeration<QuestionnaireResponse.QuestionnaireResponseStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var subject: Reference.Builder? = null
    var encounter: Reference.Builder? = null
    var authored: DateTime.Builder? = null
    var author: Reference.Builder? = null
    var source: Reference.Builder? = null
    /**
     * Holds built Item objects, not builders, matching how toBuilder fills it.
     */
    var item: MutableList<QuestionnaireResponse.Item> = mutableListOf()

    /**
     * Builds each nested builder and copies each list via map or toList, so adding or removing
     * entries in the builder's lists afterwards does not alter a resource already built.
     */
    override fun build(): QuestionnaireResponse =
      QuestionnaireResponse(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        basedOn = basedOn.map { it.build() },
        partOf = partOf.map { it.build() },
        questionnaire = questionnaire.build(),
        status = status,
        subject = subject?.build(),
        encounter = encounter?.build(),
        authored = authored?.build(),
        author = author?.build(),
        source = source?.build(),
        item = item.toList(),
      )
  }

  /**
   * One answered question or group; its own item list nests child items to any depth, and linkId
   * is the only required field.
   */
  @Serializable(with = QuestionnaireResponseItemSerializer::class)
  data class Item(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val linkId: String,
    val definition: Uri? = null,
    val text: String? = null,
    val answer: List<QuestionnaireResponse.Item.Answer> = emptyList(),
    val item: List<QuestionnaireResponse.Item> = emptyList(),
  ) : BackboneElement() {

    /**
     * A single answer to an item; value is required, and the answer's item list nests follow-up
     * items under this specific answer.
     */
    @Serializable(with = QuestionnaireResponseItemAnswerSerializer::class)
    data class Answer(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val value: QuestionnaireResponse.Item.Answer.Value,
      val item: List<QuestionnaireResponse.Item> = emptyList(),
    ) : BackboneElement() {

      /**
       * Sealed choice holding exactly one typed value per answer; the nested class names shadow
       * the r5 types of the same names, which is why each wrapped value is written with its fully
       * qualified type.
       */
      @Serializable(with = QuestionnaireResponseItemAnswerValueSerializer::class)
      sealed interface Value {
        data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : QuestionnaireResponse.Item.Answer.Value
        data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : QuestionnaireResponse.Item.Answer.Value
        data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : QuestionnaireResponse.Item.Answer.Value
        data class Date(val value: dev.ohs.fhir.model.r5.Date) : QuestionnaireResponse.Item.Answer.Value
        data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : QuestionnaireResponse.Item.Answer.Value
        data class Time(val value: dev.ohs.fhir.model.r5.Time) : QuestionnaireResponse.Item.Answer.Value
        data class String(val value: dev.ohs.fhir.model.r5.String) : QuestionnaireResponse.Item.Answer.Value
        data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : QuestionnaireResponse.Item.Answer.Value
        data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : QuestionnaireResponse.Item.Answer.Value
        data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : QuestionnaireResponse.Item.Answer.Value
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : QuestionnaireResponse.Item.Answer.Value
        data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : QuestionnaireResponse.Item.Answer.Value

        /**
         * Safe casts that return null when the variant differs, e.g. asInteger() on a Boolean
         * variant gives null; inside this interface Boolean means the nested wrapper, not
         * kotlin.Boolean.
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
           * Checks the fields in the order declared and wraps the first non-null one, so if both
           * valueBoolean and valueString are set the Boolean variant wins and the string is
           * dropped; when all twelve are null it returns null instead of throwing.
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
          ): QuestionnaireResponse.Item.Answer.Value? =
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
   * Each status carries its wire code, the system URI and display text; all five share the same
   * system.
   */
  enum class QuestionnaireResponseStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    In_Progress("in-progress", "http://hl7.org/fhir/questionnaire-answers-status", "In Progress"),
    Completed("completed", "http://hl7.org/fhir/questionnaire-answers-status", "Completed"),
    Amended("amended", "http://hl7.org/fhir/questionnaire-answers-status", "Amended"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/questionnaire-answers-status", "Entered in Error"),
    Stopped("stopped", "http://hl7.org/fhir/questionnaire-answers-status", "Stopped");

    /**
     * Returns the wire code rather than the constant name, e.g. In_Progress prints as
     * "in-progress".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches on code exactly and case-sensitively, so "completed" gives Completed while the
       * display text "Entered in Error" or an unknown code throws IllegalArgumentException rather
       * than returning null.
       */
      fun fromCode(code: kotlin.String): QuestionnaireResponseStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum QuestionnaireResponseStatus")
    }
  }
}
