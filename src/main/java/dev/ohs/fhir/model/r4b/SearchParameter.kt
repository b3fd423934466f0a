/*
 * Models a search parameter definition as an immutable data class with a mutable Builder, a nested
 * Component record and three code enums. toBuilder hands the six required values (url, name,
 * status, description, code, type) to the Builder constructor and converts the rest into builders
 * or new lists. build reverses this, calling build on each nested builder. Lists of Enumeration
 * values get new list objects, but their elements are shared rather than rebuilt, since no builder
 * form of them is used. Each enum converts between its constants and wire codes through toString
 * and fromCode, and fromCode throws on any code it does not list.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.SearchParameterComponentSerializer
import dev.ohs.fhir.model.r4b.serializers.SearchParameterSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Search parameter for a resource. */
@SerialName("SearchParameter")
@Serializable(with = SearchParameterSerializer::class)
data class SearchParameter(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri,
  val version: String? = null,
  val name: String,
  val derivedFrom: Canonical? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val code: Code,
  val base: List<Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>> = emptyList(),
  val type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.SearchParamType>,
  val expression: String? = null,
  val xpath: String? = null,
  val xpathUsage: Enumeration<SearchParameter.XPathUsageType>? = null,
  val target: List<Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>> = emptyList(),
  val multipleOr: Boolean? = null,
  val multipleAnd: Boolean? = null,
  val comparator: List<Enumeration<SearchParameter.SearchComparator>> = emptyList(),
  val modifier: List<Enumeration<SearchParameter.SearchModifierCode>> = emptyList(),
  val chain: List<String> = emptyList(),
  val component: List<SearchParameter.Component> = emptyList(),
) : DomainResource() {
  // Required values go to the constructor in the Builder's parameter order: url, name, status,
  // description, code, type. status and type are Enumerations passed as they are, and the other
  // four are converted to builders.
  override fun toBuilder(): Builder = Builder(url.toBuilder(), name.toBuilder(), status, description.toBuilder(), code.toBuilder(), type).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.derivedFrom = derivedFrom?.toBuilder()
    b.experimental = experimental?.toBuilder()
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    // base, target, comparator and modifier hold Enumeration values with no builder step.
    // toMutableList gives the builder its own list holding the same elements, so adding or
    // removing entries there leaves this instance's list untouched.
    b.base = base.toMutableList()
    b.expression = expression?.toBuilder()
    b.xpath = xpath?.toBuilder()
    b.xpathUsage = xpathUsage
    b.target = target.toMutableList()
    b.multipleOr = multipleOr?.toBuilder()
    b.multipleAnd = multipleAnd?.toBuilder()
    b.comparator = comparator.toMutableList()
    b.modifier = modifier.toMutableList()
    // chain is a list of String elements, so unlike base it is mapped through toBuilder one
    // element at a time.
    b.chain = chain.map { it.toBuilder() }.toMutableList()
    b.component = component.map { it.toBuilder() }.toMutableList()
  }

  // The six constructor parameters are the fields with no default in SearchParameter, so a builder
  // cannot exist without them. All other properties start null or empty.
  open class Builder(
    open var url: Uri.Builder,
    open var name: String.Builder,
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var description: Markdown.Builder,
    open var code: Code.Builder,
    open var type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.SearchParamType>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var version: String.Builder? = null
    open var derivedFrom: Canonical.Builder? = null
    open var experimental: Boolean.Builder? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    /**
     * Plain Enumeration list: build copies it with toList rather than mapping each element through
     * build.
     */
    open var base: MutableList<Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>> = mutableListOf()
    open var expression: String.Builder? = null
    open var xpath: String.Builder? = null
    open var xpathUsage: Enumeration<SearchParameter.XPathUsageType>? = null
    open var target: MutableList<Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>> = mutableListOf()
    open var multipleOr: Boolean.Builder? = null
    open var multipleAnd: Boolean.Builder? = null
    open var comparator: MutableList<Enumeration<SearchParameter.SearchComparator>> = mutableListOf()
    open var modifier: MutableList<Enumeration<SearchParameter.SearchModifierCode>> = mutableListOf()
    open var chain: MutableList<String.Builder> = mutableListOf()
    open var component: MutableList<SearchParameter.Component.Builder> = mutableListOf()

    /**
     * Creates a new SearchParameter from the current builder state. toList on the enum lists takes
     * a read-only copy, so later edits to the builder's lists do not show up in the built
     * resource.
     */
    override fun build(): SearchParameter = SearchParameter(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      url = url.build(),
      version = version?.build(),
      name = name.build(),
      derivedFrom = derivedFrom?.build(),
      status = status,
      experimental = experimental?.build(),
      date = date?.build(),
      publisher = publisher?.build(),
      contact = contact.map { it.build() },
      description = description.build(),
      useContext = useContext.map { it.build() },
      jurisdiction = jurisdiction.map { it.build() },
      purpose = purpose?.build(),
      code = code.build(),
      base = base.toList(),
      type = type,
      expression = expression?.build(),
      xpath = xpath?.build(),
      xpathUsage = xpathUsage,
      target = target.toList(),
      multipleOr = multipleOr?.build(),
      multipleAnd = multipleAnd?.build(),
      comparator = comparator.toList(),
      modifier = modifier.toList(),
      chain = chain.map { it.build() },
      component = component.map { it.build() },
    )
  }

  // Part of a composite search parameter, pairing a definition reference with an expression. Both
  // are required, so its Builder takes them as constructor arguments.
  @Serializable(with = SearchParameterComponentSerializer::class)
  data class Component(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val definition: Canonical,
    val expression: String,
  ) : BackboneElement() {
    /**
     * The two required fields are converted inside the constructor call. Only the optional id and
     * the extension lists are set afterwards.
     */
    open fun toBuilder(): Builder = Builder(definition.toBuilder(), expression.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var definition: Canonical.Builder,
      open var expression: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds each extension builder and the two required builders into a new Component; each
       * call yields a separate instance.
       */
      open fun build(): SearchParameter.Component = SearchParameter.Component(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        definition = definition.build(),
        expression = expression.build(),
      )
    }
  }

  // Comparator prefixes a search parameter may allow. The code is the short two-letter wire form,
  // and toString returns it, so Ge prints as "ge".
  enum class SearchComparator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Eq("eq", "http://hl7.org/fhir/search-comparator", "Equals"),
    Ne("ne", "http://hl7.org/fhir/search-comparator", "Not Equals"),
    Gt("gt", "http://hl7.org/fhir/search-comparator", "Greater Than"),
    Lt("lt", "http://hl7.org/fhir/search-comparator", "Less Than"),
    Ge("ge", "http://hl7.org/fhir/search-comparator", "Greater or Equals"),
    Le("le", "http://hl7.org/fhir/search-comparator", "Less of Equal"),
    Sa("sa", "http://hl7.org/fhir/search-comparator", "Starts After"),
    Eb("eb", "http://hl7.org/fhir/search-comparator", "Ends Before"),
    Ap("ap", "http://hl7.org/fhir/search-comparator", "Approximately"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup by two-letter code, so "GE" throws IllegalArgumentException.
       * fromCode(c.toString()) returns c for each of the nine constants.
       */
      fun fromCode(code: kotlin.String): SearchComparator =
        when (code) {
          "eq" -> Eq
          "ne" -> Ne
          "gt" -> Gt
          "lt" -> Lt
          "ge" -> Ge
          "le" -> Le
          "sa" -> Sa
          "eb" -> Eb
          "ap" -> Ap
          else -> throw IllegalArgumentException("Unknown code $code for enum SearchComparator")
        }
    }
  }

  // Modifiers a search parameter may allow. A code containing a hyphen gets an underscore in the
  // constant name, as Not_In for "not-in", while OfType keeps the camel-case code "ofType".
  enum class SearchModifierCode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Missing("missing", "http://hl7.org/fhir/search-modifier-code", "Missing"),
    Exact("exact", "http://hl7.org/fhir/search-modifier-code", "Exact"),
    Contains("contains", "http://hl7.org/fhir/search-modifier-code", "Contains"),
    Not("not", "http://hl7.org/fhir/search-modifier-code", "Not"),
    Text("text", "http://hl7.org/fhir/search-modifier-code", "Text"),
    In("in", "http://hl7.org/fhir/search-modifier-code", "In"),
    Not_In("not-in", "http://hl7.org/fhir/search-modifier-code", "Not In"),
    Below("below", "http://hl7.org/fhir/search-modifier-code", "Below"),
    Above("above", "http://hl7.org/fhir/search-modifier-code", "Above"),
    Type("type", "http://hl7.org/fhir/search-modifier-code", "Type"),
    Identifier("identifier", "http://hl7.org/fhir/search-modifier-code", "Identifier"),
    OfType("ofType", "http://hl7.org/fhir/search-modifier-code", "Of Type"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is case-sensitive, so "ofType" maps to OfType but "oftype" throws
       * IllegalArgumentException. fromCode(m.toString()) returns m for every constant.
       */
      fun fromCode(code: kotlin.String): SearchModifierCode =
        when (code) {
          "missing" -> Missing
          "exact" -> Exact
          "contains" -> Contains
          "not" -> Not
          "text" -> Text
          "in" -> In
          "not-in" -> Not_In
          "below" -> Below
          "above" -> Above
          "type" -> Type
          "identifier" -> Identifier
          "ofType" -> OfType
          else -> throw IllegalArgumentException("Unknown code $code for enum SearchModifierCode")
        }
    }
  }

  // Value type of the optional xpathUsage field. toString and fromCode convert in both directions
  // for each of the five codes.
  enum class XPathUsageType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Normal("normal", "http://hl7.org/fhir/search-xpath-usage", "Normal"),
    Phonetic("phonetic", "http://hl7.org/fhir/search-xpath-usage", "Phonetic"),
    Nearby("nearby", "http://hl7.org/fhir/search-xpath-usage", "Nearby"),
    Distance("distance", "http://hl7.org/fhir/search-xpath-usage", "Distance"),
    Other("other", "http://hl7.org/fhir/search-xpath-usage", "Other"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Any code outside the five listed throws IllegalArgumentException, including a differently
       * cased one such as "Normal".
       */
      fun fromCode(code: kotlin.String): XPathUsageType =
        when (code) {
          "normal" -> Normal
          "phonetic" -> Phonetic
          "nearby" -> Nearby
          "distance" -> Distance
          "other" -> Other
          else -> throw IllegalArgumentException("Unknown code $code for enum XPathUsageType")
        }
    }
  }
}
