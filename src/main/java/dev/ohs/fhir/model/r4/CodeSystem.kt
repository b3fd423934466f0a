/*
 * Models a code system definition as an immutable data class. It holds metadata, the declared
 * filters and properties, and a tree of concepts in which each concept can carry designations,
 * property values and child concepts of the same type. Each type pairs with a mutable Builder.
 * toBuilder walks the structure turning every element into its builder, recursing through the
 * concept tree, and build() walks the builder tree back. Enum classes map the fixed wire codes for
 * content mode, hierarchy meaning, filter operator and property type to constants through
 * fromCode, and back to codes through toString. Required elements are Builder constructor
 * parameters, and JSON conversion goes through the serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.CodeSystemConceptDesignationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeSystemConceptPropertySerializer
import dev.ohs.fhir.model.r4.serializers.CodeSystemConceptPropertyValueSerializer
import dev.ohs.fhir.model.r4.serializers.CodeSystemConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CodeSystemFilterSerializer
import dev.ohs.fhir.model.r4.serializers.CodeSystemPropertySerializer
import dev.ohs.fhir.model.r4.serializers.CodeSystemSerializer
import dev.ohs.fhir.model.r4.terminologies.CommonLanguages
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The CodeSystem resource is used to declare the existence of and describe a code system or code system supplement and its key properties, and optionally define a part or all of its content.
 */
