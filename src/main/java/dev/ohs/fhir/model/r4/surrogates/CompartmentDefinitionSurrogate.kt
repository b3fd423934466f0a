/*
 * Converts a CompartmentDefinition model to and from a flat, serializable form that follows the
 * FHIR JSON layout. In that layout each primitive is split into a plain value field and an
 * underscore-prefixed Element field that holds that value's id and extensions. fromModel flattens
 * a model into that pair form. toModel rebuilds the typed wrappers from each pair. Lists go out as
 * null when empty and come back as empty lists when null, so an absent JSON array and an empty
 * model list map to each other.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CompartmentDefinition
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.CompartmentDefinitionResourceSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON key that is missing decodes to null instead of failing.
 * The with-annotated types, including list elements, are routed to their custom serializers.
 */
@Serializable
data class CompartmentDefinitionSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var search: Boolean? = null,
  var _search: Element? = null,
  var resource:
    List<@Serializable(with = CompartmentDefinitionResourceSerializer::class) CompartmentDefinition.Resource>? =
    null,
) {
  companion object {
    /**
     * Every primitive wrapper is read twice: its raw value fills the plain field and toElement()
     * fills the underscore field. For example, a model name produces both name and _name. Optional
     * wrappers use ?. so a missing one leaves both fields null. url, name, status, code and search
     * are accessed without ?. and are treated as always present on the model.
     */
    fun fromModel(model: CompartmentDefinition): CompartmentDefinitionSurrogate {
      // status and code store the enum's code string, not the enum itself. date is written through
      // its toString() form.
      return CompartmentDefinitionSurrogate(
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
        url = model.url.value,
        _url = model.url.toElement(),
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
        contact = model.contact.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.takeIf { it.isNotEmpty() },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        code = model.code.value?.code,
        _code = model.code.toElement(),
        search = model.search.value,
        _search = model.search.toElement(),
        resource = model.resource.takeIf { it.isNotEmpty() },
      )
    }
  }

  // Each field pair is merged back through the type's of factory; the value and its element are
  // combined into one wrapper. The !! on status and code, and on the url, name and search results,
  // throw a NullPointerException when that input is null, so those five are required on this path.
  // The date string is parsed by FhirDateTime.fromString before it is wrapped. For example, a
  // surrogate with status = null fails here even if _status is set.
  fun toModel(): CompartmentDefinition {
    // contained, extension, modifierExtension, contact, useContext and resource fall back to
    // emptyList() when null. This mirrors the takeIf in fromModel, so an empty list survives a
    // round trip.
    return CompartmentDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      url = Uri.of(url, _url)!!,
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
      contact = contact ?: emptyList(),
      description = Markdown.of(description, _description),
      useContext = useContext ?: emptyList(),
      purpose = Markdown.of(purpose, _purpose),
      code = Enumeration.of(CompartmentDefinition.CompartmentType.fromCode(code!!), _code),
      search = dev.ohs.fhir.model.r4.Boolean.of(search, _search)!!,
      resource = resource ?: emptyList(),
    )
  }
}
