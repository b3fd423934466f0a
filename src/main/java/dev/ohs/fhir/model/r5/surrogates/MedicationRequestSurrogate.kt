/*
 * Converts a MedicationRequest between the model and a flat serializable form. Each primitive is
 * held as a value field plus an underscore field for its Element part. Dates travel as strings
 * that are parsed by FhirDateTime.fromString and written back with toString. Coded values travel
 * as their code strings, and lists are null here when they are empty in the model. toModel and
 * fromModel are inverse mappings. Nested structures such as dispenseRequest and substitution are
 * passed through whole and encoded by their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.MedicationRequest
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.DosageSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationRequestDispenseRequestSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationRequestSubstitutionSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * medication and subject have no default, so kotlinx.serialization fails on input that lacks
 * either one. status and intent default to null for decoding but are dereferenced with !! in
 * toModel, so a surrogate missing either one decodes but cannot be converted. doNotPerform and
 * reported are plain Kotlin booleans here, and their Element parts sit beside them.
 */
@Serializable
internal data class MedicationRequestSurrogate(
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
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var priorPrescription: Reference? = null,
  @Serializable(with = IdentifierSerializer::class) var groupIdentifier: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var statusReason: CodeableConcept? = null,
  var statusChanged: String? = null,
  var _statusChanged: Element? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var medication: CodeableReference,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  var informationSource: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var requester: Reference? = null,
  var reported: Boolean? = null,
  var _reported: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var performerType: CodeableConcept? = null,
  var performer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var device: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  @Serializable(with = ReferenceSerializer::class) var recorder: Reference? = null,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var courseOfTherapyType: CodeableConcept? = null,
  var insurance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var renderedDosageInstruction: String? = null,
  var _renderedDosageInstruction: Element? = null,
  @Serializable(with = PeriodSerializer::class) var effectiveDosePeriod: Period? = null,
  var dosageInstruction: List<@Serializable(with = DosageSerializer::class) Dosage>? = null,
  @Serializable(with = MedicationRequestDispenseRequestSerializer::class) var dispenseRequest: MedicationRequest.DispenseRequest? = null,
  @Serializable(with = MedicationRequestSubstitutionSerializer::class) var substitution: MedicationRequest.Substitution? = null,
  var eventHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // Rebuilds the model field by field. status and intent are required: their code strings are
  // asserted non-null and looked up with the enum's fromCode before Enumeration.of pairs them with
  // their Element. priority is optional. A priority code builds
  // Enumeration.of(RequestPriority.fromCode(code), _priority), while a null priority leaves the
  // model's priority null even if _priority was decoded. statusChanged and authoredOn are parsed
  // from text by FhirDateTime.fromString and joined with their Elements in DateTime.of.
  // doNotPerform and reported use the model's Boolean, named by package because the bare name
  // means kotlin.Boolean. Each null list becomes an empty list.
  fun toModel(): MedicationRequest =
    MedicationRequest(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      basedOn = basedOn.orEmpty(),
      priorPrescription = priorPrescription,
      groupIdentifier = groupIdentifier,
      status = Enumeration.of(MedicationRequest.MedicationrequestStatus.fromCode(status!!), _status),
      statusReason = statusReason,
      statusChanged = DateTime.of(FhirDateTime.fromString(statusChanged), _statusChanged),
      intent = Enumeration.of(MedicationRequest.MedicationRequestIntent.fromCode(intent!!), _intent),
      category = category.orEmpty(),
      priority = priority?.let { Enumeration.of(MedicationRequest.RequestPriority.fromCode(it), _priority) },
      doNotPerform = dev.ohs.fhir.model.r5.Boolean.of(doNotPerform, _doNotPerform),
      medication = medication,
      subject = subject,
      informationSource = informationSource.orEmpty(),
      encounter = encounter,
      supportingInformation = supportingInformation.orEmpty(),
      authoredOn = DateTime.of(FhirDateTime.fromString(authoredOn), _authoredOn),
      requester = requester,
      reported = dev.ohs.fhir.model.r5.Boolean.of(reported, _reported),
      performerType = performerType,
      performer = performer.orEmpty(),
      device = device.orEmpty(),
      recorder = recorder,
      reason = reason.orEmpty(),
      courseOfTherapyType = courseOfTherapyType,
      insurance = insurance.orEmpty(),
      note = note.orEmpty(),
      renderedDosageInstruction = Markdown.of(renderedDosageInstruction, _renderedDosageInstruction),
      effectiveDosePeriod = effectiveDosePeriod,
      dosageInstruction = dosageInstruction.orEmpty(),
      dispenseRequest = dispenseRequest,
      substitution = substitution,
      eventHistory = eventHistory.orEmpty(),
    )

  // Holds fromModel on the companion, so a surrogate can be built from a model without an existing
  // instance.
  companion object {
    // Inverse of toModel. status and intent are read without a safe call on the model property,
    // because that property is non-null, but their inner value is read with ?. and may give a null
    // code. Optional enumerations, dates and booleans use ?. all the way. The dates statusChanged
    // and authoredOn are stored as their toString text next to their Elements, and every empty
    // list is stored as null.
    fun fromModel(model: MedicationRequest): MedicationRequestSurrogate =
      MedicationRequestSurrogate(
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
        basedOn = model.basedOn.ifEmpty { null },
        priorPrescription = model.priorPrescription,
        groupIdentifier = model.groupIdentifier,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason,
        statusChanged = model.statusChanged?.value?.toString(),
        _statusChanged = model.statusChanged?.toElement(),
        intent = model.intent.value?.code,
        _intent = model.intent.toElement(),
        category = model.category.ifEmpty { null },
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        doNotPerform = model.doNotPerform?.value,
        _doNotPerform = model.doNotPerform?.toElement(),
        medication = model.medication,
        subject = model.subject,
        informationSource = model.informationSource.ifEmpty { null },
        encounter = model.encounter,
        supportingInformation = model.supportingInformation.ifEmpty { null },
        authoredOn = model.authoredOn?.value?.toString(),
        _authoredOn = model.authoredOn?.toElement(),
        requester = model.requester,
        reported = model.reported?.value,
        _reported = model.reported?.toElement(),
        performerType = model.performerType,
        performer = model.performer.ifEmpty { null },
        device = model.device.ifEmpty { null },
        recorder = model.recorder,
        reason = model.reason.ifEmpty { null },
        courseOfTherapyType = model.courseOfTherapyType,
        insurance = model.insurance.ifEmpty { null },
        note = model.note.ifEmpty { null },
        renderedDosageInstruction = model.renderedDosageInstruction?.value,
        _renderedDosageInstruction = model.renderedDosageInstruction?.toElement(),
        effectiveDosePeriod = model.effectiveDosePeriod,
        dosageInstruction = model.dosageInstruction.ifEmpty { null },
        dispenseRequest = model.dispenseRequest,
        substitution = model.substitution,
        eventHistory = model.eventHistory.ifEmpty { null },
      )
  }
}
