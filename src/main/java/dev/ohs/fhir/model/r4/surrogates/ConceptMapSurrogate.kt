/*
 * Converts a ConceptMap model to and from a flat serializable form that follows FHIR JSON's split
 * of each primitive into a plain value field and an underscore-named Element field holding that
 * primitive's id and extensions. Reading goes through toModel, which joins each pair back into one
 * typed primitive. Writing goes through fromModel, which splits them again. List fields are null
 * in the surrogate whenever the model list is empty, and toModel restores them as empty lists, so
 * empty lists round-trip unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Each nullable primitive appears twice: once as its raw Kotlin value (String, Boolean) and once
 * as an optional Element with the same name plus a leading underscore. Complex values such as
 * meta, text, source and target pass through unchanged. Every field defaults to null, so the
 * serializer can build an instance from input that leaves any field out.
 */
@Serializable
public data class ConceptMapSurrogate(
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
  public var identifier: Identifier? = null,
  public var version: String? = null,
  public var _version: Element? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var title: String? = null,
  public var _title: Element? = null,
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
  public var copyright: String? = null,
  public var _copyright: Element? = null,
  public var source: ConceptMap.Source? = null,
  public var target: ConceptMap.Target? = null,
  public var group: List<ConceptMap.Group>? = null,
) {
  
  // Builds the typed model by passing each value and its underscore Element together to that
  // type's of factory. Status is the only field asserted non-null: a surrogate without status
  // throws before any ConceptMap is built. Its code is mapped through PublicationStatus.fromCode.
  // The date string is parsed by FhirDateTime.fromString before being wrapped. A null list becomes
  // emptyList, so the model never receives a null collection.
  public fun toModel(): ConceptMap =
      ConceptMap(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained ?: emptyList(),
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        url = Uri.of(url, _url),
        identifier = identifier,
        version = dev.ohs.fhir.model.r4.String.of(version, _version),
        name = dev.ohs.fhir.model.r4.String.of(name, _name),
        title = dev.ohs.fhir.model.r4.String.of(title, _title),
        status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
        experimental = dev.ohs.fhir.model.r4.Boolean.of(experimental, _experimental),
        date = DateTime.of(FhirDateTime.fromString(date), _date),
        publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
        contact = contact ?: emptyList(),
        description = Markdown.of(description, _description),
        useContext = useContext ?: emptyList(),
        jurisdiction = jurisdiction ?: emptyList(),
        purpose = Markdown.of(purpose, _purpose),
        copyright = Markdown.of(copyright, _copyright),
        source = source,
        target = target,
        group = group ?: emptyList()
      )
  
  // Holds the reverse of toModel, so a surrogate can be made from a model without an existing
  // instance.
  public companion object {
    // Splits each primitive into its value and its toElement form; both stay null when the model
    // field is null. Status is read without a null check on the wrapper, since the model always
    // carries one, but its code may still be null if the enum value is absent. The date is stored
    // through toString. Lists pass through takeIf, so a model with no contacts yields contact =
    // null rather than an empty list.
    public fun fromModel(model: ConceptMap): ConceptMapSurrogate =
        ConceptMapSurrogate(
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
          contact = model.contact.takeIf { it.isNotEmpty() },
          description = model.description?.value,
          _description = model.description?.toElement(),
          useContext = model.useContext.takeIf { it.isNotEmpty() },
          jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
          purpose = model.purpose?.value,
          _purpose = model.purpose?.toElement(),
          copyright = model.copyright?.value,
          _copyright = model.copyright?.toElement(),
          source = model.source,
          target = model.target,
          group = model.group.takeIf { it.isNotEmpty() }
        )
  }
}
