package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.CompartmentDefinitionResourceSerializer
import dev.ohs.fhir.model.r5.serializers.CompartmentDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.CompartmentDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import dev.ohs.fhir.model.r5.terminologies.ResourceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CompartmentDefinition
 *
 * A compartment definition that defines how resources are accessed on a server.
 *
 * @param id Logical id of this artifact
 * @param meta Metadata about the resource
 * @param implicitRules A set of rules under which this content was created
 * @param language Language of the resource content
 * @param text Text summary of the resource, for human interpretation
 * @param contained Contained, inline Resources
 * @param extension Additional content defined by implementations
 * @param modifierExtension Extensions that cannot be ignored
 * @param url Canonical identifier for this compartment definition, represented as a URI (globally
 * unique)
 * @param version Business version of the compartment definition
 * @param versionAlgorithm How to compare versions
 * @param name Name for this compartment definition (computer friendly)
 * @param title Name for this compartment definition (human friendly)
 * @param status draft | active | retired | unknown
 * @param experimental For testing purposes, not real usage
 * @param date Date last changed
 * @param publisher Name of the publisher/steward (organization or individual)
 * @param contact Contact details for the publisher
 * @param description Natural language description of the compartment definition
 * @param useContext Content intends to support these contexts
 * @param purpose Why this compartment definition is defined
 * @param code Which compartment this definition describes
 * @param search Whether the search syntax is supported
 * @param resource How a resource is related to the compartment
 */
