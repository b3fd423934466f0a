/*
 * Converts an ExampleScenario resource to and from a flat serializable form. Each primitive field
 * is split into a raw value and an underscore-prefixed Element that carries its id and extensions.
 * toModel joins each pair back into a typed primitive, and fromModel splits them apart again.
 * Lists are stored as null when they would be empty, so an absent list and an empty list look the
 * same in both directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioActorSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioInstanceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioProcessSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so any property missing from the input is simply
 * left unset. List fields name their own element serializers, while nested backbone types such as
 * Actor, Instance and Process use the ExampleScenario serializers. The pair workflow and _workflow
 * are parallel lists that are matched by index.
 */
@Serializable
internal data class ExampleScenarioSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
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
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
      null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var actor: List<@Serializable(with = ExampleScenarioActorSerializer::class) ExampleScenario.Actor>? =
      null,
  var instance:
      List<@Serializable(with = ExampleScenarioInstanceSerializer::class) ExampleScenario.Instance>? =
      null,
  var process:
      List<@Serializable(with = ExampleScenarioProcessSerializer::class) ExampleScenario.Process>? =
      null,
  var workflow: List<String?>? = null,
  var _workflow: List<Element?>? = null
) {
  // Builds the model by passing each value and Element pair to the matching primitive's of
  // factory, and turns null lists into empty ones. Status is required: a null status throws
  // NullPointerException through the !! operator before PublicationStatus.fromCode is called. The
  // date string goes through FhirDateTime.fromString before it is wrapped with its Element.
  fun toModel(): ExampleScenario =
      ExampleScenario(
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
          version = dev.ohs.fhir.model.r4b.String.of(version, _version),
          name = dev.ohs.fhir.model.r4b.String.of(name, _name),
          status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
          experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
          date = DateTime.of(FhirDateTime.fromString(date), _date),
          publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
          contact = contact.orEmpty(),
          useContext = useContext.orEmpty(),
          jurisdiction = jurisdiction.orEmpty(),
          copyright = Markdown.of(copyright, _copyright),
          purpose = Markdown.of(purpose, _purpose),
          actor = actor.orEmpty(),
          instance = instance.orEmpty(),
          process = process.orEmpty(),
          workflow =
              when {
                // When both lists are given, zip stops at the shorter one, so extra entries are
                // dropped. For example, workflow ["a","b"] with _workflow null pads the elements
                // to [null, null] and gives two Canonicals. The !! on Canonical.of throws if that
                // call returns null for a pair.
                workflow == null && _workflow == null -> listOf()
                // A missing side is padded with nulls so values and elements pair up
                else ->
                    (workflow ?: List(_workflow!!.size) { null }).zip(
                            _workflow ?: List(workflow!!.size) { null },
                        )
                        .map { Canonical.of(it.first, it.second)!! }
              }
      )

  // Holds the reverse mapping, so a surrogate can be built from a model without an existing
  // instance.
  companion object {
    // Splits each primitive into its value and its toElement() result. Empty model lists become
    // null through ifEmpty, which reverses the orEmpty calls in toModel. Status is read without a
    // null check because the model always has one, although its code may still be null. Each
    // workflow list is kept only when it holds at least one non-null entry. In _workflow, null
    // entries are then replaced with an empty Element() so indices stay paired with values. For
    // example, values ["a","b"] with elements [null, E] become workflow ["a","b"] and _workflow
    // [Element(), E]. If every element is null, _workflow is null, and toModel pads it with nulls.
    fun fromModel(model: ExampleScenario): ExampleScenarioSurrogate =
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
            workflow =
                model.workflow.map { it.value }.toList().takeIf { it.any { it != null } },
            _workflow =
                model.workflow.map { it.toElement() }.takeIf { it.any { it != null } }
                    ?.map { it ?: Element() }
        )
  }
}
