package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.NamingSystem
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NamingSystemUniqueIdSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus

import kotlinx.serialization.Serializable

/**
 * A curated namespace that issues unique symbols within that namespace for the identification of
 * concepts, people, devices, etc. Represents a "System" used within the Identifier and Coding data
 * types.
 * @property id Unique id for the element within a resource (for internal references). This may be
 * any string value that does not contain spaces.
 *
 * @property meta The metadata about the resource. This is content that is maintained by the
 * infrastructure. Changes to the content might not always be associated with version changes to the
 * resource.
 *
 * @property implicitRules A reference to a set of rules that were followed when the resource was
 * constructed, and which must be understood when processing the content. Often, this is a reference
 * to an implementation guide that defines the special rules along with other profiles etc.
 *
 * @property language The base language in which the resource is written.
 *
 * @property text A human-readable narrative that contains a summary of the resource and can be used
 * to represent the content of the resource to a human. The narrative need not encode all the
 * structured data, but is required to contain sufficient detail to make it "clinically safe" for a
 * human to just read the narrative. Resource definitions may define what content should be
 * represented in the narrative to ensure clinical safety.
 *
 * @property contained These resources do not have an independent existence apart from the resource
 * that contains them - they cannot be identified independently, and nor can they have their own
 * independent transaction scope.
 *
 * @property extension May be used to represent additional information that is not part of the basic
 * definition of the element. To make the use of extensions safe and manageable, there is a strict
 * set of governance applied to the definition and use of extensions. Though any implementer can
 * define an extension, there is a set of requirements that SHALL be met as part of the definition
 * of the extension.
 *
 * @property modifierExtension May be used to represent additional information that is not part of
 * the basic definition of the element and that modifies the understanding of the element in which
 * it is contained and/or the understanding of the containing element's descendants. Usually
 * modifier elements provide negation or qualification. To make the use of extensions safe and
 * manageable, there is a strict set of governance applied to the definition and use of extensions.
 * Though any implementer is allowed to define an extension, there is a set of requirements that
 * SHALL be met as part of the definition of the extension. Applications processing a resource are
 * required to check for modifier extensions.
 *
 * @property name The name is sometimes needed as a short name that computer systems can use to
 * refer to the naming system - this name is no use to a reader it is more hinting to the computer
 * about what this naming system is called. By convention, these names are written as snake_case
 * (lower case letters, with underscores, and no spaces / separators). This may be used as a
 * variable name in various programming languages.
 *
 * @property status The status of this naming system. Enables tracking the life-cycle of the content.
 *
 * @property kind Indicates the purpose for the naming system - what kinds of things does it make
 * unique.
 *
 * @property date The date (and optionally time) when the naming system was published. The date
 * must change when the business version changes and it must change if the status code changes. In
 * addition, it should change when the substantive content of the naming system changes.
 *
 * @property publisher The name of the organization that is responsible for issuing identifiers or
 * codes for this namespace and ensuring their non-collision.
 *
 * @property contact Contact details to assist a user in finding and communicating with the
 * publisher.
 *
 * @property responsible The name of the individual or organization that is responsible for the
 * maintenance of the namespace.
 *
 * @property type Categorizes a naming system for easy search by characteristics.
 *
 * @property description Natural language description of the naming system.
 *
 * @property useContext The content was developed with a focus and intent of supporting the contexts
 * that are listed. These contexts may be general categories (gender, age, ...) or may be references
 * to specific programs (insurance plans, studies, ...) and may be used to assist with indexing and
 * searching for appropriate naming system instances.
 *
 * @property jurisdiction A legal or geographic region in which the naming system is intended to be
 * used.
 *
 * @property usage Provides guidance on the use of the namespace, including the handling of formal
 * versus informal names, the use of case sensitivity, the stability of the labels, and any
 * external controls (e.g. trademarks, copyright) that may apply.
 *
 * @property uniqueId Indicates how the system may be identified when referenced in electronic
 * exchange.
 */
