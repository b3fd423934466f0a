/*
 * Models a terminology capabilities resource as an immutable data class with nested backbone
 * elements, each paired with a mutable Builder. toBuilder turns an instance and all of its
 * children into builders, and build turns builders back into instances, so an edit goes instance,
 * then toBuilder, then change vars, then build. Each field a constructor requires becomes a
 * constructor parameter of the matching Builder: status, date and kind at the top, plus one field
 * each in Filter, Parameter, Implementation, Software, Translation and ValidateCode. Serialization
 * is delegated to the named custom serializers, and two enums map codes to entries through
 * fromCode.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesClosureSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesCodeSystemSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesCodeSystemVersionFilterSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesCodeSystemVersionSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesExpansionParameterSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesExpansionSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesImplementationSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesSoftwareSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesTranslationSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesValidateCodeSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A statement of system capabilities. */
@SerialName("TerminologyCapabilities")
@Serializable(with = TerminologyCapabilitiesSerializer::class)
data class TerminologyCapabilities(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val version: String? = null,
  val name: String? = null,
  val title: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val kind: Enumeration<TerminologyCapabilities.CapabilityStatementKind>,
  val software: TerminologyCapabilities.Software? = null,
  val implementation: TerminologyCapabilities.Implementation? = null,
  val lockedDate: Boolean? = null,
  val codeSystem: List<TerminologyCapabilities.CodeSystem> = emptyList(),
  val expansion: TerminologyCapabilities.Expansion? = null,
  val codeSearch: Enumeration<TerminologyCapabilities.CodeSearchSupport>? = null,
  val validateCode: TerminologyCapabilities.ValidateCode? = null,
  val translation: TerminologyCapabilities.Translation? = null,
  val closure: TerminologyCapabilities.Closure? = null,
) : DomainResource() {
  // Copies every field into a fresh Builder. The three required fields go through the constructor:
  // status and kind are passed as the same Enumeration values, while date is converted with
  // toBuilder. Every other field is assigned afterwards inside also, and the filled builder is
  // returned.
  override fun toBuilder(): Builder = Builder(status, date.toBuilder(), kind).also { b ->
    b.id = id
    // Nullable elements use ?.toBuilder(), so an absent value stays null in the builder rather
    // than becoming an empty builder; build reverses this with ?.build().
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list becomes a new mutable list with one child builder per element, in the same order.
    // An empty list yields an empty mutable list, so callers can append to the builder's list
    // without touching this instance's list.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.experimental = experimental?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.copyright = copyright?.toBuilder()
    b.software = software?.toBuilder()
    b.implementation = implementation?.toBuilder()
    b.lockedDate = lockedDate?.toBuilder()
    b.codeSystem = codeSystem.map { it.toBuilder() }.toMutableList()
    b.expansion = expansion?.toBuilder()
    // codeSearch is an Enumeration with no builder form, so the same value is assigned directly,
    // like status and kind in the constructor call.
    b.codeSearch = codeSearch
    b.validateCode = validateCode?.toBuilder()
    b.translation = translation?.toBuilder()
    b.closure = closure?.toBuilder()
  }

  // Mutable mirror of TerminologyCapabilities in which each element field holds a builder, or a
  // list of builders, instead of a built value. The three constructor parameters match the
  // constructor parameters that have no default, so build always has them; every other field
  // starts null or empty.
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var date: DateTime.Builder,
    open var kind: Enumeration<TerminologyCapabilities.CapabilityStatementKind>,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String, not an element type, so toBuilder and build copy it without any
     * conversion.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Empty defaults match the data class defaults, so build on a fresh builder yields empty
     * lists, never null.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: Uri.Builder? = null
    /**
     * String here is the element type that has its own Builder, unlike id; version, name, title
     * and publisher all use it.
     */
    open var version: String.Builder? = null
    open var name: String.Builder? = null
    open var title: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var software: TerminologyCapabilities.Software.Builder? = null
    open var implementation: TerminologyCapabilities.Implementation.Builder? = null
    open var lockedDate: Boolean.Builder? = null
    open var codeSystem: MutableList<TerminologyCapabilities.CodeSystem.Builder> = mutableListOf()
    open var expansion: TerminologyCapabilities.Expansion.Builder? = null
    /**
     * Kept as the Enumeration value itself rather than a builder, so build passes it through
     * unchanged.
     */
    open var codeSearch: Enumeration<TerminologyCapabilities.CodeSearchSupport>? = null
    open var validateCode: TerminologyCapabilities.ValidateCode.Builder? = null
    open var translation: TerminologyCapabilities.Translation.Builder? = null
    open var closure: TerminologyCapabilities.Closure.Builder? = null

    /**
     * Builds each child builder and passes the results to the data class constructor. Nullable
     * children use ?.build(), lists are mapped element by element in order, and the Enumeration
     * fields go through as they are. Reassigning a var afterwards does not touch an instance
     * already built, because that instance holds the values it received at build time.
     */
    override fun build(): TerminologyCapabilities = TerminologyCapabilities(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      url = url?.build(),
      version = version?.build(),
      name = name?.build(),
      title = title?.build(),
      status = status,
      experimental = experimental?.build(),
      date = date.build(),
      publisher = publisher?.build(),
      contact = contact.map { it.build() },
      description = description?.build(),
      useContext = useContext.map { it.build() },
      jurisdiction = jurisdiction.map { it.build() },
      purpose = purpose?.build(),
      copyright = copyright?.build(),
      kind = kind,
      software = software?.build(),
      implementation = implementation?.build(),
      lockedDate = lockedDate?.build(),
      codeSystem = codeSystem.map { it.build() },
      expansion = expansion?.build(),
      codeSearch = codeSearch,
      validateCode = validateCode?.build(),
      translation = translation?.build(),
      closure = closure?.build(),
    )
  }

  // Allowed kind values. Each entry carries its code, the URI of its code system and a display
  // text; display is nullable, but every entry here sets it.
  enum class CapabilityStatementKind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * The display text differs from the code only in case, and the code is the value that fromCode
     * matches.
     */
    Instance("instance", "http://hl7.org/fhir/capability-statement-kind", "Instance"),
    Capability("capability", "http://hl7.org/fhir/capability-statement-kind", "Capability"),
    Requirements("requirements", "http://hl7.org/fhir/capability-statement-kind", "Requirements"),
    ;

    /**
     * Returns the bare code, so Requirements prints as "requirements", not as the entry name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps a code to its entry by exact, case-sensitive match. For example, "capability" gives
       * Capability, while "Capability" throws IllegalArgumentException with the code in the
       * message. A new entry needs a matching branch here, or fromCode will reject its code.
       */
      fun fromCode(code: kotlin.String): CapabilityStatementKind =
        when (code) {
          "instance" -> Instance
          "capability" -> Capability
          "requirements" -> Requirements
          else -> throw IllegalArgumentException("Unknown code $code for enum CapabilityStatementKind")
        }
    }
  }

  // Backbone element with one optional flag, translation. Because it has no required fields, its
  // Builder takes no constructor arguments.
  @Serializable(with = TerminologyCapabilitiesClosureSerializer::class)
  data class Closure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val translation: Boolean? = null,
  ) : BackboneElement() {
    /**
     * Follows the same copy pattern as the outer toBuilder: id is copied, the extension lists are
     * mapped to new mutable builder lists, and translation stays null when absent.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.translation = translation?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var translation: Boolean.Builder? = null

      /**
       * Builds fresh lists from the extension builders and converts translation only when it is
       * set.
       */
      open fun build(): TerminologyCapabilities.Closure = TerminologyCapabilities.Closure(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        translation = translation?.build(),
      )
    }
  }

  // Allowed codeSearch values, each with a code, a code system URI and a display text.
  enum class CodeSearchSupport(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Explicit("explicit", "http://hl7.org/fhir/code-search-support", "Explicit Codes"),
    /**
     * The display is not derived from the code: code "all" pairs with display "Implicit Codes", so
     * lookups must go by code, not by display or entry name.
     */
    All("all", "http://hl7.org/fhir/code-search-support", "Implicit Codes"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly: "explicit" gives Explicit and "all" gives All. Any other input,
       * including "All" or "Implicit Codes", throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CodeSearchSupport =
        when (code) {
          "explicit" -> Explicit
          "all" -> All
          else -> throw IllegalArgumentException("Unknown code $code for enum CodeSearchSupport")
        }
    }
  }

  // One supported code system: an optional canonical uri, a list of versions and a subsumption
  // flag. Versions nest Filters, which gives three builder levels that toBuilder and build walk
  // recursively.
  @Serializable(with = TerminologyCapabilitiesCodeSystemSerializer::class)
  data class CodeSystem(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val uri: Canonical? = null,
    val version: List<TerminologyCapabilities.CodeSystem.Version> = emptyList(),
    val subsumption: Boolean? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.uri = uri?.toBuilder()
      // Each Version becomes its own builder, and that builder in turn converts its Filters, so
      // the whole subtree becomes editable.
      b.version = version.map { it.toBuilder() }.toMutableList()
      b.subsumption = subsumption?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var uri: Canonical.Builder? = null
      /**
       * Holds Version builders, not Version instances, so nested filters can be edited before
       * build.
       */
      open var version: MutableList<TerminologyCapabilities.CodeSystem.Version.Builder> = mutableListOf()
      open var subsumption: Boolean.Builder? = null

      /**
       * Rebuilds the versions from their builders in list order; an empty version list stays
       * empty.
       */
      open fun build(): TerminologyCapabilities.CodeSystem = TerminologyCapabilities.CodeSystem(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        uri = uri?.build(),
        version = version.map { it.build() },
        subsumption = subsumption?.build(),
      )
    }

    /**
     * Details for one version of a code system. code and the two flags are optional; language and
     * property are lists of Code elements, and filter holds nested Filter elements.
     */
    @Serializable(with = TerminologyCapabilitiesCodeSystemVersionSerializer::class)
    data class Version(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: String? = null,
      val isDefault: Boolean? = null,
      val compositional: Boolean? = null,
      val language: List<Code> = emptyList(),
      val filter: List<TerminologyCapabilities.CodeSystem.Version.Filter> = emptyList(),
      val property: List<Code> = emptyList(),
    ) : BackboneElement() {
      /**
       * Copies the optional scalars with ?.toBuilder() and turns each of the three lists
       * (language, filter, property) into a new mutable list of builders.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.code = code?.toBuilder()
        b.isDefault = isDefault?.toBuilder()
        b.compositional = compositional?.toBuilder()
        b.language = language.map { it.toBuilder() }.toMutableList()
        b.filter = filter.map { it.toBuilder() }.toMutableList()
        b.property = property.map { it.toBuilder() }.toMutableList()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var code: String.Builder? = null
        open var isDefault: Boolean.Builder? = null
        open var compositional: Boolean.Builder? = null
        open var language: MutableList<Code.Builder> = mutableListOf()
        open var filter: MutableList<TerminologyCapabilities.CodeSystem.Version.Filter.Builder> = mutableListOf()
        open var property: MutableList<Code.Builder> = mutableListOf()

        /**
         * Builds each list element in order. Duplicates in language or property are kept as given,
         * since nothing here removes them.
         */
        open fun build(): TerminologyCapabilities.CodeSystem.Version = TerminologyCapabilities.CodeSystem.Version(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code?.build(),
          isDefault = isDefault?.build(),
          compositional = compositional?.build(),
          language = language.map { it.build() },
          filter = filter.map { it.build() },
          property = property.map { it.build() },
        )
      }

      /**
       * A filter supported by a code system version. code is required, and op lists the operations
       * as Code elements, empty by default.
       */
      @Serializable(with = TerminologyCapabilitiesCodeSystemVersionFilterSerializer::class)
      data class Filter(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val code: Code,
        val op: List<Code> = emptyList(),
      ) : BackboneElement() {
        /**
         * code has to reach the Builder constructor, so it is converted first; the remaining
         * fields are set afterwards.
         */
        open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.op = op.map { it.toBuilder() }.toMutableList()
        }

        /**
         * code is a constructor parameter because Filter has no default for it, so a
         * Filter.Builder always has a code to build.
         */
        open class Builder(
          open var code: Code.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var op: MutableList<Code.Builder> = mutableListOf()

          /**
           * code.build() runs unconditionally, since the builder's code is non-null; op is rebuilt
           * in order.
           */
          open fun build(): TerminologyCapabilities.CodeSystem.Version.Filter = TerminologyCapabilities.CodeSystem.Version.Filter(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code.build(),
            op = op.map { it.build() },
          )
        }
      }
    }
  }

  // Expansion capabilities: three optional flags, a list of Parameter elements and an optional
  // textFilter of type Markdown.
  @Serializable(with = TerminologyCapabilitiesExpansionSerializer::class)
  data class Expansion(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val hierarchical: Boolean? = null,
    val paging: Boolean? = null,
    val incomplete: Boolean? = null,
    val parameter: List<TerminologyCapabilities.Expansion.Parameter> = emptyList(),
    val textFilter: Markdown? = null,
  ) : BackboneElement() {
    /**
     * Optional flags stay null when absent, and each Parameter turns into a builder that carries
     * its required name.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.hierarchical = hierarchical?.toBuilder()
      b.paging = paging?.toBuilder()
      b.incomplete = incomplete?.toBuilder()
      b.parameter = parameter.map { it.toBuilder() }.toMutableList()
      b.textFilter = textFilter?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var hierarchical: Boolean.Builder? = null
      open var paging: Boolean.Builder? = null
      open var incomplete: Boolean.Builder? = null
      open var parameter: MutableList<TerminologyCapabilities.Expansion.Parameter.Builder> = mutableListOf()
      open var textFilter: Markdown.Builder? = null

      /**
       * Rebuilds parameters in their original order, and builds textFilter only when it is set.
       */
      open fun build(): TerminologyCapabilities.Expansion = TerminologyCapabilities.Expansion(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        hierarchical = hierarchical?.build(),
        paging = paging?.build(),
        incomplete = incomplete?.build(),
        parameter = parameter.map { it.build() },
        textFilter = textFilter?.build(),
      )
    }

    /**
     * A supported expansion parameter: name is a required Code, and documentation is optional.
     */
    @Serializable(with = TerminologyCapabilitiesExpansionParameterSerializer::class)
    data class Parameter(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val name: Code,
      val documentation: String? = null,
    ) : BackboneElement() {
      /**
       * name seeds the Builder because it is required; documentation stays null when absent.
       */
      open fun toBuilder(): Builder = Builder(name.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.documentation = documentation?.toBuilder()
      }

      /**
       * A Parameter.Builder cannot exist without a name, which matches the non-null name in
       * Parameter.
       */
      open class Builder(
        open var name: Code.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var documentation: String.Builder? = null

        /**
         * Builds name unconditionally and documentation only when present.
         */
        open fun build(): TerminologyCapabilities.Expansion.Parameter = TerminologyCapabilities.Expansion.Parameter(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          documentation = documentation?.build(),
        )
      }
    }
  }

  // Implementation details with a required description and an optional url of the Url element
  // type.
  @Serializable(with = TerminologyCapabilitiesImplementationSerializer::class)
  data class Implementation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String,
    val url: Url? = null,
  ) : BackboneElement() {
    /**
     * description is required, so it seeds the Builder; url stays null when absent.
     */
    open fun toBuilder(): Builder = Builder(description.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.url = url?.toBuilder()
    }

    /**
     * Taking description in the constructor guarantees that build has a value for the non-null
     * description field.
     */
    open class Builder(
      open var description: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var url: Url.Builder? = null

      /**
       * Builds description unconditionally and url only when it is set.
       */
      open fun build(): TerminologyCapabilities.Implementation = TerminologyCapabilities.Implementation(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description.build(),
        url = url?.build(),
      )
    }
  }

  // Software details: name is required and version optional, and both use the String element type.
  @Serializable(with = TerminologyCapabilitiesSoftwareSerializer::class)
  data class Software(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String,
    val version: String? = null,
  ) : BackboneElement() {
    /**
     * name is converted first because the Builder constructor needs it; version is copied only
     * when present.
     */
    open fun toBuilder(): Builder = Builder(name.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.version = version?.toBuilder()
    }

    /**
     * A Software.Builder always carries a name, which matches the non-null name in Software.
     */
    open class Builder(
      open var name: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var version: String.Builder? = null

      /**
       * Builds name unconditionally and version only when it is set.
       */
      open fun build(): TerminologyCapabilities.Software = TerminologyCapabilities.Software(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name.build(),
        version = version?.build(),
      )
    }
  }

  // Translation capability with one required flag, needsMap. It is a non-null Boolean element, so
  // it has no default.
  @Serializable(with = TerminologyCapabilitiesTranslationSerializer::class)
  data class Translation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val needsMap: Boolean,
  ) : BackboneElement() {
    /**
     * needsMap seeds the Builder; only id and the extension lists are set afterwards.
     */
    open fun toBuilder(): Builder = Builder(needsMap.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * The Builder cannot be created without a needsMap builder, so build never has to handle a
     * missing flag.
     */
    open class Builder(
      open var needsMap: Boolean.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * needsMap.build() runs unconditionally, since the builder's field is non-null.
       */
      open fun build(): TerminologyCapabilities.Translation = TerminologyCapabilities.Translation(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        needsMap = needsMap.build(),
      )
    }
  }

  // ValidateCode capability with one required flag, translations. It is a non-null Boolean element
  // with no default.
  @Serializable(with = TerminologyCapabilitiesValidateCodeSerializer::class)
  data class ValidateCode(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val translations: Boolean,
  ) : BackboneElement() {
    /**
     * translations seeds the Builder; only id and the extension lists are set afterwards.
     */
    open fun toBuilder(): Builder = Builder(translations.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Taking translations in the constructor guarantees that build always has a value for the
     * required flag.
     */
    open class Builder(
      open var translations: Boolean.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds translations unconditionally and rebuilds the two extension lists in order.
       */
      open fun build(): TerminologyCapabilities.ValidateCode = TerminologyCapabilities.ValidateCode(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        translations = translations.build(),
      )
    }
  }
}
