/*
 * Models a terminology capabilities resource as an immutable data class paired with a mutable
 * Builder, together with its nested backbone elements, its code enums and a two-form choice type
 * for the version algorithm. Editing goes through toBuilder, which turns primitive-typed fields
 * and lists into builders, and then through build, which turns them back into a new instance.
 * Nested backbone elements and enum wrappers cross in both directions as the same objects. The
 * three required values, status, date and kind, are Builder constructor arguments, so neither
 * direction can drop them. Every serializable type here hands its encoding to the serializer class
 * named in its annotation.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesClosureSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesCodeSystemSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesCodeSystemVersionFilterSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesCodeSystemVersionSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesExpansionParameterSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesExpansionSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesImplementationSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesSoftwareSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesTranslationSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesValidateCodeSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Properties with a default are optional. Only status, date and kind have no default and must
 * always be supplied. Inside this package a bare String, Boolean, Uri and similar name refers to
 * the model's element types of the same package, not to Kotlin's types. That is why id alone is
 * spelled kotlin.String, while version, name and the others offer toBuilder.
 */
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
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: TerminologyCapabilities.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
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
  // Returns a builder whose lists are new mutable lists, so adding or removing items in the
  // builder leaves this instance's lists untouched. Primitive-typed elements are converted with
  // their own toBuilder. Enumeration wrappers, versionAlgorithm and backbone elements are handed
  // over as references.
  override fun toBuilder(): Builder =
    Builder(status, date.toBuilder(), kind).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each list is mapped item by item to builders and then made mutable, so an empty list
      // becomes an empty mutable list, never null.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // versionAlgorithm is a sealed choice with no builder of its own, so the builder shares this
      // very instance.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      // software, implementation and every element after lockedDate are passed as the same
      // objects. To change one, assign a new instance, for example made with copy, instead of
      // expecting a nested builder.
      it.software = software
      it.implementation = implementation
      it.lockedDate = lockedDate?.toBuilder()
      // Unlike the other lists, codeSystem is copied into a new mutable list of the same
      // CodeSystem objects rather than of builders.
      it.codeSystem = codeSystem.toMutableList()
      it.expansion = expansion
      it.codeSearch = codeSearch
      it.validateCode = validateCode
      it.translation = translation
      it.closure = closure
    }

  // Mutable counterpart of the resource. Each optional field starts as null or as an empty mutable
  // list, matching the data class defaults, so building a fresh builder yields a resource with
  // only status, date and kind set. Nested builders are built only inside build, so one builder
  // may be edited and built several times, and each call returns a new resource.
  class Builder(
    var status: Enumeration<PublicationStatus>,
    var date: DateTime.Builder,
    var kind: Enumeration<TerminologyCapabilities.CapabilityStatementKind>,
  ) : DomainResource.Builder() {
    /**
     * id is a plain Kotlin string rather than a model element, so it needs no build step.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * These lists hold builders, and build turns each one into its element while keeping list
     * order.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var versionAlgorithm: TerminologyCapabilities.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var experimental: Boolean.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var software: TerminologyCapabilities.Software? = null
    var implementation: TerminologyCapabilities.Implementation? = null
    var lockedDate: Boolean.Builder? = null
    /**
     * Holds finished CodeSystem values. build copies this list with toList, so later edits to the
     * builder do not reach a resource that was already built.
     */
    var codeSystem: MutableList<TerminologyCapabilities.CodeSystem> = mutableListOf()
    var expansion: TerminologyCapabilities.Expansion? = null
    var codeSearch: Enumeration<TerminologyCapabilities.CodeSearchSupport>? = null
    var validateCode: TerminologyCapabilities.ValidateCode? = null
    var translation: TerminologyCapabilities.Translation? = null
    var closure: TerminologyCapabilities.Closure? = null

    /**
     * Builds every nested builder and then calls the primary constructor with named arguments. Any
     * exception thrown by a nested build propagates out of this call, and no resource is returned.
     * Each list is rebuilt with map, giving read-only lists detached from the builder's mutable
     * ones.
     */
    override fun build(): TerminologyCapabilities =
      TerminologyCapabilities(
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
        date = date.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        copyrightLabel = copyrightLabel?.build(),
        kind = kind,
        software = software,
        implementation = implementation,
        lockedDate = lockedDate?.build(),
        codeSystem = codeSystem.toList(),
        expansion = expansion,
        codeSearch = codeSearch,
        validateCode = validateCode,
        translation = translation,
        closure = closure,
      )
  }

  // Values for the resource's kind. Each entry carries its code, the system string of the code
  // system it belongs to, and a display label.
  enum class CapabilityStatementKind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Instance("instance", "http://hl7.org/fhir/capability-statement-kind", "Instance"),
    Capability("capability", "http://hl7.org/fhir/capability-statement-kind", "Capability"),
    Requirements("requirements", "http://hl7.org/fhir/capability-statement-kind", "Requirements");

    /**
     * toString yields the bare code, so Requirements prints as requirements. String templates and
     * plain string conversion therefore emit the code, not the enum name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Finds a value by exact, case-sensitive comparison of code in a linear scan of entries. For
       * example, fromCode("capability") returns Capability, while fromCode("Capability") throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CapabilityStatementKind =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CapabilityStatementKind")
    }
  }

  // Backbone element with one optional translation flag. Every property has a default, so
  // Closure() is a valid empty instance.
  @Serializable(with = TerminologyCapabilitiesClosureSerializer::class)
  data class Closure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val translation: Boolean? = null,
  ) : BackboneElement()

  // Values for codeSearch. The Kotlin names use underscores where the codes use hyphens, so
  // lookups must pass the hyphenated code.
  enum class CodeSearchSupport(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    In_Compose("in-compose", "http://hl7.org/fhir/code-search-support", "In Compose"),
    In_Expansion("in-expansion", "http://hl7.org/fhir/code-search-support", "In Expansion"),
    In_Compose_Or_Expansion("in-compose-or-expansion", "http://hl7.org/fhir/code-search-support", "In Compose Or Expansion");

    /**
     * Returns the hyphenated code, so In_Expansion prints as in-expansion.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * For example, fromCode("in-compose-or-expansion") returns In_Compose_Or_Expansion, while
       * passing the Kotlin name "In_Compose_Or_Expansion" throws.
       */
      fun fromCode(code: kotlin.String): CodeSearchSupport =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CodeSearchSupport")
    }
  }

  // One supported code system. content is required and has no default, while uri, version and
  // subsumption are optional. Version entries nest further into Filter, giving a three-level tree
  // whose only required values are content and each Filter's code.
  @Serializable(with = TerminologyCapabilitiesCodeSystemSerializer::class)
  data class CodeSystem(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val uri: Canonical? = null,
    val version: List<TerminologyCapabilities.CodeSystem.Version> = emptyList(),
    val content: Enumeration<TerminologyCapabilities.CodeSystemContentMode>,
    val subsumption: Boolean? = null,
  ) : BackboneElement() {

    /**
     * One version of the code system. language holds Enumeration wrappers over CommonLanguages,
     * not plain strings, and filter and property default to empty lists.
     */
    @Serializable(with = TerminologyCapabilitiesCodeSystemVersionSerializer::class)
    data class Version(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: String? = null,
      val isDefault: Boolean? = null,
      val compositional: Boolean? = null,
      val language: List<Enumeration<TerminologyCapabilities.CommonLanguages>> = emptyList(),
      val filter: List<TerminologyCapabilities.CodeSystem.Version.Filter> = emptyList(),
      val property: List<Code> = emptyList(),
    ) : BackboneElement() {

      /**
       * A filter that the version supports. code is required, and op lists the operators allowed
       * with it, which may be none.
       */
      @Serializable(with = TerminologyCapabilitiesCodeSystemVersionFilterSerializer::class)
      data class Filter(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val code: Code,
        val op: List<Code> = emptyList(),
      ) : BackboneElement()
    }
  }

  // Values for CodeSystem.content. The order of the entries fixes each value's ordinal, so
  // inserting or reordering entries changes ordinal and compareTo results.
  enum class CodeSystemContentMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Not_Present("not-present", "http://hl7.org/fhir/codesystem-content-mode", "Not Present"),
    Example("example", "http://hl7.org/fhir/codesystem-content-mode", "Example"),
    Fragment("fragment", "http://hl7.org/fhir/codesystem-content-mode", "Fragment"),
    Complete("complete", "http://hl7.org/fhir/codesystem-content-mode", "Complete"),
    Supplement("supplement", "http://hl7.org/fhir/codesystem-content-mode", "Supplement");

    /**
     * Returns the code, for example not-present for Not_Present.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Uses the same exact-match lookup as the other enums: fromCode("not-present") returns
       * Not_Present, while "Not-Present" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CodeSystemContentMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CodeSystemContentMode")
    }
  }

  // Language tags with English display names, all under one shared system string. toString and
  // fromCode work with the code, not the Kotlin name, so En_US has the code en-US. The entries are
  // not strictly alphabetical: Bs follows Cs_CZ, Fi_FI follows Fr_FR, and Fr_CA follows Fi_FI. Do
  // not rely on ordinal for sorting.
  enum class CommonLanguages(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * A base tag and its region variants are separate entries with separate codes, so
     * fromCode("de") gives De and never De_DE.
     */
    Ar("ar", "urn:ietf:bcp:47", "Arabic"),
    Bg("bg", "urn:ietf:bcp:47", "Bulgarian"),
    Bg_BG("bg-BG", "urn:ietf:bcp:47", "Bulgarian (Bulgaria)"),
    Bn("bn", "urn:ietf:bcp:47", "Bengali"),
    Cs("cs", "urn:ietf:bcp:47", "Czech"),
    Cs_CZ("cs-CZ", "urn:ietf:bcp:47", "Czech (Czechia)"),
    Bs("bs", "urn:ietf:bcp:47", "Bosnian"),
    Bs_BA("bs-BA", "urn:ietf:bcp:47", "Bosnian (Bosnia and Herzegovina)"),
    Da("da", "urn:ietf:bcp:47", "Danish"),
    Da_DK("da-DK", "urn:ietf:bcp:47", "Danish (Denmark)"),
    De("de", "urn:ietf:bcp:47", "German"),
    De_AT("de-AT", "urn:ietf:bcp:47", "German (Austria)"),
    De_CH("de-CH", "urn:ietf:bcp:47", "German (Switzerland)"),
    De_DE("de-DE", "urn:ietf:bcp:47", "German (Germany)"),
    El("el", "urn:ietf:bcp:47", "Greek"),
    El_GR("el-GR", "urn:ietf:bcp:47", "Greek (Greece)"),
    En("en", "urn:ietf:bcp:47", "English"),
    En_AU("en-AU", "urn:ietf:bcp:47", "English (Australia)"),
    En_CA("en-CA", "urn:ietf:bcp:47", "English (Canada)"),
    En_GB("en-GB", "urn:ietf:bcp:47", "English (Great Britain)"),
    En_IN("en-IN", "urn:ietf:bcp:47", "English (India)"),
    En_NZ("en-NZ", "urn:ietf:bcp:47", "English (New Zealand)"),
    En_SG("en-SG", "urn:ietf:bcp:47", "English (Singapore)"),
    En_US("en-US", "urn:ietf:bcp:47", "English (United States)"),
    Es("es", "urn:ietf:bcp:47", "Spanish"),
    Es_AR("es-AR", "urn:ietf:bcp:47", "Spanish (Argentina)"),
    Es_ES("es-ES", "urn:ietf:bcp:47", "Spanish (Spain)"),
    Es_UY("es-UY", "urn:ietf:bcp:47", "Spanish (Uruguay)"),
    Et("et", "urn:ietf:bcp:47", "Estonian"),
    Et_EE("et-EE", "urn:ietf:bcp:47", "Estonian (Estonia)"),
    Fi("fi", "urn:ietf:bcp:47", "Finnish"),
    Fr("fr", "urn:ietf:bcp:47", "French"),
    Fr_BE("fr-BE", "urn:ietf:bcp:47", "French (Belgium)"),
    Fr_CH("fr-CH", "urn:ietf:bcp:47", "French (Switzerland)"),
    Fr_FR("fr-FR", "urn:ietf:bcp:47", "French (France)"),
    Fi_FI("fi-FI", "urn:ietf:bcp:47", "Finnish (Finland)"),
    Fr_CA("fr-CA", "urn:ietf:bcp:47", "French (Canada)"),
    Fy("fy", "urn:ietf:bcp:47", "Frisian"),
    Fy_NL("fy-NL", "urn:ietf:bcp:47", "Frisian (Netherlands)"),
    Hi("hi", "urn:ietf:bcp:47", "Hindi"),
    Hr("hr", "urn:ietf:bcp:47", "Croatian"),
    Hr_HR("hr-HR", "urn:ietf:bcp:47", "Croatian (Croatia)"),
    Is("is", "urn:ietf:bcp:47", "Icelandic"),
    Is_IS("is-IS", "urn:ietf:bcp:47", "Icelandic (Iceland)"),
    It("it", "urn:ietf:bcp:47", "Italian"),
    It_CH("it-CH", "urn:ietf:bcp:47", "Italian (Switzerland)"),
    It_IT("it-IT", "urn:ietf:bcp:47", "Italian (Italy)"),
    Ja("ja", "urn:ietf:bcp:47", "Japanese"),
    Ko("ko", "urn:ietf:bcp:47", "Korean"),
    Lt("lt", "urn:ietf:bcp:47", "Lithuanian"),
    Lt_LT("lt-LT", "urn:ietf:bcp:47", "Lithuanian (Lithuania)"),
    Lv("lv", "urn:ietf:bcp:47", "Latvian"),
    Lv_LV("lv-LV", "urn:ietf:bcp:47", "Latvian (Latvia)"),
    Nl("nl", "urn:ietf:bcp:47", "Dutch"),
    Nl_BE("nl-BE", "urn:ietf:bcp:47", "Dutch (Belgium)"),
    Nl_NL("nl-NL", "urn:ietf:bcp:47", "Dutch (Netherlands)"),
    No("no", "urn:ietf:bcp:47", "Norwegian"),
    No_NO("no-NO", "urn:ietf:bcp:47", "Norwegian (Norway)"),
    Pa("pa", "urn:ietf:bcp:47", "Punjabi"),
    Pl("pl", "urn:ietf:bcp:47", "Polish"),
    Pl_PL("pl-PL", "urn:ietf:bcp:47", "Polish (Poland)"),
    Pt("pt", "urn:ietf:bcp:47", "Portuguese"),
    Pt_PT("pt-PT", "urn:ietf:bcp:47", "Portuguese (Portugal)"),
    Pt_BR("pt-BR", "urn:ietf:bcp:47", "Portuguese (Brazil)"),
    Ro("ro", "urn:ietf:bcp:47", "Romanian"),
    Ro_RO("ro-RO", "urn:ietf:bcp:47", "Romanian (Romania)"),
    Ru("ru", "urn:ietf:bcp:47", "Russian"),
    Ru_RU("ru-RU", "urn:ietf:bcp:47", "Russian (Russia)"),
    Sk("sk", "urn:ietf:bcp:47", "Slovakian"),
    Sk_SK("sk-SK", "urn:ietf:bcp:47", "Slovakian (Slovakia)"),
    Sl("sl", "urn:ietf:bcp:47", "Slovenian"),
    Sl_SI("sl-SI", "urn:ietf:bcp:47", "Slovenian (Slovenia)"),
    Sr("sr", "urn:ietf:bcp:47", "Serbian"),
    Sr_RS("sr-RS", "urn:ietf:bcp:47", "Serbian (Serbia)"),
    Sv("sv", "urn:ietf:bcp:47", "Swedish"),
    Sv_SE("sv-SE", "urn:ietf:bcp:47", "Swedish (Sweden)"),
    Te("te", "urn:ietf:bcp:47", "Telugu"),
    Zh("zh", "urn:ietf:bcp:47", "Chinese"),
    Zh_CN("zh-CN", "urn:ietf:bcp:47", "Chinese (China)"),
    Zh_HK("zh-HK", "urn:ietf:bcp:47", "Chinese (Hong Kong)"),
    Zh_SG("zh-SG", "urn:ietf:bcp:47", "Chinese (Singapore)"),
    Zh_TW("zh-TW", "urn:ietf:bcp:47", "Chinese (Taiwan)");

    /**
     * Returns the tag exactly as listed, for example zh-TW for Zh_TW.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Tags match only in the case listed: fromCode("zh-TW") returns Zh_TW, while "zh-tw" throws
       * IllegalArgumentException, as does any tag that is not listed.
       */
      fun fromCode(code: kotlin.String): CommonLanguages =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CommonLanguages")
    }
  }

  // Expansion capabilities: three optional flags, a list of supported parameters and an optional
  // Markdown text filter. Every property has a default, so Expansion() is valid.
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
     * A supported expansion parameter. name is a required code, and documentation is an optional
     * explanation.
     */
    @Serializable(with = TerminologyCapabilitiesExpansionParameterSerializer::class)
    data class Parameter(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val name: Code,
      val documentation: String? = null,
    ) : BackboneElement()
  }

  // description has no default, so code that builds an Implementation without it does not compile.
  // url is optional.
  @Serializable(with = TerminologyCapabilitiesImplementationSerializer::class)
  data class Implementation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String,
    val url: Url? = null,
  ) : BackboneElement()

  // Holds the same code, system and display entries, in the same order, as CommonLanguages, but it
  // is a separate type. A value of one is never equal to a value of the other, and this enum's
  // fromCode error message names Language.
  enum class Language(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Because the order matches CommonLanguages, entries with the same code share the same ordinal
     * in both enums.
     */
    Ar("ar", "urn:ietf:bcp:47", "Arabic"),
    Bg("bg", "urn:ietf:bcp:47", "Bulgarian"),
    Bg_BG("bg-BG", "urn:ietf:bcp:47", "Bulgarian (Bulgaria)"),
    Bn("bn", "urn:ietf:bcp:47", "Bengali"),
    Cs("cs", "urn:ietf:bcp:47", "Czech"),
    Cs_CZ("cs-CZ", "urn:ietf:bcp:47", "Czech (Czechia)"),
    Bs("bs", "urn:ietf:bcp:47", "Bosnian"),
    Bs_BA("bs-BA", "urn:ietf:bcp:47", "Bosnian (Bosnia and Herzegovina)"),
    Da("da", "urn:ietf:bcp:47", "Danish"),
    Da_DK("da-DK", "urn:ietf:bcp:47", "Danish (Denmark)"),
    De("de", "urn:ietf:bcp:47", "German"),
    De_AT("de-AT", "urn:ietf:bcp:47", "German (Austria)"),
    De_CH("de-CH", "urn:ietf:bcp:47", "German (Switzerland)"),
    De_DE("de-DE", "urn:ietf:bcp:47", "German (Germany)"),
    El("el", "urn:ietf:bcp:47", "Greek"),
    El_GR("el-GR", "urn:ietf:bcp:47", "Greek (Greece)"),
    En("en", "urn:ietf:bcp:47", "English"),
    En_AU("en-AU", "urn:ietf:bcp:47", "English (Australia)"),
    En_CA("en-CA", "urn:ietf:bcp:47", "English (Canada)"),
    En_GB("en-GB", "urn:ietf:bcp:47", "English (Great Britain)"),
    En_IN("en-IN", "urn:ietf:bcp:47", "English (India)"),
    En_NZ("en-NZ", "urn:ietf:bcp:47", "English (New Zealand)"),
    En_SG("en-SG", "urn:ietf:bcp:47", "English (Singapore)"),
    En_US("en-US", "urn:ietf:bcp:47", "English (United States)"),
    Es("es", "urn:ietf:bcp:47", "Spanish"),
    Es_AR("es-AR", "urn:ietf:bcp:47", "Spanish (Argentina)"),
    Es_ES("es-ES", "urn:ietf:bcp:47", "Spanish (Spain)"),
    Es_UY("es-UY", "urn:ietf:bcp:47", "Spanish (Uruguay)"),
    Et("et", "urn:ietf:bcp:47", "Estonian"),
    Et_EE("et-EE", "urn:ietf:bcp:47", "Estonian (Estonia)"),
    Fi("fi", "urn:ietf:bcp:47", "Finnish"),
    Fr("fr", "urn:ietf:bcp:47", "French"),
    Fr_BE("fr-BE", "urn:ietf:bcp:47", "French (Belgium)"),
    Fr_CH("fr-CH", "urn:ietf:bcp:47", "French (Switzerland)"),
    Fr_FR("fr-FR", "urn:ietf:bcp:47", "French (France)"),
    Fi_FI("fi-FI", "urn:ietf:bcp:47", "Finnish (Finland)"),
    Fr_CA("fr-CA", "urn:ietf:bcp:47", "French (Canada)"),
    Fy("fy", "urn:ietf:bcp:47", "Frisian"),
    Fy_NL("fy-NL", "urn:ietf:bcp:47", "Frisian (Netherlands)"),
    Hi("hi", "urn:ietf:bcp:47", "Hindi"),
    Hr("hr", "urn:ietf:bcp:47", "Croatian"),
    Hr_HR("hr-HR", "urn:ietf:bcp:47", "Croatian (Croatia)"),
    Is("is", "urn:ietf:bcp:47", "Icelandic"),
    Is_IS("is-IS", "urn:ietf:bcp:47", "Icelandic (Iceland)"),
    It("it", "urn:ietf:bcp:47", "Italian"),
    It_CH("it-CH", "urn:ietf:bcp:47", "Italian (Switzerland)"),
    It_IT("it-IT", "urn:ietf:bcp:47", "Italian (Italy)"),
    Ja("ja", "urn:ietf:bcp:47", "Japanese"),
    Ko("ko", "urn:ietf:bcp:47", "Korean"),
    Lt("lt", "urn:ietf:bcp:47", "Lithuanian"),
    Lt_LT("lt-LT", "urn:ietf:bcp:47", "Lithuanian (Lithuania)"),
    Lv("lv", "urn:ietf:bcp:47", "Latvian"),
    Lv_LV("lv-LV", "urn:ietf:bcp:47", "Latvian (Latvia)"),
    Nl("nl", "urn:ietf:bcp:47", "Dutch"),
    Nl_BE("nl-BE", "urn:ietf:bcp:47", "Dutch (Belgium)"),
    Nl_NL("nl-NL", "urn:ietf:bcp:47", "Dutch (Netherlands)"),
    No("no", "urn:ietf:bcp:47", "Norwegian"),
    No_NO("no-NO", "urn:ietf:bcp:47", "Norwegian (Norway)"),
    Pa("pa", "urn:ietf:bcp:47", "Punjabi"),
    Pl("pl", "urn:ietf:bcp:47", "Polish"),
    Pl_PL("pl-PL", "urn:ietf:bcp:47", "Polish (Poland)"),
    Pt("pt", "urn:ietf:bcp:47", "Portuguese"),
    Pt_PT("pt-PT", "urn:ietf:bcp:47", "Portuguese (Portugal)"),
    Pt_BR("pt-BR", "urn:ietf:bcp:47", "Portuguese (Brazil)"),
    Ro("ro", "urn:ietf:bcp:47", "Romanian"),
    Ro_RO("ro-RO", "urn:ietf:bcp:47", "Romanian (Romania)"),
    Ru("ru", "urn:ietf:bcp:47", "Russian"),
    Ru_RU("ru-RU", "urn:ietf:bcp:47", "Russian (Russia)"),
    Sk("sk", "urn:ietf:bcp:47", "Slovakian"),
    Sk_SK("sk-SK", "urn:ietf:bcp:47", "Slovakian (Slovakia)"),
    Sl("sl", "urn:ietf:bcp:47", "Slovenian"),
    Sl_SI("sl-SI", "urn:ietf:bcp:47", "Slovenian (Slovenia)"),
    Sr("sr", "urn:ietf:bcp:47", "Serbian"),
    Sr_RS("sr-RS", "urn:ietf:bcp:47", "Serbian (Serbia)"),
    Sv("sv", "urn:ietf:bcp:47", "Swedish"),
    Sv_SE("sv-SE", "urn:ietf:bcp:47", "Swedish (Sweden)"),
    Te("te", "urn:ietf:bcp:47", "Telugu"),
    Zh("zh", "urn:ietf:bcp:47", "Chinese"),
    Zh_CN("zh-CN", "urn:ietf:bcp:47", "Chinese (China)"),
    Zh_HK("zh-HK", "urn:ietf:bcp:47", "Chinese (Hong Kong)"),
    Zh_SG("zh-SG", "urn:ietf:bcp:47", "Chinese (Singapore)"),
    Zh_TW("zh-TW", "urn:ietf:bcp:47", "Chinese (Taiwan)");

    /**
     * Returns the tag, for example pt-BR for Pt_BR.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * For example, fromCode("pt-BR") returns Pt_BR, and an unknown tag throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): Language =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum Language")
    }
  }

  // Software description with a required name and an optional version. toBuilder passes it on
  // unchanged.
  @Serializable(with = TerminologyCapabilitiesSoftwareSerializer::class)
  data class Software(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String,
    val version: String? = null,
  ) : BackboneElement()

  // needsMap has no default, so every Translation must state it explicitly.
  @Serializable(with = TerminologyCapabilitiesTranslationSerializer::class)
  data class Translation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val needsMap: Boolean,
  ) : BackboneElement()

  // translations has no default either, so every ValidateCode must give it.
  @Serializable(with = TerminologyCapabilitiesValidateCodeSerializer::class)
  data class ValidateCode(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val translations: Boolean,
  ) : BackboneElement()

  // Choice type that holds exactly one of two forms. Because the interface is sealed, a when over
  // String and Coding is exhaustive without an else branch.
  @Serializable(with = TerminologyCapabilitiesVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    /**
     * Inside this interface the nested names String and Coding hide the model types, so the
     * wrapped value types are written with their full package path.
     */
    data class String(val value: dev.ohs.fhir.model.r5.String) : TerminologyCapabilities.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : TerminologyCapabilities.VersionAlgorithm

    /**
     * Each accessor is a checked cast with as?, returning this variant or null for the other. For
     * example, a Coding instance gives null from asString.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Folds two nullable inputs into one choice; it is visible only within the module. The
       * String form wins: given both a String and a Coding, it returns the String variant and
       * drops the Coding, and given neither, it returns null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): TerminologyCapabilities.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
