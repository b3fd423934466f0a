/*
 * Converts an ImplementationGuide model to and from a flat serializable form. In that form each
 * primitive field is split into a raw value, such as url, and a sibling underscore-prefixed
 * Element that carries the primitive's id and extensions, following the FHIR JSON convention for
 * primitive extensions. toModel rebuilds the typed wrappers from each value/element pair and turns
 * absent lists into empty lists. fromModel does the reverse: it splits every wrapper and maps
 * empty lists back to null. The two are used as a pair around kotlinx serialization of this class.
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
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.terminologies.FHIRVersion
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the input deserializes
 * without error. The fields the model requires (url, name, status, packageId) are checked only
 * later, in toModel.
 */
@Serializable
internal data class ImplementationGuideSurrogate(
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
    var contact: List<ContactDetail>? = null,
    var description: String? = null,
    var _description: Element? = null,
    var useContext: List<UsageContext>? = null,
    var jurisdiction: List<CodeableConcept>? = null,
    var copyright: String? = null,
    var _copyright: Element? = null,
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
    // Builds the model by pairing each raw value with its underscore Element through the wrapper's
    // of factory. It throws NullPointerException at a !! when status has no raw code, or when the
    // of call for url, name or packageId yields null.
    fun toModel(): ImplementationGuide {
        // Null lists become empty lists, because the model's list properties are non-null. Nested
        // types such as definition, manifest, dependsOn and global are passed through unchanged.
        return ImplementationGuide(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
            contained = contained ?: emptyList(),
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            url = Uri.of(url, _url)!!,
            version = dev.ohs.fhir.model.r4b.String.of(version, _version),
            name = dev.ohs.fhir.model.r4b.String.of(name, _name)!!,
            title = dev.ohs.fhir.model.r4b.String.of(title, _title),
            status =
                this.status
                    .let { Enumeration.of(value = PublicationStatus.fromCode(it!!), element = _status) },
            experimental =
                dev.ohs.fhir.model.r4b.Boolean.of(
                    value = this.experimental,
                    element = this._experimental,
                ),
            date =
                DateTime.of(value = FhirDateTime.fromString(this.date), element = _date),
            publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
            contact = contact ?: emptyList(),
            description = Markdown.of(value = description, element = _description),
            useContext = useContext ?: emptyList(),
            jurisdiction = jurisdiction ?: emptyList(),
            copyright = Markdown.of(value = copyright, element = _copyright),
            packageId = Id.of(packageId, _packageId)!!,
            license =
                this.license?.let {
                    // The license wrapper is built only when the raw license code is present. An
                    // _license element that arrives without a code is dropped. status differs,
                    // because its raw code is always dereferenced.
                    Enumeration.of(value = ImplementationGuide.SPDXLicense.fromCode(it), element = _license)
                },
            fhirVersion =
                if (this.fhirVersion == null && this._fhirVersion == null) emptyList()
                else {
                    // If only _fhirVersion arrived, the raw side is padded with nulls to the same
                    // length so the two lists can be zipped. Every position still needs a code,
                    // because value!! below throws when it finds a null.
                    val primitives = fhirVersion ?: List(_fhirVersion!!.size) { null }
                    // Missing elements are padded with nulls, so each version gets a null element
                    // and Enumeration.of receives only the code.
                    val elements = _fhirVersion ?: List(primitives.size) { null }
                    // zip pairs entries by index and stops at the shorter list. For example, three
                    // codes with two elements yield two enumerations, and the third code is not
                    // kept.
                    primitives.zip(elements).map { (value, element) ->
                        Enumeration.of(value = FHIRVersion.fromCode(value!!), element = element)
                    }.toList()
                },
            dependsOn = dependsOn ?: emptyList(),
            global = global ?: emptyList(),
            definition = definition,
            manifest = manifest,
        )
    }

    // fromModel is the inverse of toModel. A model produced by toModel splits back into the same
    // value/element pairs. The exception is empty lists, which come back as null.
    companion object {
        /**
         * Each wrapper is split into its value and its toElement() result. The status code is null
         * when the enumeration holds no value. Lists are set to null when empty. fhirVersion keeps
         * its code list only if at least one code is non-null. _fhirVersion is kept only if at
         * least one element is non-null, and its null slots are filled with Element() so positions
         * stay aligned with fhirVersion. For example, two versions where only the second has an
         * extension give the element list [Element(), e2].
         */
        fun fromModel(model: ImplementationGuide): ImplementationGuideSurrogate {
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
                copyright = model.copyright?.value,
                _copyright = model.copyright?.toElement(),
                packageId = model.packageId.value,
                _packageId = model.packageId.toElement(),
                license = model.license?.value?.code,
                _license = model.license?.toElement(),
                fhirVersion =
                    model.fhirVersion.map { it.value?.code }.toList().takeIf { it.any { it != null } },
                _fhirVersion =
                    model.fhirVersion
                        .map { it.toElement() }
                        .takeIf { it.any { it != null } }
                        ?.map { it ?: Element() }
                        ?.toList(),
                dependsOn = model.dependsOn.ifEmpty { null },
                global = model.global.ifEmpty { null },
                definition = model.definition,
                manifest = model.manifest,
            )
        }
    }
}
