/*
 * Maps a StructureMap resource to and from a flat serializable form in which each primitive field
 * is split into two properties: a raw value property, and an underscore-prefixed Element property
 * that carries that primitive's id and extensions. After decoding fills the surrogate, toModel
 * wraps each value pair back into the typed primitive. Encoding goes the other way through
 * fromModel. Lists that are empty in the model become null in the surrogate, and null lists become
 * empty on the way back, so absent JSON properties and empty model lists correspond.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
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
import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that lacks any property still decodes. The comment
 * groups follow the Resource, DomainResource and StructureMap layers, and each underscore property
 * pairs with the value property of the same name.
 */
@Serializable
internal data class StructureMapSurrogate(
  // Resource
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,

  // DomainResource
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,

  // StructureMap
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
  var structure: List<StructureMap.Structure>? = null,
  var import: List<String?>? = null,
  var _import: List<Element?>? = null,
  var group: List<StructureMap.Group>? = null,
) {
  /**
   * Rebuilds the model by passing each value, together with its underscore Element, to the
   * matching primitive's of factory. Because of the non-null assertions on url, name and status, a
   * surrogate lacking any of them throws NullPointerException here rather than yielding a model.
   */
  fun toModel(): StructureMap {
    return StructureMap(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(value = url, element = _url)!!,
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r4.String.of(value = version, element = _version),
      name = dev.ohs.fhir.model.r4.String.of(value = name, element = _name)!!,
      title = dev.ohs.fhir.model.r4.String.of(value = title, element = _title),
      status = Enumeration.of(
        value = PublicationStatus.fromCode(code = status!!),
        element = _status,
      ),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(value = experimental, element = _experimental),
      date = DateTime.of(
        value = FhirDateTime.fromString(
          string = date,
        ),
        element = _date,
      ),
      publisher = dev.ohs.fhir.model.r4.String.of(value = publisher, element = _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(value = description, element = _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(value = purpose, element = _purpose),
      copyright = Markdown.of(value = copyright, element = _copyright),
      structure = structure.orEmpty(),
      // Pair each value with its extension, padding the missing side with nulls
      import = if (import == null && _import == null) {
        // When both sides are absent the result is an empty list. With import = ["a", "b"] and
        // _import null, the padding makes two (value, null) pairs. If both lists exist with
        // different lengths, zip stops at the shorter one. Each resulting Canonical is asserted
        // non-null.
        emptyList()
      } else {
        (import ?: List(_import!!.size) { null })
          .zip(other = _import ?: List(import!!.size) { null })
          .map { Canonical.of(value = it.first, element = it.second)!! }
          .toList()
      },
      group = group.orEmpty(),
    )
  }

  companion object {
    /**
     * Splits each typed primitive into its raw value and its Element, writing status as its code
     * string and date in its toString form. Optional primitives are read through safe calls, so an
     * absent one leaves both of its surrogate properties null.
     */
    fun fromModel(model: StructureMap): StructureMapSurrogate {
      return StructureMapSurrogate(
        // Resource
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),

        // DomainResource
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },

        // StructureMap
        url = model.url.value,
        _url = model.url.toElement(),
        identifier = model.identifier.ifEmpty { null },
        version = model.version?.value,
        _version = model.version?.toElement(),
        name = model.name.value,
        _name = model.name.toElement(),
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
        structure = model.structure.ifEmpty { null },
        import = model.import.map { it.value }.let { if (it.any { it != null }) it else null },
        _import = model.import.map { it.toElement() }.let { if (it.any { it != null }) it else null }?.map {
          // An entry without an element becomes an empty Element, so positions in _import stay
          // aligned with import. _import is dropped entirely only when no entry has an element.
          // For imports a (no extension) and b (extension e), this yields import [a, b] and
          // _import [Element(), e].
          it ?: Element()
        },
        group = model.group.ifEmpty { null },
      )
    }
  }
}
