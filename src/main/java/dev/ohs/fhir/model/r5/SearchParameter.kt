/*
 * Holds one search parameter definition as an immutable value, with a Builder for editing and the
 * coded values it uses. toBuilder moves each value into the Builder, and Builder.build moves it
 * back. Properties with their own builders are converted both ways, while enumerations, the
 * version-algorithm choice and the components are carried over as they are. Nested enums map each
 * code to its string through fromCode and toString. VersionAlgorithm holds a choice between two
 * value types, and its from function picks the first input that is present.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.SearchParameterComponentSerializer
import dev.ohs.fhir.model.r5.serializers.SearchParameterSerializer
import dev.ohs.fhir.model.r5.serializers.SearchParameterVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.FHIRTypes
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import dev.ohs.fhir.model.r5.terminologies.SearchParamType
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * url, name, status, description, code and type have no default and are not nullable, so every
 * instance must have them. These same six are the Builder's constructor parameters. All other
 * properties default to null or to an empty list.
 */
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
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: SearchParameter.VersionAlgorithm? = null,
  val name: String,
  val title: String? = null,
  val derivedFrom: Canonical? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val code: Code,
  val base: List<Enumeration<FHIRTypes>> = emptyList(),
  val type: Enumeration<SearchParamType>,
  val expression: String? = null,
  val processingMode: Enumeration<SearchParameter.SearchProcessingModeType>? = null,
  val constraint: String? = null,
  val target: List<Enumeration<FHIRTypes>> = emptyList(),
  val multipleOr: Boolean? = null,
  val multipleAnd: Boolean? = null,
  val comparator: List<Enumeration<SearchParameter.SearchComparator>> = emptyList(),
  val modifier: List<Enumeration<SearchParameter.SearchModifierCode>> = emptyList(),
  val chain: List<String> = emptyList(),
  val component: List<SearchParameter.Component> = emptyList(),
) : DomainResource() {
  // Passes the six required values straight into the Builder constructor, converting url, name,
  // description and code to builders; status and type are Enumeration values and go in unchanged.
  // The optional properties are then set inside also.
  override fun toBuilder(): Builder =
    Builder(url.toBuilder(), name.toBuilder(), status, description.toBuilder(), code.toBuilder(), type).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // VersionAlgorithm has no builder, so the builder holds the same sealed value that this
      // instance holds.
      it.versionAlgorithm = versionAlgorithm
      it.title = title?.toBuilder()
      it.derivedFrom = derivedFrom?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      // Enumeration lists are copied into a new mutable list with no per-item conversion, so the
      // builder and this instance share the list elements but not the list.
      it.base = base.toMutableList()
      it.expression = expression?.toBuilder()
      it.processingMode = processingMode
      it.constraint = constraint?.toBuilder()
      it.target = target.toMutableList()
      it.multipleOr = multipleOr?.toBuilder()
      it.multipleAnd = multipleAnd?.toBuilder()
      it.comparator = comparator.toMutableList()
      it.modifier = modifier.toMutableList()
      it.chain = chain.map { item -> item.toBuilder() }.toMutableList()
      // Component values are kept as built objects in the builder, not as builders, so changing a
      // component means replacing it in the list.
      it.component = component.toMutableList()
    }

  // Taking the required properties as constructor parameters means build can pass them on without
  // null checks. For example, Builder(url, name, status, description, code, type).build() yields a
  // SearchParameter with every optional list empty.
  class Builder(
    var url: Uri.Builder,
    var name: String.Builder,
    var status: Enumeration<PublicationStatus>,
    var description: Markdown.Builder,
    var code: Code.Builder,
    var type: Enumeration<SearchParamType>,
  ) : DomainResource.Builder() {
    /**
     * The id is a plain kotlin.String. The unqualified String used by version, title, publisher
     * and the other properties is this package's model type, which has its own Builder.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var versionAlgorithm: SearchParameter.VersionAlgorithm? = null
    var title: String.Builder? = null
    var derivedFrom: Canonical.Builder? = null
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var base: MutableList<Enumeration<FHIRTypes>> = mutableListOf()
    var expression: String.Builder? = null
    var processingMode: Enumeration<SearchParameter.SearchProcessingModeType>? = null
    var constraint: String.Builder? = null
    var target: MutableList<Enumeration<FHIRTypes>> = mutableListOf()
    var multipleOr: Boolean.Builder? = null
    var multipleAnd: Boolean.Builder? = null
    var comparator: MutableList<Enumeration<SearchParameter.SearchComparator>> = mutableListOf()
    var modifier: MutableList<Enumeration<SearchParameter.SearchModifierCode>> = mutableListOf()
    var chain: MutableList<String.Builder> = mutableListOf()
    var component: MutableList<SearchParameter.Component> = mutableListOf()

    /**
     * The required builders are always built, and optional ones only when set. Lists that hold
     * plain values are frozen with toList and lists of builders are mapped through build, so each
     * build returns a new object that does not share the builder's lists.
     */
    override fun build(): SearchParameter =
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
        identifier = identifier.map { it.build() },
        version = version?.build(),
        versionAlgorithm = versionAlgorithm,
        name = name.build(),
        title = title?.build(),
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
        copyright = copyright?.build(),
        copyrightLabel = copyrightLabel?.build(),
        code = code.build(),
        base = base.toList(),
        type = type,
        expression = expression?.build(),
        processingMode = processingMode,
        constraint = constraint?.build(),
        target = target.toList(),
        multipleOr = multipleOr?.build(),
        multipleAnd = multipleAnd?.build(),
        comparator = comparator.toList(),
        modifier = modifier.toList(),
        chain = chain.map { it.build() },
        component = component.toList(),
      )
  }

  // Pairs a definition canonical with an expression string; both are required. It has no builder,
  // so it is created directly and stored as it is.
  @Serializable(with = SearchParameterComponentSerializer::class)
  data class Component(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val definition: Canonical,
    val expression: String,
  ) : BackboneElement()

  // Each entry carries its wire code, its code system and a display label. fromCode looks entries
  // up only by code.
  enum class SearchComparator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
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
     * Returns the code rather than the entry name, so Ge prints as "ge" in logs and string
     * templates.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in order for an exact, case-sensitive match on code. For example, "ge"
       * returns Ge, while "GE" or an empty string throws IllegalArgumentException, and no call
       * returns null.
       */
      fun fromCode(code: kotlin.String): SearchComparator =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SearchComparator")
    }
  }

  enum class SearchModifierCode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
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
    Of_Type("of-type", "http://hl7.org/fhir/search-modifier-code", "Of Type"),
    Code_Text("code-text", "http://hl7.org/fhir/search-modifier-code", "Code Text"),
    Text_Advanced("text-advanced", "http://hl7.org/fhir/search-modifier-code", "Text Advanced"),
    Iterate("iterate", "http://hl7.org/fhir/search-modifier-code", "Iterate");

    /**
     * Returns the code, so Not_In prints as "not-in" and not as the Kotlin name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches codes exactly, the same way SearchComparator.fromCode does, so "not-in" returns
       * Not_In and "Not_In" throws.
       */
      fun fromCode(code: kotlin.String): SearchModifierCode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SearchModifierCode")
    }
  }

  enum class SearchProcessingModeType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Normal("normal", "http://hl7.org/fhir/search-processingmode", "Normal"),
    Phonetic("phonetic", "http://hl7.org/fhir/search-processingmode", "Phonetic"),
    Other("other", "http://hl7.org/fhir/search-processingmode", "Other");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only "normal", "phonetic" and "other" resolve; any other code throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): SearchProcessingModeType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SearchProcessingModeType")
    }
  }

  // Holds one of two alternatives in a sealed type. The nested String and Coding classes shadow
  // the model types of the same name inside this interface, so the wrapped values are written with
  // their full package names.
  @Serializable(with = SearchParameterVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : SearchParameter.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : SearchParameter.VersionAlgorithm

    /**
     * Returns this value as the String alternative, or null when it holds a Coding; asCoding does
     * the same for the other case. A caller can test each alternative without a when block.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Returns the first non-null argument in parameter order, wrapped in its alternative. If
       * both the string and the coding are given, the result is String and the coding is dropped;
       * if neither is given, the result is null. Being internal, it can only be called from within
       * this module.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): SearchParameter.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
