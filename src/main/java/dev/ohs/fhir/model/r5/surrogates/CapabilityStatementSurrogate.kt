/*
 * Converts a CapabilityStatement resource between its domain model and a flat kotlinx-serializable
 * surrogate. Single primitives travel as a raw value plus an `_`-prefixed Element. Repeated
 * primitives travel as two parallel lists, one of values and one of elements, matched by index.
 * Nested types, and lists of them, are encoded by the serializers named on their fields. toModel()
 * runs after decoding and rebuilds typed values from the pairs; fromModel() runs before encoding
 * and takes them apart, turning empty model lists into null and back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CapabilityStatement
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
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementDocumentSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementImplementationSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementMessagingSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementRestSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementSoftwareSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.FHIRVersion
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding never rejects a missing key. The required fields
 * status, date, kind and fhirVersion are enforced only when toModel() runs. The parallel list
 * pairs (instantiates, imports, format, patchFormat, acceptLanguage and implementationGuide) allow
 * null entries, so a value with no element, or an element with no value, keeps its index and stays
 * matched with its partner in the other list. experimental is a plain Boolean rebuilt through the
 * fully qualified model Boolean.
 */
@Serializable
internal data class CapabilityStatementSurrogate(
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
  @Serializable(with = CapabilityStatementVersionAlgorithmSerializer::class) var versionAlgorithm: CapabilityStatement.VersionAlgorithm? = null,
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
  var kind: String? = null,
  var _kind: Element? = null,
  var instantiates: List<String?>? = null,
  var _instantiates: List<Element?>? = null,
  var imports: List<String?>? = null,
  var _imports: List<Element?>? = null,
  @Serializable(with = CapabilityStatementSoftwareSerializer::class) var software: CapabilityStatement.Software? = null,
  @Serializable(with = CapabilityStatementImplementationSerializer::class) var implementation: CapabilityStatement.Implementation? = null,
  var fhirVersion: String? = null,
  var _fhirVersion: Element? = null,
  var format: List<String?>? = null,
  var _format: List<Element?>? = null,
  var patchFormat: List<String?>? = null,
  var _patchFormat: List<Element?>? = null,
  var acceptLanguage: List<String?>? = null,
  var _acceptLanguage: List<Element?>? = null,
  var implementationGuide: List<String?>? = null,
  var _implementationGuide: List<Element?>? = null,
  var rest: List<@Serializable(with = CapabilityStatementRestSerializer::class) CapabilityStatement.Rest>? = null,
  var messaging: List<@Serializable(with = CapabilityStatementMessagingSerializer::class) CapabilityStatement.Messaging>? = null,
  var document: List<@Serializable(with = CapabilityStatementDocumentSerializer::class) CapabilityStatement.Document>? = null,
) {
  // Rebuilds the model and enforces its required fields. `status!!`, `kind!!` and `fhirVersion!!`
  // throw NullPointerException when the code string is missing, and `!!` after DateTime.of throws
  // when date yields null. For each repeated primitive, two null lists give an empty list.
  // Otherwise a missing side is filled with as many nulls as the other side has, the two lists are
  // zipped by index, and each pair goes to Canonical.of or Code.of, where `!!` throws on a null
  // result. zip stops at the shorter list, so three values with two elements give two items.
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
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date)!!,
      publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      copyrightLabel = dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
      kind = Enumeration.of(CapabilityStatement.CapabilityStatementKind.fromCode(kind!!), _kind),
      instantiates = if (instantiates == null && _instantiates == null) { emptyList() } else { (instantiates ?: List(_instantiates!!.size) { null }).zip(_instantiates ?: List(instantiates!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      imports = if (imports == null && _imports == null) { emptyList() } else { (imports ?: List(_imports!!.size) { null }).zip(_imports ?: List(imports!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      software = software,
      implementation = implementation,
      fhirVersion = Enumeration.of(FHIRVersion.fromCode(fhirVersion!!), _fhirVersion),
      format = if (format == null && _format == null) { emptyList() } else { (format ?: List(_format!!.size) { null }).zip(_format ?: List(format!!.size) { null }).map { (value, element) -> Code.of(value, element)!! } },
      patchFormat = if (patchFormat == null && _patchFormat == null) { emptyList() } else { (patchFormat ?: List(_patchFormat!!.size) { null }).zip(_patchFormat ?: List(patchFormat!!.size) { null }).map { (value, element) -> Code.of(value, element)!! } },
      acceptLanguage = if (acceptLanguage == null && _acceptLanguage == null) { emptyList() } else { (acceptLanguage ?: List(_acceptLanguage!!.size) { null }).zip(_acceptLanguage ?: List(acceptLanguage!!.size) { null }).map { (value, element) -> Code.of(value, element)!! } },
      implementationGuide = if (implementationGuide == null && _implementationGuide == null) { emptyList() } else { (implementationGuide ?: List(_implementationGuide!!.size) { null }).zip(_implementationGuide ?: List(implementationGuide!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      rest = rest.orEmpty(),
      messaging = messaging.orEmpty(),
      document = document.orEmpty(),
    )

  // Worked round trip for a list pair: a model format holding the codes json and xml gives format
  // = [json, xml] from fromModel, and _format becomes null if both toElement() results are null.
  // toModel then pads _format to [null, null], zips the lists into (json, null) and (xml, null),
  // and builds two Codes again. An empty model list makes all() true on an empty list, so both
  // sides become null, and toModel returns emptyList().
  companion object {
    // Splits each single primitive into its value and toElement(), turns the enum fields into
    // their codes, and writes date as the toString() of its value. For each repeated primitive,
    // the values and the elements are mapped into two lists of the same length and order.
    // takeUnless then drops a list to null only when every entry in it is null, and the other list
    // is kept, so elements whose values are all null still survive. Other empty lists become null
    // through ifEmpty.
    fun fromModel(model: CapabilityStatement): CapabilityStatementSurrogate =
      CapabilityStatementSurrogate(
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
        date = model.date.value?.toString(),
        _date = model.date.toElement(),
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
        kind = model.kind.value?.code,
        _kind = model.kind.toElement(),
        instantiates = model.instantiates.map { it.value }.takeUnless { it.all { v -> v == null } },
        _instantiates = model.instantiates.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        imports = model.imports.map { it.value }.takeUnless { it.all { v -> v == null } },
        _imports = model.imports.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        software = model.software,
        implementation = model.implementation,
        fhirVersion = model.fhirVersion.value?.code,
        _fhirVersion = model.fhirVersion.toElement(),
        format = model.format.map { it.value }.takeUnless { it.all { v -> v == null } },
        _format = model.format.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        patchFormat = model.patchFormat.map { it.value }.takeUnless { it.all { v -> v == null } },
        _patchFormat = model.patchFormat.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        acceptLanguage = model.acceptLanguage.map { it.value }.takeUnless { it.all { v -> v == null } },
        _acceptLanguage = model.acceptLanguage.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        implementationGuide = model.implementationGuide.map { it.value }.takeUnless { it.all { v -> v == null } },
        _implementationGuide = model.implementationGuide.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        rest = model.rest.ifEmpty { null },
        messaging = model.messaging.ifEmpty { null },
        document = model.document.ifEmpty { null },
      )
  }
}
