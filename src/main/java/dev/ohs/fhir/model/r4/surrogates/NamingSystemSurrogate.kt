/*
 * Converts a NamingSystem resource to and from a flat, serializable form where each primitive
 * field is split into a plain value and an underscore-prefixed Element sibling. This is the layout
 * FHIR JSON uses to separate a primitive's value from its id and extensions. fromModel splits each
 * wrapped primitive into that pair, and toModel joins each pair back through the matching of
 * factory. Lists cross as null when empty and come back as empty lists, so a round trip keeps list
 * contents. Enumerated fields cross as their code strings.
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
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.NamingSystem
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Field names mirror the JSON property names, so renaming one changes the serialized form. Each
 * value field and its underscore partner must be passed together to rebuild one primitive.
 */
@Serializable
internal data class NamingSystemSurrogate(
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
  var name: String? = null,
  var _name: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var kind: String? = null,
  var _kind: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<ContactDetail>? = null,
  var responsible: String? = null,
  var _responsible: Element? = null,
  var type: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<UsageContext>? = null,
  var jurisdiction: List<CodeableConcept>? = null,
  var usage: String? = null,
  var _usage: Element? = null,
  var uniqueId: List<NamingSystem.UniqueId>? = null,
) {

  /**
   * Requires name, status, kind and date. A missing status or kind string throws at the !! before
   * any code lookup, and a null result from the name or date factory throws as well. Optional
   * primitives go straight to their factories, which take the value and the Element together; for
   * example, language "en" with a _language Element becomes one Code.
   */
  fun toModel(): NamingSystem =
    NamingSystem(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      kind =
        Enumeration.of(
          dev.ohs.fhir.model.r4.NamingSystem.NamingSystemType.fromCode(kind!!),
          _kind,
        ),
      date = DateTime.of(FhirDateTime.fromString(date), _date)!!,
      publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      responsible = dev.ohs.fhir.model.r4.String.of(responsible, _responsible),
      type = type,
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      usage = dev.ohs.fhir.model.r4.String.of(usage, _usage),
      uniqueId = uniqueId.orEmpty(),
    )

  companion object {
    // Each primitive is read twice, once for its value and once through toElement, so a field such
    // as status whose value is null can still carry its Element. Empty lists become null rather
    // than staying empty.
    fun fromModel(model: NamingSystem): NamingSystemSurrogate =
      NamingSystemSurrogate(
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
        uniqueId = model.uniqueId.takeIf { it.isNotEmpty() },
      )
  }
}
