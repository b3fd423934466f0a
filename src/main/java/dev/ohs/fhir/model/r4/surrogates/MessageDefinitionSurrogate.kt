/*
 * Converts a MessageDefinition model to and from a flat, serializable form in which each primitive
 * field is split into a raw value and an Element for its other data. fromModel unwraps each
 * wrapper into its value and element, and turns empty lists into null. toModel rebuilds the
 * wrappers from those pairs and turns absent lists back into empty ones. Lists of primitives are
 * kept as two parallel lists that line up by index in both directions.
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
import dev.ohs.fhir.model.r4.MessageDefinition
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Each primitive field has an underscore-named Element twin carrying that primitive's non-value
 * data. Primitive lists (replaces, parent, graph) use parallel value and Element lists whose
 * entries match by position. event has no default, so a surrogate cannot be built without one.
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
  var event: MessageDefinition.Event,
  var category: String? = null,
  var _category: Element? = null,
  var focus: List<MessageDefinition.Focus>? = null,
  var responseRequired: String? = null,
  var _responseRequired: Element? = null,
  var allowedResponse: List<MessageDefinition.AllowedResponse>? = null,
  var graph: List<String?>? = null,
  var _graph: List<Element?>? = null,
) {
  companion object {
    /**
     * Every absent or empty input becomes null here, so serialization can leave it out. For
     * primitive lists, the value list is dropped only when every value is null, and likewise the
     * element list. If the element list is kept, its null entries become empty Element() so
     * indexes stay aligned. For example, replaces holding [extension-only, value "x"] gives values
     * [null, "x"] and elements [e, Element()].
     */
    fun fromModel(model: MessageDefinition) =
      model.run {
        // status and date are read without a null check on the wrapper but with one on its value,
        // so a wrapper with no value still keeps its element. The date text comes from the
        // FhirDateTime's toString, which toModel parses back with FhirDateTime.fromString.
        MessageDefinitionSurrogate(
          id = id,
          meta = meta,
          implicitRules = implicitRules?.value,
          _implicitRules = implicitRules?.toElement(),
          language = language?.value,
          _language = language?.toElement(),
          text = text,
          contained = contained.ifEmpty { null },
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          url = url?.value,
          _url = url?.toElement(),
          identifier = identifier.ifEmpty { null },
          version = version?.value,
          _version = version?.toElement(),
          name = name?.value,
          _name = name?.toElement(),
          title = title?.value,
          _title = title?.toElement(),
          // Lists holding nothing but nulls (or nothing at all) are left out
          replaces = replaces.map { it.value }.takeUnless { values -> values.all { it == null } },
          _replaces = replaces.map { it.toElement() }.takeUnless { elements -> elements.all { it == null } }?.map { it ?: Element() },
          status = status.value?.code,
          _status = status.toElement(),
          experimental = experimental?.value,
          _experimental = experimental?.toElement(),
          date = date.value?.toString(),
          _date = date.toElement(),
          publisher = publisher?.value,
          _publisher = publisher?.toElement(),
          contact = contact.ifEmpty { null },
          description = description?.value,
          _description = description?.toElement(),
          useContext = useContext.ifEmpty { null },
          jurisdiction = jurisdiction.ifEmpty { null },
          purpose = purpose?.value,
          _purpose = purpose?.toElement(),
          copyright = copyright?.value,
          _copyright = copyright?.toElement(),
          base = base?.value,
          _base = base?.toElement(),
          parent = parent.map { it.value }.takeUnless { values -> values.all { it == null } },
          _parent = parent.map { it.toElement() }.takeUnless { elements -> elements.all { it == null } }?.map { it ?: Element() },
          event = event,
          category = category?.value?.code,
          _category = category?.toElement(),
          focus = focus.ifEmpty { null },
          responseRequired = responseRequired?.value?.code,
          _responseRequired = responseRequired?.toElement(),
          allowedResponse = allowedResponse.ifEmpty { null },
          graph = graph.map { it.value }.takeUnless { values -> values.all { it == null } },
          _graph = graph.map { it.toElement() }.takeUnless { elements -> elements.all { it == null } }?.map { it ?: Element() },
        )
      }
  }

  // This reverses fromModel. Lists that are null come back as empty lists. Each value and element
  // pair goes back through the matching wrapper's of factory. status must be non-null, or the !!
  // throws. The parsed date must give a non-null DateTime through DateTime.of, or that !! throws.
  fun toModel(): MessageDefinition {
    // category and responseRequired are rebuilt only when their code string is present. An
    // _category or _responseRequired element without a code is dropped.
    return MessageDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url),
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      title = dev.ohs.fhir.model.r4.String.of(title, _title),
      // A missing value or element list is padded with nulls to the other's size
      replaces =
        if (replaces == null && _replaces == null) {
          // When only one of replaces and _replaces is present, the missing one is filled with
          // nulls of the same size. For example, replaces ["a","b"] with no elements gives pairs
          // (a,null) and (b,null). If both are present with different sizes, zip stops at the
          // shorter one. Every pair must make a non-null Canonical, or the !! throws.
          emptyList()
        } else {
          (replaces ?: List(_replaces!!.size) { null })
            .zip(_replaces ?: List(replaces!!.size) { null })
            .map { Canonical.of(it.first, it.second)!! }
        },
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date)!!,
      publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      base = Canonical.of(base, _base),
      parent =
        if (parent == null && _parent == null) {
          // parent follows the same padding and zip rules as replaces. Each pair must produce a
          // non-null Canonical.
          emptyList()
        } else {
          (parent ?: List(_parent!!.size) { null })
            .zip(_parent ?: List(parent!!.size) { null })
            .map { Canonical.of(it.first, it.second)!! }
        },
      event = event,
      category = category?.let { Enumeration.of(MessageDefinition.MessageSignificanceCategory.fromCode(it), _category) },
      focus = focus.orEmpty(),
      responseRequired = responseRequired?.let { Enumeration.of(MessageDefinition.MessageheaderResponseRequest.fromCode(it), _responseRequired) },
      allowedResponse = allowedResponse.orEmpty(),
      graph =
        if (graph == null && _graph == null) {
          // graph follows the same padding and zip rules too. This reverses the all-null filtering
          // and Element() filling done in fromModel.
          emptyList()
        } else {
          (graph ?: List(_graph!!.size) { null })
            .zip(_graph ?: List(graph!!.size) { null })
            .map { Canonical.of(it.first, it.second)!! }
        },
    )
  }
}
