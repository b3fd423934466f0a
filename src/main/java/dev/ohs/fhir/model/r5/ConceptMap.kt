/*
 * Models a concept map resource: an immutable ConceptMap data class with a Builder for edits, a
 * Group, Element and Target hierarchy that holds the mappings, enums of wire codes, and sealed
 * interfaces for fields that can hold one of several value types. Each such choice interface wraps
 * one model type per subclass and offers as... accessors that return null for the other kinds. It
 * also has an internal from factory that takes one nullable argument per kind and keeps the first
 * non-null one. Custom serializers named in the annotations handle encoding. Only status lacks a
 * default, so it alone is a Builder constructor argument.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ConceptMapAdditionalAttributeSerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupElementSerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupElementTargetDependsOnSerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupElementTargetDependsOnValueSerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupElementTargetPropertySerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupElementTargetPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupElementTargetSerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupSerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupUnmappedSerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapPropertySerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapSerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapSourceScopeSerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapTargetScopeSerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.ConceptMapRelationship
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Bare String, Boolean, Date and similar names here are the model package's own types, each with
 * toBuilder and build; kotlin.String is spelled out where a plain Kotlin string is meant.
 */
@Serializable(with = ConceptMapSerializer::class)
data class ConceptMap(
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
  val versionAlgorithm: ConceptMap.VersionAlgorithm? = null,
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
  val property: List<ConceptMap.Property> = emptyList(),
  val additionalAttribute: List<ConceptMap.AdditionalAttribute> = emptyList(),
  val sourceScope: ConceptMap.SourceScope? = null,
  val targetScope: ConceptMap.TargetScope? = null,
  val group: List<ConceptMap.Group> = emptyList(),
) : DomainResource() {
  // Only status is required, and it passes to the Builder unchanged. Fields whose types have
  // builders are converted one level down: optional ones through ?. so null stays null, and lists
  // element by element into new MutableLists that can be edited without touching this instance.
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
      // versionAlgorithm, sourceScope and targetScope are choice values with no builder, so the
      // builder holds the very same object as this instance; change them by assigning a new value.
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
      // property, additionalAttribute and group keep their existing elements in a new list. Groups
      // and properties have no builder here, so editing one means replacing its list entry, for
      // example with the data class copy function.
      it.property = property.toMutableList()
      it.additionalAttribute = additionalAttribute.toMutableList()
      it.sourceScope = sourceScope
      it.targetScope = targetScope
      it.group = group.toMutableList()
    }

  // status is the only constructor argument because every other ConceptMap field defaults to null
  // or an empty list.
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
    var versionAlgorithm: ConceptMap.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var experimental: Boolean.Builder? = null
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
    var topic: MutableList<CodeableConcept.Builder> = mutableListOf()
    var author: MutableList<ContactDetail.Builder> = mutableListOf()
    var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    /**
     * These lists hold finished nested objects, not builders, matching the plain copies made in
     * toBuilder and the toList calls in build.
     */
    var property: MutableList<ConceptMap.Property> = mutableListOf()
    var additionalAttribute: MutableList<ConceptMap.AdditionalAttribute> = mutableListOf()
    var sourceScope: ConceptMap.SourceScope? = null
    var targetScope: ConceptMap.TargetScope? = null
    var group: MutableList<ConceptMap.Group> = mutableListOf()

    /**
     * Builds every nested builder and copies the plain lists with toList, so later add or remove
     * calls on this builder's lists do not reach the returned ConceptMap.
     */
    override fun build(): ConceptMap =
      ConceptMap(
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
        property = property.toList(),
        additionalAttribute = additionalAttribute.toList(),
        sourceScope = sourceScope,
        targetScope = targetScope,
        group = group.toList(),
      )
  }

  // code and type have no default and must always be given; type wraps a ConceptMapAttributeType
  // constant in Enumeration.
  @Serializable(with = ConceptMapAdditionalAttributeSerializer::class)
  data class AdditionalAttribute(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: Code,
    val uri: Uri? = null,
    val description: String? = null,
    val type: Enumeration<ConceptMap.ConceptMapAttributeType>,
  ) : BackboneElement()

  // The codes mix case: code, string and boolean are lower case, while Coding and Quantity are
  // capitalized. Because fromCode compares exactly, "coding" or "quantity" are rejected.
  enum class ConceptMapAttributeType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Code("code", "http://hl7.org/fhir/conceptmap-attribute-type", "code"),
    Coding("Coding", "http://hl7.org/fhir/conceptmap-attribute-type", "Coding"),
    String("string", "http://hl7.org/fhir/conceptmap-attribute-type", "string"),
    Boolean("boolean", "http://hl7.org/fhir/conceptmap-attribute-type", "boolean"),
    Quantity("Quantity", "http://hl7.org/fhir/conceptmap-attribute-type", "Quantity");

    /**
     * toString yields the wire code, so Quantity prints as Quantity but Code prints as code, and
     * fromCode(toString()) returns the same constant.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Returns the first constant whose code matches exactly; the codes are distinct, so there is
       * at most one match. For example, fromCode("Coding") gives Coding, while fromCode("Coding ")
       * throws IllegalArgumentException naming the code and the enum.
       */
      fun fromCode(code: kotlin.String): ConceptMapAttributeType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConceptMapAttributeType")
    }
  }

  // These are the values of Unmapped.mode. Constant names use underscores where the codes use
  // hyphens, so Use_Source_Code carries use-source-code and Other_Map carries other-map.
  enum class ConceptMapGroupUnmappedMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Use_Source_Code("use-source-code", "http://hl7.org/fhir/conceptmap-unmapped-mode", "Use Provided Source Code"),
    Fixed("fixed", "http://hl7.org/fhir/conceptmap-unmapped-mode", "Fixed Code"),
    Other_Map("other-map", "http://hl7.org/fhir/conceptmap-unmapped-mode", "Other Map");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching uses the hyphenated code, not the constant name: fromCode("other-map") returns
       * Other_Map, while fromCode("Other_Map") throws.
       */
      fun fromCode(code: kotlin.String): ConceptMapGroupUnmappedMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConceptMapGroupUnmappedMode")
    }
  }

  // The type field of Property holds this enum. Its seven codes correspond by name and order to
  // the seven subclasses of Target.Property.Value.
  enum class ConceptMapPropertyType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Coding("Coding", "http://hl7.org/fhir/conceptmap-property-type", "Coding (external reference)"),
    String("string", "http://hl7.org/fhir/conceptmap-property-type", "string"),
    Integer("integer", "http://hl7.org/fhir/conceptmap-property-type", "integer"),
    Boolean("boolean", "http://hl7.org/fhir/conceptmap-property-type", "boolean"),
    DateTime("dateTime", "http://hl7.org/fhir/conceptmap-property-type", "dateTime"),
    Decimal("decimal", "http://hl7.org/fhir/conceptmap-property-type", "decimal"),
    Code("code", "http://hl7.org/fhir/conceptmap-property-type", "code");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * dateTime is camel case, so fromCode("datetime") throws while fromCode("dateTime") returns
       * DateTime.
       */
      fun fromCode(code: kotlin.String): ConceptMapPropertyType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConceptMapPropertyType")
    }
  }

  // Carries the same five codes, system and displays as ConceptMapAttributeType, but it is a
  // separate enum type. Constants of the two are not interchangeable, so converting between them
  // goes through the code string.
  enum class ConceptMapmapAttributeType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Code("code", "http://hl7.org/fhir/conceptmap-attribute-type", "code"),
    Coding("Coding", "http://hl7.org/fhir/conceptmap-attribute-type", "Coding"),
    String("string", "http://hl7.org/fhir/conceptmap-attribute-type", "string"),
    Boolean("boolean", "http://hl7.org/fhir/conceptmap-attribute-type", "boolean"),
    Quantity("Quantity", "http://hl7.org/fhir/conceptmap-attribute-type", "Quantity");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): ConceptMapmapAttributeType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConceptMapmapAttributeType")
    }
  }

  // A group holds element mappings between an optional source and target canonical, plus an
  // optional Unmapped rule. The nesting runs Group, Element, Target, and then DependsOn and
  // Property under each target.
  @Serializable(with = ConceptMapGroupSerializer::class)
  data class Group(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val source: Canonical? = null,
    val target: Canonical? = null,
    val element: List<ConceptMap.Group.Element> = emptyList(),
    val unmapped: ConceptMap.Group.Unmapped? = null,
  ) : BackboneElement() {

    /**
     * An element can list any number of targets. noMap is a separate optional flag beside the
     * target list.
     */
    @Serializable(with = ConceptMapGroupElementSerializer::class)
    data class Element(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: Code? = null,
      val display: String? = null,
      val valueSet: Canonical? = null,
      val noMap: Boolean? = null,
      val target: List<ConceptMap.Group.Element.Target> = emptyList(),
    ) : BackboneElement() {

      /**
       * relationship has no default and must be given. product reuses the DependsOn type, so
       * product entries carry the same attribute, value and valueSet fields as dependsOn entries.
       */
      @Serializable(with = ConceptMapGroupElementTargetSerializer::class)
      data class Target(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val code: Code? = null,
        val display: String? = null,
        val valueSet: Canonical? = null,
        val relationship: Enumeration<ConceptMapRelationship>,
        val comment: String? = null,
        val property: List<ConceptMap.Group.Element.Target.Property> = emptyList(),
        val dependsOn: List<ConceptMap.Group.Element.Target.DependsOn> = emptyList(),
        val product: List<ConceptMap.Group.Element.Target.DependsOn> = emptyList(),
      ) : BackboneElement() {

        /**
         * attribute is required; value may be null, and valueSet is a separate optional field
         * beside it.
         */
        @Serializable(with = ConceptMapGroupElementTargetDependsOnSerializer::class)
        data class DependsOn(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val attribute: Code,
          val value: ConceptMap.Group.Element.Target.DependsOn.Value? = null,
          val valueSet: Canonical? = null,
        ) : BackboneElement() {

          /**
           * Inside this interface, the nested data classes named Code, String, Boolean and so on
           * shadow the model types, so each wrapped value names its type in full with the package
           * prefix.
           */
          @Serializable(with = ConceptMapGroupElementTargetDependsOnValueSerializer::class)
          sealed interface Value {
            data class Code(val value: dev.ohs.fhir.model.r5.Code) : ConceptMap.Group.Element.Target.DependsOn.Value
            data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ConceptMap.Group.Element.Target.DependsOn.Value
            data class String(val value: dev.ohs.fhir.model.r5.String) : ConceptMap.Group.Element.Target.DependsOn.Value
            data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ConceptMap.Group.Element.Target.DependsOn.Value
            data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : ConceptMap.Group.Element.Target.DependsOn.Value

            /**
             * Each accessor is a safe cast that returns this when the case matches and null
             * otherwise; for example, asString() on a Code value gives null.
             */
            fun asCode(): Code? = this as? Code
            fun asCoding(): Coding? = this as? Coding
            fun asString(): String? = this as? String
            fun asBoolean(): Boolean? = this as? Boolean
            fun asQuantity(): Quantity? = this as? Quantity

            companion object {
              /**
               * Checks the arguments in declared order, wraps the first non-null one and ignores
               * the rest. For example, if valueCode and valueString are both set, the result is
               * Code; if all five are null, the result is null.
               */
              internal fun from(
                valueCode: dev.ohs.fhir.model.r5.Code?,
                valueCoding: dev.ohs.fhir.model.r5.Coding?,
                valueString: dev.ohs.fhir.model.r5.String?,
                valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
                valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
              ): ConceptMap.Group.Element.Target.DependsOn.Value? =
                when {
                  valueCode != null -> Code(valueCode)
                  valueCoding != null -> Coding(valueCoding)
                  valueString != null -> String(valueString)
                  valueBoolean != null -> Boolean(valueBoolean)
                  valueQuantity != null -> Quantity(valueQuantity)
                  else -> null
                }
            }
          }
        }

        /**
         * Both code and value are required here, unlike DependsOn, where value may be null.
         */
        @Serializable(with = ConceptMapGroupElementTargetPropertySerializer::class)
        data class Property(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val code: Code,
          val value: ConceptMap.Group.Element.Target.Property.Value,
        ) : BackboneElement() {

          /**
           * Seven cases in the same order as ConceptMapPropertyType, wrapped by full type name in
           * the same way as DependsOn.Value.
           */
          @Serializable(with = ConceptMapGroupElementTargetPropertyValueSerializer::class)
          sealed interface Value {
            data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ConceptMap.Group.Element.Target.Property.Value
            data class String(val value: dev.ohs.fhir.model.r5.String) : ConceptMap.Group.Element.Target.Property.Value
            data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : ConceptMap.Group.Element.Target.Property.Value
            data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ConceptMap.Group.Element.Target.Property.Value
            data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ConceptMap.Group.Element.Target.Property.Value
            data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : ConceptMap.Group.Element.Target.Property.Value
            data class Code(val value: dev.ohs.fhir.model.r5.Code) : ConceptMap.Group.Element.Target.Property.Value

            fun asCoding(): Coding? = this as? Coding
            fun asString(): String? = this as? String
            fun asInteger(): Integer? = this as? Integer
            fun asBoolean(): Boolean? = this as? Boolean
            fun asDateTime(): DateTime? = this as? DateTime
            fun asDecimal(): Decimal? = this as? Decimal
            fun asCode(): Code? = this as? Code

            companion object {
              /**
               * Priority follows the parameter list, with Coding first and Code last; for example,
               * valueInteger and valueCode both set gives Integer. It can return null even though
               * Property.value is non-null, so a caller must handle null before constructing a
               * Property.
               */
              internal fun from(
                valueCoding: dev.ohs.fhir.model.r5.Coding?,
                valueString: dev.ohs.fhir.model.r5.String?,
                valueInteger: dev.ohs.fhir.model.r5.Integer?,
                valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
                valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
                valueDecimal: dev.ohs.fhir.model.r5.Decimal?,
                valueCode: dev.ohs.fhir.model.r5.Code?,
              ): ConceptMap.Group.Element.Target.Property.Value? =
                when {
                  valueCoding != null -> Coding(valueCoding)
                  valueString != null -> String(valueString)
                  valueInteger != null -> Integer(valueInteger)
                  valueBoolean != null -> Boolean(valueBoolean)
                  valueDateTime != null -> DateTime(valueDateTime)
                  valueDecimal != null -> Decimal(valueDecimal)
                  valueCode != null -> Code(valueCode)
                  else -> null
                }
            }
          }
        }
      }
    }

    /**
     * Only mode is required; code, display, valueSet, relationship and otherMap stay optional here
     * whatever the mode.
     */
    @Serializable(with = ConceptMapGroupUnmappedSerializer::class)
    data class Unmapped(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val mode: Enumeration<ConceptMap.ConceptMapGroupUnmappedMode>,
      val code: Code? = null,
      val display: String? = null,
      val valueSet: Canonical? = null,
      val relationship: Enumeration<ConceptMapRelationship>? = null,
      val otherMap: Canonical? = null,
    ) : BackboneElement()
  }

  // Declares a property of the map. Its type uses ConceptMapPropertyType, not the PropertyType
  // enum below, which has the same codes.
  @Serializable(with = ConceptMapPropertySerializer::class)
  data class Property(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: Code,
    val uri: Uri? = null,
    val description: String? = null,
    val type: Enumeration<ConceptMap.ConceptMapPropertyType>,
    val system: Canonical? = null,
  ) : BackboneElement()

  // Same seven codes, system and displays as ConceptMapPropertyType, but as a separate enum type;
  // the two are not interchangeable without going through the code string.
  enum class PropertyType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Coding("Coding", "http://hl7.org/fhir/conceptmap-property-type", "Coding (external reference)"),
    String("string", "http://hl7.org/fhir/conceptmap-property-type", "string"),
    Integer("integer", "http://hl7.org/fhir/conceptmap-property-type", "integer"),
    Boolean("boolean", "http://hl7.org/fhir/conceptmap-property-type", "boolean"),
    DateTime("dateTime", "http://hl7.org/fhir/conceptmap-property-type", "dateTime"),
    Decimal("decimal", "http://hl7.org/fhir/conceptmap-property-type", "decimal"),
    Code("code", "http://hl7.org/fhir/conceptmap-property-type", "code");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): PropertyType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum PropertyType")
    }
  }

  // Holds the source scope as either a Uri or a Canonical; from prefers the Uri when both are
  // given and returns null when neither is.
  @Serializable(with = ConceptMapSourceScopeSerializer::class)
  sealed interface SourceScope {
    data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : ConceptMap.SourceScope
    data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : ConceptMap.SourceScope

    fun asUri(): Uri? = this as? Uri
    fun asCanonical(): Canonical? = this as? Canonical

    companion object {
      /**
       * With sourceScopeUri null and sourceScopeCanonical set, the result is Canonical; the as...
       * accessors then return null for asUri and the wrapper for asCanonical.
       */
      internal fun from(
        sourceScopeUri: dev.ohs.fhir.model.r5.Uri?,
        sourceScopeCanonical: dev.ohs.fhir.model.r5.Canonical?,
      ): ConceptMap.SourceScope? =
        when {
          sourceScopeUri != null -> Uri(sourceScopeUri)
          sourceScopeCanonical != null -> Canonical(sourceScopeCanonical)
          else -> null
        }
    }
  }

  // Same shape and precedence as SourceScope, but a separate type, so a SourceScope value cannot
  // be assigned to targetScope or the reverse.
  @Serializable(with = ConceptMapTargetScopeSerializer::class)
  sealed interface TargetScope {
    data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : ConceptMap.TargetScope
    data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : ConceptMap.TargetScope

    fun asUri(): Uri? = this as? Uri
    fun asCanonical(): Canonical? = this as? Canonical

    companion object {
      internal fun from(
        targetScopeUri: dev.ohs.fhir.model.r5.Uri?,
        targetScopeCanonical: dev.ohs.fhir.model.r5.Canonical?,
      ): ConceptMap.TargetScope? =
        when {
          targetScopeUri != null -> Uri(targetScopeUri)
          targetScopeCanonical != null -> Canonical(targetScopeCanonical)
          else -> null
        }
    }
  }

  // Five relationship codes as a local enum. Unmapped.relationship is typed with the imported
  // ConceptMapRelationship instead, not with this enum.
  enum class UnmappedConceptMapRelationship(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Related_To("related-to", "http://hl7.org/fhir/concept-map-relationship", "Related To"),
    Equivalent("equivalent", "http://hl7.org/fhir/concept-map-relationship", "Equivalent"),
    Source_Is_Narrower_Than_Target("source-is-narrower-than-target", "http://hl7.org/fhir/concept-map-relationship", "Source Is Narrower Than Target"),
    Source_Is_Broader_Than_Target("source-is-broader-than-target", "http://hl7.org/fhir/concept-map-relationship", "Source Is Broader Than Target"),
    Not_Related_To("not-related-to", "http://hl7.org/fhir/concept-map-relationship", "Not Related To");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("not-related-to") returns Not_Related_To; the constant name Not_Related_To is not
       * itself an accepted code.
       */
      fun fromCode(code: kotlin.String): UnmappedConceptMapRelationship =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum UnmappedConceptMapRelationship")
    }
  }

  // In from, String is checked before Coding, so a string wins when both are present. asString and
  // asCoding return null for the other case.
  @Serializable(with = ConceptMapVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : ConceptMap.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ConceptMap.VersionAlgorithm

    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): ConceptMap.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
