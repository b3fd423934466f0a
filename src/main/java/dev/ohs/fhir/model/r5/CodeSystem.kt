/*
 * Models a FHIR R5 CodeSystem resource as an immutable data class with a mutable Builder, plus
 * nested types for concepts, designations, concept properties, filters, declared properties and
 * closed code lists. To edit, call CodeSystem.toBuilder(), change the Builder's vars, then call
 * Builder.build(), which returns a new CodeSystem and leaves the source untouched. Choice-typed
 * values are sealed interfaces whose companion from() picks one variant from several nullable
 * inputs. Each enum converts between its constant and its wire code through toString() and
 * fromCode(). JSON handling goes to the serializer named in each @Serializable annotation.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.CodeSystemConceptDesignationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeSystemConceptPropertySerializer
import dev.ohs.fhir.model.r5.serializers.CodeSystemConceptPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.CodeSystemConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeSystemFilterSerializer
import dev.ohs.fhir.model.r5.serializers.CodeSystemPropertySerializer
import dev.ohs.fhir.model.r5.serializers.CodeSystemSerializer
import dev.ohs.fhir.model.r5.serializers.CodeSystemVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Only status and content have no default, so every construction must supply them; every other
 * field is optional. List fields default to an empty list rather than null, so callers never need
 * a null check on them. Inside this package, String, Boolean and Uri name the model's own element
 * types, which is why id is written as kotlin.String.
 */
