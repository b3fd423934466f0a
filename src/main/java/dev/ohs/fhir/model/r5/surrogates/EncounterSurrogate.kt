/*
 * Converts an Encounter resource between its model and a serializable form that follows FHIR JSON,
 * where each primitive is split into a value property and an underscore-prefixed Element. This
 * applies to implicitRules, language, status and the two planned dates. After decoding, toModel
 * joins each pair into a typed primitive and parses dates with FhirDateTime.fromString. Before
 * encoding, fromModel splits each primitive, writes dates with toString and enumerations as code
 * strings. Lists are null in the surrogate when empty and empty lists in the model. Nested parts
 * such as participant, reason, diagnosis, admission and location are passed through unchanged and
 * encoded by the serializers named in their annotations.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Encounter
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.VirtualServiceDetail
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.EncounterAdmissionSerializer
import dev.ohs.fhir.model.r5.serializers.EncounterDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.EncounterLocationSerializer
import dev.ohs.fhir.model.r5.serializers.EncounterParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.EncounterReasonSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.VirtualServiceDetailSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so any JSON object decodes into this surrogate. Here `class`
 * is an optional list of CodeableConcepts rather than a single required one, so its absence is not
 * a decoding error. The only field enforced as required is status, and that happens through
 * toModel's assertion.
 */
@Serializable
internal data class EncounterSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  var `class`: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var priority: CodeableConcept? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var serviceType: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var subjectStatus: CodeableConcept? = null,
  var episodeOfCare: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var careTeam: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var partOf: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var serviceProvider: Reference? = null,
  var participant: List<@Serializable(with = EncounterParticipantSerializer::class) Encounter.Participant>? = null,
  var appointment: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var virtualService: List<@Serializable(with = VirtualServiceDetailSerializer::class) VirtualServiceDetail>? = null,
  @Serializable(with = PeriodSerializer::class) var actualPeriod: Period? = null,
  var plannedStartDate: String? = null,
  var _plannedStartDate: Element? = null,
  var plannedEndDate: String? = null,
  var _plannedEndDate: Element? = null,
  @Serializable(with = DurationSerializer::class) var length: Duration? = null,
  var reason: List<@Serializable(with = EncounterReasonSerializer::class) Encounter.Reason>? = null,
  var diagnosis: List<@Serializable(with = EncounterDiagnosisSerializer::class) Encounter.Diagnosis>? = null,
  var account: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var dietPreference: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specialArrangement: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specialCourtesy: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = EncounterAdmissionSerializer::class) var admission: Encounter.Admission? = null,
  var location: List<@Serializable(with = EncounterLocationSerializer::class) Encounter.Location>? = null,
) {
  // status is required: status!! throws a NullPointerException when the code is missing, even if
  // _status was decoded, and Encounter.EncounterStatus.fromCode decides how an unknown code is
  // handled. The single Element in _status is paired with the code by Enumeration.of. Each planned
  // date string is parsed by FhirDateTime.fromString and joined with its Element by DateTime.of.
  // implicitRules becomes a Uri and language a Code. Every list property, including `class`, is
  // replaced by an empty list when it was null. Single objects such as priority, subject, partOf
  // and admission are passed through as decoded, including null.
  fun toModel(): Encounter =
    Encounter(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(Encounter.EncounterStatus.fromCode(status!!), _status),
      `class` = `class`.orEmpty(),
      priority = priority,
      type = type.orEmpty(),
      serviceType = serviceType.orEmpty(),
      subject = subject,
      subjectStatus = subjectStatus,
      episodeOfCare = episodeOfCare.orEmpty(),
      basedOn = basedOn.orEmpty(),
      careTeam = careTeam.orEmpty(),
      partOf = partOf,
      serviceProvider = serviceProvider,
      participant = participant.orEmpty(),
      appointment = appointment.orEmpty(),
      virtualService = virtualService.orEmpty(),
      actualPeriod = actualPeriod,
      plannedStartDate = DateTime.of(FhirDateTime.fromString(plannedStartDate), _plannedStartDate),
      plannedEndDate = DateTime.of(FhirDateTime.fromString(plannedEndDate), _plannedEndDate),
      length = length,
      reason = reason.orEmpty(),
      diagnosis = diagnosis.orEmpty(),
      account = account.orEmpty(),
      dietPreference = dietPreference.orEmpty(),
      specialArrangement = specialArrangement.orEmpty(),
      specialCourtesy = specialCourtesy.orEmpty(),
      admission = admission,
      location = location.orEmpty(),
    )

  // Places fromModel on the type itself, so a model can be turned into a surrogate without first
  // building an instance.
  companion object {
    // Splits each optional primitive with safe calls, so an absent field leaves both its value and
    // its Element null. status is read without a safe call, and its code is null when the
    // enumeration holds no value, which toModel would then reject. Dates are written with
    // toString, the form toModel hands back to FhirDateTime.fromString. Each list, including
    // `class`, becomes null when empty, so a round trip through toModel restores the same empty
    // lists. Single objects and lists of complex types are passed through as is.
    fun fromModel(model: Encounter): EncounterSurrogate =
      EncounterSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        `class` = model.`class`.ifEmpty { null },
        priority = model.priority,
        type = model.type.ifEmpty { null },
        serviceType = model.serviceType.ifEmpty { null },
        subject = model.subject,
        subjectStatus = model.subjectStatus,
        episodeOfCare = model.episodeOfCare.ifEmpty { null },
        basedOn = model.basedOn.ifEmpty { null },
        careTeam = model.careTeam.ifEmpty { null },
        partOf = model.partOf,
        serviceProvider = model.serviceProvider,
        participant = model.participant.ifEmpty { null },
        appointment = model.appointment.ifEmpty { null },
        virtualService = model.virtualService.ifEmpty { null },
        actualPeriod = model.actualPeriod,
        plannedStartDate = model.plannedStartDate?.value?.toString(),
        _plannedStartDate = model.plannedStartDate?.toElement(),
        plannedEndDate = model.plannedEndDate?.value?.toString(),
        _plannedEndDate = model.plannedEndDate?.toElement(),
        length = model.length,
        reason = model.reason.ifEmpty { null },
        diagnosis = model.diagnosis.ifEmpty { null },
        account = model.account.ifEmpty { null },
        dietPreference = model.dietPreference.ifEmpty { null },
        specialArrangement = model.specialArrangement.ifEmpty { null },
        specialCourtesy = model.specialCourtesy.ifEmpty { null },
        admission = model.admission,
        location = model.location.ifEmpty { null },
      )
  }
}
