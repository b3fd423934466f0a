/*
 * Converts the ObservationDefinition resource between its JSON shape and the model class. JSON is
 * decoded into this surrogate and turned into the model by toModel; fromModel goes the other way
 * before encoding. Single primitives are stored as a value plus an underscore Element and joined
 * back by the type's of factory. date, approvalDate and lastReviewDate stay strings here and are
 * parsed only in toModel. Repeating primitives such as derivedFromCanonical, derivedFromUri and
 * permittedDataType use two parallel lists whose entries are paired by position. status is checked
 * in toModel and code during decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.ObservationDefinition
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationDefinitionComponentSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationDefinitionQualifiedValueSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * code is the only property without a default, so decoding fails with a MissingFieldException when
 * the JSON lacks it; a missing status still decodes and fails later in toModel. Each value list
 * pairs by index with its underscore list. In toModel, permittedDataType is paired differently
 * from the derivedFrom lists: the code list sets the length, getOrNull supplies null for missing
 * elements, and extra elements are dropped. So 2 codes with 1 element give (code0, element0) and
 * (code1, null), while no codes but 3 elements give 3 entries with null codes.
 */
@Serializable
internal data class ObservationDefinitionSurrogate(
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
  @Serializable(with = ObservationDefinitionVersionAlgorithmSerializer::class) var versionAlgorithm: ObservationDefinition.VersionAlgorithm? = null,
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
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
  var derivedFromCanonical: List<String?>? = null,
  var _derivedFromCanonical: List<Element?>? = null,
  var derivedFromUri: List<String?>? = null,
  var _derivedFromUri: List<Element?>? = null,
  var subject: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var performerType: CodeableConcept? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  var permittedDataType: List<String?>? = null,
  var _permittedDataType: List<Element?>? = null,
  var multipleResultsAllowed: Boolean? = null,
  var _multipleResultsAllowed: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var bodySite: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var method: CodeableConcept? = null,
  var specimen: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var device: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var preferredReportName: String? = null,
  var _preferredReportName: Element? = null,
  var permittedUnit: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var qualifiedValue: List<@Serializable(with = ObservationDefinitionQualifiedValueSerializer::class) ObservationDefinition.QualifiedValue>? = null,
  var hasMember: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var component: List<@Serializable(with = ObservationDefinitionComponentSerializer::class) ObservationDefinition.Component>? = null,
) {
  // status!! is evaluated with the constructor arguments, so a missing status throws a
  // NullPointerException before any later field is converted. For derivedFromCanonical and
  // derivedFromUri, two null lists give an empty list. Otherwise a missing side is replaced by
  // nulls of the other side's length, and the two sides are zipped. For example, values [a, b]
  // with no _derivedFromUri become the pairs (a, null) and (b, null). If both sides exist with
  // sizes 3 and 2, zip keeps only the first 2 pairs. Each pair goes through of and then !!, so a
  // null from of throws.
  fun toModel(): ObservationDefinition =
    ObservationDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url),
      identifier = identifier,
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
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
      approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      effectivePeriod = effectivePeriod,
      derivedFromCanonical = if (derivedFromCanonical == null && _derivedFromCanonical == null) { emptyList() } else { (derivedFromCanonical ?: List(_derivedFromCanonical!!.size) { null }).zip(_derivedFromCanonical ?: List(derivedFromCanonical!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      derivedFromUri = if (derivedFromUri == null && _derivedFromUri == null) { emptyList() } else { (derivedFromUri ?: List(_derivedFromUri!!.size) { null }).zip(_derivedFromUri ?: List(derivedFromUri!!.size) { null }).map { (value, element) -> Uri.of(value, element)!! } },
      subject = subject.orEmpty(),
      performerType = performerType,
      category = category.orEmpty(),
      code = code,
      permittedDataType = (permittedDataType ?: List(_permittedDataType?.size ?: 0) { null }).mapIndexed { i, code -> Enumeration.of(code?.let { ObservationDefinition.ObservationDataType.fromCode(it) }, _permittedDataType?.getOrNull(i)) },
      multipleResultsAllowed = dev.ohs.fhir.model.r5.Boolean.of(multipleResultsAllowed, _multipleResultsAllowed),
      bodySite = bodySite,
      method = method,
      specimen = specimen.orEmpty(),
      device = device.orEmpty(),
      preferredReportName = dev.ohs.fhir.model.r5.String.of(preferredReportName, _preferredReportName),
      permittedUnit = permittedUnit.orEmpty(),
      qualifiedValue = qualifiedValue.orEmpty(),
      hasMember = hasMember.orEmpty(),
      component = component.orEmpty(),
    )

  // fromModel performs no checks of its own. A model status Enumeration with no value yields a
  // null status, which toModel on the resulting surrogate would reject at status!!.
  companion object {
    // Splits each primitive with value and toElement, and stores empty lists as null. Dates go out
    // through toString and come back through FhirDateTime.fromString or FhirDate.fromString, so
    // the round trip depends on those parsers accepting that text. For the paired lists, each side
    // is mapped separately and dropped with takeUnless when every entry is null. An empty model
    // list also becomes null, because all is true on an empty list. If two derivedFromUri entries
    // have values but toElement gives null for both, the value list is kept and the element list
    // dropped; toModel then rebuilds the element list as nulls.
    fun fromModel(model: ObservationDefinition): ObservationDefinitionSurrogate =
      ObservationDefinitionSurrogate(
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
        identifier = model.identifier,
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
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        effectivePeriod = model.effectivePeriod,
        derivedFromCanonical = model.derivedFromCanonical.map { it.value }.takeUnless { it.all { v -> v == null } },
        _derivedFromCanonical = model.derivedFromCanonical.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        derivedFromUri = model.derivedFromUri.map { it.value }.takeUnless { it.all { v -> v == null } },
        _derivedFromUri = model.derivedFromUri.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        subject = model.subject.ifEmpty { null },
        performerType = model.performerType,
        category = model.category.ifEmpty { null },
        code = model.code,
        permittedDataType = model.permittedDataType.map { it.value?.code }.takeUnless { it.all { v -> v == null } },
        _permittedDataType = model.permittedDataType.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        multipleResultsAllowed = model.multipleResultsAllowed?.value,
        _multipleResultsAllowed = model.multipleResultsAllowed?.toElement(),
        bodySite = model.bodySite,
        method = model.method,
        specimen = model.specimen.ifEmpty { null },
        device = model.device.ifEmpty { null },
        preferredReportName = model.preferredReportName?.value,
        _preferredReportName = model.preferredReportName?.toElement(),
        permittedUnit = model.permittedUnit.ifEmpty { null },
        qualifiedValue = model.qualifiedValue.ifEmpty { null },
        hasMember = model.hasMember.ifEmpty { null },
        component = model.component.ifEmpty { null },
      )
  }
}
