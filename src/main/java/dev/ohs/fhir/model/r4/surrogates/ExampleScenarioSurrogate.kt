/*
 * Converts an ExampleScenario resource to and from a flat, serializable form in which each
 * primitive is split into a raw value field and an underscore-prefixed Element field holding that
 * primitive's id and extensions. toModel rebuilds the typed model by pairing each value with its
 * Element and turning absent lists into empty ones. fromModel splits each typed primitive back
 * into its two parts and stores empty lists as null. The class is @Serializable, so
 * kotlinx.serialization can decode into it before toModel is called, or encode it after fromModel.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.ExampleScenario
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
 * Every property is nullable and defaults to null, so any key missing from the input decodes to
 * null rather than failing; required-ness is checked only later in toModel.
 */
@Serializable
internal data class ExampleScenarioSurrogate(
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
    var status: String? = null,
    var _status: Element? = null,
    var experimental: Boolean? = null,
    var _experimental: Element? = null,
    var date: String? = null,
    var _date: Element? = null,
    var publisher: String? = null,
    var _publisher: Element? = null,
    var contact: List<ContactDetail>? = null,
    var useContext: List<UsageContext>? = null,
    var jurisdiction: List<CodeableConcept>? = null,
    var copyright: String? = null,
    var _copyright: Element? = null,
    var purpose: String? = null,
    var _purpose: Element? = null,
    var actor: List<ExampleScenario.Actor>? = null,
    var instance: List<ExampleScenario.Instance>? = null,
    var process: List<ExampleScenario.Process>? = null,
    var workflow: List<String?>? = null,
    var _workflow: List<Element?>? = null
) {
  /**
   * Status is the only field asserted here: a null status throws before the model is built, even
   * when _status is present. For workflow, the values and Elements are parallel lists zipped by
   * index. When only one side is present, the other is padded with the same number of nulls. For
   * example, workflow ["a", null] with no _workflow becomes the pairs (a, null) and (null, null),
   * and each pair goes through Canonical.of with a non-null assertion. When both sides are
   * present, zip stops at the shorter list.
   */
  fun toModel(): ExampleScenario = ExampleScenario(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      url = Uri.of(url, _url),
      identifier = identifier ?: listOf(),
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
      contact = contact ?: listOf(),
      useContext = useContext ?: listOf(),
      jurisdiction = jurisdiction ?: listOf(),
      copyright = Markdown.of(copyright, _copyright),
      purpose = Markdown.of(purpose, _purpose),
      actor = actor ?: listOf(),
      instance = instance ?: listOf(),
      process = process ?: listOf(),
      workflow = if (workflow == null && _workflow == null) emptyList() else {
        (workflow ?: MutableList(_workflow!!.size) { null
        }).zip(_workflow ?: MutableList(workflow!!.size) { null
        }).map { Canonical.of(it.first, it.second)!! }.toList()
      }
  )

  companion object {
    // Status is always written because the model's status is non-null. Workflow values are kept
    // only if at least one is non-null. Elements are kept only if at least one is non-null, and in
    // that case every null is replaced by an empty Element() so positions stay aligned with the
    // values. For example, with two entries where only the second has extensions, _workflow
    // becomes [Element(), e2]. Other lists become null when empty, so toModel turns them back into
    // empty lists.
    fun fromModel(model: ExampleScenario): ExampleScenarioSurrogate = ExampleScenarioSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.ifEmpty { null },
        useContext = model.useContext.ifEmpty { null },
        jurisdiction = model.jurisdiction.ifEmpty { null },
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        actor = model.actor.ifEmpty { null },
        instance = model.instance.ifEmpty { null },
        process = model.process.ifEmpty { null },
        workflow = model.workflow.map { it.value }.toList().takeIf { it.any { it != null } },
        _workflow = model.workflow.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it
            ?: Element() }?.toList()
    )
  }
}
