package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.StructureDefinitionContextSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureDefinitionDifferentialSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureDefinitionMappingSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureDefinitionSnapshotSerializer
import dev.ohs.fhir.model.r4b.terminologies.FHIRVersion
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A definition of a FHIR structure. This resource is used to describe the underlying resources,
 * data types defined in FHIR, and also for describing extensions and constraints on resources and
 * data types.
 */
@Serializable(with = StructureDefinitionSerializer::class)
@SerialName("StructureDefinition")
public data class StructureDefinition(
    override val id: kotlin.String? = null,
    override val meta: Meta? = null,
    override val implicitRules: Uri? = null,
    override val language: Code? = null,
    override val text: Narrative? = null,
    override val contained: List<Resource> = listOf(),
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    /** Canonical identifier for this structure definition, represented as a URI (globally unique). */
    val url: Uri,
    /**
     * Additional identifier for the structure definition - e.g. driven by specific
     * implementation.
     */
    val identifier: List<Identifier> = listOf(),
    /** The identifier that is used to identify this version of the structure definition when it is referenced in a specification, model, design or instance. This is an arbitrary value managed by the structure definition author and is not expected to be meaningful when used in a business process. */
    val version: String? = null,
    /** A natural language name identifying the structure definition. This name should be usable as an identifier for the module by machine processing applications such as code generation. */
    val name: String,
    /** A short, descriptive, user-friendly title for the structure definition. This name does not need to be machine-processing friendly and may contain punctuation, white-space, etc. */
    val title: String? = null,
    /** The status of this structure definition. Enables tracking the life-cycle of the content. */
    val status: Enumeration<PublicationStatus>,
    /** A Boolean value to indicate that this structure definition is authored for testing purposes (or education/evaluation/marketing), and is not intended to be used for genuine usage. */
    val experimental: Boolean? = null,
    /** The date (and optionally time) when the structure definition was published. The date must change when the business version changes and it must change if the status code changes. In addition, it should change when the substantive content of the structure definition changes. The date is often used for sorting search results. */
    val date: DateTime? = null,
    /** The name of the organization or individual responsible for the release and ongoing maintenance of the structure definition. Usually an organization, but may be an individual. */
    val publisher: String? = null,
    /** Contact details to assist a user in finding and communicating with the publisher. */
    val contact: List<ContactDetail> = listOf(),
    /**
     * A free text natural language description of the structure definition from a consumer's
     * perspective.
     */
    val description: Markdown? = null,
    /** The content was developed with a focus and intent of supporting the contexts that are listed. These contexts may be general categories (gender, age, ...) or may be references to specific programs (insurance plans, studies, ...) and may be used to assist with indexing and searching for appropriate structure definition instances. */
    val useContext: List<UsageContext> = listOf(),
    /**
     * A legal or geographic region in which the structure definition is intended to be used. The
     * intended jurisdictions for using this structure definition should be specified. Where not
     * specified, it may be inferred to be suitable for all jurisdictions.
     */
    val jurisdiction: List<CodeableConcept> = listOf(),
    /**
     * Explanation of why this structure definition is needed and why it has been designed as it
     * has.
     */
    val purpose: Markdown? = null,
    /**
     * A copyright statement relating to the structure definition and/or its contents. Copyright
     * statements are generally legal restrictions on the use and publishing of the structure
     * definition.
     */
    val copyright: Markdown? = null,
    /**
     * A set of key words or terms from external terminologies that may be used to assist with
     * indexing and searching of structure definitions.
     */
    val keyword: List<Coding> = listOf(),
    /** The version of the FHIR specification that this structure definition is based on. */
    val fhirVersion: Enumeration<FHIRVersion>? = null,
    /** An external specification that the content is mapped to. */
    val mapping: List<Mapping> = listOf(),
    /**
     * Defines the kind of structure that this definition is describing.
     */
    val kind: Enumeration<StructureDefinitionKind>,
    /**
     * Whether structure this definition describes is abstract or not. This supports having the
     * structureDefinition represent an abstract class like Quantity.
     */
    val abstract: Boolean,
    /**
     * Identifies the types of resource or data type elements to which the extension can be
     * applied.
     */
    val context: List<Context> = listOf(),
    /**
     * A set of rules as FHIRPath Invariants about when the extension can be used (e.g. co-occurrence
     * variants for the extension). All the rules must be true.
     */
    val contextInvariant: List<String> = listOf(),
    /**
     * The type this structure describes. If the derivation kind is specialization then this is the
     * master definition for a type, and there is always one of these (a data type, an extension, a
     * resource, including abstract ones). Otherwise the structure definition is a constraint on the
     * stated type (and in this case, the type cannot be an abstract type).
     */
    val type: Uri,
    /**
     * An absolute URI that is the base structure from which this set of constraints is derived.
     */
    val baseDefinition: Canonical? = null,
    /**
     * How the type relates to the base definition.
     */
    val derivation: Enumeration<TypeDerivationRule>? = null,
    /**
     * A snapshot view is expressed in a stand alone form that can be used and interpreted
     * without considering the base StructureDefinition.
     */
    val snapshot: Snapshot? = null,
    /**
     * A differential view is expressed relative to the base StructureDefinition - a statement of
     * differences that it applies.
     */
    val differential: Differential? = null
) : DomainResource() {
  // Copies this resource into an editable builder. The six required fields go to the constructor
  // and everything else is set in apply. Every list is rebuilt with map and toMutableList, so
  // adding or removing entries on the builder never changes this instance's lists.
  override fun toBuilder(): Builder {
    return Builder(
            url = url.toBuilder(),
            name = name.toBuilder(),
            status = status,
            kind = kind,
            abstract = abstract.toBuilder(),
            type = type.toBuilder(),
    )
        .apply {
          // id is a plain kotlin.String rather than a model type, so it is assigned directly
          // instead of through a builder.
          id = this@StructureDefinition.id
          meta = this@StructureDefinition.meta?.toBuilder()
          implicitRules = this@StructureDefinition.implicitRules?.toBuilder()
          language = this@StructureDefinition.language?.toBuilder()
          text = this@StructureDefinition.text?.toBuilder()
          contained = this@StructureDefinition.contained.map { it.toBuilder() }.toMutableList()
          extension = this@StructureDefinition.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@StructureDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
          identifier = this@StructureDefinition.identifier.map { it.toBuilder() }.toMutableList()
          version = this@StructureDefinition.version?.toBuilder()
          title = this@StructureDefinition.title?.toBuilder()
          experimental = this@StructureDefinition.experimental?.toBuilder()
          date = this@StructureDefinition.date?.toBuilder()
          publisher = this@StructureDefinition.publisher?.toBuilder()
          contact = this@StructureDefinition.contact.map { it.toBuilder() }.toMutableList()
          description = this@StructureDefinition.description?.toBuilder()
          useContext = this@StructureDefinition.useContext.map { it.toBuilder() }.toMutableList()
          jurisdiction = this@StructureDefinition.jurisdiction.map { it.toBuilder() }.toMutableList()
          purpose = this@StructureDefinition.purpose?.toBuilder()
          copyright = this@StructureDefinition.copyright?.toBuilder()
          keyword = this@StructureDefinition.keyword.map { it.toBuilder() }.toMutableList()
          // Enumeration values have no builder here and are passed as they are, so this builder
          // and this instance hold the same status, kind, fhirVersion and derivation objects.
          fhirVersion = this@StructureDefinition.fhirVersion
          mapping = this@StructureDefinition.mapping.map { it.toBuilder() }.toMutableList()
          context = this@StructureDefinition.context.map { it.toBuilder() }.toMutableList()
          // Each invariant is a model String, not kotlin.String, so each one turns into a
          // String.Builder like the other text fields.
          contextInvariant = this@StructureDefinition.contextInvariant.map { it.toBuilder() }.toMutableList()
          baseDefinition = this@StructureDefinition.baseDefinition?.toBuilder()
          derivation = this@StructureDefinition.derivation
          snapshot = this@StructureDefinition.snapshot?.toBuilder()
          differential = this@StructureDefinition.differential?.toBuilder()
        }
  }

  // The six constructor parameters match the properties of StructureDefinition that have no
  // default, so a builder cannot be made without them. Every other field starts as null or an
  // empty list, matching the data class defaults.
  public class Builder(
      public var url: Uri.Builder,
      public var name: String.Builder,
      public var status: Enumeration<PublicationStatus>,
      public var kind: Enumeration<StructureDefinitionKind>,
      public var abstract: Boolean.Builder,
      public var type: Uri.Builder,
  ) : DomainResource.Builder() {
    /**
     * A null optional builder makes build() leave the matching field null.
     */
    public var baseDefinition: Canonical.Builder? = null

    public var copyright: Markdown.Builder? = null

    public var date: DateTime.Builder? = null

    public var derivation: Enumeration<TypeDerivationRule>? = null

    public var description: Markdown.Builder? = null

    public var differential: Differential.Builder? = null

    public var experimental: Boolean.Builder? = null

    public var fhirVersion: Enumeration<FHIRVersion>? = null

    public var id: kotlin.String? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var meta: Meta.Builder? = null

    public var publisher: String.Builder? = null

    public var purpose: Markdown.Builder? = null

    public var snapshot: Snapshot.Builder? = null

    public var text: Narrative.Builder? = null

    public var title: String.Builder? = null

    public var version: String.Builder? = null

    /**
     * A list nobody touches builds as an empty list, the same as the data class default.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var keyword: MutableList<Coding.Builder> = mutableListOf()

    public var mapping: MutableList<Mapping.Builder> = mutableListOf()

    public var context: MutableList<Context.Builder> = mutableListOf()

    public var contextInvariant: MutableList<String.Builder> = mutableListOf()

    /**
     * Named arguments make the order here irrelevant. Each list is mapped into a new read-only
     * list, so editing the builder after build() does not change the returned instance. Each call
     * builds its nested values again from the current builder state.
     */
    public override fun build(): StructureDefinition = StructureDefinition(
        url = url.build(), 
        name = name.build(), 
        status = status, 
        kind = kind, 
        abstract = abstract.build(), 
        type = type.build(), 
        id = id, 
        meta = meta?.build(), 
        implicitRules = implicitRules?.build(), 
        language = language?.build(), 
        text = text?.build(), 
        contained = contained.map { it.build() }, 
        extension = extension.map { it.build() }, 
        modifierExtension = modifierExtension.map { it.build() }, 
        identifier = identifier.map { it.build() }, 
        version = version?.build(), 
        title = title?.build(), 
        experimental = experimental?.build(), 
        date = date?.build(), 
        publisher = publisher?.build(), 
        contact = contact.map { it.build() }, 
        description = description?.build(), 
        useContext = useContext.map { it.build() }, 
        jurisdiction = jurisdiction.map { it.build() }, 
        purpose = purpose?.build(), 
        copyright = copyright?.build(), 
        keyword = keyword.map { it.build() }, 
        fhirVersion = fhirVersion, 
        mapping = mapping.map { it.build() }, 
        context = context.map { it.build() }, 
        contextInvariant = contextInvariant.map { it.build() }, 
        baseDefinition = baseDefinition?.build(), 
        derivation = derivation, 
        snapshot = snapshot?.build(), 
        differential = differential?.build(), 
        )
  }

  // One place where an extension may be used. Both type and expression have no default and must
  // always be given.
  @Serializable(with = StructureDefinitionContextSerializer::class)
  public data class Context(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = listOf(),
      override val modifierExtension: List<Extension> = listOf(),
      /**
       * The kind of context expression, which can be 'fhirpath' | 'element' | 'extension'.
       */
      val type: Enumeration<ExtensionContextType>,
      /**
       * Identifies the element(s) in a structure that the extension applies to. If
       * ExtensionContextType is: fhirpath - A [fhirpath
       * expression](fhirpath.html#expr-context) that returns the nodes in an instance where this
       * extension may be encountered. element (default) - An [element
       * id](elementdefinition.html#id) that identifies the elements in a logical structure
       * definition either by a type defined by a full structure definition (e.g. url#path - where
       * url resolves to a StructureDefinition with a valid snapshot), or one of the short codes
       * defined by the FHIR specification (e.g. element). extension - A URL that identifies a named
       * extension (e.g. a HL7-defined extension name, or an extension defined defined by an
       * external FHIR IG).
       */
      val expression: String
  ) : BackboneElement() {
    /**
     * Same pattern as the outer toBuilder: the required fields go to the constructor, the rest are
     * set in apply, and the lists are rebuilt so the builder owns them.
     */
    public fun toBuilder(): Builder {
      return Builder(
        type = type,
        expression = expression.toBuilder(),
      ).apply {
          id = this@Context.id
          extension = this@Context.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Context.modifierExtension.map { it.toBuilder() }.toMutableList()
      }
    }

    /**
     * This builder has no base builder, so it declares id, extension and modifierExtension itself.
     * A change to the shared element fields has to be repeated here.
     */
    public class Builder(
       public var type: Enumeration<ExtensionContextType>,
        public var expression: String.Builder,
        ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): Context = Context( type = type, expression = expression.build(), id = id, extension = extension.map { it.build() }, modifierExtension = modifierExtension.map { it.build() }, )
    }
  }

  // element has no default, so a Differential cannot be made without a list. The code accepts an
  // empty list.
  @Serializable(with = StructureDefinitionDifferentialSerializer::class)
  public data class Differential(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = listOf(),
      override val modifierExtension: List<Extension> = listOf(),
      /**
       * Captures constraints on each element within the resource, profile, or extension.
       * references: [dev.ohs.fhir.model.r4b.ElementDefinition],
       */
      val element: List<ElementDefinition>
  ) : BackboneElement() {
    /**
     * element is converted entry by entry into a new mutable list, so reordering or removing
     * builder entries leaves this instance alone.
     */
    public fun toBuilder(): Builder {
      return Builder(
        element = element.map { it.toBuilder() }.toMutableList(),
      ).apply {
          id = this@Differential.id
          extension = this@Differential.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Differential.modifierExtension.map { it.toBuilder() }.toMutableList()
      }
    }

    /**
     * The element list is the only constructor argument because it is the only field without a
     * default.
     */
    public class Builder(
        public var element: MutableList<ElementDefinition.Builder>,
        ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): Differential = Differential( element = element.map { it.build() }, id = id, extension = extension.map { it.build() }, modifierExtension = modifierExtension.map { it.build() }, )
    }
  }

  // Every entry shares the same system, and only code and display differ.
  public enum class ExtensionContextType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String
  ) {
    Fhirpath("fhirpath", "http://hl7.org/fhir/extension-context-type", "FHIRPath"),
    Element("element", "http://hl7.org/fhir/extension-context-type", "Element ID"),
    Extension("extension", "http://hl7.org/fhir/extension-context-type", "Extension URL");

    /**
     * toString returns the wire code, so "$kind" style interpolation gives "fhirpath", not the
     * entry name "Fhirpath".
     */
    public override fun toString(): kotlin.String = code

    public companion object {
      /**
       * The match is exact and case sensitive. "fhirpath" maps to Fhirpath, but "FHIRPath", which
       * is the display text, and any unknown or blank code throw IllegalArgumentException. Nothing
       * here returns null for an unknown code.
       */
      public fun fromCode(code: kotlin.String): ExtensionContextType =
          when (code) {
            "fhirpath" -> ExtensionContextType.Fhirpath
            "element" -> ExtensionContextType.Element
            "extension" -> ExtensionContextType.Extension
            else -> throw IllegalArgumentException("Unknown code $code for enum ExtensionContextType")
          }
    }
  }

  // Only identity is required, and uri, name and comment may each be null.
  @Serializable(with = StructureDefinitionMappingSerializer::class)
  public data class Mapping(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = listOf(),
      override val modifierExtension: List<Extension> = listOf(),
      /**
       * An Internal id that is used to identify this mapping set when specific mappings are made.
       */
      val identity: Id,
      /**
       * An absolute URI that identifies the specification that this mapping is expressed to.
       */
      val uri: Uri? = null,
      /** A name for the specification that is being mapped to. */
      val name: String? = null,
         /** Comments about this mapping, including version notes, issues, scope limitations, and other important notes for usage. */
      val comment: String? = null
  ) : BackboneElement() {
    /**
     * identity goes to the constructor because it has no default. The optional text fields keep
     * null when they are absent and otherwise become builders.
     */
    public fun toBuilder(): Builder {
      return Builder(
        identity = identity.toBuilder(),
      ).apply {
          id = this@Mapping.id
          extension = this@Mapping.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Mapping.modifierExtension.map { it.toBuilder() }.toMutableList()
          uri = this@Mapping.uri?.toBuilder()
          name = this@Mapping.name?.toBuilder()
          comment = this@Mapping.comment?.toBuilder()
      }
    }

    /**
     * identity is the only constructor argument, matching the only Mapping property without a
     * default.
     */
    public class Builder(
       public var identity: Id.Builder,
        ) {
      public var comment: String.Builder? = null

      public var id: kotlin.String? = null

      public var name: String.Builder? = null

      public var uri: Uri.Builder? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * A null comment, name or uri builder gives a null field in the built Mapping.
       */
      public fun build(): Mapping = Mapping( identity = identity.build(), comment = comment?.build(), id = id, name = name?.build(), uri = uri?.build(), extension = extension.map { it.build() }, modifierExtension = modifierExtension.map { it.build() }, )
    }
  }

  // Has the same shape as Differential. element is required and may be empty, and the two types
  // are built separately, so a change to one must be made to the other by hand.
  @Serializable(with = StructureDefinitionSnapshotSerializer::class)
  public data class Snapshot(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = listOf(),
      override val modifierExtension: List<Extension> = listOf(),
      /**
       * Captures constraints on each element within the resource, profile, or extension.
       * references: [dev.ohs.fhir.model.r4b.ElementDefinition],
       */
      val element: List<ElementDefinition>
  ) : BackboneElement() {
    /**
     * The element list is rebuilt as a new mutable list, so the builder can change it without
     * touching this Snapshot.
     */
    public fun toBuilder(): Builder {
      return Builder(
        element = element.map { it.toBuilder() }.toMutableList(),
      ).apply {
          id = this@Snapshot.id
          extension = this@Snapshot.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Snapshot.modifierExtension.map { it.toBuilder() }.toMutableList()
      }
    }

    public class Builder(
        public var element: MutableList<ElementDefinition.Builder>,
        ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): Snapshot = Snapshot( element = element.map { it.build() }, id = id, extension = extension.map { it.build() }, modifierExtension = modifierExtension.map { it.build() }, )
    }
  }

  // The codes contain hyphens, which Kotlin names cannot, so the entry names use underscores.
  // Parse the wire code with fromCode and not valueOf, because valueOf("primitive-type") throws,
  // while fromCode("primitive-type") returns Primitive_Type.
  public enum class StructureDefinitionKind(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String
  ) {
    Primitive_Type("primitive-type", "http://hl7.org/fhir/structure-definition-kind", "Primitive Data Type"),
    Complex_Type("complex-type", "http://hl7.org/fhir/structure-definition-kind", "Complex Data Type"),
    Resource("resource", "http://hl7.org/fhir/structure-definition-kind", "Resource"),
    Logical("logical", "http://hl7.org/fhir/structure-definition-kind", "Logical");

    /**
     * Returns the hyphenated code, so Primitive_Type prints as "primitive-type".
     */
    public override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Only the four exact lowercase codes are accepted. "Primitive_Type", "Resource" or an empty
       * string throw IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): StructureDefinitionKind =
          when (code) {
            "primitive-type" -> StructureDefinitionKind.Primitive_Type
            "complex-type" -> StructureDefinitionKind.Complex_Type
            "resource" -> StructureDefinitionKind.Resource
            "logical" -> StructureDefinitionKind.Logical
            else -> throw IllegalArgumentException("Unknown code $code for enum StructureDefinitionKind")
          }
    }
  }

  // There are two rules, and both share one system.
  public enum class TypeDerivationRule(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String
  ) {
    Specialization("specialization", "http://hl7.org/fhir/type-derivation-rule", "Specialization"),
    Constraint("constraint", "http://hl7.org/fhir/type-derivation-rule", "Constraint");

    public override fun toString(): kotlin.String = code

    public companion object {
      /**
       * The match is exact and case sensitive. "Constraint" with a capital letter, or any other
       * code, throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): TypeDerivationRule =
          when (code) {
            "specialization" -> TypeDerivationRule.Specialization
            "constraint" -> TypeDerivationRule.Constraint
            else -> throw IllegalArgumentException("Unknown code $code for enum TypeDerivationRule")
          }
    }
  }
}
