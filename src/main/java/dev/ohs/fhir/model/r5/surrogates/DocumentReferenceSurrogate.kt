/*
 * Converts a DocumentReference to and from a flat, serializable form, and back again. Each FHIR
 * primitive is split into two fields: a plain value, and an underscore-prefixed Element that
 * carries the rest of that primitive. The fromModel function builds this form from a model, and
 * toModel rebuilds the model from it. Lists become null when empty on the way out and become empty
 * lists when null on the way in, so an empty list survives a round trip unchanged. The status
 * field is the one value that toModel requires.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DocumentReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.DocumentReferenceAttesterSerializer
import dev.ohs.fhir.model.r5.serializers.DocumentReferenceContentSerializer
import dev.ohs.fhir.model.r5.serializers.DocumentReferenceRelatesToSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.terminologies.DocumentReferenceStatus
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the input decodes to null
 * instead of failing. Complex types name their serializer in the annotation on the property or on
 * the list element type. The pairs such as version and _version must be read together, since
 * toModel joins each pair back into one primitive.
 */
@Serializable
data class DocumentReferenceSurrogate(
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var docStatus: String? = null,
  var _docStatus: Element? = null,
  var modality: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  var context: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var event: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var bodySite: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var facilityType: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var practiceSetting: CodeableConcept? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  var date: String? = null,
  var _date: Element? = null,
  var author: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var attester:
    List<@Serializable(with = DocumentReferenceAttesterSerializer::class) DocumentReference.Attester>? =
    null,
  @Serializable(with = ReferenceSerializer::class) var custodian: Reference? = null,
  var relatesTo:
    List<@Serializable(with = DocumentReferenceRelatesToSerializer::class) DocumentReference.RelatesTo>? =
    null,
  var description: String? = null,
  var _description: Element? = null,
  var securityLabel: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var content:
    List<@Serializable(with = DocumentReferenceContentSerializer::class) DocumentReference.Content>? =
    null,
) {
  // Each primitive is rebuilt by passing its value and its Element to the matching of factory. For
  // example, version "2" with _version null goes to String.of(value = "2", element = null). Every
  // null list becomes emptyList(), so the model never holds a null list. The status!! cast throws
  // NullPointerException when status is absent, so any input without a status fails here. The date
  // string goes through FhirDateTime.fromString before it is wrapped as an Instant, and fromModel
  // writes that value back with toString.
  fun toModel(): DocumentReference =
    DocumentReference(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      version = dev.ohs.fhir.model.r5.String.of(value = version, element = _version),
      basedOn = basedOn ?: emptyList(),
      status = Enumeration.of(value = DocumentReferenceStatus.fromCode(status!!), element = _status),
      docStatus =
        docStatus?.let {
          // The docStatus field is built only when its code string is present. If docStatus is
          // null, the result is null and any _docStatus Element is dropped. This differs from the
          // other primitives, which hand both halves to of even when the value is null.
          Enumeration.of(value = DocumentReference.CompositionStatus.fromCode(it), element = _docStatus)
        },
      modality = modality ?: emptyList(),
      type = type,
      category = category ?: emptyList(),
      subject = subject,
      context = context ?: emptyList(),
      event = event ?: emptyList(),
      bodySite = bodySite ?: emptyList(),
      facilityType = facilityType,
      practiceSetting = practiceSetting,
      period = period,
      date = Instant.of(value = FhirDateTime.fromString(date), element = _date),
      author = author ?: emptyList(),
      attester = attester ?: emptyList(),
      custodian = custodian,
      relatesTo = relatesTo ?: emptyList(),
      description = Markdown.of(value = description, element = _description),
      securityLabel = securityLabel ?: emptyList(),
      content = content ?: emptyList(),
    )

  companion object {
    // Each primitive is split with ?.value and ?.toElement(), so an absent primitive leaves both
    // fields null. Lists go through ifEmpty { null }. For example, a model with extension =
    // emptyList() gives extension = null here, and toModel turns that back into emptyList(). The
    // status field is read without a safe call on model.status, so the model always holds a status
    // object, but its code can still be null when its value is null. The docStatus and date fields
    // take their code or string form only when both the wrapper and its value are present.
    fun fromModel(model: DocumentReference): DocumentReferenceSurrogate =
      DocumentReferenceSurrogate(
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
        identifier = model.identifier.ifEmpty { null },
        version = model.version?.value,
        _version = model.version?.toElement(),
        basedOn = model.basedOn.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        docStatus = model.docStatus?.value?.code,
        _docStatus = model.docStatus?.toElement(),
        modality = model.modality.ifEmpty { null },
        type = model.type,
        category = model.category.ifEmpty { null },
        subject = model.subject,
        context = model.context.ifEmpty { null },
        event = model.event.ifEmpty { null },
        bodySite = model.bodySite.ifEmpty { null },
        facilityType = model.facilityType,
        practiceSetting = model.practiceSetting,
        period = model.period,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        author = model.author.ifEmpty { null },
        attester = model.attester.ifEmpty { null },
        custodian = model.custodian,
        relatesTo = model.relatesTo.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        securityLabel = model.securityLabel.ifEmpty { null },
        content = model.content.ifEmpty { null },
      )
  }
}
