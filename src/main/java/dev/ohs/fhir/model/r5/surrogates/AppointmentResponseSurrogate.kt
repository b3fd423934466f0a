/*
 * Maps an AppointmentResponse resource to and from a flat serializable record in the FHIR JSON
 * layout. Each primitive field is split into a value and an underscore Element. toModel rebuilds
 * the typed primitives: start and end as Instant, occurrenceDate as Date, recurrenceId as
 * PositiveInt and participantStatus as an enumeration. fromModel flattens them back, writing
 * temporal values with toString.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AppointmentResponse
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * appointment has no default, so kotlinx.serialization rejects input without it. participantStatus
 * may decode as null, but toModel requires it, and the model field it feeds is read in fromModel
 * without a null check.
 */
@Serializable
internal data class AppointmentResponseSurrogate(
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
  @Serializable(with = ReferenceSerializer::class) var appointment: Reference,
  var proposedNewTime: Boolean? = null,
  var _proposedNewTime: Element? = null,
  var start: String? = null,
  var _start: Element? = null,
  var end: String? = null,
  var _end: Element? = null,
  var participantType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var actor: Reference? = null,
  var participantStatus: String? = null,
  var _participantStatus: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var recurring: Boolean? = null,
  var _recurring: Element? = null,
  var occurrenceDate: String? = null,
  var _occurrenceDate: Element? = null,
  var recurrenceId: Int? = null,
  var _recurrenceId: Element? = null,
) {
  // participantStatus is asserted non-null, so a record decoded without it throws
  // NullPointerException here rather than during decoding. Its code is mapped through
  // AppointmentResponse.AppointmentResponseStatus.fromCode and paired with _participantStatus.
  // start and end are parsed by FhirDateTime.fromString, and occurrenceDate by
  // FhirDate.fromString. proposedNewTime and recurring use the model's Boolean by its full name.
  // Absent lists become empty lists.
  fun toModel(): AppointmentResponse =
    AppointmentResponse(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      appointment = appointment,
      proposedNewTime = dev.ohs.fhir.model.r5.Boolean.of(proposedNewTime, _proposedNewTime),
      start = Instant.of(FhirDateTime.fromString(start), _start),
      end = Instant.of(FhirDateTime.fromString(end), _end),
      participantType = participantType.orEmpty(),
      actor = actor,
      participantStatus = Enumeration.of(AppointmentResponse.AppointmentResponseStatus.fromCode(participantStatus!!), _participantStatus),
      comment = Markdown.of(comment, _comment),
      recurring = dev.ohs.fhir.model.r5.Boolean.of(recurring, _recurring),
      occurrenceDate = Date.of(FhirDate.fromString(occurrenceDate), _occurrenceDate),
      recurrenceId = PositiveInt.of(recurrenceId, _recurrenceId),
    )

  companion object {
    // participantStatus is read without a safe call because the model field is non-null, though
    // its code may still be null when the enumeration holds no value. Empty lists become null, so
    // a list sent as empty comes back absent after a round trip through toModel and fromModel.
    fun fromModel(model: AppointmentResponse): AppointmentResponseSurrogate =
      AppointmentResponseSurrogate(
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
        appointment = model.appointment,
        proposedNewTime = model.proposedNewTime?.value,
        _proposedNewTime = model.proposedNewTime?.toElement(),
        start = model.start?.value?.toString(),
        _start = model.start?.toElement(),
        end = model.end?.value?.toString(),
        _end = model.end?.toElement(),
        participantType = model.participantType.ifEmpty { null },
        actor = model.actor,
        participantStatus = model.participantStatus.value?.code,
        _participantStatus = model.participantStatus.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        recurring = model.recurring?.value,
        _recurring = model.recurring?.toElement(),
        occurrenceDate = model.occurrenceDate?.value?.toString(),
        _occurrenceDate = model.occurrenceDate?.toElement(),
        recurrenceId = model.recurrenceId?.value,
        _recurrenceId = model.recurrenceId?.toElement(),
      )
  }
}
