/*
 * Converts AdverseEvent between its model form and a flat data class that kotlinx serialization
 * reads and writes. Several primitive fields are held as a raw value plus an underscore-prefixed
 * Element: implicitRules, language, actuality and the date-times date, detected and recordedDate.
 * toModel joins each pair and turns the actuality code into an enum, while fromModel splits them
 * apart. Repeated fields are null on the surrogate when empty and empty on the model when absent.
 * Nested types such as SuspectEntity, Reference and CodeableConcept go through the serializers
 * named in the annotations.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AdverseEvent
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AdverseEventSuspectEntitySerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * subject has no default, so decoding fails with a missing-field error when the input lacks it.
 * actuality defaults to null for decoding but is required later by toModel. identifier is a single
 * Identifier rather than a list, so it is copied as is in both directions. date, detected and
 * recordedDate are plain strings here, and toModel parses them with FhirDateTime.
 */
@Serializable
internal data class AdverseEventSurrogate(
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
  @Serializable(with = IdentifierSerializer::class)
  var identifier: Identifier? = null,
  var actuality: String? = null,
  var _actuality: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var event: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  var detected: String? = null,
  var _detected: Element? = null,
  var recordedDate: String? = null,
  var _recordedDate: Element? = null,
  var resultingCondition: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var location: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var seriousness: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var severity: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var outcome: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var recorder: Reference? = null,
  var contributor: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var suspectEntity: List<@Serializable(with = AdverseEventSuspectEntitySerializer::class) AdverseEvent.SuspectEntity>? = null,
  var subjectMedicalHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var referenceDocument: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var study: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // The !! on actuality throws a NullPointerException when the input has no actuality value, even
  // if _actuality is present, because the assertion runs before Enumeration.of sees the Element.
  // The three date-time strings go through FhirDateTime.fromString before DateTime.of pairs them
  // with their Elements. Every list field passes through orEmpty, so a missing list and an empty
  // one give the same model.
  fun toModel(): AdverseEvent =
    AdverseEvent(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier,
      actuality = Enumeration.of(AdverseEvent.AdverseEventActuality.fromCode(actuality!!), _actuality),
      category = category.orEmpty(),
      event = event,
      subject = subject,
      encounter = encounter,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      detected = DateTime.of(FhirDateTime.fromString(detected), _detected),
      recordedDate = DateTime.of(FhirDateTime.fromString(recordedDate), _recordedDate),
      resultingCondition = resultingCondition.orEmpty(),
      location = location,
      seriousness = seriousness,
      severity = severity,
      outcome = outcome,
      recorder = recorder,
      contributor = contributor.orEmpty(),
      suspectEntity = suspectEntity.orEmpty(),
      subjectMedicalHistory = subjectMedicalHistory.orEmpty(),
      referenceDocument = referenceDocument.orEmpty(),
      study = study.orEmpty(),
    )

  companion object {
    // actuality is read without a safe call on the model and written as its enum code. The three
    // date-times are written with toString, so toModel can parse them again. Each list is kept
    // only when it is non-empty; otherwise it is stored as null, which matches the field defaults.
    // Single nested values such as event, subject, recorder and location are passed through
    // unchanged and left to their own serializers.
    fun fromModel(model: AdverseEvent): AdverseEventSurrogate =
      AdverseEventSurrogate(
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
        identifier = model.identifier,
        actuality = model.actuality.value?.code,
        _actuality = model.actuality.toElement(),
        category = model.category.takeIf { it.isNotEmpty() },
        event = model.event,
        subject = model.subject,
        encounter = model.encounter,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        detected = model.detected?.value?.toString(),
        _detected = model.detected?.toElement(),
        recordedDate = model.recordedDate?.value?.toString(),
        _recordedDate = model.recordedDate?.toElement(),
        resultingCondition = model.resultingCondition.takeIf { it.isNotEmpty() },
        location = model.location,
        seriousness = model.seriousness,
        severity = model.severity,
        outcome = model.outcome,
        recorder = model.recorder,
        contributor = model.contributor.takeIf { it.isNotEmpty() },
        suspectEntity = model.suspectEntity.takeIf { it.isNotEmpty() },
        subjectMedicalHistory = model.subjectMedicalHistory.takeIf { it.isNotEmpty() },
        referenceDocument = model.referenceDocument.takeIf { it.isNotEmpty() },
        study = model.study.takeIf { it.isNotEmpty() },
      )
  }
}
