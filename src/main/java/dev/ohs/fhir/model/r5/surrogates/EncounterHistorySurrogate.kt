/*
 * Converts an EncounterHistory resource between its model and a serializable form that follows
 * FHIR JSON, where primitives such as status, language and the planned dates are split into a
 * value property and an underscore-prefixed Element. After decoding, toModel joins each pair back
 * into a typed primitive. Date strings are parsed with FhirDateTime.fromString. Before encoding,
 * fromModel splits each primitive and writes dates back with toString. Lists are null in the
 * surrogate when empty and empty in the model. Nested objects such as meta, encounter and location
 * pass through unchanged for their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EncounterHistory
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
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.EncounterHistoryLocationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * `class` is the only property without a default, so decoding fails with the serialization
 * library's missing-field error when it is absent. status has a default and is enforced only
 * later, when toModel asserts it. The planned dates are kept as raw strings here and are parsed
 * only in toModel.
 */
@Serializable
internal data class EncounterHistorySurrogate(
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
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var `class`: CodeableConcept,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var serviceType: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var subjectStatus: CodeableConcept? = null,
  @Serializable(with = PeriodSerializer::class) var actualPeriod: Period? = null,
  var plannedStartDate: String? = null,
  var _plannedStartDate: Element? = null,
  var plannedEndDate: String? = null,
  var _plannedEndDate: Element? = null,
  @Serializable(with = DurationSerializer::class) var length: Duration? = null,
  var location: List<@Serializable(with = EncounterHistoryLocationSerializer::class) EncounterHistory.Location>? = null,
) {
  // status must be present: status!! throws when only _status or neither half was decoded, and
  // EncounterStatus.fromCode decides what happens with an unrecognised code. Each planned date
  // string goes through FhirDateTime.fromString before DateTime.of joins it with its Element.
  // implicitRules and language become Uri and Code primitives. Every list defaults to empty.
  fun toModel(): EncounterHistory =
    EncounterHistory(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      encounter = encounter,
      identifier = identifier.orEmpty(),
      status = Enumeration.of(EncounterHistory.EncounterStatus.fromCode(status!!), _status),
      `class` = `class`,
      type = type.orEmpty(),
      serviceType = serviceType.orEmpty(),
      subject = subject,
      subjectStatus = subjectStatus,
      actualPeriod = actualPeriod,
      plannedStartDate = DateTime.of(FhirDateTime.fromString(plannedStartDate), _plannedStartDate),
      plannedEndDate = DateTime.of(FhirDateTime.fromString(plannedEndDate), _plannedEndDate),
      length = length,
      location = location.orEmpty(),
    )

  companion object {
    // status is read without a safe call on the model. Its code can still be null when the
    // enumeration holds no value, and then only _status carries data, which toModel's status!!
    // rejects. Dates are written with toString, the string form that toModel passes back to
    // FhirDateTime.fromString. `class` is copied directly because the model holds a single
    // required CodeableConcept.
    fun fromModel(model: EncounterHistory): EncounterHistorySurrogate =
      EncounterHistorySurrogate(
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
        encounter = model.encounter,
        identifier = model.identifier.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        `class` = model.`class`,
        type = model.type.ifEmpty { null },
        serviceType = model.serviceType.ifEmpty { null },
        subject = model.subject,
        subjectStatus = model.subjectStatus,
        actualPeriod = model.actualPeriod,
        plannedStartDate = model.plannedStartDate?.value?.toString(),
        _plannedStartDate = model.plannedStartDate?.toElement(),
        plannedEndDate = model.plannedEndDate?.value?.toString(),
        _plannedEndDate = model.plannedEndDate?.toElement(),
        length = model.length,
        location = model.location.ifEmpty { null },
      )
  }
}
