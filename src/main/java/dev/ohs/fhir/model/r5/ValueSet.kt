/*
 * Models a value set resource as nested immutable data classes: publication metadata on ValueSet
 * itself, inclusion rules in Compose, an expanded list of codes in Expansion, and free-text
 * criteria in Scope. Each class is serialized through its own serializer. Each choice element is a
 * sealed interface whose from function picks one variant out of nullable candidates. Within this
 * file only ValueSet has a Builder: toBuilder converts primitives and lists into builders and
 * build converts them back, while the nested backbone and choice values pass through as they are.
 * In this package, String, Boolean, Date and similar names refer to the model's own types, so
 * plain Kotlin strings are written as kotlin.String.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ValueSetComposeIncludeConceptDesignationSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetComposeIncludeConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetComposeIncludeFilterSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetComposeIncludeSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetComposeSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetExpansionContainsPropertySerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetExpansionContainsPropertySubPropertySerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetExpansionContainsPropertySubPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetExpansionContainsPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetExpansionContainsSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetExpansionParameterSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetExpansionParameterValueSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetExpansionPropertySerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetExpansionSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetScopeSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status is the only constructor parameter without a default, so every ValueSet and every Builder
 * must supply it. Lists default to empty rather than null, so an absent repeating element looks
 * the same as an empty one.
 */