@Serializable(with = CodeSystemSerializer::class)
@SerialName("CodeSystem")
public data class CodeSystem(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: dev.ohs.fhir.model.r4.Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri? = null,
  public val identifier: List<Identifier> = emptyList(),
  public val version: dev.ohs.fhir.model.r4.String? = null,
  public val name: dev.ohs.fhir.model.r4.String? = null,
  public val title: dev.ohs.fhir.model.r4.String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: dev.ohs.fhir.model.r4.Boolean? = null,
  public val date: dev.ohs.fhir.model.r4.DateTime? = null,
  public val publisher: dev.ohs.fhir.model.r4.String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val copyright: Markdown? = null,
  public val caseSensitive: dev.ohs.fhir.model.r4.Boolean? = null,
  public val valueSet: Canonical? = null,
  public val hierarchyMeaning: Enumeration<CodeSystem.CodeSystemHierarchyMeaning>? = null,
  public val compositional: dev.ohs.fhir.model.r4.Boolean? = null,
  public val versionNeeded: dev.ohs.fhir.model.r4.Boolean? = null,
  public val content: Enumeration<CodeSystem.CodeSystemContentMode>,
  public val supplements: Canonical? = null,
  public val count: UnsignedInt? = null,
  public val filter: List<CodeSystem.Filter> = emptyList(),
  public val property: List<CodeSystem.Property> = emptyList(),
  public val concept: List<CodeSystem.Concept> = emptyList(),
) : DomainResource() {
  // Describes one filter the code system supports: its code, the operators allowed with it and the
  // value it takes. code, operator and value have no defaults, so all three are Builder
  // constructor parameters.
  @Serializable(with = CodeSystemFilterSerializer::class)
  public data class Filter(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: dev.ohs.fhir.model.r4.Code,
    public val description: dev.ohs.fhir.model.r4.String? = null,
    public val operator: List<Enumeration<CodeSystem.FilterOperator>>,
    public val `value`: dev.ohs.fhir.model.r4.String,
  ) : BackboneElement() {
    /**
     * The operator list holds Enumeration values rather than builders, so it is handed to the
     * Builder as the same List object, while code and value are converted to builders. Of the
     * remaining elements only description is nullable, so it alone needs a safe call.
     */
    public fun toBuilder(): Builder =
      Builder(code.toBuilder(), operator, `value`.toBuilder()).apply {
        id = this@Filter.id
        extension = this@Filter.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Filter.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@Filter.description?.toBuilder()
      }

    /**
     * Unlike the other list fields, operator is a read-only List. To change the operators, assign
     * a new list rather than adding to the existing one.
     */
    public class Builder(
      public var code: dev.ohs.fhir.model.r4.Code.Builder,
      public var operator: List<Enumeration<CodeSystem.FilterOperator>>,
      public var `value`: dev.ohs.fhir.model.r4.String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var description: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * operator passes through untouched. Every other element is built from its builder, and a
       * null description builder produces a null description.
       */
      public fun build(): CodeSystem.Filter =
        CodeSystem.Filter(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          description = description?.build(),
          operator = operator,
          `value` = `value`.build(),
        )
    }
  }

  // Declares a property that concepts may carry, identified by code, with an optional uri and a
  // required type from PropertyType. The type is stored as an Enumeration, so it needs no builder.
  @Serializable(with = CodeSystemPropertySerializer::class)
  public data class Property(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: dev.ohs.fhir.model.r4.Code,
    public val uri: Uri? = null,
    public val description: dev.ohs.fhir.model.r4.String? = null,
    public val type: Enumeration<CodeSystem.PropertyType>,
  ) : BackboneElement() {
    /**
     * Only code is converted for the constructor, and type goes in as is. uri and description use
     * safe calls, so absent values stay null.
     */
    public fun toBuilder(): Builder =
      Builder(code.toBuilder(), type).apply {
        id = this@Property.id
        extension = this@Property.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Property.modifierExtension.map { it.toBuilder() }.toMutableList()
        uri = this@Property.uri?.toBuilder()
        description = this@Property.description?.toBuilder()
      }

    public class Builder(
      public var code: dev.ohs.fhir.model.r4.Code.Builder,
      public var type: Enumeration<CodeSystem.PropertyType>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var uri: Uri.Builder? = null

      public var description: dev.ohs.fhir.model.r4.String.Builder? = null

      public fun build(): CodeSystem.Property =
        CodeSystem.Property(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          uri = uri?.build(),
          description = description?.build(),
          type = type,
        )
    }
  }

  // A concept is one code in the system with optional display and definition text, its
  // designations and property values, and child concepts in concept. The child list makes the
  // structure a tree of any depth.
  @Serializable(with = CodeSystemConceptSerializer::class)
  public data class Concept(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: dev.ohs.fhir.model.r4.Code,
    public val display: dev.ohs.fhir.model.r4.String? = null,
    public val definition: dev.ohs.fhir.model.r4.String? = null,
    public val designation: List<CodeSystem.Concept.Designation> = emptyList(),
    public val property: List<CodeSystem.Concept.Property> = emptyList(),
    public val concept: List<CodeSystem.Concept> = emptyList(),
  ) : BackboneElement() {
    /**
     * An additional text value for the concept, optionally tagged with a language from
     * CommonLanguages and a use coding. Only value is required, so it alone is a Builder
     * constructor argument.
     */
    @Serializable(with = CodeSystemConceptDesignationSerializer::class)
    public data class Designation(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val language: Enumeration<CommonLanguages>? = null,
      public val use: dev.ohs.fhir.model.r4.Coding? = null,
      public val `value`: dev.ohs.fhir.model.r4.String,
    ) : BackboneElement() {
      /**
       * language is an Enumeration and is copied as is, while use and value go through their
       * builders.
       */
      public fun toBuilder(): Builder =
        Builder(`value`.toBuilder()).apply {
          id = this@Designation.id
          extension = this@Designation.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Designation.modifierExtension.map { it.toBuilder() }.toMutableList()
          language = this@Designation.language
          use = this@Designation.use?.toBuilder()
        }

      public class Builder(
        public var `value`: dev.ohs.fhir.model.r4.String.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var language: Enumeration<CommonLanguages>? = null

        public var use: dev.ohs.fhir.model.r4.Coding.Builder? = null

        public fun build(): CodeSystem.Concept.Designation =
          CodeSystem.Concept.Designation(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            language = language,
            use = use?.build(),
            `value` = `value`.build(),
          )
      }
    }

    /**
     * A concept's value for one declared property, identified by code. Its value is a required
     * sealed choice among seven typed alternatives.
     */
    @Serializable(with = CodeSystemConceptPropertySerializer::class)
    public data class Property(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val code: dev.ohs.fhir.model.r4.Code,
      public val `value`: CodeSystem.Concept.Property.Value,
    ) : BackboneElement() {
      /**
       * Sealed choice over the seven property value types. Inside this interface the simple names
       * Code, Coding, String, Integer, Boolean, DateTime and Decimal refer to the nested wrappers.
       * That is why the model types held inside the wrappers are written with their full package
       * name.
       */
      @Serializable(with = CodeSystemConceptPropertyValueSerializer::class)
      public sealed interface Value {
        public data class Code(public val `value`: dev.ohs.fhir.model.r4.Code) : Value

        public data class Coding(public val `value`: dev.ohs.fhir.model.r4.Coding) : Value

        public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

        public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Value

        public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

        public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Value

        public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : Value

        /**
         * Each accessor returns the wrapper only if this value is that variant, and null
         * otherwise. asString() returns the nested Value.String wrapper, not text, so the text is
         * reached through the wrapper's value property.
         */
        public fun asCode(): Code? = this as? Code

        public fun asCoding(): Coding? = this as? Coding

        public fun asString(): String? = this as? String

        public fun asInteger(): Integer? = this as? Integer

        public fun asBoolean(): Boolean? = this as? Boolean

        public fun asDateTime(): DateTime? = this as? DateTime

        public fun asDecimal(): Decimal? = this as? Decimal

        public companion object {
          /**
           * Chooses the variant from seven nullable candidates, taking the first non-null one in
           * parameter order: code, coding, string, integer, boolean, dateTime, decimal. For
           * example, with stringValue and integerValue both set the result is String and the
           * integer is ignored. With all seven null the result is null. Being internal, it can be
           * called only within this module.
           */
          internal fun from(
            codeValue: dev.ohs.fhir.model.r4.Code?,
            codingValue: dev.ohs.fhir.model.r4.Coding?,
            stringValue: dev.ohs.fhir.model.r4.String?,
            integerValue: dev.ohs.fhir.model.r4.Integer?,
            booleanValue: dev.ohs.fhir.model.r4.Boolean?,
            dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
            decimalValue: dev.ohs.fhir.model.r4.Decimal?,
          ): Value? =
            when {
              codeValue != null -> Code(codeValue)
              codingValue != null -> Coding(codingValue)
              stringValue != null -> String(stringValue)
              integerValue != null -> Integer(integerValue)
              booleanValue != null -> Boolean(booleanValue)
              dateTimeValue != null -> DateTime(dateTimeValue)
              decimalValue != null -> Decimal(decimalValue)
              else -> null
            }
        }
      }

      /**
       * value is passed as the same sealed Value object instead of being converted, since the
       * Builder stores the variant itself. code is turned into a builder.
       */
      public fun toBuilder(): Builder =
        Builder(code.toBuilder(), `value`).apply {
          id = this@Property.id
          extension = this@Property.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Property.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Holds code as a builder and value as the finished variant. To change the value, assign
       * another wrapper such as Value.Integer.
       */
      public class Builder(
        public var code: dev.ohs.fhir.model.r4.Code.Builder,
        public var `value`: CodeSystem.Concept.Property.Value,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public fun build(): CodeSystem.Concept.Property =
          CodeSystem.Concept.Property(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code.build(),
            `value` = `value`,
          )
      }
    }

    /**
     * Recurses through the concept tree, because each child concept's toBuilder maps its own
     * children in turn. For example, a concept with two children, one of which has a child of its
     * own, leads to four Concept.toBuilder calls in total. The nesting depth of the calls equals
     * the depth of the tree.
     */
    public fun toBuilder(): Builder =
      Builder(code.toBuilder()).apply {
        id = this@Concept.id
        extension = this@Concept.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Concept.modifierExtension.map { it.toBuilder() }.toMutableList()
        display = this@Concept.display?.toBuilder()
        definition = this@Concept.definition?.toBuilder()
        designation = this@Concept.designation.map { it.toBuilder() }.toMutableList()
        property = this@Concept.property.map { it.toBuilder() }.toMutableList()
        concept = this@Concept.concept.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable concept node. concept holds builders for the children, so a whole subtree can be
     * edited before build().
     */
    public class Builder(
      public var code: dev.ohs.fhir.model.r4.Code.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var display: dev.ohs.fhir.model.r4.String.Builder? = null

      public var definition: dev.ohs.fhir.model.r4.String.Builder? = null

      public var designation: MutableList<CodeSystem.Concept.Designation.Builder> = mutableListOf()

      public var property: MutableList<CodeSystem.Concept.Property.Builder> = mutableListOf()

      public var concept: MutableList<CodeSystem.Concept.Builder> = mutableListOf()

      /**
       * Children are built through the nested build() calls before this concept's constructor
       * runs. The order of designations, properties and child concepts is kept.
       */
      public fun build(): CodeSystem.Concept =
        CodeSystem.Concept(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          display = display?.build(),
          definition = definition?.build(),
          designation = designation.map { it.build() },
          property = property.map { it.build() },
          concept = concept.map { it.build() },
        )
    }
  }

  // Content mode codes, each paired with its code system and display text. The wire code differs
  // in spelling from the constant name; for example, NotPresent uses "not-present".
  public enum class CodeSystemContentMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    NotPresent("not-present", "http://hl7.org/fhir/codesystem-content-mode", "Not Present"),
    Example("example", "http://hl7.org/fhir/codesystem-content-mode", "Example"),
    Fragment("fragment", "http://hl7.org/fhir/codesystem-content-mode", "Fragment"),
    Complete("complete", "http://hl7.org/fhir/codesystem-content-mode", "Complete"),
    Supplement("supplement", "http://hl7.org/fhir/codesystem-content-mode", "Supplement");

    /**
     * Returns the wire code, so interpolating Fragment gives "fragment".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact match on the wire code only. The constant name is not accepted, so "NotPresent"
       * throws IllegalArgumentException while "not-present" returns NotPresent.
       */
      public fun fromCode(code: kotlin.String): CodeSystemContentMode =
        when (code) {
          "not-present" -> NotPresent
          "example" -> Example
          "fragment" -> Fragment
          "complete" -> Complete
          "supplement" -> Supplement
          else -> throw IllegalArgumentException("Unknown code $code for enum CodeSystemContentMode")
        }
    }
  }

  // Hierarchy meaning codes. CodeSystem holds this as an optional Enumeration, which toBuilder and
  // build pass through without conversion.
  public enum class CodeSystemHierarchyMeaning(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    GroupedBy("grouped-by", "http://hl7.org/fhir/codesystem-hierarchy-meaning", "Grouped By"),
    IsA("is-a", "http://hl7.org/fhir/codesystem-hierarchy-meaning", "Is-A"),
    PartOf("part-of", "http://hl7.org/fhir/codesystem-hierarchy-meaning", "Part Of"),
    ClassifiedWith("classified-with", "http://hl7.org/fhir/codesystem-hierarchy-meaning", "Classified With");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Same strict lookup as the other enums. "is-a" gives IsA, and any other spelling such as
       * "is_a" throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): CodeSystemHierarchyMeaning =
        when (code) {
          "grouped-by" -> GroupedBy
          "is-a" -> IsA
          "part-of" -> PartOf
          "classified-with" -> ClassifiedWith
          else -> throw IllegalArgumentException("Unknown code $code for enum CodeSystemHierarchyMeaning")
        }
    }
  }

  // Filter operator codes. CodeSystemHierarchyMeaning also has an IsA constant with the same code
  // "is-a", so the enclosing enum must be named to tell CodeSystem.FilterOperator.IsA apart from
  // CodeSystem.CodeSystemHierarchyMeaning.IsA.
  public enum class FilterOperator(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * Equals is the only constant here whose wire code is a symbol, "=", rather than a word.
     */
    Equals("=", "http://hl7.org/fhir/filter-operator", "Equals"),
    IsA("is-a", "http://hl7.org/fhir/filter-operator", "Is A (by subsumption)"),
    DescendentOf("descendent-of", "http://hl7.org/fhir/filter-operator", "Descendent Of (by subsumption)"),
    IsNotA("is-not-a", "http://hl7.org/fhir/filter-operator", "Not (Is A) (by subsumption)"),
    Regex("regex", "http://hl7.org/fhir/filter-operator", "Regular Expression"),
    In("in", "http://hl7.org/fhir/filter-operator", "In Set"),
    NotIn("not-in", "http://hl7.org/fhir/filter-operator", "Not in Set"),
    Generalizes("generalizes", "http://hl7.org/fhir/filter-operator", "Generalizes (by Subsumption)"),
    Exists("exists", "http://hl7.org/fhir/filter-operator", "Exists");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * "=" maps to Equals. Unknown codes throw IllegalArgumentException, including codes that are
       * valid in another enum, such as "grouped-by".
       */
      public fun fromCode(code: kotlin.String): FilterOperator =
        when (code) {
          "=" -> Equals
          "is-a" -> IsA
          "descendent-of" -> DescendentOf
          "is-not-a" -> IsNotA
          "regex" -> Regex
          "in" -> In
          "not-in" -> NotIn
          "generalizes" -> Generalizes
          "exists" -> Exists
          else -> throw IllegalArgumentException("Unknown code $code for enum FilterOperator")
        }
    }
  }

  // Property types whose entries Code, Coding, String, Integer, Boolean, DateTime and Decimal
  // parallel the seven variants of Concept.Property.Value.
  public enum class PropertyType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Code("code", "http://hl7.org/fhir/concept-property-type", "code (internal reference)"),
    /**
     * Coding is the only code here that starts with a capital letter. fromCode("Coding") returns
     * Coding, while fromCode("coding") throws.
     */
    Coding("Coding", "http://hl7.org/fhir/concept-property-type", "Coding (external reference)"),
    String("string", "http://hl7.org/fhir/concept-property-type", "string"),
    Integer("integer", "http://hl7.org/fhir/concept-property-type", "integer"),
    Boolean("boolean", "http://hl7.org/fhir/concept-property-type", "boolean"),
    DateTime("dateTime", "http://hl7.org/fhir/concept-property-type", "dateTime"),
    Decimal("decimal", "http://hl7.org/fhir/concept-property-type", "decimal");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Case-sensitive lookup. For example, "dateTime" returns DateTime but "datetime" throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): PropertyType =
        when (code) {
          "code" -> Code
          "Coding" -> Coding
          "string" -> String
          "integer" -> Integer
          "boolean" -> Boolean
          "dateTime" -> DateTime
          "decimal" -> Decimal
          else -> throw IllegalArgumentException("Unknown code $code for enum PropertyType")
        }
    }
  }

  // status and content are the two required constructor arguments and are passed as Enumeration
  // values without conversion, and hierarchyMeaning is likewise copied as is. The filter, property
  // and concept lists are mapped into builders, and the concept mapping recurses through the whole
  // tree.
  public override fun toBuilder(): Builder =
    Builder(status, content).apply {
      id = this@CodeSystem.id
      meta = this@CodeSystem.meta?.toBuilder()
      implicitRules = this@CodeSystem.implicitRules?.toBuilder()
      language = this@CodeSystem.language?.toBuilder()
      text = this@CodeSystem.text?.toBuilder()
      contained = this@CodeSystem.contained.map { it.toBuilder() }.toMutableList()
      extension = this@CodeSystem.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@CodeSystem.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@CodeSystem.url?.toBuilder()
      identifier = this@CodeSystem.identifier.map { it.toBuilder() }.toMutableList()
      version = this@CodeSystem.version?.toBuilder()
      name = this@CodeSystem.name?.toBuilder()
      title = this@CodeSystem.title?.toBuilder()
      experimental = this@CodeSystem.experimental?.toBuilder()
      date = this@CodeSystem.date?.toBuilder()
      publisher = this@CodeSystem.publisher?.toBuilder()
      contact = this@CodeSystem.contact.map { it.toBuilder() }.toMutableList()
      description = this@CodeSystem.description?.toBuilder()
      useContext = this@CodeSystem.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@CodeSystem.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@CodeSystem.purpose?.toBuilder()
      copyright = this@CodeSystem.copyright?.toBuilder()
      caseSensitive = this@CodeSystem.caseSensitive?.toBuilder()
      valueSet = this@CodeSystem.valueSet?.toBuilder()
      hierarchyMeaning = this@CodeSystem.hierarchyMeaning
      compositional = this@CodeSystem.compositional?.toBuilder()
      versionNeeded = this@CodeSystem.versionNeeded?.toBuilder()
      supplements = this@CodeSystem.supplements?.toBuilder()
      count = this@CodeSystem.count?.toBuilder()
      filter = this@CodeSystem.filter.map { it.toBuilder() }.toMutableList()
      property = this@CodeSystem.property.map { it.toBuilder() }.toMutableList()
      concept = this@CodeSystem.concept.map { it.toBuilder() }.toMutableList()
    }

  // status and content must be given up front. Every other element starts as null or an empty
  // list, so Builder(status, content).build() yields a CodeSystem with only those two elements
  // set.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
    public var content: Enumeration<CodeSystem.CodeSystemContentMode>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: dev.ohs.fhir.model.r4.Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: Uri.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var version: dev.ohs.fhir.model.r4.String.Builder? = null

    public var name: dev.ohs.fhir.model.r4.String.Builder? = null

    public var title: dev.ohs.fhir.model.r4.String.Builder? = null

    public var experimental: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var date: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var publisher: dev.ohs.fhir.model.r4.String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var copyright: Markdown.Builder? = null

    public var caseSensitive: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var valueSet: Canonical.Builder? = null

    /**
     * Stored as the Enumeration itself; leave it null to omit the hierarchy meaning.
     */
    public var hierarchyMeaning: Enumeration<CodeSystem.CodeSystemHierarchyMeaning>? = null

    public var compositional: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var versionNeeded: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var supplements: Canonical.Builder? = null

    /**
     * Holds an UnsignedInt builder that build() converts with a safe call, so leaving it null
     * omits the count.
     */
    public var count: UnsignedInt.Builder? = null

    public var filter: MutableList<CodeSystem.Filter.Builder> = mutableListOf()

    public var property: MutableList<CodeSystem.Property.Builder> = mutableListOf()

    /**
     * Holds only the root concepts. Nested concepts live in each Concept.Builder's own concept
     * list.
     */
    public var concept: MutableList<CodeSystem.Concept.Builder> = mutableListOf()

    /**
     * Builds every element from its builder in one pass, and the concept tree is built recursively
     * through Concept.Builder.build(). The Enumeration-valued fields status, hierarchyMeaning and
     * content pass straight through.
     */
    public override fun build(): CodeSystem =
      CodeSystem(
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
        caseSensitive = caseSensitive?.build(),
        valueSet = valueSet?.build(),
        hierarchyMeaning = hierarchyMeaning,
        compositional = compositional?.build(),
        versionNeeded = versionNeeded?.build(),
        content = content,
        supplements = supplements?.build(),
        count = count?.build(),
        filter = filter.map { it.build() },
        property = property.map { it.build() },
        concept = concept.map { it.build() },
      )
  }
}
