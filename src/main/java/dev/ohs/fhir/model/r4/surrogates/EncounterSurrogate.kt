/*
 * Converts between the Encounter model and a flat serializable shape that follows the FHIR JSON
 * layout. In that layout each primitive field is split into a plain value and an
 * underscore-prefixed Element that carries its id and extensions. Decoding fills an
 * EncounterSurrogate and then calls toModel, while encoding calls fromModel on the companion and
 * serializes the result. Nested types are handled by the serializers named in each property
 * annotation, so the surrogate only reshapes the top level. The two directions mirror each other:
 * absent lists become empty lists on the way in, and empty lists become null on the way out.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.Encounter.ClassHistory
import dev.ohs.fhir.model.r4.Encounter.Diagnosis
import dev.ohs.fhir.model.r4.Encounter.EncounterStatus
import dev.ohs.fhir.model.r4.Encounter.Hospitalization
import dev.ohs.fhir.model.r4.Encounter.Location
import dev.ohs.fhir.model.r4.Encounter.Participant
import dev.ohs.fhir.model.r4.Encounter.StatusHistory
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.EncounterClassHistorySerializer
import dev.ohs.fhir.model.r4.serializers.EncounterDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.EncounterHospitalizationSerializer
import dev.ohs.fhir.model.r4.serializers.EncounterLocationSerializer
import dev.ohs.fhir.model.r4.serializers.EncounterParticipantSerializer
import dev.ohs.fhir.model.r4.serializers.EncounterStatusHistorySerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property except `class` is nullable with a null default, so a payload may leave it out.
 * `class` has no default, so kotlinx.serialization fails decoding when it is missing. Pairs such
 * as status and _status must be kept together, because toModel and fromModel read and write both
 * halves. The type-use annotations inside List apply the named serializer to each element rather
 * than to the list itself.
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
  var statusHistory:
    List<@Serializable(with = EncounterStatusHistorySerializer::class) StatusHistory>? =
    null,
  @Serializable(with = CodingSerializer::class)
  var `class`: Coding,
  var classHistory:
    List<@Serializable(with = EncounterClassHistorySerializer::class) ClassHistory>? =
    null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var serviceType: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var priority: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference? = null,
  var episodeOfCare: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var participant:
    List<@Serializable(with = EncounterParticipantSerializer::class) Participant>? =
    null,
  var appointment: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  @Serializable(with = DurationSerializer::class) var length: Duration? = null,
  var reasonCode:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var diagnosis: List<@Serializable(with = EncounterDiagnosisSerializer::class) Diagnosis>? = null,
  var account: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = EncounterHospitalizationSerializer::class)
  var hospitalization: Hospitalization? = null,
  var location: List<@Serializable(with = EncounterLocationSerializer::class) Location>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var serviceProvider: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var partOf: Reference? = null,
) {

  // Builds the model by merging each primitive value with its Element sibling through Uri.of,
  // Code.of and Enumeration.of, and by replacing every null list with an empty one, so the
  // resulting model holds no null lists. Status is required here: status!! throws
  // NullPointerException when the surrogate has no status string, even if _status is present, and
  // the string is then mapped with EncounterStatus.fromCode. For example, a surrogate with
  // identifier null and status "finished" yields an Encounter whose identifier is an empty list.
  // Single-valued objects such as meta, period and subject are passed through as they are.
  fun toModel() =
    Encounter(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      status = Enumeration.of(EncounterStatus.fromCode(status!!), _status),
      statusHistory = statusHistory ?: listOf(),
      `class` = `class`,
      classHistory = classHistory ?: listOf(),
      type = type ?: listOf(),
      serviceType = serviceType,
      priority = priority,
      subject = subject,
      episodeOfCare = episodeOfCare ?: listOf(),
      basedOn = basedOn ?: listOf(),
      participant = participant ?: listOf(),
      appointment = appointment ?: listOf(),
      period = period,
      length = length,
      reasonCode = reasonCode ?: listOf(),
      reasonReference = reasonReference ?: listOf(),
      diagnosis = diagnosis ?: listOf(),
      account = account ?: listOf(),
      hospitalization = hospitalization,
      location = location ?: listOf(),
      serviceProvider = serviceProvider,
      partOf = partOf,
    )

  // Holds the encoding direction, so callers can build a surrogate from a model without first
  // having a surrogate instance.
  companion object {
    // Splits each primitive into its value and its Element through value and toElement, and turns
    // each empty list into null with ifEmpty, the same value a missing field decodes to. Round
    // trip example: a model with identifier = [] gives a surrogate with identifier null, and
    // toModel turns that back into []. Status is read with model.status.value?.code, so a status
    // with no value yields a null status string while _status still gets its Element; passing such
    // a surrogate to toModel throws at status!!.
    fun fromModel(model: Encounter) =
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
        statusHistory = model.statusHistory.ifEmpty { null },
        `class` = model.`class`,
        classHistory = model.classHistory.ifEmpty { null },
        type = model.type.ifEmpty { null },
        serviceType = model.serviceType,
        priority = model.priority,
        subject = model.subject,
        episodeOfCare = model.episodeOfCare.ifEmpty { null },
        basedOn = model.basedOn.ifEmpty { null },
        participant = model.participant.ifEmpty { null },
        appointment = model.appointment.ifEmpty { null },
        period = model.period,
        length = model.length,
        reasonCode = model.reasonCode.ifEmpty { null },
        reasonReference = model.reasonReference.ifEmpty { null },
        diagnosis = model.diagnosis.ifEmpty { null },
        account = model.account.ifEmpty { null },
        hospitalization = model.hospitalization,
        location = model.location.ifEmpty { null },
        serviceProvider = model.serviceProvider,
        partOf = model.partOf,
      )
  }
}