@Serializable(with = ValueSetSerializer::class)
data class ValueSet(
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
  val versionAlgorithm: ValueSet.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val immutable: Boolean? = null,
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val topic: List<CodeableConcept> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val compose: ValueSet.Compose? = null,
  val expansion: ValueSet.Expansion? = null,
  val scope: ValueSet.Scope? = null,
) : DomainResource() {
  // Builds a mutable copy. Nullable elements go through ?.toBuilder, so an absent element stays
  // null. Each list becomes a new MutableList of element builders, so editing the builder's lists
  // does not change this instance's lists.
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Contained resources become Resource builders, so the list can hold any resource type, and
      // build restores each one through its own builder.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // versionAlgorithm is assigned directly instead of through toBuilder, as are compose,
      // expansion and scope below, so the builder and this instance refer to the same objects for
      // these fields.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.immutable = immutable?.toBuilder()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.approvalDate = approvalDate?.toBuilder()
      it.lastReviewDate = lastReviewDate?.toBuilder()
      it.effectivePeriod = effectivePeriod?.toBuilder()
      it.topic = topic.map { item -> item.toBuilder() }.toMutableList()
      it.author = author.map { item -> item.toBuilder() }.toMutableList()
      it.editor = editor.map { item -> item.toBuilder() }.toMutableList()
      it.reviewer = reviewer.map { item -> item.toBuilder() }.toMutableList()
      it.endorser = endorser.map { item -> item.toBuilder() }.toMutableList()
      it.relatedArtifact = relatedArtifact.map { item -> item.toBuilder() }.toMutableList()
      it.compose = compose
      it.expansion = expansion
      it.scope = scope
    }

  // status is a constructor parameter because it is the only required field. Every other field
  // starts as null or as an empty list and can be filled in any order before build.
  class Builder(
    var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain kotlin.String, while the other scalar fields hold builders of the model's
     * primitive types.
     */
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
    var versionAlgorithm: ValueSet.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var immutable: Boolean.Builder? = null
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var effectivePeriod: Period.Builder? = null
    var topic: MutableList<CodeableConcept.Builder> = mutableListOf()
    var author: MutableList<ContactDetail.Builder> = mutableListOf()
    var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    /**
     * These fields hold finished values, not builders. To change part of a compose, expansion or
     * scope, create a new instance of it and assign that here.
     */
    var compose: ValueSet.Compose? = null
    var expansion: ValueSet.Expansion? = null
    var scope: ValueSet.Scope? = null

    /**
     * Turns every builder back into a value. A null builder becomes a null field, each list is
     * built element by element in order so an empty builder list gives an empty list, and status
     * is passed unchanged. Calling toBuilder and then build therefore sets every constructor field
     * again.
     */
    override fun build(): ValueSet =
      ValueSet(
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
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        immutable = immutable?.build(),
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        copyrightLabel = copyrightLabel?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        topic = topic.map { it.build() },
        author = author.map { it.build() },
        editor = editor.map { it.build() },
        reviewer = reviewer.map { it.build() },
        endorser = endorser.map { it.build() },
        relatedArtifact = relatedArtifact.map { it.build() },
        compose = compose,
        expansion = expansion,
        scope = scope,
      )
  }

  // include and exclude share the Include type, so both lists hold entries of the same shape.
  // lockedDate, inactive and the property list are optional, and all lists default to empty.
  @Serializable(with = ValueSetComposeSerializer::class)
  data class Compose(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val lockedDate: Date? = null,
    val inactive: Boolean? = null,
    val include: List<ValueSet.Compose.Include> = emptyList(),
    val exclude: List<ValueSet.Compose.Include> = emptyList(),
    val property: List<String> = emptyList(),
  ) : BackboneElement() {

    /**
     * Holds an optional system and version, explicit concepts, filters, and canonical references
     * to other value sets. Nothing here requires any of these lists to be non-empty, so an entry
     * that has only a system is accepted.
     */
    @Serializable(with = ValueSetComposeIncludeSerializer::class)
    data class Include(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val system: Uri? = null,
      val version: String? = null,
      val concept: List<ValueSet.Compose.Include.Concept> = emptyList(),
      val filter: List<ValueSet.Compose.Include.Filter> = emptyList(),
      val valueSet: List<Canonical> = emptyList(),
      val copyright: String? = null,
    ) : BackboneElement() {

      /**
       * code is the only required field; display and designations are optional. Designation is
       * also the element type of Expansion.Contains.designation.
       */
      @Serializable(with = ValueSetComposeIncludeConceptSerializer::class)
      data class Concept(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val code: Code,
        val display: String? = null,
        val designation: List<ValueSet.Compose.Include.Concept.Designation> = emptyList(),
      ) : BackboneElement() {

        /**
         * value is required, while language, use and additionalUse may be absent. additionalUse
         * defaults to an empty list.
         */
        @Serializable(with = ValueSetComposeIncludeConceptDesignationSerializer::class)
        data class Designation(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val language: Code? = null,
          val use: Coding? = null,
          val additionalUse: List<Coding> = emptyList(),
          val value: String,
        ) : BackboneElement()
      }

      /**
       * Every field of a filter is required: the property code, an operator typed by
       * FilterOperator through Enumeration, and the value as the model's String.
       */
      @Serializable(with = ValueSetComposeIncludeFilterSerializer::class)
      data class Filter(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val property: Code,
        val op: Enumeration<ValueSet.FilterOperator>,
        val value: String,
      ) : BackboneElement()
    }
  }

  // timestamp is the only required field. total and offset are nullable and use the model's
  // Integer type. contains holds the top-level entries, and each entry may nest further entries.
  @Serializable(with = ValueSetExpansionSerializer::class)
  data class Expansion(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: Uri? = null,
    val next: Uri? = null,
    val timestamp: DateTime,
    val total: Integer? = null,
    val offset: Integer? = null,
    val parameter: List<ValueSet.Expansion.Parameter> = emptyList(),
    val property: List<ValueSet.Expansion.Property> = emptyList(),
    val contains: List<ValueSet.Expansion.Contains> = emptyList(),
  ) : BackboneElement() {

    /**
     * This type is recursive: contains lists child entries of the same type, so an expansion forms
     * a tree whose depth is limited only by the data. Every field here is optional, including
     * code, unlike Compose.Include.Concept where code is required.
     */
    @Serializable(with = ValueSetExpansionContainsSerializer::class)
    data class Contains(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val system: Uri? = null,
      val abstract: Boolean? = null,
      val inactive: Boolean? = null,
      val version: String? = null,
      val code: Code? = null,
      val display: String? = null,
      val designation: List<ValueSet.Compose.Include.Concept.Designation> = emptyList(),
      val property: List<ValueSet.Expansion.Contains.Property> = emptyList(),
      val contains: List<ValueSet.Expansion.Contains> = emptyList(),
    ) : BackboneElement() {

      /**
       * code and value are both required, so a Property cannot be built without choosing a Value
       * variant. subProperty adds one further level of code and value pairs.
       */
      @Serializable(with = ValueSetExpansionContainsPropertySerializer::class)
      data class Property(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val code: Code,
        val value: ValueSet.Expansion.Contains.Property.Value,
        val subProperty: List<ValueSet.Expansion.Contains.Property.SubProperty> = emptyList(),
      ) : BackboneElement() {

        /**
         * Has the same code and value pair as Property but no subProperty list, so nesting stops
         * at this level. Its Value is a separate sealed interface with the same seven variants.
         */
        @Serializable(with = ValueSetExpansionContainsPropertySubPropertySerializer::class)
        data class SubProperty(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val code: Code,
          val value: ValueSet.Expansion.Contains.Property.SubProperty.Value,
        ) : BackboneElement() {

          /**
           * Inside this interface, the seven wrapper names hide the model types of the same names,
           * so each wrapped value uses the fully qualified type. Each asX function returns null
           * when the instance is a different variant.
           */
          @Serializable(with = ValueSetExpansionContainsPropertySubPropertyValueSerializer::class)
          sealed interface Value {
            data class Code(val value: dev.ohs.fhir.model.r5.Code) : ValueSet.Expansion.Contains.Property.SubProperty.Value
            data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ValueSet.Expansion.Contains.Property.SubProperty.Value
            data class String(val value: dev.ohs.fhir.model.r5.String) : ValueSet.Expansion.Contains.Property.SubProperty.Value
            data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : ValueSet.Expansion.Contains.Property.SubProperty.Value
            data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ValueSet.Expansion.Contains.Property.SubProperty.Value
            data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ValueSet.Expansion.Contains.Property.SubProperty.Value
            data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : ValueSet.Expansion.Contains.Property.SubProperty.Value

            fun asCode(): Code? = this as? Code
            fun asCoding(): Coding? = this as? Coding
            fun asString(): String? = this as? String
            fun asInteger(): Integer? = this as? Integer
            fun asBoolean(): Boolean? = this as? Boolean
            fun asDateTime(): DateTime? = this as? DateTime
            fun asDecimal(): Decimal? = this as? Decimal

            companion object {
              /**
               * Returns the first non-null candidate in the order code, coding, string, integer,
               * boolean, dateTime, decimal. For example, valueString and valueInteger both set
               * gives String and the integer is discarded; no candidate at all gives null.
               */
              internal fun from(
                valueCode: dev.ohs.fhir.model.r5.Code?,
                valueCoding: dev.ohs.fhir.model.r5.Coding?,
                valueString: dev.ohs.fhir.model.r5.String?,
                valueInteger: dev.ohs.fhir.model.r5.Integer?,
                valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
                valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
                valueDecimal: dev.ohs.fhir.model.r5.Decimal?,
              ): ValueSet.Expansion.Contains.Property.SubProperty.Value? =
                when {
                  valueCode != null -> Code(valueCode)
                  valueCoding != null -> Coding(valueCoding)
                  valueString != null -> String(valueString)
                  valueInteger != null -> Integer(valueInteger)
                  valueBoolean != null -> Boolean(valueBoolean)
                  valueDateTime != null -> DateTime(valueDateTime)
                  valueDecimal != null -> Decimal(valueDecimal)
                  else -> null
                }
            }
          }
        }

        /**
         * Matches SubProperty.Value variant for variant but is a distinct type, so a value of one
         * cannot be used where the other is expected.
         */
        @Serializable(with = ValueSetExpansionContainsPropertyValueSerializer::class)
        sealed interface Value {
          data class Code(val value: dev.ohs.fhir.model.r5.Code) : ValueSet.Expansion.Contains.Property.Value
          data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ValueSet.Expansion.Contains.Property.Value
          data class String(val value: dev.ohs.fhir.model.r5.String) : ValueSet.Expansion.Contains.Property.Value
          data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : ValueSet.Expansion.Contains.Property.Value
          data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ValueSet.Expansion.Contains.Property.Value
          data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ValueSet.Expansion.Contains.Property.Value
          data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : ValueSet.Expansion.Contains.Property.Value

          fun asCode(): Code? = this as? Code
          fun asCoding(): Coding? = this as? Coding
          fun asString(): String? = this as? String
          fun asInteger(): Integer? = this as? Integer
          fun asBoolean(): Boolean? = this as? Boolean
          fun asDateTime(): DateTime? = this as? DateTime
          fun asDecimal(): Decimal? = this as? Decimal

          companion object {
            /**
             * Uses the same precedence as SubProperty.Value.from, with code first and decimal
             * last. Only the winning candidate is kept; the others are discarded without notice.
             */
            internal fun from(
              valueCode: dev.ohs.fhir.model.r5.Code?,
              valueCoding: dev.ohs.fhir.model.r5.Coding?,
              valueString: dev.ohs.fhir.model.r5.String?,
              valueInteger: dev.ohs.fhir.model.r5.Integer?,
              valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
              valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
              valueDecimal: dev.ohs.fhir.model.r5.Decimal?,
            ): ValueSet.Expansion.Contains.Property.Value? =
              when {
                valueCode != null -> Code(valueCode)
                valueCoding != null -> Coding(valueCoding)
                valueString != null -> String(valueString)
                valueInteger != null -> Integer(valueInteger)
                valueBoolean != null -> Boolean(valueBoolean)
                valueDateTime != null -> DateTime(valueDateTime)
                valueDecimal != null -> Decimal(valueDecimal)
                else -> null
              }
          }
        }
      }
    }

    /**
     * name is required while value is nullable, so a parameter can carry a name alone. A null
     * result from Value.from therefore fits this field directly.
     */
    @Serializable(with = ValueSetExpansionParameterSerializer::class)
    data class Parameter(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val name: String,
      val value: ValueSet.Expansion.Parameter.Value? = null,
    ) : BackboneElement() {

      /**
       * Has seven variants like the property values, but with Uri in place of Coding.
       */
      @Serializable(with = ValueSetExpansionParameterValueSerializer::class)
      sealed interface Value {
        data class String(val value: dev.ohs.fhir.model.r5.String) : ValueSet.Expansion.Parameter.Value
        data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ValueSet.Expansion.Parameter.Value
        data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : ValueSet.Expansion.Parameter.Value
        data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : ValueSet.Expansion.Parameter.Value
        data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : ValueSet.Expansion.Parameter.Value
        data class Code(val value: dev.ohs.fhir.model.r5.Code) : ValueSet.Expansion.Parameter.Value
        data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ValueSet.Expansion.Parameter.Value

        /**
         * The cast cannot throw: asUri on a String variant returns null.
         */
        fun asString(): String? = this as? String
        fun asBoolean(): Boolean? = this as? Boolean
        fun asInteger(): Integer? = this as? Integer
        fun asDecimal(): Decimal? = this as? Decimal
        fun asUri(): Uri? = this as? Uri
        fun asCode(): Code? = this as? Code
        fun asDateTime(): DateTime? = this as? DateTime

        companion object {
          /**
           * Precedence here starts with string, not code: string, boolean, integer, decimal, uri,
           * code, dateTime. For example, valueUri and valueCode both set gives Uri.
           */
          internal fun from(
            valueString: dev.ohs.fhir.model.r5.String?,
            valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
            valueInteger: dev.ohs.fhir.model.r5.Integer?,
            valueDecimal: dev.ohs.fhir.model.r5.Decimal?,
            valueUri: dev.ohs.fhir.model.r5.Uri?,
            valueCode: dev.ohs.fhir.model.r5.Code?,
            valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
          ): ValueSet.Expansion.Parameter.Value? =
            when {
              valueString != null -> String(valueString)
              valueBoolean != null -> Boolean(valueBoolean)
              valueInteger != null -> Integer(valueInteger)
              valueDecimal != null -> Decimal(valueDecimal)
              valueUri != null -> Uri(valueUri)
              valueCode != null -> Code(valueCode)
              valueDateTime != null -> DateTime(valueDateTime)
              else -> null
            }
        }
      }
    }

    /**
     * A separate type from Contains.Property: it has only a required code and an optional uri, and
     * no value.
     */
    @Serializable(with = ValueSetExpansionPropertySerializer::class)
    data class Property(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: Code,
      val uri: Uri? = null,
    ) : BackboneElement()
  }

  // Each constant carries its wire code, system and display. A code is not always the constant
  // name in lower case; EqualTo, for example, uses = as its code.
  enum class FilterOperator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * = cannot be a Kotlin identifier, so this constant has a word name while its code is =.
     * fromCode("=") returns it.
     */
    EqualTo("=", "http://hl7.org/fhir/filter-operator", "Equals"),
    Is_A("is-a", "http://hl7.org/fhir/filter-operator", "Is A (by subsumption)"),
    Descendent_Of("descendent-of", "http://hl7.org/fhir/filter-operator", "Descendent Of (by subsumption)"),
    Is_Not_A("is-not-a", "http://hl7.org/fhir/filter-operator", "Not (Is A) (by subsumption)"),
    Regex("regex", "http://hl7.org/fhir/filter-operator", "Regular Expression"),
    In("in", "http://hl7.org/fhir/filter-operator", "In Set"),
    Not_In("not-in", "http://hl7.org/fhir/filter-operator", "Not in Set"),
    Generalizes("generalizes", "http://hl7.org/fhir/filter-operator", "Generalizes (by Subsumption)"),
    Child_Of("child-of", "http://hl7.org/fhir/filter-operator", "Child Of"),
    Descendent_Leaf("descendent-leaf", "http://hl7.org/fhir/filter-operator", "Descendent Leaf"),
    Exists("exists", "http://hl7.org/fhir/filter-operator", "Exists");

    /**
     * Returns the code, so interpolating Regex gives regex and interpolating EqualTo gives =.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does a linear, case-sensitive search over the eleven entries. fromCode("is-a") gives Is_A,
       * while "Is_A" or any unknown text throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): FilterOperator =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FilterOperator")
    }
  }

  // Both criteria are optional model Strings, so a Scope can be present with neither one set.
  @Serializable(with = ValueSetScopeSerializer::class)
  data class Scope(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val inclusionCriteria: String? = null,
    val exclusionCriteria: String? = null,
  ) : BackboneElement()

  // Holds either a model String or a Coding. Each asX function returns null when the instance is
  // the other variant.
  @Serializable(with = ValueSetVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : ValueSet.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ValueSet.VersionAlgorithm

    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * A String candidate takes precedence over a Coding: if both are set the result is String
       * and the Coding is dropped. If neither is set the result is null, which fits the nullable
       * versionAlgorithm field.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): ValueSet.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
