/*
 * Converts a Procedure resource to and from a serializable surrogate laid out as in FHIR JSON.
 * Single primitives such as implicitRules, language, status and recorded are stored as a value
 * field plus an underscore Element field. The repeated primitives, instantiatesCanonical and
 * instantiatesUri, are stored as two parallel lists each. toModel rebuilds typed wrappers and
 * empty lists, and fromModel splits them back. Choice and backbone parts such as occurrence,
 * reported, performer and focalDevice travel as model objects through their own named serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Procedure
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ProcedureFocalDeviceSerializer
import dev.ohs.fhir.model.r5.serializers.ProcedureOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.ProcedurePerformerSerializer
import dev.ohs.fhir.model.r5.serializers.ProcedureReportedSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * subject is the only property with no default, and its type is non-null, so kotlinx.serialization
 * rejects input that lacks it with a missing field error and also rejects an explicit null. status
 * defaults to null, but toModel requires it, so a surrogate without a status decodes but cannot be
 * converted. recorded holds the date-time as text, and the underscore lists pair by position with
 * their value lists.
 */
@Serializable
internal data class ProcedureSurrogate(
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
  var instantiatesCanonical: List<String?>? = null,
  var _instantiatesCanonical: List<Element?>? = null,
  var instantiatesUri: List<String?>? = null,
  var _instantiatesUri: List<Element?>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var statusReason: CodeableConcept? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var focus: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = ProcedureOccurrenceSerializer::class) var occurrence: Procedure.Occurrence? = null,
  var recorded: String? = null,
  var _recorded: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var recorder: Reference? = null,
  @Serializable(with = ProcedureReportedSerializer::class) var reported: Procedure.Reported? = null,
  var performer: List<@Serializable(with = ProcedurePerformerSerializer::class) Procedure.Performer>? = null,
  @Serializable(with = ReferenceSerializer::class) var location: Reference? = null,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var bodySite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var outcome: CodeableConcept? = null,
  var report: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var complication: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var followUp: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var focalDevice: List<@Serializable(with = ProcedureFocalDeviceSerializer::class) Procedure.FocalDevice>? = null,
  var used: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var supportingInfo: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // The two repeated primitives are rebuilt by zipping each value list with its Element list. If
  // both are null, the result is an empty list. If only one is null, it is padded with nulls to
  // the other's length. zip stops at the shorter list, so 2 URIs against 1 Element give a single
  // Uri. Each pair passes through Canonical.of or Uri.of with `!!`. status!! throws a
  // NullPointerException when the input had no status code; otherwise the code goes through
  // ProcedureStatus.fromCode and is joined with _status. recorded is parsed with
  // FhirDateTime.fromString and paired with _recorded in DateTime.of.
  fun toModel(): Procedure =
    Procedure(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      instantiatesCanonical = if (instantiatesCanonical == null && _instantiatesCanonical == null) { emptyList() } else { (instantiatesCanonical ?: List(_instantiatesCanonical!!.size) { null }).zip(_instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      instantiatesUri = if (instantiatesUri == null && _instantiatesUri == null) { emptyList() } else { (instantiatesUri ?: List(_instantiatesUri!!.size) { null }).zip(_instantiatesUri ?: List(instantiatesUri!!.size) { null }).map { (value, element) -> Uri.of(value, element)!! } },
      basedOn = basedOn.orEmpty(),
      partOf = partOf.orEmpty(),
      status = Enumeration.of(Procedure.ProcedureStatus.fromCode(status!!), _status),
      statusReason = statusReason,
      category = category.orEmpty(),
      code = code,
      subject = subject,
      focus = focus,
      encounter = encounter,
      occurrence = occurrence,
      recorded = DateTime.of(FhirDateTime.fromString(recorded), _recorded),
      recorder = recorder,
      reported = reported,
      performer = performer.orEmpty(),
      location = location,
      reason = reason.orEmpty(),
      bodySite = bodySite.orEmpty(),
      outcome = outcome,
      report = report.orEmpty(),
      complication = complication.orEmpty(),
      followUp = followUp.orEmpty(),
      note = note.orEmpty(),
      focalDevice = focalDevice.orEmpty(),
      used = used.orEmpty(),
      supportingInfo = supportingInfo.orEmpty(),
    )

  // Holds fromModel, the inverse of toModel, so a surrogate can be built straight from a
  // Procedure.
  companion object {
    // Every empty model list becomes null, the reverse of orEmpty. For instantiatesCanonical and
    // instantiatesUri, the values and the Elements are mapped into two lists, and each list is set
    // to null when all its entries are null. That also covers an empty list, since `all` is true
    // there. status is read without a safe call on the wrapper because the model types it as
    // non-null, but its value may still be null, which leaves the status field null. recorded goes
    // back to text with toString.
    fun fromModel(model: Procedure): ProcedureSurrogate =
      ProcedureSurrogate(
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
        instantiatesCanonical = model.instantiatesCanonical.map { it.value }.takeUnless { it.all { v -> v == null } },
        _instantiatesCanonical = model.instantiatesCanonical.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        instantiatesUri = model.instantiatesUri.map { it.value }.takeUnless { it.all { v -> v == null } },
        _instantiatesUri = model.instantiatesUri.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        basedOn = model.basedOn.ifEmpty { null },
        partOf = model.partOf.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason,
        category = model.category.ifEmpty { null },
        code = model.code,
        subject = model.subject,
        focus = model.focus,
        encounter = model.encounter,
        occurrence = model.occurrence,
        recorded = model.recorded?.value?.toString(),
        _recorded = model.recorded?.toElement(),
        recorder = model.recorder,
        reported = model.reported,
        performer = model.performer.ifEmpty { null },
        location = model.location,
        reason = model.reason.ifEmpty { null },
        bodySite = model.bodySite.ifEmpty { null },
        outcome = model.outcome,
        report = model.report.ifEmpty { null },
        complication = model.complication.ifEmpty { null },
        followUp = model.followUp.ifEmpty { null },
        note = model.note.ifEmpty { null },
        focalDevice = model.focalDevice.ifEmpty { null },
        used = model.used.ifEmpty { null },
        supportingInfo = model.supportingInfo.ifEmpty { null },
      )
  }
}
