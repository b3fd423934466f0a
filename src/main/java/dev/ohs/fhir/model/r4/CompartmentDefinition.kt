/*
 * Models an immutable compartment definition record and its nested per-resource entries, each
 * paired with a mutable Builder for editing. To change an instance, call toBuilder, which turns
 * every nested value into its own builder and every list into a fresh mutable list; then adjust
 * the builder's fields and call build, which walks the same fields back into values. Required
 * fields are Builder constructor parameters, so a builder cannot exist without them, while
 * optional ones start as null or empty. Enumeration values and kotlin.String ids pass between the
 * two forms unchanged, and encoding is delegated to the serializer classes named in the
 * annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.CompartmentDefinitionResourceSerializer
import dev.ohs.fhir.model.r4.serializers.CompartmentDefinitionSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A compartment definition that defines how resources are accessed on a server.
 */
@Serializable(with = CompartmentDefinitionSerializer::class)
@SerialName("CompartmentDefinition")
public data class CompartmentDefinition(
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
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val purpose: Markdown? = null,
  public val code: Enumeration<CompartmentDefinition.CompartmentType>,
  public val search: Boolean,
  public val resource: List<CompartmentDefinition.Resource> = emptyList(),
) : DomainResource() {
  /**
   * One resource-type entry of the definition. Within CompartmentDefinition the simple name
   * Resource refers to this nested class, so the package-level resource type is written out in
   * full where it is meant, as in the contained list.
   */
  @Serializable(with = CompartmentDefinitionResourceSerializer::class)
  public data class Resource(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: Enumeration<ResourceType>,
    public val param: List<String> = emptyList(),
    public val documentation: String? = null,
  ) : BackboneElement() {
    /**
     * Seeds the builder with the required code, then copies the rest. Each param entry becomes its
     * own String.Builder so entries can be edited one by one, and a null documentation stays null
     * rather than getting an empty builder.
     */
    public fun toBuilder(): Builder =
      Builder(code).apply {
        id = this@Resource.id
        extension = this@Resource.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Resource.modifierExtension.map { it.toBuilder() }.toMutableList()
        param = this@Resource.param.map { it.toBuilder() }.toMutableList()
        documentation = this@Resource.documentation?.toBuilder()
      }

    /**
     * Only code is needed up front. Every other field may be set after construction and is read
     * only when build runs.
     */
    public class Builder(
      public var code: Enumeration<ResourceType>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var param: MutableList<String.Builder> = mutableListOf()

      public var documentation: String.Builder? = null

      /**
       * Each call builds a fresh Resource from the builder's current state without changing the
       * builder, so a builder may be built, edited and built again.
       */
      public fun build(): CompartmentDefinition.Resource =
        CompartmentDefinition.Resource(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code,
          param = param.map { it.build() },
          documentation = documentation?.build(),
        )
    }
  }

  /**
   * Closed set of compartment kinds. Each constant carries its wire code, the code system URI and
   * a display text; for these five, code and display both match the constant name.
   */
  public enum class CompartmentType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Patient("Patient", "http://hl7.org/fhir/compartment-type", "Patient"),
    Encounter("Encounter", "http://hl7.org/fhir/compartment-type", "Encounter"),
    RelatedPerson("RelatedPerson", "http://hl7.org/fhir/compartment-type", "RelatedPerson"),
    Practitioner("Practitioner", "http://hl7.org/fhir/compartment-type", "Practitioner"),
    Device("Device", "http://hl7.org/fhir/compartment-type", "Device");

    /**
     * Returns the code rather than the constant name, so string interpolation yields the wire
     * value; for this enum the two coincide.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Reverses code with an exact, case-sensitive match: fromCode("Patient") returns Patient,
       * while "patient" or an empty string throws IllegalArgumentException naming the rejected
       * code.
       */
      public fun fromCode(code: kotlin.String): CompartmentType =
        when (code) {
          "Patient" -> Patient
          "Encounter" -> Encounter
          "RelatedPerson" -> RelatedPerson
          "Practitioner" -> Practitioner
          "Device" -> Device
          else -> throw IllegalArgumentException("Unknown code $code for enum CompartmentType")
        }
    }
  }

  /**
   * url, name and search are turned into builders and passed, with status and code, to the Builder
   * constructor because they have no defaults. The remaining fields are filled in inside apply,
   * where this@CompartmentDefinition is needed to reach the source instance, since plain names
   * there resolve to the builder's own properties.
   */
  public override fun toBuilder(): Builder =
    Builder(url.toBuilder(), name.toBuilder(), status, code, search.toBuilder()).apply {
      id = this@CompartmentDefinition.id
      meta = this@CompartmentDefinition.meta?.toBuilder()
      implicitRules = this@CompartmentDefinition.implicitRules?.toBuilder()
      language = this@CompartmentDefinition.language?.toBuilder()
      text = this@CompartmentDefinition.text?.toBuilder()
      contained = this@CompartmentDefinition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@CompartmentDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@CompartmentDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      version = this@CompartmentDefinition.version?.toBuilder()
      experimental = this@CompartmentDefinition.experimental?.toBuilder()
      date = this@CompartmentDefinition.date?.toBuilder()
      publisher = this@CompartmentDefinition.publisher?.toBuilder()
      contact = this@CompartmentDefinition.contact.map { it.toBuilder() }.toMutableList()
      description = this@CompartmentDefinition.description?.toBuilder()
      useContext = this@CompartmentDefinition.useContext.map { it.toBuilder() }.toMutableList()
      purpose = this@CompartmentDefinition.purpose?.toBuilder()
      resource = this@CompartmentDefinition.resource.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Builder for the top-level record. Its five constructor parameters mirror exactly the fields
   * that lack defaults in CompartmentDefinition.
   */
  public class Builder(
    public var url: Uri.Builder,
    public var name: String.Builder,
    public var status: Enumeration<PublicationStatus>,
    public var code: Enumeration<CompartmentDefinition.CompartmentType>,
    public var search: Boolean.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * The package-level resource builder is named in full because Resource.Builder alone would
     * mean the nested entry's builder.
     */
    public var contained: MutableList<dev.ohs.fhir.model.r4.Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var version: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var resource: MutableList<CompartmentDefinition.Resource.Builder> = mutableListOf()

    /**
     * Converts each builder field back into a value. Nullable builders go through ?.build(), so an
     * unset field yields null, and lists are built element by element in order, so an empty
     * builder list yields an empty list.
     */
    public override fun build(): CompartmentDefinition =
      CompartmentDefinition(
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
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        purpose = purpose?.build(),
        code = code,
        search = search.build(),
        resource = resource.map { it.build() },
      )
  }
}