@Serializable
public data class NamingSystemSurrogate(
  public var id: String? = null,
  @Serializable(/* with = */ MetaSerializer::class)
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(/* with = */ NarrativeSerializer::class)
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(/* with = */ ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(/* with = */ ExtensionSerializer::class) Extension>? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var kind: String? = null,
  public var _kind: Element? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  public var publisher: String? = null,
  public var _publisher: Element? = null,
  public var contact: List<@Serializable(/* with = */ ContactDetailSerializer::class) ContactDetail>? = null,
  public var responsible: String? = null,
  public var _responsible: Element? = null,
  @Serializable(/* with = */ CodeableConceptSerializer::class)
  public var type: CodeableConcept? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var useContext: List<@Serializable(/* with = */ UsageContextSerializer::class) UsageContext>? = null,
  public var jurisdiction: List<@Serializable(/* with = */ CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var usage: String? = null,
  public var _usage: Element? = null,
  public var uniqueId: List<@Serializable(/* with = */ NamingSystemUniqueIdSerializer::class) NamingSystem.UniqueId>? = null,
) {
  // Rebuilds the model by joining each primitive's JSON value with its underscore-prefixed
  // sibling, which carries that primitive's id and extensions, into one typed value. Lists that
  // were absent become empty lists, so the model never holds a null list. The fields the model
  // requires fail fast instead of defaulting. The `!!` on name and date throws a
  // NullPointerException when the combined `of` result is null. The `!!` on status and kind throws
  // when the plain value is missing, even if `_status` or `_kind` is present, so a status or kind
  // given only through its element cannot be read. Unknown codes are passed to `fromCode`, whose
  // handling decides the failure for those.
  public fun toModel(): NamingSystem = NamingSystem(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(value = this.implicitRules, element = this._implicitRules),
      language = Code.of(value = this.language, element = this._language),
      text = this.text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      name = dev.ohs.fhir.model.r4b.String.of(value = this.name, element = this._name)!!,
      status = Enumeration.of(value =
          PublicationStatus.fromCode(this.status!!), element =
          this._status),
      kind = Enumeration.of(value = NamingSystem.NamingSystemType.fromCode(this.kind!!), element =
          this._kind),
      date = DateTime.of(value = FhirDateTime.fromString(this.date), element = this._date)!!,
      publisher = dev.ohs.fhir.model.r4b.String.of(value = this.publisher, element = this._publisher),
      contact = this.contact ?: emptyList(),
      responsible = dev.ohs.fhir.model.r4b.String.of(value = this.responsible, element =
          this._responsible),
      type = this.type,
      description = Markdown.of(value = this.description, element = this._description),
      useContext = this.useContext ?: emptyList(),
      jurisdiction = this.jurisdiction ?: emptyList(),
      usage = dev.ohs.fhir.model.r4b.String.of(value = this.usage, element = this._usage),
      uniqueId = this.uniqueId ?: emptyList()
  )

  // Holds the factory that builds a surrogate from a model, so each conversion direction sits
  // beside the other and field changes can be kept in step.
  public companion object {
    // Splits each typed primitive back into its plain value and its `toElement()` sibling so the
    // two serialize as a separate value and underscore field. Empty lists are stored as null, the
    // property's default, so they are treated like absent fields rather than kept as empty arrays.
    // Reading them back through `toModel` gives empty lists again. For example, a model with no
    // contacts yields `contact = null`, and `toModel` turns that into `emptyList()`. Status and
    // kind are written as their `code` strings, which `fromCode` must accept on the way back. The
    // date is written with `toString()`, which must produce text that `FhirDateTime.fromString`
    // can parse for the round trip to hold.
    public fun fromModel(model: NamingSystem): NamingSystemSurrogate = NamingSystemSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        name = model.name.value,
        _name = model.name.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        kind = model.kind.value?.code,
        _kind = model.kind.toElement(),
        date = model.date.value?.toString(),
        _date = model.date.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() },
        responsible = model.responsible?.value,
        _responsible = model.responsible?.toElement(),
        type = model.type,
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.takeIf { it.isNotEmpty() },
        jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
        usage = model.usage?.value,
        _usage = model.usage?.toElement(),
        uniqueId = model.uniqueId.takeIf { it.isNotEmpty() }
    )
  }
}
