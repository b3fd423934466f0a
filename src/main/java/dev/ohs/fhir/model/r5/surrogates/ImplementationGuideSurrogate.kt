/*
 * Converts an ImplementationGuide resource between its typed model and a flat, serializable form
 * that follows the FHIR JSON layout. In that layout each primitive is split into a raw value and
 * an underscore-prefixed Element holding that value's id and extensions. toModel joins each pair
 * back into a typed wrapper through the wrapper's `of(value, element)` factory, and the
 * companion's fromModel splits the wrappers apart again. Lists that are empty in the model become
 * null here, and null lists here become empty in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.terminologies.FHIRVersion
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a serialized document may leave any of them
 * out. Required fields are only checked when toModel runs.
 */
@Serializable
data class ImplementationGuideSurrogate(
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
    var versionAlgorithm: ImplementationGuide.VersionAlgorithm? = null,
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
    var packageId: String? = null,
    var _packageId: Element? = null,
    var license: String? = null,
    var _license: Element? = null,
    var fhirVersion: List<String?>? = null,
    var _fhirVersion: List<Element?>? = null,
    var dependsOn: List<ImplementationGuide.DependsOn>? = null,
    var global: List<ImplementationGuide.Global>? = null,
    var definition: ImplementationGuide.Definition? = null,
    var manifest: ImplementationGuide.Manifest? = null,
) {
    // Rebuilds the model by pairing each raw value with its underscore Element. It throws
    // NullPointerException when status is null, and also when the url, name or packageId wrappers
    // come back null. Callers should only invoke it on data that carries those required fields.
    fun toModel(): ImplementationGuide {
        // Each `orEmpty()` turns an absent list into an empty one, so the model's list fields are
        // never null. Nested structures such as definition, manifest, meta and text pass through
        // unchanged.
        return ImplementationGuide(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
            contained = contained.orEmpty(),
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            url = Uri.of(url, _url)!!,
            identifier = identifier.orEmpty(),
            version = dev.ohs.fhir.model.r5.String.of(version, _version),
            versionAlgorithm = versionAlgorithm,
            name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
            title = dev.ohs.fhir.model.r5.String.of(title, _title),
            status = Enumeration.of(PublicationStatus.fromCode(this.status!!), _status),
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
            packageId = Id.of(packageId, _packageId)!!,
            license = license?.let {
                // The license code is parsed only when a raw code is present. If `license` is
                // null, the result is null even when `_license` holds an element.
                Enumeration.of(ImplementationGuide.SPDXLicense.fromCode(it), _license)
            },
            fhirVersion = if (fhirVersion == null && _fhirVersion == null) listOf() else {
                // The missing side is padded with nulls so values and elements line up by index.
                val valList = fhirVersion ?: _fhirVersion!!.map { null }
                // Example: with `fhirVersion` holding two codes and `_fhirVersion` null, extList
                // becomes `[null, null]`, so each code is wrapped with no element. If both lists
                // are given with different sizes, `zip` stops at the shorter one and drops the
                // extra entries.
                val extList = _fhirVersion ?: fhirVersion!!.map { null }
                // Every index must carry a code, because `value!!` throws NullPointerException
                // where only an element exists. `FHIRVersion.fromCode` turns each code into the
                // enum before it is wrapped together with its element.
                valList.zip(extList) { value, extension ->
                    Enumeration.of(FHIRVersion.fromCode(value!!), extension)
                }
            },
            dependsOn = dependsOn.orEmpty(),
            global = global.orEmpty(),
            definition = definition,
            manifest = manifest,
        )
    }

    // Holds the reverse conversion, so a serializer can build the flat form from a model without
    // an existing instance.
    companion object {
        /**
         * Does the inverse of toModel. Each wrapper is split into `.value` for the raw field and
         * `toElement()` for the underscore field, while enum-backed fields store the enum's `code`
         * string. Every empty model list is written as null through `ifEmpty { null }`, so it is
         * left out rather than written as an empty array.
         */
        fun fromModel(model: ImplementationGuide): ImplementationGuideSurrogate {
            // Dates are written as `value.toString()`. For fhirVersion, each list is kept only if
            // at least one entry is non-null. In `_fhirVersion`, null entries are replaced with an
            // empty `Element()`, which keeps the array aligned by index with the codes. Example:
            // two versions where only the second has a non-null element give `fhirVersion = [c1,
            // c2]` and `_fhirVersion = [Element(), e2]`. With no elements at all, `_fhirVersion`
            // is null.
            return ImplementationGuideSurrogate(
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
                packageId = model.packageId.value,
                _packageId = model.packageId.toElement(),
                license = model.license?.value?.code,
                _license = model.license?.toElement(),
                fhirVersion = model.fhirVersion.map { it.value?.code }.takeIf { it.any { it != null } },
                _fhirVersion = model.fhirVersion.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
                dependsOn = model.dependsOn.ifEmpty { null },
                global = model.global.ifEmpty { null },
                definition = model.definition,
                manifest = model.manifest,
            )
        }
    }
}
