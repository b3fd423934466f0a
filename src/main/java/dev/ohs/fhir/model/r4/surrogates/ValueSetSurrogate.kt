/*
 * Converts a FHIR R4 ValueSet model to and from a flat, serializable surrogate, and back again.
 * Each primitive property is split in two: a plain value field, and an underscore-prefixed Element
 * field that holds that value's own element data. toModel joins each pair back into a typed
 * primitive, and fromModel splits each typed primitive into its pair. Lists are stored as null
 * when empty and turned back into empty lists on the way in. Nested complex types are handed to
 * the per-type serializers named in the field annotations.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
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
import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetComposeSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetExpansionSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a decoded ValueSet may leave out any property it lacks. Element
 * fields such as _url pair with the plain field of the same name. status and date are kept as raw
 * text: status holds a PublicationStatus code, and date holds a FhirDateTime string. Only toModel
 * and fromModel convert them to and from their typed forms.
 */
@Serializable
internal data class ValueSetSurrogate(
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var status: String? = null, //PublicationStatus
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null, //DateTime
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var immutable: Boolean? = null,
  var _immutable: Element? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  @Serializable(with = ValueSetComposeSerializer::class) var compose: ValueSet.Compose? = null,
  @Serializable(with = ValueSetExpansionSerializer::class) var expansion: ValueSet.Expansion? = null,
) {
  // Builds the ValueSet by passing each value and its underscore Element to the matching primitive
  // type's of factory. Null lists become emptyList(), so the model never holds a null list. status
  // must be present, because the !! operator throws a NullPointerException when it is null. For
  // example, status "active" is first turned into a PublicationStatus by fromCode and then wrapped
  // with _status in an Enumeration. date is parsed with FhirDateTime.fromString before it is
  // wrapped in a DateTime. compose and expansion are passed through unchanged.
  fun toModel() =
    ValueSet(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      url = Uri.of(url, _url),
      identifier = identifier ?: emptyList(),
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
      immutable = dev.ohs.fhir.model.r4.Boolean.of(immutable, _immutable),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      compose = compose,
      expansion = expansion,
    )

  // Holds the factory that goes the other way, from the model to the surrogate.
  companion object {
    // Splits each optional primitive into value and toElement(). A missing primitive in the model
    // leaves both fields null. status is read without a safe call, because the model's status is
    // not nullable, although its value may be. date is written as its toString text, which toModel
    // later parses. Each empty list becomes null through ifEmpty, so it matches the default. For
    // example, contact = emptyList() is stored as null and then becomes emptyList() again in
    // toModel.
    fun fromModel(model: ValueSet) =
      ValueSetSurrogate(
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
        identifier = model.identifier.ifEmpty { null },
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
        immutable = model.immutable?.value,
        _immutable = model.immutable?.toElement(),
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        compose = model.compose,
        expansion = model.expansion,
      )
  }
}