@Serializable(with = CodeSystemSerializer::class)
data class CodeSystem(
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
  val versionAlgorithm: CodeSystem.VersionAlgorithm? = null,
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
  val caseSensitive: Boolean? = null,
  val valueSet: Canonical? = null,
  val hierarchyMeaning: Enumeration<CodeSystem.CodeSystemHierarchyMeaning>? = null,
  val compositional: Boolean? = null,
  val versionNeeded: Boolean? = null,
  val content: Enumeration<CodeSystem.CodeSystemContentMode>,
  val supplements: Canonical? = null,
  val count: UnsignedInt? = null,
  val filter: List<CodeSystem.Filter> = emptyList(),
  val property: List<CodeSystem.Property> = emptyList(),
  val concept: List<CodeSystem.Concept> = emptyList(),
) : DomainResource() {
  // The Builder constructor takes status and content because they are required. Every other
  // element field is turned into its own builder, so editing the Builder cannot change this
  // instance. Null optional fields stay null, and empty lists become empty mutable lists.
  // versionAlgorithm and hierarchyMeaning are copied as they are, because the Builder stores them
  // as finished values and not as builders.
  override fun toBuilder(): Builder =
    Builder(status, content).also {
      // id is a plain kotlin.String with no builder, so the value is copied directly.
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained resource becomes a Resource.Builder through the common toBuilder, whatever
      // its concrete resource type.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // This is a sealed choice value made only of vals, so sharing the same object with the
      // Builder is enough.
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
      it.caseSensitive = caseSensitive?.toBuilder()
      it.valueSet = valueSet?.toBuilder()
      it.hierarchyMeaning = hierarchyMeaning
      it.compositional = compositional?.toBuilder()
      it.versionNeeded = versionNeeded?.toBuilder()
      it.supplements = supplements?.toBuilder()
      it.count = count?.toBuilder()
      // filter, property and concept are held as finished objects, not builders. toMutableList
      // gives the Builder its own list, but the elements inside are the same instances. To change
      // a nested concept, replace its list entry, for example with a data class copy().
      it.filter = filter.toMutableList()
      it.property = property.toMutableList()
      it.concept = concept.toMutableList()
    }

  // This is a mutable counterpart of CodeSystem. The two required fields are constructor
  // parameters, so a Builder can never exist without them, and every other var starts as null or
  // as an empty list. Most element fields hold nested builders, which build() turns into finished
  // values.
  class Builder(
    var status: Enumeration<PublicationStatus>,
    var content: Enumeration<CodeSystem.CodeSystemContentMode>,
  ) : DomainResource.Builder() {
    /**
     * id is the only scalar var that stays a plain Kotlin string and not a model builder.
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
    /**
     * String.Builder here belongs to the model's String element type, not to kotlin.String.
     */
    var version: String.Builder? = null
    var versionAlgorithm: CodeSystem.VersionAlgorithm? = null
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
    var caseSensitive: Boolean.Builder? = null
    var valueSet: Canonical.Builder? = null
    /**
     * This holds the enumeration value itself, with no builder, so build() passes it through
     * unchanged.
     */
    var hierarchyMeaning: Enumeration<CodeSystem.CodeSystemHierarchyMeaning>? = null
    var compositional: Boolean.Builder? = null
    var versionNeeded: Boolean.Builder? = null
    var supplements: Canonical.Builder? = null
    var count: UnsignedInt.Builder? = null
    /**
     * These three lists hold finished nested objects and not builders, which matches how toBuilder
     * fills them.
     */
    var filter: MutableList<CodeSystem.Filter> = mutableListOf()
    var property: MutableList<CodeSystem.Property> = mutableListOf()
    var concept: MutableList<CodeSystem.Concept> = mutableListOf()

    /**
     * Each nested builder is built, and each list is copied into a new list through map or toList.
     * Later changes to this Builder therefore do not reach the returned CodeSystem. For example,
     * after build(), calling concept.add(x) on the Builder leaves the built instance's concept
     * list at its old size. The Builder can be changed and built again to get further instances.
     */
    override fun build(): CodeSystem =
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
        caseSensitive = caseSensitive?.build(),
        valueSet = valueSet?.build(),
        hierarchyMeaning = hierarchyMeaning,
        compositional = compositional?.build(),
        versionNeeded = versionNeeded?.build(),
        content = content,
        supplements = supplements?.build(),
        count = count?.build(),
        filter = filter.toList(),
        property = property.toList(),
        concept = concept.toList(),
      )
  }

  // This is the closed set of content-mode codes. Each constant carries its wire code, the system
  // it belongs to and a human-readable display text.
  enum class CodeSystemContentMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * The Kotlin constant name uses an underscore, but its code is hyphenated: Not_Present
     * serializes as "not-present".
     */
    Not_Present("not-present", "http://hl7.org/fhir/codesystem-content-mode", "Not Present"),
    Example("example", "http://hl7.org/fhir/codesystem-content-mode", "Example"),
    Fragment("fragment", "http://hl7.org/fhir/codesystem-content-mode", "Fragment"),
    Complete("complete", "http://hl7.org/fhir/codesystem-content-mode", "Complete"),
    Supplement("supplement", "http://hl7.org/fhir/codesystem-content-mode", "Supplement");

    /**
     * Returning the code means string templates and printing show the wire form. For example, "$x"
     * for Complete gives "complete", not "Complete".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * This does a linear search over entries with exact, case-sensitive matching.
       * fromCode("complete") returns Complete, while fromCode("Complete") or an empty string
       * throws IllegalArgumentException with the bad code in its message.
       */
      fun fromCode(code: kotlin.String): CodeSystemContentMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CodeSystemContentMode")
    }
  }

  // This is the closed set of hierarchy-meaning codes, laid out the same way as the content-mode
  // enum: code, system and display text.
  enum class CodeSystemHierarchyMeaning(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Grouped_By("grouped-by", "http://hl7.org/fhir/codesystem-hierarchy-meaning", "Grouped By"),
    Is_A("is-a", "http://hl7.org/fhir/codesystem-hierarchy-meaning", "Is-A"),
    Part_Of("part-of", "http://hl7.org/fhir/codesystem-hierarchy-meaning", "Part Of"),
    Classified_With("classified-with", "http://hl7.org/fhir/codesystem-hierarchy-meaning", "Classified With");

    /**
     * This returns the hyphenated code, so Is_A prints as "is-a".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Lookup is exact and case-sensitive. fromCode("is-a") returns Is_A, and any unknown code
       * throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CodeSystemHierarchyMeaning =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CodeSystemHierarchyMeaning")
    }
  }

  // This is one concept of the code system, and only code is required. The concept field holds
  // child concepts of the same type, so concepts form a tree of any depth. Code that walks all
  // concepts has to recurse into concept.
  @Serializable(with = CodeSystemConceptSerializer::class)
  data class Concept(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: Code,
    val display: String? = null,
    val definition: String? = null,
    val designation: List<CodeSystem.Concept.Designation> = emptyList(),
    val property: List<CodeSystem.Concept.Property> = emptyList(),
    val concept: List<CodeSystem.Concept> = emptyList(),
  ) : BackboneElement() {

    /**
     * This is an alternate text for a concept. value is the only required field, while language,
     * use and additionalUse qualify it.
     */
    @Serializable(with = CodeSystemConceptDesignationSerializer::class)
    data class Designation(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val language: Code? = null,
      val use: Coding? = null,
      val additionalUse: List<Coding> = emptyList(),
      val value: String,
    ) : BackboneElement()

    /**
     * This gives a property code and its value for one concept, and both are required.
     */
    @Serializable(with = CodeSystemConceptPropertySerializer::class)
    data class Property(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: Code,
      val value: CodeSystem.Concept.Property.Value,
    ) : BackboneElement() {

      /**
       * This is a choice type with exactly seven variants. The nested classes are named Code,
       * String and the like, so they shadow the model types with those names; that is why each
       * wrapped value spells out the full dev.ohs.fhir.model.r5 type.
       */
      @Serializable(with = CodeSystemConceptPropertyValueSerializer::class)
      sealed interface Value {
        data class Code(val value: dev.ohs.fhir.model.r5.Code) : CodeSystem.Concept.Property.Value
        data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : CodeSystem.Concept.Property.Value
        data class String(val value: dev.ohs.fhir.model.r5.String) : CodeSystem.Concept.Property.Value
        data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : CodeSystem.Concept.Property.Value
        data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : CodeSystem.Concept.Property.Value
        data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : CodeSystem.Concept.Property.Value
        data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : CodeSystem.Concept.Property.Value

        /**
         * Each accessor returns this cast to the matching variant, or null for any other variant.
         * For example, asCode() on an Integer variant returns null. Inside this interface, the
         * return types name the nested wrapper classes.
         */
        fun asCode(): Code? = this as? Code
        fun asCoding(): Coding? = this as? Coding
        fun asString(): String? = this as? String
        fun asInteger(): Integer? = this as? Integer
        fun asBoolean(): Boolean? = this as? Boolean
        fun asDateTime(): DateTime? = this as? DateTime
        fun asDecimal(): Decimal? = this as? Decimal

        companion object {
          /**
           * This checks the inputs in parameter order and wraps the first non-null one. If both
           * valueString and valueInteger are given, the String variant wins and the integer is
           * dropped. If all seven are null, the result is null, which cannot be passed to
           * Property.value because that parameter is non-null. It is internal, so it can only be
           * called from within this module.
           */
          internal fun from(
            valueCode: dev.ohs.fhir.model.r5.Code?,
            valueCoding: dev.ohs.fhir.model.r5.Coding?,
            valueString: dev.ohs.fhir.model.r5.String?,
            valueInteger: dev.ohs.fhir.model.r5.Integer?,
            valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
            valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
            valueDecimal: dev.ohs.fhir.model.r5.Decimal?,
          ): CodeSystem.Concept.Property.Value? =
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

  // This is a filter that the code system supports. code and value are required, and operator
  // lists the operators allowed for it as enumeration values.
  @Serializable(with = CodeSystemFilterSerializer::class)
  data class Filter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: Code,
    val description: String? = null,
    val operator: List<Enumeration<CodeSystem.FilterOperator>> = emptyList(),
    val value: String,
  ) : BackboneElement()

  // This is the closed set of filter operator codes, with a wire code, a system and display text
  // for each constant.
  enum class FilterOperator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * The wire code for EqualTo is the symbol "=", so toString() gives "=" and fromCode("=") gives
     * EqualTo.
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
     * This returns the wire code, such as "descendent-of" for Descendent_Of.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact, so "IS-A" does not match Is_A and throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): FilterOperator =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FilterOperator")
    }
  }

  // This declares a property that concepts can carry. code and type are required, and uri and
  // description are optional.
  @Serializable(with = CodeSystemPropertySerializer::class)
  data class Property(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: Code,
    val uri: Uri? = null,
    val description: String? = null,
    val type: Enumeration<CodeSystem.PropertyType>,
  ) : BackboneElement()

  // This is the closed set of property value types. Its constant names match the variants of
  // Concept.Property.Value one for one, but nothing in this code links a declared type to the
  // value a concept actually holds.
  enum class PropertyType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Code("code", "http://hl7.org/fhir/concept-property-type", "code (internal reference)"),
    Coding("Coding", "http://hl7.org/fhir/concept-property-type", "Coding (external reference)"),
    String("string", "http://hl7.org/fhir/concept-property-type", "string"),
    Integer("integer", "http://hl7.org/fhir/concept-property-type", "integer"),
    Boolean("boolean", "http://hl7.org/fhir/concept-property-type", "boolean"),
    DateTime("dateTime", "http://hl7.org/fhir/concept-property-type", "dateTime"),
    Decimal("decimal", "http://hl7.org/fhir/concept-property-type", "decimal");

    /**
     * This returns the wire code, so DateTime prints as "dateTime".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The search is linear and case-sensitive, and an unknown code throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): PropertyType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum PropertyType")
    }
  }

  // This is a two-way choice for how versions are compared, either a model String or a Coding.
  // Both nested names shadow the model types, so the wrapped values use fully qualified types.
  @Serializable(with = CodeSystemVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : CodeSystem.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : CodeSystem.VersionAlgorithm

    /**
     * Each accessor returns the matching variant, or null for the other one. For example,
     * asCoding() on a String variant returns null.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * The string input is checked first. When both inputs are non-null, the result is the String
       * variant and the coding is ignored. When both are null, the result is null, which leaves
       * CodeSystem.versionAlgorithm unset.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): CodeSystem.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
