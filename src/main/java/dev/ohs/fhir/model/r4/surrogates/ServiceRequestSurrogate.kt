/*
 * Converts between the ServiceRequest model and a flat, serializable form that mirrors FHIR JSON.
 * In that form each primitive is split into a plain value property and an underscore-prefixed
 * Element carrying its id and extensions. fromModel takes the model apart and turns empty lists
 * into null. toModel reassembles typed primitives with the of factories and turns null lists back
 * into empty ones. Nested types and the choice types quantity, occurrence and asNeeded are handed
 * to their own serializers through annotations, so this class deals only with the top-level shape.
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
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.ServiceRequest
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.ServiceRequestAsNeededSerializer
import dev.ohs.fhir.model.r4.serializers.ServiceRequestOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.ServiceRequestQuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null except subject, which has no default, so kotlinx.serialization
 * fails decoding with a missing-field error when subject is absent. Each underscore field pairs
 * with the value field of the same name. For the repeating pairs instantiatesCanonical and
 * instantiatesUri, the two lists are aligned by index and may hold null slots. status, intent and
 * priority travel as code strings of the ServiceRequest enums. authoredOn travels as a string that
 * toModel parses with FhirDateTime.fromString and fromModel renders with toString.
 */
@Serializable
internal data class ServiceRequestSurrogate(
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
  var replaces: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = IdentifierSerializer::class)
  var requisition: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  var orderDetail: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ServiceRequestQuantitySerializer::class)
  var quantity: ServiceRequest.Quantity? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  @Serializable(with = ServiceRequestOccurrenceSerializer::class)
  var occurrence: ServiceRequest.Occurrence? = null,
  @Serializable(with = ServiceRequestAsNeededSerializer::class)
  var asNeeded: ServiceRequest.AsNeeded? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var requester: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var performerType: CodeableConcept? = null,
  var performer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var locationCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var locationReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var insurance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var supportingInfo: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var specimen: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var bodySite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var patientInstruction: String? = null,
  var _patientInstruction: Element? = null,
  var relevantHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // Lists use orEmpty, so an absent list becomes empty, and primitives are rebuilt with
  // X.of(value, element). A null status or intent string makes !! throw NullPointerException
  // before fromCode runs. priority goes through let, so an absent code gives a null priority. For
  // instantiatesCanonical and instantiatesUri, two null lists give an empty list; otherwise the
  // missing side is padded with nulls to the other's size, the two are zipped, and mapNotNull
  // drops pairs whose of returns null. Example: values ["a", null] with no elements pad to [null,
  // null], giving of("a", null) and of(null, null). When both lists are present with different
  // lengths, zip keeps only the shorter length.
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
      instantiatesCanonical = if (instantiatesCanonical == null && _instantiatesCanonical == null) emptyList() else (instantiatesCanonical ?: List(_instantiatesCanonical!!.size) { null }).zip(_instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
      instantiatesUri = if (instantiatesUri == null && _instantiatesUri == null) emptyList() else (instantiatesUri ?: List(_instantiatesUri!!.size) { null }).zip(_instantiatesUri ?: List(instantiatesUri!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
      basedOn = basedOn.orEmpty(),
      replaces = replaces.orEmpty(),
      requisition = requisition,
      status = Enumeration.of(ServiceRequest.ServiceRequestStatus.fromCode(status!!), _status),
      intent = Enumeration.of(ServiceRequest.ServiceRequestIntent.fromCode(intent!!), _intent),
      category = category.orEmpty(),
      priority = priority?.let { Enumeration.of(ServiceRequest.ServiceRequestPriority.fromCode(it), _priority) },
      doNotPerform = dev.ohs.fhir.model.r4.Boolean.of(doNotPerform, _doNotPerform),
      code = code,
      orderDetail = orderDetail.orEmpty(),
      quantity = quantity,
      subject = subject,
      encounter = encounter,
      occurrence = occurrence,
      asNeeded = asNeeded,
      authoredOn = DateTime.of(FhirDateTime.fromString(authoredOn), _authoredOn),
      requester = requester,
      performerType = performerType,
      performer = performer.orEmpty(),
      locationCode = locationCode.orEmpty(),
      locationReference = locationReference.orEmpty(),
      reasonCode = reasonCode.orEmpty(),
      reasonReference = reasonReference.orEmpty(),
      insurance = insurance.orEmpty(),
      supportingInfo = supportingInfo.orEmpty(),
      specimen = specimen.orEmpty(),
      bodySite = bodySite.orEmpty(),
      note = note.orEmpty(),
      patientInstruction = dev.ohs.fhir.model.r4.String.of(patientInstruction, _patientInstruction),
      relevantHistory = relevantHistory.orEmpty(),
    )

  companion object {
    // Splits each primitive into its value and toElement(), and writes enum fields as their code
    // string. Non-empty lists pass through and empty ones become null, which toModel undoes with
    // orEmpty. For the repeating primitives, the value list and the Element list are built by
    // index from the same source list. Each is kept only if some entry is non-null, so positions
    // stay aligned. Example: the first canonical has value "x" and a null toElement, the second
    // has a null value and Element e; the result is ["x", null] and [null, e].
    fun fromModel(model: ServiceRequest): ServiceRequestSurrogate =
      ServiceRequestSurrogate(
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
        replaces = model.replaces.takeIf { it.isNotEmpty() },
        requisition = model.requisition,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        intent = model.intent.value?.code,
        _intent = model.intent.toElement(),
        category = model.category.takeIf { it.isNotEmpty() },
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        doNotPerform = model.doNotPerform?.value,
        _doNotPerform = model.doNotPerform?.toElement(),
        code = model.code,
        orderDetail = model.orderDetail.takeIf { it.isNotEmpty() },
        quantity = model.quantity,
        subject = model.subject,
        encounter = model.encounter,
        occurrence = model.occurrence,
        asNeeded = model.asNeeded,
        authoredOn = model.authoredOn?.value?.toString(),
        _authoredOn = model.authoredOn?.toElement(),
        requester = model.requester,
        performerType = model.performerType,
        performer = model.performer.takeIf { it.isNotEmpty() },
        locationCode = model.locationCode.takeIf { it.isNotEmpty() },
        locationReference = model.locationReference.takeIf { it.isNotEmpty() },
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        insurance = model.insurance.takeIf { it.isNotEmpty() },
        supportingInfo = model.supportingInfo.takeIf { it.isNotEmpty() },
        specimen = model.specimen.takeIf { it.isNotEmpty() },
        bodySite = model.bodySite.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        patientInstruction = model.patientInstruction?.value,
        _patientInstruction = model.patientInstruction?.toElement(),
        relevantHistory = model.relevantHistory.takeIf { it.isNotEmpty() },
      )
  }
}
