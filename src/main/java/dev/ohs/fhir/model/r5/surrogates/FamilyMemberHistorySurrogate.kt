/*
 * Converts a FamilyMemberHistory resource between its model class and a flat form for
 * kotlinx.serialization. Each primitive field is split into a raw value and an underscore-prefixed
 * Element, and repeated primitives become two parallel lists. toModel rebuilds the model: lists
 * that are missing become empty, and each value is merged with its Element by the model type's of
 * function. fromModel flattens the model back: empty lists become null, and element lists that
 * hold only nulls are dropped. Complex fields pass through unchanged and use their own
 * serializers.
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
import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryAgeSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryBornSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryConditionSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryDeceasedSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryProcedureSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * patient and relationship have no default value, so kotlinx.serialization rejects input that
 * lacks either one. status is nullable here, but toModel requires it to be present.
 */
@Serializable
internal data class FamilyMemberHistorySurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var dataAbsentReason: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
  var date: String? = null,
  var _date: Element? = null,
  var participant: List<@Serializable(with = FamilyMemberHistoryParticipantSerializer::class) FamilyMemberHistory.Participant>? = null,
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var relationship: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) var sex: CodeableConcept? = null,
  @Serializable(with = FamilyMemberHistoryBornSerializer::class) var born: FamilyMemberHistory.Born? = null,
  @Serializable(with = FamilyMemberHistoryAgeSerializer::class) var age: FamilyMemberHistory.Age? = null,
  var estimatedAge: Boolean? = null,
  var _estimatedAge: Element? = null,
  @Serializable(with = FamilyMemberHistoryDeceasedSerializer::class) var deceased: FamilyMemberHistory.Deceased? = null,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var condition: List<@Serializable(with = FamilyMemberHistoryConditionSerializer::class) FamilyMemberHistory.Condition>? = null,
  var procedure: List<@Serializable(with = FamilyMemberHistoryProcedureSerializer::class) FamilyMemberHistory.Procedure>? = null,
) {
  // Each parallel list pair goes through three cases. If both lists are null, the result is empty.
  // If only one is null, a list of nulls the size of the other takes its place. The two lists are
  // then zipped by index, and zip keeps only the shorter length: three values with two elements
  // give two entries. The !! on each of call throws if of yields null for an entry. status!!
  // throws NullPointerException when status is absent. The date is parsed from its string with
  // FhirDateTime.fromString.
  fun toModel(): FamilyMemberHistory =
    FamilyMemberHistory(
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
      status = Enumeration.of(FamilyMemberHistory.FamilyHistoryStatus.fromCode(status!!), _status),
      dataAbsentReason = dataAbsentReason,
      patient = patient,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      participant = participant.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      relationship = relationship,
      sex = sex,
      born = born,
      age = age,
      estimatedAge = dev.ohs.fhir.model.r5.Boolean.of(estimatedAge, _estimatedAge),
      deceased = deceased,
      reason = reason.orEmpty(),
      note = note.orEmpty(),
      condition = condition.orEmpty(),
      procedure = procedure.orEmpty(),
    )

  // Builds the surrogate from the model, for the encoding direction.
  companion object {
    // ifEmpty { null } stores an empty model list as null. For repeated primitives, each parallel
    // list is dropped with takeUnless when every entry is null, which is also true of an empty
    // list. Take two canonicals, the first with value "a" and no Element, the second with only an
    // Element E. That gives values ["a", null] and elements [null, E], aligned by index. status
    // stores the code of its enum value, and date is written back as a string with toString.
    fun fromModel(model: FamilyMemberHistory): FamilyMemberHistorySurrogate =
      FamilyMemberHistorySurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        dataAbsentReason = model.dataAbsentReason,
        patient = model.patient,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        participant = model.participant.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        relationship = model.relationship,
        sex = model.sex,
        born = model.born,
        age = model.age,
        estimatedAge = model.estimatedAge?.value,
        _estimatedAge = model.estimatedAge?.toElement(),
        deceased = model.deceased,
        reason = model.reason.ifEmpty { null },
        note = model.note.ifEmpty { null },
        condition = model.condition.ifEmpty { null },
        procedure = model.procedure.ifEmpty { null },
      )
  }
}
