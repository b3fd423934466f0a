/*
 * Converts a Procedure resource to and from a flat serializable form whose fields mirror FHIR JSON
 * property names. fromModel splits each primitive into a raw value and an underscore-prefixed
 * Element, turns empty lists into null, and copies complex parts such as references and the
 * performed choice unchanged. toModel reverses this: it rebuilds typed primitives with their of
 * factories and turns null lists back into empty ones. After a round trip, an absent list and an
 * empty list are therefore the same. Nested types like Performed, Performer and FocalDevice are
 * held as model objects rather than surrogates.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Procedure
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a decoded document may leave out any property;
 * required properties are enforced only later, by the !! checks in toModel.
 */
@Serializable
data class ProcedureSurrogate(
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
  var partOf: List<Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusReason: CodeableConcept? = null,
  var category: CodeableConcept? = null,
  var code: CodeableConcept? = null,
  var subject: Reference? = null,
  var encounter: Reference? = null,
  var performed: Procedure.Performed? = null,
  var recorder: Reference? = null,
  var asserter: Reference? = null,
  var performer: List<Procedure.Performer>? = null,
  var location: Reference? = null,
  var reasonCode: List<CodeableConcept>? = null,
  var reasonReference: List<Reference>? = null,
  var bodySite: List<CodeableConcept>? = null,
  var outcome: CodeableConcept? = null,
  var report: List<Reference>? = null,
  var complication: List<CodeableConcept>? = null,
  var complicationDetail: List<Reference>? = null,
  var followUp: List<CodeableConcept>? = null,
  var note: List<Annotation>? = null,
  var focalDevice: List<Procedure.FocalDevice>? = null,
  var usedReference: List<Reference>? = null,
  var usedCode: List<CodeableConcept>? = null,
) {
  // Throws NullPointerException through !! when status or subject is null; status is decoded with
  // ProcedureStatus.fromCode. For instantiatesCanonical and instantiatesUri, two null lists give
  // an empty list. Otherwise a missing side is replaced by a list of nulls as long as the other,
  // and the two lists are zipped by index, stopping at the shorter. Each pair goes through
  // Canonical.of or Uri.of, and pairs for which that returns null are dropped. The inner !! cannot
  // fail, because the both-null case has already been handled. Example: values null and elements
  // [e1, e2] give pairs (null, e1) and (null, e2).
  fun toModel(): Procedure = Procedure(
    id = this@ProcedureSurrogate.id,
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
    partOf = partOf.orEmpty(),
    status = Enumeration.of(Procedure.ProcedureStatus.fromCode(status!!), _status),
    statusReason = statusReason,
    category = category,
    code = code,
    subject = subject!!,
    encounter = encounter,
    performed = performed,
    recorder = recorder,
    asserter = asserter,
    performer = performer.orEmpty(),
    location = location,
    reasonCode = reasonCode.orEmpty(),
    reasonReference = reasonReference.orEmpty(),
    bodySite = bodySite.orEmpty(),
    outcome = outcome,
    report = report.orEmpty(),
    complication = complication.orEmpty(),
    complicationDetail = complicationDetail.orEmpty(),
    followUp = followUp.orEmpty(),
    note = note.orEmpty(),
    focalDevice = focalDevice.orEmpty(),
    usedReference = usedReference.orEmpty(),
    usedCode = usedCode.orEmpty(),
  )

  companion object {
    // Repeated primitives are split into a value list and an Element list of equal length, built
    // from the same model list so indexes line up. Each list is kept only if at least one entry is
    // non-null, so an empty model list writes neither. If every value is null but some Element is
    // not, only the Element list is kept, and toModel later pads the values with nulls to match.
    // status is written as its code string beside its Element, and other lists become null when
    // empty.
    fun fromModel(model: Procedure): ProcedureSurrogate = ProcedureSurrogate(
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
      partOf = model.partOf.ifEmpty { null },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      statusReason = model.statusReason,
      category = model.category,
      code = model.code,
      subject = model.subject,
      encounter = model.encounter,
      performed = model.performed,
      recorder = model.recorder,
      asserter = model.asserter,
      performer = model.performer.ifEmpty { null },
      location = model.location,
      reasonCode = model.reasonCode.ifEmpty { null },
      reasonReference = model.reasonReference.ifEmpty { null },
      bodySite = model.bodySite.ifEmpty { null },
      outcome = model.outcome,
      report = model.report.ifEmpty { null },
      complication = model.complication.ifEmpty { null },
      complicationDetail = model.complicationDetail.ifEmpty { null },
      followUp = model.followUp.ifEmpty { null },
      note = model.note.ifEmpty { null },
      focalDevice = model.focalDevice.ifEmpty { null },
      usedReference = model.usedReference.ifEmpty { null },
      usedCode = model.usedCode.ifEmpty { null },
    )
  }
}
