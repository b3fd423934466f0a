/*
 * Converts an ExampleScenario model to and from a flat shape that kotlinx.serialization can
 * encode. Each primitive-valued field is split into a raw value and an underscore-prefixed Element
 * that carries that primitive's extra data. toModel joins each pair back through the matching of
 * factory, and fromModel splits each one with value and toElement. Lists are nullable here but
 * non-null in the model, so they switch between null and empty in each direction. Complex members
 * pass through as the model's own types.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoder may leave out any key. Paired names such as
 * version and _version hold the same field once as its plain value and once as its Element. The
 * members meta, text, versionAlgorithm, actor, instance and process are kept as model types with
 * no splitting.
 */
@Serializable
data class ExampleScenarioSurrogate(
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
  var versionAlgorithm: ExampleScenario.VersionAlgorithm? = null,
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
  var actor: List<ExampleScenario.Actor>? = null,
  var instance: List<ExampleScenario.Instance>? = null,
  var process: List<ExampleScenario.Process>? = null
) {
  // Builds the model by handing each value and its Element together to the of factory of the
  // target primitive type. status is required: status!! throws NullPointerException when the
  // status key was absent, before PublicationStatus.fromCode runs. date is parsed from its string
  // form by FhirDateTime.fromString, and fromModel writes it back with toString. Null lists become
  // empty lists, so a missing actor key gives actor = emptyList().
  fun toModel() =
    ExampleScenario(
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
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact = contact ?: emptyList(),
      description = Markdown.of(description, _description),
      useContext = useContext ?: emptyList(),
      jurisdiction = jurisdiction ?: emptyList(),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      copyrightLabel = dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
      actor = actor ?: emptyList(),
      instance = instance ?: emptyList(),
      process = process ?: emptyList()
    )

  // Holds the reverse conversion, so it can be called without an existing surrogate instance.
  companion object {
    // Splits each primitive with value and toElement, using safe calls because the optional model
    // fields may be null. status is non-null in the model, so only its value is null-checked, and
    // an enumeration without a value gives a null code. ifEmpty { null } turns each empty list
    // into null; for example, contact = [] becomes null here and then emptyList() again in
    // toModel.
    fun fromModel(model: ExampleScenario) =
      ExampleScenarioSurrogate(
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
        contact = model.contact.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.ifEmpty { null },
        jurisdiction = model.jurisdiction.ifEmpty { null },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        actor = model.actor.ifEmpty { null },
        instance = model.instance.ifEmpty { null },
        process = model.process.ifEmpty { null }
      )
  }
}
