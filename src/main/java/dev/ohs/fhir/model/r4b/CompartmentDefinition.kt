/*
 * Models a compartment definition as an immutable data class with a mutable Builder, a
 * CompartmentType enum and a nested Resource element listing parameters per resource type. Five
 * fields have no default, url, name, status, code and search, so the Builder takes all five in its
 * constructor. toBuilder turns url, name and search into builders while passing the two
 * enumerations as they are, and build reverses each conversion to produce a new
 * CompartmentDefinition.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CompartmentDefinitionResourceSerializer
import dev.ohs.fhir.model.r4b.serializers.CompartmentDefinitionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Compartment Definition for a resource. */
@SerialName("CompartmentDefinition")
@Serializable(with = CompartmentDefinitionSerializer::class)
data class CompartmentDefinition(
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
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val purpose: Markdown? = null,
  val code: Enumeration<CompartmentDefinition.CompartmentType>,
  val search: Boolean,
  val resource: List<CompartmentDefinition.Resource> = emptyList(),
) : DomainResource() {
  /**
   * The five required fields go through the Builder constructor, with url, name and search turned
   * into builders; the optional fields are copied afterwards, lists into new mutable lists of
   * builders.
   */
  override fun toBuilder(): Builder = Builder(url.toBuilder(), name.toBuilder(), status, code, search.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.experimental = experimental?.toBuilder()
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.resource = resource.map { it.toBuilder() }.toMutableList()
  }

  /**
   * The constructor properties are the fields with no default in CompartmentDefinition; because
   * they are non-null builder types, build calls url.build(), name.build() and search.build()
   * without null checks.
   */
  open class Builder(
    open var url: Uri.Builder,
    open var name: String.Builder,
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var code: Enumeration<CompartmentDefinition.CompartmentType>,
    open var search: Boolean.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Spelled with the full package name because inside CompartmentDefinition the short name
     * Resource means the nested CompartmentDefinition.Resource element.
     */
    open var contained: MutableList<dev.ohs.fhir.model.r4b.Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var version: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var resource: MutableList<CompartmentDefinition.Resource.Builder> = mutableListOf()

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

  /**
   * Compartment codes are capitalised resource type names, and each constant's code matches its
   * constant name exactly.
   */
  enum class CompartmentType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Patient("Patient", "http://hl7.org/fhir/compartment-type", "Patient"),
    Encounter("Encounter", "http://hl7.org/fhir/compartment-type", "Encounter"),
    RelatedPerson("RelatedPerson", "http://hl7.org/fhir/compartment-type", "RelatedPerson"),
    Practitioner("Practitioner", "http://hl7.org/fhir/compartment-type", "Practitioner"),
    Device("Device", "http://hl7.org/fhir/compartment-type", "Device"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive: fromCode('Patient') returns Patient but fromCode('patient') throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CompartmentType =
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
   * One resource type entry in the compartment; code is required and passed to the Builder
   * constructor, while param and documentation are optional.
   */
  @Serializable(with = CompartmentDefinitionResourceSerializer::class)
  data class Resource(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
    val param: List<String> = emptyList(),
    val documentation: String? = null,
  ) : BackboneElement() {
    /**
     * code is an Enumeration with no builder, so it is passed as is; param strings become a new
     * mutable list of String builders in the same order.
     */
    open fun toBuilder(): Builder = Builder(code).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.param = param.map { it.toBuilder() }.toMutableList()
      b.documentation = documentation?.toBuilder()
    }

    open class Builder(
      open var code: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Each entry is the model String type's builder, so build maps the list back to model
       * Strings in order; an empty list builds an empty param.
       */
      open var param: MutableList<String.Builder> = mutableListOf()
      open var documentation: String.Builder? = null

      open fun build(): CompartmentDefinition.Resource = CompartmentDefinition.Resource(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code,
        param = param.map { it.build() },
        documentation = documentation?.build(),
      )
    }
  }
}
