/*
 * Converts between the TestScript model and a flat shape that kotlinx.serialization can read and
 * write property by property. Each primitive model field is split into a raw value property and a
 * matching underscore-prefixed Element property. Complex and repeated fields stay as model
 * objects, handled by the per-type serializers named in the annotations. Deserialized data reaches
 * the model through toModel, and a model is turned into this shape by fromModel before it is
 * serialized. The class holds no state beyond its own properties.
 */
package dev.ohs.fhir.model.r4b.surrogates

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
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptDestinationSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptFixtureSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptMetadataSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptOriginSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptSetupSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptTeardownSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptTestSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptVariableSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so any key may be absent without failing
 * construction; required fields are checked only later, in toModel. A value property and its
 * underscore twin, such as status and _status, together describe one model primitive. The first
 * carries the plain value, and the second carries the Element part, which in FHIR JSON holds the
 * primitive's id and extensions. List properties put the serializer annotation on the element
 * type, so each item, including nested TestScript parts such as Origin or Test, goes through its
 * own serializer.
 */
@Serializable
internal data class TestScriptSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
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
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var origin: List<@Serializable(with = TestScriptOriginSerializer::class) TestScript.Origin>? = null,
  var destination: List<@Serializable(with = TestScriptDestinationSerializer::class) TestScript.Destination>? = null,
  @Serializable(with = TestScriptMetadataSerializer::class) var metadata: TestScript.Metadata? = null,
  var fixture: List<@Serializable(with = TestScriptFixtureSerializer::class) TestScript.Fixture>? = null,
  var profile: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var variable: List<@Serializable(with = TestScriptVariableSerializer::class) TestScript.Variable>? = null,
  @Serializable(with = TestScriptSetupSerializer::class) var setup: TestScript.Setup? = null,
  var test: List<@Serializable(with = TestScriptTestSerializer::class) TestScript.Test>? = null,
  @Serializable(with = TestScriptTeardownSerializer::class) var teardown: TestScript.Teardown? = null,
) {

  // Rebuilds the model by pairing each raw value with its Element through that type's of function,
  // and turns null lists into empty ones with orEmpty. url and name throw NullPointerException
  // when their of call returns null, and status throws when the status string is null, so such
  // input fails here rather than when the surrogate is built. For example, status "draft" with
  // _status null passes the result of PublicationStatus.fromCode("draft"), together with null, to
  // Enumeration.of. The date string is parsed with FhirDateTime.fromString before it is wrapped.
  // meta, text, identifier, metadata, setup and teardown pass through unchanged.
  fun toModel(): TestScript =
    TestScript(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url)!!,
      identifier = identifier,
      version = dev.ohs.fhir.model.r4b.String.of(version, _version),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name)!!,
      title = dev.ohs.fhir.model.r4b.String.of(title, _title),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      origin = origin.orEmpty(),
      destination = destination.orEmpty(),
      metadata = metadata,
      fixture = fixture.orEmpty(),
      profile = profile.orEmpty(),
      variable = variable.orEmpty(),
      setup = setup,
      test = test.orEmpty(),
      teardown = teardown
    )

  // Holds the reverse conversion, so it can be called without an existing surrogate.
  companion object {
    // Splits each model primitive into its value and its toElement result, using safe calls on
    // optional fields so that a missing field leaves both parts null. url, name and status are
    // read without safe calls, as their model types are non-null. status stores the enum's code,
    // and date is written back with toString. Empty model lists become null through ifEmpty, so an
    // empty list and an absent one give the same surrogate. For example, a model with no contact
    // entries yields contact = null, which toModel turns back into an empty list.
    fun fromModel(model: TestScript): TestScriptSurrogate =
      TestScriptSurrogate(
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
        teardown = model.teardown
      )
  }
}
