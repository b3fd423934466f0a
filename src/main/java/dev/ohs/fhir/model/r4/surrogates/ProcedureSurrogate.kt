/*
 * Converts a Procedure resource between the model and a flat @Serializable shape. Single
 * primitives carry a value plus an underscore-named Element. The repeating primitives
 * instantiatesCanonical and instantiatesUri carry two parallel lists whose indexes line up: entry
 * i of the value list and entry i of the Element list describe the same item. toModel zips those
 * lists back into Canonical and Uri wrappers, and fromModel splits them again. The performed
 * choice and the performer entries travel as model objects through ProcedurePerformedSerializer
 * and ProcedurePerformerSerializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Procedure
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ProcedureFocalDeviceSerializer
import dev.ohs.fhir.model.r4.serializers.ProcedurePerformedSerializer
import dev.ohs.fhir.model.r4.serializers.ProcedurePerformerSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * subject has no default, so kotlinx.serialization reports a missing field when it is absent.
 * status defaults to null for decoding, but toModel applies !! to it, so a missing status string
 * throws NullPointerException there even if _status is present. Every other field may be omitted.
 */
@Serializable
internal data class ProcedureSurrogate(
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
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var statusReason: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  @Serializable(with = ProcedurePerformedSerializer::class)
  var performed: Procedure.Performed? = null,
  @Serializable(with = ReferenceSerializer::class)
  var recorder: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var asserter: Reference? = null,
  var performer: List<@Serializable(with = ProcedurePerformerSerializer::class) Procedure.Performer>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var location: Reference? = null,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var bodySite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var outcome: CodeableConcept? = null,
  var report: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var complication: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var complicationDetail: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var followUp: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var focalDevice: List<@Serializable(with = ProcedureFocalDeviceSerializer::class) Procedure.FocalDevice>? = null,
  var usedReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var usedCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  // For instantiatesCanonical and instantiatesUri, if both lists are null the result is empty. If
  // only one is null, it is replaced by a list of nulls as long as the other, and the two are
  // zipped pairwise. For example, values ["a", null] with elements null become pairs ("a", null)
  // and (null, null). Each pair goes through Canonical.of, and mapNotNull drops null results. zip
  // stops at the shorter list, so extra entries in a longer list are ignored. status is looked up
  // with ProcedureStatus.fromCode and rejoined with _status through Enumeration.of.
  fun toModel(): Procedure =
    Procedure(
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
      basedOn = basedOn.orEmpty(),
      partOf = partOf.orEmpty(),
      status = Enumeration.of(Procedure.ProcedureStatus.fromCode(status!!), _status),
      statusReason = statusReason,
      category = category,
      code = code,
      subject = subject,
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

  // Holds fromModel, the model-to-surrogate direction that pairs with the instance's toModel.
  companion object {
    // Repeating primitives are split by mapping every entry, so both the value list and the
    // Element list keep the model list's length and order. Each list is kept only if at least one
    // entry in it is non-null. For two canonicals where the first has only a value and the second
    // only extensions, values [x, null] and elements [null, e] are both kept. If no entry has an
    // Element, that list is null and toModel fills it with nulls again. Other lists become null
    // when empty.
    fun fromModel(model: Procedure): ProcedureSurrogate =
      ProcedureSurrogate(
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
        basedOn = model.basedOn.takeIf { it.isNotEmpty() },
        partOf = model.partOf.takeIf { it.isNotEmpty() },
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
        performer = model.performer.takeIf { it.isNotEmpty() },
        location = model.location,
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        bodySite = model.bodySite.takeIf { it.isNotEmpty() },
        outcome = model.outcome,
        report = model.report.takeIf { it.isNotEmpty() },
        complication = model.complication.takeIf { it.isNotEmpty() },
        complicationDetail = model.complicationDetail.takeIf { it.isNotEmpty() },
        followUp = model.followUp.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        focalDevice = model.focalDevice.takeIf { it.isNotEmpty() },
        usedReference = model.usedReference.takeIf { it.isNotEmpty() },
        usedCode = model.usedCode.takeIf { it.isNotEmpty() },
      )
  }
}
