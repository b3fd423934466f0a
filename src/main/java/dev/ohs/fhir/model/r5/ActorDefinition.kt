/*
 * Holds an actor definition resource as an immutable data class and converts it to and from a
 * mutable Builder. toBuilder turns each nested element into its own builder and copies each list
 * into a fresh mutable list. Builder.build walks the same fields back into a new resource, so an
 * edit-and-rebuild round trip never touches the original. Required status and type are Builder
 * constructor parameters, so a builder cannot exist without them. Actor types map to and from wire
 * codes through the nested enum, and the version algorithm is held as one of two sealed variants.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ActorDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.ActorDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Fields typed kotlin.String, such as id, are plain Kotlin strings copied as they are; fields
 * typed String are this package's String element type, which has its own builder.
 * kotlinx.serialization uses ActorDefinitionSerializer for this class instead of a generated
 * serializer.
 */
@Serializable(with = ActorDefinitionSerializer::class)
data class ActorDefinition(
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
  val versionAlgorithm: ActorDefinition.VersionAlgorithm? = null,
  val name: String? = null,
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
  val type: Enumeration<ActorDefinition.ExampleScenarioActorType>,
  val documentation: Markdown? = null,
  val reference: List<Url> = emptyList(),
  val capabilities: Canonical? = null,
  val derivedFrom: List<Canonical> = emptyList(),
) : DomainResource() {
  override fun toBuilder(): Builder =
    Builder(status, type).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Mapping to builders and then calling toMutableList gives the builder its own list, so
      // adding or removing entries there leaves this resource's list unchanged; an empty list
      // yields an empty mutable list.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // The choice value is sealed and has no builder, so the same variant object is handed over;
      // to change it, assign a new VersionAlgorithm.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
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
      it.documentation = documentation?.toBuilder()
      it.reference = reference.map { item -> item.toBuilder() }.toMutableList()
      it.capabilities = capabilities?.toBuilder()
      it.derivedFrom = derivedFrom.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of ActorDefinition; every optional field starts null or empty, so build()
   * on a fresh Builder(status, type) yields a resource with only those two values set.
   */
  class Builder(
    var status: Enumeration<PublicationStatus>,
    var type: Enumeration<ActorDefinition.ExampleScenarioActorType>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var versionAlgorithm: ActorDefinition.VersionAlgorithm? = null
    var name: String.Builder? = null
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
    var documentation: Markdown.Builder? = null
    var reference: MutableList<Url.Builder> = mutableListOf()
    var capabilities: Canonical.Builder? = null
    var derivedFrom: MutableList<Canonical.Builder> = mutableListOf()

    /**
     * Nested builders are built again on every call, so calling build() twice yields two equal but
     * separate resource trees; null builders stay null and empty lists stay empty.
     */
    override fun build(): ActorDefinition =
      ActorDefinition(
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
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        copyrightLabel = copyrightLabel?.build(),
        type = type,
        documentation = documentation?.build(),
        reference = reference.map { it.build() },
        capabilities = capabilities?.build(),
        derivedFrom = derivedFrom.map { it.build() },
      )
  }

  /**
   * Each constant carries its wire code, code system and display text; only code is used for
   * lookup.
   */
  enum class ExampleScenarioActorType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Person("person", "http://hl7.org/fhir/examplescenario-actor-type", "Person"),
    System("system", "http://hl7.org/fhir/examplescenario-actor-type", "System");

    /**
     * Returns the code, not the constant name, so Person prints as "person".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does a linear, case-sensitive match on code alone: fromCode("system") returns System,
       * while fromCode("System") or any display text throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ExampleScenarioActorType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ExampleScenarioActorType")
    }
  }

  @Serializable(with = ActorDefinitionVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : ActorDefinition.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ActorDefinition.VersionAlgorithm

    /**
     * These are safe casts that return the variant when it matches and null otherwise, so a Coding
     * value gives null from asString().
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * internal limits callers to this module. Returns the first non-null argument in the listed
       * order: passing both a string and a coding yields the String variant and drops the coding,
       * and passing neither yields null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): ActorDefinition.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
