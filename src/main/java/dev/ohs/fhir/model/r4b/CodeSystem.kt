/*
 * Models the code system resource as a tree of immutable data classes, with a mutable builder for
 * every element. To edit a value, call toBuilder, change the builder's fields, then call build,
 * which builds each nested builder in turn. Fields that have no default in a data class become
 * required constructor parameters of the matching builder. Coded fields use enums whose fromCode
 * maps a wire code to a constant and throws on any other text. A concept property value is a
 * sealed set of typed wrappers chosen by Value.from, and each class is serialized by the custom
 * serializer named in its annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CodeSystemConceptDesignationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeSystemConceptPropertySerializer
import dev.ohs.fhir.model.r4b.serializers.CodeSystemConceptPropertyValueSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeSystemConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeSystemFilterSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeSystemPropertySerializer
import dev.ohs.fhir.model.r4b.serializers.CodeSystemSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Declares the existence of and describes a code system or code system supplement. */
@SerialName("CodeSystem")
@Serializable(with = CodeSystemSerializer::class)
data class CodeSystem(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: dev.ohs.fhir.model.r4b.Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: dev.ohs.fhir.model.r4b.String? = null,
  val name: dev.ohs.fhir.model.r4b.String? = null,
  val title: dev.ohs.fhir.model.r4b.String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: dev.ohs.fhir.model.r4b.Boolean? = null,
  val date: dev.ohs.fhir.model.r4b.DateTime? = null,
  val publisher: dev.ohs.fhir.model.r4b.String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val caseSensitive: dev.ohs.fhir.model.r4b.Boolean? = null,
  val valueSet: Canonical? = null,
  val hierarchyMeaning: Enumeration<CodeSystem.CodeSystemHierarchyMeaning>? = null,
  val compositional: dev.ohs.fhir.model.r4b.Boolean? = null,
  val versionNeeded: dev.ohs.fhir.model.r4b.Boolean? = null,
  val content: Enumeration<CodeSystem.CodeSystemContentMode>,
  val supplements: Canonical? = null,
  val count: UnsignedInt? = null,
  val filter: List<CodeSystem.Filter> = emptyList(),
  val property: List<CodeSystem.Property> = emptyList(),
  val concept: List<CodeSystem.Concept> = emptyList(),
) : DomainResource() {
  // Copies every field into a fresh builder. The required status and content go through the
  // constructor. Nullable elements become builders through ?.toBuilder, so a null stays null. Each
  // list is mapped into a new mutable list of element builders, so adding or removing items on the
  // builder leaves this instance's lists untouched. The id string is assigned as it is.
  override fun toBuilder(): Builder = Builder(status, content).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // contained holds Resource values, so each entry becomes a Resource.Builder through its own
    // toBuilder. For a nested CodeSystem entry, dynamic dispatch lands in this same method.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.experimental = experimental?.toBuilder()
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.copyright = copyright?.toBuilder()
    b.caseSensitive = caseSensitive?.toBuilder()
    b.valueSet = valueSet?.toBuilder()
    // hierarchyMeaning is an Enumeration with no builder form here, so it is assigned directly.
    // The builder and this resource share the same Enumeration object until the field is
    // reassigned.
    b.hierarchyMeaning = hierarchyMeaning
    b.compositional = compositional?.toBuilder()
    b.versionNeeded = versionNeeded?.toBuilder()
    b.supplements = supplements?.toBuilder()
    b.count = count?.toBuilder()
    b.filter = filter.map { it.toBuilder() }.toMutableList()
    b.property = property.map { it.toBuilder() }.toMutableList()
    // Only the top level of concepts is copied here. Each Concept.toBuilder call descends into its
    // own children, so the whole hierarchy ends up as builders.
    b.concept = concept.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart of CodeSystem. status and content are constructor parameters because the
  // resource has no default for them, so a builder cannot exist without both. Every member is
  // open, so a subclass may override any property or build.
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var content: Enumeration<CodeSystem.CodeSystemContentMode>,
  ) : DomainResource.Builder() {
    /**
     * Element fields hold builders rather than finished values. Null or an empty list means the
     * element is absent, and build converts everything at the end.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: dev.ohs.fhir.model.r4b.Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Lists start as empty mutable lists, so callers can add items without first assigning a list.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: Uri.Builder? = null
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var version: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var name: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var title: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var experimental: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var date: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var publisher: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var caseSensitive: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var valueSet: Canonical.Builder? = null
    /**
     * Kept as a finished Enumeration, not a builder, which matches the direct copy in toBuilder
     * and build.
     */
    open var hierarchyMeaning: Enumeration<CodeSystem.CodeSystemHierarchyMeaning>? = null
    open var compositional: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var versionNeeded: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var supplements: Canonical.Builder? = null
    open var count: UnsignedInt.Builder? = null
    open var filter: MutableList<CodeSystem.Filter.Builder> = mutableListOf()
    open var property: MutableList<CodeSystem.Property.Builder> = mutableListOf()
    open var concept: MutableList<CodeSystem.Concept.Builder> = mutableListOf()

    /**
     * Builds every nested builder and assembles a new CodeSystem from the builder's current state.
     * Each list is converted with map, so the result holds lists separate from the builder's
     * mutable ones. Calling build twice yields two distinct CodeSystem instances.
     */
    override fun build(): CodeSystem = CodeSystem(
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

  // Codes for how much of a code system's content a resource carries. Each constant stores its
  // wire code, the system it belongs to and a display label, and all five constants share one
  // system value.
  enum class CodeSystemContentMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * A Kotlin name cannot contain a hyphen, so the constant name differs from its code. Text from
     * the wire must be mapped through fromCode, because valueOf expects the constant name
     * Not_Present rather than not-present.
     */
    Not_Present("not-present", "http://hl7.org/fhir/codesystem-content-mode", "Not Present"),
    Example("example", "http://hl7.org/fhir/codesystem-content-mode", "Example"),
    Fragment("fragment", "http://hl7.org/fhir/codesystem-content-mode", "Fragment"),
    Complete("complete", "http://hl7.org/fhir/codesystem-content-mode", "Complete"),
    Supplement("supplement", "http://hl7.org/fhir/codesystem-content-mode", "Supplement"),
    ;

    /**
     * Returns the wire code, so string templates print, for example, complete rather than
     * Complete.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the wire code exactly and case-sensitively. fromCode("fragment") returns Fragment,
       * while "Fragment" or an empty string falls to the else branch and throws
       * IllegalArgumentException naming the rejected code. Callers handling external input must
       * catch that exception or check the code first.
       */
      fun fromCode(code: kotlin.String): CodeSystemContentMode =
        when (code) {
          "not-present" -> Not_Present
          "example" -> Example
          "fragment" -> Fragment
          "complete" -> Complete
          "supplement" -> Supplement
          else -> throw IllegalArgumentException("Unknown code $code for enum CodeSystemContentMode")
        }
    }
  }

  // Codes for what the parent-child links in a concept hierarchy mean. It has the same shape as
  // the content-mode enum: a code, a system and a display for each constant.
  enum class CodeSystemHierarchyMeaning(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Grouped_By("grouped-by", "http://hl7.org/fhir/codesystem-hierarchy-meaning", "Grouped By"),
    Is_A("is-a", "http://hl7.org/fhir/codesystem-hierarchy-meaning", "Is-A"),
    Part_Of("part-of", "http://hl7.org/fhir/codesystem-hierarchy-meaning", "Part Of"),
    Classified_With("classified-with", "http://hl7.org/fhir/codesystem-hierarchy-meaning", "Classified With"),
    ;

    /**
     * Returns the code, so Is_A prints as is-a.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only the four exact codes map: "is-a" gives Is_A and "IS-A" throws
       * IllegalArgumentException. This Is_A is a separate constant from FilterOperator.Is_A, even
       * though both carry the code is-a.
       */
      fun fromCode(code: kotlin.String): CodeSystemHierarchyMeaning =
        when (code) {
          "grouped-by" -> Grouped_By
          "is-a" -> Is_A
          "part-of" -> Part_Of
          "classified-with" -> Classified_With
          else -> throw IllegalArgumentException("Unknown code $code for enum CodeSystemHierarchyMeaning")
        }
    }
  }

  // One concept of the code system. Its concept list holds children of this same type, so concepts
  // form a tree of any depth. code is the only required element.
  @Serializable(with = CodeSystemConceptSerializer::class)
  data class Concept(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.Code,
    val display: dev.ohs.fhir.model.r4b.String? = null,
    val definition: dev.ohs.fhir.model.r4b.String? = null,
    val designation: List<CodeSystem.Concept.Designation> = emptyList(),
    val property: List<CodeSystem.Concept.Property> = emptyList(),
    val concept: List<CodeSystem.Concept> = emptyList(),
  ) : BackboneElement() {
    /**
     * Copies the concept recursively: the child list is mapped through this same method, so a tree
     * three levels deep produces builders three levels deep. The required code becomes the
     * constructor argument.
     */
    open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.display = display?.toBuilder()
      b.definition = definition?.toBuilder()
      b.designation = designation.map { it.toBuilder() }.toMutableList()
      b.property = property.map { it.toBuilder() }.toMutableList()
      // This is the recursion point, so call-stack depth grows with the nesting depth of the
      // concept tree.
      b.concept = concept.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Unlike the resource builder, this builder extends no base builder. code is required because
     * Concept has no default for it.
     */
    open class Builder(
      open var code: dev.ohs.fhir.model.r4b.Code.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var display: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var definition: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var designation: MutableList<CodeSystem.Concept.Designation.Builder> = mutableListOf()
      open var property: MutableList<CodeSystem.Concept.Property.Builder> = mutableListOf()
      open var concept: MutableList<CodeSystem.Concept.Builder> = mutableListOf()

      /**
       * Rebuilds the whole subtree: each child builder's build first builds its own children, and
       * only then is this concept created.
       */
      open fun build(): CodeSystem.Concept = CodeSystem.Concept(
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

    /**
     * An extra label for the concept, with an optional language and use. value is the only
     * required element.
     */
    @Serializable(with = CodeSystemConceptDesignationSerializer::class)
    data class Designation(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val language: Enumeration<dev.ohs.fhir.model.r4b.terminologies.CommonLanguages>? = null,
      val use: dev.ohs.fhir.model.r4b.Coding? = null,
      val value: dev.ohs.fhir.model.r4b.String,
    ) : BackboneElement() {
      /**
       * value is required, so it goes into the constructor. language is an Enumeration and is
       * shared as it is, while use becomes a Coding builder when present.
       */
      open fun toBuilder(): Builder = Builder(value.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.language = language
        b.use = use?.toBuilder()
      }

      /**
       * Mutable Designation, for which only value must be supplied up front.
       */
      open class Builder(
        open var value: dev.ohs.fhir.model.r4b.String.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var language: Enumeration<dev.ohs.fhir.model.r4b.terminologies.CommonLanguages>? = null
        open var use: dev.ohs.fhir.model.r4b.Coding.Builder? = null

        /**
         * Assembles a new Designation, passing language through unchanged to match toBuilder.
         */
        open fun build(): CodeSystem.Concept.Designation = CodeSystem.Concept.Designation(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          language = language,
          use = use?.build(),
          value = value.build(),
        )
      }
    }

    /**
     * A value attached to a concept under a property code. Both code and value are required.
     */
    @Serializable(with = CodeSystemConceptPropertySerializer::class)
    data class Property(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: dev.ohs.fhir.model.r4b.Code,
      val value: CodeSystem.Concept.Property.Value,
    ) : BackboneElement() {
      /**
       * value is a sealed Value wrapper with no builder, so the builder receives the same object.
       * Only code and the extension lists are turned into builders.
       */
      open fun toBuilder(): Builder = Builder(code.toBuilder(), value).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Both parameters are required because neither field has a default. value stays a finished
       * Value, so changing it means assigning a new wrapper.
       */
      open class Builder(
        open var code: dev.ohs.fhir.model.r4b.Code.Builder,
        open var value: CodeSystem.Concept.Property.Value,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds code and passes value through unchanged.
         */
        open fun build(): CodeSystem.Concept.Property = CodeSystem.Concept.Property(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          value = value,
        )
      }

      /**
       * A closed choice of seven types a property value may take, each variant wrapping one model
       * value. The as functions let a caller test for one variant without writing a when over the
       * sealed type.
       */
      @Serializable(with = CodeSystemConceptPropertyValueSerializer::class)
      sealed interface Value {
        /**
         * A safe cast that returns this when the value is the Code variant and null for any other
         * variant. For example, a Value.String gives null here.
         */
        fun asCode(): CodeSystem.Concept.Property.Value.Code? = this as? CodeSystem.Concept.Property.Value.Code
        fun asCoding(): CodeSystem.Concept.Property.Value.Coding? = this as? CodeSystem.Concept.Property.Value.Coding
        fun asString(): CodeSystem.Concept.Property.Value.String? = this as? CodeSystem.Concept.Property.Value.String
        fun asInteger(): CodeSystem.Concept.Property.Value.Integer? = this as? CodeSystem.Concept.Property.Value.Integer
        fun asBoolean(): CodeSystem.Concept.Property.Value.Boolean? = this as? CodeSystem.Concept.Property.Value.Boolean
        fun asDateTime(): CodeSystem.Concept.Property.Value.DateTime? = this as? CodeSystem.Concept.Property.Value.DateTime
        fun asDecimal(): CodeSystem.Concept.Property.Value.Decimal? = this as? CodeSystem.Concept.Property.Value.Decimal

        /**
         * Inside Value, the variant names shadow the model types of the same name, which is why
         * the wrapped types are written fully qualified.
         */
        data class Code(val value: dev.ohs.fhir.model.r4b.Code) : CodeSystem.Concept.Property.Value
        data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : CodeSystem.Concept.Property.Value
        data class String(val value: dev.ohs.fhir.model.r4b.String) : CodeSystem.Concept.Property.Value
        data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : CodeSystem.Concept.Property.Value
        data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : CodeSystem.Concept.Property.Value
        data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : CodeSystem.Concept.Property.Value
        data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : CodeSystem.Concept.Property.Value

        companion object {
          /**
           * Picks a variant from up to seven nullable candidates, one per type. The first non-null
           * value in the fixed order code, coding, string, integer, boolean, dateTime, decimal
           * wins, and the rest are ignored. With both stringValue and integerValue set, for
           * example, the result is the String variant. If every candidate is null, it returns
           * null, and the caller decides what that means.
           */
          fun from(
            codeValue: dev.ohs.fhir.model.r4b.Code?,
            codingValue: dev.ohs.fhir.model.r4b.Coding?,
            stringValue: dev.ohs.fhir.model.r4b.String?,
            integerValue: dev.ohs.fhir.model.r4b.Integer?,
            booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
            dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
            decimalValue: dev.ohs.fhir.model.r4b.Decimal?,
          ): CodeSystem.Concept.Property.Value? = when {
            codeValue != null -> CodeSystem.Concept.Property.Value.Code(codeValue)
            codingValue != null -> CodeSystem.Concept.Property.Value.Coding(codingValue)
            stringValue != null -> CodeSystem.Concept.Property.Value.String(stringValue)
            integerValue != null -> CodeSystem.Concept.Property.Value.Integer(integerValue)
            booleanValue != null -> CodeSystem.Concept.Property.Value.Boolean(booleanValue)
            dateTimeValue != null -> CodeSystem.Concept.Property.Value.DateTime(dateTimeValue)
            decimalValue != null -> CodeSystem.Concept.Property.Value.Decimal(decimalValue)
            else -> null
          }
        }
      }
    }
  }

  // A filter named by code, with its allowed operators and a value string. code and value are
  // required.
  @Serializable(with = CodeSystemFilterSerializer::class)
  data class Filter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.Code,
    val description: dev.ohs.fhir.model.r4b.String? = null,
    val operator: List<Enumeration<CodeSystem.FilterOperator>> = emptyList(),
    val value: dev.ohs.fhir.model.r4b.String,
  ) : BackboneElement() {
    /**
     * Both required elements become builders for the constructor. operator is copied into a new
     * mutable list, but its Enumeration entries are the same objects as in this filter.
     */
    open fun toBuilder(): Builder = Builder(code.toBuilder(), value.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.operator = operator.toMutableList()
    }

    /**
     * Mutable Filter, for which code and value must be supplied when it is created.
     */
    open class Builder(
      open var code: dev.ohs.fhir.model.r4b.Code.Builder,
      open var value: dev.ohs.fhir.model.r4b.String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: dev.ohs.fhir.model.r4b.String.Builder? = null
      /**
       * Holds finished Enumeration values rather than builders, so operators are added or removed
       * directly.
       */
      open var operator: MutableList<Enumeration<CodeSystem.FilterOperator>> = mutableListOf()

      /**
       * operator.toList() copies the list, so editing the builder's list after build does not
       * change the built filter.
       */
      open fun build(): CodeSystem.Filter = CodeSystem.Filter(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code.build(),
        description = description?.build(),
        operator = operator.toList(),
        value = value.build(),
      )
    }
  }

  // Operators a filter may use. Most codes are lowercase words, but the code for EqualTo is the
  // single symbol =.
  enum class FilterOperator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * A Kotlin name cannot be spelled =, so this constant is named EqualTo and fromCode maps "="
     * to it.
     */
    EqualTo("=", "http://hl7.org/fhir/filter-operator", "Equals"),
    Is_A("is-a", "http://hl7.org/fhir/filter-operator", "Is A (by subsumption)"),
    Descendent_Of("descendent-of", "http://hl7.org/fhir/filter-operator", "Descendent Of (by subsumption)"),
    Is_Not_A("is-not-a", "http://hl7.org/fhir/filter-operator", "Not (Is A) (by subsumption)"),
    Regex("regex", "http://hl7.org/fhir/filter-operator", "Regular Expression"),
    In("in", "http://hl7.org/fhir/filter-operator", "In Set"),
    Not_In("not-in", "http://hl7.org/fhir/filter-operator", "Not in Set"),
    Generalizes("generalizes", "http://hl7.org/fhir/filter-operator", "Generalizes (by Subsumption)"),
    Exists("exists", "http://hl7.org/fhir/filter-operator", "Exists"),
    ;

    /**
     * Returns the code, so EqualTo prints as =.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches exactly nine codes. Any other text, including "==" or an uppercase spelling,
       * throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): FilterOperator =
        when (code) {
          "=" -> EqualTo
          "is-a" -> Is_A
          "descendent-of" -> Descendent_Of
          "is-not-a" -> Is_Not_A
          "regex" -> Regex
          "in" -> In
          "not-in" -> Not_In
          "generalizes" -> Generalizes
          "exists" -> Exists
          else -> throw IllegalArgumentException("Unknown code $code for enum FilterOperator")
        }
    }
  }

  // A property that concepts of this code system can carry, declared by code with an optional uri
  // and description. type holds a PropertyType, whose seven constants line up by name with the
  // seven Concept.Property.Value variants.
  @Serializable(with = CodeSystemPropertySerializer::class)
  data class Property(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.Code,
    val uri: Uri? = null,
    val description: dev.ohs.fhir.model.r4b.String? = null,
    val type: Enumeration<CodeSystem.PropertyType>,
  ) : BackboneElement() {
    /**
     * code and type are required and go into the constructor. type is shared as the same
     * Enumeration object, while uri and description become builders when present.
     */
    open fun toBuilder(): Builder = Builder(code.toBuilder(), type).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.uri = uri?.toBuilder()
      b.description = description?.toBuilder()
    }

    /**
     * Mutable Property, for which code and type must be given when it is created.
     */
    open class Builder(
      open var code: dev.ohs.fhir.model.r4b.Code.Builder,
      open var type: Enumeration<CodeSystem.PropertyType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var uri: Uri.Builder? = null
      open var description: dev.ohs.fhir.model.r4b.String.Builder? = null

      /**
       * Builds code, uri and description, and passes type through unchanged.
       */
      open fun build(): CodeSystem.Property = CodeSystem.Property(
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

  // Data types a declared property may take. Each constant matches one Concept.Property.Value
  // variant by name.
  enum class PropertyType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Code("code", "http://hl7.org/fhir/concept-property-type", "code (internal reference)"),
    /**
     * Coding is the only code here that starts with a capital letter, so fromCode("coding") throws
     * while fromCode("Coding") returns Coding.
     */
    Coding("Coding", "http://hl7.org/fhir/concept-property-type", "Coding (external reference)"),
    /**
     * Inside this enum, the constants String, Integer and Boolean shadow the Kotlin types, which
     * is why the constructor fields above are typed kotlin.String.
     */
    String("string", "http://hl7.org/fhir/concept-property-type", "string"),
    Integer("integer", "http://hl7.org/fhir/concept-property-type", "integer"),
    Boolean("boolean", "http://hl7.org/fhir/concept-property-type", "boolean"),
    DateTime("dateTime", "http://hl7.org/fhir/concept-property-type", "dateTime"),
    Decimal("decimal", "http://hl7.org/fhir/concept-property-type", "decimal"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive lookup over seven codes. Any other text throws IllegalArgumentException
       * with the rejected code in its message.
       */
      fun fromCode(code: kotlin.String): PropertyType =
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
}
