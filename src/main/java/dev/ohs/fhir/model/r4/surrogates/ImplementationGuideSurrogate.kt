/*
 * Converts an ImplementationGuide model to and from a flat serializable shape, and back again. In
 * that shape each primitive field is split into a raw value and an underscore-prefixed Element
 * holding that value's extra data. fromModel flattens a model into this class, and
 * kotlinx.serialization then encodes it using the custom serializers named on the nested fields.
 * On the way in, decoding fills this class and toModel rebuilds the model by pairing each value
 * with its Element again. Empty lists in the model are held as null here, and null lists are
 * turned back into empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDependsOnSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideGlobalSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideManifestSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRVersion
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoder can leave any of them unset. Each underscore
 * property must be read together with its same-named value property. Both halves of a pair can
 * exist independently, which lets an element carry extension data even when its value is absent.
 */
@Serializable
public data class ImplementationGuideSurrogate(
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
  var copyright: String? = null,
  var _copyright: Element? = null,
  var packageId: String? = null,
  var _packageId: Element? = null,
  var license: String? = null,
  var _license: Element? = null,
  var fhirVersion: List<String?>? = null,
  var _fhirVersion: List<Element?>? = null,
  var dependsOn:
    List<@Serializable(with = ImplementationGuideDependsOnSerializer::class) ImplementationGuide.DependsOn>? =
    null,
  var global:
    List<@Serializable(with = ImplementationGuideGlobalSerializer::class) ImplementationGuide.Global>? =
    null,
  @Serializable(with = ImplementationGuideDefinitionSerializer::class)
  var definition: ImplementationGuide.Definition? = null,
  @Serializable(with = ImplementationGuideManifestSerializer::class)
  var manifest: ImplementationGuide.Manifest? = null
) {
  // Builds the model by passing each value and Element pair to the matching typed factory, such as
  // Uri.of, Code.of or Markdown.of. Null lists become empty lists. The fields url, name, status
  // and packageId are forced with !!, so a NullPointerException is thrown if the factory returns
  // null or the status string is missing. The license field is built only when a license code is
  // present, so a _license Element on its own is not carried over.
  public fun toModel(): ImplementationGuide =
    ImplementationGuide(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(value = url, element = _url)!!,
      version = dev.ohs.fhir.model.r4.String.of(value = version, element = _version),
      name = dev.ohs.fhir.model.r4.String.of(value = name, element = _name)!!,
      title = dev.ohs.fhir.model.r4.String.of(value = title, element = _title),
      status = Enumeration.of(value = PublicationStatus.fromCode(status!!), element = _status),
      experimental =
        dev.ohs.fhir.model.r4.Boolean.of(value = experimental, element = _experimental),
      date = DateTime.of(value = FhirDateTime.fromString(date), element = _date),
      publisher = dev.ohs.fhir.model.r4.String.of(value = publisher, element = _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(value = description, element = _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      copyright = Markdown.of(value = copyright, element = _copyright),
      packageId = Id.of(value = packageId, element = _packageId)!!,
      license =
        license?.let { Enumeration.of(value = ImplementationGuide.SPDXLicense.fromCode(it), element = _license) },
      fhirVersion =
        when {
          // When neither list is set, the result is an empty list. If only one list is set, the
          // other is padded with nulls to the same length so that zip can pair them. For example,
          // fhirVersion ["4.0.1", "4.0.0"] with _fhirVersion null gives two pairs, each with a
          // null Element. When both lists are present, zip keeps only as many pairs as the shorter
          // list has. Each paired value is forced with !! before FHIRVersion.fromCode is called.
          this.fhirVersion == null && _fhirVersion == null -> emptyList()
          else ->
            (this.fhirVersion ?: MutableList(_fhirVersion!!.size) { null })
              .zip(_fhirVersion ?: MutableList(this.fhirVersion!!.size) { null })
              .map { (value, element) ->
                Enumeration.of(value = FHIRVersion.fromCode(value!!), element = element)
              }
              .toList()
        },
      dependsOn = dependsOn.orEmpty(),
      global = global.orEmpty(),
      definition = definition,
      manifest = manifest
    )

  // Holds the only way to build a surrogate from a model.
  public companion object {
    // Reverses toModel. Each optional primitive is split into its value and toElement(), and both
    // become null when the field is absent. Empty lists become null through takeUnless. For
    // fhirVersion, the codes list is null only when every code is null. The _fhirVersion list is
    // null only when every toElement() result is null. Otherwise, null entries are replaced by an
    // empty Element() so positions stay aligned with the codes list. For example, two versions
    // where only the second has element data give _fhirVersion [Element(), e2].
    public fun fromModel(model: ImplementationGuide): ImplementationGuideSurrogate =
      ImplementationGuideSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeUnless { it.isEmpty() },
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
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
        contact = model.contact.takeUnless { it.isEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.takeUnless { it.isEmpty() },
        jurisdiction = model.jurisdiction.takeUnless { it.isEmpty() },
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        packageId = model.packageId.value,
        _packageId = model.packageId.toElement(),
        license = model.license?.value?.code,
        _license = model.license?.toElement(),
        fhirVersion =
          model.fhirVersion.map { it.value?.code }.toList().takeUnless { it.all { it == null } },
        _fhirVersion =
          model.fhirVersion
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        dependsOn = model.dependsOn.takeUnless { it.isEmpty() },
        global = model.global.takeUnless { it.isEmpty() },
        definition = model.definition,
        manifest = model.manifest
      )
  }
}
