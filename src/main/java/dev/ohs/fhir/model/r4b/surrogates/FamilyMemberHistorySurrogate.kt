/*
 * Converts a family member history between the model type and a flat form that
 * kotlinx.serialization can encode, with toModel going one way and fromModel the other. Each
 * primitive is carried as a raw value plus an underscore-prefixed Element that holds its extras.
 * The target type's of factory joins the two on the way in, and value and toElement split them on
 * the way out. Empty model lists and null surrogate lists stand for each other in both directions,
 * so an absent key and an empty list read the same.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FamilyMemberHistory
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var defaulting to null, so kotlinx.serialization can decode any
 * subset of keys. Which parts are mandatory is enforced only later, in toModel. A primitive such
 * as date is held as a Kotlin String beside its _date Element, and nested model types like Born,
 * Age and Deceased are stored as they are.
 */
@Serializable
data class FamilyMemberHistorySurrogate(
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
  var identifier: List<Identifier>? = null,
  var instantiatesCanonical: List<String?>? = null,
  var _instantiatesCanonical: List<Element?>? = null,
  var instantiatesUri: List<String?>? = null,
  var _instantiatesUri: List<Element?>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var dataAbsentReason: CodeableConcept? = null,
  var patient: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var relationship: CodeableConcept? = null,
  var sex: CodeableConcept? = null,
  var born: FamilyMemberHistory.Born? = null,
  var age: FamilyMemberHistory.Age? = null,
  var estimatedAge: Boolean? = null,
  var _estimatedAge: Element? = null,
  var deceased: FamilyMemberHistory.Deceased? = null,
  var reasonCode: List<CodeableConcept>? = null,
  var reasonReference: List<Reference>? = null,
  var note: List<Annotation>? = null,
  var condition: List<FamilyMemberHistory.Condition>? = null,
) {
  /**
   * Throws a NullPointerException through !! when status, patient or relationship is null. Each
   * repeating primitive is rebuilt by index: if both lists are null the result is empty, and if
   * only one is null it is padded with nulls to the other's size. The two lists are then zipped,
   * each pair goes through Canonical.of or Uri.of, and null results are dropped. For example, null
   * values with two elements give the pairs (null, e1) and (null, e2). When both lists are
   * present, zip stops at the shorter one, so lengths 3 and 2 yield two pairs.
   */
  fun toModel(): FamilyMemberHistory = FamilyMemberHistory(
    id = this@FamilyMemberHistorySurrogate.id,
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
    patient = patient!!,
    date = DateTime.of(FhirDateTime.fromString(date), _date),
    name = dev.ohs.fhir.model.r4b.String.of(name, _name),
    relationship = relationship!!,
    sex = sex,
    born = born,
    age = age,
    estimatedAge = dev.ohs.fhir.model.r4b.Boolean.of(estimatedAge, _estimatedAge),
    deceased = deceased,
    reasonCode = reasonCode.orEmpty(),
    reasonReference = reasonReference.orEmpty(),
    note = note.orEmpty(),
    condition = condition.orEmpty(),
  )

  companion object {
    // Each repeating primitive list of values or of elements is kept only if at least one entry is
    // non-null, and otherwise becomes null. For example, two canonicals that carry only extensions
    // give a null value list and a two-entry element list, which toModel pads back by index. The
    // date is written through toString, and name and estimatedAge are split into value and Element
    // like the other primitives.
    fun fromModel(model: FamilyMemberHistory): FamilyMemberHistorySurrogate = FamilyMemberHistorySurrogate(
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
      instantiatesCanonical = model.instantiatesCanonical.map { it.value }.takeIf { l -> l.any { it != null } },
      _instantiatesCanonical = model.instantiatesCanonical.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      instantiatesUri = model.instantiatesUri.map { it.value }.takeIf { l -> l.any { it != null } },
      _instantiatesUri = model.instantiatesUri.map { it.toElement() }.takeIf { l -> l.any { it != null } },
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
      reasonCode = model.reasonCode.ifEmpty { null },
      reasonReference = model.reasonReference.ifEmpty { null },
      note = model.note.ifEmpty { null },
      condition = model.condition.ifEmpty { null },
    )
  }
}
