/*
 * Converts a ConceptMap model to and from a flat serializable form that keeps each primitive as a
 * raw value plus a parallel underscore-prefixed Element, mirroring FHIR JSON's split of a value
 * from its id and extensions. Decoding fills this surrogate and then calls toModel to rebuild the
 * typed wrappers. Encoding goes the other way through fromModel. Empty lists and absent lists are
 * treated as equivalent: null becomes an empty list on the way in, and an empty list becomes null
 * on the way out.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ConceptMap
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ConceptMapGroupSerializer
import dev.ohs.fhir.model.r4b.serializers.ConceptMapSourceSerializer
import dev.ohs.fhir.model.r4b.serializers.ConceptMapTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Each plain field such as url holds the JSON value, and its partner such as _url holds that
 * value's Element metadata; either may be present without the other. Complex members and list
 * elements name their own serializers through annotations, so nested types are encoded with those
 * serializers rather than generated ones.
 */
@Serializable
internal data class ConceptMapSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  @Serializable(IdentifierSerializer::class) var identifier: Identifier? = null,
  var version: String? = null,
  var _version: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  @Serializable(ConceptMapSourceSerializer::class) var source: ConceptMap.Source? = null,
  @Serializable(ConceptMapTargetSerializer::class) var target: ConceptMap.Target? = null,
  var group: List<@Serializable(ConceptMapGroupSerializer::class) ConceptMap.Group>? = null,
) {
  fun toModel() =
    ConceptMap(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url),
      identifier = identifier,
      version = dev.ohs.fhir.model.r4b.String.of(version, _version),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      title = dev.ohs.fhir.model.r4b.String.of(title, _title),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      source = source,
      target = target,
      group = group.orEmpty(),
    )

  // The companion holds the inverse of toModel, so callers can build a surrogate without an
  // instance.
  companion object {
    // Splits each wrapper into its value, which goes to the plain field, and its toElement()
    // result, which goes to the underscore field; optional wrappers produce null for both when
    // absent. Status is read without a null check on the wrapper, but its enum value may still be
    // null, leaving status null. That would make a later toModel call throw. The date is stored
    // through its toString(). Empty lists become null through ifEmpty, so an empty extension list
    // is written as null, and toModel turns it back into an empty list.
    fun fromModel(model: ConceptMap) =
      ConceptMapSurrogate(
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
        identifier = model.identifier,
        version = model.version?.value,
        _version = model.version?.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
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
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        source = model.source,
        target = model.target,
        group = model.group.ifEmpty { null },
      )
  }
}