@Serializable(with = CompartmentDefinitionSerializer::class)
@SerialName("CompartmentDefinition")
public data class CompartmentDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<dev.ohs.fhir.model.r5.Resource> = listOf(),
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  public val url: Uri,
  public val version: String? = null,
  public val versionAlgorithm: VersionAlgorithm? = null,
  public val name: String,
  public val title: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = listOf(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = listOf(),
  public val purpose: Markdown? = null,
  public val code: Enumeration<CompartmentType>,
  public val search: Boolean,
  public val resource: List<Resource> = listOf(),
) : DomainResource() {

  /**
   * Required fields go into the Builder constructor, so a builder never exists without them, and
   * the optional fields are copied afterwards. status and code are enumerations and are handed
   * over as they are, with no builder of their own.
   */
  override fun toBuilder(): Builder =
    Builder(url = url.toBuilder(), name = name.toBuilder(), status = status, code = code,
        search = search.toBuilder()).apply {
          id = this@CompartmentDefinition.id
          meta = this@CompartmentDefinition.meta?.toBuilder()
          implicitRules = this@CompartmentDefinition.implicitRules?.toBuilder()
          language = this@CompartmentDefinition.language?.toBuilder()
          text = this@CompartmentDefinition.text?.toBuilder()
          // Inside this class the bare name Resource means the nested
          // CompartmentDefinition.Resource, so contained entries are typed with the fully
          // qualified top-level Resource. Each element becomes its own builder in a fresh mutable
          // list, so adding to or removing from the builder's list leaves this instance's list
          // unchanged.
          contained = this@CompartmentDefinition.contained.map { it.toBuilder() }.toMutableList()
          extension = this@CompartmentDefinition.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension =
            this@CompartmentDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
          version = this@CompartmentDefinition.version?.toBuilder()
          // VersionAlgorithm has no builder, so the instance and the builder share the same value.
          versionAlgorithm = this@CompartmentDefinition.versionAlgorithm
          title = this@CompartmentDefinition.title?.toBuilder()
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
   * The constructor takes exactly the fields the data class declares without defaults. Everything
   * else starts out null or as an empty list.
   */
  public class Builder(
    public var url: Uri.Builder,
    public var name: String.Builder,
    public var status: Enumeration<PublicationStatus>,
    public var code: Enumeration<CompartmentType>,
    public var search: Boolean.Builder,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain kotlin.String, unlike the other scalar fields, which are model primitives
     * with builders.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Fully qualified because the bare name Resource resolves to the nested backbone type in this
     * scope.
     */
    public var contained: MutableList<dev.ohs.fhir.model.r5.Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var version: String.Builder? = null

    public var versionAlgorithm: VersionAlgorithm? = null

    public var title: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var resource: MutableList<Resource.Builder> = mutableListOf()

    /**
     * Every nested builder is built again on each call, and an empty builder list yields an empty
     * list, never null.
     */
    override fun build(): CompartmentDefinition = CompartmentDefinition(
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
        purpose = purpose?.build(),
        code = code,
        search = search.build(),
        resource = resource.map { it.build() },
    )
  }

  /**
   * CompartmentDefinitionResource
   *
   * @param id Unique id for inter-element referencing
   * @param extension Additional content defined by implementations
   * @param modifierExtension Extensions that cannot be ignored even if unrecognized
   * @param code Name of resource type
   * @param param Search Parameter Name, or chained parameters
   * @param documentation Additional documentation about the resource and compartment
   * @param startParam Search Parameter for start of period for inclusion in compartment
   * @param endParam Search Parameter for end of period for inclusion in compartment
   */
  @Serializable(with = CompartmentDefinitionResourceSerializer::class)
  public data class Resource(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    public val code: Enumeration<ResourceType>,
    public val param: List<String> = listOf(),
    public val documentation: String? = null,
    public val startParam: Uri? = null,
    public val endParam: Uri? = null,
  ) : BackboneElement() {

    /**
     * code is the only field without a default, so it is passed to the constructor and the rest
     * are copied onto the builder.
     */
    public fun toBuilder(): Builder = Builder(code = code).apply {
      id = this@Resource.id
      extension = this@Resource.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Resource.modifierExtension.map { it.toBuilder() }.toMutableList()
      // param entries are model String primitives, and each one gets its own builder in a new
      // list.
      param = this@Resource.param.map { it.toBuilder() }.toMutableList()
      documentation = this@Resource.documentation?.toBuilder()
      startParam = this@Resource.startParam?.toBuilder()
      endParam = this@Resource.endParam?.toBuilder()
    }

    public class Builder(
      public var code: Enumeration<ResourceType>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var param: MutableList<String.Builder> = mutableListOf()

      public var documentation: String.Builder? = null

      public var startParam: Uri.Builder? = null

      public var endParam: Uri.Builder? = null

      public fun build(): Resource = Resource(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code,
          param = param.map { it.build() },
          documentation = documentation?.build(),
          startParam = startParam?.build(),
          endParam = endParam?.build(),
      )
    }

    public companion object {
    }
  }

  /**
   * Which compartment this definition describes
   *
   * How a compartment is identified (code)
   */
  public enum class CompartmentType(
    public val code: kotlin.String,
    public val `system`: kotlin.String,
    public val `display`: kotlin.String,
  ) {
    /**
     * Patient
     *
     * @property code Patient
     * @property system http://hl7.org/fhir/compartment-type
     * @property display Patient
     */
    Patient("Patient", "http://hl7.org/fhir/compartment-type", "Patient"),
    /**
     * Encounter
     *
     * @property code Encounter
     * @property system http://hl7.org/fhir/compartment-type
     * @property display Encounter
     */
    Encounter("Encounter", "http://hl7.org/fhir/compartment-type", "Encounter"),
    /**
     * RelatedPerson
     *
     * @property code RelatedPerson
     * @property system http://hl7.org/fhir/compartment-type
     * @property display RelatedPerson
     */
    RelatedPerson("RelatedPerson", "http://hl7.org/fhir/compartment-type", "RelatedPerson"),
    /**
     * Practitioner
     *
     * @property code Practitioner
     * @property system http://hl7.org/fhir/compartment-type
     * @property display Practitioner
     */
    Practitioner("Practitioner", "http://hl7.org/fhir/compartment-type", "Practitioner"),
    /**
     * Device
     *
     * @property code Device
     * @property system http://hl7.org/fhir/compartment-type
     * @property display Device
     */
    Device("Device", "http://hl7.org/fhir/compartment-type", "Device"),
    /**
     * EpisodeOfCare
     *
     * @property code EpisodeOfCare
     * @property system http://hl7.org/fhir/compartment-type
     * @property display EpisodeOfCare
     */
    EpisodeOfCare("EpisodeOfCare", "http://hl7.org/fhir/compartment-type", "EpisodeOfCare"),
  /**
   * This semicolon ends the constant list and is required before the members that follow.
   */
  ;

    /**
     * Gives the wire code rather than the display or system, e.g. EpisodeOfCare prints as
     * "EpisodeOfCare".
     */
    override fun toString(): kotlin.String = code

    /**
     * fromCode matches the exact, case-sensitive code. For example, "patient" throws
     * IllegalArgumentException instead of returning null, so callers reading untrusted input must
     * catch it.
     */
    public companion object {
      /**
       * Convert [code] to the corresponding [CompartmentType] enum constant.
       */
      public fun fromCode(code: kotlin.String): CompartmentType = when (code) {
        "Patient" -> Patient
        "Encounter" -> Encounter
        "RelatedPerson" -> RelatedPerson
        "Practitioner" -> Practitioner
        "Device" -> Device
        "EpisodeOfCare" -> EpisodeOfCare
        else -> throw IllegalArgumentException("Unknown code $code for enum CompartmentType")
      }
    }
  }

  public companion object {
  }

  /**
   * VersionAlgorithm
   *
   * How to compare versions
   */
  @Serializable(with = CompartmentDefinitionVersionAlgorithmSerializer::class)
  public sealed interface VersionAlgorithm {
    /**
     * The [VersionAlgorithm] as a [String].
     */
    public fun asString(): String? = this as? String

    /**
     * The [VersionAlgorithm] as a [Coding].
     */
    public fun asCoding(): Coding? = this as? Coding

    /**
     * A [VersionAlgorithm] containing the [String] variant.
     */
    public data class String(
      public val `value`: dev.ohs.fhir.model.r5.String,
    ) : VersionAlgorithm

    /**
     * A [VersionAlgorithm] containing the [Coding] variant.
     */
    public data class Coding(
      public val `value`: dev.ohs.fhir.model.r5.Coding,
    ) : VersionAlgorithm

    public companion object {
      /**
       * Returns the custom serializer that chooses between the String and Coding variants.
       */

      internal fun from(
        stringValue: dev.ohs.fhir.model.r5.String?,
        codingValue: dev.ohs.fhir.model.r5.Coding?,
      ): VersionAlgorithm? {
        // Checked in order, so a non-null string wins when both values are given. When neither is
        // given the result is null rather than an exception, so the field simply stays absent.
        return when {
          // Inside this interface String names the nested variant class, not the FHIR primitive,
          // so this wraps stringValue in VersionAlgorithm.String.
          stringValue != null -> String(stringValue)
          codingValue != null -> Coding(codingValue)
          else -> null
        }
      }
    }
  }
}
