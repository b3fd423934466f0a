/*
 * Maps an AllergyIntolerance resource to and from a flat serializable record in the FHIR JSON
 * layout, where each primitive field has a sibling underscore field holding its Element. After
 * decoding, toModel wraps strings into typed primitives and enumerations and turns absent lists
 * into empty ones. Complex parts such as references and codeable concepts pass through unchanged,
 * since they carry their own serializers. fromModel does the reverse before encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AllergyIntolerance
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
import dev.ohs.fhir.model.r5.serializers.AllergyIntoleranceOnsetSerializer
import dev.ohs.fhir.model.r5.serializers.AllergyIntoleranceParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.AllergyIntoleranceReactionSerializer
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * patient has no default, so kotlinx.serialization rejects input that lacks it. category and
 * _category are parallel lists: entry i of one pairs with entry i of the other. Either list may
 * hold nulls where only the code or only the element was given.
 */
@Serializable
internal data class AllergyIntoleranceSurrogate(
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
  @Serializable(with = CodeableConceptSerializer::class) var clinicalStatus: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var verificationStatus: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var category: List<String?>? = null,
  var _category: List<Element?>? = null,
  var criticality: String? = null,
  var _criticality: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = AllergyIntoleranceOnsetSerializer::class) var onset: AllergyIntolerance.Onset? = null,
  var recordedDate: String? = null,
  var _recordedDate: Element? = null,
  var participant: List<@Serializable(with = AllergyIntoleranceParticipantSerializer::class) AllergyIntolerance.Participant>? = null,
  var lastOccurrence: String? = null,
  var _lastOccurrence: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var reaction: List<@Serializable(with = AllergyIntoleranceReactionSerializer::class) AllergyIntolerance.Reaction>? = null,
) {
  // category is rebuilt by index. If category is absent, a list of nulls sized to _category stands
  // in, so element-only entries still appear: with category null and two _category entries, the
  // model gets two enumerations with no code. A _category shorter than category yields null
  // elements for the extra codes through getOrNull, and a longer one is cut to category's size.
  // criticality becomes an Enumeration only when its code string is present. Date strings are
  // parsed by FhirDateTime.fromString before being paired with their elements.
  fun toModel(): AllergyIntolerance =
    AllergyIntolerance(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      clinicalStatus = clinicalStatus,
      verificationStatus = verificationStatus,
      type = type,
      category = (category ?: List(_category?.size ?: 0) { null }).mapIndexed { i, code -> Enumeration.of(code?.let { AllergyIntolerance.AllergyIntoleranceCategory.fromCode(it) }, _category?.getOrNull(i)) },
      criticality = criticality?.let { Enumeration.of(AllergyIntolerance.AllergyIntoleranceCriticality.fromCode(it), _criticality) },
      code = code,
      patient = patient,
      encounter = encounter,
      onset = onset,
      recordedDate = DateTime.of(FhirDateTime.fromString(recordedDate), _recordedDate),
      participant = participant.orEmpty(),
      lastOccurrence = DateTime.of(FhirDateTime.fromString(lastOccurrence), _lastOccurrence),
      note = note.orEmpty(),
      reaction = reaction.orEmpty(),
    )

  companion object {
    // category codes and elements are written as two lists of equal length, and each list is
    // replaced by null when every entry in it is null. An empty category list also gives null,
    // since all over no entries is true. Dates are written back with toString. Empty lists become
    // null, so an empty list in the input comes back absent after a round trip.
    fun fromModel(model: AllergyIntolerance): AllergyIntoleranceSurrogate =
      AllergyIntoleranceSurrogate(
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
        clinicalStatus = model.clinicalStatus,
        verificationStatus = model.verificationStatus,
        type = model.type,
        category = model.category.map { it.value?.code }.takeUnless { it.all { v -> v == null } },
        _category = model.category.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        criticality = model.criticality?.value?.code,
        _criticality = model.criticality?.toElement(),
        code = model.code,
        patient = model.patient,
        encounter = model.encounter,
        onset = model.onset,
        recordedDate = model.recordedDate?.value?.toString(),
        _recordedDate = model.recordedDate?.toElement(),
        participant = model.participant.ifEmpty { null },
        lastOccurrence = model.lastOccurrence?.value?.toString(),
        _lastOccurrence = model.lastOccurrence?.toElement(),
        note = model.note.ifEmpty { null },
        reaction = model.reaction.ifEmpty { null },
      )
  }
}
