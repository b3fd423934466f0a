/*
 * Models the R4 SearchParameter resource as an immutable data class whose serialization is handed
 * to a custom serializer, paired with a mutable Builder for editing it. Editing is a round trip:
 * toBuilder turns each nested element into its own builder, callers change fields, and build turns
 * every builder back into an immutable value. The required elements url, name, status,
 * description, code, base and type are constructor arguments of both the resource and its Builder,
 * so neither can exist without them. Coded fields use the nested enums, whose fromCode and
 * toString map between entries and their wire codes.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SearchParameterComponentSerializer
import dev.ohs.fhir.model.r4.serializers.SearchParameterSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import dev.ohs.fhir.model.r4.terminologies.SearchParamType
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A search parameter that defines a named search item that can be used to search/filter on a resource.
 */
@Serializable(with = SearchParameterSerializer::class)
@SerialName("SearchParameter")
public data class SearchParameter(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri,
  public val version: String? = null,
  public val name: String,
  public val derivedFrom: Canonical? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val code: Code,
  public val base: List<Enumeration<ResourceType>>,
  public val type: Enumeration<SearchParamType>,
  public val expression: String? = null,
  public val xpath: String? = null,
  public val xpathUsage: Enumeration<SearchParameter.XPathUsageType>? = null,
  public val target: List<Enumeration<ResourceType>> = emptyList(),
  public val multipleOr: Boolean? = null,
  public val multipleAnd: Boolean? = null,
  public val comparator: List<Enumeration<SearchParameter.SearchComparator>> = emptyList(),
  public val modifier: List<Enumeration<SearchParameter.SearchModifierCode>> = emptyList(),
  public val chain: List<String> = emptyList(),
  public val component: List<SearchParameter.Component> = emptyList(),
) : DomainResource() {
  // One entry of the resource's component list. It holds a required definition and expression plus
  // the usual element id and extensions, and it converts to and from its own Builder the same way
  // as the outer resource.
  @Serializable(with = SearchParameterComponentSerializer::class)
  public data class Component(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val definition: Canonical,
    public val expression: String,
  ) : BackboneElement() {
    /**
     * Seeds the builder with builders of the two required fields and copies id as it is. Each
     * extension is mapped to a fresh builder in a new mutable list, so adding or removing builder
     * extensions leaves this component's own lists untouched.
     */
    public fun toBuilder(): Builder =
      Builder(definition.toBuilder(), expression.toBuilder()).apply {
        id = this@Component.id
        extension = this@Component.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Component.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable counterpart of Component. definition and expression are constructor parameters
     * because Component gives them no default, so a builder cannot exist, or be built, without
     * both.
     */
    public class Builder(
      public var definition: Canonical.Builder,
      public var expression: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Each call rebuilds every nested value from the builder's current state. Edits made between
       * two calls therefore show up in the second result, and each call returns a new Component
       * instance.
       */
      public fun build(): SearchParameter.Component =
        SearchParameter.Component(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          definition = definition.build(),
          expression = expression.build(),
        )
    }
  }

  // Each entry carries its wire code, code system and display text. Declaration order fixes
  // ordinal and therefore compareTo, so reordering entries changes comparisons and any
  // ordinal-based lookup.
  public enum class SearchComparator(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Eq("eq", "http://hl7.org/fhir/search-comparator", "Equals"),
    Ne("ne", "http://hl7.org/fhir/search-comparator", "Not Equals"),
    Gt("gt", "http://hl7.org/fhir/search-comparator", "Greater Than"),
    Lt("lt", "http://hl7.org/fhir/search-comparator", "Less Than"),
    Ge("ge", "http://hl7.org/fhir/search-comparator", "Greater or Equals"),
    Le("le", "http://hl7.org/fhir/search-comparator", "Less of Equal"),
    Sa("sa", "http://hl7.org/fhir/search-comparator", "Starts After"),
    Eb("eb", "http://hl7.org/fhir/search-comparator", "Ends Before"),
    Ap("ap", "http://hl7.org/fhir/search-comparator", "Approximately");

    /**
     * Returns the code rather than the entry name, so string templates and concatenation yield,
     * for example, "ge" for Ge instead of "Ge"; name still returns the Kotlin identifier.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the wire code exactly and is case-sensitive. fromCode("gt") gives Gt, while "GT",
       * " gt" or an empty string fall to the else branch and throw IllegalArgumentException naming
       * the rejected code. Adding an entry also needs a matching branch here, because the lookup
       * does not scan the entries.
       */
      public fun fromCode(code: kotlin.String): SearchComparator =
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

  // The wire codes mix styles, such as hyphenated "not-in" and camel-case "ofType", so codes
  // cannot be derived from the Kotlin entry names.
  public enum class SearchModifierCode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Missing("missing", "http://hl7.org/fhir/search-modifier-code", "Missing"),
    Exact("exact", "http://hl7.org/fhir/search-modifier-code", "Exact"),
    Contains("contains", "http://hl7.org/fhir/search-modifier-code", "Contains"),
    Not("not", "http://hl7.org/fhir/search-modifier-code", "Not"),
    Text("text", "http://hl7.org/fhir/search-modifier-code", "Text"),
    In("in", "http://hl7.org/fhir/search-modifier-code", "In"),
    NotIn("not-in", "http://hl7.org/fhir/search-modifier-code", "Not In"),
    Below("below", "http://hl7.org/fhir/search-modifier-code", "Below"),
    Above("above", "http://hl7.org/fhir/search-modifier-code", "Above"),
    Type("type", "http://hl7.org/fhir/search-modifier-code", "Type"),
    Identifier("identifier", "http://hl7.org/fhir/search-modifier-code", "Identifier"),
    OfType("ofType", "http://hl7.org/fhir/search-modifier-code", "Of Type");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses the same strict lookup as the comparator. "not-in" maps to NotIn, but "notIn" or
       * "not_in" throws, and "oftype" throws because "ofType" is matched with its capital T.
       */
      public fun fromCode(code: kotlin.String): SearchModifierCode =
        when (code) {
          "missing" -> Missing
          "exact" -> Exact
          "contains" -> Contains
          "not" -> Not
          "text" -> Text
          "in" -> In
          "not-in" -> NotIn
          "below" -> Below
          "above" -> Above
          "type" -> Type
          "identifier" -> Identifier
          "ofType" -> OfType
          else -> throw IllegalArgumentException("Unknown code $code for enum SearchModifierCode")
        }
    }
  }

  // Supplies the values for xpathUsage, which is optional on the resource and stays null when
  // unset.
  public enum class XPathUsageType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Normal("normal", "http://hl7.org/fhir/search-xpath-usage", "Normal"),
    Phonetic("phonetic", "http://hl7.org/fhir/search-xpath-usage", "Phonetic"),
    Nearby("nearby", "http://hl7.org/fhir/search-xpath-usage", "Nearby"),
    Distance("distance", "http://hl7.org/fhir/search-xpath-usage", "Distance"),
    Other("other", "http://hl7.org/fhir/search-xpath-usage", "Other");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Accepts exactly five codes. Any other string, including a capitalised form such as
       * "Normal", throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): XPathUsageType =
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

  // Passes the seven required values to the Builder constructor: url, name, description and code
  // become builders, while status, base and type go in as the same objects. Optional single values
  // become builders only when present, so null stays null, and each list of elements is mapped to
  // a new mutable list of builders. xpathUsage, target, comparator and modifier are assigned
  // directly, so the builder starts out holding the very list instances this resource holds.
  public override fun toBuilder(): Builder =
    Builder(url.toBuilder(), name.toBuilder(), status, description.toBuilder(), code.toBuilder(), base, type).apply {
      id = this@SearchParameter.id
      meta = this@SearchParameter.meta?.toBuilder()
      implicitRules = this@SearchParameter.implicitRules?.toBuilder()
      language = this@SearchParameter.language?.toBuilder()
      text = this@SearchParameter.text?.toBuilder()
      contained = this@SearchParameter.contained.map { it.toBuilder() }.toMutableList()
      extension = this@SearchParameter.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@SearchParameter.modifierExtension.map { it.toBuilder() }.toMutableList()
      version = this@SearchParameter.version?.toBuilder()
      derivedFrom = this@SearchParameter.derivedFrom?.toBuilder()
      experimental = this@SearchParameter.experimental?.toBuilder()
      date = this@SearchParameter.date?.toBuilder()
      publisher = this@SearchParameter.publisher?.toBuilder()
      contact = this@SearchParameter.contact.map { it.toBuilder() }.toMutableList()
      useContext = this@SearchParameter.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@SearchParameter.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@SearchParameter.purpose?.toBuilder()
      expression = this@SearchParameter.expression?.toBuilder()
      xpath = this@SearchParameter.xpath?.toBuilder()
      xpathUsage = this@SearchParameter.xpathUsage
      target = this@SearchParameter.target
      multipleOr = this@SearchParameter.multipleOr?.toBuilder()
      multipleAnd = this@SearchParameter.multipleAnd?.toBuilder()
      comparator = this@SearchParameter.comparator
      modifier = this@SearchParameter.modifier
      chain = this@SearchParameter.chain.map { it.toBuilder() }.toMutableList()
      component = this@SearchParameter.component.map { it.toBuilder() }.toMutableList()
    }

  // Mutable holder for every SearchParameter field. The required fields have no default and must
  // be supplied up front; everything else starts null or empty, matching the resource's defaults.
  public class Builder(
    public var url: Uri.Builder,
    public var name: String.Builder,
    public var status: Enumeration<PublicationStatus>,
    public var description: Markdown.Builder,
    public var code: Code.Builder,
    public var base: List<Enumeration<ResourceType>>,
    public var type: Enumeration<SearchParamType>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var version: String.Builder? = null

    public var derivedFrom: Canonical.Builder? = null

    public var experimental: Boolean.Builder? = null

    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var expression: String.Builder? = null

    public var xpath: String.Builder? = null

    public var xpathUsage: Enumeration<SearchParameter.XPathUsageType>? = null

    /**
     * Declared as a read-only List, unlike the element lists, so an edit replaces the whole list.
     * After toBuilder, this is the resource's own list instance, not a copy.
     */
    public var target: List<Enumeration<ResourceType>> = mutableListOf()

    public var multipleOr: Boolean.Builder? = null

    public var multipleAnd: Boolean.Builder? = null

    /**
     * comparator and modifier are also read-only lists of enumeration values rather than builders,
     * so build passes them through unchanged.
     */
    public var comparator: List<Enumeration<SearchParameter.SearchComparator>> = mutableListOf()

    public var modifier: List<Enumeration<SearchParameter.SearchModifierCode>> = mutableListOf()

    public var chain: MutableList<String.Builder> = mutableListOf()

    public var component: MutableList<SearchParameter.Component.Builder> = mutableListOf()

    /**
     * Required builders are built unconditionally, while optional nested builders are built only
     * when non-null. Each list of builders is mapped to a new read-only list, and enumeration
     * fields and lists go straight into the constructor. If any nested build throws, the exception
     * propagates before the constructor runs, so no partially built resource is returned.
     */
    public override fun build(): SearchParameter =
      SearchParameter(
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
        base = base,
        type = type,
        expression = expression?.build(),
        xpath = xpath?.build(),
        xpathUsage = xpathUsage,
        target = target,
        multipleOr = multipleOr?.build(),
        multipleAnd = multipleAnd?.build(),
        comparator = comparator,
        modifier = modifier,
        chain = chain.map { it.build() },
        component = component.map { it.build() },
      )
  }
}
