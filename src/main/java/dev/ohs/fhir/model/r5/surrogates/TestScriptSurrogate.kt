/*
 * Converts a TestScript model to and from a flat form that kotlinx.serialization can encode. Each
 * primitive field is split into a plain value (such as url) and an underscore sibling holding its
 * Element, while nested and polymorphic types go through their own serializers via
 * @Serializable(with = ...). toModel joins each value with its Element again and turns absent
 * lists into empty ones. The companion's fromModel goes the other way and collapses empty lists to
 * null, so any field handled in only one direction is lost on a round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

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
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptDestinationSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptFixtureSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptMetadataSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptOriginSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptScopeSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptTeardownSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptTestSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptVariableSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Surrogate for TestScript with custom polymorphic/nested field serializers.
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
    var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    var version: String? = null,
    var _version: Element? = null,
    @Serializable(with = TestScriptVersionAlgorithmSerializer::class) var versionAlgorithm: TestScript.VersionAlgorithm? = null,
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
    var copyrightLabel: String? = null,
    var _copyrightLabel: Element? = null,
    var origin: List<@Serializable(with = TestScriptOriginSerializer::class) TestScript.Origin>? = null,
    var destination: List<@Serializable(with = TestScriptDestinationSerializer::class) TestScript.Destination>? = null,
    @Serializable(with = TestScriptMetadataSerializer::class) var metadata: TestScript.Metadata? = null,
    var scope: List<@Serializable(with = TestScriptScopeSerializer::class) TestScript.Scope>? = null,
    var fixture: List<@Serializable(with = TestScriptFixtureSerializer::class) TestScript.Fixture>? = null,
    var profile: List<String?>? = null,
    var _profile: List<Element?>? = null,
    var variable: List<@Serializable(with = TestScriptVariableSerializer::class) TestScript.Variable>? = null,
    @Serializable(with = TestScriptSetupSerializer::class) var setup: TestScript.Setup? = null,
    var test: List<@Serializable(with = TestScriptTestSerializer::class) TestScript.Test>? = null,
    @Serializable(with = TestScriptTeardownSerializer::class) var teardown: TestScript.Teardown? = null,
) {
    // Builds the typed TestScript by passing each value and its Element to the matching wrapper
    // factory (Uri.of, Markdown.of, Canonical.of and so on). Two fields are treated as required.
    // The result of String.of for name is forced with !!, so a null result throws
    // NullPointerException. The raw status string is also forced with !! before
    // PublicationStatus.fromCode runs, so a surrogate with only _status set throws as well. The
    // date string is first parsed by FhirDateTime.fromString and then paired with _date.
    fun toModel(): TestScript {
        // Every list that is null in the surrogate becomes an empty list in the model, through
        // orEmpty or, for origin, the equivalent ?: emptyList(). Single nested objects such as
        // meta, text, metadata, setup and teardown pass through unchanged and may stay null.
        return TestScript(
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
            version = dev.ohs.fhir.model.r5.String.of(version, _version),
            versionAlgorithm = versionAlgorithm,
            name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
            title = dev.ohs.fhir.model.r5.String.of(title, _title),
            status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
            experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
            date = DateTime.of(FhirDateTime.fromString(date), _date),
            publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
            contact = contact.orEmpty(),
            description = Markdown.of(description, _description),
            useContext = useContext.orEmpty(),
            jurisdiction = jurisdiction.orEmpty(),
            purpose = Markdown.of(purpose, _purpose),
            copyright = Markdown.of(copyright, _copyright),
            copyrightLabel = dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
            origin = origin ?: emptyList(),
            destination = destination.orEmpty(),
            metadata = metadata,
            scope = scope.orEmpty(),
            fixture = fixture.orEmpty(),
            profile = buildList {
                // If both lists are absent, profile stays empty and the block returns early, so
                // neither !! below can run on a null list.
                if (profile == null && _profile == null) return@buildList
                // Pad the missing side with nulls so values and elements pair up by index
                val values = profile ?: MutableList(_profile!!.size) { null }
                // If only one side was present, it is padded with nulls to the same length. For
                // example, profile ["a", "b"] with no _profile gives elements [null, null] and the
                // pairs (a, null) and (b, null). When both sides are present with different sizes,
                // no padding happens.
                val elements = _profile ?: MutableList(profile!!.size) { null }
                // zip stops at the shorter list. If profile has 3 entries and _profile has 2, only
                // 2 Canonicals are built and the third value is dropped.
                for ((value, element) in values.zip(elements)) {
                    // Any pair for which Canonical.of returns null throws NullPointerException
                    // here. The entry is not skipped, so the profile list never contains nulls.
                    add(Canonical.of(value, element)!!)
                }
            },
            variable = variable.orEmpty(),
            setup = setup,
            test = test.orEmpty(),
            teardown = teardown,
        )
    }

    // Holds the reverse conversion so callers can build a surrogate from a model without an
    // existing instance.
    companion object {
        /**
         * Splits each wrapped primitive into its raw value and toElement(). Optional ones use ?.
         * so that a missing model field leaves both surrogate fields null. Every non-empty list is
         * copied as is, and an empty one becomes null through ifEmpty, which toModel maps back to
         * an empty list. The date is written with toString, and toModel reads it back through
         * FhirDateTime.fromString.
         */
        fun fromModel(model: TestScript): TestScriptSurrogate {
            // Repeating primitives are split into two parallel lists, each kept only if at least
            // one entry is non-null. Profiles that have values but no Element data give profile =
            // [...] and _profile = null, which toModel pads back with nulls. An empty
            // model.profile makes all() true, so both sides become null. name and status are read
            // without ?., matching the non-null handling in toModel. However, status.value?.code
            // can still produce a null status string.
            return TestScriptSurrogate(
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
                copyrightLabel = model.copyrightLabel?.value,
                _copyrightLabel = model.copyrightLabel?.toElement(),
                origin = model.origin.ifEmpty { null },
                destination = model.destination.ifEmpty { null },
                metadata = model.metadata,
                scope = model.scope.ifEmpty { null },
                fixture = model.fixture.ifEmpty { null },
                profile = model.profile.map { it.value }.takeUnless { values -> values.all { it == null } },
                _profile = model.profile.map { it.toElement() }.takeUnless { elements -> elements.all { it == null } },
                variable = model.variable.ifEmpty { null },
                setup = model.setup,
                test = model.test.ifEmpty { null },
                teardown = model.teardown,
            )
        }
    }
}
