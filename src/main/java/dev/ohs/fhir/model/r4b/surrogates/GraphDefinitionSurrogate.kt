/*
 * Maps a GraphDefinition model to and from a flat serializable form, in which each primitive is
 * split into a plain value field and an underscore-prefixed Element field. toModel rejoins each
 * pair through the matching type's of(value, element) factory, and fromModel splits each model
 * primitive back into value and toElement(). Lists pass through unchanged except at the edges: an
 * empty model list becomes null in the surrogate, and a null surrogate list becomes empty in the
 * model. Enumerations travel as their code strings, and the date travels as text.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.GraphDefinition
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4b.terminologies.ResourceType

import kotlinx.serialization.Serializable

/**
 * Every primitive property has a value field and a same-named underscore Element field. Both
 * default to null, so a surrogate can be built with only the fields present in the input.
 */
@Serializable
public data class GraphDefinitionSurrogate(
  public var id: String? = null,
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var url: String? = null,
  public var _url: Element? = null,
  public var version: String? = null,
  public var _version: Element? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var experimental: Boolean? = null,
  public var _experimental: Element? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  public var publisher: String? = null,
  public var _publisher: Element? = null,
  public var contact: List<ContactDetail>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var useContext: List<UsageContext>? = null,
  public var jurisdiction: List<CodeableConcept>? = null,
  public var purpose: String? = null,
  public var _purpose: Element? = null,
  public var start: String? = null,
  public var _start: Element? = null,
  public var profile: String? = null,
  public var _profile: Element? = null,
  public var link: List<GraphDefinition.Link>? = null
) {
  // Name, status and start are required in the model. A missing status or start string throws at
  // the !! before fromCode runs, even when its underscore Element is set. For name, the !! applies
  // to the result of String.of, so it throws whenever that factory returns null.
  public fun toModel(): GraphDefinition = GraphDefinition(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    url = Uri.of(url, _url),
    version = dev.ohs.fhir.model.r4b.String.of(version, _version),
    name = dev.ohs.fhir.model.r4b.String.of(name, _name)!!,
    status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
    experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
    date = DateTime.of(FhirDateTime.fromString(date), _date),
    publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
    contact = contact.orEmpty(),
    description = Markdown.of(description, _description),
    useContext = useContext.orEmpty(),
    jurisdiction = jurisdiction.orEmpty(),
    purpose = Markdown.of(purpose, _purpose),
    start = Enumeration.of(ResourceType.fromCode(start!!), _start),
    profile = Canonical.of(profile, _profile),
    link = link.orEmpty(),
  )

  // The companion holds the reverse mapping, so the serializer can get a surrogate from a model
  // without an existing instance.
  public companion object {
    // Optional primitives use ?. so that an absent model field leaves both the value and the
    // Element null. Required ones (name, status, start) are read directly, but an enumeration
    // whose value is null still yields a null code beside its Element. ifEmpty { null } turns
    // empty lists into null, the form that toModel's orEmpty() turns back into an empty list. The
    // date is written with toString() and read back with FhirDateTime.fromString.
    public fun fromModel(model: GraphDefinition): GraphDefinitionSurrogate =
        GraphDefinitionSurrogate(
          id = model.id,
          meta = model.meta,
          implicitRules = model.implicitRules?.value,
          _implicitRules = model.implicitRules?.toElement(),
          language = model.language?.value,
          _language = model.language?.toElement(),
          text = model.text,
          contained = model.contained.ifEmpty { null },
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          url = model.url?.value,
          _url = model.url?.toElement(),
          version = model.version?.value,
          _version = model.version?.toElement(),
          name = model.name.value,
          _name = model.name.toElement(),
          status = model.status.value?.code,
          _status = model.status.toElement(),
          experimental = model.experimental?.value,
          _experimental = model.experimental?.toElement(),
          date = model.date?.value?.toString(),
          _date = model.date?.toElement(),
          publisher = model.publisher?.value,
          _publisher = model.publisher?.toElement(),
          contact = model.contact.ifEmpty { null },
          description = model.description?.value,
          _description = model.description?.toElement(),
          useContext = model.useContext.ifEmpty { null },
          jurisdiction = model.jurisdiction.ifEmpty { null },
          purpose = model.purpose?.value,
          _purpose = model.purpose?.toElement(),
          start = model.start.value?.code,
          _start = model.start.toElement(),
          profile = model.profile?.value,
          _profile = model.profile?.toElement(),
          link = model.link.ifEmpty { null },
        )
  }
}
