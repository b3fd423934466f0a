/*
 * Converts a CodeSystem model to and from a flat serializable form that follows the FHIR JSON
 * layout. In that layout each primitive's value sits in one property, and its id and extensions
 * sit in an Element under the same name prefixed by an underscore. toModel joins each value with
 * its Element into one typed primitive, and fromModel splits each primitive back into that pair.
 * Nested types such as Meta, Narrative, Filter, Property and Concept pass through unchanged in
 * both directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeSystem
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
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var with a null default, so an input that omits any key still
 * builds an instance, even a required key such as status or content. Whether required data is
 * present is checked only later, in toModel.
 */
@Serializable
internal data class CodeSystemSurrogate(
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
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var caseSensitive: Boolean? = null,
  var _caseSensitive: Element? = null,
  var valueSet: String? = null,
  var _valueSet: Element? = null,
  var hierarchyMeaning: String? = null,
  var _hierarchyMeaning: Element? = null,
  var compositional: Boolean? = null,
  var _compositional: Element? = null,
  var versionNeeded: Boolean? = null,
  var _versionNeeded: Element? = null,
  var content: String? = null,
  var _content: Element? = null,
  var supplements: String? = null,
  var _supplements: Element? = null,
  var count: Int? = null,
  var _count: Element? = null,
  var filter: List<CodeSystem.Filter>? = null,
  var property: List<CodeSystem.Property>? = null,
  var concept: List<CodeSystem.Concept>? = null,
) {
  // Builds the CodeSystem by pairing each primitive with its underscore Element and by turning
  // null lists into empty ones, so the model never holds a null list. Precondition: status and
  // content must be set. Both go through !!, so a missing one throws NullPointerException before
  // any code lookup. Example: status = "active" with _status = null passes
  // PublicationStatus.fromCode("active") and a null Element to Enumeration.of.
  fun toModel(): CodeSystem {
    // Unlike status and content, hierarchyMeaning is optional. A null code skips fromCode and
    // leaves the field null, so any _hierarchyMeaning Element is dropped when no code is present.
    // The date string is handed to FhirDateTime.fromString before wrapping, even when it is null.
    return CodeSystem(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained ?: listOf(),
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      url = Uri.of(this.url, this._url),
      identifier = this.identifier ?: listOf(),
      version = dev.ohs.fhir.model.r4b.String.of(this.version, this._version),
      name = dev.ohs.fhir.model.r4b.String.of(this.name, this._name),
      title = dev.ohs.fhir.model.r4b.String.of(this.title, this._title),
      status = Enumeration.of(PublicationStatus.fromCode(this.status!!), this._status),
      experimental = dev.ohs.fhir.model.r4b.Boolean.of(this.experimental, this._experimental),
      date = DateTime.of(FhirDateTime.fromString(this.date), this._date),
      publisher = dev.ohs.fhir.model.r4b.String.of(this.publisher, this._publisher),
      contact = this.contact ?: listOf(),
      description = Markdown.of(this.description, this._description),
      useContext = this.useContext ?: listOf(),
      jurisdiction = this.jurisdiction ?: listOf(),
      purpose = Markdown.of(this.purpose, this._purpose),
      copyright = Markdown.of(this.copyright, this._copyright),
      caseSensitive = dev.ohs.fhir.model.r4b.Boolean.of(this.caseSensitive, this._caseSensitive),
      valueSet = Canonical.of(this.valueSet, this._valueSet),
      hierarchyMeaning =
        if (this.hierarchyMeaning == null) null
        else
          Enumeration.of<CodeSystem.CodeSystemHierarchyMeaning>(
            CodeSystem.CodeSystemHierarchyMeaning.fromCode(this.hierarchyMeaning!!),
            this._hierarchyMeaning,
          ),
      compositional = dev.ohs.fhir.model.r4b.Boolean.of(this.compositional, this._compositional),
      versionNeeded = dev.ohs.fhir.model.r4b.Boolean.of(this.versionNeeded, this._versionNeeded),
      content = Enumeration.of(CodeSystem.CodeSystemContentMode.fromCode(this.content!!), this._content),
      supplements = Canonical.of(this.supplements, this._supplements),
      count = UnsignedInt.of(this.count, this._count),
      filter = this.filter ?: listOf(),
      property = this.property ?: listOf(),
      concept = this.concept ?: listOf(),
    )
  }

  // Holds the reverse conversion, so it can be called without first having a surrogate instance.
  companion object {
    /**
     * Splits each primitive into its raw value and its toElement() Element. Optional primitives
     * are read with ?., so an absent one leaves both properties null. status and content are read
     * without ?. on the Enumeration itself, but their code comes from value?.code and can still be
     * null. A model whose status or content Enumeration has no value therefore yields a surrogate
     * that toModel rejects with !!.
     */
    fun fromModel(model: CodeSystem): CodeSystemSurrogate {
      // takeIf turns each empty list into null, and toModel turns null back into an empty list. An
      // empty contact list thus goes [] to null to [] across a round trip. The date is written
      // with the FhirDateTime's toString, the text that toModel later parses with fromString. The
      // code properties store each enum's code string, the form that fromCode reads back.
      return CodeSystemSurrogate(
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
        identifier = model.identifier.takeIf { it.isNotEmpty() },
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
        caseSensitive = model.caseSensitive?.value,
        _caseSensitive = model.caseSensitive?.toElement(),
        valueSet = model.valueSet?.value,
        _valueSet = model.valueSet?.toElement(),
        hierarchyMeaning = model.hierarchyMeaning?.value?.code,
        _hierarchyMeaning = model.hierarchyMeaning?.toElement(),
        compositional = model.compositional?.value,
        _compositional = model.compositional?.toElement(),
        versionNeeded = model.versionNeeded?.value,
        _versionNeeded = model.versionNeeded?.toElement(),
        content = model.content.value?.code,
        _content = model.content.toElement(),
        supplements = model.supplements?.value,
        _supplements = model.supplements?.toElement(),
        count = model.count?.value,
        _count = model.count?.toElement(),
        filter = model.filter.takeIf { it.isNotEmpty() },
        property = model.property.takeIf { it.isNotEmpty() },
        concept = model.concept.takeIf { it.isNotEmpty() },
      )
    }
  }
}
