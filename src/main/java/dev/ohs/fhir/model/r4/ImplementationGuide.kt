/*
 * Models an implementation guide as an immutable data class whose nested backbone types, some of
 * them nested again, each come with a mutable Builder. toBuilder walks down the tree turning every
 * nested element into a builder, and build walks the same tree back, building each child before
 * its parent. Sealed choice types, Enumeration values and the fhirVersion lists have no builder
 * form and pass between instance and builder unchanged. Three enums map between wire codes and
 * constants through fromCode and print their code through toString.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionGroupingSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionPageNameSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionPageSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionParameterSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionResourceExampleSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionResourceSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionTemplateSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDependsOnSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideGlobalSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideManifestPageSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideManifestResourceExampleSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideManifestResourceSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideManifestSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRVersion
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A set of rules of how a particular interoperability or standards problem is solved - typically through the use of FHIR resources. This resource is used to gather all the parts of an implementation guide into a logical whole and to publish a computable definition of all the parts.
 */
@Serializable(with = ImplementationGuideSerializer::class)
@SerialName("ImplementationGuide")
public data class ImplementationGuide(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<dev.ohs.fhir.model.r4.Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri,
  public val version: String? = null,
  public val name: String,
  public val title: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: dev.ohs.fhir.model.r4.Boolean? = null,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val copyright: Markdown? = null,
  public val packageId: Id,
  public val license: Enumeration<ImplementationGuide.SPDXLicense>? = null,
  public val fhirVersion: List<Enumeration<FHIRVersion>>,
  public val dependsOn: List<ImplementationGuide.DependsOn> = emptyList(),
  public val global: List<ImplementationGuide.Global> = emptyList(),
  public val definition: ImplementationGuide.Definition? = null,
  public val manifest: ImplementationGuide.Manifest? = null,
) : DomainResource() {
  // Points at another guide through its canonical uri. uri is the only field without a default, so
  // it alone is a Builder constructor argument; packageId and version are optional.
  @Serializable(with = ImplementationGuideDependsOnSerializer::class)
  public data class DependsOn(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val uri: dev.ohs.fhir.model.r4.Canonical,
    public val packageId: Id? = null,
    public val version: String? = null,
  ) : BackboneElement() {
    /**
     * Converts uri to a builder for the constructor, then copies the optional fields in the apply
     * block. The extension lists become new MutableLists of builders, so editing them doesn't
     * touch this instance.
     */
    public fun toBuilder(): Builder =
      Builder(uri.toBuilder()).apply {
        id = this@DependsOn.id
        extension = this@DependsOn.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@DependsOn.modifierExtension.map { it.toBuilder() }.toMutableList()
        packageId = this@DependsOn.packageId?.toBuilder()
        version = this@DependsOn.version?.toBuilder()
      }

    /**
     * A plain class, not a subclass of the resource-level builder. Its build is a public method of
     * its own, not an override.
     */
    public class Builder(
      public var uri: dev.ohs.fhir.model.r4.Canonical.Builder,
    ) {
      /**
       * A plain text id, copied as is with no builder.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var packageId: Id.Builder? = null

      public var version: String.Builder? = null

      /**
       * Builds uri and any set optional builders at call time. A null packageId or version builder
       * gives a null field.
       */
      public fun build(): ImplementationGuide.DependsOn =
        ImplementationGuide.DependsOn(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          uri = uri.build(),
          packageId = packageId?.build(),
          version = version?.build(),
        )
    }
  }

  // Links a resource type to a profile. Both fields are required, so both are Builder constructor
  // arguments: type as the Enumeration itself and profile as a builder.
  @Serializable(with = ImplementationGuideGlobalSerializer::class)
  public data class Global(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: Enumeration<ResourceType>,
    public val profile: dev.ohs.fhir.model.r4.Canonical,
  ) : BackboneElement() {
    /**
     * type passes through unchanged because it has no builder; profile and the extension lists are
     * turned into builders.
     */
    public fun toBuilder(): Builder =
      Builder(type, profile.toBuilder()).apply {
        id = this@Global.id
        extension = this@Global.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Global.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Needs type and profile at construction; id and the extension lists are the only optional
     * parts.
     */
    public class Builder(
      public var type: Enumeration<ResourceType>,
      public var profile: dev.ohs.fhir.model.r4.Canonical.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds profile and the extension builders; type goes into the result as the same
       * Enumeration value.
       */
      public fun build(): ImplementationGuide.Global =
        ImplementationGuide.Global(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          profile = profile.build(),
        )
    }
  }

  // Groups what the guide defines: groupings, resources, a root page, parameters and templates.
  // resource has no default and is the only required field. The shown code doesn't check its
  // length, so an empty list is accepted and builds.
  @Serializable(with = ImplementationGuideDefinitionSerializer::class)
  public data class Definition(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val grouping: List<ImplementationGuide.Definition.Grouping> = emptyList(),
    public val resource: List<ImplementationGuide.Definition.Resource>,
    public val page: ImplementationGuide.Definition.Page? = null,
    public val parameter: List<ImplementationGuide.Definition.Parameter> = emptyList(),
    public val template: List<ImplementationGuide.Definition.Template> = emptyList(),
  ) : BackboneElement() {
    /**
     * A named group inside the definition; name is required and description is optional.
     */
    @Serializable(with = ImplementationGuideDefinitionGroupingSerializer::class)
    public data class Grouping(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val name: String,
      public val description: String? = null,
    ) : BackboneElement() {
      /**
       * name goes into the constructor as a builder, and description is turned into a builder only
       * when present.
       */
      public fun toBuilder(): Builder =
        Builder(name.toBuilder()).apply {
          id = this@Grouping.id
          extension = this@Grouping.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Grouping.modifierExtension.map { it.toBuilder() }.toMutableList()
          description = this@Grouping.description?.toBuilder()
        }

      /**
       * Requires the name builder; id, the extension lists and description are optional.
       */
      public class Builder(
        public var name: String.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var description: String.Builder? = null

        /**
         * Builds name, plus description when its builder is set.
         */
        public fun build(): ImplementationGuide.Definition.Grouping =
          ImplementationGuide.Definition.Grouping(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            name = name.build(),
            description = description?.build(),
          )
      }
    }

    /**
     * One resource entry of the definition. reference is its only required field. Within
     * Definition, the bare name Resource means this class, so the model's own resource type is
     * written with the full package name elsewhere in the file.
     */
    @Serializable(with = ImplementationGuideDefinitionResourceSerializer::class)
    public data class Resource(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val reference: dev.ohs.fhir.model.r4.Reference,
      public val fhirVersion: List<Enumeration<FHIRVersion>> = emptyList(),
      public val name: String? = null,
      public val description: String? = null,
      public val example: ImplementationGuide.Definition.Resource.Example? = null,
      public val groupingId: Id? = null,
    ) : BackboneElement() {
      /**
       * Holds either a Boolean or a Canonical. Inside this interface those names mean the nested
       * cases, which is why the wrapped value types carry the full package name.
       */
      @Serializable(with = ImplementationGuideDefinitionResourceExampleSerializer::class)
      public sealed interface Example {
        /**
         * Wraps a model Boolean, so it can be told apart from the Canonical case by type alone.
         */
        public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Example

        public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Example

        /**
         * Returns this as the Boolean case, or null when it holds a Canonical.
         */
        public fun asBoolean(): Boolean? = this as? Boolean

        /**
         * Returns this as the Canonical case, or null when it holds a Boolean.
         */
        public fun asCanonical(): Canonical? = this as? Canonical

        public companion object {
          /**
           * The Boolean input takes precedence: with both inputs set, the result is the Boolean
           * case and the canonical is dropped. With both null the result is null.
           */
          internal fun from(
            booleanValue: dev.ohs.fhir.model.r4.Boolean?,
            canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
          ): Example? =
            when {
              booleanValue != null -> Boolean(booleanValue)
              canonicalValue != null -> Canonical(canonicalValue)
              else -> null
            }
        }
      }

      /**
       * Only reference is needed up front. The optional fields follow in the apply block, where
       * example and fhirVersion are copied without conversion.
       */
      public fun toBuilder(): Builder =
        Builder(reference.toBuilder()).apply {
          id = this@Resource.id
          extension = this@Resource.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Resource.modifierExtension.map { it.toBuilder() }.toMutableList()
          // Assigns the same list object this instance holds, not a copy of builders, because
          // Enumeration has no builder form here.
          fhirVersion = this@Resource.fhirVersion
          name = this@Resource.name?.toBuilder()
          description = this@Resource.description?.toBuilder()
          // example is the sealed value itself, shared between instance and builder.
          example = this@Resource.example
          groupingId = this@Resource.groupingId?.toBuilder()
        }

      /**
       * Requires the reference builder; every other field is optional.
       */
      public class Builder(
        public var reference: dev.ohs.fhir.model.r4.Reference.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Typed as a read-only List, unlike the builder lists around it, so changes are made by
         * assigning a new list rather than by adding to this one. It starts as an empty list.
         */
        public var fhirVersion: List<Enumeration<FHIRVersion>> = mutableListOf()

        public var name: String.Builder? = null

        public var description: String.Builder? = null

        /**
         * Assign Example.Boolean(...) or Example.Canonical(...) directly, or leave it null.
         */
        public var example: ImplementationGuide.Definition.Resource.Example? = null

        public var groupingId: Id.Builder? = null

        /**
         * fhirVersion and example go into the result as the same objects the builder holds. The
         * builder-backed fields are built at call time.
         */
        public fun build(): ImplementationGuide.Definition.Resource =
          ImplementationGuide.Definition.Resource(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            reference = reference.build(),
            fhirVersion = fhirVersion,
            name = name?.build(),
            description = description?.build(),
            example = example,
            groupingId = groupingId?.build(),
          )
      }
    }

    /**
     * A page can hold child pages in page, so pages form a tree. toBuilder and build each recurse
     * through it, one call per nested page, and an empty page list ends the recursion.
     */
    @Serializable(with = ImplementationGuideDefinitionPageSerializer::class)
    public data class Page(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val name: ImplementationGuide.Definition.Page.Name,
      public val title: String,
      public val generation: Enumeration<ImplementationGuide.GuidePageGeneration>,
      public val page: List<ImplementationGuide.Definition.Page> = emptyList(),
    ) : BackboneElement() {
      /**
       * Holds either a Url or a Reference. Inside this interface those names mean the nested
       * cases, not the model types.
       */
      @Serializable(with = ImplementationGuideDefinitionPageNameSerializer::class)
      public sealed interface Name {
        public data class Url(public val `value`: dev.ohs.fhir.model.r4.Url) : Name

        public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Name

        /**
         * Returns this as the Url case, or null when it holds a Reference.
         */
        public fun asUrl(): Url? = this as? Url

        public fun asReference(): Reference? = this as? Reference

        public companion object {
          /**
           * The Url input takes precedence: with both set, the Reference is dropped; with both
           * null, there is no Name.
           */
          internal fun from(
            urlValue: dev.ohs.fhir.model.r4.Url?,
            referenceValue: dev.ohs.fhir.model.r4.Reference?,
          ): Name? =
            when {
              urlValue != null -> Url(urlValue)
              referenceValue != null -> Reference(referenceValue)
              else -> null
            }
        }
      }

      /**
       * name and generation pass through as is, while title becomes a builder. Each child page is
       * converted by its own toBuilder, which in turn converts its own children. For example, a
       * page with two children that each have one child produces five builders in all.
       */
      public fun toBuilder(): Builder =
        Builder(name, title.toBuilder(), generation).apply {
          id = this@Page.id
          extension = this@Page.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Page.modifierExtension.map { it.toBuilder() }.toMutableList()
          page = this@Page.page.map { it.toBuilder() }.toMutableList()
        }

      /**
       * name and generation are held as values and title as a builder. All three are required, so
       * all three are constructor parameters.
       */
      public class Builder(
        public var name: ImplementationGuide.Definition.Page.Name,
        public var title: String.Builder,
        public var generation: Enumeration<ImplementationGuide.GuidePageGeneration>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Child page builders. Building this page builds each of them, along with their own
         * children.
         */
        public var page: MutableList<ImplementationGuide.Definition.Page.Builder> = mutableListOf()

        /**
         * Recursively builds the child pages through page.map. name and generation go into the
         * result unchanged.
         */
        public fun build(): ImplementationGuide.Definition.Page =
          ImplementationGuide.Definition.Page(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            name = name,
            title = title.build(),
            generation = generation,
            page = page.map { it.build() },
          )
      }
    }

    /**
     * One parameter entry. code takes its values from GuideParameterCode, and value is a required
     * model String.
     */
    @Serializable(with = ImplementationGuideDefinitionParameterSerializer::class)
    public data class Parameter(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val code: Enumeration<ImplementationGuide.GuideParameterCode>,
      public val `value`: String,
    ) : BackboneElement() {
      /**
       * code passes through as the same Enumeration; value becomes a builder.
       */
      public fun toBuilder(): Builder =
        Builder(code, `value`.toBuilder()).apply {
          id = this@Parameter.id
          extension = this@Parameter.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Parameter.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Both fields are required, so both are constructor parameters.
       */
      public class Builder(
        public var code: Enumeration<ImplementationGuide.GuideParameterCode>,
        public var `value`: String.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds value and the extension builders; code is reused unchanged.
         */
        public fun build(): ImplementationGuide.Definition.Parameter =
          ImplementationGuide.Definition.Parameter(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code,
            `value` = `value`.build(),
          )
      }
    }

    /**
     * A template entry. code and source are required and scope is optional.
     */
    @Serializable(with = ImplementationGuideDefinitionTemplateSerializer::class)
    public data class Template(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val code: Code,
      public val source: String,
      public val scope: String? = null,
    ) : BackboneElement() {
      /**
       * code and source become builders for the constructor, and scope is converted only when
       * present.
       */
      public fun toBuilder(): Builder =
        Builder(code.toBuilder(), source.toBuilder()).apply {
          id = this@Template.id
          extension = this@Template.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Template.modifierExtension.map { it.toBuilder() }.toMutableList()
          scope = this@Template.scope?.toBuilder()
        }

      /**
       * Requires code and source builders; scope stays null unless set.
       */
      public class Builder(
        public var code: Code.Builder,
        public var source: String.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var scope: String.Builder? = null

        /**
         * Builds code and source, plus scope when its builder is set.
         */
        public fun build(): ImplementationGuide.Definition.Template =
          ImplementationGuide.Definition.Template(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code.build(),
            source = source.build(),
            scope = scope?.build(),
          )
      }
    }

    /**
     * The resource list is converted first because the Builder constructor needs it. The remaining
     * collections and the optional page are filled in by the apply block, each as new builders.
     */
    public fun toBuilder(): Builder =
      Builder(resource.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Definition.id
        extension = this@Definition.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Definition.modifierExtension.map { it.toBuilder() }.toMutableList()
        grouping = this@Definition.grouping.map { it.toBuilder() }.toMutableList()
        // The root page is converted with its whole subtree, since Page.toBuilder recurses into
        // its children.
        page = this@Definition.page?.toBuilder()
        parameter = this@Definition.parameter.map { it.toBuilder() }.toMutableList()
        template = this@Definition.template.map { it.toBuilder() }.toMutableList()
      }

    /**
     * The resource builders are supplied up front; passing mutableListOf() starts with none. The
     * other lists begin empty and page begins null.
     */
    public class Builder(
      public var resource: MutableList<ImplementationGuide.Definition.Resource.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var grouping: MutableList<ImplementationGuide.Definition.Grouping.Builder> = mutableListOf()

      public var page: ImplementationGuide.Definition.Page.Builder? = null

      public var parameter: MutableList<ImplementationGuide.Definition.Parameter.Builder> = mutableListOf()

      public var template: MutableList<ImplementationGuide.Definition.Template.Builder> = mutableListOf()

      /**
       * Builds each list in its current order, so the order of grouping, resource, parameter and
       * template entries is the order of the builder lists.
       */
      public fun build(): ImplementationGuide.Definition =
        ImplementationGuide.Definition(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          grouping = grouping.map { it.build() },
          resource = resource.map { it.build() },
          page = page?.build(),
          parameter = parameter.map { it.build() },
          template = template.map { it.build() },
        )
    }
  }

  // Describes the generated output: an optional rendering url, the resources and pages, and lists
  // of image and other names. resource is the only field without a default.
  @Serializable(with = ImplementationGuideManifestSerializer::class)
  public data class Manifest(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val rendering: dev.ohs.fhir.model.r4.Url? = null,
    public val resource: List<ImplementationGuide.Manifest.Resource>,
    public val page: List<ImplementationGuide.Manifest.Page> = emptyList(),
    public val image: List<String> = emptyList(),
    public val other: List<String> = emptyList(),
  ) : BackboneElement() {
    /**
     * Mirrors Definition.Resource with its own Example type and an optional relativePath. The two
     * Example types are separate, so a value of one can't be assigned where the other is expected.
     */
    @Serializable(with = ImplementationGuideManifestResourceSerializer::class)
    public data class Resource(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val reference: dev.ohs.fhir.model.r4.Reference,
      public val example: ImplementationGuide.Manifest.Resource.Example? = null,
      public val relativePath: dev.ohs.fhir.model.r4.Url? = null,
    ) : BackboneElement() {
      /**
       * Holds either a Boolean or a Canonical and follows the same rules as
       * Definition.Resource.Example.
       */
      @Serializable(with = ImplementationGuideManifestResourceExampleSerializer::class)
      public sealed interface Example {
        public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Example

        public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Example

        /**
         * Returns this as the Boolean case, or null when it holds a Canonical.
         */
        public fun asBoolean(): Boolean? = this as? Boolean

        public fun asCanonical(): Canonical? = this as? Canonical

        public companion object {
          /**
           * The Boolean input wins over the canonical; with both null the result is null.
           */
          internal fun from(
            booleanValue: dev.ohs.fhir.model.r4.Boolean?,
            canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
          ): Example? =
            when {
              booleanValue != null -> Boolean(booleanValue)
              canonicalValue != null -> Canonical(canonicalValue)
              else -> null
            }
        }
      }

      /**
       * reference becomes the constructor argument. example is shared unchanged, and relativePath
       * is converted only when present.
       */
      public fun toBuilder(): Builder =
        Builder(reference.toBuilder()).apply {
          id = this@Resource.id
          extension = this@Resource.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Resource.modifierExtension.map { it.toBuilder() }.toMutableList()
          example = this@Resource.example
          relativePath = this@Resource.relativePath?.toBuilder()
        }

      /**
       * Requires the reference builder; example and relativePath stay null unless set.
       */
      public class Builder(
        public var reference: dev.ohs.fhir.model.r4.Reference.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Holds the sealed value itself, with no builder.
         */
        public var example: ImplementationGuide.Manifest.Resource.Example? = null

        public var relativePath: dev.ohs.fhir.model.r4.Url.Builder? = null

        /**
         * example goes into the result as the same object; relativePath is built only when its
         * builder is set.
         */
        public fun build(): ImplementationGuide.Manifest.Resource =
          ImplementationGuide.Manifest.Resource(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            reference = reference.build(),
            example = example,
            relativePath = relativePath?.build(),
          )
      }
    }

    /**
     * A page entry of the manifest. name is required, and title and anchor are optional. Unlike
     * Definition.Page, it holds no child pages, so it has no recursion.
     */
    @Serializable(with = ImplementationGuideManifestPageSerializer::class)
    public data class Page(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val name: String,
      public val title: String? = null,
      public val anchor: List<String> = emptyList(),
    ) : BackboneElement() {
      /**
       * anchor is converted entry by entry into a new MutableList of String builders.
       */
      public fun toBuilder(): Builder =
        Builder(name.toBuilder()).apply {
          id = this@Page.id
          extension = this@Page.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Page.modifierExtension.map { it.toBuilder() }.toMutableList()
          title = this@Page.title?.toBuilder()
          anchor = this@Page.anchor.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Requires the name builder; the anchor list starts empty.
       */
      public class Builder(
        public var name: String.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var title: String.Builder? = null

        public var anchor: MutableList<String.Builder> = mutableListOf()

        /**
         * Builds each anchor builder in list order.
         */
        public fun build(): ImplementationGuide.Manifest.Page =
          ImplementationGuide.Manifest.Page(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            name = name.build(),
            title = title?.build(),
            anchor = anchor.map { it.build() },
          )
      }
    }

    /**
     * The resource list is converted first for the constructor. The rest is copied in the apply
     * block, with page, image and other each turned into new builder lists.
     */
    public fun toBuilder(): Builder =
      Builder(resource.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Manifest.id
        extension = this@Manifest.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Manifest.modifierExtension.map { it.toBuilder() }.toMutableList()
        rendering = this@Manifest.rendering?.toBuilder()
        page = this@Manifest.page.map { it.toBuilder() }.toMutableList()
        image = this@Manifest.image.map { it.toBuilder() }.toMutableList()
        other = this@Manifest.other.map { it.toBuilder() }.toMutableList()
      }

    /**
     * The resource builders are supplied up front; rendering starts null and the other lists start
     * empty.
     */
    public class Builder(
      public var resource: MutableList<ImplementationGuide.Manifest.Resource.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var rendering: dev.ohs.fhir.model.r4.Url.Builder? = null

      public var page: MutableList<ImplementationGuide.Manifest.Page.Builder> = mutableListOf()

      public var image: MutableList<String.Builder> = mutableListOf()

      public var other: MutableList<String.Builder> = mutableListOf()

      /**
       * Builds each list in its current order, and builds rendering only when its builder is set.
       */
      public fun build(): ImplementationGuide.Manifest =
        ImplementationGuide.Manifest(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          rendering = rendering?.build(),
          resource = resource.map { it.build() },
          page = page.map { it.build() },
          image = image.map { it.build() },
          other = other.map { it.build() },
        )
    }
  }

  // Each constant carries its wire code, the shared code-system URI and a display text.
  public enum class GuidePageGeneration(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Html("html", "http://hl7.org/fhir/guide-page-generation", "HTML"),
    Markdown("markdown", "http://hl7.org/fhir/guide-page-generation", "Markdown"),
    Xml("xml", "http://hl7.org/fhir/guide-page-generation", "XML"),
    Generated("generated", "http://hl7.org/fhir/guide-page-generation", "Generated");

    /**
     * Returns the wire code, so printing Html yields html.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches exact lowercase codes: html gives Html, while HTML or an empty string throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): GuidePageGeneration =
        when (code) {
          "html" -> Html
          "markdown" -> Markdown
          "xml" -> Xml
          "generated" -> Generated
          else -> throw IllegalArgumentException("Unknown code $code for enum GuidePageGeneration")
        }
    }
  }

  // Each constant carries its wire code, the shared code-system URI and a display text. The
  // constant names are the hyphenated codes written in camel case.
  public enum class GuideParameterCode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Apply("apply", "http://hl7.org/fhir/guide-parameter-code", "Apply Metadata Value"),
    PathResource("path-resource", "http://hl7.org/fhir/guide-parameter-code", "Resource Path"),
    PathPages("path-pages", "http://hl7.org/fhir/guide-parameter-code", "Pages Path"),
    PathTxCache("path-tx-cache", "http://hl7.org/fhir/guide-parameter-code", "Terminology Cache Path"),
    ExpansionParameter("expansion-parameter", "http://hl7.org/fhir/guide-parameter-code", "Expansion Profile"),
    RuleBrokenLinks("rule-broken-links", "http://hl7.org/fhir/guide-parameter-code", "Broken Links Rule"),
    GenerateXml("generate-xml", "http://hl7.org/fhir/guide-parameter-code", "Generate XML"),
    GenerateJson("generate-json", "http://hl7.org/fhir/guide-parameter-code", "Generate JSON"),
    GenerateTurtle("generate-turtle", "http://hl7.org/fhir/guide-parameter-code", "Generate Turtle"),
    HtmlTemplate("html-template", "http://hl7.org/fhir/guide-parameter-code", "HTML Template");

    /**
     * Returns the wire code, for example path-tx-cache for PathTxCache.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Needs the hyphenated code exactly: path-resource gives PathResource, while PathResource or
       * path_resource throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): GuideParameterCode =
        when (code) {
          "apply" -> Apply
          "path-resource" -> PathResource
          "path-pages" -> PathPages
          "path-tx-cache" -> PathTxCache
          "expansion-parameter" -> ExpansionParameter
          "rule-broken-links" -> RuleBrokenLinks
          "generate-xml" -> GenerateXml
          "generate-json" -> GenerateJson
          "generate-turtle" -> GenerateTurtle
          "html-template" -> HtmlTemplate
          else -> throw IllegalArgumentException("Unknown code $code for enum GuideParameterCode")
        }
    }
  }

  // The constant names are the codes with hyphens and dots removed, so names and codes differ:
  // Apache20 has the code Apache-2.0. Look values up with fromCode. Enum valueOf expects the
  // constant names and would not accept Apache-2.0.
  public enum class SPDXLicense(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * Its code is lowercase and hyphenated, unlike most codes below, and fromCode matches it only
     * in that exact form.
     */
    NotOpenSource("not-open-source", "http://hl7.org/fhir/spdx-license", "Not open source"),
    /**
     * A Kotlin identifier can't start with a digit, so the constant name takes a leading
     * underscore while its code stays 0BSD.
     */
    _0BSD("0BSD", "http://hl7.org/fhir/spdx-license", "BSD Zero Clause License"),
    AAL("AAL", "http://hl7.org/fhir/spdx-license", "Attribution Assurance License"),
    Abstyles("Abstyles", "http://hl7.org/fhir/spdx-license", "Abstyles License"),
    Adobe2006("Adobe-2006", "http://hl7.org/fhir/spdx-license", "Adobe Systems Incorporated Source Code License Agreement"),
    AdobeGlyph("Adobe-Glyph", "http://hl7.org/fhir/spdx-license", "Adobe Glyph List License"),
    ADSL("ADSL", "http://hl7.org/fhir/spdx-license", "Amazon Digital Services License"),
    AFL11("AFL-1.1", "http://hl7.org/fhir/spdx-license", "Academic Free License v1.1"),
    AFL12("AFL-1.2", "http://hl7.org/fhir/spdx-license", "Academic Free License v1.2"),
    AFL20("AFL-2.0", "http://hl7.org/fhir/spdx-license", "Academic Free License v2.0"),
    AFL21("AFL-2.1", "http://hl7.org/fhir/spdx-license", "Academic Free License v2.1"),
    AFL30("AFL-3.0", "http://hl7.org/fhir/spdx-license", "Academic Free License v3.0"),
    Afmparse("Afmparse", "http://hl7.org/fhir/spdx-license", "Afmparse License"),
    /**
     * The Only and OrLater variants are separate constants with distinct codes, so fromCode keeps
     * them apart.
     */
    AGPL10Only("AGPL-1.0-only", "http://hl7.org/fhir/spdx-license", "Affero General Public License v1.0 only"),
    AGPL10OrLater("AGPL-1.0-or-later", "http://hl7.org/fhir/spdx-license", "Affero General Public License v1.0 or later"),
    AGPL30Only("AGPL-3.0-only", "http://hl7.org/fhir/spdx-license", "GNU Affero General Public License v3.0 only"),
    AGPL30OrLater("AGPL-3.0-or-later", "http://hl7.org/fhir/spdx-license", "GNU Affero General Public License v3.0 or later"),
    Aladdin("Aladdin", "http://hl7.org/fhir/spdx-license", "Aladdin Free Public License"),
    AMDPLPA("AMDPLPA", "http://hl7.org/fhir/spdx-license", "AMD's plpa_map.c License"),
    AML("AML", "http://hl7.org/fhir/spdx-license", "Apple MIT License"),
    AMPAS("AMPAS", "http://hl7.org/fhir/spdx-license", "Academy of Motion Picture Arts and Sciences BSD"),
    ANTLRPD("ANTLR-PD", "http://hl7.org/fhir/spdx-license", "ANTLR Software Rights Notice"),
    Apache10("Apache-1.0", "http://hl7.org/fhir/spdx-license", "Apache License 1.0"),
    Apache11("Apache-1.1", "http://hl7.org/fhir/spdx-license", "Apache License 1.1"),
    Apache20("Apache-2.0", "http://hl7.org/fhir/spdx-license", "Apache License 2.0"),
    APAFML("APAFML", "http://hl7.org/fhir/spdx-license", "Adobe Postscript AFM License"),
    APL10("APL-1.0", "http://hl7.org/fhir/spdx-license", "Adaptive Public License 1.0"),
    APSL10("APSL-1.0", "http://hl7.org/fhir/spdx-license", "Apple Public Source License 1.0"),
    APSL11("APSL-1.1", "http://hl7.org/fhir/spdx-license", "Apple Public Source License 1.1"),
    APSL12("APSL-1.2", "http://hl7.org/fhir/spdx-license", "Apple Public Source License 1.2"),
    APSL20("APSL-2.0", "http://hl7.org/fhir/spdx-license", "Apple Public Source License 2.0"),
    /**
     * This code and Artistic-1.0 share a prefix, but fromCode matches whole strings, so the order
     * of these entries doesn't change the result.
     */
    Artistic10Cl8("Artistic-1.0-cl8", "http://hl7.org/fhir/spdx-license", "Artistic License 1.0 w/clause 8"),
    Artistic10Perl("Artistic-1.0-Perl", "http://hl7.org/fhir/spdx-license", "Artistic License 1.0 (Perl)"),
    Artistic10("Artistic-1.0", "http://hl7.org/fhir/spdx-license", "Artistic License 1.0"),
    Artistic20("Artistic-2.0", "http://hl7.org/fhir/spdx-license", "Artistic License 2.0"),
    Bahyph("Bahyph", "http://hl7.org/fhir/spdx-license", "Bahyph License"),
    Barr("Barr", "http://hl7.org/fhir/spdx-license", "Barr License"),
    Beerware("Beerware", "http://hl7.org/fhir/spdx-license", "Beerware License"),
    BitTorrent10("BitTorrent-1.0", "http://hl7.org/fhir/spdx-license", "BitTorrent Open Source License v1.0"),
    BitTorrent11("BitTorrent-1.1", "http://hl7.org/fhir/spdx-license", "BitTorrent Open Source License v1.1"),
    Borceux("Borceux", "http://hl7.org/fhir/spdx-license", "Borceux license"),
    BSD1Clause("BSD-1-Clause", "http://hl7.org/fhir/spdx-license", "BSD 1-Clause License"),
    BSD2ClauseFreeBSD("BSD-2-Clause-FreeBSD", "http://hl7.org/fhir/spdx-license", "BSD 2-Clause FreeBSD License"),
    BSD2ClauseNetBSD("BSD-2-Clause-NetBSD", "http://hl7.org/fhir/spdx-license", "BSD 2-Clause NetBSD License"),
    BSD2ClausePatent("BSD-2-Clause-Patent", "http://hl7.org/fhir/spdx-license", "BSD-2-Clause Plus Patent License"),
    /**
     * The escaped quotes are part of the display text itself.
     */
    BSD2Clause("BSD-2-Clause", "http://hl7.org/fhir/spdx-license", "BSD 2-Clause \"Simplified\" License"),
    BSD3ClauseAttribution("BSD-3-Clause-Attribution", "http://hl7.org/fhir/spdx-license", "BSD with attribution"),
    BSD3ClauseClear("BSD-3-Clause-Clear", "http://hl7.org/fhir/spdx-license", "BSD 3-Clause Clear License"),
    BSD3ClauseLBNL("BSD-3-Clause-LBNL", "http://hl7.org/fhir/spdx-license", "Lawrence Berkeley National Labs BSD variant license"),
    BSD3ClauseNoNuclearLicense2014("BSD-3-Clause-No-Nuclear-License-2014", "http://hl7.org/fhir/spdx-license", "BSD 3-Clause No Nuclear License 2014"),
    BSD3ClauseNoNuclearLicense("BSD-3-Clause-No-Nuclear-License", "http://hl7.org/fhir/spdx-license", "BSD 3-Clause No Nuclear License"),
    BSD3ClauseNoNuclearWarranty("BSD-3-Clause-No-Nuclear-Warranty", "http://hl7.org/fhir/spdx-license", "BSD 3-Clause No Nuclear Warranty"),
    BSD3Clause("BSD-3-Clause", "http://hl7.org/fhir/spdx-license", "BSD 3-Clause \"New\" or \"Revised\" License"),
    BSD4ClauseUC("BSD-4-Clause-UC", "http://hl7.org/fhir/spdx-license", "BSD-4-Clause (University of California-Specific)"),
    BSD4Clause("BSD-4-Clause", "http://hl7.org/fhir/spdx-license", "BSD 4-Clause \"Original\" or \"Old\" License"),
    BSDProtection("BSD-Protection", "http://hl7.org/fhir/spdx-license", "BSD Protection License"),
    BSDSourceCode("BSD-Source-Code", "http://hl7.org/fhir/spdx-license", "BSD Source Code Attribution"),
    BSL10("BSL-1.0", "http://hl7.org/fhir/spdx-license", "Boost Software License 1.0"),
    /**
     * Codes keep their original case, so fromCode gives Bzip2105 only for the lowercase
     * bzip2-1.0.5.
     */
    Bzip2105("bzip2-1.0.5", "http://hl7.org/fhir/spdx-license", "bzip2 and libbzip2 License v1.0.5"),
    Bzip2106("bzip2-1.0.6", "http://hl7.org/fhir/spdx-license", "bzip2 and libbzip2 License v1.0.6"),
    Caldera("Caldera", "http://hl7.org/fhir/spdx-license", "Caldera License"),
    CATOSL11("CATOSL-1.1", "http://hl7.org/fhir/spdx-license", "Computer Associates Trusted Open Source License 1.1"),
    CCBY10("CC-BY-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution 1.0 Generic"),
    CCBY20("CC-BY-2.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution 2.0 Generic"),
    CCBY25("CC-BY-2.5", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution 2.5 Generic"),
    CCBY30("CC-BY-3.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution 3.0 Unported"),
    CCBY40("CC-BY-4.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution 4.0 International"),
    CCBYNC10("CC-BY-NC-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial 1.0 Generic"),
    CCBYNC20("CC-BY-NC-2.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial 2.0 Generic"),
    CCBYNC25("CC-BY-NC-2.5", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial 2.5 Generic"),
    CCBYNC30("CC-BY-NC-3.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial 3.0 Unported"),
    CCBYNC40("CC-BY-NC-4.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial 4.0 International"),
    CCBYNCND10("CC-BY-NC-ND-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial No Derivatives 1.0 Generic"),
    CCBYNCND20("CC-BY-NC-ND-2.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial No Derivatives 2.0 Generic"),
    CCBYNCND25("CC-BY-NC-ND-2.5", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial No Derivatives 2.5 Generic"),
    CCBYNCND30("CC-BY-NC-ND-3.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial No Derivatives 3.0 Unported"),
    CCBYNCND40("CC-BY-NC-ND-4.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial No Derivatives 4.0 International"),
    CCBYNCSA10("CC-BY-NC-SA-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial Share Alike 1.0 Generic"),
    CCBYNCSA20("CC-BY-NC-SA-2.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial Share Alike 2.0 Generic"),
    CCBYNCSA25("CC-BY-NC-SA-2.5", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial Share Alike 2.5 Generic"),
    CCBYNCSA30("CC-BY-NC-SA-3.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial Share Alike 3.0 Unported"),
    CCBYNCSA40("CC-BY-NC-SA-4.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial Share Alike 4.0 International"),
    CCBYND10("CC-BY-ND-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution No Derivatives 1.0 Generic"),
    CCBYND20("CC-BY-ND-2.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution No Derivatives 2.0 Generic"),
    CCBYND25("CC-BY-ND-2.5", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution No Derivatives 2.5 Generic"),
    CCBYND30("CC-BY-ND-3.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution No Derivatives 3.0 Unported"),
    CCBYND40("CC-BY-ND-4.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution No Derivatives 4.0 International"),
    CCBYSA10("CC-BY-SA-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Share Alike 1.0 Generic"),
    CCBYSA20("CC-BY-SA-2.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Share Alike 2.0 Generic"),
    CCBYSA25("CC-BY-SA-2.5", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Share Alike 2.5 Generic"),
    CCBYSA30("CC-BY-SA-3.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Share Alike 3.0 Unported"),
    CCBYSA40("CC-BY-SA-4.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Share Alike 4.0 International"),
    /**
     * Its code has a zero after CC, which sets it apart from the CC-BY codes above.
     */
    CC010("CC0-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Zero v1.0 Universal"),
    CDDL10("CDDL-1.0", "http://hl7.org/fhir/spdx-license", "Common Development and Distribution License 1.0"),
    CDDL11("CDDL-1.1", "http://hl7.org/fhir/spdx-license", "Common Development and Distribution License 1.1"),
    CDLAPermissive10("CDLA-Permissive-1.0", "http://hl7.org/fhir/spdx-license", "Community Data License Agreement Permissive 1.0"),
    CDLASharing10("CDLA-Sharing-1.0", "http://hl7.org/fhir/spdx-license", "Community Data License Agreement Sharing 1.0"),
    CECILL10("CECILL-1.0", "http://hl7.org/fhir/spdx-license", "CeCILL Free Software License Agreement v1.0"),
    CECILL11("CECILL-1.1", "http://hl7.org/fhir/spdx-license", "CeCILL Free Software License Agreement v1.1"),
    CECILL20("CECILL-2.0", "http://hl7.org/fhir/spdx-license", "CeCILL Free Software License Agreement v2.0"),
    CECILL21("CECILL-2.1", "http://hl7.org/fhir/spdx-license", "CeCILL Free Software License Agreement v2.1"),
    CECILLB("CECILL-B", "http://hl7.org/fhir/spdx-license", "CeCILL-B Free Software License Agreement"),
    CECILLC("CECILL-C", "http://hl7.org/fhir/spdx-license", "CeCILL-C Free Software License Agreement"),
    ClArtistic("ClArtistic", "http://hl7.org/fhir/spdx-license", "Clarified Artistic License"),
    CNRIJython("CNRI-Jython", "http://hl7.org/fhir/spdx-license", "CNRI Jython License"),
    CNRIPythonGPLCompatible("CNRI-Python-GPL-Compatible", "http://hl7.org/fhir/spdx-license", "CNRI Python Open Source GPL Compatible License Agreement"),
    CNRIPython("CNRI-Python", "http://hl7.org/fhir/spdx-license", "CNRI Python License"),
    Condor11("Condor-1.1", "http://hl7.org/fhir/spdx-license", "Condor Public License v1.1"),
    CPAL10("CPAL-1.0", "http://hl7.org/fhir/spdx-license", "Common Public Attribution License 1.0"),
    CPL10("CPL-1.0", "http://hl7.org/fhir/spdx-license", "Common Public License 1.0"),
    CPOL102("CPOL-1.02", "http://hl7.org/fhir/spdx-license", "Code Project Open License 1.02"),
    Crossword("Crossword", "http://hl7.org/fhir/spdx-license", "Crossword License"),
    CrystalStacker("CrystalStacker", "http://hl7.org/fhir/spdx-license", "CrystalStacker License"),
    CUAOPL10("CUA-OPL-1.0", "http://hl7.org/fhir/spdx-license", "CUA Office Public License v1.0"),
    Cube("Cube", "http://hl7.org/fhir/spdx-license", "Cube License"),
    /**
     * The constant name is capitalised while the code is lowercase curl, so printing Curl yields
     * curl.
     */
    Curl("curl", "http://hl7.org/fhir/spdx-license", "curl License"),
    DFSL10("D-FSL-1.0", "http://hl7.org/fhir/spdx-license", "Deutsche Freie Software Lizenz"),
    Diffmark("diffmark", "http://hl7.org/fhir/spdx-license", "diffmark license"),
    DOC("DOC", "http://hl7.org/fhir/spdx-license", "DOC License"),
    Dotseqn("Dotseqn", "http://hl7.org/fhir/spdx-license", "Dotseqn License"),
    DSDP("DSDP", "http://hl7.org/fhir/spdx-license", "DSDP License"),
    Dvipdfm("dvipdfm", "http://hl7.org/fhir/spdx-license", "dvipdfm License"),
    ECL10("ECL-1.0", "http://hl7.org/fhir/spdx-license", "Educational Community License v1.0"),
    ECL20("ECL-2.0", "http://hl7.org/fhir/spdx-license", "Educational Community License v2.0"),
    EFL10("EFL-1.0", "http://hl7.org/fhir/spdx-license", "Eiffel Forum License v1.0"),
    EFL20("EFL-2.0", "http://hl7.org/fhir/spdx-license", "Eiffel Forum License v2.0"),
    EGenix("eGenix", "http://hl7.org/fhir/spdx-license", "eGenix.com Public License 1.1.0"),
    Entessa("Entessa", "http://hl7.org/fhir/spdx-license", "Entessa Public License v1.0"),
    EPL10("EPL-1.0", "http://hl7.org/fhir/spdx-license", "Eclipse Public License 1.0"),
    EPL20("EPL-2.0", "http://hl7.org/fhir/spdx-license", "Eclipse Public License 2.0"),
    ErlPL11("ErlPL-1.1", "http://hl7.org/fhir/spdx-license", "Erlang Public License v1.1"),
    EUDatagrid("EUDatagrid", "http://hl7.org/fhir/spdx-license", "EU DataGrid Software License"),
    EUPL10("EUPL-1.0", "http://hl7.org/fhir/spdx-license", "European Union Public License 1.0"),
    EUPL11("EUPL-1.1", "http://hl7.org/fhir/spdx-license", "European Union Public License 1.1"),
    EUPL12("EUPL-1.2", "http://hl7.org/fhir/spdx-license", "European Union Public License 1.2"),
    Eurosym("Eurosym", "http://hl7.org/fhir/spdx-license", "Eurosym License"),
    Fair("Fair", "http://hl7.org/fhir/spdx-license", "Fair License"),
    Frameworx10("Frameworx-1.0", "http://hl7.org/fhir/spdx-license", "Frameworx Open License 1.0"),
    FreeImage("FreeImage", "http://hl7.org/fhir/spdx-license", "FreeImage Public License v1.0"),
    FSFAP("FSFAP", "http://hl7.org/fhir/spdx-license", "FSF All Permissive License"),
    FSFUL("FSFUL", "http://hl7.org/fhir/spdx-license", "FSF Unlimited License"),
    FSFULLR("FSFULLR", "http://hl7.org/fhir/spdx-license", "FSF Unlimited License (with License Retention)"),
    FTL("FTL", "http://hl7.org/fhir/spdx-license", "Freetype Project License"),
    GFDL11Only("GFDL-1.1-only", "http://hl7.org/fhir/spdx-license", "GNU Free Documentation License v1.1 only"),
    GFDL11OrLater("GFDL-1.1-or-later", "http://hl7.org/fhir/spdx-license", "GNU Free Documentation License v1.1 or later"),
    GFDL12Only("GFDL-1.2-only", "http://hl7.org/fhir/spdx-license", "GNU Free Documentation License v1.2 only"),
    GFDL12OrLater("GFDL-1.2-or-later", "http://hl7.org/fhir/spdx-license", "GNU Free Documentation License v1.2 or later"),
    GFDL13Only("GFDL-1.3-only", "http://hl7.org/fhir/spdx-license", "GNU Free Documentation License v1.3 only"),
    GFDL13OrLater("GFDL-1.3-or-later", "http://hl7.org/fhir/spdx-license", "GNU Free Documentation License v1.3 or later"),
    Giftware("Giftware", "http://hl7.org/fhir/spdx-license", "Giftware License"),
    GL2PS("GL2PS", "http://hl7.org/fhir/spdx-license", "GL2PS License"),
    Glide("Glide", "http://hl7.org/fhir/spdx-license", "3dfx Glide License"),
    Glulxe("Glulxe", "http://hl7.org/fhir/spdx-license", "Glulxe License"),
    Gnuplot("gnuplot", "http://hl7.org/fhir/spdx-license", "gnuplot License"),
    GPL10Only("GPL-1.0-only", "http://hl7.org/fhir/spdx-license", "GNU General Public License v1.0 only"),
    GPL10OrLater("GPL-1.0-or-later", "http://hl7.org/fhir/spdx-license", "GNU General Public License v1.0 or later"),
    GPL20Only("GPL-2.0-only", "http://hl7.org/fhir/spdx-license", "GNU General Public License v2.0 only"),
    GPL20OrLater("GPL-2.0-or-later", "http://hl7.org/fhir/spdx-license", "GNU General Public License v2.0 or later"),
    GPL30Only("GPL-3.0-only", "http://hl7.org/fhir/spdx-license", "GNU General Public License v3.0 only"),
    GPL30OrLater("GPL-3.0-or-later", "http://hl7.org/fhir/spdx-license", "GNU General Public License v3.0 or later"),
    GSOAP13b("gSOAP-1.3b", "http://hl7.org/fhir/spdx-license", "gSOAP Public License v1.3b"),
    HaskellReport("HaskellReport", "http://hl7.org/fhir/spdx-license", "Haskell Language Report License"),
    HPND("HPND", "http://hl7.org/fhir/spdx-license", "Historical Permission Notice and Disclaimer"),
    IBMPibs("IBM-pibs", "http://hl7.org/fhir/spdx-license", "IBM PowerPC Initialization and Boot Software"),
    ICU("ICU", "http://hl7.org/fhir/spdx-license", "ICU License"),
    IJG("IJG", "http://hl7.org/fhir/spdx-license", "Independent JPEG Group License"),
    ImageMagick("ImageMagick", "http://hl7.org/fhir/spdx-license", "ImageMagick License"),
    IMatix("iMatix", "http://hl7.org/fhir/spdx-license", "iMatix Standard Function Library Agreement"),
    Imlib2("Imlib2", "http://hl7.org/fhir/spdx-license", "Imlib2 License"),
    InfoZIP("Info-ZIP", "http://hl7.org/fhir/spdx-license", "Info-ZIP License"),
    IntelACPI("Intel-ACPI", "http://hl7.org/fhir/spdx-license", "Intel ACPI Software License Agreement"),
    Intel("Intel", "http://hl7.org/fhir/spdx-license", "Intel Open Source License"),
    Interbase10("Interbase-1.0", "http://hl7.org/fhir/spdx-license", "Interbase Public License v1.0"),
    IPA("IPA", "http://hl7.org/fhir/spdx-license", "IPA Font License"),
    IPL10("IPL-1.0", "http://hl7.org/fhir/spdx-license", "IBM Public License v1.0"),
    ISC("ISC", "http://hl7.org/fhir/spdx-license", "ISC License"),
    JasPer20("JasPer-2.0", "http://hl7.org/fhir/spdx-license", "JasPer License"),
    JSON("JSON", "http://hl7.org/fhir/spdx-license", "JSON License"),
    LAL12("LAL-1.2", "http://hl7.org/fhir/spdx-license", "Licence Art Libre 1.2"),
    LAL13("LAL-1.3", "http://hl7.org/fhir/spdx-license", "Licence Art Libre 1.3"),
    Latex2e("Latex2e", "http://hl7.org/fhir/spdx-license", "Latex2e License"),
    Leptonica("Leptonica", "http://hl7.org/fhir/spdx-license", "Leptonica License"),
    LGPL20Only("LGPL-2.0-only", "http://hl7.org/fhir/spdx-license", "GNU Library General Public License v2 only"),
    LGPL20OrLater("LGPL-2.0-or-later", "http://hl7.org/fhir/spdx-license", "GNU Library General Public License v2 or later"),
    LGPL21Only("LGPL-2.1-only", "http://hl7.org/fhir/spdx-license", "GNU Lesser General Public License v2.1 only"),
    LGPL21OrLater("LGPL-2.1-or-later", "http://hl7.org/fhir/spdx-license", "GNU Lesser General Public License v2.1 or later"),
    LGPL30Only("LGPL-3.0-only", "http://hl7.org/fhir/spdx-license", "GNU Lesser General Public License v3.0 only"),
    LGPL30OrLater("LGPL-3.0-or-later", "http://hl7.org/fhir/spdx-license", "GNU Lesser General Public License v3.0 or later"),
    LGPLLR("LGPLLR", "http://hl7.org/fhir/spdx-license", "Lesser General Public License For Linguistic Resources"),
    Libpng("Libpng", "http://hl7.org/fhir/spdx-license", "libpng License"),
    Libtiff("libtiff", "http://hl7.org/fhir/spdx-license", "libtiff License"),
    /**
     * The display uses Unicode escapes for its accented letters and dash; code and system are
     * plain ASCII.
     */
    LiLiQP11("LiLiQ-P-1.1", "http://hl7.org/fhir/spdx-license", "Licence Libre du Qu\u00e9bec \u2013 Permissive version 1.1"),
    LiLiQR11("LiLiQ-R-1.1", "http://hl7.org/fhir/spdx-license", "Licence Libre du Qu\u00e9bec \u2013 R\u00e9ciprocit\u00e9 version 1.1"),
    LiLiQRplus11("LiLiQ-Rplus-1.1", "http://hl7.org/fhir/spdx-license", "Licence Libre du Qu\u00e9bec \u2013 R\u00e9ciprocit\u00e9 forte version 1.1"),
    LinuxOpenIB("Linux-OpenIB", "http://hl7.org/fhir/spdx-license", "Linux Kernel Variant of OpenIB.org license"),
    LPL10("LPL-1.0", "http://hl7.org/fhir/spdx-license", "Lucent Public License Version 1.0"),
    LPL102("LPL-1.02", "http://hl7.org/fhir/spdx-license", "Lucent Public License v1.02"),
    LPPL10("LPPL-1.0", "http://hl7.org/fhir/spdx-license", "LaTeX Project Public License v1.0"),
    LPPL11("LPPL-1.1", "http://hl7.org/fhir/spdx-license", "LaTeX Project Public License v1.1"),
    LPPL12("LPPL-1.2", "http://hl7.org/fhir/spdx-license", "LaTeX Project Public License v1.2"),
    LPPL13a("LPPL-1.3a", "http://hl7.org/fhir/spdx-license", "LaTeX Project Public License v1.3a"),
    LPPL13c("LPPL-1.3c", "http://hl7.org/fhir/spdx-license", "LaTeX Project Public License v1.3c"),
    MakeIndex("MakeIndex", "http://hl7.org/fhir/spdx-license", "MakeIndex License"),
    MirOS("MirOS", "http://hl7.org/fhir/spdx-license", "MirOS License"),
    MIT0("MIT-0", "http://hl7.org/fhir/spdx-license", "MIT No Attribution"),
    MITAdvertising("MIT-advertising", "http://hl7.org/fhir/spdx-license", "Enlightenment License (e16)"),
    MITCMU("MIT-CMU", "http://hl7.org/fhir/spdx-license", "CMU License"),
    MITEnna("MIT-enna", "http://hl7.org/fhir/spdx-license", "enna License"),
    MITFeh("MIT-feh", "http://hl7.org/fhir/spdx-license", "feh License"),
    MIT("MIT", "http://hl7.org/fhir/spdx-license", "MIT License"),
    MITNFA("MITNFA", "http://hl7.org/fhir/spdx-license", "MIT +no-false-attribs license"),
    Motosoto("Motosoto", "http://hl7.org/fhir/spdx-license", "Motosoto License"),
    Mpich2("mpich2", "http://hl7.org/fhir/spdx-license", "mpich2 License"),
    MPL10("MPL-1.0", "http://hl7.org/fhir/spdx-license", "Mozilla Public License 1.0"),
    MPL11("MPL-1.1", "http://hl7.org/fhir/spdx-license", "Mozilla Public License 1.1"),
    MPL20NoCopyleftException("MPL-2.0-no-copyleft-exception", "http://hl7.org/fhir/spdx-license", "Mozilla Public License 2.0 (no copyleft exception)"),
    MPL20("MPL-2.0", "http://hl7.org/fhir/spdx-license", "Mozilla Public License 2.0"),
    MSPL("MS-PL", "http://hl7.org/fhir/spdx-license", "Microsoft Public License"),
    MSRL("MS-RL", "http://hl7.org/fhir/spdx-license", "Microsoft Reciprocal License"),
    MTLL("MTLL", "http://hl7.org/fhir/spdx-license", "Matrix Template Library License"),
    Multics("Multics", "http://hl7.org/fhir/spdx-license", "Multics License"),
    Mup("Mup", "http://hl7.org/fhir/spdx-license", "Mup License"),
    NASA13("NASA-1.3", "http://hl7.org/fhir/spdx-license", "NASA Open Source Agreement 1.3"),
    Naumen("Naumen", "http://hl7.org/fhir/spdx-license", "Naumen Public License"),
    NBPL10("NBPL-1.0", "http://hl7.org/fhir/spdx-license", "Net Boolean Public License v1"),
    NCSA("NCSA", "http://hl7.org/fhir/spdx-license", "University of Illinois/NCSA Open Source License"),
    NetSNMP("Net-SNMP", "http://hl7.org/fhir/spdx-license", "Net-SNMP License"),
    NetCDF("NetCDF", "http://hl7.org/fhir/spdx-license", "NetCDF license"),
    Newsletr("Newsletr", "http://hl7.org/fhir/spdx-license", "Newsletr License"),
    NGPL("NGPL", "http://hl7.org/fhir/spdx-license", "Nethack General Public License"),
    NLOD10("NLOD-1.0", "http://hl7.org/fhir/spdx-license", "Norwegian Licence for Open Government Data"),
    NLPL("NLPL", "http://hl7.org/fhir/spdx-license", "No Limit Public License"),
    Nokia("Nokia", "http://hl7.org/fhir/spdx-license", "Nokia Open Source License"),
    NOSL("NOSL", "http://hl7.org/fhir/spdx-license", "Netizen Open Source License"),
    Noweb("Noweb", "http://hl7.org/fhir/spdx-license", "Noweb License"),
    NPL10("NPL-1.0", "http://hl7.org/fhir/spdx-license", "Netscape Public License v1.0"),
    NPL11("NPL-1.1", "http://hl7.org/fhir/spdx-license", "Netscape Public License v1.1"),
    NPOSL30("NPOSL-3.0", "http://hl7.org/fhir/spdx-license", "Non-Profit Open Software License 3.0"),
    NRL("NRL", "http://hl7.org/fhir/spdx-license", "NRL License"),
    NTP("NTP", "http://hl7.org/fhir/spdx-license", "NTP License"),
    OCCTPL("OCCT-PL", "http://hl7.org/fhir/spdx-license", "Open CASCADE Technology Public License"),
    OCLC20("OCLC-2.0", "http://hl7.org/fhir/spdx-license", "OCLC Research Public License 2.0"),
    ODbL10("ODbL-1.0", "http://hl7.org/fhir/spdx-license", "ODC Open Database License v1.0"),
    OFL10("OFL-1.0", "http://hl7.org/fhir/spdx-license", "SIL Open Font License 1.0"),
    OFL11("OFL-1.1", "http://hl7.org/fhir/spdx-license", "SIL Open Font License 1.1"),
    OGTSL("OGTSL", "http://hl7.org/fhir/spdx-license", "Open Group Test Suite License"),
    OLDAP11("OLDAP-1.1", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v1.1"),
    OLDAP12("OLDAP-1.2", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v1.2"),
    OLDAP13("OLDAP-1.3", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v1.3"),
    OLDAP14("OLDAP-1.4", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v1.4"),
    OLDAP201("OLDAP-2.0.1", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.0.1"),
    /**
     * The parenthesised text belongs to the display only; the code is still OLDAP-2.0.
     */
    OLDAP20("OLDAP-2.0", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.0 (or possibly 2.0A and 2.0B)"),
    OLDAP21("OLDAP-2.1", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.1"),
    OLDAP221("OLDAP-2.2.1", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.2.1"),
    OLDAP222("OLDAP-2.2.2", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License 2.2.2"),
    OLDAP22("OLDAP-2.2", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.2"),
    OLDAP23("OLDAP-2.3", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.3"),
    OLDAP24("OLDAP-2.4", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.4"),
    OLDAP25("OLDAP-2.5", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.5"),
    OLDAP26("OLDAP-2.6", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.6"),
    OLDAP27("OLDAP-2.7", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.7"),
    OLDAP28("OLDAP-2.8", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.8"),
    OML("OML", "http://hl7.org/fhir/spdx-license", "Open Market License"),
    OpenSSL("OpenSSL", "http://hl7.org/fhir/spdx-license", "OpenSSL License"),
    OPL10("OPL-1.0", "http://hl7.org/fhir/spdx-license", "Open Public License v1.0"),
    OSETPL21("OSET-PL-2.1", "http://hl7.org/fhir/spdx-license", "OSET Public License version 2.1"),
    OSL10("OSL-1.0", "http://hl7.org/fhir/spdx-license", "Open Software License 1.0"),
    OSL11("OSL-1.1", "http://hl7.org/fhir/spdx-license", "Open Software License 1.1"),
    OSL20("OSL-2.0", "http://hl7.org/fhir/spdx-license", "Open Software License 2.0"),
    OSL21("OSL-2.1", "http://hl7.org/fhir/spdx-license", "Open Software License 2.1"),
    OSL30("OSL-3.0", "http://hl7.org/fhir/spdx-license", "Open Software License 3.0"),
    PDDL10("PDDL-1.0", "http://hl7.org/fhir/spdx-license", "ODC Public Domain Dedication & License 1.0"),
    PHP30("PHP-3.0", "http://hl7.org/fhir/spdx-license", "PHP License v3.0"),
    PHP301("PHP-3.01", "http://hl7.org/fhir/spdx-license", "PHP License v3.01"),
    Plexus("Plexus", "http://hl7.org/fhir/spdx-license", "Plexus Classworlds License"),
    PostgreSQL("PostgreSQL", "http://hl7.org/fhir/spdx-license", "PostgreSQL License"),
    Psfrag("psfrag", "http://hl7.org/fhir/spdx-license", "psfrag License"),
    Psutils("psutils", "http://hl7.org/fhir/spdx-license", "psutils License"),
    Python20("Python-2.0", "http://hl7.org/fhir/spdx-license", "Python License 2.0"),
    Qhull("Qhull", "http://hl7.org/fhir/spdx-license", "Qhull License"),
    QPL10("QPL-1.0", "http://hl7.org/fhir/spdx-license", "Q Public License 1.0"),
    Rdisc("Rdisc", "http://hl7.org/fhir/spdx-license", "Rdisc License"),
    RHeCos11("RHeCos-1.1", "http://hl7.org/fhir/spdx-license", "Red Hat eCos Public License v1.1"),
    RPL11("RPL-1.1", "http://hl7.org/fhir/spdx-license", "Reciprocal Public License 1.1"),
    RPL15("RPL-1.5", "http://hl7.org/fhir/spdx-license", "Reciprocal Public License 1.5"),
    RPSL10("RPSL-1.0", "http://hl7.org/fhir/spdx-license", "RealNetworks Public Source License v1.0"),
    RSAMD("RSA-MD", "http://hl7.org/fhir/spdx-license", "RSA Message-Digest License"),
    RSCPL("RSCPL", "http://hl7.org/fhir/spdx-license", "Ricoh Source Code Public License"),
    Ruby("Ruby", "http://hl7.org/fhir/spdx-license", "Ruby License"),
    SAXPD("SAX-PD", "http://hl7.org/fhir/spdx-license", "Sax Public Domain Notice"),
    Saxpath("Saxpath", "http://hl7.org/fhir/spdx-license", "Saxpath License"),
    SCEA("SCEA", "http://hl7.org/fhir/spdx-license", "SCEA Shared Source License"),
    Sendmail("Sendmail", "http://hl7.org/fhir/spdx-license", "Sendmail License"),
    SGIB10("SGI-B-1.0", "http://hl7.org/fhir/spdx-license", "SGI Free Software License B v1.0"),
    SGIB11("SGI-B-1.1", "http://hl7.org/fhir/spdx-license", "SGI Free Software License B v1.1"),
    SGIB20("SGI-B-2.0", "http://hl7.org/fhir/spdx-license", "SGI Free Software License B v2.0"),
    SimPL20("SimPL-2.0", "http://hl7.org/fhir/spdx-license", "Simple Public License 2.0"),
    SISSL12("SISSL-1.2", "http://hl7.org/fhir/spdx-license", "Sun Industry Standards Source License v1.2"),
    /**
     * The code has no version number, while SISSL-1.2 above is a separate constant with its own
     * code.
     */
    SISSL("SISSL", "http://hl7.org/fhir/spdx-license", "Sun Industry Standards Source License v1.1"),
    Sleepycat("Sleepycat", "http://hl7.org/fhir/spdx-license", "Sleepycat License"),
    SMLNJ("SMLNJ", "http://hl7.org/fhir/spdx-license", "Standard ML of New Jersey License"),
    SMPPL("SMPPL", "http://hl7.org/fhir/spdx-license", "Secure Messaging Protocol Public License"),
    SNIA("SNIA", "http://hl7.org/fhir/spdx-license", "SNIA Public License 1.1"),
    Spencer86("Spencer-86", "http://hl7.org/fhir/spdx-license", "Spencer License 86"),
    Spencer94("Spencer-94", "http://hl7.org/fhir/spdx-license", "Spencer License 94"),
    Spencer99("Spencer-99", "http://hl7.org/fhir/spdx-license", "Spencer License 99"),
    SPL10("SPL-1.0", "http://hl7.org/fhir/spdx-license", "Sun Public License v1.0"),
    SugarCRM113("SugarCRM-1.1.3", "http://hl7.org/fhir/spdx-license", "SugarCRM Public License v1.1.3"),
    SWL("SWL", "http://hl7.org/fhir/spdx-license", "Scheme Widget Library (SWL) Software License Agreement"),
    TCL("TCL", "http://hl7.org/fhir/spdx-license", "TCL/TK License"),
    TCPWrappers("TCP-wrappers", "http://hl7.org/fhir/spdx-license", "TCP Wrappers License"),
    TMate("TMate", "http://hl7.org/fhir/spdx-license", "TMate Open Source License"),
    TORQUE11("TORQUE-1.1", "http://hl7.org/fhir/spdx-license", "TORQUE v2.5+ Software License v1.1"),
    TOSL("TOSL", "http://hl7.org/fhir/spdx-license", "Trusster Open Source License"),
    UnicodeDFS2015("Unicode-DFS-2015", "http://hl7.org/fhir/spdx-license", "Unicode License Agreement - Data Files and Software (2015)"),
    UnicodeDFS2016("Unicode-DFS-2016", "http://hl7.org/fhir/spdx-license", "Unicode License Agreement - Data Files and Software (2016)"),
    UnicodeTOU("Unicode-TOU", "http://hl7.org/fhir/spdx-license", "Unicode Terms of Use"),
    Unlicense("Unlicense", "http://hl7.org/fhir/spdx-license", "The Unlicense"),
    UPL10("UPL-1.0", "http://hl7.org/fhir/spdx-license", "Universal Permissive License v1.0"),
    Vim("Vim", "http://hl7.org/fhir/spdx-license", "Vim License"),
    VOSTROM("VOSTROM", "http://hl7.org/fhir/spdx-license", "VOSTROM Public License for Open Source"),
    VSL10("VSL-1.0", "http://hl7.org/fhir/spdx-license", "Vovida Software License v1.0"),
    W3C19980720("W3C-19980720", "http://hl7.org/fhir/spdx-license", "W3C Software Notice and License (1998-07-20)"),
    W3C20150513("W3C-20150513", "http://hl7.org/fhir/spdx-license", "W3C Software Notice and Document License (2015-05-13)"),
    /**
     * W3C and the two dated W3C codes above are distinct entries, and each is matched only by its
     * full code.
     */
    W3C("W3C", "http://hl7.org/fhir/spdx-license", "W3C Software Notice and License (2002-12-31)"),
    Watcom10("Watcom-1.0", "http://hl7.org/fhir/spdx-license", "Sybase Open Watcom Public License 1.0"),
    Wsuipa("Wsuipa", "http://hl7.org/fhir/spdx-license", "Wsuipa License"),
    WTFPL("WTFPL", "http://hl7.org/fhir/spdx-license", "Do What The F*ck You Want To Public License"),
    X11("X11", "http://hl7.org/fhir/spdx-license", "X11 License"),
    Xerox("Xerox", "http://hl7.org/fhir/spdx-license", "Xerox License"),
    XFree8611("XFree86-1.1", "http://hl7.org/fhir/spdx-license", "XFree86 License 1.1"),
    Xinetd("xinetd", "http://hl7.org/fhir/spdx-license", "xinetd License"),
    Xnet("Xnet", "http://hl7.org/fhir/spdx-license", "X.Net License"),
    Xpp("xpp", "http://hl7.org/fhir/spdx-license", "XPP License"),
    XSkat("XSkat", "http://hl7.org/fhir/spdx-license", "XSkat License"),
    YPL10("YPL-1.0", "http://hl7.org/fhir/spdx-license", "Yahoo! Public License v1.0"),
    YPL11("YPL-1.1", "http://hl7.org/fhir/spdx-license", "Yahoo! Public License v1.1"),
    Zed("Zed", "http://hl7.org/fhir/spdx-license", "Zed License"),
    Zend20("Zend-2.0", "http://hl7.org/fhir/spdx-license", "Zend License v2.0"),
    Zimbra13("Zimbra-1.3", "http://hl7.org/fhir/spdx-license", "Zimbra Public License v1.3"),
    Zimbra14("Zimbra-1.4", "http://hl7.org/fhir/spdx-license", "Zimbra Public License v1.4"),
    /**
     * This lowercase code and Zlib on the next line differ in more than case, and fromCode treats
     * both exactly as written.
     */
    ZlibAcknowledgement("zlib-acknowledgement", "http://hl7.org/fhir/spdx-license", "zlib/libpng License with Acknowledgement"),
    Zlib("Zlib", "http://hl7.org/fhir/spdx-license", "zlib License"),
    ZPL11("ZPL-1.1", "http://hl7.org/fhir/spdx-license", "Zope Public License 1.1"),
    ZPL20("ZPL-2.0", "http://hl7.org/fhir/spdx-license", "Zope Public License 2.0"),
    /**
     * The semicolon ends the constant list, so the members below can follow.
     */
    ZPL21("ZPL-2.1", "http://hl7.org/fhir/spdx-license", "Zope Public License 2.1");

    /**
     * Returns the wire code, so printing Apache20 yields Apache-2.0.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the code: MIT gives MIT and Apache-2.0 gives Apache20,
       * while mit, apache-2.0 or an empty string throw IllegalArgumentException. A new constant
       * needs a matching branch added here, or its code will throw.
       */
      public fun fromCode(code: kotlin.String): SPDXLicense =
        when (code) {
          "not-open-source" -> NotOpenSource
          "0BSD" -> _0BSD
          "AAL" -> AAL
          "Abstyles" -> Abstyles
          "Adobe-2006" -> Adobe2006
          "Adobe-Glyph" -> AdobeGlyph
          "ADSL" -> ADSL
          "AFL-1.1" -> AFL11
          "AFL-1.2" -> AFL12
          "AFL-2.0" -> AFL20
          "AFL-2.1" -> AFL21
          "AFL-3.0" -> AFL30
          "Afmparse" -> Afmparse
          "AGPL-1.0-only" -> AGPL10Only
          "AGPL-1.0-or-later" -> AGPL10OrLater
          "AGPL-3.0-only" -> AGPL30Only
          "AGPL-3.0-or-later" -> AGPL30OrLater
          "Aladdin" -> Aladdin
          "AMDPLPA" -> AMDPLPA
          "AML" -> AML
          "AMPAS" -> AMPAS
          "ANTLR-PD" -> ANTLRPD
          "Apache-1.0" -> Apache10
          "Apache-1.1" -> Apache11
          "Apache-2.0" -> Apache20
          "APAFML" -> APAFML
          "APL-1.0" -> APL10
          "APSL-1.0" -> APSL10
          "APSL-1.1" -> APSL11
          "APSL-1.2" -> APSL12
          "APSL-2.0" -> APSL20
          "Artistic-1.0-cl8" -> Artistic10Cl8
          "Artistic-1.0-Perl" -> Artistic10Perl
          "Artistic-1.0" -> Artistic10
          "Artistic-2.0" -> Artistic20
          "Bahyph" -> Bahyph
          "Barr" -> Barr
          "Beerware" -> Beerware
          "BitTorrent-1.0" -> BitTorrent10
          "BitTorrent-1.1" -> BitTorrent11
          "Borceux" -> Borceux
          "BSD-1-Clause" -> BSD1Clause
          "BSD-2-Clause-FreeBSD" -> BSD2ClauseFreeBSD
          "BSD-2-Clause-NetBSD" -> BSD2ClauseNetBSD
          "BSD-2-Clause-Patent" -> BSD2ClausePatent
          "BSD-2-Clause" -> BSD2Clause
          "BSD-3-Clause-Attribution" -> BSD3ClauseAttribution
          "BSD-3-Clause-Clear" -> BSD3ClauseClear
          "BSD-3-Clause-LBNL" -> BSD3ClauseLBNL
          "BSD-3-Clause-No-Nuclear-License-2014" -> BSD3ClauseNoNuclearLicense2014
          "BSD-3-Clause-No-Nuclear-License" -> BSD3ClauseNoNuclearLicense
          "BSD-3-Clause-No-Nuclear-Warranty" -> BSD3ClauseNoNuclearWarranty
          "BSD-3-Clause" -> BSD3Clause
          "BSD-4-Clause-UC" -> BSD4ClauseUC
          "BSD-4-Clause" -> BSD4Clause
          "BSD-Protection" -> BSDProtection
          "BSD-Source-Code" -> BSDSourceCode
          "BSL-1.0" -> BSL10
          "bzip2-1.0.5" -> Bzip2105
          "bzip2-1.0.6" -> Bzip2106
          "Caldera" -> Caldera
          "CATOSL-1.1" -> CATOSL11
          "CC-BY-1.0" -> CCBY10
          "CC-BY-2.0" -> CCBY20
          "CC-BY-2.5" -> CCBY25
          "CC-BY-3.0" -> CCBY30
          "CC-BY-4.0" -> CCBY40
          "CC-BY-NC-1.0" -> CCBYNC10
          "CC-BY-NC-2.0" -> CCBYNC20
          "CC-BY-NC-2.5" -> CCBYNC25
          "CC-BY-NC-3.0" -> CCBYNC30
          "CC-BY-NC-4.0" -> CCBYNC40
          "CC-BY-NC-ND-1.0" -> CCBYNCND10
          "CC-BY-NC-ND-2.0" -> CCBYNCND20
          "CC-BY-NC-ND-2.5" -> CCBYNCND25
          "CC-BY-NC-ND-3.0" -> CCBYNCND30
          "CC-BY-NC-ND-4.0" -> CCBYNCND40
          "CC-BY-NC-SA-1.0" -> CCBYNCSA10
          "CC-BY-NC-SA-2.0" -> CCBYNCSA20
          "CC-BY-NC-SA-2.5" -> CCBYNCSA25
          "CC-BY-NC-SA-3.0" -> CCBYNCSA30
          "CC-BY-NC-SA-4.0" -> CCBYNCSA40
          "CC-BY-ND-1.0" -> CCBYND10
          "CC-BY-ND-2.0" -> CCBYND20
          "CC-BY-ND-2.5" -> CCBYND25
          "CC-BY-ND-3.0" -> CCBYND30
          "CC-BY-ND-4.0" -> CCBYND40
          "CC-BY-SA-1.0" -> CCBYSA10
          "CC-BY-SA-2.0" -> CCBYSA20
          "CC-BY-SA-2.5" -> CCBYSA25
          "CC-BY-SA-3.0" -> CCBYSA30
          "CC-BY-SA-4.0" -> CCBYSA40
          "CC0-1.0" -> CC010
          "CDDL-1.0" -> CDDL10
          "CDDL-1.1" -> CDDL11
          "CDLA-Permissive-1.0" -> CDLAPermissive10
          "CDLA-Sharing-1.0" -> CDLASharing10
          "CECILL-1.0" -> CECILL10
          "CECILL-1.1" -> CECILL11
          "CECILL-2.0" -> CECILL20
          "CECILL-2.1" -> CECILL21
          "CECILL-B" -> CECILLB
          "CECILL-C" -> CECILLC
          "ClArtistic" -> ClArtistic
          "CNRI-Jython" -> CNRIJython
          "CNRI-Python-GPL-Compatible" -> CNRIPythonGPLCompatible
          "CNRI-Python" -> CNRIPython
          "Condor-1.1" -> Condor11
          "CPAL-1.0" -> CPAL10
          "CPL-1.0" -> CPL10
          "CPOL-1.02" -> CPOL102
          "Crossword" -> Crossword
          "CrystalStacker" -> CrystalStacker
          "CUA-OPL-1.0" -> CUAOPL10
          "Cube" -> Cube
          "curl" -> Curl
          "D-FSL-1.0" -> DFSL10
          "diffmark" -> Diffmark
          "DOC" -> DOC
          "Dotseqn" -> Dotseqn
          "DSDP" -> DSDP
          "dvipdfm" -> Dvipdfm
          "ECL-1.0" -> ECL10
          "ECL-2.0" -> ECL20
          "EFL-1.0" -> EFL10
          "EFL-2.0" -> EFL20
          "eGenix" -> EGenix
          "Entessa" -> Entessa
          "EPL-1.0" -> EPL10
          "EPL-2.0" -> EPL20
          "ErlPL-1.1" -> ErlPL11
          "EUDatagrid" -> EUDatagrid
          "EUPL-1.0" -> EUPL10
          "EUPL-1.1" -> EUPL11
          "EUPL-1.2" -> EUPL12
          "Eurosym" -> Eurosym
          "Fair" -> Fair
          "Frameworx-1.0" -> Frameworx10
          "FreeImage" -> FreeImage
          "FSFAP" -> FSFAP
          "FSFUL" -> FSFUL
          "FSFULLR" -> FSFULLR
          "FTL" -> FTL
          "GFDL-1.1-only" -> GFDL11Only
          "GFDL-1.1-or-later" -> GFDL11OrLater
          "GFDL-1.2-only" -> GFDL12Only
          "GFDL-1.2-or-later" -> GFDL12OrLater
          "GFDL-1.3-only" -> GFDL13Only
          "GFDL-1.3-or-later" -> GFDL13OrLater
          "Giftware" -> Giftware
          "GL2PS" -> GL2PS
          "Glide" -> Glide
          "Glulxe" -> Glulxe
          "gnuplot" -> Gnuplot
          "GPL-1.0-only" -> GPL10Only
          "GPL-1.0-or-later" -> GPL10OrLater
          "GPL-2.0-only" -> GPL20Only
          "GPL-2.0-or-later" -> GPL20OrLater
          "GPL-3.0-only" -> GPL30Only
          "GPL-3.0-or-later" -> GPL30OrLater
          "gSOAP-1.3b" -> GSOAP13b
          "HaskellReport" -> HaskellReport
          "HPND" -> HPND
          "IBM-pibs" -> IBMPibs
          "ICU" -> ICU
          "IJG" -> IJG
          "ImageMagick" -> ImageMagick
          "iMatix" -> IMatix
          "Imlib2" -> Imlib2
          "Info-ZIP" -> InfoZIP
          "Intel-ACPI" -> IntelACPI
          "Intel" -> Intel
          "Interbase-1.0" -> Interbase10
          "IPA" -> IPA
          "IPL-1.0" -> IPL10
          "ISC" -> ISC
          "JasPer-2.0" -> JasPer20
          "JSON" -> JSON
          "LAL-1.2" -> LAL12
          "LAL-1.3" -> LAL13
          "Latex2e" -> Latex2e
          "Leptonica" -> Leptonica
          "LGPL-2.0-only" -> LGPL20Only
          "LGPL-2.0-or-later" -> LGPL20OrLater
          "LGPL-2.1-only" -> LGPL21Only
          "LGPL-2.1-or-later" -> LGPL21OrLater
          "LGPL-3.0-only" -> LGPL30Only
          "LGPL-3.0-or-later" -> LGPL30OrLater
          "LGPLLR" -> LGPLLR
          "Libpng" -> Libpng
          "libtiff" -> Libtiff
          "LiLiQ-P-1.1" -> LiLiQP11
          "LiLiQ-R-1.1" -> LiLiQR11
          "LiLiQ-Rplus-1.1" -> LiLiQRplus11
          "Linux-OpenIB" -> LinuxOpenIB
          "LPL-1.0" -> LPL10
          "LPL-1.02" -> LPL102
          "LPPL-1.0" -> LPPL10
          "LPPL-1.1" -> LPPL11
          "LPPL-1.2" -> LPPL12
          "LPPL-1.3a" -> LPPL13a
          "LPPL-1.3c" -> LPPL13c
          "MakeIndex" -> MakeIndex
          "MirOS" -> MirOS
          "MIT-0" -> MIT0
          "MIT-advertising" -> MITAdvertising
          "MIT-CMU" -> MITCMU
          "MIT-enna" -> MITEnna
          "MIT-feh" -> MITFeh
          "MIT" -> MIT
          "MITNFA" -> MITNFA
          "Motosoto" -> Motosoto
          "mpich2" -> Mpich2
          "MPL-1.0" -> MPL10
          "MPL-1.1" -> MPL11
          "MPL-2.0-no-copyleft-exception" -> MPL20NoCopyleftException
          "MPL-2.0" -> MPL20
          "MS-PL" -> MSPL
          "MS-RL" -> MSRL
          "MTLL" -> MTLL
          "Multics" -> Multics
          "Mup" -> Mup
          "NASA-1.3" -> NASA13
          "Naumen" -> Naumen
          "NBPL-1.0" -> NBPL10
          "NCSA" -> NCSA
          "Net-SNMP" -> NetSNMP
          "NetCDF" -> NetCDF
          "Newsletr" -> Newsletr
          "NGPL" -> NGPL
          "NLOD-1.0" -> NLOD10
          "NLPL" -> NLPL
          "Nokia" -> Nokia
          "NOSL" -> NOSL
          "Noweb" -> Noweb
          "NPL-1.0" -> NPL10
          "NPL-1.1" -> NPL11
          "NPOSL-3.0" -> NPOSL30
          "NRL" -> NRL
          "NTP" -> NTP
          "OCCT-PL" -> OCCTPL
          "OCLC-2.0" -> OCLC20
          "ODbL-1.0" -> ODbL10
          "OFL-1.0" -> OFL10
          "OFL-1.1" -> OFL11
          "OGTSL" -> OGTSL
          "OLDAP-1.1" -> OLDAP11
          "OLDAP-1.2" -> OLDAP12
          "OLDAP-1.3" -> OLDAP13
          "OLDAP-1.4" -> OLDAP14
          "OLDAP-2.0.1" -> OLDAP201
          "OLDAP-2.0" -> OLDAP20
          "OLDAP-2.1" -> OLDAP21
          "OLDAP-2.2.1" -> OLDAP221
          "OLDAP-2.2.2" -> OLDAP222
          "OLDAP-2.2" -> OLDAP22
          "OLDAP-2.3" -> OLDAP23
          "OLDAP-2.4" -> OLDAP24
          "OLDAP-2.5" -> OLDAP25
          "OLDAP-2.6" -> OLDAP26
          "OLDAP-2.7" -> OLDAP27
          "OLDAP-2.8" -> OLDAP28
          "OML" -> OML
          "OpenSSL" -> OpenSSL
          "OPL-1.0" -> OPL10
          "OSET-PL-2.1" -> OSETPL21
          "OSL-1.0" -> OSL10
          "OSL-1.1" -> OSL11
          "OSL-2.0" -> OSL20
          "OSL-2.1" -> OSL21
          "OSL-3.0" -> OSL30
          "PDDL-1.0" -> PDDL10
          "PHP-3.0" -> PHP30
          "PHP-3.01" -> PHP301
          "Plexus" -> Plexus
          "PostgreSQL" -> PostgreSQL
          "psfrag" -> Psfrag
          "psutils" -> Psutils
          "Python-2.0" -> Python20
          "Qhull" -> Qhull
          "QPL-1.0" -> QPL10
          "Rdisc" -> Rdisc
          "RHeCos-1.1" -> RHeCos11
          "RPL-1.1" -> RPL11
          "RPL-1.5" -> RPL15
          "RPSL-1.0" -> RPSL10
          "RSA-MD" -> RSAMD
          "RSCPL" -> RSCPL
          "Ruby" -> Ruby
          "SAX-PD" -> SAXPD
          "Saxpath" -> Saxpath
          "SCEA" -> SCEA
          "Sendmail" -> Sendmail
          "SGI-B-1.0" -> SGIB10
          "SGI-B-1.1" -> SGIB11
          "SGI-B-2.0" -> SGIB20
          "SimPL-2.0" -> SimPL20
          "SISSL-1.2" -> SISSL12
          "SISSL" -> SISSL
          "Sleepycat" -> Sleepycat
          "SMLNJ" -> SMLNJ
          "SMPPL" -> SMPPL
          "SNIA" -> SNIA
          "Spencer-86" -> Spencer86
          "Spencer-94" -> Spencer94
          "Spencer-99" -> Spencer99
          "SPL-1.0" -> SPL10
          "SugarCRM-1.1.3" -> SugarCRM113
          "SWL" -> SWL
          "TCL" -> TCL
          "TCP-wrappers" -> TCPWrappers
          "TMate" -> TMate
          "TORQUE-1.1" -> TORQUE11
          "TOSL" -> TOSL
          "Unicode-DFS-2015" -> UnicodeDFS2015
          "Unicode-DFS-2016" -> UnicodeDFS2016
          "Unicode-TOU" -> UnicodeTOU
          "Unlicense" -> Unlicense
          "UPL-1.0" -> UPL10
          "Vim" -> Vim
          "VOSTROM" -> VOSTROM
          "VSL-1.0" -> VSL10
          "W3C-19980720" -> W3C19980720
          "W3C-20150513" -> W3C20150513
          "W3C" -> W3C
          "Watcom-1.0" -> Watcom10
          "Wsuipa" -> Wsuipa
          "WTFPL" -> WTFPL
          "X11" -> X11
          "Xerox" -> Xerox
          "XFree86-1.1" -> XFree8611
          "xinetd" -> Xinetd
          "Xnet" -> Xnet
          "xpp" -> Xpp
          "XSkat" -> XSkat
          "YPL-1.0" -> YPL10
          "YPL-1.1" -> YPL11
          "Zed" -> Zed
          "Zend-2.0" -> Zend20
          "Zimbra-1.3" -> Zimbra13
          "Zimbra-1.4" -> Zimbra14
          "zlib-acknowledgement" -> ZlibAcknowledgement
          "Zlib" -> Zlib
          "ZPL-1.1" -> ZPL11
          "ZPL-2.0" -> ZPL20
          "ZPL-2.1" -> ZPL21
          else -> throw IllegalArgumentException("Unknown code $code for enum SPDXLicense")
        }
    }
  }

  // The five constructor arguments are the fields without defaults. url, name and packageId become
  // builders, while status and the fhirVersion list are passed as the same objects. The apply
  // block then copies the optional fields, turning each list into a new MutableList of builders
  // and each nested backbone element into its own builder tree.
  public override fun toBuilder(): Builder =
    Builder(url.toBuilder(), name.toBuilder(), status, packageId.toBuilder(), fhirVersion).apply {
      id = this@ImplementationGuide.id
      meta = this@ImplementationGuide.meta?.toBuilder()
      implicitRules = this@ImplementationGuide.implicitRules?.toBuilder()
      language = this@ImplementationGuide.language?.toBuilder()
      text = this@ImplementationGuide.text?.toBuilder()
      // The fully qualified type in the matching Builder field marks these as the model's
      // resources, not the nested Definition or Manifest Resource classes.
      contained = this@ImplementationGuide.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ImplementationGuide.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ImplementationGuide.modifierExtension.map { it.toBuilder() }.toMutableList()
      version = this@ImplementationGuide.version?.toBuilder()
      title = this@ImplementationGuide.title?.toBuilder()
      experimental = this@ImplementationGuide.experimental?.toBuilder()
      date = this@ImplementationGuide.date?.toBuilder()
      publisher = this@ImplementationGuide.publisher?.toBuilder()
      contact = this@ImplementationGuide.contact.map { it.toBuilder() }.toMutableList()
      description = this@ImplementationGuide.description?.toBuilder()
      useContext = this@ImplementationGuide.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@ImplementationGuide.jurisdiction.map { it.toBuilder() }.toMutableList()
      copyright = this@ImplementationGuide.copyright?.toBuilder()
      // license has no builder form, so instance and builder share the same Enumeration value.
      license = this@ImplementationGuide.license
      dependsOn = this@ImplementationGuide.dependsOn.map { it.toBuilder() }.toMutableList()
      global = this@ImplementationGuide.global.map { it.toBuilder() }.toMutableList()
      // Converts the whole definition subtree, including the recursive page tree, but only when a
      // definition is present.
      definition = this@ImplementationGuide.definition?.toBuilder()
      manifest = this@ImplementationGuide.manifest?.toBuilder()
    }

  // Required fields are constructor parameters. fhirVersion is a read-only List of Enumerations,
  // so it is replaced by assigning a new list rather than edited in place. A plain class that
  // subclasses DomainResource.Builder, and build overrides the base method.
  public class Builder(
    public var url: Uri.Builder,
    public var name: String.Builder,
    public var status: Enumeration<PublicationStatus>,
    public var packageId: Id.Builder,
    public var fhirVersion: List<Enumeration<FHIRVersion>>,
  ) : DomainResource.Builder() {
    /**
     * A plain text id, copied as is with no builder.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Written with the full package name so that it names the model's resource builder type, not
     * the nested Definition or Manifest Resource builder.
     */
    public var contained: MutableList<dev.ohs.fhir.model.r4.Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var version: String.Builder? = null

    public var title: String.Builder? = null

    public var experimental: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var copyright: Markdown.Builder? = null

    public var license: Enumeration<ImplementationGuide.SPDXLicense>? = null

    public var dependsOn: MutableList<ImplementationGuide.DependsOn.Builder> = mutableListOf()

    public var global: MutableList<ImplementationGuide.Global.Builder> = mutableListOf()

    /**
     * Left null, the built guide has no definition. When set, its resource list and any page tree
     * are built along with the guide.
     */
    public var definition: ImplementationGuide.Definition.Builder? = null

    public var manifest: ImplementationGuide.Manifest.Builder? = null

    /**
     * Builds every nested builder from its current state. url, name and packageId are always
     * built, while the optional builders are built only when set. status, license and fhirVersion
     * go into the result unchanged, and each builder list keeps its order.
     */
    public override fun build(): ImplementationGuide =
      ImplementationGuide(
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
        title = title?.build(),
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        copyright = copyright?.build(),
        packageId = packageId.build(),
        license = license,
        fhirVersion = fhirVersion,
        dependsOn = dependsOn.map { it.build() },
        global = global.map { it.build() },
        definition = definition?.build(),
        manifest = manifest?.build(),
      )
  }
}
