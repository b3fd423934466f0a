/*
 * Converts an AdverseEvent model to and from a flat form that kotlinx.serialization can encode.
 * Each primitive is split into a raw value field and an underscore-prefixed Element sibling, and
 * nested types go through their own serializers. Decoding fills the surrogate and then calls
 * toModel to rebuild the model. Encoding goes the other way: fromModel flattens the model and the
 * surrogate is then serialized. The two directions mirror each other field by field, so a field
 * added to one of them must be added to the other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AdverseEventContributingFactorSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventMitigatingActionSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventPreventiveActionSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventSupportingInfoSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventSuspectEntitySerializer
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is a mutable var defaulting to null except subject, which has no default, so
 * decoding fails if subject is absent from the input. For each primitive, the plain field holds
 * the value and the underscore field holds the element part, as returned by toElement. The two are
 * kept separate so either one can be present without the other. Lists are nullable, with null
 * meaning "not present", rather than empty.
 */
@Serializable
internal data class AdverseEventSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var actuality: String? = null,
  var _actuality: Element? = null,
  var category: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  @Serializable(ReferenceSerializer::class)
  var subject: Reference,
  @Serializable(ReferenceSerializer::class)
  var encounter: Reference? = null,
  @Serializable(AdverseEventOccurrenceSerializer::class)
  var occurrence: AdverseEvent.Occurrence? = null,
  var detected: String? = null,
  var _detected: Element? = null,
  var recordedDate: String? = null,
  var _recordedDate: Element? = null,
  var resultingEffect: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  @Serializable(ReferenceSerializer::class)
  var location: Reference? = null,
  @Serializable(CodeableConceptSerializer::class)
  var seriousness: CodeableConcept? = null,
  var outcome: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(ReferenceSerializer::class)
  var recorder: Reference? = null,
  var participant:
    List<@Serializable(AdverseEventParticipantSerializer::class) AdverseEvent.Participant>? =
    null,
  var study: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  var expectedInResearchStudy: Boolean? = null,
  var _expectedInResearchStudy: Element? = null,
  var suspectEntity:
    List<@Serializable(AdverseEventSuspectEntitySerializer::class) AdverseEvent.SuspectEntity>? =
    null,
  var contributingFactor:
    List<
      @Serializable(AdverseEventContributingFactorSerializer::class) AdverseEvent.ContributingFactor
    >? =
    null,
  var preventiveAction:
    List<
      @Serializable(AdverseEventPreventiveActionSerializer::class) AdverseEvent.PreventiveAction
    >? =
    null,
  var mitigatingAction:
    List<
      @Serializable(AdverseEventMitigatingActionSerializer::class) AdverseEvent.MitigatingAction
    >? =
    null,
  var supportingInfo:
    List<@Serializable(AdverseEventSupportingInfoSerializer::class) AdverseEvent.SupportingInfo>? =
    null,
  var note: List<@Serializable(AnnotationSerializer::class) Annotation>? = null,
) {
  // Rebuilds the model by pairing each raw value with its element sibling through the matching
  // wrapper's of factory. Date strings are first parsed with FhirDateTime.fromString.
  fun toModel(): AdverseEvent {
    // status and actuality are forced with !!, so calling toModel when either is null throws
    // NullPointerException. A decoded document must therefore carry both, even if it carries their
    // _status or _actuality element. Every nullable list is turned into an empty list by orEmpty,
    // so the model never holds null collections. For example, a missing note gives note =
    // emptyList().
    return AdverseEvent(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status =
        Enumeration.of(
          AdverseEvent.AdverseEventStatus.fromCode(status!!),
          _status,
        ),
      actuality =
        Enumeration.of(
          AdverseEvent.AdverseEventActuality.fromCode(actuality!!),
          _actuality,
        ),
      category = category.orEmpty(),
      code = code,
      subject = subject,
      encounter = encounter,
      occurrence = occurrence,
      detected = DateTime.of(FhirDateTime.fromString(detected), _detected),
      recordedDate = DateTime.of(FhirDateTime.fromString(recordedDate), _recordedDate),
      resultingEffect = resultingEffect.orEmpty(),
      location = location,
      seriousness = seriousness,
      outcome = outcome.orEmpty(),
      recorder = recorder,
      participant = participant.orEmpty(),
      study = study.orEmpty(),
      expectedInResearchStudy =
        dev.ohs.fhir.model.r5.Boolean.of(expectedInResearchStudy, _expectedInResearchStudy),
      suspectEntity = suspectEntity.orEmpty(),
      contributingFactor = contributingFactor.orEmpty(),
      preventiveAction = preventiveAction.orEmpty(),
      mitigatingAction = mitigatingAction.orEmpty(),
      supportingInfo = supportingInfo.orEmpty(),
      note = note.orEmpty(),
    )
  }

  // Holds the reverse conversion, so a surrogate can be built without an existing instance.
  companion object {
    /**
     * Flattens a model into its surrogate, the inverse of toModel.
     */
    fun fromModel(model: AdverseEvent): AdverseEventSurrogate {
      // Each wrapped primitive is split with ?.value and ?.toElement(). For a null primitive, both
      // halves stay null. status and actuality are read without a safe call on the wrapper, since
      // the model holds them as non-null. Their code is still read through value?, so a status
      // with no value keeps only _status. Empty lists become null through ifEmpty. For example, an
      // empty category list yields category = null, and toModel turns that back into an empty
      // list. Dates are written with toString, which FhirDateTime.fromString parses again in
      // toModel.
      return AdverseEventSurrogate(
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
        actuality = model.actuality.value?.code,
        _actuality = model.actuality.toElement(),
        category = model.category.ifEmpty { null },
        code = model.code,
        subject = model.subject,
        encounter = model.encounter,
        occurrence = model.occurrence,
        detected = model.detected?.value?.toString(),
        _detected = model.detected?.toElement(),
        recordedDate = model.recordedDate?.value?.toString(),
        _recordedDate = model.recordedDate?.toElement(),
        resultingEffect = model.resultingEffect.ifEmpty { null },
        location = model.location,
        seriousness = model.seriousness,
        outcome = model.outcome.ifEmpty { null },
        recorder = model.recorder,
        participant = model.participant.ifEmpty { null },
        study = model.study.ifEmpty { null },
        expectedInResearchStudy = model.expectedInResearchStudy?.value,
        _expectedInResearchStudy = model.expectedInResearchStudy?.toElement(),
        suspectEntity = model.suspectEntity.ifEmpty { null },
        contributingFactor = model.contributingFactor.ifEmpty { null },
        preventiveAction = model.preventiveAction.ifEmpty { null },
        mitigatingAction = model.mitigatingAction.ifEmpty { null },
        supportingInfo = model.supportingInfo.ifEmpty { null },
        note = model.note.ifEmpty { null },
      )
    }
  }
}
