/*
 * Converts a FamilyMemberHistory resource to and from a surrogate laid out like its FHIR JSON.
 * fromModel splits each primitive into a raw value and an underscore-prefixed Element, stores
 * status as its code string, flattens repeated primitives into two index-aligned lists, and writes
 * empty lists as null. toModel reverses each step through the of factories, Enumeration.of and
 * orEmpty. The born, age and deceased values and the nested condition entries are written by their
 * own serializers, so this surrogate only carries them through.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FamilyMemberHistory
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.FamilyMemberHistoryAgeSerializer
import dev.ohs.fhir.model.r4.serializers.FamilyMemberHistoryBornSerializer
import dev.ohs.fhir.model.r4.serializers.FamilyMemberHistoryConditionSerializer
import dev.ohs.fhir.model.r4.serializers.FamilyMemberHistoryDeceasedSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * patient and relationship have no default, so kotlinx.serialization fails decoding when either is
 * missing. status is nullable here, but toModel rejects a null one. In the instantiatesCanonical
 * and instantiatesUri pairs, entry i of the value list and entry i of the _ list describe the same
 * primitive, and null entries keep the positions aligned. contained is a list of Resource with no
 * per-element serializer given.
 */
@Serializable
internal data class FamilyMemberHistorySurrogate(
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var instantiatesCanonical: List<String?>? = null,
  var _instantiatesCanonical: List<Element?>? = null,
  var instantiatesUri: List<String?>? = null,
  var _instantiatesUri: List<Element?>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var dataAbsentReason: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var patient: Reference,
  var date: String? = null,
  var _date: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var relationship: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  var sex: CodeableConcept? = null,
  @Serializable(with = FamilyMemberHistoryBornSerializer::class)
  var born: FamilyMemberHistory.Born? = null,
  @Serializable(with = FamilyMemberHistoryAgeSerializer::class)
  var age: FamilyMemberHistory.Age? = null,
  var estimatedAge: Boolean? = null,
  var _estimatedAge: Element? = null,
  @Serializable(with = FamilyMemberHistoryDeceasedSerializer::class)
  var deceased: FamilyMemberHistory.Deceased? = null,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var condition: List<@Serializable(with = FamilyMemberHistoryConditionSerializer::class) FamilyMemberHistory.Condition>? = null,
) {
  // status!! throws NullPointerException for a missing status before FamilyHistoryStatus.fromCode
  // runs; Enumeration.of then wraps the result with _status. Each repeated primitive is rebuilt by
  // zipping its value and element lists. A missing side is replaced by a list of nulls of the
  // other's length, e.g. instantiatesUri ["a", "b"] with no _instantiatesUri gives pairs ("a",
  // null) and ("b", null) for Uri.of. zip stops at the shorter list, and mapNotNull drops pairs
  // whose of call gives null. Both sides null yields an empty list. date is parsed by
  // FhirDateTime.fromString. name and estimatedAge use the FHIR String and Boolean, named in full
  // because the bare names mean Kotlin's types.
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
      instantiatesCanonical = if (instantiatesCanonical == null && _instantiatesCanonical == null) emptyList() else (instantiatesCanonical ?: List(_instantiatesCanonical!!.size) { null }).zip(_instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
      instantiatesUri = if (instantiatesUri == null && _instantiatesUri == null) emptyList() else (instantiatesUri ?: List(_instantiatesUri!!.size) { null }).zip(_instantiatesUri ?: List(instantiatesUri!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
      status = Enumeration.of(FamilyMemberHistory.FamilyHistoryStatus.fromCode(status!!), _status),
      dataAbsentReason = dataAbsentReason,
      patient = patient,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      relationship = relationship,
      sex = sex,
      born = born,
      age = age,
      estimatedAge = dev.ohs.fhir.model.r4.Boolean.of(estimatedAge, _estimatedAge),
      deceased = deceased,
      reasonCode = reasonCode.orEmpty(),
      reasonReference = reasonReference.orEmpty(),
      note = note.orEmpty(),
      condition = condition.orEmpty(),
    )

  companion object {
    // status is written as the code of status.value, with its element in _status. Repeated
    // primitives are split into a value list and an element list of equal length, each kept only
    // when some entry is non-null, so toModel's zip sees aligned indices. date is written as the
    // string of its FhirDateTime value. Every empty list, contained included, is written as null.
    fun fromModel(model: FamilyMemberHistory): FamilyMemberHistorySurrogate =
      FamilyMemberHistorySurrogate(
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
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        instantiatesCanonical = model.instantiatesCanonical.map { it.value }.takeIf { it.any { v -> v != null } },
        _instantiatesCanonical = model.instantiatesCanonical.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        instantiatesUri = model.instantiatesUri.map { it.value }.takeIf { it.any { v -> v != null } },
        _instantiatesUri = model.instantiatesUri.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        dataAbsentReason = model.dataAbsentReason,
        patient = model.patient,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        relationship = model.relationship,
        sex = model.sex,
        born = model.born,
        age = model.age,
        estimatedAge = model.estimatedAge?.value,
        _estimatedAge = model.estimatedAge?.toElement(),
        deceased = model.deceased,
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        condition = model.condition.takeIf { it.isNotEmpty() },
      )
  }
}
