/*
 * Converts a ServiceRequest resource between its typed model and a flat kotlinx.serialization
 * surrogate in FHIR JSON layout, with each primitive split into a value field and an
 * underscore-named Element. toModel wraps those pairs with the model's factories, turns absent
 * lists into empty ones and enforces the required status and intent. The companion's fromModel
 * performs the reverse split and stores empty lists as null. occurrence, asNeeded, quantity,
 * orderDetail and patientInstruction stay whole here and are handled by the ServiceRequest
 * serializers named in their annotations.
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
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestAsNeededSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestOrderDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestPatientInstructionSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestQuantitySerializer
import kotlinx.serialization.Serializable

/**
 * subject is the only field with no default, so input without it fails inside
 * kotlinx.serialization rather than in toModel. instantiatesCanonical and instantiatesUri are
 * repeating primitives held as parallel lists, with the value and the Element at the same index,
 * and either list may be absent. status, intent and priority stay as raw code strings until
 * toModel maps them through the ServiceRequest enums.
 */
@Serializable
internal data class ServiceRequestSurrogate(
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
  @Serializable(with = IdentifierSerializer::class) var requisition: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var code: CodeableReference? = null,
  var orderDetail: List<@Serializable(with = ServiceRequestOrderDetailSerializer::class) ServiceRequest.OrderDetail>? = null,
  @Serializable(with = ServiceRequestQuantitySerializer::class) var quantity: ServiceRequest.Quantity? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  var focus: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = ServiceRequestOccurrenceSerializer::class) var occurrence: ServiceRequest.Occurrence? = null,
  @Serializable(with = ServiceRequestAsNeededSerializer::class) var asNeeded: ServiceRequest.AsNeeded? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var requester: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var performerType: CodeableConcept? = null,
  var performer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var location: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var insurance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var supportingInfo: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var specimen: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var bodySite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var bodyStructure: Reference? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var patientInstruction: List<@Serializable(with = ServiceRequestPatientInstructionSerializer::class) ServiceRequest.PatientInstruction>? = null,
  var relevantHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // status and intent use !! on their raw codes, so a request without either throws
  // NullPointerException. priority is converted only when its code is present; without a code,
  // _priority is not read. For instantiatesCanonical and instantiatesUri, the result is empty only
  // when both lists are null. Otherwise the missing side is replaced by nulls of the other side's
  // size and the two are zipped, stopping at the shorter list. For example, instantiatesUri = null
  // with _instantiatesUri = [e1] becomes the single pair (null, e1) passed to Uri.of, whose result
  // is asserted non-null.
  fun toModel(): ServiceRequest =
    ServiceRequest(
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
      requisition = requisition,
      status = Enumeration.of(ServiceRequest.ServiceRequestStatus.fromCode(status!!), _status),
      intent = Enumeration.of(ServiceRequest.ServiceRequestIntent.fromCode(intent!!), _intent),
      category = category.orEmpty(),
      priority = priority?.let { Enumeration.of(ServiceRequest.ServiceRequestPriority.fromCode(it), _priority) },
      doNotPerform = dev.ohs.fhir.model.r5.Boolean.of(doNotPerform, _doNotPerform),
      code = code,
      orderDetail = orderDetail.orEmpty(),
      quantity = quantity,
      subject = subject,
      focus = focus.orEmpty(),
      encounter = encounter,
      occurrence = occurrence,
      asNeeded = asNeeded,
      authoredOn = DateTime.of(FhirDateTime.fromString(authoredOn), _authoredOn),
      requester = requester,
      performerType = performerType,
      performer = performer.orEmpty(),
      location = location.orEmpty(),
      reason = reason.orEmpty(),
      insurance = insurance.orEmpty(),
      supportingInfo = supportingInfo.orEmpty(),
      specimen = specimen.orEmpty(),
      bodySite = bodySite.orEmpty(),
      bodyStructure = bodyStructure,
      note = note.orEmpty(),
      patientInstruction = patientInstruction.orEmpty(),
      relevantHistory = relevantHistory.orEmpty(),
    )

  // The companion lets fromModel be called on the class itself, without an existing surrogate.
  companion object {
    // Optional wrapped primitives become null, together with their Elements, when the model field
    // is null, and object lists pass through ifEmpty { null }. For instantiatesCanonical and
    // instantiatesUri, the value list and the Element list are mapped separately. takeUnless sets
    // each one to null when every entry is null, which includes an empty list. A kept list has the
    // model's length, so toModel can pair entries by index. status, intent and priority are
    // written as value?.code, and authoredOn as toString of its FhirDateTime. occurrence, asNeeded
    // and quantity are assigned as they are, for their own serializers.
    fun fromModel(model: ServiceRequest): ServiceRequestSurrogate =
      ServiceRequestSurrogate(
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
        requisition = model.requisition,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        intent = model.intent.value?.code,
        _intent = model.intent.toElement(),
        category = model.category.ifEmpty { null },
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        doNotPerform = model.doNotPerform?.value,
        _doNotPerform = model.doNotPerform?.toElement(),
        code = model.code,
        orderDetail = model.orderDetail.ifEmpty { null },
        quantity = model.quantity,
        subject = model.subject,
        focus = model.focus.ifEmpty { null },
        encounter = model.encounter,
        occurrence = model.occurrence,
        asNeeded = model.asNeeded,
        authoredOn = model.authoredOn?.value?.toString(),
        _authoredOn = model.authoredOn?.toElement(),
        requester = model.requester,
        performerType = model.performerType,
        performer = model.performer.ifEmpty { null },
        location = model.location.ifEmpty { null },
        reason = model.reason.ifEmpty { null },
        insurance = model.insurance.ifEmpty { null },
        supportingInfo = model.supportingInfo.ifEmpty { null },
        specimen = model.specimen.ifEmpty { null },
        bodySite = model.bodySite.ifEmpty { null },
        bodyStructure = model.bodyStructure,
        note = model.note.ifEmpty { null },
        patientInstruction = model.patientInstruction.ifEmpty { null },
        relevantHistory = model.relevantHistory.ifEmpty { null },
      )
  }
}
