/*
 * Gives AdverseEvent a serializable shape. Each primitive field is split into a plain value and an
 * underscore-prefixed Element, lists are nullable, and enumerations travel as code strings. The
 * two conversions mirror each other: null lists become empty on the way into the model and empty
 * lists become null on the way out, and each value/element pair is joined again by the matching of
 * factory.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AdverseEvent
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode without error; required fields are
 * checked only in toModel.
 */
@Serializable
data class AdverseEventSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: Identifier? = null,
  var actuality: String? = null,
  var _actuality: Element? = null,
  var category: List<CodeableConcept>? = null,
  var event: CodeableConcept? = null,
  var subject: Reference? = null,
  var encounter: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  var detected: String? = null,
  var _detected: Element? = null,
  var recordedDate: String? = null,
  var _recordedDate: Element? = null,
  var resultingCondition: List<Reference>? = null,
  var location: Reference? = null,
  var seriousness: CodeableConcept? = null,
  var severity: CodeableConcept? = null,
  var outcome: CodeableConcept? = null,
  var recorder: Reference? = null,
  var contributor: List<Reference>? = null,
  var suspectEntity: List<AdverseEvent.SuspectEntity>? = null,
  var subjectMedicalHistory: List<Reference>? = null,
  var referenceDocument: List<Reference>? = null,
  var study: List<Reference>? = null,
) {
  /**
   * Builds the model property by property. Lists go through orEmpty, so a missing list becomes an
   * empty one. Each primitive is rebuilt from its pair, for example Uri.of(implicitRules,
   * _implicitRules) or DateTime.of(FhirDateTime.fromString(date), _date). Two properties are
   * required: actuality and subject each go through !!, so if either is null, toModel throws
   * NullPointerException and no model is built. The actuality code is resolved with
   * AdverseEventActuality.fromCode.
   */
  fun toModel(): AdverseEvent = AdverseEvent(
    id = this@AdverseEventSurrogate.id,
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
    subject = subject!!,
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
    // Splits the model back into surrogate properties. Each list uses ifEmpty { null }, so an
    // empty list and a missing one look the same in the surrogate; for example, an AdverseEvent
    // with no category gives category = null. Optional primitives use ?., so a missing value
    // yields null for both halves. actuality is read without a null check on itself, but its value
    // may still be null, which gives a null code. Dates are written with toString on the
    // FhirDateTime value.
    fun fromModel(model: AdverseEvent): AdverseEventSurrogate = AdverseEventSurrogate(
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
      identifier = model.identifier,
      actuality = model.actuality.value?.code,
      _actuality = model.actuality.toElement(),
      category = model.category.ifEmpty { null },
      event = model.event,
      subject = model.subject,
      encounter = model.encounter,
      date = model.date?.value?.toString(),
      _date = model.date?.toElement(),
      detected = model.detected?.value?.toString(),
      _detected = model.detected?.toElement(),
      recordedDate = model.recordedDate?.value?.toString(),
      _recordedDate = model.recordedDate?.toElement(),
      resultingCondition = model.resultingCondition.ifEmpty { null },
      location = model.location,
      seriousness = model.seriousness,
      severity = model.severity,
      outcome = model.outcome,
      recorder = model.recorder,
      contributor = model.contributor.ifEmpty { null },
      suspectEntity = model.suspectEntity.ifEmpty { null },
      subjectMedicalHistory = model.subjectMedicalHistory.ifEmpty { null },
      referenceDocument = model.referenceDocument.ifEmpty { null },
      study = model.study.ifEmpty { null },
    )
  }
}
