/*
 * Models a questionnaire resource as immutable data classes paired with mutable builders.
 * Questionnaire holds a tree of Item nodes, and each Item can nest further Items and carry
 * EnableWhen conditions, AnswerOption choices and Initial values. Edits follow the order
 * toBuilder, then change the builder, then build, which yields a new immutable instance. Child
 * elements are converted through their own builders, while Enumeration and choice-type values are
 * handed over as the same objects. Polymorphic value fields are sealed interfaces whose from
 * factory picks one variant out of several nullable inputs, and the enums map code strings to
 * entries through fromCode and back through toString.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemAnswerOptionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemAnswerOptionValueSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemEnableWhenAnswerSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemEnableWhenSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemInitialSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemInitialValueSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A structured set of questions. */
@SerialName("Questionnaire")
@Serializable(with = QuestionnaireSerializer::class)
data class Questionnaire(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: dev.ohs.fhir.model.r4b.Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: dev.ohs.fhir.model.r4b.String? = null,
  val name: dev.ohs.fhir.model.r4b.String? = null,
  val title: dev.ohs.fhir.model.r4b.String? = null,
  val derivedFrom: List<Canonical> = emptyList(),
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: dev.ohs.fhir.model.r4b.Boolean? = null,
  val subjectType: List<Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>> = emptyList(),
  val date: dev.ohs.fhir.model.r4b.DateTime? = null,
  val publisher: dev.ohs.fhir.model.r4b.String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val approvalDate: dev.ohs.fhir.model.r4b.Date? = null,
  val lastReviewDate: dev.ohs.fhir.model.r4b.Date? = null,
  val effectivePeriod: Period? = null,
  val code: List<dev.ohs.fhir.model.r4b.Coding> = emptyList(),
  val item: List<Questionnaire.Item> = emptyList(),
) : DomainResource() {
  // The builder is constructed with status because status is the only top-level property without a
  // default. Every other property is then filled in: nullable elements go through ?.toBuilder() so
  // absent ones stay null, and lists go through map so each entry becomes its own builder in a new
  // mutable list.
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Contained entries can be any resource type, and calling toBuilder on each dispatches to that
    // resource's own override.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.derivedFrom = derivedFrom.map { it.toBuilder() }.toMutableList()
    b.experimental = experimental?.toBuilder()
    // Enumeration values have no builder here, so the list is copied into a new mutable list that
    // holds the same Enumeration objects.
    b.subjectType = subjectType.toMutableList()
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.copyright = copyright?.toBuilder()
    b.approvalDate = approvalDate?.toBuilder()
    b.lastReviewDate = lastReviewDate?.toBuilder()
    b.effectivePeriod = effectivePeriod?.toBuilder()
    b.code = code.map { it.toBuilder() }.toMutableList()
    // Item.toBuilder converts its own child items in turn, so this one call turns the whole nested
    // item tree into builders, with one builder per item at any depth.
    b.item = item.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart of Questionnaire. status is a constructor parameter with a non-null type,
  // so a builder cannot lack it. build overrides the DomainResource builder's method, so code
  // holding the general builder type still gets a Questionnaire back.
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  ) : DomainResource.Builder() {
    /**
     * Unlike the element properties, id is a plain string rather than a builder, so it is copied
     * and built without conversion.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var version: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var name: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var title: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var derivedFrom: MutableList<Canonical.Builder> = mutableListOf()
    open var experimental: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    /**
     * Holds Enumeration values directly, matching the immutable class, so build applies no
     * conversion to them.
     */
    open var subjectType: MutableList<Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>> = mutableListOf()
    open var date: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var publisher: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var approvalDate: dev.ohs.fhir.model.r4b.Date.Builder? = null
    open var lastReviewDate: dev.ohs.fhir.model.r4b.Date.Builder? = null
    open var effectivePeriod: Period.Builder? = null
    open var code: MutableList<dev.ohs.fhir.model.r4b.Coding.Builder> = mutableListOf()
    /**
     * Child item builders; their build calls recurse through nested items when this builder is
     * built.
     */
    open var item: MutableList<Questionnaire.Item.Builder> = mutableListOf()

    /**
     * Builds each nested builder and turns each list into a new list through map or toList. Later
     * edits to this builder's mutable lists therefore do not change the returned Questionnaire,
     * and the builder can be edited and built again.
     */
    override fun build(): Questionnaire = Questionnaire(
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
      subjectType = subjectType.toList(),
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

  // Two-entry code set used by Item.enableBehavior; each entry carries its code, the code system
  // URI and a display text.
  enum class EnableWhenBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    All("all", "http://hl7.org/fhir/questionnaire-enable-behavior", "All"),
    Any("any", "http://hl7.org/fhir/questionnaire-enable-behavior", "Any"),
    ;

    /**
     * Prints the code rather than the entry name, so All prints as "all", which is the same string
     * fromCode accepts.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive exact match, so "All" or "ANY" throws IllegalArgumentException with the
       * rejected code in the message.
       */
      fun fromCode(code: kotlin.String): EnableWhenBehavior =
        when (code) {
          "all" -> All
          "any" -> Any
          else -> throw IllegalArgumentException("Unknown code $code for enum EnableWhenBehavior")
        }
    }
  }

  // One node of the question tree. linkId and type are required, and item nests further Item nodes
  // of the same class to any depth. Being a data class, its equality covers all constructor
  // properties, including the nested lists.
  @Serializable(with = QuestionnaireItemSerializer::class)
  data class Item(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val linkId: dev.ohs.fhir.model.r4b.String,
    val definition: dev.ohs.fhir.model.r4b.Uri? = null,
    val code: List<dev.ohs.fhir.model.r4b.Coding> = emptyList(),
    val prefix: dev.ohs.fhir.model.r4b.String? = null,
    val text: dev.ohs.fhir.model.r4b.String? = null,
    val type: Enumeration<Questionnaire.QuestionnaireItemType>,
    val enableWhen: List<Questionnaire.Item.EnableWhen> = emptyList(),
    val enableBehavior: Enumeration<Questionnaire.EnableWhenBehavior>? = null,
    val required: dev.ohs.fhir.model.r4b.Boolean? = null,
    val repeats: dev.ohs.fhir.model.r4b.Boolean? = null,
    val readOnly: dev.ohs.fhir.model.r4b.Boolean? = null,
    val maxLength: dev.ohs.fhir.model.r4b.Integer? = null,
    val answerValueSet: Canonical? = null,
    val answerOption: List<Questionnaire.Item.AnswerOption> = emptyList(),
    val initial: List<Questionnaire.Item.Initial> = emptyList(),
    val item: List<Questionnaire.Item> = emptyList(),
  ) : BackboneElement() {
    /**
     * linkId is converted to a builder and passed to the constructor together with type, because
     * neither has a default. Entries in answerOption and initial are converted through their own
     * toBuilder.
     */
    open fun toBuilder(): Builder = Builder(linkId.toBuilder(), type).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.definition = definition?.toBuilder()
      b.code = code.map { it.toBuilder() }.toMutableList()
      b.prefix = prefix?.toBuilder()
      b.text = text?.toBuilder()
      b.enableWhen = enableWhen.map { it.toBuilder() }.toMutableList()
      // Stored as the same Enumeration object; the builder field has the same type as the data
      // class field.
      b.enableBehavior = enableBehavior
      b.required = required?.toBuilder()
      b.repeats = repeats?.toBuilder()
      b.readOnly = readOnly?.toBuilder()
      b.maxLength = maxLength?.toBuilder()
      b.answerValueSet = answerValueSet?.toBuilder()
      b.answerOption = answerOption.map { it.toBuilder() }.toMutableList()
      b.initial = initial.map { it.toBuilder() }.toMutableList()
      // Recursive call: each child item's toBuilder repeats this conversion for its own children.
      b.item = item.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Builder for a single item. linkId is held as a string builder and type as an Enumeration,
     * and both must be supplied up front because the item cannot be built without them.
     */
    open class Builder(
      open var linkId: dev.ohs.fhir.model.r4b.String.Builder,
      open var type: Enumeration<Questionnaire.QuestionnaireItemType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var definition: dev.ohs.fhir.model.r4b.Uri.Builder? = null
      open var code: MutableList<dev.ohs.fhir.model.r4b.Coding.Builder> = mutableListOf()
      open var prefix: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var text: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var enableWhen: MutableList<Questionnaire.Item.EnableWhen.Builder> = mutableListOf()
      open var enableBehavior: Enumeration<Questionnaire.EnableWhenBehavior>? = null
      open var required: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
      open var repeats: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
      open var readOnly: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
      open var maxLength: dev.ohs.fhir.model.r4b.Integer.Builder? = null
      open var answerValueSet: Canonical.Builder? = null
      open var answerOption: MutableList<Questionnaire.Item.AnswerOption.Builder> = mutableListOf()
      open var initial: MutableList<Questionnaire.Item.Initial.Builder> = mutableListOf()
      open var item: MutableList<Questionnaire.Item.Builder> = mutableListOf()

      /**
       * linkId.build() needs no null check because the constructor parameter is non-null. The
       * nested enableWhen, answerOption, initial and item builders are each built into new lists.
       */
      open fun build(): Questionnaire.Item = Questionnaire.Item(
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

    /**
     * One selectable answer for an item: value is a required choice of six variants, and
     * initialSelected is optional.
     */
    @Serializable(with = QuestionnaireItemAnswerOptionSerializer::class)
    data class AnswerOption(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val value: Questionnaire.Item.AnswerOption.Value,
      val initialSelected: dev.ohs.fhir.model.r4b.Boolean? = null,
    ) : BackboneElement() {
      /**
       * value goes into the builder constructor unchanged because the sealed Value type has no
       * builder, so the instance and its builder share the same Value object.
       */
      open fun toBuilder(): Builder = Builder(value).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.initialSelected = initialSelected?.toBuilder()
      }

      /**
       * Builder whose only required argument is value; id, extensions and initialSelected start
       * out empty or null.
       */
      open class Builder(
        open var value: Questionnaire.Item.AnswerOption.Value,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var initialSelected: dev.ohs.fhir.model.r4b.Boolean.Builder? = null

        /**
         * value is passed through as held; only the extension lists and initialSelected are
         * rebuilt.
         */
        open fun build(): Questionnaire.Item.AnswerOption = Questionnaire.Item.AnswerOption(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          value = value,
          initialSelected = initialSelected?.build(),
        )
      }

      /**
       * Choice type for the option's value, with one data-class wrapper per allowed type. Because
       * the interface is sealed, a when over it can be exhaustive. Serialization goes through the
       * named serializer rather than a generated one.
       */
      @Serializable(with = QuestionnaireItemAnswerOptionValueSerializer::class)
      sealed interface Value {
        /**
         * Each asX accessor is a safe cast that returns the receiver when it is that variant and
         * null otherwise. For example, Value.Date(d).asInteger() is null, while asDate() returns
         * the same object.
         */
        fun asInteger(): Questionnaire.Item.AnswerOption.Value.Integer? = this as? Questionnaire.Item.AnswerOption.Value.Integer
        fun asDate(): Questionnaire.Item.AnswerOption.Value.Date? = this as? Questionnaire.Item.AnswerOption.Value.Date
        fun asTime(): Questionnaire.Item.AnswerOption.Value.Time? = this as? Questionnaire.Item.AnswerOption.Value.Time
        fun asString(): Questionnaire.Item.AnswerOption.Value.String? = this as? Questionnaire.Item.AnswerOption.Value.String
        fun asCoding(): Questionnaire.Item.AnswerOption.Value.Coding? = this as? Questionnaire.Item.AnswerOption.Value.Coding
        fun asReference(): Questionnaire.Item.AnswerOption.Value.Reference? = this as? Questionnaire.Item.AnswerOption.Value.Reference

        /**
         * The wrapper classes reuse the names of the types they wrap, which shadows those names
         * inside this interface, so the wrapped types are written fully qualified.
         */
        data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : Questionnaire.Item.AnswerOption.Value
        data class Date(val value: dev.ohs.fhir.model.r4b.Date) : Questionnaire.Item.AnswerOption.Value
        data class Time(val value: dev.ohs.fhir.model.r4b.Time) : Questionnaire.Item.AnswerOption.Value
        data class String(val value: dev.ohs.fhir.model.r4b.String) : Questionnaire.Item.AnswerOption.Value
        data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : Questionnaire.Item.AnswerOption.Value
        data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Questionnaire.Item.AnswerOption.Value

        companion object {
          /**
           * Builds a Value from separately supplied nullable fields. The first non-null argument
           * in parameter order wins and later ones are ignored. Null comes back when none is set,
           * and the caller must handle that because AnswerOption.value is non-null.
           */
          fun from(
            valueInteger: dev.ohs.fhir.model.r4b.Integer?,
            valueDate: dev.ohs.fhir.model.r4b.Date?,
            valueTime: dev.ohs.fhir.model.r4b.Time?,
            valueString: dev.ohs.fhir.model.r4b.String?,
            valueCoding: dev.ohs.fhir.model.r4b.Coding?,
            valueReference: dev.ohs.fhir.model.r4b.Reference?,
          ): Questionnaire.Item.AnswerOption.Value? = when {
            // Example: with valueInteger and valueString both set, this branch returns Integer and
            // the string is dropped.
            valueInteger != null -> Questionnaire.Item.AnswerOption.Value.Integer(valueInteger)
            valueDate != null -> Questionnaire.Item.AnswerOption.Value.Date(valueDate)
            valueTime != null -> Questionnaire.Item.AnswerOption.Value.Time(valueTime)
            valueString != null -> Questionnaire.Item.AnswerOption.Value.String(valueString)
            valueCoding != null -> Questionnaire.Item.AnswerOption.Value.Coding(valueCoding)
            valueReference != null -> Questionnaire.Item.AnswerOption.Value.Reference(valueReference)
            else -> null
          }
        }
      }
    }

    /**
     * One enable condition on an item: question, operator and answer are all required, and answer
     * is a ten-variant choice type.
     */
    @Serializable(with = QuestionnaireItemEnableWhenSerializer::class)
    data class EnableWhen(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val question: dev.ohs.fhir.model.r4b.String,
      val operator: Enumeration<Questionnaire.QuestionnaireItemOperator>,
      val answer: Questionnaire.Item.EnableWhen.Answer,
    ) : BackboneElement() {
      /**
       * question is converted to a builder, while operator and answer are passed as the same
       * objects because neither has a builder here.
       */
      open fun toBuilder(): Builder = Builder(question.toBuilder(), operator, answer).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      /**
       * All three core properties are constructor parameters, so a builder holds a question
       * builder, an operator and an answer from the start; only id and the extension lists start
       * empty.
       */
      open class Builder(
        open var question: dev.ohs.fhir.model.r4b.String.Builder,
        open var operator: Enumeration<Questionnaire.QuestionnaireItemOperator>,
        open var answer: Questionnaire.Item.EnableWhen.Answer,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Rebuilds question and the extension lists; operator and answer are handed over as held.
         */
        open fun build(): Questionnaire.Item.EnableWhen = Questionnaire.Item.EnableWhen(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          question = question.build(),
          operator = operator,
          answer = answer,
        )
      }

      /**
       * Choice type for the comparison value, with ten wrappers. Like the other choice types here,
       * it is sealed and uses its own serializer.
       */
      @Serializable(with = QuestionnaireItemEnableWhenAnswerSerializer::class)
      sealed interface Answer {
        /**
         * Safe-cast accessors: asQuantity on an Answer.Decimal returns null, and on an
         * Answer.Quantity it returns that wrapper, whose value is the model Quantity.
         */
        fun asBoolean(): Questionnaire.Item.EnableWhen.Answer.Boolean? = this as? Questionnaire.Item.EnableWhen.Answer.Boolean
        fun asDecimal(): Questionnaire.Item.EnableWhen.Answer.Decimal? = this as? Questionnaire.Item.EnableWhen.Answer.Decimal
        fun asInteger(): Questionnaire.Item.EnableWhen.Answer.Integer? = this as? Questionnaire.Item.EnableWhen.Answer.Integer
        fun asDate(): Questionnaire.Item.EnableWhen.Answer.Date? = this as? Questionnaire.Item.EnableWhen.Answer.Date
        fun asDateTime(): Questionnaire.Item.EnableWhen.Answer.DateTime? = this as? Questionnaire.Item.EnableWhen.Answer.DateTime
        fun asTime(): Questionnaire.Item.EnableWhen.Answer.Time? = this as? Questionnaire.Item.EnableWhen.Answer.Time
        fun asString(): Questionnaire.Item.EnableWhen.Answer.String? = this as? Questionnaire.Item.EnableWhen.Answer.String
        fun asCoding(): Questionnaire.Item.EnableWhen.Answer.Coding? = this as? Questionnaire.Item.EnableWhen.Answer.Coding
        fun asQuantity(): Questionnaire.Item.EnableWhen.Answer.Quantity? = this as? Questionnaire.Item.EnableWhen.Answer.Quantity
        fun asReference(): Questionnaire.Item.EnableWhen.Answer.Reference? = this as? Questionnaire.Item.EnableWhen.Answer.Reference

        data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Questionnaire.Item.EnableWhen.Answer
        data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : Questionnaire.Item.EnableWhen.Answer
        data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : Questionnaire.Item.EnableWhen.Answer
        data class Date(val value: dev.ohs.fhir.model.r4b.Date) : Questionnaire.Item.EnableWhen.Answer
        data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Questionnaire.Item.EnableWhen.Answer
        data class Time(val value: dev.ohs.fhir.model.r4b.Time) : Questionnaire.Item.EnableWhen.Answer
        data class String(val value: dev.ohs.fhir.model.r4b.String) : Questionnaire.Item.EnableWhen.Answer
        data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : Questionnaire.Item.EnableWhen.Answer
        data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Questionnaire.Item.EnableWhen.Answer
        data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Questionnaire.Item.EnableWhen.Answer

        companion object {
          /**
           * Follows the same first-non-null rule as the other factories, with the priority
           * Boolean, Decimal, Integer, Date, DateTime, Time, String, Coding, Quantity, Reference;
           * input that is all null gives null.
           */
          fun from(
            answerBoolean: dev.ohs.fhir.model.r4b.Boolean?,
            answerDecimal: dev.ohs.fhir.model.r4b.Decimal?,
            answerInteger: dev.ohs.fhir.model.r4b.Integer?,
            answerDate: dev.ohs.fhir.model.r4b.Date?,
            answerDateTime: dev.ohs.fhir.model.r4b.DateTime?,
            answerTime: dev.ohs.fhir.model.r4b.Time?,
            answerString: dev.ohs.fhir.model.r4b.String?,
            answerCoding: dev.ohs.fhir.model.r4b.Coding?,
            answerQuantity: dev.ohs.fhir.model.r4b.Quantity?,
            answerReference: dev.ohs.fhir.model.r4b.Reference?,
          ): Questionnaire.Item.EnableWhen.Answer? = when {
            answerBoolean != null -> Questionnaire.Item.EnableWhen.Answer.Boolean(answerBoolean)
            // Example: if both answerDecimal and answerInteger are set, this branch returns
            // Decimal and the integer is ignored.
            answerDecimal != null -> Questionnaire.Item.EnableWhen.Answer.Decimal(answerDecimal)
            answerInteger != null -> Questionnaire.Item.EnableWhen.Answer.Integer(answerInteger)
            answerDate != null -> Questionnaire.Item.EnableWhen.Answer.Date(answerDate)
            answerDateTime != null -> Questionnaire.Item.EnableWhen.Answer.DateTime(answerDateTime)
            answerTime != null -> Questionnaire.Item.EnableWhen.Answer.Time(answerTime)
            answerString != null -> Questionnaire.Item.EnableWhen.Answer.String(answerString)
            answerCoding != null -> Questionnaire.Item.EnableWhen.Answer.Coding(answerCoding)
            answerQuantity != null -> Questionnaire.Item.EnableWhen.Answer.Quantity(answerQuantity)
            answerReference != null -> Questionnaire.Item.EnableWhen.Answer.Reference(answerReference)
            else -> null
          }
        }
      }
    }

    /**
     * Initial answer for an item, which holds only a required choice value besides id and
     * extensions.
     */
    @Serializable(with = QuestionnaireItemInitialSerializer::class)
    data class Initial(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val value: Questionnaire.Item.Initial.Value,
    ) : BackboneElement() {
      /**
       * The Value is shared with the builder unchanged, as with AnswerOption.
       */
      open fun toBuilder(): Builder = Builder(value).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Builder that holds the Value directly; assigning a different variant to value changes the
       * type of the initial answer.
       */
      open class Builder(
        open var value: Questionnaire.Item.Initial.Value,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        open fun build(): Questionnaire.Item.Initial = Questionnaire.Item.Initial(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          value = value,
        )
      }

      /**
       * Twelve-variant choice type for initial values; beyond the Answer variants, it adds Uri and
       * Attachment.
       */
      @Serializable(with = QuestionnaireItemInitialValueSerializer::class)
      sealed interface Value {
        fun asBoolean(): Questionnaire.Item.Initial.Value.Boolean? = this as? Questionnaire.Item.Initial.Value.Boolean
        fun asDecimal(): Questionnaire.Item.Initial.Value.Decimal? = this as? Questionnaire.Item.Initial.Value.Decimal
        fun asInteger(): Questionnaire.Item.Initial.Value.Integer? = this as? Questionnaire.Item.Initial.Value.Integer
        fun asDate(): Questionnaire.Item.Initial.Value.Date? = this as? Questionnaire.Item.Initial.Value.Date
        fun asDateTime(): Questionnaire.Item.Initial.Value.DateTime? = this as? Questionnaire.Item.Initial.Value.DateTime
        fun asTime(): Questionnaire.Item.Initial.Value.Time? = this as? Questionnaire.Item.Initial.Value.Time
        fun asString(): Questionnaire.Item.Initial.Value.String? = this as? Questionnaire.Item.Initial.Value.String
        fun asUri(): Questionnaire.Item.Initial.Value.Uri? = this as? Questionnaire.Item.Initial.Value.Uri
        fun asAttachment(): Questionnaire.Item.Initial.Value.Attachment? = this as? Questionnaire.Item.Initial.Value.Attachment
        fun asCoding(): Questionnaire.Item.Initial.Value.Coding? = this as? Questionnaire.Item.Initial.Value.Coding
        fun asQuantity(): Questionnaire.Item.Initial.Value.Quantity? = this as? Questionnaire.Item.Initial.Value.Quantity
        fun asReference(): Questionnaire.Item.Initial.Value.Reference? = this as? Questionnaire.Item.Initial.Value.Reference

        /**
         * As in the other choice types, the wrapper names shadow the model types, hence the
         * qualified names.
         */
        data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Questionnaire.Item.Initial.Value
        data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : Questionnaire.Item.Initial.Value
        data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : Questionnaire.Item.Initial.Value
        data class Date(val value: dev.ohs.fhir.model.r4b.Date) : Questionnaire.Item.Initial.Value
        data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Questionnaire.Item.Initial.Value
        data class Time(val value: dev.ohs.fhir.model.r4b.Time) : Questionnaire.Item.Initial.Value
        data class String(val value: dev.ohs.fhir.model.r4b.String) : Questionnaire.Item.Initial.Value
        data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : Questionnaire.Item.Initial.Value
        data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Questionnaire.Item.Initial.Value
        data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : Questionnaire.Item.Initial.Value
        data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Questionnaire.Item.Initial.Value
        data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Questionnaire.Item.Initial.Value

        companion object {
          /**
           * Parameters here are named typeValue rather than valueType, but the rule is the same:
           * the first non-null argument in declaration order selects the variant, and null is
           * returned when all twelve are null.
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
          ): Questionnaire.Item.Initial.Value? = when {
            // Boolean has top priority, so a set booleanValue hides every later argument; with
            // booleanValue and stringValue both given, the result is Boolean.
            booleanValue != null -> Questionnaire.Item.Initial.Value.Boolean(booleanValue)
            decimalValue != null -> Questionnaire.Item.Initial.Value.Decimal(decimalValue)
            integerValue != null -> Questionnaire.Item.Initial.Value.Integer(integerValue)
            dateValue != null -> Questionnaire.Item.Initial.Value.Date(dateValue)
            dateTimeValue != null -> Questionnaire.Item.Initial.Value.DateTime(dateTimeValue)
            timeValue != null -> Questionnaire.Item.Initial.Value.Time(timeValue)
            stringValue != null -> Questionnaire.Item.Initial.Value.String(stringValue)
            uriValue != null -> Questionnaire.Item.Initial.Value.Uri(uriValue)
            attachmentValue != null -> Questionnaire.Item.Initial.Value.Attachment(attachmentValue)
            codingValue != null -> Questionnaire.Item.Initial.Value.Coding(codingValue)
            quantityValue != null -> Questionnaire.Item.Initial.Value.Quantity(quantityValue)
            referenceValue != null -> Questionnaire.Item.Initial.Value.Reference(referenceValue)
            else -> null
          }
        }
      }
    }
  }

  // Comparison codes used by EnableWhen.operator. Six of the seven codes are symbols, and each
  // entry also carries a system URI and a display text.
  enum class QuestionnaireItemOperator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Exists is the only entry whose code is a word rather than a symbol.
     */
    Exists("exists", "http://hl7.org/fhir/questionnaire-enable-operator", "Exists"),
    EqualTo("=", "http://hl7.org/fhir/questionnaire-enable-operator", "Equals"),
    NotEqualTo("!=", "http://hl7.org/fhir/questionnaire-enable-operator", "Not Equals"),
    GreaterThan(">", "http://hl7.org/fhir/questionnaire-enable-operator", "Greater Than"),
    LessThan("<", "http://hl7.org/fhir/questionnaire-enable-operator", "Less Than"),
    GreaterThanOrEqualTo(">=", "http://hl7.org/fhir/questionnaire-enable-operator", "Greater or Equals"),
    LessThanOrEqualTo("<=", "http://hl7.org/fhir/questionnaire-enable-operator", "Less or Equals"),
    ;

    /**
     * Prints the code, so NotEqualTo prints as "!=".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps each exact code back to its entry; "==" or "EXISTS" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): QuestionnaireItemOperator =
        when (code) {
          "exists" -> Exists
          "=" -> EqualTo
          "!=" -> NotEqualTo
          ">" -> GreaterThan
          "<" -> LessThan
          ">=" -> GreaterThanOrEqualTo
          "<=" -> LessThanOrEqualTo
          else -> throw IllegalArgumentException("Unknown code $code for enum QuestionnaireItemOperator")
        }
    }
  }

  // Item type codes used by Item.type. Unqualified String in this package resolves to the
  // package's own String model class rather than kotlin.String, which is why the code and system
  // fields name kotlin.String explicitly.
  enum class QuestionnaireItemType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Group("group", "http://hl7.org/fhir/item-type", "Group"),
    Display("display", "http://hl7.org/fhir/item-type", "Display"),
    Question("question", "http://hl7.org/fhir/item-type", "Question"),
    Boolean("boolean", "http://hl7.org/fhir/item-type", "Boolean"),
    Decimal("decimal", "http://hl7.org/fhir/item-type", "Decimal"),
    Integer("integer", "http://hl7.org/fhir/item-type", "Integer"),
    Date("date", "http://hl7.org/fhir/item-type", "Date"),
    /**
     * The code keeps its camel case, so fromCode accepts "dateTime" but not "datetime".
     */
    DateTime("dateTime", "http://hl7.org/fhir/item-type", "Date Time"),
    Time("time", "http://hl7.org/fhir/item-type", "Time"),
    String("string", "http://hl7.org/fhir/item-type", "String"),
    Text("text", "http://hl7.org/fhir/item-type", "Text"),
    Url("url", "http://hl7.org/fhir/item-type", "Url"),
    Choice("choice", "http://hl7.org/fhir/item-type", "Choice"),
    /**
     * The entry name uses an underscore because a hyphen cannot appear in a Kotlin identifier; the
     * code itself is "open-choice".
     */
    Open_Choice("open-choice", "http://hl7.org/fhir/item-type", "Open Choice"),
    Attachment("attachment", "http://hl7.org/fhir/item-type", "Attachment"),
    Reference("reference", "http://hl7.org/fhir/item-type", "Reference"),
    Quantity("quantity", "http://hl7.org/fhir/item-type", "Quantity"),
    ;

    /**
     * Prints the code, so Open_Choice prints as "open-choice".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Each branch repeats an entry's code. An entry added above also needs a branch here, or
       * fromCode throws for a code that toString produces.
       */
      fun fromCode(code: kotlin.String): QuestionnaireItemType =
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
          "open-choice" -> Open_Choice
          "attachment" -> Attachment
          "reference" -> Reference
          "quantity" -> Quantity
          else -> throw IllegalArgumentException("Unknown code $code for enum QuestionnaireItemType")
        }
    }
  }
}
