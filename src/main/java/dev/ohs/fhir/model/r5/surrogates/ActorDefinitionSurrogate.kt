/*
 * Converts an ActorDefinition between its typed model and a flat serializable form in which each
 * primitive is split into a plain value field and an underscore-prefixed Element field that
 * carries that primitive's id and extensions. On the way in, a decoded surrogate is turned into
 * the model with toModel, which pairs each value with its Element again. On the way out, fromModel
 * splits each primitive and the result is then serialized. Model lists are never null: null
 * surrogate lists become empty lists, and empty model lists become null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ActorDefinition
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Each value/underscore pair describes one model field, and either half may be absent. Repeated
 * primitives such as reference and derivedFrom are kept as two parallel lists that are matched by
 * index.
 */
@Serializable
data class ActorDefinitionSurrogate(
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
  var versionAlgorithm: ActorDefinition.VersionAlgorithm? = null,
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
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  var reference: List<String?>? = null,
  var _reference: List<Element?>? = null,
  var capabilities: String? = null,
  var _capabilities: Element? = null,
  var derivedFrom: List<String?>? = null,
  var _derivedFrom: List<Element?>? = null,
) {
  // Rebuilds each typed primitive with its of factory from the value and its matching Element.
  // status and type are required: the !! on each throws NullPointerException when the surrogate
  // has no string for it. date is parsed through FhirDateTime.fromString before it is wrapped.
  fun toModel(): ActorDefinition =
    ActorDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = (contained ?: emptyList()),
      extension = (extension ?: emptyList()),
      modifierExtension = (modifierExtension ?: emptyList()),
      url = Uri.of(value = url, element = _url),
      identifier = (identifier ?: emptyList()),
      version = dev.ohs.fhir.model.r5.String.of(value = version, element = _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(value = name, element = _name),
      title = dev.ohs.fhir.model.r5.String.of(value = title, element = _title),
      status =
        Enumeration.of(
          value = PublicationStatus.fromCode(status!!),
          element = _status,
        ),
      experimental =
        dev.ohs.fhir.model.r5.Boolean.of(value = experimental, element = _experimental),
      date =
        DateTime.of(value = FhirDateTime.fromString(date), element = _date),
      publisher = dev.ohs.fhir.model.r5.String.of(value = publisher, element = _publisher),
      contact = (contact ?: emptyList()),
      description = Markdown.of(value = description, element = _description),
      useContext = (useContext ?: emptyList()),
      jurisdiction = (jurisdiction ?: emptyList()),
      purpose = Markdown.of(value = purpose, element = _purpose),
      copyright = Markdown.of(value = copyright, element = _copyright),
      copyrightLabel =
        dev.ohs.fhir.model.r5.String.of(value = copyrightLabel, element = _copyrightLabel),
      type =
        Enumeration.of(
          value = ActorDefinition.ExampleScenarioActorType.fromCode(type!!),
          element = _type,
        ),
      documentation = Markdown.of(value = documentation, element = _documentation),
      reference =
        if (reference != null || _reference != null) {
          // When only _reference is present, a list of nulls of the same size stands in for the
          // values, so each element still gets a slot. For example, _reference of size 2 gives
          // list1 = [null, null].
          val list1 = reference ?: List(_reference!!.size) { null }
          // The same padding works the other way. For example, reference ["a", "b"] with no
          // _reference gives list2 = [null, null], and so the pairs are (a, null) and (b, null).
          val list2 = _reference ?: List(reference!!.size) { null }
          // zip pairs entries by index and stops at the shorter list. The !! makes the conversion
          // fail if Url.of returns null for any pair.
          list1
            .zip(list2)
            .map { (value, element) -> Url.of(value = value, element = element)!! }
            .toList()
        } else {
          // When neither list is present, the model gets an empty list rather than null.
          emptyList()
        },
      capabilities =
        Canonical.of(value = capabilities, element = _capabilities),
      derivedFrom =
        if (derivedFrom != null || _derivedFrom != null) {
          // Padding for derivedFrom works the same way as for reference: the missing side becomes
          // a list of nulls of the other side's size.
          val list1 = derivedFrom ?: List(_derivedFrom!!.size) { null }
          // Padding the element side keeps each value at its index when the JSON carries no
          // _derivedFrom.
          val list2 = _derivedFrom ?: List(derivedFrom!!.size) { null }
          // Each pair becomes a Canonical. As with reference, the !! throws if Canonical.of
          // returns null for a pair.
          list1
            .zip(list2)
            .map { (value, element) -> Canonical.of(value = value, element = element)!! }
            .toList()
        } else {
          // With no values and no elements, derivedFrom in the model is empty.
          emptyList()
        },
    )

  // Holds the reverse direction, which builds a surrogate from a finished model.
  companion object {
    // Splits each primitive into its value and toElement parts, and turns empty model lists into
    // null. For repeated primitives, each side is kept only if at least one entry is non-null. On
    // the element side, null entries are replaced with an empty Element() so that indices stay
    // aligned with the values. For example, reference [a with no extras, b with an extension]
    // gives reference [a, b] and _reference [Element(), element of b], provided toElement returns
    // null for a.
    fun fromModel(model: ActorDefinition): ActorDefinitionSurrogate =
      ActorDefinitionSurrogate(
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
        versionAlgorithm = model.versionAlgorithm,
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
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        reference =
          model.reference
            .map { it.value }
            .toList()
            .takeIf { list -> list.any { it != null } },
        _reference =
          model.reference
            .map { it.toElement() }
            .takeIf { list -> list.any { it != null } }
            ?.map { it ?: Element() }
            ?.toList(),
        capabilities = model.capabilities?.value,
        _capabilities = model.capabilities?.toElement(),
        derivedFrom =
          model.derivedFrom
            .map { it.value }
            .toList()
            .takeIf { list -> list.any { it != null } },
        _derivedFrom =
          model.derivedFrom
            .map { it.toElement() }
            .takeIf { list -> list.any { it != null } }
            ?.map { it ?: Element() }
            ?.toList(),
      )
  }
}
