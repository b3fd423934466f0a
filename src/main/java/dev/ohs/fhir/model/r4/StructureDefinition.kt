/*
 * Models a structure definition resource as an immutable record with four nested kinds of entry
 * (Mapping, Context, Snapshot and Differential) plus three coded enums. Each record pairs with a
 * mutable Builder: toBuilder turns every nested value into its builder, and build turns the
 * builders back into new records. Fields with no default in a record are required, and the
 * matching Builder takes them as constructor arguments, so neither can exist without them.
 * Optional fields are nullable vars and repeating ones are mutable lists. Enumeration fields are
 * carried over unchanged in both directions.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.StructureDefinitionContextSerializer
import dev.ohs.fhir.model.r4.serializers.StructureDefinitionDifferentialSerializer
import dev.ohs.fhir.model.r4.serializers.StructureDefinitionMappingSerializer
import dev.ohs.fhir.model.r4.serializers.StructureDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.StructureDefinitionSnapshotSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRVersion
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A definition of a FHIR structure. This resource is used to describe the underlying resources, data types defined in FHIR, and also for describing extensions and constraints on resources and data types.
 */
@Serializable(with = StructureDefinitionSerializer::class)
@SerialName("StructureDefinition")
public data class StructureDefinition(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri,
  public val identifier: List<Identifier> = emptyList(),
  public val version: String? = null,
  public val name: String,
  public val title: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val copyright: Markdown? = null,
  public val keyword: List<Coding> = emptyList(),
  public val fhirVersion: Enumeration<FHIRVersion>? = null,
  public val mapping: List<StructureDefinition.Mapping> = emptyList(),
  public val kind: Enumeration<StructureDefinition.StructureDefinitionKind>,
  public val abstract: Boolean,
  public val context: List<StructureDefinition.Context> = emptyList(),
  public val contextInvariant: List<String> = emptyList(),
  public val type: Uri,
  public val baseDefinition: Canonical? = null,
  public val derivation: Enumeration<StructureDefinition.TypeDerivationRule>? = null,
  public val snapshot: StructureDefinition.Snapshot? = null,
  public val differential: StructureDefinition.Differential? = null,
) : DomainResource() {
  // One mapping declared by the definition. identity is an Id with no default, so it is required,
  // while uri, name and comment are optional Strings from this package, not Kotlin strings.
  @Serializable(with = StructureDefinitionMappingSerializer::class)
  public data class Mapping(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val identity: Id,
    public val uri: Uri? = null,
    public val name: String? = null,
    public val comment: String? = null,
  ) : BackboneElement() {
    /**
     * identity is converted to its builder first because the Builder constructor needs it. The
     * optional fields then follow through null-safe calls.
     */
    public fun toBuilder(): Builder =
      Builder(identity.toBuilder()).apply {
        id = this@Mapping.id
        extension = this@Mapping.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Mapping.modifierExtension.map { it.toBuilder() }.toMutableList()
        uri = this@Mapping.uri?.toBuilder()
        name = this@Mapping.name?.toBuilder()
        comment = this@Mapping.comment?.toBuilder()
      }

    /**
     * identity is a non-null Id builder, so build always produces a Mapping with an identity.
     */
    public class Builder(
      public var identity: Id.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var uri: Uri.Builder? = null

      public var name: String.Builder? = null

      public var comment: String.Builder? = null

      /**
       * Builds identity without a null check, since it cannot be null, and builds the optional
       * parts only when they are set.
       */
      public fun build(): StructureDefinition.Mapping =
        StructureDefinition.Mapping(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          identity = identity.build(),
          uri = uri?.build(),
          name = name?.build(),
          comment = comment?.build(),
        )
    }
  }

  // One context entry. type and expression are both required, so the Builder takes both as
  // constructor arguments.
  @Serializable(with = StructureDefinitionContextSerializer::class)
  public data class Context(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: Enumeration<StructureDefinition.ExtensionContextType>,
    public val expression: String,
  ) : BackboneElement() {
    /**
     * type is an enumeration value and is handed over as is, while expression becomes a String
     * builder, so the expression is changed through that builder.
     */
    public fun toBuilder(): Builder =
      Builder(type, expression.toBuilder()).apply {
        id = this@Context.id
        extension = this@Context.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Context.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Both required values are constructor parameters, while id and the extension lists are
     * optional vars set afterwards.
     */
    public class Builder(
      public var type: Enumeration<StructureDefinition.ExtensionContextType>,
      public var expression: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): StructureDefinition.Context =
        StructureDefinition.Context(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          expression = expression.build(),
        )
    }
  }

  // Full element list of the definition. element has no default, so it must always be given, even
  // though an empty list satisfies the type.
  @Serializable(with = StructureDefinitionSnapshotSerializer::class)
  public data class Snapshot(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val element: List<ElementDefinition>,
  ) : BackboneElement() {
    /**
     * The element list is converted into builders, keeping its order, before the Builder is made,
     * since it is the constructor argument.
     */
    public fun toBuilder(): Builder =
      Builder(element.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Snapshot.id
        extension = this@Snapshot.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Snapshot.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Keeps element as a mutable list of ElementDefinition builders so elements can be added,
     * removed or edited in place.
     */
    public class Builder(
      public var element: MutableList<ElementDefinition.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds elements in list order, so the result's element order matches the builder list.
       */
      public fun build(): StructureDefinition.Snapshot =
        StructureDefinition.Snapshot(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          element = element.map { it.build() },
        )
    }
  }

  // Same shape as Snapshot but a separate type, so a differential cannot be passed where a
  // snapshot is expected.
  @Serializable(with = StructureDefinitionDifferentialSerializer::class)
  public data class Differential(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val element: List<ElementDefinition>,
  ) : BackboneElement() {
    /**
     * Mirrors Snapshot.toBuilder: elements become builders in the same order and form the
     * constructor argument.
     */
    public fun toBuilder(): Builder =
      Builder(element.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Differential.id
        extension = this@Differential.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Differential.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var element: MutableList<ElementDefinition.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): StructureDefinition.Differential =
        StructureDefinition.Differential(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          element = element.map { it.build() },
        )
    }
  }

  // Kinds of context an extension can be used in. The entries named Element and Extension share
  // names with model types, so inside this enum the bare names mean the entries, which is why
  // fromCode can return them without qualification.
  public enum class ExtensionContextType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Fhirpath("fhirpath", "http://hl7.org/fhir/extension-context-type", "FHIRPath"),
    Element("element", "http://hl7.org/fhir/extension-context-type", "Element ID"),
    Extension("extension", "http://hl7.org/fhir/extension-context-type", "Extension URL");

    /**
     * Prints the code, so Fhirpath prints as fhirpath while its display stays FHIRPath.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses an exact, case-sensitive match on the code: fromCode("element") gives Element, while
       * the display text "Element ID" throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ExtensionContextType =
        when (code) {
          "fhirpath" -> Fhirpath
          "element" -> Element
          "extension" -> Extension
          else -> throw IllegalArgumentException("Unknown code $code for enum ExtensionContextType")
        }
    }
  }

  // Kinds of structure a definition can describe. The codes are hyphenated, unlike the constant
  // names.
  public enum class StructureDefinitionKind(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    PrimitiveType("primitive-type", "http://hl7.org/fhir/structure-definition-kind", "Primitive Data Type"),
    ComplexType("complex-type", "http://hl7.org/fhir/structure-definition-kind", "Complex Data Type"),
    Resource("resource", "http://hl7.org/fhir/structure-definition-kind", "Resource"),
    Logical("logical", "http://hl7.org/fhir/structure-definition-kind", "Logical");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Expects the hyphenated code: fromCode("complex-type") gives ComplexType, while
       * fromCode("ComplexType") throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): StructureDefinitionKind =
        when (code) {
          "primitive-type" -> PrimitiveType
          "complex-type" -> ComplexType
          "resource" -> Resource
          "logical" -> Logical
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureDefinitionKind")
        }
    }
  }

  // Two-value code set used by the derivation field. toString and fromCode work as in the other
  // enums here.
  public enum class TypeDerivationRule(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Specialization("specialization", "http://hl7.org/fhir/type-derivation-rule", "Specialization"),
    Constraint("constraint", "http://hl7.org/fhir/type-derivation-rule", "Constraint");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Only specialization and constraint are accepted; anything else throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): TypeDerivationRule =
        when (code) {
          "specialization" -> Specialization
          "constraint" -> Constraint
          else -> throw IllegalArgumentException("Unknown code $code for enum TypeDerivationRule")
        }
    }
  }

  // The six required values go into the Builder constructor in its parameter order: url, name,
  // status, kind, abstract, type. url, name, abstract and type become builders, while status and
  // kind are enumeration values passed as is. The optional and list fields are then set in the
  // apply block.
  public override fun toBuilder(): Builder =
    Builder(url.toBuilder(), name.toBuilder(), status, kind, abstract.toBuilder(), type.toBuilder()).apply {
      id = this@StructureDefinition.id
      meta = this@StructureDefinition.meta?.toBuilder()
      implicitRules = this@StructureDefinition.implicitRules?.toBuilder()
      language = this@StructureDefinition.language?.toBuilder()
      text = this@StructureDefinition.text?.toBuilder()
      contained = this@StructureDefinition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@StructureDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@StructureDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      // Each list field is mapped element by element into builders and then copied with
      // toMutableList. The builder therefore owns new lists that can grow or shrink without
      // touching this record's lists.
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
      // fhirVersion, like derivation below, is an enumeration value with no builder, so it is
      // shared with this record rather than converted.
      fhirVersion = this@StructureDefinition.fhirVersion
      mapping = this@StructureDefinition.mapping.map { it.toBuilder() }.toMutableList()
      context = this@StructureDefinition.context.map { it.toBuilder() }.toMutableList()
      // contextInvariant holds package Strings, each converted through String.toBuilder, so its id
      // and extensions travel with its value.
      contextInvariant = this@StructureDefinition.contextInvariant.map { it.toBuilder() }.toMutableList()
      baseDefinition = this@StructureDefinition.baseDefinition?.toBuilder()
      derivation = this@StructureDefinition.derivation
      snapshot = this@StructureDefinition.snapshot?.toBuilder()
      differential = this@StructureDefinition.differential?.toBuilder()
    }

  // Required fields are constructor parameters and stay non-null vars, so build can use them
  // without checks. They can be reassigned but not cleared.
  public class Builder(
    public var url: Uri.Builder,
    public var name: String.Builder,
    public var status: Enumeration<PublicationStatus>,
    public var kind: Enumeration<StructureDefinition.StructureDefinitionKind>,
    public var abstract: Boolean.Builder,
    public var type: Uri.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * Repeating fields start empty, so a builder made only from the six required values builds a
     * definition with empty lists and null optional fields.
     */
    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var version: String.Builder? = null

    public var title: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var copyright: Markdown.Builder? = null

    public var keyword: MutableList<Coding.Builder> = mutableListOf()

    public var fhirVersion: Enumeration<FHIRVersion>? = null

    public var mapping: MutableList<StructureDefinition.Mapping.Builder> = mutableListOf()

    public var context: MutableList<StructureDefinition.Context.Builder> = mutableListOf()

    public var contextInvariant: MutableList<String.Builder> = mutableListOf()

    public var baseDefinition: Canonical.Builder? = null

    public var derivation: Enumeration<StructureDefinition.TypeDerivationRule>? = null

    /**
     * snapshot and differential are optional as a whole, but once present each one must carry an
     * element list.
     */
    public var snapshot: StructureDefinition.Snapshot.Builder? = null

    public var differential: StructureDefinition.Differential.Builder? = null

    /**
     * Builds the definition in declaration order. Required values are built directly, optional
     * ones only when set, and snapshot and differential recurse into their element lists.
     */
    public override fun build(): StructureDefinition =
      StructureDefinition(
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
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        keyword = keyword.map { it.build() },
        fhirVersion = fhirVersion,
        mapping = mapping.map { it.build() },
        kind = kind,
        abstract = abstract.build(),
        context = context.map { it.build() },
        contextInvariant = contextInvariant.map { it.build() },
        type = type.build(),
        baseDefinition = baseDefinition?.build(),
        derivation = derivation,
        snapshot = snapshot?.build(),
        differential = differential?.build(),
      )
  }
}
