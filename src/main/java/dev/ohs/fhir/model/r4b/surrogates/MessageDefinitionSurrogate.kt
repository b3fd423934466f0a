/*
 * Converts a MessageDefinition model to and from a flat, serializable surrogate that follows the
 * FHIR JSON layout, where each primitive is split into a plain value field and an
 * underscore-prefixed Element field holding its id and extensions. toModel rebuilds each typed
 * primitive by passing the value and its element to the type's of(...) factory, and turns null
 * collections into empty lists. fromModel does the reverse: it splits each primitive with value
 * and toElement(), and turns empty collections into null. The two methods share only the
 * surrogate's fields and can be called in either order.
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
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.MessageDefinition
import dev.ohs.fhir.model.r4b.MessageDefinition.AllowedResponse
import dev.ohs.fhir.model.r4b.MessageDefinition.Event
import dev.ohs.fhir.model.r4b.MessageDefinition.Focus
import dev.ohs.fhir.model.r4b.MessageDefinition.MessageSignificanceCategory
import dev.ohs.fhir.model.r4b.MessageDefinition.MessageheaderResponseRequest
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * The generated serializer maps each property to a key of the same name. event is the only
 * property without a default, so decoding input that lacks it fails. status and date may be null
 * here, but toModel requires both.
 */
