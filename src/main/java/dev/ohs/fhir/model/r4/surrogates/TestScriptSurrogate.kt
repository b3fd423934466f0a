/*
 * Converts a TestScript resource to and from a flat, serializable shape for FHIR encoding. In this
 * shape each primitive is split into a raw value and an underscore-named Element holding that
 * value's id and extensions, as FHIR JSON keeps `x` and `_x` apart. toModel rebuilds the typed
 * TestScript by handing each pair to the matching `of` factory. The companion's fromModel reverses
 * this, reading `.value` and `toElement()` from each typed primitive. Lists map empty to null on
 * the way out and null to empty on the way back, while nested backbone and complex elements pass
 * through unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts any subset of fields; required fields are
 * checked only later, when toModel runs.
 */
@Serializable
internal data class TestScriptSurrogate(
  var id: kotlin.String? = null,
  var meta: dev.ohs.fhir.model.r4.Meta? = null,
  var implicitRules: kotlin.String? = null,
  var _implicitRules: Element? = null,
  var language: kotlin.String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<dev.ohs.fhir.model.r4.Resource>? = null,
  var extension: List<dev.ohs.fhir.model.r4.Extension>? = null,
  var modifierExtension: List<dev.ohs.fhir.model.r4.Extension>? = null,
  var url: kotlin.String? = null,
  var _url: Element? = null,
  var identifier: Identifier? = null,
  var version: kotlin.String? = null,
  var _version: Element? = null,
  var name: kotlin.String? = null,
  var _name: Element? = null,
  var title: kotlin.String? = null,
  var _title: Element? = null,
  var status: kotlin.String? = null,
  var _status: Element? = null,
  var experimental: kotlin.Boolean? = null,
  var _experimental: Element? = null,
  var date: kotlin.String? = null,
  var _date: Element? = null,
  var publisher: kotlin.String? = null,
  var _publisher: Element? = null,
  var contact: List<dev.ohs.fhir.model.r4.ContactDetail>? = null,
  var description: kotlin.String? = null,
  var _description: Element? = null,
  var useContext: List<dev.ohs.fhir.model.r4.UsageContext>? = null,
  var jurisdiction: List<dev.ohs.fhir.model.r4.CodeableConcept>? = null,
  var purpose: kotlin.String? = null,
  var _purpose: Element? = null,
  var copyright: kotlin.String? = null,
  var _copyright: Element? = null,
  var origin: List<TestScript.Origin>? = null,
  var destination: List<TestScript.Destination>? = null,
  var metadata: TestScript.Metadata? = null,
  var fixture: List<TestScript.Fixture>? = null,
  var profile: List<dev.ohs.fhir.model.r4.Reference>? = null,
  var variable: List<TestScript.Variable>? = null,
  var setup: TestScript.Setup? = null,
  var test: List<TestScript.Test>? = null,
  var teardown: TestScript.Teardown? = null,
) {
  // Builds the model by passing each value and its Element sibling to that type's `of`.
  // Collections use `orEmpty()`, so a missing list such as `contained = null` becomes an empty
  // list. Three fields are mandatory. For url and name, `!!` throws NullPointerException when `of`
  // returns null. For status, `!!` applies to the raw string, so a missing status throws before
  // `PublicationStatus.fromCode` runs, even when `_status` is present. The date text goes through
  // `FhirDateTime.fromString` before it is wrapped with `_date`.
  fun toModel(): TestScript {
    val t = this
    // Argument order follows the constructor, but arguments are named, so reordering the lines has
    // no effect. Both halves of a pair must come from the same field: `version` with `_version`,
    // not another field's Element.
    return TestScript(
      id = t.id,
      meta = t.meta,
      implicitRules = Uri.of(t.implicitRules, t._implicitRules),
      language = Code.of(t.language, t._language),
      text = t.text,
      contained = t.contained.orEmpty(),
      extension = t.extension.orEmpty(),
      modifierExtension = t.modifierExtension.orEmpty(),
      url = Uri.of(t.url, t._url)!!,
      identifier = t.identifier,
      version = dev.ohs.fhir.model.r4.String.of(t.version, t._version),
      name = dev.ohs.fhir.model.r4.String.of(t.name, t._name)!!,
      title = dev.ohs.fhir.model.r4.String.of(t.title, t._title),
      status = Enumeration.of(PublicationStatus.fromCode(t.status!!), t._status),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(t.experimental, t._experimental),
      date = DateTime.of(FhirDateTime.fromString(t.date), t._date),
      publisher = dev.ohs.fhir.model.r4.String.of(t.publisher, t._publisher),
      contact = t.contact.orEmpty(),
      description = Markdown.of(t.description, t._description),
      useContext = t.useContext.orEmpty(),
      jurisdiction = t.jurisdiction.orEmpty(),
      purpose = Markdown.of(t.purpose, t._purpose),
      copyright = Markdown.of(t.copyright, t._copyright),
      origin = t.origin.orEmpty(),
      destination = t.destination.orEmpty(),
      metadata = t.metadata,
      fixture = t.fixture.orEmpty(),
      profile = t.profile.orEmpty(),
      variable = t.variable.orEmpty(),
      setup = t.setup,
      test = t.test.orEmpty(),
      teardown = t.teardown,
    )
  }

  // Mirrors toModel field by field. url, name and status are read without `?.` because the model
  // holds them as non-null. Status sends `value?.code`, so an enumeration with no value gives a
  // null `status` but still keeps its `_status` Element. The date is written with `toString()` and
  // read back through `FhirDateTime.fromString`, so both must use the same text form. Empty lists
  // become null through `ifEmpty { null }`. As a result, a model with no contacts round-trips as
  // null and then as an empty list again.
  companion object {
    /** Create an instance from [TestScript] model. */
    fun fromModel(model: TestScript) = TestScriptSurrogate(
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
      url = model.url.value,
      _url = model.url.toElement(),
      identifier = model.identifier,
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
      origin = model.origin.ifEmpty { null },
      destination = model.destination.ifEmpty { null },
      metadata = model.metadata,
      fixture = model.fixture.ifEmpty { null },
      profile = model.profile.ifEmpty { null },
      variable = model.variable.ifEmpty { null },
      setup = model.setup,
      test = model.test.ifEmpty { null },
      teardown = model.teardown,
    )
  }
}
