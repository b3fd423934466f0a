/*
 * Converts a FHIR ValueSet between its in-memory model and a flat, serializable shape that mirrors
 * the JSON layout. In that shape each primitive is kept twice: its plain value sits in one field,
 * and its Element part, such as id and extensions, sits in a sibling field whose name starts with
 * an underscore. toModel merges each pair back into the model's wrapper types, and the companion
 * fromModel splits them apart again. So decoding goes serializer then toModel, and encoding goes
 * fromModel then serializer. The compose and expansion parts and complex types such as Meta and
 * Narrative pass through both directions unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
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
import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a decoded document may leave any of them
 * out; status is the one toModel cannot do without. Property names serve as the serialized keys,
 * so renaming a field, including an underscore one, changes the wire format.
 */
@Serializable
internal data class ValueSetSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<Identifier>? = null,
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
  var contact: List<ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<UsageContext>? = null,
  var jurisdiction: List<CodeableConcept>? = null,
  var immutable: Boolean? = null,
  var _immutable: Element? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var compose: ValueSet.Compose? = null,
  var expansion: ValueSet.Expansion? = null,
) {
  /**
   * Rebuilds the model: list fields that were absent become empty lists, and each primitive
   * wrapper is built from its value and its underscore Element together. status is forced with !!,
   * so a surrogate lacking it throws NullPointerException before PublicationStatus.fromCode runs.
   * date is parsed from its text by FhirDateTime.fromString before being wrapped in DateTime.
   */
  fun toModel(): ValueSet =
    ValueSet(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(value = this.implicitRules, element = this._implicitRules),
      language = Code.of(value = this.language, element = this._language),
      text = this.text,
      contained = this.contained.orEmpty(),
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      url = Uri.of(value = this.url, element = this._url),
      identifier = this.identifier.orEmpty(),
      version = dev.ohs.fhir.model.r4b.String.of(value = this.version, element = this._version),
      name = dev.ohs.fhir.model.r4b.String.of(value = this.name, element = this._name),
      title = dev.ohs.fhir.model.r4b.String.of(value = this.title, element = this._title),
      status =
        Enumeration.of(
            value = PublicationStatus.fromCode(code = this.status!!),
            element = this._status,
          ),
      experimental =
        dev.ohs.fhir.model.r4b.Boolean.of(value = this.experimental, element = this._experimental),
      date =
        DateTime.of(
          value = FhirDateTime.fromString(value = this.date),
          element = this._date,
        ),
      publisher =
        dev.ohs.fhir.model.r4b.String.of(value = this.publisher, element = this._publisher),
      contact = this.contact.orEmpty(),
      description = Markdown.of(value = this.description, element = this._description),
      useContext = this.useContext.orEmpty(),
      jurisdiction = this.jurisdiction.orEmpty(),
      immutable = dev.ohs.fhir.model.r4b.Boolean.of(value = this.immutable, element = this._immutable),
      purpose = Markdown.of(value = this.purpose, element = this._purpose),
      copyright = Markdown.of(value = this.copyright, element = this._copyright),
      compose = this.compose,
      expansion = this.expansion,
    )

  companion object {
    // Splits the model back out: empty lists become null, matching the property defaults, and each
    // optional wrapper yields its raw value plus toElement() for the underscore field. status is
    // non-null in the model, so _status is read without a null check, while status itself is null
    // when the enumeration holds no value. date is written back as its toString() text, the same
    // form toModel hands to FhirDateTime.fromString.
    fun fromModel(model: ValueSet): ValueSetSurrogate =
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
