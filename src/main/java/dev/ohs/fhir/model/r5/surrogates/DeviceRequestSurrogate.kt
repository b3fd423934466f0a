/*
 * Converts a DeviceRequest resource to and from a flat serializable form. fromModel splits each
 * primitive into a raw value and an underscore-named Element, writes enumerations as codes and
 * dates as strings, turns primitive lists into two parallel lists, and stores empty lists as null.
 * toModel reverses each step: it pairs the parallel lists back by index, rebuilds enumerations
 * from their codes, and parses dates. Complex fields pass through and are encoded by the
 * serializers named on their properties.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.DeviceRequest
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceRequestOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceRequestParameterSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * code and subject have no default, so kotlinx.serialization fails decoding when either is
 * missing. intent is nullable here, but toModel requires it. instantiatesCanonical and
 * instantiatesUri are each stored as a list of values and a list of Elements that are matched by
 * index. Other primitives, such as doNotPerform and quantity, use a value field and an
 * underscore-named Element field.
 */
@Serializable
internal data class DeviceRequestSurrogate(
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
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var replaces: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = IdentifierSerializer::class) var groupIdentifier: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var code: CodeableReference,
  var quantity: Int? = null,
  var _quantity: Element? = null,
  var parameter: List<@Serializable(with = DeviceRequestParameterSerializer::class) DeviceRequest.Parameter>? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = DeviceRequestOccurrenceSerializer::class) var occurrence: DeviceRequest.Occurrence? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var requester: Reference? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var performer: CodeableReference? = null,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var asNeeded: Boolean? = null,
  var _asNeeded: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var asNeededFor: CodeableConcept? = null,
  var insurance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var supportingInfo: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var relevantHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // For the two instantiates lists, toModel returns an empty list when both halves are absent.
  // When only one half is present, the other is filled with nulls of the same size and zip pairs
  // them by index; when both are present with different sizes, zip stops at the shorter one.
  // Example: _instantiatesUri [e1] with instantiatesUri absent gives the single pair (null, e1),
  // which goes to Uri.of, and the !! throws if Uri.of returns null. status and priority are
  // optional and become null through let when their code is absent. intent goes through !!, which
  // throws when its code is missing. The model Boolean uses its full package because plain Boolean
  // here means kotlin.Boolean.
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
      instantiatesCanonical = if (instantiatesCanonical == null && _instantiatesCanonical == null) { emptyList() } else { (instantiatesCanonical ?: List(_instantiatesCanonical!!.size) { null }).zip(_instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      instantiatesUri = if (instantiatesUri == null && _instantiatesUri == null) { emptyList() } else { (instantiatesUri ?: List(_instantiatesUri!!.size) { null }).zip(_instantiatesUri ?: List(instantiatesUri!!.size) { null }).map { (value, element) -> Uri.of(value, element)!! } },
      basedOn = basedOn.orEmpty(),
      replaces = replaces.orEmpty(),
      groupIdentifier = groupIdentifier,
      status = status?.let { Enumeration.of(DeviceRequest.DeviceRequestStatus.fromCode(it), _status) },
      intent = Enumeration.of(DeviceRequest.RequestIntent.fromCode(intent!!), _intent),
      priority = priority?.let { Enumeration.of(DeviceRequest.RequestPriority.fromCode(it), _priority) },
      doNotPerform = dev.ohs.fhir.model.r5.Boolean.of(doNotPerform, _doNotPerform),
      code = code,
      quantity = Integer.of(quantity, _quantity),
      parameter = parameter.orEmpty(),
      subject = subject,
      encounter = encounter,
      occurrence = occurrence,
      authoredOn = DateTime.of(FhirDateTime.fromString(authoredOn), _authoredOn),
      requester = requester,
      performer = performer,
      reason = reason.orEmpty(),
      asNeeded = dev.ohs.fhir.model.r5.Boolean.of(asNeeded, _asNeeded),
      asNeededFor = asNeededFor,
      insurance = insurance.orEmpty(),
      supportingInfo = supportingInfo.orEmpty(),
      note = note.orEmpty(),
      relevantHistory = relevantHistory.orEmpty(),
    )

  companion object {
    // Each instantiates list is split into values and Elements, and takeUnless stores a half as
    // null when all its entries are null, which includes an empty list. Example: one canonical
    // with a value and with toElement returning null gives instantiatesCanonical [v] and
    // _instantiatesCanonical null. intent is read from a non-null Enumeration, while status and
    // priority use safe calls because they are optional. authoredOn goes out through toString,
    // which gives the string that toModel later parses. Other lists go through ifEmpty { null }.
    fun fromModel(model: DeviceRequest): DeviceRequestSurrogate =
      DeviceRequestSurrogate(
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
        basedOn = model.basedOn.ifEmpty { null },
        replaces = model.replaces.ifEmpty { null },
        groupIdentifier = model.groupIdentifier,
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        intent = model.intent.value?.code,
        _intent = model.intent.toElement(),
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        doNotPerform = model.doNotPerform?.value,
        _doNotPerform = model.doNotPerform?.toElement(),
        code = model.code,
        quantity = model.quantity?.value,
        _quantity = model.quantity?.toElement(),
        parameter = model.parameter.ifEmpty { null },
        subject = model.subject,
        encounter = model.encounter,
        occurrence = model.occurrence,
        authoredOn = model.authoredOn?.value?.toString(),
        _authoredOn = model.authoredOn?.toElement(),
        requester = model.requester,
        performer = model.performer,
        reason = model.reason.ifEmpty { null },
        asNeeded = model.asNeeded?.value,
        _asNeeded = model.asNeeded?.toElement(),
        asNeededFor = model.asNeededFor,
        insurance = model.insurance.ifEmpty { null },
        supportingInfo = model.supportingInfo.ifEmpty { null },
        note = model.note.ifEmpty { null },
        relevantHistory = model.relevantHistory.ifEmpty { null },
      )
  }
}
