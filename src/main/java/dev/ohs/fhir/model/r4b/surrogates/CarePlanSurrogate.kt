/*
 * Bridges the CarePlan resource and its FHIR JSON form. Decoding fills this surrogate and toModel
 * produces the typed resource, while fromModel goes the other way before encoding. Single
 * primitives travel as a value and an underscore-prefixed Element, and repeating primitives as two
 * parallel lists aligned by index. Activities and notes are passed through as already typed
 * objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CarePlan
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
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Null defaults let any key be absent, but toModel still needs status, intent and subject.
 */
@Serializable
data class CarePlanSurrogate(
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
  var basedOn: List<Reference>? = null,
  var replaces: List<Reference>? = null,
  var partOf: List<Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var category: List<CodeableConcept>? = null,
  var title: String? = null,
  var _title: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var subject: Reference? = null,
  var encounter: Reference? = null,
  var period: Period? = null,
  var created: String? = null,
  var _created: Element? = null,
  var author: Reference? = null,
  var contributor: List<Reference>? = null,
  var careTeam: List<Reference>? = null,
  var addresses: List<Reference>? = null,
  var supportingInfo: List<Reference>? = null,
  var goal: List<Reference>? = null,
  var activity: List<CarePlan.Activity>? = null,
  var note: List<Annotation>? = null,
) {
  // Creates the CarePlan. status, intent and subject carry `!!`, so a document missing any of them
  // fails with a NullPointerException; status and intent codes are resolved through
  // CarePlanStatus.fromCode and CarePlanIntent.fromCode. For instantiatesCanonical and
  // instantiatesUri, an absent side is padded with nulls to the other side's length before the
  // zip. Each pair then goes through Canonical.of or Uri.of, and null results are dropped.
  // Example: values absent and `_instantiatesUri` = [e1] give the single pair (null, e1). Other
  // lists become empty through orEmpty(), and created is parsed with FhirDateTime.fromString.
  fun toModel(): CarePlan = CarePlan(
    id = this@CarePlanSurrogate.id,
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
    basedOn = basedOn.orEmpty(),
    replaces = replaces.orEmpty(),
    partOf = partOf.orEmpty(),
    status = Enumeration.of(CarePlan.CarePlanStatus.fromCode(status!!), _status),
    intent = Enumeration.of(CarePlan.CarePlanIntent.fromCode(intent!!), _intent),
    category = category.orEmpty(),
    title = dev.ohs.fhir.model.r4b.String.of(title, _title),
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    subject = subject!!,
    encounter = encounter,
    period = period,
    created = DateTime.of(FhirDateTime.fromString(created), _created),
    author = author,
    contributor = contributor.orEmpty(),
    careTeam = careTeam.orEmpty(),
    addresses = addresses.orEmpty(),
    supportingInfo = supportingInfo.orEmpty(),
    goal = goal.orEmpty(),
    activity = activity.orEmpty(),
    note = note.orEmpty(),
  )

  companion object {
    // Flattens a CarePlan. Each primitive gives its value and its Element separately. Each
    // repeating primitive is mapped to a value list and an Element list of equal length, and
    // takeIf turns a list that is empty or all null into null. Other empty lists turn into null
    // through ifEmpty, matching orEmpty() in toModel. status and intent are non-null in the model,
    // but their code may be absent, which leaves only the Element set. created is written with
    // toString().
    fun fromModel(model: CarePlan): CarePlanSurrogate = CarePlanSurrogate(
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
      basedOn = model.basedOn.ifEmpty { null },
      replaces = model.replaces.ifEmpty { null },
      partOf = model.partOf.ifEmpty { null },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      intent = model.intent.value?.code,
      _intent = model.intent.toElement(),
      category = model.category.ifEmpty { null },
      title = model.title?.value,
      _title = model.title?.toElement(),
      description = model.description?.value,
      _description = model.description?.toElement(),
      subject = model.subject,
      encounter = model.encounter,
      period = model.period,
      created = model.created?.value?.toString(),
      _created = model.created?.toElement(),
      author = model.author,
      contributor = model.contributor.ifEmpty { null },
      careTeam = model.careTeam.ifEmpty { null },
      addresses = model.addresses.ifEmpty { null },
      supportingInfo = model.supportingInfo.ifEmpty { null },
      goal = model.goal.ifEmpty { null },
      activity = model.activity.ifEmpty { null },
      note = model.note.ifEmpty { null },
    )
  }
}