@Serializable
internal data class MessageDefinitionSurrogate(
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
    var replaces: List<String?>? = null,
    var _replaces: List<Element?>? = null,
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
    var base: String? = null,
    var _base: Element? = null,
    var parent: List<String?>? = null,
    var _parent: List<Element?>? = null,
    var event: Event,
    var category: String? = null,
    var _category: Element? = null,
    var focus: List<Focus>? = null,
    var responseRequired: String? = null,
    var _responseRequired: Element? = null,
    var allowedResponse: List<AllowedResponse>? = null,
    var graph: List<String?>? = null,
    var _graph: List<Element?>? = null,
) {
  // Repeated primitives are paired with their extension elements; a missing side is padded with nulls.
  fun toModel(): MessageDefinition {
    // Each local shadows the property of the same name, and inside its own initializer the name
    // still refers to the property. Because the properties are var and cannot be smart-cast, the
    // list branches below use !!.
    val id = id
    val meta = meta
    // The raw string and its _implicitRules element are combined into one Uri wrapper. The same
    // pattern applies to each single-valued primitive that follows.
    val implicitRules = Uri.of(implicitRules, _implicitRules)
    val language = Code.of(language, _language)
    val text = text
    val contained = contained ?: emptyList()
    val extension = extension ?: emptyList()
    val modifierExtension = modifierExtension ?: emptyList()
    val url = Uri.of(url, _url)
    val identifier = identifier ?: emptyList()
    val version = dev.ohs.fhir.model.r4b.String.of(version, _version)
    val name = dev.ohs.fhir.model.r4b.String.of(name, _name)
    val title = dev.ohs.fhir.model.r4b.String.of(title, _title)
    // For example, replaces = ["a", null] with _replaces = null is padded to [null, null] and
    // zipped into the pairs ("a", null) and (null, null). zip stops at the shorter list, so when
    // both lists are present, entries beyond the shorter length are dropped. Each pair must yield
    // a Canonical, because !! throws on a null result.
    val replaces =
        if (replaces == null && _replaces == null) emptyList()
        else
            (replaces ?: List(_replaces!!.size) { null })
                .zip(_replaces ?: List(replaces!!.size) { null })
                .map { (f, s) -> Canonical.of(f, s)!! }
                .toList()
    // status is required. A null code throws NullPointerException here, before
    // PublicationStatus.fromCode is called, and the enum is then paired with _status.
    val status = Enumeration.of(PublicationStatus.fromCode(status!!), _status)
    val experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental)
    // The date string is parsed into FhirDateTime first and then wrapped. The !! makes a null
    // result from DateTime.of throw, so date is required in practice.
    val date = DateTime.of(FhirDateTime.fromString(date), _date)!!
    val publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher)
    val contact = contact ?: emptyList()
    val description = Markdown.of(description, _description)
    val useContext = useContext ?: emptyList()
    val jurisdiction = jurisdiction ?: emptyList()
    val purpose = Markdown.of(purpose, _purpose)
    val copyright = Markdown.of(copyright, _copyright)
    // base is a single optional Canonical, unlike the repeated Canonical lists replaces, parent
    // and graph.
    val base = Canonical.of(base, _base)
    // Built with the same padding and zipping as replaces.
    val parent =
        if (parent == null && _parent == null) emptyList()
        else
            (parent ?: List(_parent!!.size) { null })
                .zip(_parent ?: List(parent!!.size) { null })
                .map { (f, s) -> Canonical.of(f, s)!! }
                .toList()
    // event is a complex type decoded by its own serializer, so it is passed through unchanged.
    val event = event
    // The enumeration is built only when a code string is present. With a null category, the
    // result is null even if _category is set.
    val category = category?.let { Enumeration.of(MessageSignificanceCategory.fromCode(it), _category) }
    val focus = focus ?: emptyList()
    // Follows the same rule as category, with MessageheaderResponseRequest codes.
    val responseRequired = responseRequired?.let { Enumeration.of(MessageheaderResponseRequest.fromCode(it), _responseRequired) }
    val allowedResponse = allowedResponse ?: emptyList()
    // Built with the same padding and zipping as replaces.
    val graph =
        if (graph == null && _graph == null) emptyList()
        else
            (graph ?: List(_graph!!.size) { null })
                .zip(_graph ?: List(graph!!.size) { null })
                .map { (f, s) -> Canonical.of(f, s)!! }
                .toList()
    // The arguments are positional, so their order must match the MessageDefinition constructor's
    // parameter order. Several neighbouring arguments share a type, such as version, name and
    // title, so a swap would still compile.
    return MessageDefinition(
        id,
        meta,
        implicitRules,
        language,
        text,
        contained,
        extension,
        modifierExtension,
        url,
        identifier,
        version,
        name,
        title,
        replaces,
        status,
        experimental,
        date,
        publisher,
        contact,
        description,
        useContext,
        jurisdiction,
        purpose,
        copyright,
        base,
        parent,
        event,
        category,
        focus,
        responseRequired,
        allowedResponse,
        graph,
    )
  }

  // Placing fromModel in the companion lets callers invoke it on the class without an existing
  // surrogate.
  companion object {
    // Lists that are empty or hold only nulls are left out; missing elements become empty placeholders.
    fun fromModel(model: MessageDefinition): MessageDefinitionSurrogate {
      val m = model
      // Each optional primitive uses ?. so an absent model field leaves both of its surrogate
      // fields null, while status and date are read without ?. because the model always holds
      // them. For a repeated field, the value list and the element list are each kept only if at
      // least one entry is non-null. For example, two canonicals, one with value "x" and no
      // element and one with only an element E, give replaces = ["x", null] and _replaces =
      // [Element(), E]. This keeps both lists index-aligned for toModel.
      return MessageDefinitionSurrogate(
          id = m.id,
          meta = m.meta,
          implicitRules = m.implicitRules?.value,
          _implicitRules = m.implicitRules?.toElement(),
          language = m.language?.value,
          _language = m.language?.toElement(),
          text = m.text,
          contained = m.contained.ifEmpty { null },
          extension = m.extension.ifEmpty { null },
          modifierExtension = m.modifierExtension.ifEmpty { null },
          url = m.url?.value,
          _url = m.url?.toElement(),
          identifier = m.identifier.ifEmpty { null },
          version = m.version?.value,
          _version = m.version?.toElement(),
          name = m.name?.value,
          _name = m.name?.toElement(),
          title = m.title?.value,
          _title = m.title?.toElement(),
          replaces = m.replaces.map { it.value }.toList().takeIf { it.any { elem -> elem != null } },
          _replaces = m.replaces.map { it.toElement() }.takeIf { it.any { elem -> elem != null } }?.map { it ?: Element() }?.toList(),
          status = m.status.value?.code,
          _status = m.status.toElement(),
          experimental = m.experimental?.value,
          _experimental = m.experimental?.toElement(),
          date = m.date.value?.toString(),
          _date = m.date.toElement(),
          publisher = m.publisher?.value,
          _publisher = m.publisher?.toElement(),
          contact = m.contact.ifEmpty { null },
          description = m.description?.value,
          _description = m.description?.toElement(),
          useContext = m.useContext.ifEmpty { null },
          jurisdiction = m.jurisdiction.ifEmpty { null },
          purpose = m.purpose?.value,
          _purpose = m.purpose?.toElement(),
          copyright = m.copyright?.value,
          _copyright = m.copyright?.toElement(),
          base = m.base?.value,
          _base = m.base?.toElement(),
          parent = m.parent.map { it.value }.toList().takeIf { it.any { elem -> elem != null } },
          _parent = m.parent.map { it.toElement() }.takeIf { it.any { elem -> elem != null } }?.map { it ?: Element() }?.toList(),
          event = m.event,
          category = m.category?.value?.code,
          _category = m.category?.toElement(),
          focus = m.focus.ifEmpty { null },
          responseRequired = m.responseRequired?.value?.code,
          _responseRequired = m.responseRequired?.toElement(),
          allowedResponse = m.allowedResponse.ifEmpty { null },
          graph = m.graph.map { it.value }.toList().takeIf { it.any { elem -> elem != null } },
          _graph = m.graph.map { it.toElement() }.takeIf { it.any { elem -> elem != null } }?.map { it ?: Element() }?.toList(),
      )
    }
  }
}
