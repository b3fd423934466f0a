/*
 * Converts the CapabilityStatement resource between its model class and a flat JSON-shaped
 * surrogate. Single primitives are split into a value and an underscore-prefixed Element, and
 * repeating primitives into two parallel lists matched by index. Nested parts such as software,
 * implementation, rest, messaging and document are bound to their own serializers and passed
 * through unchanged. toModel runs after decoding and enforces the required fields; the companion's
 * fromModel flattens a model before encoding, with empty model lists mapping to null keys and
 * back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementDocumentSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementImplementationSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementMessagingSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementRestSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementSoftwareSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRVersion
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Repeating primitives such as format use List<String?> and List<Element?>. Position i in both
 * lists belongs to the same entry, and a null in one list means that entry has no value or no
 * Element there. Either list may be absent on its own, for example when no entry carries an id or
 * extension.
 */
@Serializable
internal data class CapabilityStatementSurrogate(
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
  var kind: String? = null,
  var _kind: Element? = null,
  var instantiates: List<String?>? = null,
  var _instantiates: List<Element?>? = null,
  var imports: List<String?>? = null,
  var _imports: List<Element?>? = null,
  @Serializable(with = CapabilityStatementSoftwareSerializer::class)
  var software: CapabilityStatement.Software? = null,
  @Serializable(with = CapabilityStatementImplementationSerializer::class)
  var implementation: CapabilityStatement.Implementation? = null,
  var fhirVersion: String? = null,
  var _fhirVersion: Element? = null,
  var format: List<String?>? = null,
  var _format: List<Element?>? = null,
  var patchFormat: List<String?>? = null,
  var _patchFormat: List<Element?>? = null,
  var implementationGuide: List<String?>? = null,
  var _implementationGuide: List<Element?>? = null,
  var rest: List<@Serializable(with = CapabilityStatementRestSerializer::class) CapabilityStatement.Rest>? = null,
  var messaging: List<@Serializable(with = CapabilityStatementMessagingSerializer::class) CapabilityStatement.Messaging>? = null,
  var document: List<@Serializable(with = CapabilityStatementDocumentSerializer::class) CapabilityStatement.Document>? = null,
) {
  // status, kind and fhirVersion must have code strings, or their !! throws NullPointerException
  // before fromCode runs; date throws at the trailing !! when DateTime.of returns null. Repeating
  // primitives are rebuilt in steps. If both lists are null, the result is an empty list. If only
  // one is null, it is replaced by a list of nulls the size of the other. zip then pairs the lists
  // by index and stops at the shorter one, and mapNotNull keeps only the pairs for which the of
  // factory returns non-null. Example: format = ["json", "xml"] with _format absent gives the
  // pairs ("json", null) and ("xml", null), each passed to Code.of.
  fun toModel(): CapabilityStatement =
    CapabilityStatement(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url),
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      title = dev.ohs.fhir.model.r4.String.of(title, _title),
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
      kind = Enumeration.of(CapabilityStatement.CapabilityStatementKind.fromCode(kind!!), _kind),
      instantiates = if (instantiates == null && _instantiates == null) emptyList() else (instantiates ?: List(_instantiates!!.size) { null }).zip(_instantiates ?: List(instantiates!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
      imports = if (imports == null && _imports == null) emptyList() else (imports ?: List(_imports!!.size) { null }).zip(_imports ?: List(imports!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
      software = software,
      implementation = implementation,
      fhirVersion = Enumeration.of(FHIRVersion.fromCode(fhirVersion!!), _fhirVersion),
      format = if (format == null && _format == null) emptyList() else (format ?: List(_format!!.size) { null }).zip(_format ?: List(format!!.size) { null }).mapNotNull { (v, e) -> Code.of(v, e) },
      patchFormat = if (patchFormat == null && _patchFormat == null) emptyList() else (patchFormat ?: List(_patchFormat!!.size) { null }).zip(_patchFormat ?: List(patchFormat!!.size) { null }).mapNotNull { (v, e) -> Code.of(v, e) },
      implementationGuide = if (implementationGuide == null && _implementationGuide == null) emptyList() else (implementationGuide ?: List(_implementationGuide!!.size) { null }).zip(_implementationGuide ?: List(implementationGuide!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
      rest = rest.orEmpty(),
      messaging = messaging.orEmpty(),
      document = document.orEmpty(),
    )

  companion object {
    // Each repeating primitive is mapped twice over the same model list, once to values and once
    // through toElement, so the indexes stay aligned. A list is kept only if some entry is
    // non-null; otherwise it is set to null. Example: if the first format entry has value "json"
    // and a null toElement, and the second has no value but Element e, the result is format =
    // ["json", null] and _format = [null, e], which toModel zips back into two pairs. status,
    // date, kind and fhirVersion are read without safe calls. date is written through toString for
    // FhirDateTime.fromString to read back.
    fun fromModel(model: CapabilityStatement): CapabilityStatementSurrogate =
      CapabilityStatementSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        url = model.url?.value,
        _url = model.url?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date.value?.toString(),
        _date = model.date.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.takeIf { it.isNotEmpty() },
        jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        kind = model.kind.value?.code,
        _kind = model.kind.toElement(),
        instantiates = model.instantiates.map { it.value }.takeIf { it.any { v -> v != null } },
        _instantiates = model.instantiates.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        imports = model.imports.map { it.value }.takeIf { it.any { v -> v != null } },
        _imports = model.imports.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        software = model.software,
        implementation = model.implementation,
        fhirVersion = model.fhirVersion.value?.code,
        _fhirVersion = model.fhirVersion.toElement(),
        format = model.format.map { it.value }.takeIf { it.any { v -> v != null } },
        _format = model.format.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        patchFormat = model.patchFormat.map { it.value }.takeIf { it.any { v -> v != null } },
        _patchFormat = model.patchFormat.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        implementationGuide = model.implementationGuide.map { it.value }.takeIf { it.any { v -> v != null } },
        _implementationGuide = model.implementationGuide.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        rest = model.rest.takeIf { it.isNotEmpty() },
        messaging = model.messaging.takeIf { it.isNotEmpty() },
        document = model.document.takeIf { it.isNotEmpty() },
      )
  }
}
