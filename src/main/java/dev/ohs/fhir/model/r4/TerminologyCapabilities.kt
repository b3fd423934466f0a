/*
 * Models a FHIR R4 TerminologyCapabilities resource as an immutable data class, with nested
 * backbone elements and two coded enums, each type paired with a mutable Builder. toBuilder turns
 * a value into an editable form: child elements become their own builders and lists are copied
 * into new mutable lists, while Enumeration values and kotlin.String ids pass through unchanged.
 * build reverses this field by field, mapping each builder back to a value. Elements that cannot
 * be null are Builder constructor arguments, so a builder never starts without them, and optional
 * ones start null or empty. Serialization is handed to the serializer class named in each
 * @Serializable annotation, and the enums map wire codes to constants through code and fromCode.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesClosureSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesCodeSystemSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesCodeSystemVersionFilterSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesCodeSystemVersionSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesExpansionParameterSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesExpansionSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesImplementationSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesSoftwareSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesTranslationSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesValidateCodeSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A TerminologyCapabilities resource documents a set of capabilities (behaviors) of a FHIR Terminology Server that may be used as a statement of actual server functionality or a statement of required or desired server implementation.
 */
@Serializable(with = TerminologyCapabilitiesSerializer::class)
@SerialName("TerminologyCapabilities")
public data class TerminologyCapabilities(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri? = null,
  public val version: String? = null,
  public val name: String? = null,
  public val title: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val date: DateTime,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val copyright: Markdown? = null,
  public val kind: Enumeration<TerminologyCapabilities.CapabilityStatementKind>,
  public val software: TerminologyCapabilities.Software? = null,
  public val implementation: TerminologyCapabilities.Implementation? = null,
  public val lockedDate: Boolean? = null,
  public val codeSystem: List<TerminologyCapabilities.CodeSystem> = emptyList(),
  public val expansion: TerminologyCapabilities.Expansion? = null,
  public val codeSearch: Enumeration<TerminologyCapabilities.CodeSearchSupport>? = null,
  public val validateCode: TerminologyCapabilities.ValidateCode? = null,
  public val translation: TerminologyCapabilities.Translation? = null,
  public val closure: TerminologyCapabilities.Closure? = null,
) : DomainResource() {
  // Backbone element for the software product. name is required, so it is the only Builder
  // constructor argument, while version may be absent.
  @Serializable(with = TerminologyCapabilitiesSoftwareSerializer::class)
  public data class Software(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: String,
    public val version: String? = null,
  ) : BackboneElement() {
    /**
     * Seeds the builder with name, the one non-null field, then fills the rest inside apply. map
     * followed by toMutableList gives each builder list a new list object, so adding or removing
     * builder entries never touches this instance's lists.
     */
    public fun toBuilder(): Builder =
      Builder(name.toBuilder()).apply {
        // The this@Software label is needed because inside apply the receiver is the Builder,
        // which has properties with the same names; a bare id would read the builder's own null
        // and leave it unchanged.
        id = this@Software.id
        extension = this@Software.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Software.modifierExtension.map { it.toBuilder() }.toMutableList()
        // A null version stays null through the safe call, so build later yields null again rather
        // than an empty element.
        version = this@Software.version?.toBuilder()
      }

    /**
     * Mutable counterpart of Software. name is a constructor var, so it can be replaced later but
     * is never missing at the start.
     */
    public class Builder(
      public var name: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var version: String.Builder? = null

      /**
       * Lists are mapped entry by entry, so an empty builder list gives an empty list, and a null
       * version builder gives a null version through ?.build().
       */
      public fun build(): TerminologyCapabilities.Software =
        TerminologyCapabilities.Software(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          version = version?.build(),
        )
    }
  }

  // Backbone element for a specific installation. It has the same shape as Software, with
  // description required and an optional Url in place of version.
  @Serializable(with = TerminologyCapabilitiesImplementationSerializer::class)
  public data class Implementation(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String,
    public val url: Url? = null,
  ) : BackboneElement() {
    /**
     * Follows the same pattern as Software.toBuilder: the required description seeds the
     * constructor, and url is converted only when present.
     */
    public fun toBuilder(): Builder =
      Builder(description.toBuilder()).apply {
        id = this@Implementation.id
        extension = this@Implementation.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Implementation.modifierExtension.map { it.toBuilder() }.toMutableList()
        url = this@Implementation.url?.toBuilder()
      }

    public class Builder(
      public var description: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var url: Url.Builder? = null

      /**
       * Builds description unconditionally because its builder is non-null. url is built only when
       * set.
       */
      public fun build(): TerminologyCapabilities.Implementation =
        TerminologyCapabilities.Implementation(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description.build(),
          url = url?.build(),
        )
    }
  }

  // Describes one supported code system: an optional canonical uri, any number of Version entries
  // and an optional subsumption flag. It has no required fields, so its Builder takes no
  // constructor arguments.
  @Serializable(with = TerminologyCapabilitiesCodeSystemSerializer::class)
  public data class CodeSystem(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val uri: Canonical? = null,
    public val version: List<TerminologyCapabilities.CodeSystem.Version> = emptyList(),
    public val subsumption: Boolean? = null,
  ) : BackboneElement() {
    /**
     * One version of the enclosing code system. It holds optional code, isDefault and
     * compositional values plus three lists: language, filter and property.
     */
    @Serializable(with = TerminologyCapabilitiesCodeSystemVersionSerializer::class)
    public data class Version(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val code: String? = null,
      public val isDefault: Boolean? = null,
      public val compositional: Boolean? = null,
      public val language: List<Code> = emptyList(),
      public val filter: List<TerminologyCapabilities.CodeSystem.Version.Filter> = emptyList(),
      public val property: List<Code> = emptyList(),
    ) : BackboneElement() {
      /**
       * A filter the version supports: code names the filter and op lists its operators. Both are
       * required, but the constructor still accepts an empty op list.
       */
      @Serializable(with = TerminologyCapabilitiesCodeSystemVersionFilterSerializer::class)
      public data class Filter(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val code: Code,
        public val op: List<Code>,
      ) : BackboneElement() {
        /**
         * Both required values go into the constructor, with op converted to a new mutable list of
         * Code builders; apply then sets the optional id and extension lists.
         */
        public fun toBuilder(): Builder =
          Builder(code.toBuilder(), op.map { it.toBuilder() }.toMutableList()).apply {
            id = this@Filter.id
            extension = this@Filter.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Filter.modifierExtension.map { it.toBuilder() }.toMutableList()
          }

        /**
         * op is a MutableList held by reference, so entries added to the list object passed in
         * also appear in this builder.
         */
        public class Builder(
          public var code: Code.Builder,
          public var op: MutableList<Code.Builder>,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          /**
           * Each op builder is built on its own, and the resulting read-only List keeps the
           * builder list's order.
           */
          public fun build(): TerminologyCapabilities.CodeSystem.Version.Filter =
            TerminologyCapabilities.CodeSystem.Version.Filter(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              code = code.build(),
              op = op.map { it.build() },
            )
        }
      }

      /**
       * There are no required fields, so the builder starts empty and every field is copied inside
       * apply. The three nullable values use ?.toBuilder, and the three lists, including the
       * nested Filter entries, are converted through their own toBuilder.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Version.id
          extension = this@Version.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Version.modifierExtension.map { it.toBuilder() }.toMutableList()
          code = this@Version.code?.toBuilder()
          isDefault = this@Version.isDefault?.toBuilder()
          compositional = this@Version.compositional?.toBuilder()
          language = this@Version.language.map { it.toBuilder() }.toMutableList()
          filter = this@Version.filter.map { it.toBuilder() }.toMutableList()
          property = this@Version.property.map { it.toBuilder() }.toMutableList()
        }

      /**
       * A new Builder with nothing set builds a Version whose fields are all null or empty,
       * matching the data class defaults.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var code: String.Builder? = null

        public var isDefault: Boolean.Builder? = null

        public var compositional: Boolean.Builder? = null

        public var language: MutableList<Code.Builder> = mutableListOf()

        public var filter: MutableList<TerminologyCapabilities.CodeSystem.Version.Filter.Builder> = mutableListOf()

        public var property: MutableList<Code.Builder> = mutableListOf()

        public fun build(): TerminologyCapabilities.CodeSystem.Version =
          TerminologyCapabilities.CodeSystem.Version(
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
    }

    /**
     * The version conversion recurses: each Version.toBuilder in turn converts its filter list, so
     * one call reaches every nested Version and Filter.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@CodeSystem.id
        extension = this@CodeSystem.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@CodeSystem.modifierExtension.map { it.toBuilder() }.toMutableList()
        uri = this@CodeSystem.uri?.toBuilder()
        version = this@CodeSystem.version.map { it.toBuilder() }.toMutableList()
        subsumption = this@CodeSystem.subsumption?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var uri: Canonical.Builder? = null

      public var version: MutableList<TerminologyCapabilities.CodeSystem.Version.Builder> = mutableListOf()

      public var subsumption: Boolean.Builder? = null

      /**
       * Mirrors toBuilder in reverse. version.map builds each Version, which builds its own Filter
       * entries, so the whole tree comes back as values.
       */
      public fun build(): TerminologyCapabilities.CodeSystem =
        TerminologyCapabilities.CodeSystem(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          uri = uri?.build(),
          version = version.map { it.build() },
          subsumption = subsumption?.build(),
        )
    }
  }

  // Describes expansion support: three optional flags, a list of Parameter entries and an optional
  // textFilter Markdown, none of them required.
  @Serializable(with = TerminologyCapabilitiesExpansionSerializer::class)
  public data class Expansion(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val hierarchical: Boolean? = null,
    public val paging: Boolean? = null,
    public val incomplete: Boolean? = null,
    public val parameter: List<TerminologyCapabilities.Expansion.Parameter> = emptyList(),
    public val textFilter: Markdown? = null,
  ) : BackboneElement() {
    /**
     * A named expansion parameter. name is a required Code, and documentation is an optional
     * String.
     */
    @Serializable(with = TerminologyCapabilitiesExpansionParameterSerializer::class)
    public data class Parameter(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val name: Code,
      public val documentation: String? = null,
    ) : BackboneElement() {
      /**
       * name seeds the constructor. documentation is converted only when present, and otherwise
       * stays null in the builder.
       */
      public fun toBuilder(): Builder =
        Builder(name.toBuilder()).apply {
          id = this@Parameter.id
          extension = this@Parameter.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Parameter.modifierExtension.map { it.toBuilder() }.toMutableList()
          documentation = this@Parameter.documentation?.toBuilder()
        }

      public class Builder(
        public var name: Code.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var documentation: String.Builder? = null

        public fun build(): TerminologyCapabilities.Expansion.Parameter =
          TerminologyCapabilities.Expansion.Parameter(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            name = name.build(),
            documentation = documentation?.build(),
          )
      }
    }

    /**
     * The three Boolean flags convert independently, so a null hierarchical does not affect paging
     * or incomplete. Parameter entries go through Parameter.toBuilder in list order.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Expansion.id
        extension = this@Expansion.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Expansion.modifierExtension.map { it.toBuilder() }.toMutableList()
        hierarchical = this@Expansion.hierarchical?.toBuilder()
        paging = this@Expansion.paging?.toBuilder()
        incomplete = this@Expansion.incomplete?.toBuilder()
        parameter = this@Expansion.parameter.map { it.toBuilder() }.toMutableList()
        textFilter = this@Expansion.textFilter?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var hierarchical: Boolean.Builder? = null

      public var paging: Boolean.Builder? = null

      public var incomplete: Boolean.Builder? = null

      public var parameter: MutableList<TerminologyCapabilities.Expansion.Parameter.Builder> = mutableListOf()

      public var textFilter: Markdown.Builder? = null

      /**
       * Nullable flags and textFilter return to null when their builder is null. parameter is
       * mapped to a new list.
       */
      public fun build(): TerminologyCapabilities.Expansion =
        TerminologyCapabilities.Expansion(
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
  }

  // Holds a single required translations flag. Because it is non-null, the Builder demands it at
  // construction, unlike Closure, whose translation flag is optional.
  @Serializable(with = TerminologyCapabilitiesValidateCodeSerializer::class)
  public data class ValidateCode(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val translations: Boolean,
  ) : BackboneElement() {
    /**
     * translations is converted first to serve as the constructor argument. apply then copies id
     * and the two extension lists, which is all the remaining state.
     */
    public fun toBuilder(): Builder =
      Builder(translations.toBuilder()).apply {
        id = this@ValidateCode.id
        extension = this@ValidateCode.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@ValidateCode.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var translations: Boolean.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * translations is built without a safe call because the constructor guarantees a builder is
       * present.
       */
      public fun build(): TerminologyCapabilities.ValidateCode =
        TerminologyCapabilities.ValidateCode(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          translations = translations.build(),
        )
    }
  }

  // Has the same shape as ValidateCode, with needsMap as the one required flag.
  @Serializable(with = TerminologyCapabilitiesTranslationSerializer::class)
  public data class Translation(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val needsMap: Boolean,
  ) : BackboneElement() {
    /**
     * needsMap seeds the constructor, and the optional id and extension lists follow inside apply.
     */
    public fun toBuilder(): Builder =
      Builder(needsMap.toBuilder()).apply {
        id = this@Translation.id
        extension = this@Translation.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Translation.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var needsMap: Boolean.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): TerminologyCapabilities.Translation =
        TerminologyCapabilities.Translation(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          needsMap = needsMap.build(),
        )
    }
  }

  // Has only optional content, so its Builder takes no arguments and build works on a new builder.
  @Serializable(with = TerminologyCapabilitiesClosureSerializer::class)
  public data class Closure(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val translation: Boolean? = null,
  ) : BackboneElement() {
    /**
     * translation is converted only when present, so a Closure without it round-trips to null.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Closure.id
        extension = this@Closure.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Closure.modifierExtension.map { it.toBuilder() }.toMutableList()
        translation = this@Closure.translation?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var translation: Boolean.Builder? = null

      public fun build(): TerminologyCapabilities.Closure =
        TerminologyCapabilities.Closure(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          translation = translation?.build(),
        )
    }
  }

  // Coded values for the kind element. Each constant carries its code, code system and display
  // text, and all three constants share the same system string.
  public enum class CapabilityStatementKind(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Instance("instance", "http://hl7.org/fhir/capability-statement-kind", "Instance"),
    Capability("capability", "http://hl7.org/fhir/capability-statement-kind", "Capability"),
    Requirements("requirements", "http://hl7.org/fhir/capability-statement-kind", "Requirements");

    /**
     * Returns the wire code rather than the constant name, so Instance prints as instance.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly and case-sensitively. fromCode("capability") returns Capability,
       * while "Capability" or any other text falls to else and throws IllegalArgumentException
       * naming the code.
       */
      public fun fromCode(code: kotlin.String): CapabilityStatementKind =
        when (code) {
          "instance" -> Instance
          "capability" -> Capability
          "requirements" -> Requirements
          else -> throw IllegalArgumentException("Unknown code $code for enum CapabilityStatementKind")
        }
    }
  }

  // Coded values for codeSearch. Display text can differ from the code: All has code all but
  // display Implicit Codes.
  public enum class CodeSearchSupport(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Explicit("explicit", "http://hl7.org/fhir/code-search-support", "Explicit Codes"),
    All("all", "http://hl7.org/fhir/code-search-support", "Implicit Codes");

    /**
     * Returns the code, so fromCode(x.toString()) gives back x for both constants.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Unknown codes throw instead of returning null, so callers that may see other codes must
       * catch IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): CodeSearchSupport =
        when (code) {
          "explicit" -> Explicit
          "all" -> All
          else -> throw IllegalArgumentException("Unknown code $code for enum CodeSearchSupport")
        }
    }
  }

  // Overrides the DomainResource builder hook. The three required values seed the constructor:
  // status and kind are Enumeration objects passed as they are, while date is turned into a
  // DateTime.Builder.
  public override fun toBuilder(): Builder =
    Builder(status, date.toBuilder(), kind).apply {
      id = this@TerminologyCapabilities.id
      meta = this@TerminologyCapabilities.meta?.toBuilder()
      implicitRules = this@TerminologyCapabilities.implicitRules?.toBuilder()
      language = this@TerminologyCapabilities.language?.toBuilder()
      text = this@TerminologyCapabilities.text?.toBuilder()
      // contained may hold any Resource subtype, and each entry converts through its own toBuilder
      // into a Resource.Builder. The list keeps the same order and count.
      contained = this@TerminologyCapabilities.contained.map { it.toBuilder() }.toMutableList()
      extension = this@TerminologyCapabilities.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@TerminologyCapabilities.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@TerminologyCapabilities.url?.toBuilder()
      version = this@TerminologyCapabilities.version?.toBuilder()
      name = this@TerminologyCapabilities.name?.toBuilder()
      title = this@TerminologyCapabilities.title?.toBuilder()
      experimental = this@TerminologyCapabilities.experimental?.toBuilder()
      publisher = this@TerminologyCapabilities.publisher?.toBuilder()
      contact = this@TerminologyCapabilities.contact.map { it.toBuilder() }.toMutableList()
      description = this@TerminologyCapabilities.description?.toBuilder()
      useContext = this@TerminologyCapabilities.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@TerminologyCapabilities.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@TerminologyCapabilities.purpose?.toBuilder()
      copyright = this@TerminologyCapabilities.copyright?.toBuilder()
      software = this@TerminologyCapabilities.software?.toBuilder()
      implementation = this@TerminologyCapabilities.implementation?.toBuilder()
      lockedDate = this@TerminologyCapabilities.lockedDate?.toBuilder()
      codeSystem = this@TerminologyCapabilities.codeSystem.map { it.toBuilder() }.toMutableList()
      expansion = this@TerminologyCapabilities.expansion?.toBuilder()
      // Assigned without conversion because the Builder stores an Enumeration directly, so the
      // builder and this resource refer to the same Enumeration instance.
      codeSearch = this@TerminologyCapabilities.codeSearch
      validateCode = this@TerminologyCapabilities.validateCode?.toBuilder()
      translation = this@TerminologyCapabilities.translation?.toBuilder()
      closure = this@TerminologyCapabilities.closure?.toBuilder()
    }

  // Extends DomainResource.Builder, so code typed against that base can still call build and get
  // this resource. status, date and kind are constructor vars because the resource requires them.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
    public var date: DateTime.Builder,
    public var kind: Enumeration<TerminologyCapabilities.CapabilityStatementKind>,
  ) : DomainResource.Builder() {
    /**
     * This var and the ones below start null or empty, which is what build passes for an untouched
     * field. That matches the resource constructor's own defaults.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: Uri.Builder? = null

    public var version: String.Builder? = null

    public var name: String.Builder? = null

    public var title: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var copyright: Markdown.Builder? = null

    public var software: TerminologyCapabilities.Software.Builder? = null

    public var implementation: TerminologyCapabilities.Implementation.Builder? = null

    public var lockedDate: Boolean.Builder? = null

    public var codeSystem: MutableList<TerminologyCapabilities.CodeSystem.Builder> = mutableListOf()

    public var expansion: TerminologyCapabilities.Expansion.Builder? = null

    /**
     * A nullable Enumeration that is copied as is rather than built. A null here leaves codeSearch
     * absent in the result.
     */
    public var codeSearch: Enumeration<TerminologyCapabilities.CodeSearchSupport>? = null

    public var validateCode: TerminologyCapabilities.ValidateCode.Builder? = null

    public var translation: TerminologyCapabilities.Translation.Builder? = null

    public var closure: TerminologyCapabilities.Closure.Builder? = null

    /**
     * Assembles the resource field by field: status and kind pass through unchanged, date is
     * always built, nullable builders go through ?.build(), and each list is mapped to a new
     * read-only list. Later edits to this builder's lists therefore do not alter the lists of a
     * resource already returned.
     */
    public override fun build(): TerminologyCapabilities =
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
}
