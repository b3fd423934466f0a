/*
 * Models the StructureDefinition resource as an immutable data class with a mutable Builder for
 * edits. Nested backbone types hold context, mapping, snapshot and differential, three enums hold
 * the coded fields, and a two-way choice type holds versionAlgorithm. toBuilder passes the six
 * required fields to the Builder constructor and copies the rest, and build turns each builder
 * back into its value, so an edit runs toBuilder, change fields, then build. Within this package
 * an unqualified String is the model's own String type, so plain text ids are spelled
 * kotlin.String.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.StructureDefinitionContextSerializer
import dev.ohs.fhir.model.r5.serializers.StructureDefinitionDifferentialSerializer
import dev.ohs.fhir.model.r5.serializers.StructureDefinitionMappingSerializer
import dev.ohs.fhir.model.r5.serializers.StructureDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.StructureDefinitionSnapshotSerializer
import dev.ohs.fhir.model.r5.serializers.StructureDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.FHIRVersion
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * url, name, status, kind, abstract and type have no defaults and must be given, and every list
 * field defaults to empty rather than null.
 */
@Serializable(with = StructureDefinitionSerializer::class)
data class StructureDefinition(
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
  val versionAlgorithm: StructureDefinition.VersionAlgorithm? = null,
  val name: String,
  val title: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val keyword: List<Coding> = emptyList(),
  val fhirVersion: Enumeration<FHIRVersion>? = null,
  val mapping: List<StructureDefinition.Mapping> = emptyList(),
  val kind: Enumeration<StructureDefinition.StructureDefinitionKind>,
  val abstract: Boolean,
  val context: List<StructureDefinition.Context> = emptyList(),
  val contextInvariant: List<String> = emptyList(),
  val type: Uri,
  val baseDefinition: Canonical? = null,
  val derivation: Enumeration<StructureDefinition.TypeDerivationRule>? = null,
  val snapshot: StructureDefinition.Snapshot? = null,
  val differential: StructureDefinition.Differential? = null,
) : DomainResource() {
  // Required fields go into the Builder constructor, converted to builders where the Builder
  // expects one. status, kind, versionAlgorithm, fhirVersion and derivation pass through unchanged
  // because the Builder stores them in built form. Lists of model values are mapped item by item
  // into fresh mutable lists of builders.
  override fun toBuilder(): Builder =
    Builder(url.toBuilder(), name.toBuilder(), status, kind, abstract.toBuilder(), type.toBuilder()).also {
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
      it.versionAlgorithm = versionAlgorithm
      it.title = title?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.keyword = keyword.map { item -> item.toBuilder() }.toMutableList()
      it.fhirVersion = fhirVersion
      // mapping and context, like snapshot and differential below, are not turned into builders,
      // so the new lists hold the same element objects as this instance.
      it.mapping = mapping.toMutableList()
      it.context = context.toMutableList()
      it.contextInvariant = contextInvariant.map { item -> item.toBuilder() }.toMutableList()
      it.baseDefinition = baseDefinition?.toBuilder()
      it.derivation = derivation
      it.snapshot = snapshot
      it.differential = differential
    }

  // The constructor parameters are exactly the fields StructureDefinition requires, so a Builder
  // cannot exist without them, and every optional field starts null or empty.
  class Builder(
    var url: Uri.Builder,
    var name: String.Builder,
    var status: Enumeration<PublicationStatus>,
    var kind: Enumeration<StructureDefinition.StructureDefinitionKind>,
    var abstract: Boolean.Builder,
    var type: Uri.Builder,
  ) : DomainResource.Builder() {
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
    var versionAlgorithm: StructureDefinition.VersionAlgorithm? = null
    var title: String.Builder? = null
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var keyword: MutableList<Coding.Builder> = mutableListOf()
    var fhirVersion: Enumeration<FHIRVersion>? = null
    var mapping: MutableList<StructureDefinition.Mapping> = mutableListOf()
    var context: MutableList<StructureDefinition.Context> = mutableListOf()
    var contextInvariant: MutableList<String.Builder> = mutableListOf()
    var baseDefinition: Canonical.Builder? = null
    var derivation: Enumeration<StructureDefinition.TypeDerivationRule>? = null
    var snapshot: StructureDefinition.Snapshot? = null
    var differential: StructureDefinition.Differential? = null

    /**
     * Each nullable builder is built only when set, and each list of builders is built item by
     * item into a new list. mapping and context are copied with toList, so later changes to this
     * Builder's lists do not reach the returned object.
     */
    override fun build(): StructureDefinition =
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
        versionAlgorithm = versionAlgorithm,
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
        copyrightLabel = copyrightLabel?.build(),
        keyword = keyword.map { it.build() },
        fhirVersion = fhirVersion,
        mapping = mapping.toList(),
        kind = kind,
        abstract = abstract.build(),
        context = context.toList(),
        contextInvariant = contextInvariant.map { it.build() },
        type = type.build(),
        baseDefinition = baseDefinition?.build(),
        derivation = derivation,
        snapshot = snapshot,
        differential = differential,
      )
  }

  // One context entry, in which both type and expression are required and type is an Enumeration
  // over ExtensionContextType.
  @Serializable(with = StructureDefinitionContextSerializer::class)
  data class Context(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<StructureDefinition.ExtensionContextType>,
    val expression: String,
  ) : BackboneElement()

  // Differential and Snapshot below have the same shape: an element list that defaults to empty.
  @Serializable(with = StructureDefinitionDifferentialSerializer::class)
  data class Differential(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val element: List<ElementDefinition> = emptyList(),
  ) : BackboneElement()

  // Each constant carries a code, a code system and a display label, and only the code is used by
  // toString and fromCode.
  enum class ExtensionContextType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Fhirpath("fhirpath", "http://hl7.org/fhir/extension-context-type", "FHIRPath"),
    Element("element", "http://hl7.org/fhir/extension-context-type", "Element ID"),
    Extension("extension", "http://hl7.org/fhir/extension-context-type", "Extension URL");

    /**
     * Returning the code makes string templates show fhirpath rather than the constant name
     * Fhirpath.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * A linear search over entries compares codes exactly, so matching is case-sensitive:
       * fromCode("element") returns Element, while fromCode("Element") throws
       * IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): ExtensionContextType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ExtensionContextType")
    }
  }

  @Serializable(with = StructureDefinitionMappingSerializer::class)
  data class Mapping(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identity: Id,
    val uri: Uri? = null,
    val name: String? = null,
    val comment: String? = null,
  ) : BackboneElement()

  @Serializable(with = StructureDefinitionSnapshotSerializer::class)
  data class Snapshot(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val element: List<ElementDefinition> = emptyList(),
  ) : BackboneElement()

  // Constant names use underscores where the codes use hyphens, e.g. Primitive_Type has code
  // primitive-type, so parse with fromCode rather than valueOf, which matches names.
  enum class StructureDefinitionKind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Primitive_Type("primitive-type", "http://hl7.org/fhir/structure-definition-kind", "Primitive Data Type"),
    Complex_Type("complex-type", "http://hl7.org/fhir/structure-definition-kind", "Complex Data Type"),
    Resource("resource", "http://hl7.org/fhir/structure-definition-kind", "Resource"),
    Logical("logical", "http://hl7.org/fhir/structure-definition-kind", "Logical");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("primitive-type") gives Primitive_Type, but fromCode("Primitive_Type") throws
       * because only codes are compared.
       */
      fun fromCode(code: kotlin.String): StructureDefinitionKind =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum StructureDefinitionKind")
    }
  }

  // There are only two derivation rules: fromCode("constraint") returns Constraint, and any
  // unmatched code throws.
  enum class TypeDerivationRule(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Specialization("specialization", "http://hl7.org/fhir/type-derivation-rule", "Specialization"),
    Constraint("constraint", "http://hl7.org/fhir/type-derivation-rule", "Constraint");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): TypeDerivationRule =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TypeDerivationRule")
    }
  }

  // versionAlgorithm is a choice between a String and a Coding. Inside this interface the nested
  // String and Coding shadow the model types of the same names, which is why the wrapped values
  // are fully qualified.
  @Serializable(with = StructureDefinitionVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : StructureDefinition.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : StructureDefinition.VersionAlgorithm

    /**
     * These are safe casts that return the wrapper variant, or null when the value is the other
     * variant, so read .value to get the model object.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Builds the choice from two separately supplied candidates and checks the string first. If
       * both are non-null the Coding is dropped and a String variant results, and if neither is
       * set the result is null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): StructureDefinition.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
