/*
 * Models an implementation guide as an immutable tree of data classes, each paired with a mutable
 * Builder. toBuilder walks down the tree and turns every nested element into its builder. build
 * walks back up, calling build on each child, so a round trip produces a newly built tree.
 * Required properties without defaults are constructor parameters of both the data class and its
 * Builder. Choice types and Enumeration values pass through without conversion. Three enums map
 * code strings to constants and back, and each type is read and written by the serializer named in
 * its annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionGroupingSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionPageNameSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionPageSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionParameterSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionResourceExampleSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionResourceSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionTemplateSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDependsOnSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideGlobalSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideManifestPageSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideManifestResourceExampleSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideManifestResourceSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideManifestSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A set of rules about how FHIR is used. */
@SerialName("ImplementationGuide")
@Serializable(with = ImplementationGuideSerializer::class)
data class ImplementationGuide(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<dev.ohs.fhir.model.r4b.Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri,
  val version: String? = null,
  val name: String,
  val title: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: dev.ohs.fhir.model.r4b.Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val copyright: Markdown? = null,
  val packageId: Id,
  val license: Enumeration<ImplementationGuide.SPDXLicense>? = null,
  val fhirVersion: List<Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRVersion>> = emptyList(),
  val dependsOn: List<ImplementationGuide.DependsOn> = emptyList(),
  val global: List<ImplementationGuide.Global> = emptyList(),
  val definition: ImplementationGuide.Definition? = null,
  val manifest: ImplementationGuide.Manifest? = null,
) : DomainResource() {
  // url, name, status and packageId are the only properties without defaults, so they seed the
  // Builder constructor; everything else is assigned afterwards inside also. Each list is rebuilt
  // with map and toMutableList, which gives the builder its own lists, so edits there never reach
  // this instance's lists. Nullable elements use ?. so an absent value stays null in the builder
  // instead of throwing.
  override fun toBuilder(): Builder = Builder(url.toBuilder(), name.toBuilder(), status, packageId.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.title = title?.toBuilder()
    b.experimental = experimental?.toBuilder()
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.copyright = copyright?.toBuilder()
    // license is an Enumeration kept as it is: the builder holds the same object rather than a
    // builder for it, and it stays null when the guide has no license.
    b.license = license
    // The fhirVersion entries are Enumeration values without builders, so only the list itself is
    // copied. Both the guide and the builder then refer to the same entry objects.
    b.fhirVersion = fhirVersion.toMutableList()
    // Each DependsOn and Global entry becomes its own builder, so a caller can change, for
    // example, one dependency's version through b.dependsOn[0] before rebuilding.
    b.dependsOn = dependsOn.map { it.toBuilder() }.toMutableList()
    b.global = global.map { it.toBuilder() }.toMutableList()
    // definition and manifest recurse: their own toBuilder converts their nested lists and
    // children in the same way, down to the leaves of the page tree.
    b.definition = definition?.toBuilder()
    b.manifest = manifest?.toBuilder()
  }

  // The four constructor parameters mirror the required properties, so a Builder cannot be created
  // without them. They are vars, so they can be replaced later but never set to null.
  open class Builder(
    open var url: Uri.Builder,
    open var name: String.Builder,
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var packageId: Id.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String with no builder. The model-typed fields use the package's String
     * type, as the String.Builder fields show.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Qualified to name the package-level Resource type, which keeps it apart from the nested
     * Definition.Resource and Manifest.Resource classes.
     */
    open var contained: MutableList<dev.ohs.fhir.model.r4b.Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var version: String.Builder? = null
    open var title: String.Builder? = null
    /**
     * Qualified to pick the model Boolean type over kotlin.Boolean and the Example.Boolean
     * variants nested in this file.
     */
    open var experimental: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var copyright: Markdown.Builder? = null
    /**
     * Unlike most fields, license and fhirVersion hold finished Enumeration values, so callers
     * assign them directly instead of filling in a nested builder.
     */
    open var license: Enumeration<ImplementationGuide.SPDXLicense>? = null
    open var fhirVersion: MutableList<Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRVersion>> = mutableListOf()
    /**
     * Entries are nested builders. A DependsOn.Builder added here becomes a DependsOn value only
     * when the guide's build runs.
     */
    open var dependsOn: MutableList<ImplementationGuide.DependsOn.Builder> = mutableListOf()
    open var global: MutableList<ImplementationGuide.Global.Builder> = mutableListOf()
    /**
     * Both start null. A guide built without setting them has null definition and manifest, not
     * empty ones.
     */
    open var definition: ImplementationGuide.Definition.Builder? = null
    open var manifest: ImplementationGuide.Manifest.Builder? = null

    /**
     * Named arguments are evaluated in the order written, so nested builds run top to bottom
     * through the list. fhirVersion is copied with toList, so the built guide does not share the
     * builder's MutableList, and later changes to the builder's list do not reach a guide already
     * built.
     */
    override fun build(): ImplementationGuide = ImplementationGuide(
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
      fhirVersion = fhirVersion.toList(),
      dependsOn = dependsOn.map { it.build() },
      global = global.map { it.build() },
      definition = definition?.build(),
      manifest = manifest?.build(),
    )
  }

  // Collects the guide's groupings, resources, page tree, parameters and templates. Every property
  // has a default, so Definition() with no arguments is a valid, empty definition.
  @Serializable(with = ImplementationGuideDefinitionSerializer::class)
  data class Definition(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val grouping: List<ImplementationGuide.Definition.Grouping> = emptyList(),
    val resource: List<ImplementationGuide.Definition.Resource> = emptyList(),
    val page: ImplementationGuide.Definition.Page? = null,
    val parameter: List<ImplementationGuide.Definition.Parameter> = emptyList(),
    val template: List<ImplementationGuide.Definition.Template> = emptyList(),
  ) : BackboneElement() {
    /**
     * There are no required properties, so Builder() takes no arguments. page is the root of a
     * recursive tree, and its toBuilder converts the whole subtree.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.grouping = grouping.map { it.toBuilder() }.toMutableList()
      b.resource = resource.map { it.toBuilder() }.toMutableList()
      b.page = page?.toBuilder()
      b.parameter = parameter.map { it.toBuilder() }.toMutableList()
      b.template = template.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Starts empty: calling build on a fresh Builder gives a Definition with empty lists and a
     * null page.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var grouping: MutableList<ImplementationGuide.Definition.Grouping.Builder> = mutableListOf()
      open var resource: MutableList<ImplementationGuide.Definition.Resource.Builder> = mutableListOf()
      open var page: ImplementationGuide.Definition.Page.Builder? = null
      open var parameter: MutableList<ImplementationGuide.Definition.Parameter.Builder> = mutableListOf()
      open var template: MutableList<ImplementationGuide.Definition.Template.Builder> = mutableListOf()

      /**
       * Each element builder is built in list order, so the built lists keep the builder's order.
       * Reordering builder entries therefore reorders the result.
       */
      open fun build(): ImplementationGuide.Definition = ImplementationGuide.Definition(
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

    /**
     * A named group. name is required and description is optional.
     */
    @Serializable(with = ImplementationGuideDefinitionGroupingSerializer::class)
    data class Grouping(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val name: String,
      val description: String? = null,
    ) : BackboneElement() {
      /**
       * name seeds the constructor; description stays null in the builder when it is absent.
       */
      open fun toBuilder(): Builder = Builder(name.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.description = description?.toBuilder()
      }

      /**
       * name is a constructor var, so it can be replaced but cannot be null. The other fields
       * start empty or null.
       */
      open class Builder(
        open var name: String.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var description: String.Builder? = null

        /**
         * Builds name and any description into a new Grouping, with lists copied by map.
         */
        open fun build(): ImplementationGuide.Definition.Grouping = ImplementationGuide.Definition.Grouping(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          description = description?.build(),
        )
      }
    }

    /**
     * Pages nest: page holds child pages of this same type, so the page tree can be any depth.
     * name is a choice between a Url and a Reference, and generation holds a GuidePageGeneration
     * Enumeration. name, title and generation are required.
     */
    @Serializable(with = ImplementationGuideDefinitionPageSerializer::class)
    data class Page(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val name: ImplementationGuide.Definition.Page.Name,
      val title: String,
      val generation: Enumeration<ImplementationGuide.GuidePageGeneration>,
      val page: List<ImplementationGuide.Definition.Page> = emptyList(),
    ) : BackboneElement() {
      /**
       * name and generation have no builders and go into the constructor unchanged; only title and
       * the child pages are converted. page.map calls toBuilder on each child, which in turn
       * converts its own children, so the recursion goes as deep as the tree is nested.
       */
      open fun toBuilder(): Builder = Builder(name, title.toBuilder(), generation).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.page = page.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Takes the three required values. name and generation are stored as finished values, while
       * title is a builder.
       */
      open class Builder(
        open var name: ImplementationGuide.Definition.Page.Name,
        open var title: String.Builder,
        open var generation: Enumeration<ImplementationGuide.GuidePageGeneration>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var page: MutableList<ImplementationGuide.Definition.Page.Builder> = mutableListOf()

        /**
         * Child builders are built depth first. For example, a root page with two children, each
         * with one grandchild, makes four nested build calls below the root, and each level's list
         * keeps the builder's order.
         */
        open fun build(): ImplementationGuide.Definition.Page = ImplementationGuide.Definition.Page(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name,
          title = title.build(),
          generation = generation,
          page = page.map { it.build() },
        )
      }

      /**
       * Holds the page's name as exactly one of Url or Reference. The serializer named in the
       * annotation reads and writes it.
       */
      @Serializable(with = ImplementationGuideDefinitionPageNameSerializer::class)
      sealed interface Name {
        /**
         * Each helper returns null instead of throwing when the value is the other variant, so
         * callers can write name.asUrl()?.value.
         */
        fun asUrl(): ImplementationGuide.Definition.Page.Name.Url? = this as? ImplementationGuide.Definition.Page.Name.Url
        fun asReference(): ImplementationGuide.Definition.Page.Name.Reference? = this as? ImplementationGuide.Definition.Page.Name.Reference

        /**
         * Inside Name, the plain names Url and Reference refer to these variants, so the wrapped
         * model types have to be written with their package.
         */
        data class Url(val value: dev.ohs.fhir.model.r4b.Url) : ImplementationGuide.Definition.Page.Name
        data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ImplementationGuide.Definition.Page.Name

        companion object {
          /**
           * urlValue wins when both are set: from(u, r) gives Url(u) and drops r. from(null, r)
           * gives Reference(r), and from(null, null) gives null. A null result cannot be stored in
           * Page.name, which is non-nullable.
           */
          fun from(
            urlValue: dev.ohs.fhir.model.r4b.Url?,
            referenceValue: dev.ohs.fhir.model.r4b.Reference?,
          ): ImplementationGuide.Definition.Page.Name? = when {
            urlValue != null -> ImplementationGuide.Definition.Page.Name.Url(urlValue)
            referenceValue != null -> ImplementationGuide.Definition.Page.Name.Reference(referenceValue)
            else -> null
          }
        }
      }
    }

    /**
     * Pairs a GuideParameterCode Enumeration with a string value; both are required.
     */
    @Serializable(with = ImplementationGuideDefinitionParameterSerializer::class)
    data class Parameter(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: Enumeration<ImplementationGuide.GuideParameterCode>,
      val value: String,
    ) : BackboneElement() {
      /**
       * code goes into the Builder as it is, and value is converted to a builder.
       */
      open fun toBuilder(): Builder = Builder(code, value.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Both required values are constructor vars. Only value is a builder.
       */
      open class Builder(
        open var code: Enumeration<ImplementationGuide.GuideParameterCode>,
        open var value: String.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds value and copies the extension lists; code is passed through unchanged.
         */
        open fun build(): ImplementationGuide.Definition.Parameter = ImplementationGuide.Definition.Parameter(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code,
          value = value.build(),
        )
      }
    }

    /**
     * A resource listed in the definition. reference is required. fhirVersion holds Enumeration
     * values with no builders, example is a Boolean-or-Canonical choice, and groupingId is a model
     * Id.
     */
    @Serializable(with = ImplementationGuideDefinitionResourceSerializer::class)
    data class Resource(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val reference: dev.ohs.fhir.model.r4b.Reference,
      val fhirVersion: List<Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRVersion>> = emptyList(),
      val name: String? = null,
      val description: String? = null,
      val example: ImplementationGuide.Definition.Resource.Example? = null,
      val groupingId: Id? = null,
    ) : BackboneElement() {
      /**
       * reference seeds the builder. example and the fhirVersion entries pass through as the same
       * objects, and the other optional fields are converted into builders or stay null.
       */
      open fun toBuilder(): Builder = Builder(reference.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        // Only the list is copied here, because the Enumeration entries have no builders.
        b.fhirVersion = fhirVersion.toMutableList()
        b.name = name?.toBuilder()
        b.description = description?.toBuilder()
        // A finished Example value is stored, not a builder. Switching between Boolean and
        // Canonical means assigning a new variant.
        b.example = example
        b.groupingId = groupingId?.toBuilder()
      }

      /**
       * reference is the only constructor parameter. Every other field is optional and starts null
       * or empty.
       */
      open class Builder(
        open var reference: dev.ohs.fhir.model.r4b.Reference.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var fhirVersion: MutableList<Enumeration<dev.ohs.fhir.model.r4b.terminologies.FHIRVersion>> = mutableListOf()
        open var name: String.Builder? = null
        open var description: String.Builder? = null
        open var example: ImplementationGuide.Definition.Resource.Example? = null
        open var groupingId: Id.Builder? = null

        /**
         * fhirVersion is copied with toList, so the built Resource keeps a list separate from the
         * builder's MutableList.
         */
        open fun build(): ImplementationGuide.Definition.Resource = ImplementationGuide.Definition.Resource(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          reference = reference.build(),
          fhirVersion = fhirVersion.toList(),
          name = name?.build(),
          description = description?.build(),
          example = example,
          groupingId = groupingId?.build(),
        )
      }

      /**
       * Holds the example marker as exactly one of Boolean or Canonical. Inside Example, those
       * names refer to the variants, so the wrapped model types are written with their package.
       */
      @Serializable(with = ImplementationGuideDefinitionResourceExampleSerializer::class)
      sealed interface Example {
        /**
         * Each cast helper returns null for the other variant rather than throwing.
         */
        fun asBoolean(): ImplementationGuide.Definition.Resource.Example.Boolean? = this as? ImplementationGuide.Definition.Resource.Example.Boolean
        fun asCanonical(): ImplementationGuide.Definition.Resource.Example.Canonical? = this as? ImplementationGuide.Definition.Resource.Example.Canonical

        data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : ImplementationGuide.Definition.Resource.Example
        data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : ImplementationGuide.Definition.Resource.Example

        companion object {
          /**
           * exampleBoolean is checked first: from(b, c) gives Boolean(b) and drops c. from(null,
           * c) gives Canonical(c), and from(null, null) gives null, which matches the nullable
           * example field.
           */
          fun from(
            exampleBoolean: dev.ohs.fhir.model.r4b.Boolean?,
            exampleCanonical: dev.ohs.fhir.model.r4b.Canonical?,
          ): ImplementationGuide.Definition.Resource.Example? = when {
            exampleBoolean != null -> ImplementationGuide.Definition.Resource.Example.Boolean(exampleBoolean)
            exampleCanonical != null -> ImplementationGuide.Definition.Resource.Example.Canonical(exampleCanonical)
            else -> null
          }
        }
      }
    }

    /**
     * A template entry. code and source are required, and scope is optional.
     */
    @Serializable(with = ImplementationGuideDefinitionTemplateSerializer::class)
    data class Template(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: Code,
      val source: String,
      val scope: String? = null,
    ) : BackboneElement() {
      /**
       * code and source seed the constructor; scope stays null in the builder when it is absent.
       */
      open fun toBuilder(): Builder = Builder(code.toBuilder(), source.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.scope = scope?.toBuilder()
      }

      /**
       * The two required values are constructor vars. Only scope and the extension lists are
       * optional.
       */
      open class Builder(
        open var code: Code.Builder,
        open var source: String.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var scope: String.Builder? = null

        /**
         * Builds code, source and any scope into a new Template.
         */
        open fun build(): ImplementationGuide.Definition.Template = ImplementationGuide.Definition.Template(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          source = source.build(),
          scope = scope?.build(),
        )
      }
    }
  }

  // A dependency entry. uri is a Canonical and the only required property; packageId and version
  // may both be absent.
  @Serializable(with = ImplementationGuideDependsOnSerializer::class)
  data class DependsOn(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val uri: dev.ohs.fhir.model.r4b.Canonical,
    val packageId: Id? = null,
    val version: String? = null,
  ) : BackboneElement() {
    /**
     * uri seeds the builder. packageId and version are converted only when present and otherwise
     * stay null.
     */
    open fun toBuilder(): Builder = Builder(uri.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.packageId = packageId?.toBuilder()
      b.version = version?.toBuilder()
    }

    /**
     * uri is required at construction. The remaining fields start null or as empty lists.
     */
    open class Builder(
      open var uri: dev.ohs.fhir.model.r4b.Canonical.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var packageId: Id.Builder? = null
      open var version: String.Builder? = null

      /**
       * Builds uri and any optional parts into a new DependsOn. Extension lists are copied by map.
       */
      open fun build(): ImplementationGuide.DependsOn = ImplementationGuide.DependsOn(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        uri = uri.build(),
        packageId = packageId?.build(),
        version = version?.build(),
      )
    }
  }

  // Pairs a ResourceType Enumeration with a Canonical profile; both are required.
  @Serializable(with = ImplementationGuideGlobalSerializer::class)
  data class Global(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
    val profile: dev.ohs.fhir.model.r4b.Canonical,
  ) : BackboneElement() {
    /**
     * type goes into the Builder unchanged because it has no builder, while profile is converted.
     */
    open fun toBuilder(): Builder = Builder(type, profile.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Both required values are constructor vars. type is stored as a finished Enumeration.
     */
    open class Builder(
      open var type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
      open var profile: dev.ohs.fhir.model.r4b.Canonical.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds profile and copies the extension lists; type is passed through unchanged.
       */
      open fun build(): ImplementationGuide.Global = ImplementationGuide.Global(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type,
        profile = profile.build(),
      )
    }
  }

  // The values that Page.generation can hold. Each constant carries its wire code, the code system
  // URI and a display title.
  enum class GuidePageGeneration(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Html("html", "http://hl7.org/fhir/guide-page-generation", "HTML"),
    Markdown("markdown", "http://hl7.org/fhir/guide-page-generation", "Markdown"),
    Xml("xml", "http://hl7.org/fhir/guide-page-generation", "XML"),
    Generated("generated", "http://hl7.org/fhir/guide-page-generation", "Generated"),
    ;

    /**
     * String templates print the code. For example, "$Html" gives html, while name gives Html.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and is case-sensitive: only "html" maps to Html, and "HTML"
       * throws IllegalArgumentException. The built-in valueOf instead expects the constant name.
       */
      fun fromCode(code: kotlin.String): GuidePageGeneration =
        when (code) {
          "html" -> Html
          "markdown" -> Markdown
          "xml" -> Xml
          "generated" -> Generated
          else -> throw IllegalArgumentException("Unknown code $code for enum GuidePageGeneration")
        }
    }
  }

  // The values that Parameter.code can hold. Underscored constant names stand for hyphenated
  // codes, for example Path_Tx_Cache for path-tx-cache.
  enum class GuideParameterCode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Apply("apply", "http://hl7.org/fhir/guide-parameter-code", "Apply Metadata Value"),
    Path_Resource("path-resource", "http://hl7.org/fhir/guide-parameter-code", "Resource Path"),
    Path_Pages("path-pages", "http://hl7.org/fhir/guide-parameter-code", "Pages Path"),
    Path_Tx_Cache("path-tx-cache", "http://hl7.org/fhir/guide-parameter-code", "Terminology Cache Path"),
    Expansion_Parameter("expansion-parameter", "http://hl7.org/fhir/guide-parameter-code", "Expansion Profile"),
    Rule_Broken_Links("rule-broken-links", "http://hl7.org/fhir/guide-parameter-code", "Broken Links Rule"),
    Generate_Xml("generate-xml", "http://hl7.org/fhir/guide-parameter-code", "Generate XML"),
    Generate_Json("generate-json", "http://hl7.org/fhir/guide-parameter-code", "Generate JSON"),
    Generate_Turtle("generate-turtle", "http://hl7.org/fhir/guide-parameter-code", "Generate Turtle"),
    Html_Template("html-template", "http://hl7.org/fhir/guide-parameter-code", "HTML Template"),
    ;

    /**
     * Printing a constant gives its code, so fromCode(Path_Pages.toString()) returns Path_Pages.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup by code. An unknown or wrongly cased code, such as "Apply",
       * throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): GuideParameterCode =
        when (code) {
          "apply" -> Apply
          "path-resource" -> Path_Resource
          "path-pages" -> Path_Pages
          "path-tx-cache" -> Path_Tx_Cache
          "expansion-parameter" -> Expansion_Parameter
          "rule-broken-links" -> Rule_Broken_Links
          "generate-xml" -> Generate_Xml
          "generate-json" -> Generate_Json
          "generate-turtle" -> Generate_Turtle
          "html-template" -> Html_Template
          else -> throw IllegalArgumentException("Unknown code $code for enum GuideParameterCode")
        }
    }
  }

  // Lists the resources, pages, images and other files. Every property has a default, so
  // Manifest() with no arguments is valid. image and other are lists of the model String type.
  @Serializable(with = ImplementationGuideManifestSerializer::class)
  data class Manifest(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val rendering: dev.ohs.fhir.model.r4b.Url? = null,
    val resource: List<ImplementationGuide.Manifest.Resource> = emptyList(),
    val page: List<ImplementationGuide.Manifest.Page> = emptyList(),
    val image: List<String> = emptyList(),
    val other: List<String> = emptyList(),
  ) : BackboneElement() {
    /**
     * There are no required properties, so Builder() takes no arguments. Every nested list is
     * converted element by element into builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.rendering = rendering?.toBuilder()
      b.resource = resource.map { it.toBuilder() }.toMutableList()
      b.page = page.map { it.toBuilder() }.toMutableList()
      // Each image and other entry becomes its own String.Builder, so one entry can be edited in
      // place before rebuilding.
      b.image = image.map { it.toBuilder() }.toMutableList()
      b.other = other.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Starts with null rendering and empty lists; calling build right away gives an empty
     * Manifest.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var rendering: dev.ohs.fhir.model.r4b.Url.Builder? = null
      open var resource: MutableList<ImplementationGuide.Manifest.Resource.Builder> = mutableListOf()
      open var page: MutableList<ImplementationGuide.Manifest.Page.Builder> = mutableListOf()
      open var image: MutableList<String.Builder> = mutableListOf()
      open var other: MutableList<String.Builder> = mutableListOf()

      /**
       * Builds each list in order and rendering only when it is set. The built lists are new
       * read-only lists.
       */
      open fun build(): ImplementationGuide.Manifest = ImplementationGuide.Manifest(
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

    /**
     * A page in the manifest. name is required, title is optional, and anchor is a list of model
     * Strings that may be empty.
     */
    @Serializable(with = ImplementationGuideManifestPageSerializer::class)
    data class Page(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val name: String,
      val title: String? = null,
      val anchor: List<String> = emptyList(),
    ) : BackboneElement() {
      /**
       * name seeds the constructor, and each anchor becomes its own builder in the same order.
       */
      open fun toBuilder(): Builder = Builder(name.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.title = title?.toBuilder()
        b.anchor = anchor.map { it.toBuilder() }.toMutableList()
      }

      /**
       * name is the only constructor parameter. Title and anchors are optional.
       */
      open class Builder(
        open var name: String.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var title: String.Builder? = null
        open var anchor: MutableList<String.Builder> = mutableListOf()

        /**
         * Builds name, any title and every anchor, keeping anchor order.
         */
        open fun build(): ImplementationGuide.Manifest.Page = ImplementationGuide.Manifest.Page(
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
     * A resource in the manifest. reference is required, example is a Boolean-or-Canonical choice,
     * and relativePath is an optional Url.
     */
    @Serializable(with = ImplementationGuideManifestResourceSerializer::class)
    data class Resource(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val reference: dev.ohs.fhir.model.r4b.Reference,
      val example: ImplementationGuide.Manifest.Resource.Example? = null,
      val relativePath: dev.ohs.fhir.model.r4b.Url? = null,
    ) : BackboneElement() {
      /**
       * example passes through as the same object because it has no builder; relativePath is
       * converted only when present.
       */
      open fun toBuilder(): Builder = Builder(reference.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.example = example
        b.relativePath = relativePath?.toBuilder()
      }

      /**
       * reference is required at construction. example is stored as a finished choice value.
       */
      open class Builder(
        open var reference: dev.ohs.fhir.model.r4b.Reference.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var example: ImplementationGuide.Manifest.Resource.Example? = null
        open var relativePath: dev.ohs.fhir.model.r4b.Url.Builder? = null

        /**
         * Builds reference and any relativePath; example is passed through unchanged.
         */
        open fun build(): ImplementationGuide.Manifest.Resource = ImplementationGuide.Manifest.Resource(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          reference = reference.build(),
          example = example,
          relativePath = relativePath?.build(),
        )
      }

      /**
       * Has the same shape as Definition.Resource.Example but is a distinct type with its own
       * serializer, so values of one cannot be assigned where the other is expected.
       */
      @Serializable(with = ImplementationGuideManifestResourceExampleSerializer::class)
      sealed interface Example {
        /**
         * Each cast helper returns null when the value holds the other variant.
         */
        fun asBoolean(): ImplementationGuide.Manifest.Resource.Example.Boolean? = this as? ImplementationGuide.Manifest.Resource.Example.Boolean
        fun asCanonical(): ImplementationGuide.Manifest.Resource.Example.Canonical? = this as? ImplementationGuide.Manifest.Resource.Example.Canonical

        data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : ImplementationGuide.Manifest.Resource.Example
        data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : ImplementationGuide.Manifest.Resource.Example

        companion object {
          /**
           * booleanValue is checked first: from(b, c) gives Boolean(b). from(null, c) gives
           * Canonical(c), and from(null, null) gives null.
           */
          fun from(
            booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
            canonicalValue: dev.ohs.fhir.model.r4b.Canonical?,
          ): ImplementationGuide.Manifest.Resource.Example? = when {
            booleanValue != null -> ImplementationGuide.Manifest.Resource.Example.Boolean(booleanValue)
            canonicalValue != null -> ImplementationGuide.Manifest.Resource.Example.Canonical(canonicalValue)
            else -> null
          }
        }
      }
    }
  }

  // The values that license can hold. code is the identifier as written on the wire and often
  // differs from the constant name, for example Apache-2.0 for Apache_2_0, because hyphens and
  // dots cannot appear in Kotlin identifiers. The ordinal follows declaration order, so inserting
  // a constant shifts the ordinals of every later one.
  enum class SPDXLicense(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Maps the lowercase code not-open-source, whose display reads Not open source.
     */
    Not_Open_Source("not-open-source", "http://hl7.org/fhir/spdx-license", "Not open source"),
    /**
     * The constant has a leading underscore because a Kotlin identifier cannot begin with a digit.
     * The code keeps the digit, as 0BSD.
     */
    _0BSD("0BSD", "http://hl7.org/fhir/spdx-license", "BSD Zero Clause License"),
    AAL("AAL", "http://hl7.org/fhir/spdx-license", "Attribution Assurance License"),
    Abstyles("Abstyles", "http://hl7.org/fhir/spdx-license", "Abstyles License"),
    Adobe_2006("Adobe-2006", "http://hl7.org/fhir/spdx-license", "Adobe Systems Incorporated Source Code License Agreement"),
    Adobe_Glyph("Adobe-Glyph", "http://hl7.org/fhir/spdx-license", "Adobe Glyph List License"),
    ADSL("ADSL", "http://hl7.org/fhir/spdx-license", "Amazon Digital Services License"),
    AFL_1_1("AFL-1.1", "http://hl7.org/fhir/spdx-license", "Academic Free License v1.1"),
    AFL_1_2("AFL-1.2", "http://hl7.org/fhir/spdx-license", "Academic Free License v1.2"),
    AFL_2_0("AFL-2.0", "http://hl7.org/fhir/spdx-license", "Academic Free License v2.0"),
    AFL_2_1("AFL-2.1", "http://hl7.org/fhir/spdx-license", "Academic Free License v2.1"),
    AFL_3_0("AFL-3.0", "http://hl7.org/fhir/spdx-license", "Academic Free License v3.0"),
    Afmparse("Afmparse", "http://hl7.org/fhir/spdx-license", "Afmparse License"),
    /**
     * The -only and -or-later codes are separate constants. fromCode matches whole strings, so
     * AGPL-1.0 without a suffix throws.
     */
    AGPL_1_0_Only("AGPL-1.0-only", "http://hl7.org/fhir/spdx-license", "Affero General Public License v1.0 only"),
    AGPL_1_0_Or_Later("AGPL-1.0-or-later", "http://hl7.org/fhir/spdx-license", "Affero General Public License v1.0 or later"),
    AGPL_3_0_Only("AGPL-3.0-only", "http://hl7.org/fhir/spdx-license", "GNU Affero General Public License v3.0 only"),
    AGPL_3_0_Or_Later("AGPL-3.0-or-later", "http://hl7.org/fhir/spdx-license", "GNU Affero General Public License v3.0 or later"),
    Aladdin("Aladdin", "http://hl7.org/fhir/spdx-license", "Aladdin Free Public License"),
    AMDPLPA("AMDPLPA", "http://hl7.org/fhir/spdx-license", "AMD's plpa_map.c License"),
    AML("AML", "http://hl7.org/fhir/spdx-license", "Apple MIT License"),
    AMPAS("AMPAS", "http://hl7.org/fhir/spdx-license", "Academy of Motion Picture Arts and Sciences BSD"),
    ANTLR_PD("ANTLR-PD", "http://hl7.org/fhir/spdx-license", "ANTLR Software Rights Notice"),
    Apache_1_0("Apache-1.0", "http://hl7.org/fhir/spdx-license", "Apache License 1.0"),
    Apache_1_1("Apache-1.1", "http://hl7.org/fhir/spdx-license", "Apache License 1.1"),
    Apache_2_0("Apache-2.0", "http://hl7.org/fhir/spdx-license", "Apache License 2.0"),
    APAFML("APAFML", "http://hl7.org/fhir/spdx-license", "Adobe Postscript AFM License"),
    APL_1_0("APL-1.0", "http://hl7.org/fhir/spdx-license", "Adaptive Public License 1.0"),
    APSL_1_0("APSL-1.0", "http://hl7.org/fhir/spdx-license", "Apple Public Source License 1.0"),
    APSL_1_1("APSL-1.1", "http://hl7.org/fhir/spdx-license", "Apple Public Source License 1.1"),
    APSL_1_2("APSL-1.2", "http://hl7.org/fhir/spdx-license", "Apple Public Source License 1.2"),
    APSL_2_0("APSL-2.0", "http://hl7.org/fhir/spdx-license", "Apple Public Source License 2.0"),
    /**
     * The Kotlin name capitalises Cl8 but the code keeps the lowercase cl8, so
     * fromCode("Artistic-1.0-CL8") throws.
     */
    Artistic_1_0_Cl8("Artistic-1.0-cl8", "http://hl7.org/fhir/spdx-license", "Artistic License 1.0 w/clause 8"),
    Artistic_1_0_Perl("Artistic-1.0-Perl", "http://hl7.org/fhir/spdx-license", "Artistic License 1.0 (Perl)"),
    Artistic_1_0("Artistic-1.0", "http://hl7.org/fhir/spdx-license", "Artistic License 1.0"),
    Artistic_2_0("Artistic-2.0", "http://hl7.org/fhir/spdx-license", "Artistic License 2.0"),
    Bahyph("Bahyph", "http://hl7.org/fhir/spdx-license", "Bahyph License"),
    Barr("Barr", "http://hl7.org/fhir/spdx-license", "Barr License"),
    Beerware("Beerware", "http://hl7.org/fhir/spdx-license", "Beerware License"),
    BitTorrent_1_0("BitTorrent-1.0", "http://hl7.org/fhir/spdx-license", "BitTorrent Open Source License v1.0"),
    BitTorrent_1_1("BitTorrent-1.1", "http://hl7.org/fhir/spdx-license", "BitTorrent Open Source License v1.1"),
    Borceux("Borceux", "http://hl7.org/fhir/spdx-license", "Borceux license"),
    BSD_1_Clause("BSD-1-Clause", "http://hl7.org/fhir/spdx-license", "BSD 1-Clause License"),
    BSD_2_Clause_FreeBSD("BSD-2-Clause-FreeBSD", "http://hl7.org/fhir/spdx-license", "BSD 2-Clause FreeBSD License"),
    BSD_2_Clause_NetBSD("BSD-2-Clause-NetBSD", "http://hl7.org/fhir/spdx-license", "BSD 2-Clause NetBSD License"),
    BSD_2_Clause_Patent("BSD-2-Clause-Patent", "http://hl7.org/fhir/spdx-license", "BSD-2-Clause Plus Patent License"),
    /**
     * The display string contains escaped double quotes, which stay part of the title.
     */
    BSD_2_Clause("BSD-2-Clause", "http://hl7.org/fhir/spdx-license", "BSD 2-Clause \"Simplified\" License"),
    BSD_3_Clause_Attribution("BSD-3-Clause-Attribution", "http://hl7.org/fhir/spdx-license", "BSD with attribution"),
    BSD_3_Clause_Clear("BSD-3-Clause-Clear", "http://hl7.org/fhir/spdx-license", "BSD 3-Clause Clear License"),
    BSD_3_Clause_LBNL("BSD-3-Clause-LBNL", "http://hl7.org/fhir/spdx-license", "Lawrence Berkeley National Labs BSD variant license"),
    BSD_3_Clause_No_Nuclear_License_2014("BSD-3-Clause-No-Nuclear-License-2014", "http://hl7.org/fhir/spdx-license", "BSD 3-Clause No Nuclear License 2014"),
    BSD_3_Clause_No_Nuclear_License("BSD-3-Clause-No-Nuclear-License", "http://hl7.org/fhir/spdx-license", "BSD 3-Clause No Nuclear License"),
    BSD_3_Clause_No_Nuclear_Warranty("BSD-3-Clause-No-Nuclear-Warranty", "http://hl7.org/fhir/spdx-license", "BSD 3-Clause No Nuclear Warranty"),
    BSD_3_Clause("BSD-3-Clause", "http://hl7.org/fhir/spdx-license", "BSD 3-Clause \"New\" or \"Revised\" License"),
    BSD_4_Clause_UC("BSD-4-Clause-UC", "http://hl7.org/fhir/spdx-license", "BSD-4-Clause (University of California-Specific)"),
    BSD_4_Clause("BSD-4-Clause", "http://hl7.org/fhir/spdx-license", "BSD 4-Clause \"Original\" or \"Old\" License"),
    BSD_Protection("BSD-Protection", "http://hl7.org/fhir/spdx-license", "BSD Protection License"),
    BSD_Source_Code("BSD-Source-Code", "http://hl7.org/fhir/spdx-license", "BSD Source Code Attribution"),
    BSL_1_0("BSL-1.0", "http://hl7.org/fhir/spdx-license", "Boost Software License 1.0"),
    /**
     * The constant starts with a capital letter but the code is lowercase bzip2-1.0.5. Only the
     * lowercase form matches in fromCode.
     */
    Bzip2_1_0_5("bzip2-1.0.5", "http://hl7.org/fhir/spdx-license", "bzip2 and libbzip2 License v1.0.5"),
    Bzip2_1_0_6("bzip2-1.0.6", "http://hl7.org/fhir/spdx-license", "bzip2 and libbzip2 License v1.0.6"),
    Caldera("Caldera", "http://hl7.org/fhir/spdx-license", "Caldera License"),
    CATOSL_1_1("CATOSL-1.1", "http://hl7.org/fhir/spdx-license", "Computer Associates Trusted Open Source License 1.1"),
    CC_BY_1_0("CC-BY-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution 1.0 Generic"),
    CC_BY_2_0("CC-BY-2.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution 2.0 Generic"),
    CC_BY_2_5("CC-BY-2.5", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution 2.5 Generic"),
    CC_BY_3_0("CC-BY-3.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution 3.0 Unported"),
    CC_BY_4_0("CC-BY-4.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution 4.0 International"),
    CC_BY_NC_1_0("CC-BY-NC-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial 1.0 Generic"),
    CC_BY_NC_2_0("CC-BY-NC-2.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial 2.0 Generic"),
    CC_BY_NC_2_5("CC-BY-NC-2.5", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial 2.5 Generic"),
    CC_BY_NC_3_0("CC-BY-NC-3.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial 3.0 Unported"),
    CC_BY_NC_4_0("CC-BY-NC-4.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial 4.0 International"),
    CC_BY_NC_ND_1_0("CC-BY-NC-ND-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial No Derivatives 1.0 Generic"),
    CC_BY_NC_ND_2_0("CC-BY-NC-ND-2.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial No Derivatives 2.0 Generic"),
    CC_BY_NC_ND_2_5("CC-BY-NC-ND-2.5", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial No Derivatives 2.5 Generic"),
    CC_BY_NC_ND_3_0("CC-BY-NC-ND-3.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial No Derivatives 3.0 Unported"),
    CC_BY_NC_ND_4_0("CC-BY-NC-ND-4.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial No Derivatives 4.0 International"),
    CC_BY_NC_SA_1_0("CC-BY-NC-SA-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial Share Alike 1.0 Generic"),
    CC_BY_NC_SA_2_0("CC-BY-NC-SA-2.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial Share Alike 2.0 Generic"),
    CC_BY_NC_SA_2_5("CC-BY-NC-SA-2.5", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial Share Alike 2.5 Generic"),
    CC_BY_NC_SA_3_0("CC-BY-NC-SA-3.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial Share Alike 3.0 Unported"),
    CC_BY_NC_SA_4_0("CC-BY-NC-SA-4.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Non Commercial Share Alike 4.0 International"),
    CC_BY_ND_1_0("CC-BY-ND-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution No Derivatives 1.0 Generic"),
    CC_BY_ND_2_0("CC-BY-ND-2.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution No Derivatives 2.0 Generic"),
    CC_BY_ND_2_5("CC-BY-ND-2.5", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution No Derivatives 2.5 Generic"),
    CC_BY_ND_3_0("CC-BY-ND-3.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution No Derivatives 3.0 Unported"),
    CC_BY_ND_4_0("CC-BY-ND-4.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution No Derivatives 4.0 International"),
    CC_BY_SA_1_0("CC-BY-SA-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Share Alike 1.0 Generic"),
    CC_BY_SA_2_0("CC-BY-SA-2.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Share Alike 2.0 Generic"),
    CC_BY_SA_2_5("CC-BY-SA-2.5", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Share Alike 2.5 Generic"),
    CC_BY_SA_3_0("CC-BY-SA-3.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Share Alike 3.0 Unported"),
    CC_BY_SA_4_0("CC-BY-SA-4.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Attribution Share Alike 4.0 International"),
    /**
     * The code contains a zero right after CC, so it is the digit form CC0-1.0 and not the letter
     * O.
     */
    CC0_1_0("CC0-1.0", "http://hl7.org/fhir/spdx-license", "Creative Commons Zero v1.0 Universal"),
    CDDL_1_0("CDDL-1.0", "http://hl7.org/fhir/spdx-license", "Common Development and Distribution License 1.0"),
    CDDL_1_1("CDDL-1.1", "http://hl7.org/fhir/spdx-license", "Common Development and Distribution License 1.1"),
    CDLA_Permissive_1_0("CDLA-Permissive-1.0", "http://hl7.org/fhir/spdx-license", "Community Data License Agreement Permissive 1.0"),
    CDLA_Sharing_1_0("CDLA-Sharing-1.0", "http://hl7.org/fhir/spdx-license", "Community Data License Agreement Sharing 1.0"),
    CECILL_1_0("CECILL-1.0", "http://hl7.org/fhir/spdx-license", "CeCILL Free Software License Agreement v1.0"),
    CECILL_1_1("CECILL-1.1", "http://hl7.org/fhir/spdx-license", "CeCILL Free Software License Agreement v1.1"),
    CECILL_2_0("CECILL-2.0", "http://hl7.org/fhir/spdx-license", "CeCILL Free Software License Agreement v2.0"),
    CECILL_2_1("CECILL-2.1", "http://hl7.org/fhir/spdx-license", "CeCILL Free Software License Agreement v2.1"),
    CECILL_B("CECILL-B", "http://hl7.org/fhir/spdx-license", "CeCILL-B Free Software License Agreement"),
    CECILL_C("CECILL-C", "http://hl7.org/fhir/spdx-license", "CeCILL-C Free Software License Agreement"),
    ClArtistic("ClArtistic", "http://hl7.org/fhir/spdx-license", "Clarified Artistic License"),
    CNRI_Jython("CNRI-Jython", "http://hl7.org/fhir/spdx-license", "CNRI Jython License"),
    CNRI_Python_GPL_Compatible("CNRI-Python-GPL-Compatible", "http://hl7.org/fhir/spdx-license", "CNRI Python Open Source GPL Compatible License Agreement"),
    CNRI_Python("CNRI-Python", "http://hl7.org/fhir/spdx-license", "CNRI Python License"),
    Condor_1_1("Condor-1.1", "http://hl7.org/fhir/spdx-license", "Condor Public License v1.1"),
    CPAL_1_0("CPAL-1.0", "http://hl7.org/fhir/spdx-license", "Common Public Attribution License 1.0"),
    CPL_1_0("CPL-1.0", "http://hl7.org/fhir/spdx-license", "Common Public License 1.0"),
    CPOL_1_02("CPOL-1.02", "http://hl7.org/fhir/spdx-license", "Code Project Open License 1.02"),
    Crossword("Crossword", "http://hl7.org/fhir/spdx-license", "Crossword License"),
    CrystalStacker("CrystalStacker", "http://hl7.org/fhir/spdx-license", "CrystalStacker License"),
    CUA_OPL_1_0("CUA-OPL-1.0", "http://hl7.org/fhir/spdx-license", "CUA Office Public License v1.0"),
    Cube("Cube", "http://hl7.org/fhir/spdx-license", "Cube License"),
    /**
     * The constant is capitalised as Curl but the code is lowercase curl; fromCode("Curl") throws.
     */
    Curl("curl", "http://hl7.org/fhir/spdx-license", "curl License"),
    D_FSL_1_0("D-FSL-1.0", "http://hl7.org/fhir/spdx-license", "Deutsche Freie Software Lizenz"),
    Diffmark("diffmark", "http://hl7.org/fhir/spdx-license", "diffmark license"),
    DOC("DOC", "http://hl7.org/fhir/spdx-license", "DOC License"),
    Dotseqn("Dotseqn", "http://hl7.org/fhir/spdx-license", "Dotseqn License"),
    DSDP("DSDP", "http://hl7.org/fhir/spdx-license", "DSDP License"),
    Dvipdfm("dvipdfm", "http://hl7.org/fhir/spdx-license", "dvipdfm License"),
    ECL_1_0("ECL-1.0", "http://hl7.org/fhir/spdx-license", "Educational Community License v1.0"),
    ECL_2_0("ECL-2.0", "http://hl7.org/fhir/spdx-license", "Educational Community License v2.0"),
    EFL_1_0("EFL-1.0", "http://hl7.org/fhir/spdx-license", "Eiffel Forum License v1.0"),
    EFL_2_0("EFL-2.0", "http://hl7.org/fhir/spdx-license", "Eiffel Forum License v2.0"),
    /**
     * The code keeps its lowercase first letter, eGenix, while the constant capitalises it as
     * EGenix.
     */
    EGenix("eGenix", "http://hl7.org/fhir/spdx-license", "eGenix.com Public License 1.1.0"),
    Entessa("Entessa", "http://hl7.org/fhir/spdx-license", "Entessa Public License v1.0"),
    EPL_1_0("EPL-1.0", "http://hl7.org/fhir/spdx-license", "Eclipse Public License 1.0"),
    EPL_2_0("EPL-2.0", "http://hl7.org/fhir/spdx-license", "Eclipse Public License 2.0"),
    ErlPL_1_1("ErlPL-1.1", "http://hl7.org/fhir/spdx-license", "Erlang Public License v1.1"),
    EUDatagrid("EUDatagrid", "http://hl7.org/fhir/spdx-license", "EU DataGrid Software License"),
    EUPL_1_0("EUPL-1.0", "http://hl7.org/fhir/spdx-license", "European Union Public License 1.0"),
    EUPL_1_1("EUPL-1.1", "http://hl7.org/fhir/spdx-license", "European Union Public License 1.1"),
    EUPL_1_2("EUPL-1.2", "http://hl7.org/fhir/spdx-license", "European Union Public License 1.2"),
    Eurosym("Eurosym", "http://hl7.org/fhir/spdx-license", "Eurosym License"),
    Fair("Fair", "http://hl7.org/fhir/spdx-license", "Fair License"),
    Frameworx_1_0("Frameworx-1.0", "http://hl7.org/fhir/spdx-license", "Frameworx Open License 1.0"),
    FreeImage("FreeImage", "http://hl7.org/fhir/spdx-license", "FreeImage Public License v1.0"),
    FSFAP("FSFAP", "http://hl7.org/fhir/spdx-license", "FSF All Permissive License"),
    FSFUL("FSFUL", "http://hl7.org/fhir/spdx-license", "FSF Unlimited License"),
    FSFULLR("FSFULLR", "http://hl7.org/fhir/spdx-license", "FSF Unlimited License (with License Retention)"),
    FTL("FTL", "http://hl7.org/fhir/spdx-license", "Freetype Project License"),
    GFDL_1_1_Only("GFDL-1.1-only", "http://hl7.org/fhir/spdx-license", "GNU Free Documentation License v1.1 only"),
    GFDL_1_1_Or_Later("GFDL-1.1-or-later", "http://hl7.org/fhir/spdx-license", "GNU Free Documentation License v1.1 or later"),
    GFDL_1_2_Only("GFDL-1.2-only", "http://hl7.org/fhir/spdx-license", "GNU Free Documentation License v1.2 only"),
    GFDL_1_2_Or_Later("GFDL-1.2-or-later", "http://hl7.org/fhir/spdx-license", "GNU Free Documentation License v1.2 or later"),
    GFDL_1_3_Only("GFDL-1.3-only", "http://hl7.org/fhir/spdx-license", "GNU Free Documentation License v1.3 only"),
    GFDL_1_3_Or_Later("GFDL-1.3-or-later", "http://hl7.org/fhir/spdx-license", "GNU Free Documentation License v1.3 or later"),
    Giftware("Giftware", "http://hl7.org/fhir/spdx-license", "Giftware License"),
    GL2PS("GL2PS", "http://hl7.org/fhir/spdx-license", "GL2PS License"),
    Glide("Glide", "http://hl7.org/fhir/spdx-license", "3dfx Glide License"),
    Glulxe("Glulxe", "http://hl7.org/fhir/spdx-license", "Glulxe License"),
    Gnuplot("gnuplot", "http://hl7.org/fhir/spdx-license", "gnuplot License"),
    GPL_1_0_Only("GPL-1.0-only", "http://hl7.org/fhir/spdx-license", "GNU General Public License v1.0 only"),
    GPL_1_0_Or_Later("GPL-1.0-or-later", "http://hl7.org/fhir/spdx-license", "GNU General Public License v1.0 or later"),
    GPL_2_0_Only("GPL-2.0-only", "http://hl7.org/fhir/spdx-license", "GNU General Public License v2.0 only"),
    GPL_2_0_Or_Later("GPL-2.0-or-later", "http://hl7.org/fhir/spdx-license", "GNU General Public License v2.0 or later"),
    GPL_3_0_Only("GPL-3.0-only", "http://hl7.org/fhir/spdx-license", "GNU General Public License v3.0 only"),
    GPL_3_0_Or_Later("GPL-3.0-or-later", "http://hl7.org/fhir/spdx-license", "GNU General Public License v3.0 or later"),
    /**
     * The code is gSOAP-1.3b, with a lowercase first letter and a lowercase version suffix; the
     * constant changes only the first letter.
     */
    GSOAP_1_3b("gSOAP-1.3b", "http://hl7.org/fhir/spdx-license", "gSOAP Public License v1.3b"),
    HaskellReport("HaskellReport", "http://hl7.org/fhir/spdx-license", "Haskell Language Report License"),
    HPND("HPND", "http://hl7.org/fhir/spdx-license", "Historical Permission Notice and Disclaimer"),
    IBM_Pibs("IBM-pibs", "http://hl7.org/fhir/spdx-license", "IBM PowerPC Initialization and Boot Software"),
    ICU("ICU", "http://hl7.org/fhir/spdx-license", "ICU License"),
    IJG("IJG", "http://hl7.org/fhir/spdx-license", "Independent JPEG Group License"),
    ImageMagick("ImageMagick", "http://hl7.org/fhir/spdx-license", "ImageMagick License"),
    /**
     * The code is iMatix, with a lowercase first letter; only that exact spelling maps to IMatix.
     */
    IMatix("iMatix", "http://hl7.org/fhir/spdx-license", "iMatix Standard Function Library Agreement"),
    Imlib2("Imlib2", "http://hl7.org/fhir/spdx-license", "Imlib2 License"),
    Info_ZIP("Info-ZIP", "http://hl7.org/fhir/spdx-license", "Info-ZIP License"),
    Intel_ACPI("Intel-ACPI", "http://hl7.org/fhir/spdx-license", "Intel ACPI Software License Agreement"),
    Intel("Intel", "http://hl7.org/fhir/spdx-license", "Intel Open Source License"),
    Interbase_1_0("Interbase-1.0", "http://hl7.org/fhir/spdx-license", "Interbase Public License v1.0"),
    IPA("IPA", "http://hl7.org/fhir/spdx-license", "IPA Font License"),
    IPL_1_0("IPL-1.0", "http://hl7.org/fhir/spdx-license", "IBM Public License v1.0"),
    ISC("ISC", "http://hl7.org/fhir/spdx-license", "ISC License"),
    JasPer_2_0("JasPer-2.0", "http://hl7.org/fhir/spdx-license", "JasPer License"),
    JSON("JSON", "http://hl7.org/fhir/spdx-license", "JSON License"),
    LAL_1_2("LAL-1.2", "http://hl7.org/fhir/spdx-license", "Licence Art Libre 1.2"),
    LAL_1_3("LAL-1.3", "http://hl7.org/fhir/spdx-license", "Licence Art Libre 1.3"),
    Latex2e("Latex2e", "http://hl7.org/fhir/spdx-license", "Latex2e License"),
    Leptonica("Leptonica", "http://hl7.org/fhir/spdx-license", "Leptonica License"),
    LGPL_2_0_Only("LGPL-2.0-only", "http://hl7.org/fhir/spdx-license", "GNU Library General Public License v2 only"),
    LGPL_2_0_Or_Later("LGPL-2.0-or-later", "http://hl7.org/fhir/spdx-license", "GNU Library General Public License v2 or later"),
    LGPL_2_1_Only("LGPL-2.1-only", "http://hl7.org/fhir/spdx-license", "GNU Lesser General Public License v2.1 only"),
    LGPL_2_1_Or_Later("LGPL-2.1-or-later", "http://hl7.org/fhir/spdx-license", "GNU Lesser General Public License v2.1 or later"),
    LGPL_3_0_Only("LGPL-3.0-only", "http://hl7.org/fhir/spdx-license", "GNU Lesser General Public License v3.0 only"),
    LGPL_3_0_Or_Later("LGPL-3.0-or-later", "http://hl7.org/fhir/spdx-license", "GNU Lesser General Public License v3.0 or later"),
    LGPLLR("LGPLLR", "http://hl7.org/fhir/spdx-license", "Lesser General Public License For Linguistic Resources"),
    Libpng("Libpng", "http://hl7.org/fhir/spdx-license", "libpng License"),
    Libtiff("libtiff", "http://hl7.org/fhir/spdx-license", "libtiff License"),
    /**
     * This display string and the next two contain non-ASCII characters, so the source file must
     * keep its UTF-8 encoding or these titles change.
     */
    LiLiQ_P_1_1("LiLiQ-P-1.1", "http://hl7.org/fhir/spdx-license", "Licence Libre du Québec – Permissive version 1.1"),
    LiLiQ_R_1_1("LiLiQ-R-1.1", "http://hl7.org/fhir/spdx-license", "Licence Libre du Québec – Réciprocité version 1.1"),
    LiLiQ_Rplus_1_1("LiLiQ-Rplus-1.1", "http://hl7.org/fhir/spdx-license", "Licence Libre du Québec – Réciprocité forte version 1.1"),
    Linux_OpenIB("Linux-OpenIB", "http://hl7.org/fhir/spdx-license", "Linux Kernel Variant of OpenIB.org license"),
    LPL_1_0("LPL-1.0", "http://hl7.org/fhir/spdx-license", "Lucent Public License Version 1.0"),
    LPL_1_02("LPL-1.02", "http://hl7.org/fhir/spdx-license", "Lucent Public License v1.02"),
    LPPL_1_0("LPPL-1.0", "http://hl7.org/fhir/spdx-license", "LaTeX Project Public License v1.0"),
    LPPL_1_1("LPPL-1.1", "http://hl7.org/fhir/spdx-license", "LaTeX Project Public License v1.1"),
    LPPL_1_2("LPPL-1.2", "http://hl7.org/fhir/spdx-license", "LaTeX Project Public License v1.2"),
    LPPL_1_3a("LPPL-1.3a", "http://hl7.org/fhir/spdx-license", "LaTeX Project Public License v1.3a"),
    LPPL_1_3c("LPPL-1.3c", "http://hl7.org/fhir/spdx-license", "LaTeX Project Public License v1.3c"),
    MakeIndex("MakeIndex", "http://hl7.org/fhir/spdx-license", "MakeIndex License"),
    MirOS("MirOS", "http://hl7.org/fhir/spdx-license", "MirOS License"),
    MIT_0("MIT-0", "http://hl7.org/fhir/spdx-license", "MIT No Attribution"),
    MIT_Advertising("MIT-advertising", "http://hl7.org/fhir/spdx-license", "Enlightenment License (e16)"),
    MIT_CMU("MIT-CMU", "http://hl7.org/fhir/spdx-license", "CMU License"),
    MIT_Enna("MIT-enna", "http://hl7.org/fhir/spdx-license", "enna License"),
    MIT_Feh("MIT-feh", "http://hl7.org/fhir/spdx-license", "feh License"),
    /**
     * MIT, MIT-0, MIT-CMU and the other MIT- codes are separate constants. Exact matching in
     * fromCode stops MIT from catching the longer codes.
     */
    MIT("MIT", "http://hl7.org/fhir/spdx-license", "MIT License"),
    MITNFA("MITNFA", "http://hl7.org/fhir/spdx-license", "MIT +no-false-attribs license"),
    Motosoto("Motosoto", "http://hl7.org/fhir/spdx-license", "Motosoto License"),
    Mpich2("mpich2", "http://hl7.org/fhir/spdx-license", "mpich2 License"),
    MPL_1_0("MPL-1.0", "http://hl7.org/fhir/spdx-license", "Mozilla Public License 1.0"),
    MPL_1_1("MPL-1.1", "http://hl7.org/fhir/spdx-license", "Mozilla Public License 1.1"),
    /**
     * A distinct code from MPL-2.0; the suffix must be given in full for this constant to match.
     */
    MPL_2_0_No_Copyleft_Exception("MPL-2.0-no-copyleft-exception", "http://hl7.org/fhir/spdx-license", "Mozilla Public License 2.0 (no copyleft exception)"),
    MPL_2_0("MPL-2.0", "http://hl7.org/fhir/spdx-license", "Mozilla Public License 2.0"),
    MS_PL("MS-PL", "http://hl7.org/fhir/spdx-license", "Microsoft Public License"),
    MS_RL("MS-RL", "http://hl7.org/fhir/spdx-license", "Microsoft Reciprocal License"),
    MTLL("MTLL", "http://hl7.org/fhir/spdx-license", "Matrix Template Library License"),
    Multics("Multics", "http://hl7.org/fhir/spdx-license", "Multics License"),
    Mup("Mup", "http://hl7.org/fhir/spdx-license", "Mup License"),
    NASA_1_3("NASA-1.3", "http://hl7.org/fhir/spdx-license", "NASA Open Source Agreement 1.3"),
    Naumen("Naumen", "http://hl7.org/fhir/spdx-license", "Naumen Public License"),
    NBPL_1_0("NBPL-1.0", "http://hl7.org/fhir/spdx-license", "Net Boolean Public License v1"),
    NCSA("NCSA", "http://hl7.org/fhir/spdx-license", "University of Illinois/NCSA Open Source License"),
    Net_SNMP("Net-SNMP", "http://hl7.org/fhir/spdx-license", "Net-SNMP License"),
    NetCDF("NetCDF", "http://hl7.org/fhir/spdx-license", "NetCDF license"),
    Newsletr("Newsletr", "http://hl7.org/fhir/spdx-license", "Newsletr License"),
    NGPL("NGPL", "http://hl7.org/fhir/spdx-license", "Nethack General Public License"),
    NLOD_1_0("NLOD-1.0", "http://hl7.org/fhir/spdx-license", "Norwegian Licence for Open Government Data"),
    NLPL("NLPL", "http://hl7.org/fhir/spdx-license", "No Limit Public License"),
    Nokia("Nokia", "http://hl7.org/fhir/spdx-license", "Nokia Open Source License"),
    NOSL("NOSL", "http://hl7.org/fhir/spdx-license", "Netizen Open Source License"),
    Noweb("Noweb", "http://hl7.org/fhir/spdx-license", "Noweb License"),
    NPL_1_0("NPL-1.0", "http://hl7.org/fhir/spdx-license", "Netscape Public License v1.0"),
    NPL_1_1("NPL-1.1", "http://hl7.org/fhir/spdx-license", "Netscape Public License v1.1"),
    NPOSL_3_0("NPOSL-3.0", "http://hl7.org/fhir/spdx-license", "Non-Profit Open Software License 3.0"),
    NRL("NRL", "http://hl7.org/fhir/spdx-license", "NRL License"),
    NTP("NTP", "http://hl7.org/fhir/spdx-license", "NTP License"),
    OCCT_PL("OCCT-PL", "http://hl7.org/fhir/spdx-license", "Open CASCADE Technology Public License"),
    OCLC_2_0("OCLC-2.0", "http://hl7.org/fhir/spdx-license", "OCLC Research Public License 2.0"),
    ODbL_1_0("ODbL-1.0", "http://hl7.org/fhir/spdx-license", "ODC Open Database License v1.0"),
    OFL_1_0("OFL-1.0", "http://hl7.org/fhir/spdx-license", "SIL Open Font License 1.0"),
    OFL_1_1("OFL-1.1", "http://hl7.org/fhir/spdx-license", "SIL Open Font License 1.1"),
    OGTSL("OGTSL", "http://hl7.org/fhir/spdx-license", "Open Group Test Suite License"),
    OLDAP_1_1("OLDAP-1.1", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v1.1"),
    OLDAP_1_2("OLDAP-1.2", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v1.2"),
    OLDAP_1_3("OLDAP-1.3", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v1.3"),
    OLDAP_1_4("OLDAP-1.4", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v1.4"),
    OLDAP_2_0_1("OLDAP-2.0.1", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.0.1"),
    /**
     * The display title carries a parenthetical note; the code is still the plain OLDAP-2.0.
     */
    OLDAP_2_0("OLDAP-2.0", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.0 (or possibly 2.0A and 2.0B)"),
    OLDAP_2_1("OLDAP-2.1", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.1"),
    OLDAP_2_2_1("OLDAP-2.2.1", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.2.1"),
    OLDAP_2_2_2("OLDAP-2.2.2", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License 2.2.2"),
    OLDAP_2_2("OLDAP-2.2", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.2"),
    OLDAP_2_3("OLDAP-2.3", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.3"),
    OLDAP_2_4("OLDAP-2.4", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.4"),
    OLDAP_2_5("OLDAP-2.5", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.5"),
    OLDAP_2_6("OLDAP-2.6", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.6"),
    OLDAP_2_7("OLDAP-2.7", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.7"),
    OLDAP_2_8("OLDAP-2.8", "http://hl7.org/fhir/spdx-license", "Open LDAP Public License v2.8"),
    OML("OML", "http://hl7.org/fhir/spdx-license", "Open Market License"),
    OpenSSL("OpenSSL", "http://hl7.org/fhir/spdx-license", "OpenSSL License"),
    OPL_1_0("OPL-1.0", "http://hl7.org/fhir/spdx-license", "Open Public License v1.0"),
    OSET_PL_2_1("OSET-PL-2.1", "http://hl7.org/fhir/spdx-license", "OSET Public License version 2.1"),
    OSL_1_0("OSL-1.0", "http://hl7.org/fhir/spdx-license", "Open Software License 1.0"),
    OSL_1_1("OSL-1.1", "http://hl7.org/fhir/spdx-license", "Open Software License 1.1"),
    OSL_2_0("OSL-2.0", "http://hl7.org/fhir/spdx-license", "Open Software License 2.0"),
    OSL_2_1("OSL-2.1", "http://hl7.org/fhir/spdx-license", "Open Software License 2.1"),
    OSL_3_0("OSL-3.0", "http://hl7.org/fhir/spdx-license", "Open Software License 3.0"),
    PDDL_1_0("PDDL-1.0", "http://hl7.org/fhir/spdx-license", "ODC Public Domain Dedication & License 1.0"),
    PHP_3_0("PHP-3.0", "http://hl7.org/fhir/spdx-license", "PHP License v3.0"),
    PHP_3_01("PHP-3.01", "http://hl7.org/fhir/spdx-license", "PHP License v3.01"),
    Plexus("Plexus", "http://hl7.org/fhir/spdx-license", "Plexus Classworlds License"),
    PostgreSQL("PostgreSQL", "http://hl7.org/fhir/spdx-license", "PostgreSQL License"),
    Psfrag("psfrag", "http://hl7.org/fhir/spdx-license", "psfrag License"),
    Psutils("psutils", "http://hl7.org/fhir/spdx-license", "psutils License"),
    Python_2_0("Python-2.0", "http://hl7.org/fhir/spdx-license", "Python License 2.0"),
    Qhull("Qhull", "http://hl7.org/fhir/spdx-license", "Qhull License"),
    QPL_1_0("QPL-1.0", "http://hl7.org/fhir/spdx-license", "Q Public License 1.0"),
    Rdisc("Rdisc", "http://hl7.org/fhir/spdx-license", "Rdisc License"),
    RHeCos_1_1("RHeCos-1.1", "http://hl7.org/fhir/spdx-license", "Red Hat eCos Public License v1.1"),
    RPL_1_1("RPL-1.1", "http://hl7.org/fhir/spdx-license", "Reciprocal Public License 1.1"),
    RPL_1_5("RPL-1.5", "http://hl7.org/fhir/spdx-license", "Reciprocal Public License 1.5"),
    RPSL_1_0("RPSL-1.0", "http://hl7.org/fhir/spdx-license", "RealNetworks Public Source License v1.0"),
    RSA_MD("RSA-MD", "http://hl7.org/fhir/spdx-license", "RSA Message-Digest License"),
    RSCPL("RSCPL", "http://hl7.org/fhir/spdx-license", "Ricoh Source Code Public License"),
    Ruby("Ruby", "http://hl7.org/fhir/spdx-license", "Ruby License"),
    SAX_PD("SAX-PD", "http://hl7.org/fhir/spdx-license", "Sax Public Domain Notice"),
    Saxpath("Saxpath", "http://hl7.org/fhir/spdx-license", "Saxpath License"),
    SCEA("SCEA", "http://hl7.org/fhir/spdx-license", "SCEA Shared Source License"),
    Sendmail("Sendmail", "http://hl7.org/fhir/spdx-license", "Sendmail License"),
    SGI_B_1_0("SGI-B-1.0", "http://hl7.org/fhir/spdx-license", "SGI Free Software License B v1.0"),
    SGI_B_1_1("SGI-B-1.1", "http://hl7.org/fhir/spdx-license", "SGI Free Software License B v1.1"),
    SGI_B_2_0("SGI-B-2.0", "http://hl7.org/fhir/spdx-license", "SGI Free Software License B v2.0"),
    SimPL_2_0("SimPL-2.0", "http://hl7.org/fhir/spdx-license", "Simple Public License 2.0"),
    SISSL_1_2("SISSL-1.2", "http://hl7.org/fhir/spdx-license", "Sun Industry Standards Source License v1.2"),
    /**
     * The bare code SISSL maps here, and its display names v1.1; SISSL-1.2 is a separate constant.
     */
    SISSL("SISSL", "http://hl7.org/fhir/spdx-license", "Sun Industry Standards Source License v1.1"),
    Sleepycat("Sleepycat", "http://hl7.org/fhir/spdx-license", "Sleepycat License"),
    SMLNJ("SMLNJ", "http://hl7.org/fhir/spdx-license", "Standard ML of New Jersey License"),
    SMPPL("SMPPL", "http://hl7.org/fhir/spdx-license", "Secure Messaging Protocol Public License"),
    SNIA("SNIA", "http://hl7.org/fhir/spdx-license", "SNIA Public License 1.1"),
    Spencer_86("Spencer-86", "http://hl7.org/fhir/spdx-license", "Spencer License 86"),
    Spencer_94("Spencer-94", "http://hl7.org/fhir/spdx-license", "Spencer License 94"),
    Spencer_99("Spencer-99", "http://hl7.org/fhir/spdx-license", "Spencer License 99"),
    SPL_1_0("SPL-1.0", "http://hl7.org/fhir/spdx-license", "Sun Public License v1.0"),
    SugarCRM_1_1_3("SugarCRM-1.1.3", "http://hl7.org/fhir/spdx-license", "SugarCRM Public License v1.1.3"),
    SWL("SWL", "http://hl7.org/fhir/spdx-license", "Scheme Widget Library (SWL) Software License Agreement"),
    TCL("TCL", "http://hl7.org/fhir/spdx-license", "TCL/TK License"),
    TCP_Wrappers("TCP-wrappers", "http://hl7.org/fhir/spdx-license", "TCP Wrappers License"),
    TMate("TMate", "http://hl7.org/fhir/spdx-license", "TMate Open Source License"),
    TORQUE_1_1("TORQUE-1.1", "http://hl7.org/fhir/spdx-license", "TORQUE v2.5+ Software License v1.1"),
    TOSL("TOSL", "http://hl7.org/fhir/spdx-license", "Trusster Open Source License"),
    Unicode_DFS_2015("Unicode-DFS-2015", "http://hl7.org/fhir/spdx-license", "Unicode License Agreement - Data Files and Software (2015)"),
    Unicode_DFS_2016("Unicode-DFS-2016", "http://hl7.org/fhir/spdx-license", "Unicode License Agreement - Data Files and Software (2016)"),
    Unicode_TOU("Unicode-TOU", "http://hl7.org/fhir/spdx-license", "Unicode Terms of Use"),
    Unlicense("Unlicense", "http://hl7.org/fhir/spdx-license", "The Unlicense"),
    UPL_1_0("UPL-1.0", "http://hl7.org/fhir/spdx-license", "Universal Permissive License v1.0"),
    Vim("Vim", "http://hl7.org/fhir/spdx-license", "Vim License"),
    VOSTROM("VOSTROM", "http://hl7.org/fhir/spdx-license", "VOSTROM Public License for Open Source"),
    VSL_1_0("VSL-1.0", "http://hl7.org/fhir/spdx-license", "Vovida Software License v1.0"),
    W3C_19980720("W3C-19980720", "http://hl7.org/fhir/spdx-license", "W3C Software Notice and License (1998-07-20)"),
    W3C_20150513("W3C-20150513", "http://hl7.org/fhir/spdx-license", "W3C Software Notice and Document License (2015-05-13)"),
    /**
     * Three W3C codes, one bare and two with numeric suffixes, are kept apart by exact matching.
     */
    W3C("W3C", "http://hl7.org/fhir/spdx-license", "W3C Software Notice and License (2002-12-31)"),
    Watcom_1_0("Watcom-1.0", "http://hl7.org/fhir/spdx-license", "Sybase Open Watcom Public License 1.0"),
    Wsuipa("Wsuipa", "http://hl7.org/fhir/spdx-license", "Wsuipa License"),
    WTFPL("WTFPL", "http://hl7.org/fhir/spdx-license", "Do What The F*ck You Want To Public License"),
    X11("X11", "http://hl7.org/fhir/spdx-license", "X11 License"),
    Xerox("Xerox", "http://hl7.org/fhir/spdx-license", "Xerox License"),
    XFree86_1_1("XFree86-1.1", "http://hl7.org/fhir/spdx-license", "XFree86 License 1.1"),
    Xinetd("xinetd", "http://hl7.org/fhir/spdx-license", "xinetd License"),
    Xnet("Xnet", "http://hl7.org/fhir/spdx-license", "X.Net License"),
    Xpp("xpp", "http://hl7.org/fhir/spdx-license", "XPP License"),
    XSkat("XSkat", "http://hl7.org/fhir/spdx-license", "XSkat License"),
    YPL_1_0("YPL-1.0", "http://hl7.org/fhir/spdx-license", "Yahoo! Public License v1.0"),
    YPL_1_1("YPL-1.1", "http://hl7.org/fhir/spdx-license", "Yahoo! Public License v1.1"),
    Zed("Zed", "http://hl7.org/fhir/spdx-license", "Zed License"),
    Zend_2_0("Zend-2.0", "http://hl7.org/fhir/spdx-license", "Zend License v2.0"),
    Zimbra_1_3("Zimbra-1.3", "http://hl7.org/fhir/spdx-license", "Zimbra Public License v1.3"),
    Zimbra_1_4("Zimbra-1.4", "http://hl7.org/fhir/spdx-license", "Zimbra Public License v1.4"),
    /**
     * The code is lowercase zlib-acknowledgement while Zlib's code is capitalised.
     * fromCode("zlib") therefore throws, and only Zlib matches the plain form.
     */
    Zlib_Acknowledgement("zlib-acknowledgement", "http://hl7.org/fhir/spdx-license", "zlib/libpng License with Acknowledgement"),
    Zlib("Zlib", "http://hl7.org/fhir/spdx-license", "zlib License"),
    ZPL_1_1("ZPL-1.1", "http://hl7.org/fhir/spdx-license", "Zope Public License 1.1"),
    ZPL_2_0("ZPL-2.0", "http://hl7.org/fhir/spdx-license", "Zope Public License 2.0"),
    ZPL_2_1("ZPL-2.1", "http://hl7.org/fhir/spdx-license", "Zope Public License 2.1"),
    /**
     * The semicolon ends the constant list; the members below apply to every constant.
     */
    ;

    /**
     * Printing a constant gives its code, so fromCode(Apache_2_0.toString()) returns Apache_2_0.
     * The name property still gives the Kotlin identifier.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Has one branch per code and matches exactly and case-sensitively. A string that matches no
       * branch throws IllegalArgumentException naming the code. Unlike the built-in valueOf, which
       * expects the constant name (Apache_2_0), this takes the code (Apache-2.0). A new constant
       * needs a matching branch here, or its code cannot be parsed even though toString prints it.
       */
      fun fromCode(code: kotlin.String): SPDXLicense =
        when (code) {
          "not-open-source" -> Not_Open_Source
          "0BSD" -> _0BSD
          "AAL" -> AAL
          "Abstyles" -> Abstyles
          "Adobe-2006" -> Adobe_2006
          "Adobe-Glyph" -> Adobe_Glyph
          "ADSL" -> ADSL
          "AFL-1.1" -> AFL_1_1
          "AFL-1.2" -> AFL_1_2
          "AFL-2.0" -> AFL_2_0
          "AFL-2.1" -> AFL_2_1
          "AFL-3.0" -> AFL_3_0
          "Afmparse" -> Afmparse
          "AGPL-1.0-only" -> AGPL_1_0_Only
          "AGPL-1.0-or-later" -> AGPL_1_0_Or_Later
          "AGPL-3.0-only" -> AGPL_3_0_Only
          "AGPL-3.0-or-later" -> AGPL_3_0_Or_Later
          "Aladdin" -> Aladdin
          "AMDPLPA" -> AMDPLPA
          "AML" -> AML
          "AMPAS" -> AMPAS
          "ANTLR-PD" -> ANTLR_PD
          "Apache-1.0" -> Apache_1_0
          "Apache-1.1" -> Apache_1_1
          "Apache-2.0" -> Apache_2_0
          "APAFML" -> APAFML
          "APL-1.0" -> APL_1_0
          "APSL-1.0" -> APSL_1_0
          "APSL-1.1" -> APSL_1_1
          "APSL-1.2" -> APSL_1_2
          "APSL-2.0" -> APSL_2_0
          "Artistic-1.0-cl8" -> Artistic_1_0_Cl8
          "Artistic-1.0-Perl" -> Artistic_1_0_Perl
          "Artistic-1.0" -> Artistic_1_0
          "Artistic-2.0" -> Artistic_2_0
          "Bahyph" -> Bahyph
          "Barr" -> Barr
          "Beerware" -> Beerware
          "BitTorrent-1.0" -> BitTorrent_1_0
          "BitTorrent-1.1" -> BitTorrent_1_1
          "Borceux" -> Borceux
          "BSD-1-Clause" -> BSD_1_Clause
          "BSD-2-Clause-FreeBSD" -> BSD_2_Clause_FreeBSD
          "BSD-2-Clause-NetBSD" -> BSD_2_Clause_NetBSD
          "BSD-2-Clause-Patent" -> BSD_2_Clause_Patent
          "BSD-2-Clause" -> BSD_2_Clause
          "BSD-3-Clause-Attribution" -> BSD_3_Clause_Attribution
          "BSD-3-Clause-Clear" -> BSD_3_Clause_Clear
          "BSD-3-Clause-LBNL" -> BSD_3_Clause_LBNL
          "BSD-3-Clause-No-Nuclear-License-2014" -> BSD_3_Clause_No_Nuclear_License_2014
          "BSD-3-Clause-No-Nuclear-License" -> BSD_3_Clause_No_Nuclear_License
          "BSD-3-Clause-No-Nuclear-Warranty" -> BSD_3_Clause_No_Nuclear_Warranty
          "BSD-3-Clause" -> BSD_3_Clause
          "BSD-4-Clause-UC" -> BSD_4_Clause_UC
          "BSD-4-Clause" -> BSD_4_Clause
          "BSD-Protection" -> BSD_Protection
          "BSD-Source-Code" -> BSD_Source_Code
          "BSL-1.0" -> BSL_1_0
          "bzip2-1.0.5" -> Bzip2_1_0_5
          "bzip2-1.0.6" -> Bzip2_1_0_6
          "Caldera" -> Caldera
          "CATOSL-1.1" -> CATOSL_1_1
          "CC-BY-1.0" -> CC_BY_1_0
          "CC-BY-2.0" -> CC_BY_2_0
          "CC-BY-2.5" -> CC_BY_2_5
          "CC-BY-3.0" -> CC_BY_3_0
          "CC-BY-4.0" -> CC_BY_4_0
          "CC-BY-NC-1.0" -> CC_BY_NC_1_0
          "CC-BY-NC-2.0" -> CC_BY_NC_2_0
          "CC-BY-NC-2.5" -> CC_BY_NC_2_5
          "CC-BY-NC-3.0" -> CC_BY_NC_3_0
          "CC-BY-NC-4.0" -> CC_BY_NC_4_0
          "CC-BY-NC-ND-1.0" -> CC_BY_NC_ND_1_0
          "CC-BY-NC-ND-2.0" -> CC_BY_NC_ND_2_0
          "CC-BY-NC-ND-2.5" -> CC_BY_NC_ND_2_5
          "CC-BY-NC-ND-3.0" -> CC_BY_NC_ND_3_0
          "CC-BY-NC-ND-4.0" -> CC_BY_NC_ND_4_0
          "CC-BY-NC-SA-1.0" -> CC_BY_NC_SA_1_0
          "CC-BY-NC-SA-2.0" -> CC_BY_NC_SA_2_0
          "CC-BY-NC-SA-2.5" -> CC_BY_NC_SA_2_5
          "CC-BY-NC-SA-3.0" -> CC_BY_NC_SA_3_0
          "CC-BY-NC-SA-4.0" -> CC_BY_NC_SA_4_0
          "CC-BY-ND-1.0" -> CC_BY_ND_1_0
          "CC-BY-ND-2.0" -> CC_BY_ND_2_0
          "CC-BY-ND-2.5" -> CC_BY_ND_2_5
          "CC-BY-ND-3.0" -> CC_BY_ND_3_0
          "CC-BY-ND-4.0" -> CC_BY_ND_4_0
          "CC-BY-SA-1.0" -> CC_BY_SA_1_0
          "CC-BY-SA-2.0" -> CC_BY_SA_2_0
          "CC-BY-SA-2.5" -> CC_BY_SA_2_5
          "CC-BY-SA-3.0" -> CC_BY_SA_3_0
          "CC-BY-SA-4.0" -> CC_BY_SA_4_0
          "CC0-1.0" -> CC0_1_0
          "CDDL-1.0" -> CDDL_1_0
          "CDDL-1.1" -> CDDL_1_1
          "CDLA-Permissive-1.0" -> CDLA_Permissive_1_0
          "CDLA-Sharing-1.0" -> CDLA_Sharing_1_0
          "CECILL-1.0" -> CECILL_1_0
          "CECILL-1.1" -> CECILL_1_1
          "CECILL-2.0" -> CECILL_2_0
          "CECILL-2.1" -> CECILL_2_1
          "CECILL-B" -> CECILL_B
          "CECILL-C" -> CECILL_C
          "ClArtistic" -> ClArtistic
          "CNRI-Jython" -> CNRI_Jython
          "CNRI-Python-GPL-Compatible" -> CNRI_Python_GPL_Compatible
          "CNRI-Python" -> CNRI_Python
          "Condor-1.1" -> Condor_1_1
          "CPAL-1.0" -> CPAL_1_0
          "CPL-1.0" -> CPL_1_0
          "CPOL-1.02" -> CPOL_1_02
          "Crossword" -> Crossword
          "CrystalStacker" -> CrystalStacker
          "CUA-OPL-1.0" -> CUA_OPL_1_0
          "Cube" -> Cube
          "curl" -> Curl
          "D-FSL-1.0" -> D_FSL_1_0
          "diffmark" -> Diffmark
          "DOC" -> DOC
          "Dotseqn" -> Dotseqn
          "DSDP" -> DSDP
          "dvipdfm" -> Dvipdfm
          "ECL-1.0" -> ECL_1_0
          "ECL-2.0" -> ECL_2_0
          "EFL-1.0" -> EFL_1_0
          "EFL-2.0" -> EFL_2_0
          "eGenix" -> EGenix
          "Entessa" -> Entessa
          "EPL-1.0" -> EPL_1_0
          "EPL-2.0" -> EPL_2_0
          "ErlPL-1.1" -> ErlPL_1_1
          "EUDatagrid" -> EUDatagrid
          "EUPL-1.0" -> EUPL_1_0
          "EUPL-1.1" -> EUPL_1_1
          "EUPL-1.2" -> EUPL_1_2
          "Eurosym" -> Eurosym
          "Fair" -> Fair
          "Frameworx-1.0" -> Frameworx_1_0
          "FreeImage" -> FreeImage
          "FSFAP" -> FSFAP
          "FSFUL" -> FSFUL
          "FSFULLR" -> FSFULLR
          "FTL" -> FTL
          "GFDL-1.1-only" -> GFDL_1_1_Only
          "GFDL-1.1-or-later" -> GFDL_1_1_Or_Later
          "GFDL-1.2-only" -> GFDL_1_2_Only
          "GFDL-1.2-or-later" -> GFDL_1_2_Or_Later
          "GFDL-1.3-only" -> GFDL_1_3_Only
          "GFDL-1.3-or-later" -> GFDL_1_3_Or_Later
          "Giftware" -> Giftware
          "GL2PS" -> GL2PS
          "Glide" -> Glide
          "Glulxe" -> Glulxe
          "gnuplot" -> Gnuplot
          "GPL-1.0-only" -> GPL_1_0_Only
          "GPL-1.0-or-later" -> GPL_1_0_Or_Later
          "GPL-2.0-only" -> GPL_2_0_Only
          "GPL-2.0-or-later" -> GPL_2_0_Or_Later
          "GPL-3.0-only" -> GPL_3_0_Only
          "GPL-3.0-or-later" -> GPL_3_0_Or_Later
          "gSOAP-1.3b" -> GSOAP_1_3b
          "HaskellReport" -> HaskellReport
          "HPND" -> HPND
          "IBM-pibs" -> IBM_Pibs
          "ICU" -> ICU
          "IJG" -> IJG
          "ImageMagick" -> ImageMagick
          "iMatix" -> IMatix
          "Imlib2" -> Imlib2
          "Info-ZIP" -> Info_ZIP
          "Intel-ACPI" -> Intel_ACPI
          "Intel" -> Intel
          "Interbase-1.0" -> Interbase_1_0
          "IPA" -> IPA
          "IPL-1.0" -> IPL_1_0
          "ISC" -> ISC
          "JasPer-2.0" -> JasPer_2_0
          "JSON" -> JSON
          "LAL-1.2" -> LAL_1_2
          "LAL-1.3" -> LAL_1_3
          "Latex2e" -> Latex2e
          "Leptonica" -> Leptonica
          "LGPL-2.0-only" -> LGPL_2_0_Only
          "LGPL-2.0-or-later" -> LGPL_2_0_Or_Later
          "LGPL-2.1-only" -> LGPL_2_1_Only
          "LGPL-2.1-or-later" -> LGPL_2_1_Or_Later
          "LGPL-3.0-only" -> LGPL_3_0_Only
          "LGPL-3.0-or-later" -> LGPL_3_0_Or_Later
          "LGPLLR" -> LGPLLR
          "Libpng" -> Libpng
          "libtiff" -> Libtiff
          "LiLiQ-P-1.1" -> LiLiQ_P_1_1
          "LiLiQ-R-1.1" -> LiLiQ_R_1_1
          "LiLiQ-Rplus-1.1" -> LiLiQ_Rplus_1_1
          "Linux-OpenIB" -> Linux_OpenIB
          "LPL-1.0" -> LPL_1_0
          "LPL-1.02" -> LPL_1_02
          "LPPL-1.0" -> LPPL_1_0
          "LPPL-1.1" -> LPPL_1_1
          "LPPL-1.2" -> LPPL_1_2
          "LPPL-1.3a" -> LPPL_1_3a
          "LPPL-1.3c" -> LPPL_1_3c
          "MakeIndex" -> MakeIndex
          "MirOS" -> MirOS
          "MIT-0" -> MIT_0
          "MIT-advertising" -> MIT_Advertising
          "MIT-CMU" -> MIT_CMU
          "MIT-enna" -> MIT_Enna
          "MIT-feh" -> MIT_Feh
          "MIT" -> MIT
          "MITNFA" -> MITNFA
          "Motosoto" -> Motosoto
          "mpich2" -> Mpich2
          "MPL-1.0" -> MPL_1_0
          "MPL-1.1" -> MPL_1_1
          "MPL-2.0-no-copyleft-exception" -> MPL_2_0_No_Copyleft_Exception
          "MPL-2.0" -> MPL_2_0
          "MS-PL" -> MS_PL
          "MS-RL" -> MS_RL
          "MTLL" -> MTLL
          "Multics" -> Multics
          "Mup" -> Mup
          "NASA-1.3" -> NASA_1_3
          "Naumen" -> Naumen
          "NBPL-1.0" -> NBPL_1_0
          "NCSA" -> NCSA
          "Net-SNMP" -> Net_SNMP
          "NetCDF" -> NetCDF
          "Newsletr" -> Newsletr
          "NGPL" -> NGPL
          "NLOD-1.0" -> NLOD_1_0
          "NLPL" -> NLPL
          "Nokia" -> Nokia
          "NOSL" -> NOSL
          "Noweb" -> Noweb
          "NPL-1.0" -> NPL_1_0
          "NPL-1.1" -> NPL_1_1
          "NPOSL-3.0" -> NPOSL_3_0
          "NRL" -> NRL
          "NTP" -> NTP
          "OCCT-PL" -> OCCT_PL
          "OCLC-2.0" -> OCLC_2_0
          "ODbL-1.0" -> ODbL_1_0
          "OFL-1.0" -> OFL_1_0
          "OFL-1.1" -> OFL_1_1
          "OGTSL" -> OGTSL
          "OLDAP-1.1" -> OLDAP_1_1
          "OLDAP-1.2" -> OLDAP_1_2
          "OLDAP-1.3" -> OLDAP_1_3
          "OLDAP-1.4" -> OLDAP_1_4
          "OLDAP-2.0.1" -> OLDAP_2_0_1
          "OLDAP-2.0" -> OLDAP_2_0
          "OLDAP-2.1" -> OLDAP_2_1
          "OLDAP-2.2.1" -> OLDAP_2_2_1
          "OLDAP-2.2.2" -> OLDAP_2_2_2
          "OLDAP-2.2" -> OLDAP_2_2
          "OLDAP-2.3" -> OLDAP_2_3
          "OLDAP-2.4" -> OLDAP_2_4
          "OLDAP-2.5" -> OLDAP_2_5
          "OLDAP-2.6" -> OLDAP_2_6
          "OLDAP-2.7" -> OLDAP_2_7
          "OLDAP-2.8" -> OLDAP_2_8
          "OML" -> OML
          "OpenSSL" -> OpenSSL
          "OPL-1.0" -> OPL_1_0
          "OSET-PL-2.1" -> OSET_PL_2_1
          "OSL-1.0" -> OSL_1_0
          "OSL-1.1" -> OSL_1_1
          "OSL-2.0" -> OSL_2_0
          "OSL-2.1" -> OSL_2_1
          "OSL-3.0" -> OSL_3_0
          "PDDL-1.0" -> PDDL_1_0
          "PHP-3.0" -> PHP_3_0
          "PHP-3.01" -> PHP_3_01
          "Plexus" -> Plexus
          "PostgreSQL" -> PostgreSQL
          "psfrag" -> Psfrag
          "psutils" -> Psutils
          "Python-2.0" -> Python_2_0
          "Qhull" -> Qhull
          "QPL-1.0" -> QPL_1_0
          "Rdisc" -> Rdisc
          "RHeCos-1.1" -> RHeCos_1_1
          "RPL-1.1" -> RPL_1_1
          "RPL-1.5" -> RPL_1_5
          "RPSL-1.0" -> RPSL_1_0
          "RSA-MD" -> RSA_MD
          "RSCPL" -> RSCPL
          "Ruby" -> Ruby
          "SAX-PD" -> SAX_PD
          "Saxpath" -> Saxpath
          "SCEA" -> SCEA
          "Sendmail" -> Sendmail
          "SGI-B-1.0" -> SGI_B_1_0
          "SGI-B-1.1" -> SGI_B_1_1
          "SGI-B-2.0" -> SGI_B_2_0
          "SimPL-2.0" -> SimPL_2_0
          "SISSL-1.2" -> SISSL_1_2
          "SISSL" -> SISSL
          "Sleepycat" -> Sleepycat
          "SMLNJ" -> SMLNJ
          "SMPPL" -> SMPPL
          "SNIA" -> SNIA
          "Spencer-86" -> Spencer_86
          "Spencer-94" -> Spencer_94
          "Spencer-99" -> Spencer_99
          "SPL-1.0" -> SPL_1_0
          "SugarCRM-1.1.3" -> SugarCRM_1_1_3
          "SWL" -> SWL
          "TCL" -> TCL
          "TCP-wrappers" -> TCP_Wrappers
          "TMate" -> TMate
          "TORQUE-1.1" -> TORQUE_1_1
          "TOSL" -> TOSL
          "Unicode-DFS-2015" -> Unicode_DFS_2015
          "Unicode-DFS-2016" -> Unicode_DFS_2016
          "Unicode-TOU" -> Unicode_TOU
          "Unlicense" -> Unlicense
          "UPL-1.0" -> UPL_1_0
          "Vim" -> Vim
          "VOSTROM" -> VOSTROM
          "VSL-1.0" -> VSL_1_0
          "W3C-19980720" -> W3C_19980720
          "W3C-20150513" -> W3C_20150513
          "W3C" -> W3C
          "Watcom-1.0" -> Watcom_1_0
          "Wsuipa" -> Wsuipa
          "WTFPL" -> WTFPL
          "X11" -> X11
          "Xerox" -> Xerox
          "XFree86-1.1" -> XFree86_1_1
          "xinetd" -> Xinetd
          "Xnet" -> Xnet
          "xpp" -> Xpp
          "XSkat" -> XSkat
          "YPL-1.0" -> YPL_1_0
          "YPL-1.1" -> YPL_1_1
          "Zed" -> Zed
          "Zend-2.0" -> Zend_2_0
          "Zimbra-1.3" -> Zimbra_1_3
          "Zimbra-1.4" -> Zimbra_1_4
          "zlib-acknowledgement" -> Zlib_Acknowledgement
          "Zlib" -> Zlib
          "ZPL-1.1" -> ZPL_1_1
          "ZPL-2.0" -> ZPL_2_0
          "ZPL-2.1" -> ZPL_2_1
          else -> throw IllegalArgumentException("Unknown code $code for enum SPDXLicense")
        }
    }
  }
}
