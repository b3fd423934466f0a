/*
 * Converts a DeviceRequest to and from a flat, kotlinx-serializable shape that follows FHIR JSON,
 * where each primitive is split into a value property and an underscore-prefixed Element property.
 * After decoding fills the surrogate, toModel rebuilds typed primitives with the of factories, and
 * fromModel splits them again for encoding. Empty model lists become null, and toModel maps null
 * lists back to empty ones. code and subject have no defaults, so decoding fails when either is
 * absent, and toModel also needs intent to be present.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.DeviceRequest
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceRequestCodeSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceRequestOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceRequestParameterSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * instantiatesCanonical and _instantiatesCanonical are parallel lists, as are instantiatesUri and
 * _instantiatesUri. Entry i of the value list and entry i of the Element list describe the same
 * primitive, and either list may be missing.
 */
@Serializable
internal data class DeviceRequestSurrogate(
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
  var priorRequest: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = IdentifierSerializer::class)
  var groupIdentifier: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  @Serializable(with = DeviceRequestCodeSerializer::class)
  var code: DeviceRequest.Code,
  var parameter: List<@Serializable(with = DeviceRequestParameterSerializer::class) DeviceRequest.Parameter>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  @Serializable(with = DeviceRequestOccurrenceSerializer::class)
  var occurrence: DeviceRequest.Occurrence? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var requester: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var performerType: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var performer: Reference? = null,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var insurance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var supportingInfo: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var relevantHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // For the two repeated URL primitives, two null lists give an empty list. Otherwise a missing
  // side is replaced by nulls as long as the other side, the two sides are zipped by index, and
  // pairs for which Canonical.of or Uri.of yields null are dropped. zip stops at the shorter list,
  // so 3 values and 2 Elements give at most 2 items. status and priority are optional through
  // ?.let, but intent!! throws NullPointerException when intent is null. authoredOn stays
  // nullable.
  fun toModel(): DeviceRequest =
    DeviceRequest(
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
      priorRequest = priorRequest.orEmpty(),
      groupIdentifier = groupIdentifier,
      status = status?.let { Enumeration.of(DeviceRequest.DeviceRequestStatus.fromCode(it), _status) },
      intent = Enumeration.of(DeviceRequest.RequestIntent.fromCode(intent!!), _intent),
      priority = priority?.let { Enumeration.of(DeviceRequest.RequestPriority.fromCode(it), _priority) },
      code = code,
      parameter = parameter.orEmpty(),
      subject = subject,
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
    // Unlike the other lists, instantiatesCanonical and instantiatesUri are kept only when at
    // least one entry has a value, and their underscore lists only when at least one entry has an
    // Element. A list whose entries carry only Elements therefore gives a null value list and a
    // kept Element list, which toModel pads with nulls. For example, two Canonicals where only the
    // second has a value and neither has an Element give [null, v] and no _instantiatesCanonical.
    // intent is always present in the model, while an absent status, priority or authoredOn yields
    // two null halves.
    fun fromModel(model: DeviceRequest): DeviceRequestSurrogate =
      DeviceRequestSurrogate(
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
        priorRequest = model.priorRequest.takeIf { it.isNotEmpty() },
        groupIdentifier = model.groupIdentifier,
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        intent = model.intent.value?.code,
        _intent = model.intent.toElement(),
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        code = model.code,
        parameter = model.parameter.takeIf { it.isNotEmpty() },
        subject = model.subject,
        encounter = model.encounter,
        occurrence = model.occurrence,
        authoredOn = model.authoredOn?.value?.toString(),
        _authoredOn = model.authoredOn?.toElement(),
        requester = model.requester,
        performerType = model.performerType,
        performer = model.performer,
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        insurance = model.insurance.takeIf { it.isNotEmpty() },
        supportingInfo = model.supportingInfo.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        relevantHistory = model.relevantHistory.takeIf { it.isNotEmpty() },
      )
  }
}
