/*
 * Converts the DeviceRequest resource between its typed model and a flat serializable form. Each
 * primitive is split into a raw value and an underscore-prefixed Element that carries the
 * primitive's id and extensions. Coded members (status, intent, priority) are carried as their
 * code strings. Lists are nullable in the surrogate but empty rather than null in the model.
 * toModel requires intent, code and subject, while choice and nested members such as occurrence,
 * code and parameter pass through as model objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.DeviceRequest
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
 * The repeating primitives instantiatesCanonical and instantiatesUri are held as parallel lists of
 * values and Elements. Their entries may be null so that index i in both lists refers to the same
 * item.
 */
@Serializable
data class DeviceRequestSurrogate(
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
  var priorRequest: List<Reference>? = null,
  var groupIdentifier: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var code: DeviceRequest.Code? = null,
  var parameter: List<DeviceRequest.Parameter>? = null,
  var subject: Reference? = null,
  var encounter: Reference? = null,
  var occurrence: DeviceRequest.Occurrence? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  var requester: Reference? = null,
  var performerType: CodeableConcept? = null,
  var performer: Reference? = null,
  var reasonCode: List<CodeableConcept>? = null,
  var reasonReference: List<Reference>? = null,
  var insurance: List<Reference>? = null,
  var supportingInfo: List<Reference>? = null,
  var note: List<Annotation>? = null,
  var relevantHistory: List<Reference>? = null,
) {
  // Repeating primitives are rebuilt by pairing values with Elements by position. If both lists
  // are null, the result is empty. Otherwise a missing list is replaced by nulls of the other's
  // length, zip forms pairs up to the shorter length, and pairs for which of returns null are
  // dropped. For example, instantiatesCanonical ["a","b"] with no _instantiatesCanonical gives the
  // pairs (a,null) and (b,null). status and priority are built only when their code string exists,
  // so a lone _status or _priority is not kept. intent, code and subject use !! and throw a
  // NullPointerException when absent.
  fun toModel(): DeviceRequest = DeviceRequest(
    id = this@DeviceRequestSurrogate.id,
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
    priorRequest = priorRequest.orEmpty(),
    groupIdentifier = groupIdentifier,
    status = status?.let { Enumeration.of(DeviceRequest.DeviceRequestStatus.fromCode(it), _status) },
    intent = Enumeration.of(DeviceRequest.RequestIntent.fromCode(intent!!), _intent),
    priority = priority?.let { Enumeration.of(DeviceRequest.RequestPriority.fromCode(it), _priority) },
    code = code!!,
    parameter = parameter.orEmpty(),
    subject = subject!!,
    encounter = encounter,
    occurrence = occurrence,
    authoredOn = DateTime.of(FhirDateTime.fromString(authoredOn), _authoredOn),
    requester = requester,
    performerType = performerType,
    performer = performer,
    reasonCode = reasonCode.orEmpty(),
    reasonReference = reasonReference.orEmpty(),
    insurance = insurance.orEmpty(),
    supportingInfo = supportingInfo.orEmpty(),
    note = note.orEmpty(),
    relevantHistory = relevantHistory.orEmpty(),
  )

  companion object {
    // For each repeating primitive, the value and the toElement() result of every entry are mapped
    // into two lists of equal length. Each list is kept only if any entry in it is non-null;
    // otherwise it becomes null. With two canonicals where only the second has an Element,
    // _instantiatesCanonical becomes [null, element]. Coded members are written as value?.code.
    // intent is read without ?. on the Enumeration because the model's intent is not nullable.
    fun fromModel(model: DeviceRequest): DeviceRequestSurrogate = DeviceRequestSurrogate(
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
      priorRequest = model.priorRequest.ifEmpty { null },
      groupIdentifier = model.groupIdentifier,
      status = model.status?.value?.code,
      _status = model.status?.toElement(),
      intent = model.intent.value?.code,
      _intent = model.intent.toElement(),
      priority = model.priority?.value?.code,
      _priority = model.priority?.toElement(),
      code = model.code,
      parameter = model.parameter.ifEmpty { null },
      subject = model.subject,
      encounter = model.encounter,
      occurrence = model.occurrence,
      authoredOn = model.authoredOn?.value?.toString(),
      _authoredOn = model.authoredOn?.toElement(),
      requester = model.requester,
      performerType = model.performerType,
      performer = model.performer,
      reasonCode = model.reasonCode.ifEmpty { null },
      reasonReference = model.reasonReference.ifEmpty { null },
      insurance = model.insurance.ifEmpty { null },
      supportingInfo = model.supportingInfo.ifEmpty { null },
      note = model.note.ifEmpty { null },
      relevantHistory = model.relevantHistory.ifEmpty { null },
    )
  }
}
